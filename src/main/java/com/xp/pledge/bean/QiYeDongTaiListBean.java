/*
 * Holds a success flag and a list of DataBean entries with title, source, publish time and two
 * forms of the content text.
 */
package com.xp.pledge.bean;

import java.util.List;

public class QiYeDongTaiListBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        /**
         * Stored next to content as its own field; nothing here strips markup, so the two can
         * differ.
         */
        private String contentRmHtml;
        private String source;
        private String publishedAt;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getContentRmHtml() {
            return contentRmHtml;
        }

        public String getSource() {
            return source;
        }

        public String getPublishedAt() {
            return publishedAt;
        }
    }
}
