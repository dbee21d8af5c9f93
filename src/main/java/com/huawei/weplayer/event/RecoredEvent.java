package com.huawei.weplayer.event;

/**
 * 点击录制
 */
public class RecoredEvent {
}
