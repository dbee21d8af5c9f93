/*
 * Request body for a project notice: a title, the content and the ids of the users who receive it;
 * the list is stored as passed.
 */
package com.xp.pledge.params;

import java.util.List;

public class SendProjectNoticeParams {
    private String title;
    private String content;
    private List<Integer> receiverUserIds;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReceiverUserIds(List<Integer> receiverUserIds) {
        this.receiverUserIds = receiverUserIds;
    }
}
