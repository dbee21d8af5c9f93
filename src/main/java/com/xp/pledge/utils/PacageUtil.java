/*
 * Reads the app's version name (empty if the package lookup fails) and turns a byte count into a
 * short B/KB/MB/GB string.
 */
package com.xp.pledge.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * 版本号、文件大小
 */
public class PacageUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    //字节数 --> B / KB / MB / GB
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // 1536 divides once to 1.5 with i=1, giving "1.50KB"; a count under 1024 prints as a whole
        // number, e.g. 500.7 gives "500B".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return i == 0 ? (long) size + units[0] : String.format(Locale.US, "%.2f%s", size, units[i]);
    }
}
