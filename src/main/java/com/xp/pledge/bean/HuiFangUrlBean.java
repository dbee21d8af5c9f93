/*
 * Wraps a success flag, an error message and a single string payload in data, with no nested type.
 */
package com.xp.pledge.bean;

public class HuiFangUrlBean {
    private boolean success;
    private String error;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public String getData() {
        return data;
    }
}
