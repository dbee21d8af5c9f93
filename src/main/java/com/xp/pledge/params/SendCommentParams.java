/*
 * Request body for a comment on a daily log: the log id, the parent comment id, the text, a date
 * and the author's organisation id and name.
 */
package com.xp.pledge.params;

public class SendCommentParams {
    private int dailyLogId;
    /**
     * An int, so a comment with no parent set carries 0 here.
     */
    private int parentCommentId;
    private String comment;
    private String date;
    private int authorOrgId;
    private String authorOrgName;

    public void setDailyLogId(int dailyLogId) {
        this.dailyLogId = dailyLogId;
    }

    public void setParentCommentId(int parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAuthorOrgId(int authorOrgId) {
        this.authorOrgId = authorOrgId;
    }

    public void setAuthorOrgName(String authorOrgName) {
        this.authorOrgName = authorOrgName;
    }
}
