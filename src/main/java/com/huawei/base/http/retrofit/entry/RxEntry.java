/*
 * Supplies an Observable that callers subscribe to for results.
 */
package com.huawei.base.http.retrofit.entry;

import io.reactivex.Observable;

public interface RxEntry<T> {
	/**
	 * 获取被观察者的实体
	 */
	public abstract Observable<T> getObservable();
}
