/*
 * Holds the four values for one camera request: project, collateral and camera device ids plus a
 * cloud storage flag. Each value is read and written through plain accessors with no checks.
 */
package com.xp.pledge.params;

public class CameraSettingCloseAllParams {
    /**
     * Int ids default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int projectId;
    private int collateralId;
    private int cameraDeviceId;
    private boolean cloudStorageEnabled;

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

    public boolean isCloudStorageEnabled() {
        return cloudStorageEnabled;
    }

    public void setCloudStorageEnabled(boolean cloudStorageEnabled) {
        this.cloudStorageEnabled = cloudStorageEnabled;
    }
}
