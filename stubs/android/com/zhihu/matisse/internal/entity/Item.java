/*
 * Stand-in for the Matisse library (Item): one media file offered for selection, written from
 * this project's callers.
 */
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    private final Uri uri;

    public Item(Uri uri) {
        this.uri = uri;
    }

    public Uri getContentUri() {
        return uri;
    }
}
