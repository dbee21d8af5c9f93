/*
 * Static holder for playback metrics, shared by every screen in the process; the metric strings
 * start empty, so the getters never return null.
 */
package com.huawei.weplayer.DataReporting;

/**
 * 播放指标，日志页读取。分辨率由播放器在视频尺寸变化时写入；
 * 帧率和下载速度当前播放器取不到，保持为空。
 */
public class PlayDate {
    private static boolean manualDownload;
    private static String fps = "";
    private static String spd = "";
    private static String res = "";

    public static void setManualDownload(boolean manual) {
        manualDownload = manual;
    }

    public static String getFps() {
        return fps;
    }

    public static String getSpd() {
        return spd;
    }

    public static String getRes() {
        return res;
    }

    /**
     * Any string, null included, replaces the stored resolution for all readers.
     */
    public static void setRes(String value) {
        res = value;
    }
}
