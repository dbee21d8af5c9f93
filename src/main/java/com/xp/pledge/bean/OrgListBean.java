/*
 * Wraps a success flag and a list of OrgBean records, null unless filled.
 */
package com.xp.pledge.bean;

import java.util.List;

public class OrgListBean {
    private boolean success;
    private List<OrgBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<OrgBean> getData() {
        return data;
    }
}
