/*
 * Binds company dynamic-news items to item_qiye_dongtai rows with title, publish time, source, and
 * the HTML-free content with its spaces stripped.
 */
package com.xp.pledge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.QiYeDongTaiListBean;

import java.util.List;

public class DongTaiListAdapter extends BaseQuickAdapter<QiYeDongTaiListBean.DataBean, BaseViewHolder> {

    public DongTaiListAdapter( List<QiYeDongTaiListBean.DataBean> data) {
        super(R.layout.item_qiye_dongtai, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QiYeDongTaiListBean.DataBean item) {

        helper.setText(R.id.news_title, item.getTitle());
        helper.setText(R.id.news_time, item.getPublishedAt());
        // Every full-width U+3000 space and every ASCII space is removed, then trim drops leading
        // and trailing whitespace.
        helper.setText(R.id.news_content, "" + item.getContentRmHtml().replaceAll("　","").replaceAll(" ", "").trim());
        helper.setText(R.id.news_user, item.getSource());

    }

}
