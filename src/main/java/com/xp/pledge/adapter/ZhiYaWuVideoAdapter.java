/*
 * Renders camera entries as item_video_zhiyawu rows with a display name, device ID, status dot and
 * cloud storage indicator. The check icon is derived rather than stored: online cameras are marked
 * selected when their collateral id matches zhiyawuId, and cameras not online show the
 * icon_xiaxian image instead. Taps on the check icon and on the video_yun_ll area reach the item
 * child click listener set on this adapter.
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

public class ZhiYaWuVideoAdapter extends BaseQuickAdapter<CameraBean, BaseViewHolder> {
    /**
     * Id compared with each camera's getCollateralId(); it is fixed at construction, so matching
     * against a different id needs a new adapter.
     */
    int zhiyawuId;
    public ZhiYaWuVideoAdapter(List<CameraBean> data, int zhiyawuid) {
        super(R.layout.item_video_zhiyawu, data);
        this.zhiyawuId = zhiyawuid;
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraBean item) {

        ImageView cheched_iv = helper.getView(R.id.cheched_iv);
        ImageView video_yun_iv = helper.getView(R.id.video_yun_iv);
        if (!TextUtils.isEmpty(item.getDescription())){
            helper.setText(R.id.video_name,"" + item.getDescription());
        }else {
            helper.setText(R.id.video_name,"" + item.getSuffix());
        }
        // Registering cheched_iv as a child click view routes taps on the check icon to the item
        // child click listener together with the row position.
        helper.addOnClickListener(R.id.cheched_iv);
        helper.setText(R.id.video_id,"设备ID：" + item.getDeviceId());

        TextView video_yun_is_open = helper.getView(R.id.video_yun_is_open);

        ImageView video_status_iv = helper.getView(R.id.video_status_iv);
        if ("ONLINE".equals(item.getDeviceStatus())){
            // With zhiyawuId 5, an online camera whose collateral id is 5 shows icon_selected and
            // one whose id is 7 shows icon_no_selected.
            if (item.getCollateralId() == zhiyawuId){
                cheched_iv.setImageResource(R.mipmap.icon_selected);
            }else {
                cheched_iv.setImageResource(R.mipmap.icon_no_selected);
            }

            if (item.isCloudStorageEnabled()){
               video_yun_iv.setImageResource(R.mipmap.icon_yuncunchu_blue);
                video_yun_is_open.setText("已开启云存储");
            }else {
                video_yun_is_open.setText("");
                video_yun_iv.setImageResource(R.mipmap.icon_yuncunchu_black);
            }
            helper.setText(R.id.video_status,"已上线");
            video_status_iv.setBackgroundResource(R.drawable.dot_green_20dp);
        }else if ("OFFLINE".equals(item.getDeviceStatus())){
            video_status_iv.setBackgroundResource(R.drawable.dot_gray_20dp);
            helper.setText(R.id.video_status,"已下线");
            video_yun_iv.setImageResource(R.mipmap.icon_yuncunchu_gray);
            cheched_iv.setImageResource(R.mipmap.icon_xiaxian);
            video_yun_is_open.setText("");
        }else {
            video_status_iv.setBackgroundResource(R.drawable.dot_gray_20dp);
            helper.setText(R.id.video_status,"已下线");
            cheched_iv.setImageResource(R.mipmap.icon_xiaxian);
            video_yun_iv.setImageResource(R.mipmap.icon_yuncunchu_gray);
            video_yun_is_open.setText("");
        }

        helper.addOnClickListener(R.id.video_yun_ll);
    }
}
