/*
 * Spaces the barrage list: each row gets a 10-pixel bottom offset, except the row at adapter
 * position 0, which gets none.
 */
package com.huawei.base.push;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BarrageItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, 10);
        }
    }
}
