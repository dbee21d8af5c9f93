/*
 * Binds MuChangBean entries to item_muchang_choose rows in a selectable list. Each row shows a
 * check icon from the item's selected flag, the name, an address line, and a summary line with the
 * slot and animal counts.
 */
package com.xp.pledge.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.MuChangBean;

import java.util.List;

//牧场筛选
public class ProjectSearchMuChangAdapter extends BaseQuickAdapter<MuChangBean, BaseViewHolder> {
    public ProjectSearchMuChangAdapter(List<MuChangBean> data, boolean flag_project_enable_edit) {
        super(R.layout.item_muchang_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MuChangBean item) {
        ImageView iv = helper.getView(R.id.cheched_iv);
        boolean isSelected = item.isSelected();
        // Both counts are joined exactly as the bean returns them, separated by a bar; for
        // example, 3 slots and 120 animals give the two labels followed by 3 and 120.
        String s = "圈舍数量: " + item.getNumberOfFarmSlots() + "    |   " + "活畜数量: " + item.getNumberOfAllAnimals();
        if (isSelected) {
            iv.setImageResource(R.mipmap.icon_selected);
        } else {
            iv.setImageResource(R.mipmap.icon_no_selected);
        }

        helper.setText(R.id.muchang_name, item.getName());
        helper.setText(R.id.muchang_address, "地址: " + item.getAddress());
        helper.setText(R.id.muchang_createtime, s);
    }
}
