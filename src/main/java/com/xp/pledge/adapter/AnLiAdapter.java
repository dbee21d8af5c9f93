/*
 * Binds use-case items to item_anli_list_2 rows. Each row gets a rounded image loaded with Glide,
 * a title, and a plain-text body with its spaces stripped.
 */
package com.xp.pledge.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.UseCasesBean;
import com.xp.pledge.view.NiceImageView;

import java.util.List;

public class AnLiAdapter extends BaseQuickAdapter<UseCasesBean, BaseViewHolder> {

    /**
     * Context passed to Glide.with for every image load in convert.
     */
    Context context;

    public AnLiAdapter(List<UseCasesBean> data, Context context) {
        super(R.layout.item_anli_list_2, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UseCasesBean item) {
        NiceImageView niceImageView = helper.getView(R.id.anli_nice_img);

        // Only the first image is shown. Items with a null or empty image list clear the view.
        if (item.getImages() != null && item.getImages().size() > 0) {
            Glide.with(context).load(item.getImages().get(0).getUrl()).into(niceImageView);
        } else {
            // The String cast selects a single load overload. Loading null still replaces any
            // image a recycled row showed before.
            Glide.with(context).load((String) null).into(niceImageView);
        }

        helper.setText(R.id.anli_title, item.getTitle());
        // Every full-width U+3000 space and every ASCII space is removed, then trim drops leading
        // and trailing whitespace such as newlines.
        helper.setText(R.id.anli_content, "" + item.getContentRmHtml().replaceAll("　", "").replaceAll(" ", "").trim());

    }

}
