/*
 * Request body for one collateral's entry in a daily log: ids linking it to the log and to the
 * collateral, the date, the in, out and balance quantities, total and relative value, a comment, a
 * monitoring status and the ids of attached media. Every field is filled through a setter, and
 * nothing here reads it back.
 */
package com.xp.pledge.params;

import java.util.List;

public class CreateTaiZhangZhiYaWuParams {
    /**
     * Int ids default to 0 when a caller never sets them, so an unset id holds 0 rather than a
     * missing value.
     */
    private int id;
    private int dailyLogId;
    private int collateralId;
    private String date;
    /**
     * Quantities and values are strings, kept exactly as entered without numeric checks.
     */
    private String numberInBoard;
    private String numberOutBoard;
    private String numberBalance;
    private String totalValue;
    private String relativeValue;
    private String comment;
    private String monitorStatus;
    private List<Integer> mediaIds;

    public void setId(int id) {
        this.id = id;
    }

    public void setDailyLogId(int dailyLogId) {
        this.dailyLogId = dailyLogId;
    }

    public void setCollateralId(int collateralId) {
        this.collateralId = collateralId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNumberInBoard(String numberInBoard) {
        this.numberInBoard = numberInBoard;
    }

    public void setNumberOutBoard(String numberOutBoard) {
        this.numberOutBoard = numberOutBoard;
    }

    public void setNumberBalance(String numberBalance) {
        this.numberBalance = numberBalance;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public void setRelativeValue(String relativeValue) {
        this.relativeValue = relativeValue;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMonitorStatus(String monitorStatus) {
        this.monitorStatus = monitorStatus;
    }

    public void setMediaIds(List<Integer> mediaIds) {
        this.mediaIds = mediaIds;
    }
}
