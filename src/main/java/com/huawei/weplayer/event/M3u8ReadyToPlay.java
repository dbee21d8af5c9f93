package com.huawei.weplayer.event;

/**
 * m3u8第一个分片已缓存，可以播放
 */
public class M3u8ReadyToPlay {
}
