/*
 * Wraps a success flag, an error message and a list of this package's HuiFangBean entries, null
 * unless filled.
 */
package com.xp.pledge.bean;

import java.util.List;

public class HuiFangResponseBean {
    private boolean success;
    private String error;
    private List<HuiFangBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public List<HuiFangBean> getData() {
        return data;
    }
}
