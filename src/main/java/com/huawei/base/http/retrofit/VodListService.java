/*
 * Call-based form of ApiService.queryVodList with the same path, header and query parameters,
 * where the caller executes or enqueues the request itself.
 */
package com.huawei.base.http.retrofit;

import com.huawei.base.http.retrofit.response.QueryVodListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface VodListService {

    @GET("/api/short_video/v1.0/app/assets")
    Call<QueryVodListResponse> queryVodList(@Header("Access-Token") String accessToken, @Query("limit") int limit, @Query("page") int page, @Query("sort_type") String sortType);

}
