package com.huawei.weplayer.bean;

/**
 * Same JSON as com.xp.pledge.bean.LiveUrlBean.
 */
public class LiveUrlBean extends com.xp.pledge.bean.LiveUrlBean {
}
