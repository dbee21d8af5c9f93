/*
 * Shows each notice's title with a remark line joining sender name and sent time; string
 * concatenation renders a null value as "null".
 */
package com.xp.pledge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.NoticeListBean;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean.DataBean, BaseViewHolder> {

    public NoticeListAdapter(List<NoticeListBean.DataBean> data) {
        super(R.layout.item_notice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.DataBean item) {

        helper.setText(R.id.notice_title,item.getTitle())
                .setText(R.id.notice_remark,"发送人: "+item.getSenderUserName()+"    |    发送时间："+item.getSentAt());

    }
}
