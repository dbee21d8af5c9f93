/*
 * Response shape for a collateral list: a success flag and the items, readable only through
 * getters.
 */
package com.xp.pledge.bean;

import java.util.List;

public class ZhiYaWuListBean {
    private boolean success;
    private List<ZhiYaWuBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<ZhiYaWuBean> getData() {
        return data;
    }
}
