package com.xp.pledge.utils;

import android.widget.TextView;

/**
 * 监管状态等转换 (maps in EnumUtils.Project); an unknown key or label gives null.
 */
public class Utils {

    //监管状态 key --> text
    public static String getMonitorStatusTextByKey(String key) {
        return EnumUtils.Project.MONITOR_STATUS_KEY_TEXT_MAP.get(key);
    }

    //监管状态 key --> color
    public static Integer getMonitorStatusColorByKey(String key) {
        return EnumUtils.Project.MONITOR_STATUS_KEY_COLOR_MAP.get(key);
    }

    //监管状态 显示文字 --> key
    public static String getMonitorStatusKeyByTV(TextView tv) {
        return EnumUtils.Project.MONITOR_STATUS_TEXT_KEY_MAP.get(tv.getText().toString().trim());
    }

    //监管状态 显示文字 --> color
    public static Integer getMonitorStatusColorByTV(TextView tv) {
        return EnumUtils.Project.MONITOR_STATUS_TEXT_COLOR_MAP.get(tv.getText().toString().trim());
    }

    //监管状态 显示文字 --> value
    public static String getMonitorStatusValueByTV(TextView tv) {
        return EnumUtils.Project.MONITOR_STATUS_TEXT_VALUE_MAP.get(tv.getText().toString().trim());
    }

    //true, "true", "1" 或非零数字
    public static boolean isBooleanTruthy(Object value) {
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof Number) return ((Number) value).doubleValue() != 0;
        if (value instanceof String) return "true".equalsIgnoreCase((String) value) || "1".equals(value);
        return false;
    }

    //null --> ""
    public static String normalizeString(String s) {
        return s == null ? "" : s;
    }
}
