/*
 * Shows a seek-preview tile. It picks the first sprite-sheet URL whose file name covers the
 * requested second, loads that sheet with Glide, and crops out the tile for the second. Each call
 * first clears the previous Glide target, so an older request is cancelled before the new one
 * starts. The placeholder stays visible until the crop arrives, and it is also what remains when
 * no sheet matches or the crop does not fit.
 */
package com.huawei.weplayer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.weplayer.widget.SpriteImageView;

import java.util.List;

/**
 * 拖动预览图。雪碧图文件名为 preview_宽_高_列数_行数_开始秒_结束秒.jpg，
 * 每张图按行列平均覆盖[开始秒, 结束秒]的时间段。
 */
public class PreviewSpriteUtil {
    private final List<String> previewUrls;
    /**
     * Target of the most recent load, or null when no load has been started since the last clear.
     */
    private CustomTarget<Bitmap> currentTarget;

    public PreviewSpriteUtil(List<String> previewUrls) {
        this.previewUrls = previewUrls;
    }

    public boolean hasPreviewPicUrl() {
        return previewUrls != null && !previewUrls.isEmpty();
    }

    /**
     * @param position    播放位置(毫秒)
     * @param placeholder 加载前或没有对应预览图时显示的图片
     */
    public void showPreViewPic(Context context, final SpriteImageView imageView, int position, int placeholder) {
        if (currentTarget != null) {
            Glide.with(context).clear(currentTarget);
            currentTarget = null;
        }
        imageView.setImageResource(placeholder);
        int second = position / 1000;
        // The loop needs a non-null list; callers check hasPreviewPicUrl first.
        for (String url : previewUrls) {
            final int[] p = parse(url);
            // Names that do not parse, or whose inclusive range does not contain this second, are
            // skipped.
            if (p == null || second < p[4] || second > p[5]) {
                continue;
            }
            // The inclusive range is spread evenly over columns × rows tiles. For example, with
            // {160,90,10,10,0,99}, second 37 gives 37×100/100 = 37. The long cast keeps the
            // product from overflowing.
            int index = (int) ((long) (second - p[4]) * p[2] * p[3] / (p[5] - p[4] + 1));
            // Continuing the example, tile 37 is column 7 and row 3, which gives x = 1120 and y =
            // 270.
            final int x = index % p[2] * p[0];
            final int y = index / p[2] * p[1];
            currentTarget = Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap sprite, @Nullable Transition<? super Bitmap> transition) {
                    // The crop is made only if the tile lies inside the loaded sheet, because
                    // createBitmap throws when the rectangle extends past the source.
                    if (x + p[0] <= sprite.getWidth() && y + p[1] <= sprite.getHeight()) {
                        imageView.setImageBitmap(Bitmap.createBitmap(sprite, x, y, p[0], p[1]));
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            // Only the first matching sheet is loaded.
            return;
        }
    }

    /**
     * 返回 {宽, 高, 列数, 行数, 开始秒, 结束秒}，文件名不符合时返回null
     */
    private static int[] parse(String url) {
        // Everything after the last '/' and before the last '.' is kept; for example,
        // ".../preview_160_90_10_10_0_99.jpg" becomes "preview_160_90_10_10_0_99", which splits
        // into 7 parts.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // Requiring dot > 0 keeps a name that begins with its only dot as it is.
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        String[] parts = name.split("_");
        if (parts.length != 7) {
            return null;
        }
        int[] values = new int[6];
        try {
            for (int i = 0; i < 6; i++) {
                // The first part is the prefix and is not checked, so the numbers start at
                // parts[1].
                values[i] = Integer.parseInt(parts[i + 1]);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        // Columns and rows must be positive and the end must not be before the start, which also
        // keeps the divisor in showPreViewPic at 1 or more.
        return values[2] > 0 && values[3] > 0 && values[5] >= values[4] ? values : null;
    }
}
