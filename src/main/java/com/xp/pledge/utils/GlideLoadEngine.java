package com.xp.pledge.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * 多图片选择器匹配图片 加载框架
 */
public class GlideLoadEngine implements ImageEngine {

    /**
     * loadThumbnail
     *
     * @param context
     * @param resize
     * @param placeholder
     * @param imageView
     * @param uri
     */
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {

        // A square override of resize pixels with centerCrop fills the cell and trims the edges.
        // asBitmap draws a still image.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                .into(imageView);
    }

    /**
     * loadGifThumbnail
     *
     * @param context
     * @param resize
     * @param placeholder
     * @param imageView
     * @param uri
     */
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {

        // asBitmap decodes only the first frame, so GIF thumbnails stay still.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                .into(imageView);
    }

    /**
     * loadImage
     *
     * @param context
     * @param resizeX
     * @param resizeY
     * @param imageView
     * @param uri
     */
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {

        // fitCenter keeps the whole image within resizeX by resizeY, and HIGH priority puts it
        // ahead of thumbnail loads at normal priority.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
                .into(imageView);
    }

    /**
     * loadGifImage
     *
     * @param context
     * @param resizeX
     * @param resizeY
     * @param imageView
     * @param uri
     */
    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {

        // asGif decodes an animated drawable, so the preview plays.
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions().override(resizeX, resizeY).priority(Priority.HIGH).fitCenter())
                .into(imageView);
    }

    /**
     * support gif
     *
     * @return
     */
    @Override
    public boolean supportAnimatedGif() {
        // Tells the picker that GIFs can be shown animated.
        return true;
    }
}
