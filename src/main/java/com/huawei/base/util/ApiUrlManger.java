package com.huawei.base.util;

public class ApiUrlManger {

    public interface ApiUrlInterface {
        /**
         * Host of the video demo's API; paths are appended to it.
         */
        String baseUrl = "https://www.video-gateway.example";
    }
}
