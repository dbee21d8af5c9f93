/*
 * Playback entry with a key and a start time, plus a mutable playing flag that is false by
 * default.
 */
package com.huawei.weplayer.bean;

public class HuiFangBean {
    private String key;
    private String startTime;
    private boolean playing;

    public String getKey() {
        return key;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
