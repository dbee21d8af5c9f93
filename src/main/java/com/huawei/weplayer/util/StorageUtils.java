/*
 * Picks the app cache directory, external when available and internal otherwise.
 */
package com.huawei.weplayer.util;

import android.content.Context;

import java.io.File;

/**
 * 缓存目录
 */
public class StorageUtils {

    /**
     * 优先外部缓存目录，不可用时使用内部缓存目录
     */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable.
        return dir != null ? dir : context.getCacheDir();
    }
}
