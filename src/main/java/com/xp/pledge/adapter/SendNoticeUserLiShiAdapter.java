/*
 * Binds the receipt users of a NoticeListBean entry to item_send_notice_user_lishi rows. Each row
 * shows only the user's full name and job position, with no selection state or click handling.
 */
package com.xp.pledge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.NoticeListBean;

import java.util.List;

public class SendNoticeUserLiShiAdapter extends BaseQuickAdapter<NoticeListBean.DataBean.ReceiptUsersBean, BaseViewHolder> {
    public SendNoticeUserLiShiAdapter(List<NoticeListBean.DataBean.ReceiptUsersBean> data) {
        super(R.layout.item_send_notice_user_lishi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.DataBean.ReceiptUsersBean item) {
        helper.setText(R.id.notice_name, item.getFullName())
                .setText(R.id.notice_job, item.getJobPosition());

    }
}
