/*
 * Caches the default display's pixel and density-independent sizes in static fields and scales the
 * stored pixel height on request. getAndroiodScreenProperty must run before getHeight_xp; until
 * then height_xp is 0 and every scaled height is 0. The fields are shared process-wide, so the
 * most recent call's metrics win.
 */
package com.huawei.base.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lordaren.mvvmbase.utils.KLog;

/**
 * describe: 屏幕分辨率获取
 * Android 屏幕大小可以统一以dp单位进行设计UI，工具指定画布时统一以dp单位设置，方便和android设备适配。
 * 比如手机尺寸可以是320dp×480dp，平板尺寸可以是960dp×720dp。
 * 320dp只是举个例子，实际上会用360dp或者384dp甚至更小的尺寸来定义工具画布的宽度。
 */

public class SereenPropertyUtil {

    static int width_xp;//水平方向的像素点
    static int height_xp;//垂直方向的像素点
    static int width_dp;//水平方向
    static int height_dp;//垂直方向


    @SuppressWarnings("unused")
    public static void getAndroiodScreenProperty(Context context) {

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels; // 屏幕宽（像素，如：480px）

        int height = dm.heightPixels; // 屏幕高（像素，如：800px）

        float density = dm.density; // 屏幕密度（0.75 / 1.0 / 1.5）

        int densityDpi = dm.densityDpi; // 屏幕密度dpi（120 / 160 / 240）

        width_xp = width;
        height_xp = height;
        // dp is pixels divided by density, truncated: 1080 px at density 3.0 gives 360 dp.
        width_dp = (int) (width / density);//水平方向
        height_dp = (int) (height / density);//垂直方向

        KLog.e("width_xp: " + width_xp
                + " height_xp: " + height_xp
                + " width_dp: " + width_dp
                + " height_dp: " + height_dp
                + " densityDpi: " + densityDpi
        );
    }

    /**
     * Multiplies the stored pixel height by a fraction and rounds to the nearest integer: 0.3 of
     * 1920 px gives 576.
     */
    public static int getHeight_xp(float chat) {

        KLog.e("getHeight_xp: " + Math.round(chat * height_xp));
        return Math.round(chat * height_xp);
    }
}
