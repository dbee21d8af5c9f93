/*
 * Subclass that adds nothing to com.xp.pledge.bean.Province and makes it available under this
 * package.
 */
package com.huawei.weplayer.activity;

public class Province extends com.xp.pledge.bean.Province {
}
