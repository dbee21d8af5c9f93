/*
 * Wraps android.util.Base64: encode drops padding and line breaks, and decode uses default flags
 * and throws IllegalArgumentException on malformed input.
 */
package com.huawei.weplayer.bean;

public class Base64 {
    public static String encode(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String text) throws IllegalArgumentException {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
