package com.xp.pledge.bean;

public class HuiFangBean extends com.huawei.weplayer.bean.HuiFangBean {
}
