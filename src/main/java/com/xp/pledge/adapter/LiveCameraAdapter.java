/*
 * Lists cameras by name, using the description when it has text and otherwise the suffix.
 */
package com.xp.pledge.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.CameraBean;

import java.util.List;

public class LiveCameraAdapter extends BaseQuickAdapter<CameraBean, BaseViewHolder> {


    public LiveCameraAdapter(List<CameraBean> data) {
        super(R.layout.item_live_camera, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraBean item) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the suffix.
        if (!TextUtils.isEmpty(item.getDescription())){
            helper.setText(R.id.camera_name_tv,item.getDescription());
        }else {
            helper.setText(R.id.camera_name_tv,item.getSuffix());
        }

    }
}
