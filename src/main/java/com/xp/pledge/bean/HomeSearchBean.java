/*
 * Holds a search response: a success flag, an error message and a list of DataBean results, each
 * carrying an id, name, status, dates and several people and code fields. No field is assigned in
 * the class, so missing values read as Java defaults.
 */
package com.xp.pledge.bean;

import java.util.List;

public class HomeSearchBean {
    private boolean success;
    private String error;
    /**
     * May be null when nothing fills it, so code iterating it needs a null check first.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * Plain boolean, so a result that lacks this value reads as false rather than unknown.
         */
        private boolean existMktInfo;
        private String name;
        private String status;
        private String registeredDate;
        private String adminName;
        private String uniformSocialCreditCode;
        private String createdAt;
        private String projectManager;

        public int getId() {
            return id;
        }

        public boolean isExistMktInfo() {
            return existMktInfo;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getRegisteredDate() {
            return registeredDate;
        }

        public String getAdminName() {
            return adminName;
        }

        public String getUniformSocialCreditCode() {
            return uniformSocialCreditCode;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getProjectManager() {
            return projectManager;
        }
    }
}
