/*
 * Lists replay entries, marking the one being played with a pause icon, tinted background and
 * check mark, and showing part of its start time.
 */
package com.huawei.weplayer.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.weplayer.R;
import com.huawei.weplayer.bean.HuiFangBean;

import java.util.List;

public class HuiFangAdapter extends BaseQuickAdapter<HuiFangBean, BaseViewHolder> {


    public HuiFangAdapter(List<HuiFangBean> data) {
        super(R.layout.item_huifang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiFangBean item) {
        ImageView play = helper.getView(R.id.huifang_iv);
        ImageView selectImg = helper.getView(R.id.selected_img);
        LinearLayout background = helper.getView(R.id.huifang_bg_ll);
        // Both branches set all three views, so a recycled row never keeps another entry's playing
        // look.
        if (item.isPlaying()) {
            play.setImageResource(R.mipmap.icon_zanting_white);
            background.setBackgroundColor(Color.parseColor("#EFF5FF"));
            selectImg.setImageResource(R.mipmap.icon_login_checked);
        } else {
            play.setImageResource(R.mipmap.icon_bofang_white);
            background.setBackgroundColor(Color.parseColor("#ffffff"));
            selectImg.setImageResource(R.mipmap.icon_no_selected);
        }
        // The length check guarantees index 15 exists; substring(10, 16) shows the six characters
        // at indices 10 through 15.
        if (item.getStartTime() != null && item.getStartTime().length() > 15) {
            helper.setText(R.id.huifang_time, "" + item.getStartTime().substring(10, 16));
        }


    }

}
