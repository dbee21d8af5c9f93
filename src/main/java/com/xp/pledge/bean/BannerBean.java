/*
 * Response holder for banners: a success flag and a list of entries, each with a title, content
 * text and image URL string, read through getters only.
 */
package com.xp.pledge.bean;

import java.util.List;

public class BannerBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String title;
        private String imgUrl;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
