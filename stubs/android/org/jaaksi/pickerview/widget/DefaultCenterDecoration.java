/*
 * Stand-in for the jaaksi pickerview library (DefaultCenterDecoration): the lines around a
 * column's selected row, written from this project's callers.
 */
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Color;

public class DefaultCenterDecoration {
    int lineColor = Color.LTGRAY;
    float lineWidth;
    final int[] margin = new int[4];

    public DefaultCenterDecoration(Context context) {
        lineWidth = context.getResources().getDisplayMetrics().density;
    }

    public DefaultCenterDecoration setLineColor(int color) {
        lineColor = color;
        return this;
    }

    public DefaultCenterDecoration setLineWidth(float width) {
        lineWidth = width;
        return this;
    }

    public DefaultCenterDecoration setMargin(int left, int top, int right, int bottom) {
        margin[0] = left;
        margin[1] = top;
        margin[2] = right;
        margin[3] = bottom;
        return this;
    }
}
