/*
 * Wraps a success flag and a list of FileInfoBean entries, null unless filled.
 */
package com.xp.pledge.bean;

import java.util.List;

public class TaiZHangPicListBean {
    private boolean success;
    private List<FileInfoBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<FileInfoBean> getData() {
        return data;
    }
}
