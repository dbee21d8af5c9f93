package com.huawei.weplayer.ad;

/**
 * @ClassName: ControllerListener
 * @Description: 事件
 */
public interface ControllerListener {

    /**
     * Called when the ad is clicked.
     */
    void onAdClick();
}
