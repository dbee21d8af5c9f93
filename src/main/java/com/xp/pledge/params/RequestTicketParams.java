/*
 * Request body for raising a ticket: a type string, the target's id, which is 0 if unset, and a
 * description.
 */
package com.xp.pledge.params;

public class RequestTicketParams {
    private String type;
    private int targetId;
    private String desc;

    public void setType(String type) {
        this.type = type;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
