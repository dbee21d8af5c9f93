/*
 * Stand-in for the Matisse library (CaptureStrategy): where photos taken from the picker would
 * be stored, written from this project's callers. The stand-in picker takes no photos.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
