package com.huawei.weplayer.bean;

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
