/*
 * Carries only a success flag and an error message, with no payload.
 */
package com.xp.pledge.bean;

public class GsonModel {
    private boolean success;
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
