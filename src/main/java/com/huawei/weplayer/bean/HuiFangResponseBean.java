package com.huawei.weplayer.bean;

/**
 * Same JSON as com.xp.pledge.bean.HuiFangResponseBean.
 */
public class HuiFangResponseBean extends com.xp.pledge.bean.HuiFangResponseBean {
}
