/*
 * Fills one row from an ApplyOrderBean.DataBean with the item_apply_order_ok layout. On top of the
 * other ApplyOrder adapters, it adds a status badge and a title whose suffix follows the status.
 * The badge and the title both read getStatus, but the badge has three outcomes and the title only
 * two. Expanded state, the phone child click and the organisation fields from App.userInfo work as
 * in the other ApplyOrder adapters.
 */
package com.xp.pledge.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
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

public class ApplyOrderOkAdapter extends BaseQuickAdapter<ApplyOrderBean.DataBean, BaseViewHolder> {
    public ApplyOrderOkAdapter(@Nullable List<ApplyOrderBean.DataBean> data) {
        super(R.layout.item_apply_order_ok, data);
    }

    /**
     * Text colours come from Color.parseColor, so the int passed to setTextColor is already a
     * colour value and not a resource id.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder help, ApplyOrderBean.DataBean item) {
        LinearLayout openLl = help.getView(R.id.item_open_ll);
        ImageView switchIv = help.getView(R.id.switch_iv);
        TextView applyStatusTv = help.getView(R.id.apply_status_tv);
        // Only APPROVED gets the blue style. REJECTED gives 已驳回 in red on the bohui border, and a
        // null or any other status gives 已处理 in the same red style. Both branches set text, colour
        // and background, so a recycled holder keeps none of the previous row's badge.
        if ("APPROVED".equals(item.getStatus())) {
            applyStatusTv.setText("已通过");
            applyStatusTv.setTextColor(Color.parseColor("#3F69B2"));
            applyStatusTv.setBackgroundResource(R.drawable.shape_mine_blue_border_5dp);
        } else {
            if ("REJECTED".equals(item.getStatus())) {
                applyStatusTv.setText("已驳回");
            } else {
                applyStatusTv.setText("已处理");
            }
            applyStatusTv.setTextColor(Color.parseColor("#F36F64"));
            applyStatusTv.setBackgroundResource(R.drawable.shape_apply_bohui_border_5dp);
        }
        // Taps on the phone text reach the adapter's item-child click listener.
        help.addOnClickListener(R.id.apply_phone);
        // Open shows the detail block and turns the arrow 90 degrees about its centre; closed
        // hides the block and resets the angle to 0. Both cases are set on each bind.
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
        // Appending "" makes a null value show as the text null. The apply_id_card field shows the
        // raw status string, not the badge wording.
        help.setText(R.id.apply_date, item.getUpdatedAt() + "")
                .setText(R.id.apply_name, "申请人：" + item.getRequestUserName())
                .setText(R.id.apply_phone, item.getRequestUserTelephone() + "")
                .setText(R.id.apply_real_name, item.getRequestUserName() + "")
                .setText(R.id.apply_role_type, item.getType() + "")
                .setText(R.id.apply_id_card, item.getStatus() + "")
                .setText(R.id.apply_address, item.getRequestUserName() + "")
                .setText(R.id.apply_org_name, App.userInfo.getData().getOrganizationName() + "")
                .setText(R.id.apply_org_code, App.userInfo.getData().getUniformSocialCreditCode() + "")
                .setText(R.id.apply_zhiwu, item.getRequestUserRole() + "")
        ;
        TextView title = help.getView(R.id.apply_title);
        // The suffix has only two outcomes, so any status that is not APPROVED reads 已驳回, even
        // where the badge says 已处理. Types not listed show an empty title.
        if ("PERMISSION_TRANSFER".equals(item.getType())) {
            title.setText("管理员权限转移申请" + ("APPROVED".equals(item.getStatus()) ? "已审批通过" : "已驳回"));
        } else if ("DEPEND_ON_ORG_VERIFY".equals(item.getType())) {
            title.setText("质权方独立用户挂靠申请" + ("APPROVED".equals(item.getStatus()) ? "已审批通过" : "已驳回"));
        } else if ("PARENT_ORG_VERIFY".equals(item.getType())) {
            // Trace: with status REJECTED this reads 子机构挂靠申请已驳回, and with APPROVED it reads
            // 子机构挂靠申请已审批通过.
            title.setText("子机构挂靠申请" + ("APPROVED".equals(item.getStatus()) ? "已审批通过" : "已驳回"));
        } else if ("BANK_USER_NO_ORG_VERIFY".equals(item.getType())) {
            title.setText("质权方独立用户认证申请" + ("APPROVED".equals(item.getStatus()) ? "已审批通过" : "已驳回"));
        } else if ("NORMAL_USER_VERIFY".equals(item.getType())) {
            title.setText("用户认证申请" + ("APPROVED".equals(item.getStatus()) ? "已审批通过" : "已驳回"));
        } else {
            title.setText("");
        }
    }
}
