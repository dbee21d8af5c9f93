/*
 * Wraps a success flag and a list of UserBean records; setData lets the list be replaced after
 * filling.
 */
package com.xp.pledge.bean;

import java.util.List;

public class OrgUserListBean {
    private boolean success;
    private List<UserBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<UserBean> getData() {
        return data;
    }

    public void setData(List<UserBean> data) {
        this.data = data;
    }
}
