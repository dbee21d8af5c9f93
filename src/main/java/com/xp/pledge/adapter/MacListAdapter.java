/*
 * Shows one MAC address per row, with a check icon that reflects the item's selected flag.
 */
package com.xp.pledge.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.MacBean;

import java.util.List;

public class MacListAdapter extends BaseQuickAdapter<MacBean, BaseViewHolder> {


    public MacListAdapter(List<MacBean> data) {
        super(R.layout.item_mac_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MacBean item) {

        ImageView checkedImage = helper.getView(R.id.checked_iv);
        // Setting an image in both branches keeps a reused holder from showing the previous item's
        // check state.
        if (item.isSelected()){
            checkedImage.setImageResource(R.mipmap.icon_selected);
        }else {
            checkedImage.setImageResource(R.mipmap.icon_no_selected);
        }

        helper.setText(R.id.mac_tv,item.getMacaddress());


    }
}
