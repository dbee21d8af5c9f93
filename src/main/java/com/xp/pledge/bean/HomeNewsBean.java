/*
 * Holds a response made of a success flag and a list of news entries, each entry a DataBean with
 * ids, text fields and two date strings. The class assigns no field itself, so anything left
 * unfilled reads as false, null or 0.
 */
package com.xp.pledge.bean;

import java.util.List;

public class HomeNewsBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int organizationId;
        private String title;
        private String summary;
        private String content;
        private String source;
        private String publishedAt;
        /**
         * publishDate is stored apart from publishedAt above; nothing here derives one from the
         * other.
         */
        private String publishDate;

        public int getId() {
            return id;
        }

        public int getOrganizationId() {
            return organizationId;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getContent() {
            return content;
        }

        public String getSource() {
            return source;
        }

        public String getPublishedAt() {
            return publishedAt;
        }

        public String getPublishDate() {
            return publishDate;
        }
    }
}
