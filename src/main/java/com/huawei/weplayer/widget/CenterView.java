/*
 * Builds in code a centred box on a translucent rounded background, holding an icon, a text line
 * and a horizontal progress bar. It offers a setter for each, so one view can be reused for
 * different hints.
 */
package com.huawei.weplayer.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 屏幕中间的提示框：图标 + 文字 + 进度(音量、亮度、快进)
 */
public class CenterView extends FrameLayout {
    private ImageView ivIcon;
    private TextView tvText;
    private ProgressBar proPercent;

    public CenterView(Context context) {
        this(context, null);
    }

    public CenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are dp values scaled by display density. At density 2 the padding is 24 px, the
        // icon 72 px square and the bar 200x8 px.
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (12 * dp);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // An alpha of 0x99 makes the black background about 60% opaque.
        bg.setColor(0x99000000);
        bg.setCornerRadius(6 * dp);
        box.setBackground(bg);

        ivIcon = new ImageView(context);
        box.addView(ivIcon, new LinearLayout.LayoutParams((int) (36 * dp), (int) (36 * dp)));
        tvText = new TextView(context);
        tvText.setTextColor(Color.WHITE);
        tvText.setGravity(Gravity.CENTER);
        box.addView(tvText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        proPercent = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Max is 100, so setProPercent takes a percentage, and ProgressBar clamps values outside 0
        // to 100.
        proPercent.setMax(100);
        box.addView(proPercent, new LinearLayout.LayoutParams((int) (100 * dp), (int) (4 * dp)));

        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setIcon(int icon) {
        ivIcon.setImageResource(icon);
    }

    public void setTextView(String text) {
        tvText.setText(text);
    }

    public void setProPercent(int percent) {
        proPercent.setProgress(percent);
    }

    public int getProPercent() {
        return proPercent.getProgress();
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE, so hints without a level can hide the bar.
     */
    public void setProVisibility(int visibility) {
        proPercent.setVisibility(visibility);
    }
}
