/*
 * Lays the children side by side in a row wider than the view itself and reveals the menu by
 * moving the horizontal scroll offset between zero and the summed menu width. Touch handling is
 * split into three parts. onInterceptTouchEvent records the down point and decides whether to take
 * the gesture from the children. startDrag decides when a move counts as a horizontal swipe.
 * onTouchEvent follows the finger and settles the row on release. Settling runs through a Scroller
 * advanced in computeScroll, and the expand flag holds the intended state so that layout can
 * restore it.
 */
package com.huawei.weplayer.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row that reveals a menu by a horizontal swipe. The first child is the content and fills the
 * width; the other children are the menu, laid out to its right and shown by scrolling the row.
 * A swipe past half the menu width opens it, anything less closes it; a tap on the content of an
 * open row closes it.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Length in milliseconds of the settle animation after a release or a programmatic open.
     */
    private static final int DURATION = 250;
    private final Scroller scroller;
    /**
     * Minimum finger travel in pixels before a horizontal move counts as a swipe.
     */
    private final int touchSlop;
    private boolean swipeEnable = true;
    /**
     * The target state, set as soon as an open or close starts rather than when the animation
     * ends.
     */
    private boolean expand;
    /**
     * Recomputed on every measure as the summed width of the visible menu children; zero disables
     * swiping.
     */
    private int menuWidth;
    private float downX, downY, lastX;
    private boolean dragging;
    /**
     * Set on down when the row is open and the touch lands on the visible part of the content.
     */
    private boolean closeOnUp;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public boolean isExpand() {
        return expand;
    }

    public void smoothExpand() {
        expand = true;
        // If this runs before measure, menuWidth is still 0 and the row stays put. Because expand
        // is now true, the next onLayout scrolls to the measured menu width.
        scrollToSmoothly(menuWidth);
    }

    private void smoothClose() {
        expand = false;
        scrollToSmoothly(0);
    }

    private void scrollToSmoothly(int x) {
        // Any running animation is stopped first so the new one starts from the current offset;
        // for example, closing from 120 runs startScroll(120, 0, -120, 0, 250).
        scroller.forceFinished(true);
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Runs during drawing and requests another frame until the scroller reports it is
        // finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        // With no children there is nothing to size from, so the default size for each spec is
        // used.
        if (count == 0) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            return;
        }
        View content = getChildAt(0);
        // This first pass gives the content's natural size, which the row then resolves against
        // its own specs.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // resolveSize keeps the natural size unless the spec limits it; an EXACTLY 1080 spec gives
        // 1080 whatever the content wants.
        int width = resolveSize(content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        // The content is remeasured to fill exactly the inner width, so the menu laid out after it
        // starts just past the visible edge.
        content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        menuWidth = 0;
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = menu.getLayoutParams();
            // A menu with a fixed width gets exactly that width; any other width is capped at the
            // row width. Every menu is given the row's inner height.
            int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            menu.measure(widthSpec, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
            // Menus marked GONE are skipped and add nothing to menuWidth.
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child starts where the previous one ended, so the menu sits to the right of the
            // content, outside the view's bounds until the row scrolls.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Keeps the open/closed position when the row is laid out again (e.g. when recycled).
        if (scroller.isFinished()) {
            // This is skipped while an animation is running, so a relayout does not cut a settle
            // short.
            scrollTo(expand ? menuWidth : 0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A tap on the content of an open row only closes it.
                closeOnUp = getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
                // Aborting leaves the row at its current offset, because computeScroll stops
                // calling scrollTo once the scroller is finished, so the finger picks up from
                // there.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                // Returning true takes the whole gesture, so the content's children never see a
                // tap whose only job is to close the row.
                return closeOnUp;
            case MotionEvent.ACTION_MOVE:
                // The children received the down event; the gesture is taken from them only once a
                // move qualifies as a horizontal swipe.
                if (startDrag(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This is reached when no child consumed the down, and returning true keeps the
                // rest of the gesture coming here.
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Until a swipe starts, moves are consumed but do not scroll the row.
                if (!dragging && !startDrag(ev)) {
                    return true;
                }
                // A finger moving left raises the offset, and the result is clamped to the range 0
                // to menuWidth; for example, offset 50, lastX 300 and x 260 give 90.
                int x = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // The row opens only past half the menu width: with a menu 200 wide, an offset
                    // of 101 opens it and an offset of 100 closes it.
                    if (getScrollX() > menuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                } else if (closeOnUp) {
                    smoothClose();
                }
                dragging = false;
                closeOnUp = false;
                // This releases the hold that startDrag placed on the parent, so the parent can
                // intercept later gestures again.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // A swipe needs swiping enabled, a measured menu, travel beyond the touch slop, and more
        // horizontal than vertical movement, in either direction.
        if (swipeEnable && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            // lastX is reset to the current point so the distance already travelled within the
            // slop does not make the row jump.
            lastX = ev.getX();
            // Stops an enclosing scrolling parent from taking over the gesture while the row is
            // being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }
}
