/*
 * Wraps a success flag, an error message and a DataBean that holds two address strings.
 */
package com.xp.pledge.bean;

public class LiveUrlBean {
    private boolean success;
    private String error;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The two addresses are kept as separate fields; neither is derived from the other, and either
     * may be null.
     */
    public static class DataBean {
        private String pullFlowAddress;
        private String hlsPullFlowAddress;

        public String getPullFlowAddress() {
            return pullFlowAddress;
        }

        public String getHlsPullFlowAddress() {
            return hlsPullFlowAddress;
        }
    }
}
