/*
 * Declares Retrofit endpoints for the video gateway, each returning an RxJava Observable. The
 * camera stream call sends the token and timestamp as headers and puts both ids in the URL path;
 * the list calls page with limit and page query parameters.
 */
package com.huawei.base.http.retrofit;

import com.huawei.base.http.retrofit.response.KitQueryLiveListResponse;
import com.huawei.base.http.retrofit.response.KitQueryPlayListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 网络请求接口
 */
public interface VideoApiService {

    /**
     * 获取摄像头直播流
     */
    @GET("/common/project/{projectId}/camera/{cameraId}/liveStream")
    Observable<KitQueryLiveListResponse> queryZhiYaWuCameraList(
            @Header("X-AUTH-TOKEN") String token,
            @Header("X-AUTH-TIMESTAMP") String time,
            @Path("projectId") int projectId,
            @Path("cameraId") int cameraId
    );

    /**
     * 查询直播服务列表
     */
    @GET("/api/live/v1.0/app/test_live_streams")
    Observable<KitQueryLiveListResponse> queryLiveList(
            @Query("limit") int limit,
            @Query("page") int page
    );


    /**
     * Same paging as queryLiveList, but against the asset list path and parsed as
     * KitQueryPlayListResponse.
     */
    @GET("/api/vod/v1.0/app/test_assets")
    Observable<KitQueryPlayListResponse> queryPlayList(
            @Query("limit") int limit,
            @Query("page") int page
    );




}
