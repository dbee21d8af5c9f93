package com.huawei.weplayer.event;

/**
 * 点击下载
 */
public class DownloadEvent {
}
