/*
 * Binds each string in the list to the tv_play_status text view of the row layout given to the
 * constructor.
 */
package com.huawei.weplayer.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.weplayer.R;

public class PlayLogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PlayLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_play_status, item);
    }
}
