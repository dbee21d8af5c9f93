/*
 * Finds the Activity behind a Context by unwrapping nested ContextWrapper layers.
 */
package com.huawei.weplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 播放器工具
 */
public class PlayerUtils {

    /**
     * 从Context中找到Activity
     */
    public static Activity scanForActivity(Context context) {
        // The loop unwraps one layer per pass and returns null once it reaches a context that is
        // not a wrapper; an application context ends this way.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
