package com.huawei.base.http.retrofit.response;

/**
 * Response of an ApiService call; no field of it is read by the app.
 */
public class QueryVodListResponse {
}
