/*
 * Fills each discussion row with title, content, date, comment count and publishing organisation,
 * all set through one chained call on the holder.
 */
package com.xp.pledge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.HuDongBean;

import java.util.List;

public class HuDongAdapter extends BaseQuickAdapter<HuDongBean.DataBean, BaseViewHolder> {


    public HuDongAdapter(List<HuDongBean.DataBean> data) {
        super(R.layout.item_hudong, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuDongBean.DataBean item) {
        // Appending "" turns the int count into a String so the text overload is used rather than
        // the resource-id one; for the organisation name it renders a null as "null".
        helper.setText(R.id.news_title, item.getTitle())
                .setText(R.id.news_content, item.getContent())
                .setText(R.id.news_user, item.getDate())
                .setText(R.id.hudong_number, item.getCommentSize() + "")
                .setText(R.id.news_time, item.getPublishOrgName() + "");

    }
}
