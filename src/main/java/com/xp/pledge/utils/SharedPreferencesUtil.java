/*
 * Holds one private SharedPreferences file in a static field that init sets and that all the
 * static getters and putters use.
 */
package com.xp.pledge.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存储: App calls init once; everything else uses the static getters and putters.
 */
public class SharedPreferencesUtil {

    private static SharedPreferences sp;

    public void init(Context context, String name) {
        // Until this runs sp is null, so any getter or putter throws NullPointerException; each
        // put commits with apply, which writes to disk in the background.
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBool(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBool(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
