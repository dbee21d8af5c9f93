package com.lordaren.m3u8Cache;

import com.lordaren.m3u8Cache.bean.M3U8Task;

/**
 * Progress of M3U8Cache tasks, called on the main thread. Every method is optional.
 */
public class OnM3U8CacheListener {

    /** The task is queued behind a running one. */
    public void onCachePending(M3U8Task task) {
    }

    /** The task starts: its playlist is being fetched. */
    public void onCachePrepare(M3U8Task task) {
    }

    /** Progress, speed or size of the task changed. */
    public void onCacheProgress(M3U8Task task) {
    }

    /** Segment curTs of totalTs (1-based) was stored; length is its size in bytes. */
    public void onCacheItem(M3U8Task task, long length, int totalTs, int curTs) {
    }

    public void onCachePause(M3U8Task task) {
    }

    /** Every segment is stored. */
    public void onCacheSuccess(M3U8Task task) {
    }

    public void onCacheror(M3U8Task task, Throwable errorMsg) {
    }
}
