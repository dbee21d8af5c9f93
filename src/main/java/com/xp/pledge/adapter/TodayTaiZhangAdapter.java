/*
 * Renders one row per entry with its project name, latest date and a single line pairing the total
 * value with the minimum value.
 */
package com.xp.pledge.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xp.pledge.R;
import com.xp.pledge.bean.TodayTaiZhangBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 台账适配器
 */
public class TodayTaiZhangAdapter extends BaseQuickAdapter<TodayTaiZhangBean.DataBean, BaseViewHolder> {

    public TodayTaiZhangAdapter(List<TodayTaiZhangBean.DataBean> data) {
        super(R.layout.item_today_taizhang, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, TodayTaiZhangBean.DataBean item) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // An empty or null value is replaced by "未录入"; for example total "" and min "80" give
        // "总货值/量：未录入    |    控货值/量：80".
        helper
                .setText(R.id.taizhang_project_name,item.getProjectName()+ "")
                .setText(R.id.taizhang_time,item.getLatestDate()+ "")
                .setText(R.id.taizhang_huozhiliang,"总货值/量：" +
                        (TextUtils.isEmpty(item.getTotalValue()) ? "未录入":item.getTotalValue()) +
                        "    |    控货值/量：" + (TextUtils.isEmpty(item.getMinValue()) ?"未录入" :item.getMinValue()));
    }

}
