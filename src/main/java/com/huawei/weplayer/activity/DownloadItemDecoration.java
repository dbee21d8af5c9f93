/*
 * Gives every RecyclerView row the same top and bottom spacing, read from the video_14 dimension,
 * with no side spacing.
 */
package com.huawei.weplayer.activity;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.weplayer.R;

public class DownloadItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;

    public DownloadItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getDimensionPixelOffset truncates the scaled value to whole pixels.
        int offset = context.getResources().getDimensionPixelOffset(R.dimen.video_14);
        outRect.set(0, offset, 0, offset);
    }
}
