package com.huawei.weplayer.bean;

/**
 * Same JSON as com.xp.pledge.bean.ZhiYaWuDetailBean.
 */
public class ZhiYaWuDetailBean extends com.xp.pledge.bean.ZhiYaWuDetailBean {
}
