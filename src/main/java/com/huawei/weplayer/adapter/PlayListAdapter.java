/*
 * Binds each playlist row for a quick adapter whose items are either on-demand asset infos or live
 * stream infos, filling the title, the duration and a cover loaded with Glide. The row whose
 * layout position equals currentPosition is drawn selected and shows a fixed label instead of its
 * duration. setCurrentPosition moves that mark and redraws every row. stringForTime turns
 * milliseconds into clock text through a formatter reused between calls.
 */
package com.huawei.weplayer.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huawei.base.http.retrofit.response.KitQueryLiveListResponse;
import com.huawei.base.http.retrofit.response.KitQueryPlayListResponse;
import com.huawei.weplayer.R;

import java.util.Formatter;
import java.util.Locale;

public class PlayListAdapter extends BaseQuickAdapter {

    private Context context;
    /**
     * Starts at 0, so the first row is marked before any call to setCurrentPosition.
     */
    private int currentPosition = 0;
    private StringBuilder mFormatBuilder;
    /**
     * Writes into mFormatBuilder, so each stringForTime call clears that builder before
     * formatting.
     */
    private java.util.Formatter mFormatter;

    public PlayListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;

        mFormatBuilder = new StringBuilder();
        mFormatter = new java.util.Formatter(mFormatBuilder, Locale.getDefault());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String title = "";
        String showTime = "";
        String cover = "";
        if (item instanceof KitQueryPlayListResponse.AssetInfo) {
            KitQueryPlayListResponse.AssetInfo assetInfo = (KitQueryPlayListResponse.AssetInfo) item;
            title = assetInfo.getTitle();
            showTime = assetInfo.getVideoDuration();
            cover = assetInfo.getCoverUrl();
        } else {
            KitQueryLiveListResponse.LiveStreamInfo liveStreamInfo = (KitQueryLiveListResponse.LiveStreamInfo) item;
            title = liveStreamInfo.getTitle();
            cover = liveStreamInfo.getCoverUrl();
        }

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        tvTitle.setText(title);
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        Glide.with(context).load(cover).into(iv_cover);
        tvDuration.setText(currentPosition == helper.getLayoutPosition() ? "播放中" : showTime);
        tvDuration.setSelected(currentPosition == helper.getLayoutPosition());
        tvTitle.setSelected(currentPosition == helper.getLayoutPosition());
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // A full rebind is needed because both the previously marked row and the new one change.
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Integer division drops leftover milliseconds: 3725000 gives 1 h, 2 min, 5 s, so "1:02:05",
     * while 65000 gives "01:05".
     */
    protected String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }
}
