package com.huawei.base.http.retrofit;

import com.huawei.base.http.retrofit.response.KitLiveRoomQueryLiveListResponse;
import com.huawei.base.http.retrofit.response.QueryLiveListResponse;
import com.huawei.base.http.retrofit.response.QueryVodListResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 网络请求接口
 */
public interface ApiService {


    /**
     * 点播主页 query video info list
     */
    @GET("/api/short_video/v1.0/app/assets")
    Observable<QueryVodListResponse> queryVodList(
            @Header("Access-Token") String accessToken,
            @Query("limit") int limit,
            @Query("page") int page,
            @Query("sort_type") String sortType
    );

    /**
     * 查询分发播放地址
     */
    @PUT("/api/live/v1.0/app/live_stream")
    Observable<QueryLiveListResponse> querylowCode(
            @Query("room_id") String roomId,
            @Query("codec") String codec,
            @Query("template_type") String template_type
    );


    /**
     * 直播主页 query video info list
     */
    @GET("/api/video_live/v1.0/app/live_streams")
    Observable<QueryLiveListResponse> queryLiveList(
            @Header("Access-Token") String accessToken,
            @Query("limit") int limit,
            @Query("page") int page
    );



    /**
     * 直播主页 query live stream list
     */
    @GET("/api/live/v1.0/app/live_streams")
    Observable<KitLiveRoomQueryLiveListResponse> queryKitLiveList(
            @Query("limit") int limit,
            @Query("page") int page
    );


    /**
     * 查询分发播放地址
     */
    @PUT("/api/live/v1.0/app/live_stream")
    Observable<KitLiveRoomQueryLiveListResponse> queryKitlowCode(
            @Query("room_id") String roomId,
            @Query("codec") String codec,
            @Query("template_type") String template_type
    );

    /**
     * 查询用户的创作视频列表。
     */
    @GET("/api/query/v1.0/video")
    Observable<QueryVodListResponse> queryPublishList(@Header("query_user_id") String queryUserId,
                                                      @Header("X-Security-Token") String userToken,
                                                      @Query("limit") int limit,
                                                      @Query("page") int page
    );

    /**
     * 查询用户的点赞列表。
     */
    @GET("/api/query/v1.0/like/mylike")
    Observable<QueryVodListResponse> queryLikeList(@Header("user_id") String userId,
                                                   @Header("X-Security-Token") String userToken,
                                                   @Query("limit") int limit,
                                                   @Query("page") int page
    );


}
