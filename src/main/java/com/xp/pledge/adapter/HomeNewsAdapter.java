/*
 * Binds home-page news to item_home_news rows. A stored org_news flag chooses which date field is
 * shown. Title, summary and source are set the same way in both cases.
 */
package com.xp.pledge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.HomeNewsBean;
import com.xp.pledge.utils.SharedPreferencesUtil;

import java.util.List;

public class HomeNewsAdapter extends BaseQuickAdapter<HomeNewsBean.DataBean, BaseViewHolder> {

    public HomeNewsAdapter(List<HomeNewsBean.DataBean> data) {
        super(R.layout.item_home_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewsBean.DataBean item) {

        // The flag is read from SharedPreferences on every bind and defaults to false when unset.
        // True shows getPublishedAt, and false shows getPublishDate.
        if(SharedPreferencesUtil.getBool("org_news", false)){
            helper.setText(R.id.news_title, item.getTitle());
            helper.setText(R.id.news_time, item.getPublishedAt());
            // The summary loses all full-width and ASCII spaces, then whitespace at both ends is
            // trimmed.
            helper.setText(R.id.news_content, item.getSummary().replaceAll("　", "").replaceAll(" ", "").trim());
            helper.setText(R.id.news_user, item.getSource());
        } else {
            helper.setText(R.id.news_title, item.getTitle());
            helper.setText(R.id.news_time, item.getPublishDate());
            helper.setText(R.id.news_content, item.getSummary().replaceAll("　", "").replaceAll(" ", "").trim());
            helper.setText(R.id.news_user, item.getSource());
        }
    }
}
