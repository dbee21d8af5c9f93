/*
 * Stand-in for the Meishe SDK's NvsTimeUtil, written from this project's callers: the current
 * local time as text, for log lines.
 */
package com.meicam.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NvsTimeUtil {
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
