/*
 * Holds the application context for static helpers; init must run before they use it.
 */
package com.huawei.weplayer.util;

import android.content.Context;

/**
 * 保存应用Context，供工具类使用
 */
public class UtilBase {
    private static Context context;

    public static void init(Context ctx) {
        // The application context is stored rather than the one passed in, so a static reference
        // does not keep an Activity alive.
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
