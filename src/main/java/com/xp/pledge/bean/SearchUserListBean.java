/*
 * Wraps a success flag and a list of UserBean search results, null unless filled.
 */
package com.xp.pledge.bean;

import java.util.List;

public class SearchUserListBean {
    private boolean success;
    private List<UserBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<UserBean> getData() {
        return data;
    }
}
