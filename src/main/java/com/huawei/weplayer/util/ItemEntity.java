/*
 * Holds one history entry's play URL, type and title. The shown class has setters only, so the
 * values are written here but never read back.
 */
package com.huawei.weplayer.util;

/**
 * 播放历史条目
 */
public class ItemEntity {
    private String playUrl;
    private String type;
    private String title;

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
