/*
 * Immutable comment record holding a user name, the comment text and a creation time, all set in
 * the constructor.
 */
package com.huawei.weplayer.bean;

public class CommentBean {
    private String user_name;
    private String comment_content;
    /**
     * Stored exactly as given, since no date parsing happens here.
     */
    private String create_time;

    public CommentBean(String user_name, String comment_content, String create_time) {
        this.user_name = user_name;
        this.comment_content = comment_content;
        this.create_time = create_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
