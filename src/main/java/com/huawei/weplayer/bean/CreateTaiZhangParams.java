package com.huawei.weplayer.bean;

/**
 * Same JSON as com.xp.pledge.params.CreateTaiZhangParams.
 */
public class CreateTaiZhangParams extends com.xp.pledge.params.CreateTaiZhangParams {
}
