package com.huawei.weplayer.bean;

public class LiveUrlBean extends com.xp.pledge.bean.LiveUrlBean {
}
