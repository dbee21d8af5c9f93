/*
 * Wraps a success flag and a list of TaiZhangBean entries, null unless filled.
 */
package com.xp.pledge.bean;

import java.util.List;

public class TaiZhangListBean {
    private boolean success;
    private List<TaiZhangBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<TaiZhangBean> getData() {
        return data;
    }
}
