/*
 * Holds the values for a camera open request: project, collateral and camera device ids, two
 * storage flags and a slice length in minutes. Unlike the close request it has no total hours
 * field. Each accessor stores or returns its field unchanged, with no validation.
 */
package com.xp.pledge.params;

public class CameraSettingOpenParams {
    private int projectId;
    private int collateralId;
    private int cameraDeviceId;
    private boolean storeAlwaysEnabled;
    private boolean cloudStorageEnabled;

    public boolean isCloudStorageEnabled() {
        return cloudStorageEnabled;
    }

    public void setCloudStorageEnabled(boolean cloudStorageEnabled) {
        this.cloudStorageEnabled = cloudStorageEnabled;
    }


    /**
     * storeSliceMins is declared below its accessors; field order has no effect on behavior, and
     * an unset value reads as 0.
     */
    public int getStoreSliceMins() {
        return storeSliceMins;
    }

    public void setStoreSliceMins(int storeSliceMins) {
        this.storeSliceMins = storeSliceMins;
    }

    private int storeSliceMins;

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
}
