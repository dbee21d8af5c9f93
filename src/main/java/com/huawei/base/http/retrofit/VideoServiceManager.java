/*
 * Singleton that builds VideoApiService with its own fixed gateway base URL, separate from
 * RetrofitServiceManager's; init(Context) must run before getApiService, which returns null until
 * then.
 */
package com.huawei.base.http.retrofit;

import android.content.Context;

import com.huawei.base.http.HttpServiceFactory;

/**
 * 配置retrofit
 */
public class VideoServiceManager {
    private VideoApiService apiService;


    /**
     * The holder defers creation until get first runs.
     */
    private static class SingletonManager {
        static final VideoServiceManager INSTANCE = new VideoServiceManager();
    }

    public static VideoServiceManager get() {
        return SingletonManager.INSTANCE;
    }

    public void init(Context context) {
        apiService = HttpServiceFactory.createHttpService(context, "https://www.video-gateway.example/gw/collateral", VideoApiService.class);
    }

    public VideoApiService getApiService() {
        return apiService;
    }
}
