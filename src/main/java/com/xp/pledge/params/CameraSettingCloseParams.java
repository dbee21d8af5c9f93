/*
 * Holds the values for a camera close request: the same three ids as the other camera settings,
 * two storage flags, and two storage durations in hours and minutes. The accessors only store and
 * return fields, and nothing checks ranges or links the flags to the durations.
 */
package com.xp.pledge.params;

public class CameraSettingCloseParams {
    private int projectId;
    private int collateralId;
    private int cameraDeviceId;
    private boolean storeAlwaysEnabled;
    /**
     * storeTotalHours and storeSliceMins are primitive ints, so an unset value reads as 0 and
     * negative numbers are kept as given.
     */
    private int storeTotalHours;
    private boolean cloudStorageEnabled;
    private int storeSliceMins;

    public boolean isCloudStorageEnabled() {
        return cloudStorageEnabled;
    }

    public void setCloudStorageEnabled(boolean cloudStorageEnabled) {
        this.cloudStorageEnabled = cloudStorageEnabled;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getCollateralId() {
        return collateralId;
    }

    public void setCollateralId(int collateralId) {
        this.collateralId = collateralId;
    }

    public int getCameraDeviceId() {
        return cameraDeviceId;
    }

    public void setCameraDeviceId(int cameraDeviceId) {
        this.cameraDeviceId = cameraDeviceId;
    }

    public boolean isStoreAlwaysEnabled() {
        return storeAlwaysEnabled;
    }

    public void setStoreAlwaysEnabled(boolean storeAlwaysEnabled) {
        this.storeAlwaysEnabled = storeAlwaysEnabled;
    }

    public int getStoreTotalHours() {
        return storeTotalHours;
    }

    public void setStoreTotalHours(int storeTotalHours) {
        this.storeTotalHours = storeTotalHours;
    }

    public int getStoreSliceMins() {
        return storeSliceMins;
    }

    public void setStoreSliceMins(int storeSliceMins) {
        this.storeSliceMins = storeSliceMins;
    }
}
