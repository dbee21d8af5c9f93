/*
 * Stand-in for the MZBannerView library (MZViewHolder): makes and fills one banner page, written
 * from this project's callers.
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
