/*
 * Fills one row of a request list from an ApplyOrderBean.DataBean, using the item_apply_order_no
 * layout it shares with ApplyOrderNoAdapter. Unlike that adapter, the name line shows the approver
 * with the 审批人： prefix, and the phone field shows the approver's telephone. Organisation name and
 * credit code come from App.userInfo rather than from the item, so every row shows the same
 * values. Titles cover six request types, ORG_MOBILE_VERIFY included.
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

public class ApplyOrder0Adapter extends BaseQuickAdapter<ApplyOrderBean.DataBean, BaseViewHolder> {
    public ApplyOrder0Adapter(@Nullable List<ApplyOrderBean.DataBean> data) {
        super(R.layout.item_apply_order_no, data);
    }

    @Override
    protected void convert(BaseViewHolder help, ApplyOrderBean.DataBean item) {
        LinearLayout openLl = help.getView(R.id.item_open_ll);
        ImageView switchIv = help.getView(R.id.switch_iv);
        // Registers taps on the phone text as a child click, so they go to the adapter's
        // item-child click listener.
        help.addOnClickListener(R.id.apply_phone);
        // The expanded state is stored on the item and re-applied on every bind; without this, a
        // recycled holder would keep the last row's detail area and arrow angle. When open, the
        // detail block is shown and the arrow turns 90 degrees about its centre; when closed, the
        // block is GONE and the angle returns to 0.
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
        // Appending "" turns each value into a String, so a null getter result shows as the text
        // null. App.userInfo and its data must be loaded before the list binds.
        help.setText(R.id.apply_date, item.getUpdatedAt())
                .setText(R.id.apply_name, "审批人：" + item.getApproverUserName())
                .setText(R.id.apply_phone, item.getApproverUserTelephone() + "")
                .setText(R.id.apply_real_name, item.getRequestUserName() + "")
                .setText(R.id.apply_role_type, item.getType() + "")
                .setText(R.id.apply_id_card, item.getStatus() + "")
                .setText(R.id.apply_address, item.getRequestUserName() + "")
                .setText(R.id.apply_org_name, App.userInfo.getData().getOrganizationName() + "")
                .setText(R.id.apply_org_code, App.userInfo.getData().getUniformSocialCreditCode() + "")
                .setText(R.id.apply_zhiwu, item.getRequestUserRole() + "")
        ;
        TextView title = help.getView(R.id.apply_title);
        // A type not listed here gets an empty title, so a recycled holder does not keep the
        // previous row's title.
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
        } else if ("ORG_MOBILE_VERIFY".equals(item.getType())) {
            title.setText("机构认证申请");
        } else {
            title.setText("");
        }
    }
}
