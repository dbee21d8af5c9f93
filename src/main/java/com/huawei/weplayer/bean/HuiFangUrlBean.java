package com.huawei.weplayer.bean;

public class HuiFangUrlBean extends com.xp.pledge.bean.HuiFangUrlBean {
}
