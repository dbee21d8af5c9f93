package com.huawei.base.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap in Java: three box-blur passes in each direction, which approximate a gaussian.
 */
public class BlurBitmapUtil {
    private static final BlurBitmapUtil INSTANCE = new BlurBitmapUtil();

    public static BlurBitmapUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Scales the bitmap to width x height (its own size when either is not positive) and blurs it
     * with the given radius in pixels.
     */
    public Bitmap blurBitmap(Context context, Bitmap image, float blurRadius, int width, int height) {
        int w = width > 0 ? width : image.getWidth();
        int h = height > 0 ? height : image.getHeight();
        Bitmap scaled = Bitmap.createScaledBitmap(image, w, h, true);
        int r = Math.max(1, Math.round(blurRadius));
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        scaled.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < 3; i++) {
            // Each pass blurs the rows and writes them transposed, so two passes cover both axes.
            blurRows(pixels, tmp, w, h, r);
            blurRows(tmp, pixels, h, w, r);
        }
        Bitmap out = scaled.isMutable() && scaled != image ? scaled : scaled.copy(Bitmap.Config.ARGB_8888, true);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static void blurRows(int[] in, int[] out, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int pIn = in[row + Math.min(x + r + 1, w - 1)];
                int pOut = in[row + Math.max(x - r, 0)];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }
}
