/*
 * Binds each item of a detail record into an item_taizhang_item row, showing its name and then
 * either the status label or a stock-and-value line, chosen only by whether the item's total value
 * is empty.
 */
package com.xp.pledge.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.TaiZhangDetailBean;

import java.util.List;

public class TaiZhangItemAdapter extends BaseQuickAdapter<TaiZhangDetailBean.DataBean.ItemsBean, BaseViewHolder> {
    public TaiZhangItemAdapter(List<TaiZhangDetailBean.DataBean.ItemsBean> data) {
        super(R.layout.item_taizhang_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaiZhangDetailBean.DataBean.ItemsBean item) {
        helper.setText(R.id.zhiyawu_item_name,item.getName());
        TextView status_tv = helper.getView(R.id.zhiyawu_item_status);


        // Both branches set the status visibility and the count text because recycled rows keep
        // old state; with balance 120 and value "3500" the count reads "   库存量：120   |   货值：3500".
        if (TextUtils.isEmpty(item.getTotalValue())){
            status_tv.setVisibility(View.VISIBLE);
            helper.setText(R.id.zhiyawu_item_count, "");
        }else {
            status_tv.setVisibility(View.GONE);
            helper.setText(R.id.zhiyawu_item_count, "   库存量：" + item.getNumberBalance() + "   |   " + "货值：" + item.getTotalValue());
        }


    }
}
