/*
 * Wraps a success flag, an error message and a list of DataBean entries, each tying a project id
 * and name to a latest date and two values.
 */
package com.xp.pledge.bean;

import java.util.List;

public class TodayTaiZhangBean {
    private boolean success;
    private String error;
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
        /**
         * Plain int, so a missing project id reads as 0.
         */
        private int projectId;
        private String projectName;
        private String latestDate;
        /**
         * Both values are strings as delivered; comparing them needs parsing.
         */
        private String totalValue;
        private String minValue;

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getLatestDate() {
            return latestDate;
        }

        public String getTotalValue() {
            return totalValue;
        }

        public String getMinValue() {
            return minValue;
        }
    }
}
