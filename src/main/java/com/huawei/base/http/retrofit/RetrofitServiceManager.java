/*
 * Holds one ApiService built by HttpServiceFactory from the configured base URL; init(Context)
 * must run before getApi, which returns null until then.
 */
package com.huawei.base.http.retrofit;

import android.content.Context;

import com.huawei.base.http.HttpServiceFactory;
import com.huawei.base.util.ApiUrlManger.ApiUrlInterface;

/**
 * 配置retrofit
 */
public class RetrofitServiceManager {
    private ApiService api;


    /**
     * The holder class defers creating the instance until get first runs.
     */
    private static class Singleton {
        private static final RetrofitServiceManager INSTANCE = new RetrofitServiceManager();
    }

    public static RetrofitServiceManager get() {
        return Singleton.INSTANCE;
    }

    private RetrofitServiceManager() {

    }

    public void init(Context context) {
        api = HttpServiceFactory.createHttpService(context, ApiUrlInterface.baseUrl, ApiService.class);
    }

    public ApiService getApi() {
        return api;
    }
}
