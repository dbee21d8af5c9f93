/*
 * Adapter that shows definition names as text rows and marks one row as selected. Whenever the
 * selected row is bound, its name is also saved under the "playUrl" key through SPUtil.
 */
package com.huawei.weplayer.videocontroller;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.weplayer.R;
import com.huawei.weplayer.util.SPUtil;

public class RateAdapterList extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted and saved until a click changes it.
     */
    private int selectPosition = 0;

    private Context context;

    public RateAdapterList(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvRate = helper.getView(R.id.tv_rate);
        tvRate.setText(item);
        if (selectPosition == helper.getLayoutPosition()) {
            SPUtil.setStringData("playUrl",item);
        }
        tvRate.setSelected(selectPosition == helper.getLayoutPosition());
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

}
