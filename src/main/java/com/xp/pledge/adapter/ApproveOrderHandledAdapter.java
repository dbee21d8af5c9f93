/*
 * Binds already-handled approval tickets to item_apply_order_ok rows. Ticket type and status are
 * each mapped through EnumUtils.Tickets to string resources. The status drives a coloured badge
 * and, joined after the type text, forms the row title. The requester's name and phone are shown,
 * with the same expandable detail section and phone click target as the unhandled list. The
 * organization fields are taken from the global App.userInfo.
 */
package com.xp.pledge.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.ApplyOrderBean;
import com.xp.pledge.utils.EnumUtils;

import java.util.List;

public class ApproveOrderHandledAdapter extends BaseQuickAdapter<ApplyOrderBean.DataBean, BaseViewHolder> {
    public ApproveOrderHandledAdapter(List<ApplyOrderBean.DataBean> data) {
        super(R.layout.item_apply_order_ok, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyOrderBean.DataBean item) {
        final LinearLayout linearOpen = helper.getView(R.id.item_open_ll);
        final ImageView imageSwitch = helper.getView(R.id.switch_iv);
        TextView statusTv = helper.getView(R.id.apply_status_tv);

        String type = item.getType();
        String status = item.getStatus();
        Integer typeRes = EnumUtils.Tickets.TICKET_TYPE_KEY_RES_MAP.get(type);
        // The type is resolved to text here so it can be joined with the status text in the title
        // below. For getString to receive an id, type must be a key of the map.
        String typeText = mContext.getString(typeRes);

        Integer statusRes = EnumUtils.Tickets.TICKET_STATUS_TAG_KEY_RES_MAP.get(status);
        String statusText = mContext.getString(statusRes);
        // The badge takes the resource id directly, while statusText is kept for the title.
        statusTv.setText(statusRes);

        // Only the exact string APPROVED gets the approved colour and border. Every other status,
        // null included, falls to the second branch because equals is called on the literal.
        if ("APPROVED".equals(status)) {//通过
            statusTv.setTextColor(Color.parseColor("#3F69B2"));
            statusTv.setBackgroundResource(R.drawable.shape_mine_blue_border_5dp);
        } else {
            statusTv.setTextColor(Color.parseColor("#F36F64"));
            statusTv.setBackgroundResource(R.drawable.shape_apply_bohui_border_5dp);
        }

        helper.addOnClickListener(R.id.apply_phone);
        // Both branches set visibility, pivot and rotation so a recycled row shows this item's
        // state: 90 degrees when open, 0 when closed.
        if (item.isOpen()) {
            linearOpen.setVisibility(View.VISIBLE);
            /**
             * imageSwitch设置旋转的中心点
             */
            imageSwitch.setPivotX(imageSwitch.getWidth() / 2);
            imageSwitch.setPivotY(imageSwitch.getHeight() / 2);
            /**
             * 用代码改变imageSwitch方向
             */
            imageSwitch.setRotation(90f);
        } else {
            linearOpen.setVisibility(View.GONE);
            /**
             * imageSwitch设置旋转的中心点
             */
            imageSwitch.setPivotX(imageSwitch.getWidth() / 2);
            imageSwitch.setPivotY(imageSwitch.getHeight() / 2);
            /**
             * 用代码改变imageSwitch方向
             */
            imageSwitch.setRotation(0f);
        }

        helper.setText(R.id.apply_date, "" + item.getUpdatedAt())
                .setText(R.id.apply_name, "申请人：" + item.getRequestUserName())
                .setText(R.id.apply_phone, "" + item.getRequestUserTelephone())
                .setText(R.id.apply_real_name, "" + item.getRequestUserName())
                .setText(R.id.apply_role_type, "" + type)
                .setText(R.id.apply_id_card, "" + status)
                .setText(R.id.apply_address, "" + item.getRequestUserName())
                .setText(R.id.apply_org_name, "" + App.userInfo.getData().getOrganizationName())
                .setText(R.id.apply_org_code, "" + App.userInfo.getData().getUniformSocialCreditCode())
                .setText(R.id.apply_zhiwu, "" + item.getRequestUserRole());

        TextView tvTitle = helper.getView(R.id.apply_title);
        // Type text and status text are joined with no separator between them.
        tvTitle.setText(typeText + statusText);
    }

}
