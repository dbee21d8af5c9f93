package com.xp.pledge.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import java.lang.ref.WeakReference;

import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

/**
 * 自定义加载
 */
public class DialogUtils {

    /**
     * One dialog shared by all callers. It holds the Context it was built with until dismissdialog
     * clears it.
     */
    private static ZLoadingDialog dialog;

    private static WeakReference<Context> dialogContext;

    /**
     * dialog
     */
    public static void showdialog(Context mActivity, boolean isOutside, String method) {
        if (mActivity != null) {
            // An existing dialog built with the same Context is reused, so the hint text and cancel
            // flags from the first call stay until it is dismissed.
            if (dialog != null && (dialogContext == null || dialogContext.get() != mActivity)) {
                // The old dialog is closed first, unless its activity is already gone with it.
                Context old = dialogContext == null ? null : dialogContext.get();
                if (old instanceof Activity && !((Activity) old).isDestroyed()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
            if (dialog == null) {
                dialog = new ZLoadingDialog(mActivity);
                dialogContext = new WeakReference<>(mActivity);
                dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                        .setLoadingColor(Color.BLACK)//颜色
                        .setHintText(method)
                        .setCanceledOnTouchOutside(isOutside)
                        .setCancelable(isOutside)
                        .setHintTextSize(14);
            }
            dialog.show();
        }
    }

    /**
     * dismissdialog
     */
    public static void dismissdialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
