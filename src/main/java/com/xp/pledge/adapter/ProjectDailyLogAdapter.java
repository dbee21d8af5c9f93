/*
 * Binds a daily ledger row: date, a collateral summary, total and control values, a publish/read
 * badge and a comments marker.
 */
package com.xp.pledge.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.TaiZhangBean;

import java.util.List;

public class ProjectDailyLogAdapter extends BaseQuickAdapter<TaiZhangBean, BaseViewHolder> {


    public ProjectDailyLogAdapter(List<TaiZhangBean> data) {
        super(R.layout.item_project_detail_3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaiZhangBean item) {
        // The date shows its first 10 characters. A quantity of 0 shows "暂无质押物", 1 shows just the
        // first collateral name, and 3 shows that name followed by "等3种质押物".
        helper.setText(R.id.taizhang_date, "" + item.getDate().substring(0,10))
                .setText(R.id.taizhang_zhiyawu_count, item.getCollateralQty() == 0 ? "暂无质押物" : item.getFirstCollateralName() + (item.getCollateralQty() != 1 ? ("等" + item.getCollateralQty() + "种质押物") : (""+ "")))
                .setText(R.id.taizhang_huozhiliang, "总货值/量: " + (TextUtils.isEmpty(item.getTotalValue()) ? "未录入" : item.getTotalValue()) + "   |   控货值/量: " + (TextUtils.isEmpty(item.getMinValue()) ? "未录入" : item.getMinValue() ));

        TextView taizhangReadStatus = (TextView) helper.getView(R.id.taizhang_read_status);
        // Unpublished status takes precedence over the read flag. A published entry that has been
        // read hides the badge; an unread one shows "未查看".
        if (item.getStatus() == 0) {//未发布
            taizhangReadStatus.setVisibility(View.VISIBLE);
            taizhangReadStatus.setText("未发布");
        } else if (item.isRead()) {//已查看
            taizhangReadStatus.setVisibility(View.GONE);
        } else {//未查看
            taizhangReadStatus.setText("未查看");
            taizhangReadStatus.setVisibility(View.VISIBLE);
        }

        helper.setVisible(R.id.item_haveComments_icon,item.isHaveComments());

    }
}
