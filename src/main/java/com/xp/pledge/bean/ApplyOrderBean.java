/*
 * Response holder for a list of requests: a success flag and DataBean rows, each with an id, an
 * open flag, requester and approver names and telephones, status, type and update time.
 */
package com.xp.pledge.bean;

import java.util.List;

public class ApplyOrderBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Fields are read-only; id defaults to 0 and open to false when never set, so a 0 id cannot be
     * told apart from a missing one.
     */
    public static class DataBean {
        private int id;
        private boolean open;
        private String requestUserTelephone;
        private String requestUserRole;
        private String requestUserName;
        private String status;
        private String type;
        private String approverUserTelephone;
        private String approverUserName;
        private String updatedAt;

        public int getId() {
            return id;
        }

        public boolean isOpen() {
            return open;
        }

        public String getRequestUserTelephone() {
            return requestUserTelephone;
        }

        public String getRequestUserRole() {
            return requestUserRole;
        }

        public String getRequestUserName() {
            return requestUserName;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getApproverUserTelephone() {
            return approverUserTelephone;
        }

        public String getApproverUserName() {
            return approverUserName;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }
    }
}
