/*
 * Holds a list of sent notices, each DataBean giving title, content, send time, sender name and a
 * list of ReceiptUsersBean recipients with name and job position. Unlike most responses here it
 * has no success flag or error field.
 */
package com.xp.pledge.bean;

import java.util.List;

public class NoticeListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String sentAt;
        private String senderUserName;
        /**
         * Null when unfilled, so counting recipients needs a null check first.
         */
        private List<ReceiptUsersBean> receiptUsers;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSentAt() {
            return sentAt;
        }

        public String getSenderUserName() {
            return senderUserName;
        }

        public List<ReceiptUsersBean> getReceiptUsers() {
            return receiptUsers;
        }

        public static class ReceiptUsersBean {
            private String fullName;
            private String jobPosition;

            public String getFullName() {
                return fullName;
            }

            public String getJobPosition() {
                return jobPosition;
            }
        }
    }
}
