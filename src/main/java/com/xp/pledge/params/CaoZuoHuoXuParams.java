/*
 * Holds one batch request over several CaoZuoHuoXu records. It carries a list of integer animal
 * ids, a project id, a target farm and farm slot, and text fields for the transfer type, transfer
 * comment and delete reason. The accessors only move references and values in and out, and nothing
 * here decides which fields a given transfer type needs.
 */
package com.xp.pledge.params;

import java.util.List;

public class CaoZuoHuoXuParams {

    /**
     * animalIds : [104991,104992]
     * deleteReason : string
     * projectId : 0
     * targetFarmId : 0
     * targetFarmSlotId : 0
     * transferComment : string
     * transferType : string
     */

    private String deleteReason;
    private int projectId;
    private int targetFarmId;
    private int targetFarmSlotId;
    private String transferComment;
    private String transferType;
    /**
     * setAnimalIds stores the list by reference and the getter returns that same list, so later
     * changes by the caller or through the getter show up in this object; the list stays null
     * until set.
     */
    private List<Integer> animalIds;

    public List<Integer> getAnimalIds() {
        return animalIds;
    }

    public String getDeleteReason() {
        return deleteReason;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getTargetFarmId() {
        return targetFarmId;
    }

    public int getTargetFarmSlotId() {
        return targetFarmSlotId;
    }

    public String getTransferComment() {
        return transferComment;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setAnimalIds(List<Integer> animalIds) {
        this.animalIds = animalIds;
    }

    public void setDeleteReason(String deleteReason) {
        this.deleteReason = deleteReason;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setTargetFarmId(int targetFarmId) {
        this.targetFarmId = targetFarmId;
    }

    public void setTargetFarmSlotId(int targetFarmSlotId) {
        this.targetFarmSlotId = targetFarmSlotId;
    }

    public void setTransferComment(String transferComment) {
        this.transferComment = transferComment;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }
}
