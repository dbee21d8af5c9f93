package com.lordaren.m3u8Cache.utils;

import java.io.File;

public class MUtils {

    /**
     * Deletes the folder with everything in it; true when it is gone afterwards.
     */
    public static boolean clearDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    clearDir(f);
                } else {
                    f.delete();
                }
            }
        }
        dir.delete();
        return !dir.exists();
    }

    /**
     * XORs len bytes of buf, which sit at offset pos of their file, with the key repeated over the
     * file. Applying it twice gives the original bytes; an empty key leaves them as they are.
     */
    public static void xor(byte[] buf, int len, long pos, byte[] key) {
        if (key.length == 0) {
            return;
        }
        for (int i = 0; i < len; i++) {
            buf[i] ^= key[(int) ((pos + i) % key.length)];
        }
    }
}
