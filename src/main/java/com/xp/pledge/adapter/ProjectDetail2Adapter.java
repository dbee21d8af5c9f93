/*
 * Fills one row per ZhiYaWuBean with the item_project_detail_2 layout, showing the name, the stock
 * balance and the day's stock value, with 未录入 in place of any null figure.
 */
package com.xp.pledge.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.ZhiYaWuBean;

import java.util.List;

public class ProjectDetail2Adapter extends BaseQuickAdapter<ZhiYaWuBean, BaseViewHolder> {
    public ProjectDetail2Adapter(@Nullable List<ZhiYaWuBean> data) {
        super(R.layout.item_project_detail_2, data);
    }

    @Override
    protected void convert(BaseViewHolder help, ZhiYaWuBean item) {
        // A null getNumberBalanceToday shows 库存量：未录入; otherwise the value is appended as is. The
        // spaces and bar at the start of the price label are part of the string.
        help.setText(R.id.zhiyawu_type, "库存量：" + (item.getNumberBalanceToday() == null ? "未录入" : item.getNumberBalanceToday()))
                .setText(R.id.zhiyawu_name, item.getName())
                .setText(R.id.zhiyawu_price, "    |    当日库存值/量：" + (item.getTotalValueToday() == null ? "未录入" : item.getTotalValueToday()));
    }
}
