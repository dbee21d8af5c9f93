/*
 * Fills one row of a request list from an ApplyOrderBean.DataBean with the item_apply_order_no
 * layout, showing the requester under the 申请人： prefix together with the requester's telephone. The
 * expanded state is read from the item on every bind. Organisation name and credit code come from
 * App.userInfo, which all rows share. Five request types get titles.
 */
package com.xp.pledge.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.ApplyOrderBean;

import java.util.List;

public class ApplyOrderNoAdapter extends BaseQuickAdapter<ApplyOrderBean.DataBean, BaseViewHolder> {
    public ApplyOrderNoAdapter(@Nullable List<ApplyOrderBean.DataBean> data) {
        super(R.layout.item_apply_order_no, data);
    }

    @Override
    protected void convert(BaseViewHolder help, ApplyOrderBean.DataBean item) {
        LinearLayout openLl = help.getView(R.id.item_open_ll);
        ImageView switchIv = help.getView(R.id.switch_iv);
        // Taps on the phone text are delivered as a child click to the adapter's item-child click
        // listener.
        help.addOnClickListener(R.id.apply_phone);
        // Because open state lives on the item, rebinding restores it. Open shows the detail block
        // and turns the arrow 90 degrees about its centre; closed hides the block with GONE and
        // resets the angle to 0.
        if (item.isOpen()) {
            openLl.setVisibility(View.VISIBLE);
            switchIv.setPivotX(switchIv.getWidth() / 2);
            switchIv.setPivotY(switchIv.getHeight() / 2);
            switchIv.setRotation(90);
        } else {
            openLl.setVisibility(View.GONE);
            switchIv.setPivotX(switchIv.getWidth() / 2);
            switchIv.setPivotY(switchIv.getHeight() / 2);
            switchIv.setRotation(0);
        }
        // Values are passed as the getters return them, without appending "" as ApplyOrder0Adapter
        // does. App.userInfo and its data must be loaded before binding.
        help.setText(R.id.apply_date, item.getUpdatedAt())
                .setText(R.id.apply_name, "申请人：" + item.getRequestUserName())
                .setText(R.id.apply_phone, item.getRequestUserTelephone())
                .setText(R.id.apply_real_name, item.getRequestUserName())
                .setText(R.id.apply_role_type, item.getType())
                .setText(R.id.apply_id_card, item.getStatus())
                .setText(R.id.apply_address, item.getRequestUserName())
                .setText(R.id.apply_org_name, App.userInfo.getData().getOrganizationName())
                .setText(R.id.apply_org_code, App.userInfo.getData().getUniformSocialCreditCode())
                .setText(R.id.apply_zhiwu, item.getRequestUserRole());

        TextView title = help.getView(R.id.apply_title);
        // Any other type, including ORG_MOBILE_VERIFY, gets an empty title, so a recycled
        // holder does not show the previous row's title.
        if ("PERMISSION_TRANSFER".equals(item.getType())) {
            title.setText("管理员权限转移申请");
        } else if ("DEPEND_ON_ORG_VERIFY".equals(item.getType())) {
            title.setText("质权方独立用户挂靠申请");
        } else if ("PARENT_ORG_VERIFY".equals(item.getType())) {
            title.setText("子机构挂靠申请");
        } else if ("BANK_USER_NO_ORG_VERIFY".equals(item.getType())) {
            title.setText("质权方独立用户认证申请");
        } else if ("NORMAL_USER_VERIFY".equals(item.getType())) {
            title.setText("用户认证申请");
        } else {
            title.setText("");
        }
    }
}
