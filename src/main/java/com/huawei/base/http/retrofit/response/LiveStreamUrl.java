/*
 * Gson target that holds one stream URL, read through getUrl.
 */
package com.huawei.base.http.retrofit.response;

public class LiveStreamUrl {
    private String url;

    public String getUrl() {
        return url;
    }
}
