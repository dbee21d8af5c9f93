/*
 * A LinearLayout that can take every touch event away from its children. A boolean flag comes from
 * the distribute_event XML attribute and can be changed later through setDistributeEvent.
 * onInterceptTouchEvent returns this flag. When it is true, the layout intercepts events before
 * its children see them; when it is false, the children receive them as usual.
 */
package com.lordaren.mvvmbase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.huawei.base.R;

public class ControlDistributeLinearLayout extends LinearLayout {

    //控制事件是否要分发
    private boolean isDistributeEvent = false;

    public ControlDistributeLinearLayout(Context context) {
        this(context, null);
    }

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlDistributeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If attrs is null or the attribute is absent, the flag is false, so touches reach the
        // children by default. The TypedArray is recycled once the flag has been read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ControlDistributeLinearLayout);
        isDistributeEvent = typedArray.getBoolean(R.styleable.ControlDistributeLinearLayout_distribute_event, false);
        typedArray.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isDistributeEvent();//true:控制避免事件分发
    }

    public boolean isDistributeEvent() {
        return isDistributeEvent;
    }

    /**
     * The new value applies from the next intercept check, so it can be toggled at runtime.
     */
    public void setDistributeEvent(boolean distributeEvent) {
        isDistributeEvent = distributeEvent;
    }

}
