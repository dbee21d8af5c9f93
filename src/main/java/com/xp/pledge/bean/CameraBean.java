/*
 * Camera entry that extends the player library's CameraBean with device status and id, cloud and
 * storage settings, a collateral id and a selection flag.
 */
package com.xp.pledge.bean;

/**
 * id, description and suffix are inherited from the player's CameraBean.
 */
public class CameraBean extends com.huawei.weplayer.bean.CameraBean {
    private String deviceStatus;
    /**
     * The only field with a setter, so it serves as mutable selection state while the rest stay as
     * filled.
     */
    private boolean selected;
    private String deviceId;
    private boolean cloudStorageEnabled;
    private int collateralId;
    /**
     * Both storage values are Strings, so callers must parse them before any arithmetic.
     */
    private String storeTotalHours;
    private String storeSliceMins;
    private boolean storeAlwaysEnabled;

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isCloudStorageEnabled() {
        return cloudStorageEnabled;
    }

    public int getCollateralId() {
        return collateralId;
    }

    public String getStoreTotalHours() {
        return storeTotalHours;
    }

    public String getStoreSliceMins() {
        return storeSliceMins;
    }

    public boolean isStoreAlwaysEnabled() {
        return storeAlwaysEnabled;
    }
}
