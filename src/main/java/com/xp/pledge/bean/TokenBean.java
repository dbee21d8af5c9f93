/*
 * Wraps a success flag, an error message and a DataBean holding a token string and the user's full
 * name.
 */
package com.xp.pledge.bean;

public class TokenBean {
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

    public static class DataBean {
        /**
         * Reached through getData, which is null when the payload is unfilled.
         */
        private String token;
        private String userFullName;

        public String getToken() {
            return token;
        }

        public String getUserFullName() {
            return userFullName;
        }
    }
}
