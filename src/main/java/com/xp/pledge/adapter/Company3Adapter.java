/*
 * Lists a company's partnerships, taken from the company detail bean, in item_company_3 rows. Each
 * row has a Glide-loaded image and the partner title.
 */
package com.xp.pledge.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.CompanyDetailBean;

import java.util.List;

public class Company3Adapter extends BaseQuickAdapter<CompanyDetailBean.DataBean.PartnershipsBean, BaseViewHolder> {

    /**
     * Context passed to Glide.with for the image loads.
     */
    Context context;

    public Company3Adapter( List<CompanyDetailBean.DataBean.PartnershipsBean> data, Context context) {
        super(R.layout.item_company_3, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyDetailBean.DataBean.PartnershipsBean item) {
        final ImageView imgView = helper.getView(R.id.item_img);

        // A null image clears the view. The title is set either way.
        if(item.getImage() != null){
            Glide.with(context).load(item.getImage().getUrl()).into(imgView);
        } else {
            // Casting null to String selects a single load overload. The load replaces any image a
            // reused row still holds.
            Glide.with(context).load((String) null).into(imgView);
        }

        helper.setText(R.id.hezuo_name, item.getTitle());
    }
}
