/*
 * Draws a chart on a View from the categories and float series last passed to drawChart, which
 * only stores them and calls invalidate so that onDraw repaints. onDraw finds the value range and
 * reserves room for the axis labels from the text size. It then splits the plot width into equal
 * slots and paints each series in a palette color, either as filled bars side by side or as a
 * stroked path with a dot at each point.
 */
package com.xp.pledge.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 统计图: draws the series it is given over its categories, as lines or as grouped bars, with a
 * value axis and a category axis.
 */
public class AAChartView extends View {

    /**
     * Series k takes COLORS[k % 5], so a sixth series reuses the first color.
     */
    private static final int[] COLORS = {0xFF1E90FF, 0xFFEF476F, 0xFF06D6A0, 0xFFFFD166, 0xFF8D6AEF};
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint seriesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both start empty, so onDraw has nothing to loop over before drawChart is first called.
     */
    private String[] categories = new String[0];
    private float[][] series = new float[0][];
    private boolean bars;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths and text size are multiplied by screen density so they keep the same
        // physical size on any screen.
        float density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        seriesPaint.setStrokeWidth(2 * density);
    }

    /**
     * Shows the series (one value per category each) as grouped bars, or as lines when bars is
     * false.
     */
    public void drawChart(boolean bars, String[] categories, float[]... series) {
        this.bars = bars;
        this.categories = categories == null ? new String[0] : categories;
        this.series = series == null ? new float[0][] : series;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float max = 0;
        for (float[] s : series) {
            // max starts at 0, so the value axis always runs from zero and empty data gives max 0.
            for (float v : s) max = Math.max(max, v);
        }
        String maxLabel = format(max);
        float textH = textPaint.getTextSize();
        // The left margin fits the max label plus half a text height, so the value labels drawn to
        // the left of the axis stay inside the view.
        float left = getPaddingLeft() + textPaint.measureText(maxLabel) + textH / 2;
        float top = getPaddingTop() + textH;
        float right = getWidth() - getPaddingRight() - textH / 2;
        float bottom = getHeight() - getPaddingBottom() - textH * 1.5f;
        // Padding and labels can leave no room to plot, and then nothing is drawn.
        if (right <= left || bottom <= top) return;
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        canvas.drawText("0", left - textPaint.measureText("0") - textH / 4, bottom, textPaint);
        canvas.drawText(maxLabel, left - textPaint.measureText(maxLabel) - textH / 4, top + textH / 2, textPaint);
        int n = categories.length;
        // The slot count is the larger of the category count and the longest series, so every
        // value gets a slot even when it has no label.
        for (float[] s : series) n = Math.max(n, s.length);
        if (n == 0) return;
        float slot = (right - left) / n;
        for (int i = 0; i < categories.length; i++) {
            String label = categories[i] == null ? "" : categories[i];
            canvas.drawText(label, left + slot * (i + 0.5f) - textPaint.measureText(label) / 2, bottom + textH * 1.2f, textPaint);
        }
        // With max 0 the scale is 0 and every value sits on the bottom axis, so nothing is divided
        // by zero.
        float scale = max > 0 ? (bottom - top) / max : 0;
        for (int k = 0; k < series.length; k++) {
            float[] s = series[k];
            seriesPaint.setColor(COLORS[k % COLORS.length]);
            if (bars) {
                // Bars fill 80% of a slot, split evenly among the series, with a 10% margin on
                // each side; e.g. slot 50 and two series give barW 20, and series 1 at i=1 starts
                // at left+50+5+20.
                float barW = slot * 0.8f / series.length;
                seriesPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < s.length; i++) {
                    float x = left + slot * i + slot * 0.1f + barW * k;
                    canvas.drawRect(x, bottom - s[i] * scale, x + barW, bottom, seriesPaint);
                }
            } else {
                seriesPaint.setStyle(Paint.Style.STROKE);
                Path path = new Path();
                for (int i = 0; i < s.length; i++) {
                    // Points sit at slot centres, the same x at which category labels are centred.
                    float x = left + slot * (i + 0.5f);
                    float y = bottom - s[i] * scale;
                    if (i == 0) path.moveTo(x, y);
                    else path.lineTo(x, y);
                    canvas.drawCircle(x, y, seriesPaint.getStrokeWidth(), seriesPaint);
                }
                canvas.drawPath(path, seriesPaint);
            }
        }
    }

    private static String format(float v) {
        // Whole values print without a decimal: 3.0 gives "3" and 2.5 gives "2.5".
        return v == (long) v ? String.valueOf((long) v) : String.valueOf(v);
    }
}
