/*
 * Binds notice rows in two shapes chosen by type. The read flag picks the badge text, drawable and
 * colour. A PROJECT notice then shows sender, title as content, date and a project line, with icon
 * and phone hidden. Every other type shows title, approver name and phone, with the content and
 * project lines hidden.
 */
package com.xp.pledge.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.NoticeBean;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean.DataBean, BaseViewHolder> {

    public NoticeAdapter(List<NoticeBean.DataBean> data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.DataBean item) {

        TextView notice_status = (TextView) helper.getView(R.id.notice_status);
        TextView notice_content = (TextView) helper.getView(R.id.notice_content);
        TextView notice_title_tv = (TextView) helper.getView(R.id.notice_title);
        ImageView notice_icon = (ImageView) helper.getView(R.id.notice_icon);
        TextView notice_phone = (TextView) helper.getView(R.id.notice_phone);
        TextView notice_project_name = (TextView) helper.getView(R.id.notice_project_name);

        // Both branches make the badge visible, so it shows for every item; only its text and
        // styling differ.
        if (item.isIsRead()) {
            notice_status.setVisibility(View.VISIBLE);
            notice_status.setText("已读");
            notice_status.setBackgroundResource(R.drawable.shape_is_read_gray_4dp);
            notice_status.setTextColor(Color.parseColor("#9C9C9C"));
        } else {
            notice_status.setVisibility(View.VISIBLE);
            notice_status.setText("未读");
            notice_status.setBackgroundResource(R.drawable.shape_item_orange_border_5dp);
            notice_status.setTextColor(Color.parseColor("#FFB114"));
        }
        // Calling equals on the literal keeps a null type from throwing; such an item falls to the
        // approval-style branch.
        if ("PROJECT".equals(item.getType())) {//项目通知
            notice_content.setVisibility(View.VISIBLE);
            helper.setText(R.id.notice_title, "项目通知");
            helper.setText(R.id.notice_name, "发送人：" + item.getName());
            helper.setText(R.id.notice_content, "" + item.getTitle());
            helper.setText(R.id.notice_date, item.getNotifyDate());
            // The project name is taken from the item's comment field.
            notice_project_name.setText("项目：" + item.getComment());
            notice_project_name.setVisibility(View.VISIBLE);
            // Each branch sets visibility for the toggled views in both directions because holders
            // are recycled between notice types.
            notice_icon.setVisibility(View.GONE);
            notice_phone.setVisibility(View.GONE);
        } else {
            notice_content.setVisibility(View.GONE);
            helper.setText(R.id.notice_title, item.getTitle())
                    .setText(R.id.notice_date, item.getNotifyDate())
                    .setText(R.id.notice_name, "审批人：" + item.getApproverName())
                    .setText(R.id.notice_phone, item.getApproverTelephone());
            notice_project_name.setVisibility(View.GONE);
            notice_icon.setVisibility(View.VISIBLE);
            notice_phone.setVisibility(View.VISIBLE);
        }


    }
}
