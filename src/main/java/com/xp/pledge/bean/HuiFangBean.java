package com.xp.pledge.bean;

/**
 * Same fields as the player's HuiFangBean, so both HuiFangResponseBean classes fill lists of both types.
 */
public class HuiFangBean extends com.huawei.weplayer.bean.HuiFangBean {
}
