/*
 * Binds use-case items to item_anli_2 rows. The first image, if there is one, is loaded with Glide
 * into a rounded image view, followed by the title and a body with its spaces stripped.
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

public class Company2Adapter extends BaseQuickAdapter<UseCasesBean, BaseViewHolder> {

    Context context;

    public Company2Adapter( List<UseCasesBean> data, Context context) {
        super(R.layout.item_anli_2, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UseCasesBean item) {
        NiceImageView niceImageView = helper.getView(R.id.anli_nice_img);

        // A null or empty image list loads a null String, which clears any image left over from a
        // recycled row.
        if(item.getImages() != null && item.getImages().size() > 0){
            Glide.with(context).load(item.getImages().get(0).getUrl()).into(niceImageView);
        } else {
            Glide.with(context).load((String) null).into(niceImageView);
        }

        helper.setText(R.id.anli_title, item.getTitle());
        // Removes every full-width and ASCII space, then trims whitespace at both ends.
        helper.setText(R.id.anli_content, "" + item.getContentRmHtml().replaceAll("　","").replaceAll(" ", "").trim());

    }

}
