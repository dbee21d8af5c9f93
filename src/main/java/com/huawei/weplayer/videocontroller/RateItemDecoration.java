/*
 * Spaces the list rows with a 50-pixel top offset on every row but the first.
 */
package com.huawei.weplayer.videocontroller;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RateItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A removed view reports NO_POSITION (-1), which is not 0, so it also gets the gap.
        int pos = parent.getChildAdapterPosition(view);
        outRect.set(0, (pos == 0 ? 0 : 50), 0, 0);
    }
}
