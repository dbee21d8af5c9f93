/*
 * Request body for user feedback: category, description, contact, app version, creation time as
 * text, the user id and the ids of attached media.
 */
package com.xp.pledge.params;

import java.util.List;

public class FeedBackParams {
    private String category;
    private String description;
    private String contact;
    private String appVersion;
    private String createdAt;
    /**
     * Holds 0 until setUserid is called.
     */
    private int userid;
    /**
     * Stores the caller's list reference unchanged; it is null when no media were set.
     */
    private List<Integer> mediaIds;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setMediaIds(List<Integer> mediaIds) {
        this.mediaIds = mediaIds;
    }
}
