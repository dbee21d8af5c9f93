/*
 * Request body for a news comment: the news id, the parent comment id, which stays 0 if unset, and
 * the text.
 */
package com.xp.pledge.params;

public class SendNewsCommentParams {
    private int newsId;
    private int parentId;
    private String content;

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
