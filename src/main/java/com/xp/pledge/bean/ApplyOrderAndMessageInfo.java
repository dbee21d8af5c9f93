/*
 * Holds one response: a success flag, an error string and a DataBean with four verification-status
 * Strings and two int counters, all read and written through plain get/set pairs.
 */
package com.xp.pledge.bean;

/**
 * Unlike the ALLTypeBean classes, neither this class nor DataBean implements Serializable, so Java
 * serialization of an instance throws NotSerializableException.
 */
public class ApplyOrderAndMessageInfo {


    /**
     * Null until setData is called, so callers must check it before reading any status or count.
     */
    private DataBean data;
    private String error;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public static class DataBean {

        /**
         * Status fields are free-form Strings with no allowed values checked here, so calling code
         * must compare exact text, case included.
         */
        private String accountVerifyStatus;
        private String dependOnVerifyStatus;
        private String parentOrgVerifyStatus;
        /**
         * notifyCount and ticketCount are ints that read 0 when never set, so an unset count and a
         * real zero look the same.
         */
        private int notifyCount;
        private String permissionTransferVerifyStatus;
        private int ticketCount;

        public String getAccountVerifyStatus() {
            return accountVerifyStatus;
        }

        public void setAccountVerifyStatus(String accountVerifyStatus) {
            this.accountVerifyStatus = accountVerifyStatus;
        }

        public String getParentOrgVerifyStatus() {
            return parentOrgVerifyStatus;
        }

        public void setParentOrgVerifyStatus(String parentOrgVerifyStatus) {
            this.parentOrgVerifyStatus = parentOrgVerifyStatus;
        }

        public String getDependOnVerifyStatus() {
            return dependOnVerifyStatus;
        }

        public void setDependOnVerifyStatus(String dependOnVerifyStatus) {
            this.dependOnVerifyStatus = dependOnVerifyStatus;
        }

        public int getTicketCount() {
            return ticketCount;
        }

        public void setTicketCount(int ticketCount) {
            this.ticketCount = ticketCount;
        }

        public int getNotifyCount() {
            return notifyCount;
        }

        public void setNotifyCount(int notifyCount) {
            this.notifyCount = notifyCount;
        }

        public String getPermissionTransferVerifyStatus() {
            return permissionTransferVerifyStatus;
        }

        public void setPermissionTransferVerifyStatus(String permissionTransferVerifyStatus) {
            this.permissionTransferVerifyStatus = permissionTransferVerifyStatus;
        }
    }
}
