/*
 * Text check for push handling: a string counts as empty when it is null or only whitespace.
 */
package com.xp.pledge.jpush;

/**
 * 推送工具
 */
public class ExampleUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
