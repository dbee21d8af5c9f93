/*
 * ARouter provider contract with two Context-taking calls for initialising and performing version
 * updates.
 */
package com.huawei.base.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * describe: 版本更新
 */

public interface UpdateService extends IProvider {

    void InitUpdate(Context context);

    void UpdateVersion(Context context);
}
