/*
 * Wraps android.util.Log so callers pass only a message; String.valueOf turns a null message into
 * "null".
 */
package com.lordaren.mvvmbase.utils;

import android.util.Log;

/**
 * Logcat output under the tag "KLog".
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
