/*
 * Stand-in for the jaaksi pickerview library (PickerView): one wheel column of a picker, here an
 * android.widget.NumberPicker over row indexes, written from this project's callers.
 */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.widget.NumberPicker;

public class PickerView extends NumberPicker {
    /** Gives the text of row i. */
    public interface Labels {
        CharSequence label(int row);
    }

    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public PickerView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int state) {
                scrollState = state;
            }
        });
    }

    /** NumberPicker always draws three rows, whatever count is asked for. */
    public void setVisibleItemCount(int count) {
    }

    public void setCenterDecoration(DefaultCenterDecoration decoration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setSelectionDividerHeight(decoration.lineColor == Color.TRANSPARENT ? 0 : Math.round(decoration.lineWidth));
        }
    }

    /** The selected row's color; NumberPicker draws the other rows in the same color. */
    public void setColor(int centerColor, int outColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) setTextColor(centerColor);
    }

    /** Sizes in sp; NumberPicker has one size, the selected row's. */
    public void setTextSize(int minSp, int maxSp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxSp, getResources().getDisplayMetrics()));
        }
    }

    /** Shows rows 0..count-1 (one blank row when count is 0) and selects row selected. */
    public void setRows(int count, final Labels labels, int selected) {
        final int n = count;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(n - 1, 0));
        setFormatter(new Formatter() {
            @Override
            public String format(int row) {
                return row < n ? String.valueOf(labels.label(row)) : "";
            }
        });
        setWrapSelectorWheel(false);
        setValue(Math.max(0, Math.min(selected, n - 1)));
    }

    public boolean isScrolling() {
        return scrollState != OnScrollListener.SCROLL_STATE_IDLE;
    }
}
