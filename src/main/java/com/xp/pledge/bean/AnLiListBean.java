/*
 * Response holder pairing a success flag and error text with a list of UseCasesBean entries, all
 * exposed through getters only.
 */
package com.xp.pledge.bean;

import java.util.List;

public class AnLiListBean {
    private boolean success;
    private String error;
    private List<UseCasesBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public List<UseCasesBean> getData() {
        return data;
    }
}
