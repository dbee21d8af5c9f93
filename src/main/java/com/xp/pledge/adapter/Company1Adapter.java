/*
 * Binds company news items to item_company_1 rows with title, publish time and source. Unlike the
 * dynamic-news list, no body text is shown.
 */
package com.xp.pledge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.QiYeDongTaiListBean;

import java.util.List;

public class Company1Adapter extends BaseQuickAdapter<QiYeDongTaiListBean.DataBean, BaseViewHolder> {

    public Company1Adapter( List<QiYeDongTaiListBean.DataBean> data) {
        super(R.layout.item_company_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QiYeDongTaiListBean.DataBean item) {

        helper.setText(R.id.news_title, item.getTitle());
        // The published-at value is shown exactly as the bean returns it, with no date formatting.
        helper.setText(R.id.news_time, item.getPublishedAt());
        helper.setText(R.id.news_user, item.getSource());

    }

}
