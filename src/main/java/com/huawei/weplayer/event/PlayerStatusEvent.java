/*
 * Event that carries one player status string, given at construction and read through getStatus.
 */
package com.huawei.weplayer.event;

/**
 * 播放器状态，用于日志列表
 */
public class PlayerStatusEvent {
    private String status;

    public PlayerStatusEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
