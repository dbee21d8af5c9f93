/*
 * Binds UserBean entries to item_send_notice_user rows for choosing notice recipients. The check
 * icon follows the bean's open flag, and the name, organization and job fill three text views.
 */
package com.xp.pledge.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.UserBean;

import java.util.List;

public class SendNoticeUserAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    public SendNoticeUserAdapter(List<UserBean> data) {
        super(R.layout.item_send_notice_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView imageView = helper.getView(R.id.selected_iv);
        // The open flag serves as the selection state; the icon is reset in both branches because
        // rows are recycled.
        if(item.isOpen()){
            imageView.setImageResource(R.mipmap.icon_selected);
        }else{
            imageView.setImageResource(R.mipmap.icon_no_selected);
        }

        helper.setText(R.id.notice_name, item.getFullName())
                .setText(R.id.notice_org, item.getOrganizationName())
                .setText(R.id.notice_job, item.getJobPosition());
    }
}
