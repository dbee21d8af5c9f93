/*
 * Gson object with fields mapped to the JSON keys "1" and "2"; the constructor fills only the
 * first, and the second has no accessors, so it stays null unless Gson fills it.
 */
package com.huawei.weplayer.bean;

import com.google.gson.annotations.SerializedName;

public class PostInfo {

    @SerializedName("1")
    private String cover1;
    @SerializedName("2")
    private String cover2;

    public PostInfo(String downloadid) {
        cover1 = downloadid;
    }

    public String getCover1() {
        return cover1;
    }

    public void setCover1(String cover1) {
        this.cover1 = cover1;
    }
}
