/*
 * Gives every RxEntry subclass the shared RetrofitServiceManager singleton.
 */
package com.huawei.base.http.retrofit;

import com.huawei.base.http.retrofit.entry.RxEntry;

public abstract class BaseEntry<T> implements RxEntry<T> {
	protected RetrofitServiceManager api = RetrofitServiceManager.get();
}
