/*
 * An ImageView subclass that only adds the two standard constructors, so it behaves as a plain
 * ImageView.
 */
package com.huawei.weplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 拖动进度时显示雪碧图中某一帧的预览图，由PreviewSpriteUtil设置图片
 */
public class SpriteImageView extends ImageView {

    public SpriteImageView(Context context) {
        super(context);
    }

    public SpriteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
