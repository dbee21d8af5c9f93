/*
 * Holds a success flag and a list of DataBean entries, each with an id, title, content, date,
 * publishing organization name and a comment count.
 */
package com.xp.pledge.bean;

import java.util.List;

public class HuDongBean {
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
        private String title;
        private String content;
        private String date;
        private String publishOrgName;
        /**
         * A count as delivered, not computed from any list here; it reads 0 when unset, the same
         * as a real zero.
         */
        private int commentSize;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getPublishOrgName() {
            return publishOrgName;
        }

        public int getCommentSize() {
            return commentSize;
        }
    }
}
