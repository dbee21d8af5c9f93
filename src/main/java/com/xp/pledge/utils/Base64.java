/*
 * Wraps Android's Base64 codec: encode produces one unpadded line, and decode reads standard
 * Base64 text and throws IllegalArgumentException on malformed input.
 */
package com.xp.pledge.utils;

public class Base64 {

    /**
     * encode
     *
     * @param bytes
     * @return
     */
    public static String encode(byte[] bytes) {
        // NO_PADDING drops trailing '=' characters and NO_WRAP keeps the output free of line
        // breaks.
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_PADDING | android.util.Base64.NO_WRAP);
    }

    /**
     * decode
     *
     * @param base64
     * @return
     * @throws IllegalArgumentException
     */
    public static byte[] decode(String base64) throws IllegalArgumentException {
        return android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
    }

}
