/*
 * Shows short or long toasts from any thread, using the process Application from
 * SPUtils.appContext() as the context, so callers pass no Context.
 */
package com.lordaren.mvvmbase.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Bound to the main looper, so Runnables posted here run on the main thread whichever thread
     * calls show.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    /**
     * Shows on the calling thread when it has a Looper, otherwise on the main thread.
     */
    private static void show(final String text, final int duration) {
        if (Looper.myLooper() != null) {
            Toast.makeText(SPUtils.appContext(), text, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SPUtils.appContext(), text, duration).show();
                }
            });
        }
    }
}
