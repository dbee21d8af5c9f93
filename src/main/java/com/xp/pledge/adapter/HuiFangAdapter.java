/*
 * Shows a playback list row whose play/pause icon, highlight background and check mark all follow
 * the item's playing flag, plus a trimmed start time.
 */
package com.xp.pledge.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.HuiFangBean;

import java.util.List;

public class HuiFangAdapter extends BaseQuickAdapter<HuiFangBean, BaseViewHolder> {


    public HuiFangAdapter(List<HuiFangBean> data) {
        super(R.layout.item_huifang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuiFangBean item) {

        ImageView huifang_iv = helper.getView(R.id.huifang_iv);
        ImageView selected_img = helper.getView(R.id.selected_img);
        LinearLayout huifangBgLl = helper.getView(R.id.huifang_bg_ll);

        // Both branches set all three views because recycled holders keep whatever the last bound
        // item left.
        if (item.isPlaying()) {
            huifang_iv.setImageResource(R.mipmap.icon_zanting_white);
            huifangBgLl.setBackgroundColor(Color.parseColor("#EFF5FF"));
            selected_img.setImageResource(R.mipmap.icon_login_checked);
        } else {
            huifang_iv.setImageResource(R.mipmap.icon_bofang_white);
            huifangBgLl.setBackgroundColor(Color.parseColor("#ffffff"));
            selected_img.setImageResource(R.mipmap.icon_no_selected);
        }

        // Requires at least 16 characters so substring(10,16) stays in range; for a value laid out
        // as yyyy-MM-dd HH:mm:ss it yields the space plus HH:mm. Shorter or null values leave the
        // time text untouched.
        if (item.getStartTime() != null && item.getStartTime().length()>15){
            helper.setText(R.id.huifang_time,""+item.getStartTime().substring(10,16));
        }

    }
}
