package com.huawei.weplayer.bean;

/**
 * Same JSON as com.xp.pledge.bean.HuiFangUrlBean.
 */
public class HuiFangUrlBean extends com.xp.pledge.bean.HuiFangUrlBean {
}
