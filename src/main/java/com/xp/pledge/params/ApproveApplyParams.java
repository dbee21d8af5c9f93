/*
 * Request body for deciding on a ticket: an approve flag, the ticket id and a comment; left unset,
 * ticketId is 0 and toApprove is false.
 */
package com.xp.pledge.params;

public class ApproveApplyParams {
    private boolean toApprove;
    private int ticketId;
    private String comment;

    public void setToApprove(boolean toApprove) {
        this.toApprove = toApprove;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
