/*
 * Wraps a success flag and a single OrgBean as its payload.
 */
package com.xp.pledge.bean;

public class MyOrgInfoBean {
    private boolean success;
    private OrgBean data;

    public boolean isSuccess() {
        return success;
    }

    public OrgBean getData() {
        return data;
    }
}
