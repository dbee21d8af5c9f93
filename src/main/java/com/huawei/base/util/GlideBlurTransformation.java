/*
 * Glide bitmap transformation that center-crops an image to the requested size, then passes the
 * crop to a shared blur helper with radius 25 and half the target width and height. Every instance
 * is equal, hashes alike and writes the same fixed bytes into the disk cache key, so Glide treats
 * results from any instance as interchangeable in its caches.
 */
package com.huawei.base.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class GlideBlurTransformation extends CenterCrop {

    private static final String ID = "com.huawei.base.util.GlideBlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    private Context context;

    public GlideBlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        // Half sizes truncate: a 101×51 target passes 50×25.
        return BlurBitmapUtil.getInstance().blurBitmap(context, transform, 25f, (int) (outWidth * 0.5), (int) (outHeight * 0.5));
    }
}
