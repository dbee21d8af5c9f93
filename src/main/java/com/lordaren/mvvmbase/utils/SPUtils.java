package com.lordaren.mvvmbase.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * String preferences of the app, in the file "xp_pledge" that SharedPreferencesUtil also uses, so
 * the token and user that LoginActivity saves are the video demo's login too. No init call exists
 * in the app, so the application context is taken from the running process.
 */
public class SPUtils {
    private static SPUtils instance;

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    /**
     * Looked up on each call, from the application that runs now.
     */
    private SharedPreferences sp() {
        return appContext().getSharedPreferences("xp_pledge", Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when the key is not stored.
     */
    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * The Application of this process (ActivityThread.currentApplication()).
     */
    @SuppressLint("PrivateApi")
    static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application context", e);
        }
    }
}
