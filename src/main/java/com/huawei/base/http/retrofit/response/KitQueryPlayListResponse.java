/*
 * Gson target for a play-list query: a list of video assets, each with a video URL, a title, a
 * duration and a cover URL.
 */
package com.huawei.base.http.retrofit.response;

import java.util.List;

public class KitQueryPlayListResponse {
    private List<AssetInfo> assetInfos;

    public List<AssetInfo> getAssetInfos() {
        return assetInfos;
    }

    public static class AssetInfo {
        private String videoUrl;
        private String title;
        /**
         * Kept as the string the JSON sends, since no unit or format is parsed here.
         */
        private String videoDuration;
        private String coverUrl;

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoDuration() {
            return videoDuration;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
