/*
 * Holds how one GaoJing entry is handled: a type, a reason, a handling comment, a delete reason
 * and a target farm and farm slot. The fields are independent, and nothing here ties which of them
 * must be filled to the value of type.
 */
package com.xp.pledge.params;

public class HandleGaoJingParams {

    /**
     * deleteReason : string
     * handleComment : 111
     * reason : 其他
     * targetFarmId : 0
     * targetFarmSlotId : 0
     * type : 标记
     */

    private String deleteReason;
    private String handleComment;
    private String reason;
    /**
     * Target ids are primitive ints, so leaving them unset reads as 0 rather than null.
     */
    private int targetFarmId;
    private int targetFarmSlotId;
    /**
     * type and reason are free text; the sample values above are examples, not a checked list.
     */
    private String type;

    public String getDeleteReason() {
        return deleteReason;
    }

    public String getHandleComment() {
        return handleComment;
    }

    public String getReason() {
        return reason;
    }

    public int getTargetFarmId() {
        return targetFarmId;
    }

    public int getTargetFarmSlotId() {
        return targetFarmSlotId;
    }

    public String getType() {
        return type;
    }

    public void setDeleteReason(String deleteReason) {
        this.deleteReason = deleteReason;
    }

    public void setHandleComment(String handleComment) {
        this.handleComment = handleComment;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTargetFarmId(int targetFarmId) {
        this.targetFarmId = targetFarmId;
    }

    public void setTargetFarmSlotId(int targetFarmSlotId) {
        this.targetFarmSlotId = targetFarmSlotId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
