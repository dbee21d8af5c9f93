/*
 * Describes one entry of TaiZhangListBean: an id, date, int status, read and comment flags, a
 * collateral count with the first item's name, and two values kept as text.
 */
package com.xp.pledge.bean;

public class TaiZhangBean {
    private int id;
    private String date;
    private int status;
    private boolean read;
    private boolean haveComments;
    private int collateralQty;
    private String firstCollateralName;
    /**
     * Values are strings, so comparing or summing them needs parsing first.
     */
    private String totalValue;
    private String minValue;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * setRead is the only setter, letting the read flag change after filling.
     */
    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isHaveComments() {
        return haveComments;
    }

    public int getCollateralQty() {
        return collateralQty;
    }

    public String getFirstCollateralName() {
        return firstCollateralName;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public String getMinValue() {
        return minValue;
    }
}
