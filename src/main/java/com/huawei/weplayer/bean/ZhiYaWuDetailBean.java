package com.huawei.weplayer.bean;

public class ZhiYaWuDetailBean extends com.xp.pledge.bean.ZhiYaWuDetailBean {
}
