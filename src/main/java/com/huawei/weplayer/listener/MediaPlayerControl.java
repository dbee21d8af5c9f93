/*
 * Lists the calls a controller makes on its player: playback, seeking, progress, full screen,
 * retry and overlay toggles.
 */
package com.huawei.weplayer.listener;

/**
 * 控制器操作播放器的接口
 */
public interface MediaPlayerControl {

    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    /**
     * seekTo takes an int while the position getters return long, so callers narrow with a cast.
     */
    void seekTo(int pos);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    String getTitle();

    /**
     * 从当前位置重新播放
     */
    void retry();

    void setDanmuku(boolean show);

    void setSubtitle(boolean show);

    void setLock(boolean isLocked);
}
