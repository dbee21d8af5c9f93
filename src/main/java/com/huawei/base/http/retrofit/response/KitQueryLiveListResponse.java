/*
 * Gson target for a live-list query: a list of streams, each with a play URL, a title and a cover
 * URL.
 */
package com.huawei.base.http.retrofit.response;

import java.util.List;

public class KitQueryLiveListResponse {
    /**
     * Stays null when the JSON has no "liveStreamInfos" key, so callers must check it before
     * iterating.
     */
    private List<LiveStreamInfo> liveStreamInfos;

    public List<LiveStreamInfo> getLiveStreamInfos() {
        return liveStreamInfos;
    }

    public static class LiveStreamInfo {
        private String playUrl;
        private String title;
        private String coverUrl;

        public String getPlayUrl() {
            return playUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
