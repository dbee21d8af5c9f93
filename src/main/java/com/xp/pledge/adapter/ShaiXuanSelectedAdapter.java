/*
 * Binds MuChangBean entries to item_shaixuan_huoxu rows used as filter choices. Each row shows the
 * name and a check icon that follows the bean's selected flag.
 */
package com.xp.pledge.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.MuChangBean;

import java.util.List;

//筛选条件
public class ShaiXuanSelectedAdapter extends BaseQuickAdapter<MuChangBean, BaseViewHolder> {
    public ShaiXuanSelectedAdapter(List<MuChangBean> data, boolean flag_project_enable_edit) {
        super(R.layout.item_shaixuan_huoxu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MuChangBean item) {

        ImageView imageView = helper.getView(R.id.cheched_iv);
        boolean selected = item.isSelected();
        // Both icons are set explicitly so that a recycled row picks up the current item's state.
        if (selected) {
            imageView.setImageResource(R.mipmap.icon_selected);
        } else {
            imageView.setImageResource(R.mipmap.icon_no_selected);
        }
        helper.setText(R.id.shaixuan_name, item.getName());
    }
}
