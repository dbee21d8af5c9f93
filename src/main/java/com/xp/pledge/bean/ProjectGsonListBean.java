/*
 * Wraps a success flag and a DataBean that combines the project list, an overall unhandled alert
 * count and a ProjectStatBean of per-status counts. The overall count and the per-project counts
 * in ProjectBean are separate fields; nothing here adds one up from the others.
 */
package com.xp.pledge.bean;

import java.util.List;

public class ProjectGsonListBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int countAllUnhandledAlerts;
        private List<ProjectBean> projectList;
        /**
         * Null when unfilled, so reading a count needs a check on this object first.
         */
        private ProjectStatBean projectStat;

        public int getCountAllUnhandledAlerts() {
            return countAllUnhandledAlerts;
        }

        public List<ProjectBean> getProjectList() {
            return projectList;
        }

        public ProjectStatBean getProjectStat() {
            return projectStat;
        }

        /**
         * Each count, including total, is stored as delivered; with 3 normal and 2 done, getTotal
         * still returns the total field, not 5.
         */
        public static class ProjectStatBean {
            private int numberOfNormal;
            private int numberOfExtended;
            private int numberOfOverdue;
            private int numberOfDone;
            private int numberOfOthers;
            private int total;

            public int getNumberOfNormal() {
                return numberOfNormal;
            }

            public int getNumberOfExtended() {
                return numberOfExtended;
            }

            public int getNumberOfOverdue() {
                return numberOfOverdue;
            }

            public int getNumberOfDone() {
                return numberOfDone;
            }

            public int getNumberOfOthers() {
                return numberOfOthers;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
