/*
 * Shows each collateral item with today's stock quantity and stock value, substituting a
 * not-entered label when either is missing.
 */
package com.xp.pledge.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.ZhiYaWuBean;

import java.util.List;

public class ProjectCollateralAdapter extends BaseQuickAdapter<ZhiYaWuBean, BaseViewHolder> {


    public ProjectCollateralAdapter(List<ZhiYaWuBean> data) {
        super(R.layout.item_project_detail_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiYaWuBean item) {

        String numberBalanceToday = item.getNumberBalanceToday();
        String totalValueToday = item.getTotalValueToday();

        // TextUtils.isEmpty covers both null and empty strings, so either shows "未录入". The price
        // line begins with a separator so it reads as a continuation of the quantity text.
        helper.setText(R.id.zhiyawu_name, item.getName())
                .setText(R.id.zhiyawu_type, "库存量：" + (TextUtils.isEmpty(numberBalanceToday) ? "未录入" : numberBalanceToday))
                .setText(R.id.zhiyawu_price, "    |    当日库存值/量：" + (TextUtils.isEmpty(totalValueToday)?"未录入":totalValueToday));

    }
}
