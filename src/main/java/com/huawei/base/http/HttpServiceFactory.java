/*
 * Creates Retrofit service proxies that read JSON bodies with Gson and return RxJava 2
 * Observables, and every proxy shares one OkHttpClient.
 */
package com.huawei.base.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service (Gson bodies, RxJava 2 Observables) for one base URL.
 */
public class HttpServiceFactory {
    /**
     * Every service this factory builds shares this client, and so its connection pool and
     * timeouts: 15 seconds to connect and 20 seconds between reads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    /**
     * Each call builds a new Retrofit instance, and a null baseUrl throws at endsWith.
     */
    public static <S> S createHttpService(Context context, String baseUrl, Class<S> serviceClass) {
        // Retrofit requires the base URL to end with "/".
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
