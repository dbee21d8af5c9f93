/*
 * Fills the applicant's own ticket rows in item_apply_order_no with an expandable detail section,
 * the approver's name and phone, the ticket fields, and a title looked up from the ticket type.
 * Organization name and credit code come from the global App.userInfo, not from the item, so every
 * row shows the same two values.
 */
package com.xp.pledge.adapter;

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

public class ApplyOrderAdapter extends BaseQuickAdapter<ApplyOrderBean.DataBean, BaseViewHolder> {
    public ApplyOrderAdapter(List<ApplyOrderBean.DataBean> data) {
        super(R.layout.item_apply_order_no, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyOrderBean.DataBean item) {
        final LinearLayout linearOpen = helper.getView(R.id.item_open_ll);
        final ImageView imageSwitch = helper.getView(R.id.switch_iv);

        // Registers the phone text as a child-click target, so the host receives taps through the
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.apply_phone);
        // isOpen sets the expand state. Open shows the detail section and turns the arrow 90
        // degrees, and closed hides it at rotation 0. Both branches set every property because row
        // views are recycled and would otherwise keep another item's state.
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

        // The "" + prefix turns each value into a String, so a null field is shown as the text
        // "null".
        helper.setText(R.id.apply_date, item.getUpdatedAt())
                .setText(R.id.apply_name, "审批人：" + item.getApproverUserName())
                .setText(R.id.apply_phone, "" + item.getApproverUserTelephone())
                .setText(R.id.apply_real_name, "" + item.getRequestUserName())
                .setText(R.id.apply_role_type, "" + item.getType())
                .setText(R.id.apply_id_card, "" + item.getStatus())
                .setText(R.id.apply_address, "" + item.getRequestUserName())
                .setText(R.id.apply_org_name, "" + App.userInfo.getData().getOrganizationName())
                .setText(R.id.apply_org_code, "" + App.userInfo.getData().getUniformSocialCreditCode())
                .setText(R.id.apply_zhiwu, "" + item.getRequestUserRole());

        // The type key maps to a string resource id, and the Integer is unboxed when passed to
        // setText(int).
        Integer titleId = EnumUtils.Tickets.TICKET_TYPE_KEY_RES_MAP.get(item.getType());
        TextView tvTitle = helper.getView(R.id.apply_title);
        tvTitle.setText(titleId);
    }
}
