/*
 * Wraps a single alert record of type GetGaoJingBean.Data.AlertLists with a success flag and an
 * Object error; data stays null until set, and success defaults to false.
 */
package com.xp.pledge.bean;

public class GetGaoJingDetailsBean {

    private GetGaoJingBean.Data.AlertLists data;
    private Object error;
    private boolean success;

    public GetGaoJingBean.Data.AlertLists getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(GetGaoJingBean.Data.AlertLists data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
