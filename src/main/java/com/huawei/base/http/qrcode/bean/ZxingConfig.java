package com.huawei.base.http.qrcode.bean;

import java.io.Serializable;

/**
 * Options handed to CaptureActivity in the "zxingConfig" extra.
 */
public class ZxingConfig implements Serializable {
    private boolean fullScreenScan = true;

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
