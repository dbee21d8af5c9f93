/*
 * Response shape for a camera list: a success flag, an error text and the cameras, exposed through
 * getters only with no setters.
 */
package com.xp.pledge.bean;

import java.util.List;

public class VideoListBean {
    private boolean success;
    private String error;
    private List<CameraBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public List<CameraBean> getData() {
        return data;
    }
}
