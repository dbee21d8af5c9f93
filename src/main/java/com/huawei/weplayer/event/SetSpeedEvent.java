/*
 * Event that carries one playback speed value, set at construction and read through getSpeed.
 */
package com.huawei.weplayer.event;

/**
 * 设置倍速
 */
public class SetSpeedEvent {
    private float speed;

    public SetSpeedEvent(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }
}
