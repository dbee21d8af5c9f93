/*
 * Stand-in for the Matisse library (MimeType): the media kinds a selection may hold, known here
 * by file extension, written from this project's callers.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp"),
    MP4("video/mp4", "mp4", "m4v"),
    MPEG("video/mpeg", "mpeg", "mpg"),
    QUICKTIME("video/quicktime", "mov"),
    THREEGPP("video/3gpp", "3gp");

    final String mimeType;
    private final String[] extensions;

    MimeType(String mimeType, String... extensions) {
        this.mimeType = mimeType;
        this.extensions = extensions;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    /** The kind of a file name, by its extension; null if none fits. */
    static MimeType ofFileName(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) return null;
        String ext = name.substring(dot + 1).toLowerCase(Locale.US);
        for (MimeType type : values()) {
            for (String e : type.extensions) if (e.equals(ext)) return type;
        }
        return null;
    }

    @Override
    public String toString() {
        return mimeType;
    }
}
