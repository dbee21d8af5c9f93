/*
 * Makes a RecyclerView behave as a pager. A PagerSnapHelper aligns each fling or drag to one item,
 * and a child attach/detach listener is added when the manager joins a window and removed when it
 * leaves. Each scroll step records its sign, so a page that detaches can be reported as released
 * going forward or backward. When scrolling goes idle, the snapped view's adapter position is
 * reported, together with whether it is the last item.
 */
package com.huawei.weplayer.doutest;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that snaps one full page at a time and reports page events to an
 * OnViewPagerListener: onInitComplete once the first page is attached, onPageRelease when a page
 * leaves the screen, onPageSelected when scrolling settles on a page.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    /**
     * One snap helper per manager; it is attached on the first window attach and reused
     * afterwards.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    /**
     * Once true, it stays true for the lifetime of this manager, so onInitComplete fires at most
     * once, even across detach and re-attach.
     */
    private boolean initDone;
    /**
     * Sign of the last scroll step: positive means towards the next page.
     */
    private int drift;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.onViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaching is skipped when the view already has a fling listener, including this helper's
        // own listener on a re-attach, because SnapHelper refuses to install over an existing one.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
        // Added on every attach and removed in onDetachedFromWindow; without that removal a
        // re-attach would register it twice and report each page event twice.
        view.addOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Pages are reported only once the scroll has come to rest, and only when a listener is
        // set.
        if (state != RecyclerView.SCROLL_STATE_IDLE || onViewPagerListener == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(this);
        if (snapView != null) {
            int position = getPosition(snapView);
            // The flag is true only for the final adapter position, for example position 4 of 5
            // items.
            onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // In this non-reversed layout a positive dy moves toward later items, so drift > 0 means a
        // forward scroll.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    private final RecyclerView.OnChildAttachStateChangeListener childListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires on the first child attach seen while a listener is set; if more than one child
            // is already attached by then, onInitComplete is never called.
            if (!initDone && onViewPagerListener != null && getChildCount() == 1) {
                initDone = true;
                onViewPagerListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (onViewPagerListener != null) {
                // A step of zero counts as forward. The direction comes from the most recent
                // scroll step, not from the page's own position.
                onViewPagerListener.onPageRelease(drift >= 0, getPosition(view));
            }
        }
    };
}
