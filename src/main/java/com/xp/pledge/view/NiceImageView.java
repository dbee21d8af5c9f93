/*
 * Clips the drawn image to a circle or a rounded rectangle. The constructor reads the two settings
 * from layout attributes looked up by name at run time, and onDraw rebuilds the clip path on each
 * draw before letting the image view draw. With neither setting, it draws as a plain image view.
 */
package com.xp.pledge.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角 / 圆形图片: the image is clipped to a rounded rectangle (layout attribute corner_radius) or
 * to a circle (is_circle), when the app declares those attributes.
 */
public class NiceImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;
    private boolean isCircle;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) return;
        // getIdentifier returns 0 when the app declares no such attribute, and that attribute is
        // then skipped.
        int radiusAttr = getResources().getIdentifier("corner_radius", "attr", context.getPackageName());
        int circleAttr = getResources().getIdentifier("is_circle", "attr", context.getPackageName());
        if (radiusAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{radiusAttr});
            cornerRadius = a.getDimension(0, 0);
            a.recycle();
        }
        if (circleAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{circleAttr});
            isCircle = a.getBoolean(0, false);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isCircle && cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        if (isCircle) {
            // The circle fits the shorter side: a 200x100 view gets radius 50 centred at (100,
            // 50).
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Restoring to the saved count keeps the clip from reaching anything drawn on this canvas
        // afterwards.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
