/*
 * Saves bitmaps as JPEG files in the app's pictures directory, using app-specific external storage
 * when it is available and an internal folder otherwise.
 */
package com.huawei.weplayer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片
 */
public class SaveBitmap {

    /**
     * 图片保存目录
     */
    public static String getRootPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the same
        // subfolder is used under internal storage instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // mkdirs is a no-op when the directory already exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 保存为jpg，返回文件路径，失败返回null
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The file is named after the current time in milliseconds.
        File file = new File(getRootPath(context), System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream on both success and failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtils.e("saveBitmap: " + e);
            return null;
        }
        return file.getAbsolutePath();
    }
}
