/*
 * Value for one comment row (user name, avatar drawable resource id and comment text), set once in
 * the constructor and read by CommentAdapter through getters.
 */
package com.huawei.weplayer.comment;

public class CommentItem {
    private String username;
    private int imageId;
    private String contentComment;

    public CommentItem(String userName, int imageId, String contentComment) {
        this.username = userName;
        this.imageId = imageId;
        this.contentComment = contentComment;
    }

    public String getuserName() {
        return username;
    }

    public int getImageId() {
        return imageId;
    }

    public String getContentComment() {
        return contentComment;
    }

}
