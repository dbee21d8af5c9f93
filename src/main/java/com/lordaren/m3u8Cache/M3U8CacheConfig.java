package com.lordaren.m3u8Cache;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Where M3U8Cache stores playlists (one folder per URL below the save dir) and whether it logs.
 */
public class M3U8CacheConfig {
    private static final M3U8CacheConfig INSTANCE = new M3U8CacheConfig();
    private static final String TAG = "M3U8Cache";
    private Context context;
    private String saveDir;
    private boolean debugMode;

    public static M3U8CacheConfig build(Context context) {
        INSTANCE.context = context.getApplicationContext();
        return INSTANCE;
    }

    public M3U8CacheConfig setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * The configured save dir, or "m3u8Cache" in the app's cache dir when none was set.
     */
    public static String getSaveDir() {
        if (INSTANCE.saveDir == null && INSTANCE.context != null) {
            return new File(INSTANCE.context.getCacheDir(), "m3u8Cache").getPath();
        }
        return INSTANCE.saveDir;
    }

    static void log(String msg) {
        if (INSTANCE.debugMode) {
            Log.d(TAG, msg);
        }
    }
}
