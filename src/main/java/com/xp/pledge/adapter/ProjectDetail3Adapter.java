/*
 * Fills one 台账 row per TaiZhangBean with the item_project_detail_3 layout: the date, a collateral
 * summary, total and control values, a read badge and a comments icon. The badge combines two
 * fields. An unpublished entry always shows 未发布, and a published one shows 未查看 only while it is
 * unread.
 */
package com.xp.pledge.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.TaiZhangBean;

import java.util.List;

// 台账
public class ProjectDetail3Adapter extends BaseQuickAdapter<TaiZhangBean, BaseViewHolder> {
    public ProjectDetail3Adapter(@Nullable List<TaiZhangBean> data) {
        super(R.layout.item_project_detail_3, data);
    }

    @Override
    protected void convert(BaseViewHolder help, TaiZhangBean item) {
        // getDate must hold at least ten characters, since substring(0, 10) throws otherwise, and
        // only those first ten are shown. A collateral count of 0 shows 暂无质押物, 1 shows the first
        // name alone, and 3 shows the first name followed by 等3种质押物. TextUtils.isEmpty treats null
        // and empty alike, so either one shows 未录入.
        help.setText(R.id.taizhang_date, "" + item.getDate().substring(0, 10))
                .setText(R.id.taizhang_zhiyawu_count, item.getCollateralQty() == 0 ? "暂无质押物" : item.getFirstCollateralName()
                        + (item.getCollateralQty() == 1 ? "" : "等" + item.getCollateralQty() + "种质押物"))
                .setText(R.id.taizhang_huozhiliang, "总货值/量: " + (TextUtils.isEmpty(item.getTotalValue()) ? "未录入" : item.getTotalValue()) + "   |   控货值/量: " + (TextUtils.isEmpty(item.getMinValue()) ? "未录入" : item.getMinValue()));

        TextView readStatusTv = help.getView(R.id.taizhang_read_status);
        // Status 0 takes precedence over the read flag, so an unpublished entry shows 未发布 even
        // when it has been read. Every branch sets visibility, so a recycled holder does not keep
        // the previous row's badge.
        if (item.getStatus() == 0) {
            readStatusTv.setVisibility(View.VISIBLE);
            readStatusTv.setText("未发布");
        } else {
            if (item.isRead()) {
                readStatusTv.setVisibility(View.GONE);
            } else {
                readStatusTv.setText("未查看");
                readStatusTv.setVisibility(View.VISIBLE);
            }
        }
        // The comments icon is set from isHaveComments on every bind, so recycling cannot carry it
        // over from another row.
        help.setVisible(R.id.item_haveComments_icon, item.isHaveComments());

    }
}
