/*
 * Event that carries one count, set at construction and read through getCount.
 */
package com.huawei.weplayer.event;

/**
 * 缓存列表个数变化
 */
public class DownloadCacheEvent {
    private int count;

    public DownloadCacheEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
