/*
 * Renders camera entries as item_video_link rows with a selection mark, a display name, the device
 * ID, a status dot and a cloud storage indicator. The selection icon follows the item's selected
 * flag, and cloud storage can only show as enabled for a camera whose status is online.
 */
package com.xp.pledge.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.CameraBean;

import java.util.List;

public class VideoLinkAdapter extends BaseQuickAdapter<CameraBean, BaseViewHolder> {
    public VideoLinkAdapter(List<CameraBean> data) {
        super(R.layout.item_video_link, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraBean item) {

        ImageView cheched_iv = helper.getView(R.id.cheched_iv);
        if (item.isSelected()){
            cheched_iv.setImageResource(R.mipmap.icon_selected);
        }else {
            cheched_iv.setImageResource(R.mipmap.icon_no_selected);
        }
        ImageView video_yun_iv = helper.getView(R.id.video_yun_iv);
        TextView video_yun_is_open = helper.getView(R.id.video_yun_is_open);
        // The name falls back to the suffix when the description is empty or null.
        if (!TextUtils.isEmpty(item.getDescription())){
            helper.setText(R.id.video_name,"" + item.getDescription());
        }else {
            helper.setText(R.id.video_name,"" + item.getSuffix());
        }
        helper.setText(R.id.video_id,"设备ID：" + item.getDeviceId());

        ImageView video_status_iv = helper.getView(R.id.video_status_iv);
        // Only the exact string "ONLINE" counts as online; "OFFLINE", null and any other status
        // all render identically as offline, with a gray dot, a gray cloud icon and no cloud text.
        if ("ONLINE".equals(item.getDeviceStatus())){
            helper.setText(R.id.video_status,"已上线");
            video_status_iv.setBackgroundResource(R.drawable.dot_green_20dp);
            if (item.isCloudStorageEnabled()){
                video_yun_is_open.setText("已开启云存储");
                video_yun_iv.setImageResource(R.mipmap.icon_yuncunchu_blue);
            }else {
                // The text is cleared rather than left alone because a recycled row could
                // otherwise keep "已开启云存储" from an earlier camera.
                video_yun_is_open.setText("");
                video_yun_iv.setImageResource(R.mipmap.icon_yuncunchu_black);
            }

        }else if ("OFFLINE".equals(item.getDeviceStatus())){
            video_status_iv.setBackgroundResource(R.drawable.dot_gray_20dp);
            helper.setText(R.id.video_status,"已下线");
            video_yun_is_open.setText("");
            video_yun_iv.setImageResource(R.mipmap.icon_yuncunchu_gray);

        }else {
            video_status_iv.setBackgroundResource(R.drawable.dot_gray_20dp);
            helper.setText(R.id.video_status,"已下线");
            video_yun_is_open.setText("");
            video_yun_iv.setImageResource(R.mipmap.icon_yuncunchu_gray);
        }

        // Registering video_yun_ll as a child click view routes taps on the cloud storage area to
        // the item child click listener set on this adapter, along with the row position.
        helper.addOnClickListener(R.id.video_yun_ll);
    }
}
