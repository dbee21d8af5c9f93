/*
 * Binds ALLTypeBean neckband entries to item_blue_tooth_choose rows for picking a device: a check
 * icon from the selected flag, the serial, and the MAC address.
 */
package com.xp.pledge.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.ALLTypeBean;

import java.util.List;

public class ProjectSelectBlueToothAdapter extends BaseQuickAdapter<ALLTypeBean.Data.Neckbands, BaseViewHolder> {
    public ProjectSelectBlueToothAdapter(List<ALLTypeBean.Data.Neckbands> data, boolean flag_project_enable_edit) {
        super(R.layout.item_blue_tooth_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ALLTypeBean.Data.Neckbands item) {
        ImageView iv = helper.getView(R.id.cheched_iv);
        boolean isSelected = item.isSelected();
        // Set in both branches because rows are reused; the bean's selected flag is the only
        // source of the check state.
        if (isSelected) {
            iv.setImageResource(R.mipmap.icon_selected);
        } else {
            iv.setImageResource(R.mipmap.icon_no_selected);
        }

        helper.setText(R.id.xiangquan_name, item.getSn());
        helper.setText(R.id.xiangquan_mac,  item.getMac());
    }
}
