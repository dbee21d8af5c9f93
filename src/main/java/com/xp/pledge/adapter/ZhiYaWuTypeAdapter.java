/*
 * Shows a checkable list of types in item_zhiyawu_type rows, each with its value text and a
 * checkmark icon taken from the item's selected flag.
 */
package com.xp.pledge.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.ZhiYaWuTypeBean;

import java.util.List;

public class ZhiYaWuTypeAdapter extends BaseQuickAdapter<ZhiYaWuTypeBean.DataBean, BaseViewHolder> {
    public ZhiYaWuTypeAdapter(List<ZhiYaWuTypeBean.DataBean> data) {
        super(R.layout.item_zhiyawu_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiYaWuTypeBean.DataBean item) {

        ImageView cheched_iv = helper.getView(R.id.cheched_iv);
        // Both icons are set explicitly so a recycled row never shows the previous item's mark; a
        // change to isSelected shows up once the row is rebound.
        if (item.isSelected()){
            cheched_iv.setImageResource(R.mipmap.icon_selected);
        }else {
            cheched_iv.setImageResource(R.mipmap.icon_no_selected);
        }

        helper.setText(R.id.type_name_tv,item.getValue());
    }
}
