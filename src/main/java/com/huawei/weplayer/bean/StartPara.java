/*
 * Gson object for the StartPara JSON node that DownloadRootBean nests, pairing a download URL
 * string with a nested PostInfo and UserInfo under the keys DownloadUrl, PostInfo and UserInfo.
 * Each field is read and replaced through plain getters and setters.
 */
package com.huawei.weplayer.bean;

import com.google.gson.annotations.SerializedName;

public class StartPara {

    @SerializedName("DownloadUrl")
    private String downloadUrl;
    @SerializedName("PostInfo")
    private PostInfo mPostInfo;
    @SerializedName("UserInfo")
    private UserInfo userInfo;

    public PostInfo getPostInfo() {
        return mPostInfo;
    }

    public void setPostInfo(PostInfo postInfo) {
        mPostInfo = postInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
