/*
 * Describes one entry with a title, content in two forms and a list of ImagesBean, each holding
 * one url string; it has no success flag of its own.
 */
package com.xp.pledge.bean;

import java.util.List;

public class UseCasesBean {
    private String title;
    private String content;
    private String contentRmHtml;
    private List<ImagesBean> images;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContentRmHtml() {
        return contentRmHtml;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public static class ImagesBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
