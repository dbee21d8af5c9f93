package com.huawei.weplayer.bean;

/**
 * The camera fields the player reads. com.xp.pledge.bean.CameraBean extends this class, so the
 * cameras of a ZhiYaWuDetailBean parsed by Gson can be cast to it.
 */
public class CameraBean {
    private int id;
    private String description;
    private String suffix;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getSuffix() {
        return suffix;
    }
}
