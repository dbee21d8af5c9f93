/*
 * Adds a 20-pixel gap above every RecyclerView row except the first, so the spacing appears only
 * between rows.
 */
package com.huawei.weplayer.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlayListItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 20, 0, 0);
        }

    }
}
