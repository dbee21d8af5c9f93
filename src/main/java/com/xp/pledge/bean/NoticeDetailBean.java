/*
 * Wraps a success flag and a single notice of NoticeBean's DataBean type.
 */
package com.xp.pledge.bean;

public class NoticeDetailBean {
    private boolean success;
    private NoticeBean.DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public NoticeBean.DataBean getData() {
        return data;
    }
}
