/*
 * Wraps a success flag, an error message and a list reusing HuDongDetailBean's comment type, so
 * its replies nest the same way.
 */
package com.xp.pledge.bean;

import java.util.List;

public class NewsCommentBean {
    private boolean success;
    private String error;
    private List<HuDongDetailBean.DataBean.CommentListBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public List<HuDongDetailBean.DataBean.CommentListBean> getData() {
        return data;
    }
}
