/*
 * Stand-in for the ZLoadingDialog library: a small modal dialog with a spinning indicator and a
 * hint text, written from this project's callers.
 */
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * On the first show(), builds a white rounded box holding a ProgressBar tinted in the loading
 * color and, if the hint is non-empty, the hint below it, inside a title-less Dialog with a
 * transparent window. Later calls to show() reuse that Dialog, so settings changed after the first
 * show() are not applied.
 */
public class ZLoadingDialog {
    private final Context context;
    private Dialog dialog;
    private int loadingColor = Color.BLACK;
    private String hintText;
    private float hintTextSize = 14;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    /** The one kind the callers ask for is drawn as a spinning indicator. */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        loadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hintText = text;
        return this;
    }

    /** In sp. */
    public ZLoadingDialog setHintTextSize(float size) {
        hintTextSize = size;
        return this;
    }

    public ZLoadingDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        return this;
    }

    public void show() {
        if (dialog == null) {
            float density = context.getResources().getDisplayMetrics().density;
            int pad = Math.round(20 * density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(8 * density);
            box.setBackground(bg);
            ProgressBar spinner = new ProgressBar(context);
            spinner.setIndeterminate(true);
            spinner.setIndeterminateTintList(ColorStateList.valueOf(loadingColor));
            box.addView(spinner, new LinearLayout.LayoutParams(Math.round(40 * density), Math.round(40 * density)));
            if (hintText != null && hintText.length() > 0) {
                TextView hint = new TextView(context);
                hint.setText(hintText);
                hint.setTextColor(loadingColor);
                hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, hintTextSize);
                hint.setPadding(0, Math.round(10 * density), 0, 0);
                box.addView(hint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            Window window = dialog.getWindow();
            if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
