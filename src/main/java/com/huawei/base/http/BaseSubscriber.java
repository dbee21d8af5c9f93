package com.huawei.base.http;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the Retrofit calls: subclasses only handle the result in onDoNext; a failed request
 * is logged and shown as a toast.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {
    private static final String TAG = "BaseSubscriber";
    private final Context context;

    public BaseSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onDoNext(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        if (context != null) {
            Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onDoNext(T t);
}
