/*
 * Wraps a list of MuChangBean records together with a success flag and an error value, all null or
 * false until set.
 */
package com.xp.pledge.bean;

import java.util.List;

public class GetMuChangListBean {
    private List<MuChangBean> data;
    /**
     * Typed Object, so any error shape fits here, and callers must check its runtime type before
     * using it.
     */
    private Object error;
    private boolean success;

    public List<MuChangBean> getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<MuChangBean> data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
