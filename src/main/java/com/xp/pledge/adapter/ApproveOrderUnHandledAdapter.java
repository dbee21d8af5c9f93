/*
 * Binds pending approval tickets to the same item_apply_order_no layout as the applicant list, but
 * shows the requester's name and phone instead of the approver's. Rows expand or collapse from the
 * item's isOpen flag, the phone text is a click target, and the title is a string resource chosen
 * by ticket type.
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

public class ApproveOrderUnHandledAdapter extends BaseQuickAdapter<ApplyOrderBean.DataBean, BaseViewHolder> {
    public ApproveOrderUnHandledAdapter(List<ApplyOrderBean.DataBean> data) {
        super(R.layout.item_apply_order_no, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyOrderBean.DataBean item) {
        final LinearLayout linearOpen = helper.getView(R.id.item_open_ll);
        final ImageView imageSwitch = helper.getView(R.id.switch_iv);

        // Phone taps reach the host through the adapter's item-child click listener, together with
        // this row's position.
        helper.addOnClickListener(R.id.apply_phone);
        // Open rows show the detail section and turn the arrow 90 degrees, and closed rows hide it
        // and reset to 0. Both paths run on every bind because rows are reused.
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

        // Values go to setText without a "" prefix, so a null field leaves the view empty instead
        // of showing the text "null".
        helper.setText(R.id.apply_date, item.getUpdatedAt())
                .setText(R.id.apply_name, "申请人：" + item.getRequestUserName())
                .setText(R.id.apply_phone, item.getRequestUserTelephone())
                .setText(R.id.apply_real_name, item.getRequestUserName())
                .setText(R.id.apply_role_type, item.getType())
                .setText(R.id.apply_id_card, item.getStatus())
                .setText(R.id.apply_address, item.getRequestUserName())
                .setText(R.id.apply_org_name, App.userInfo.getData().getOrganizationName())
                .setText(R.id.apply_org_code, App.userInfo.getData().getUniformSocialCreditCode())
                .setText(R.id.apply_zhiwu, item.getRequestUserRole());

        TextView tvTitle = helper.getView(R.id.apply_title);
        // The Integer from the map is unboxed to a resource id for setText(int).
        tvTitle.setText(EnumUtils.Tickets.TICKET_TYPE_KEY_RES_MAP.get(item.getType()));
    }

}
