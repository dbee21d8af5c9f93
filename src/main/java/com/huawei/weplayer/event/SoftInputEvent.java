package com.huawei.weplayer.event;

/**
 * 隐藏输入法
 */
public class SoftInputEvent {
}
