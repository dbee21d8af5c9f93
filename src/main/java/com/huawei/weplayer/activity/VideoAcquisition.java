/*
 * Plain mutable holder of ten string fields, each with a getter and a setter. There is no
 * validation or conversion, and every field starts null until the caller sets it.
 */
package com.huawei.weplayer.activity;

/**
 * 视频指标javabean
 */
public class VideoAcquisition {
    /**
     * Values are kept as text, so any parsing into numbers or formatting for display is left to
     * the code that sets and reads them.
     */
    private String cpu;
    private String res;
    private String jitt;
    private String ara;
    private String fps;
    private String gop;
    private String que;
    private String dpr;
    private String vra;
    private String scr;

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getJitt() {
        return jitt;
    }

    public void setJitt(String jitt) {
        this.jitt = jitt;
    }

    public String getFps() {
        return fps;
    }

    public void setFps(String fps) {
        this.fps = fps;
    }

    public String getGop() {
        return gop;
    }

    public void setGop(String gop) {
        this.gop = gop;
    }

    public String getAra() {
        return ara;
    }

    public void setAra(String ara) {
        this.ara = ara;
    }

    public String getQue() {
        return que;
    }

    public void setQue(String que) {
        this.que = que;
    }

    public String getDpr() {
        return dpr;
    }

    public void setDpr(String dpr) {
        this.dpr = dpr;
    }

    public String getVra() {
        return vra;
    }

    public void setVra(String vra) {
        this.vra = vra;
    }

    public String getScr() {
        return scr;
    }

    public void setScr(String scr) {
        this.scr = scr;
    }
}
