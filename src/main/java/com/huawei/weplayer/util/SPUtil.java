/*
 * Writes string values to one private SharedPreferences file, using the application context held
 * by UtilBase.
 */
package com.huawei.weplayer.util;

import android.content.Context;

/**
 * SharedPreferences工具，需先调用UtilBase.init
 */
public class SPUtil {
    private static final String SP_NAME = "weplayer";

    public static void setStringData(String key, String value) {
        Context context = UtilBase.getContext();
        // Before UtilBase.init has run there is no context, and the write is dropped without an
        // error.
        if (context == null) {
            return;
        }
        // apply() commits to memory at once and writes to disk in the background.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
