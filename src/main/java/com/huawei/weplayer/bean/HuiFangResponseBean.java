package com.huawei.weplayer.bean;

public class HuiFangResponseBean extends com.xp.pledge.bean.HuiFangResponseBean {
}
