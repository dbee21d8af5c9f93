package com.huawei.weplayer.bean;

public class CreateTaiZhangParams extends com.xp.pledge.params.CreateTaiZhangParams {
}
