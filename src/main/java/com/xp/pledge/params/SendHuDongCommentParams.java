/*
 * Request body for a comment in a communication thread: the thread id, the parent comment id,
 * which is 0 if unset, and the text.
 */
package com.xp.pledge.params;

public class SendHuDongCommentParams {
    private int communicationId;
    private int parentId;
    private String content;

    public void setCommunicationId(int communicationId) {
        this.communicationId = communicationId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
