/*
 * Stand-in for the MZBannerView library: a ViewPager banner whose pages come from an
 * MZHolderCreator, turning on by itself while shown, written from this project's callers.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each item as a ViewPager page made and filled by a fresh holder from the creator, and
 * passes taps to the listener with the page's position. A posted Runnable steps one page every
 * duration ms, wraps from the last page to the first, and posts itself again.
 */
public class MZBannerView<T> extends FrameLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager pager;
    private List<T> data = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder<T>> creator;
    private BannerPageClickListener clickListener;
    private boolean canLoop = true;
    private int duration = 3000;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            schedule();
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows one page per item; the holder made by creator builds and fills each page. */
    public void setPages(List<T> data, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        this.creator = creator;
        pager.setAdapter(new Pages());
        schedule();
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        clickListener = listener;
    }

    /** Whether the pages turn by themselves, one step every duration ms, back to the first after the last. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        schedule();
    }

    public void setDuration(int duration) {
        this.duration = duration;
        schedule();
    }

    private void schedule() {
        removeCallbacks(turn);
        // Turning starts by itself once the view is attached and has two or more pages, unlike the
        // library, which waits for start().
        if (canLoop && data.size() > 1 && isAttachedToWindow()) postDelayed(turn, duration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            MZViewHolder<T> holder = creator.createViewHolder();
            View page = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, data.get(position));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) clickListener.onPageClick(v, position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
