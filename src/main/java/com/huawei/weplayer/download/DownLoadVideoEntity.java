/*
 * Holds one downloaded video's data for display: title, URL, id, progress, speed, state and sizes,
 * plus cover, path and the list's expand and selection flags. The size and speed setters turn raw
 * values into display text as they store them, sizes through byteToMB, so their getters return
 * formatted strings rather than numbers.
 */
package com.huawei.weplayer.download;

import java.io.Serializable;
import java.util.Locale;

public class DownLoadVideoEntity implements Serializable {

    public String title;

    public String playUrl;

    public String contentID;

    public String progress;//下载进度百分比

    public String speed;

    public int state;//  点播下载状态 0-正在下载  1-暂停下载  2-下载失败 3-下载成功 4-等待下载

    public String videoSize;

    public String downloadedSize;

    private String cover;

    private String downloadPath;

    private boolean isExpand;

    private boolean isSelected;

    public DownLoadVideoEntity() {

    }

    /**
     * Routes every argument through its setter, so videoSize and downloadedSize must be decimal
     * byte counts; a null or non-numeric value makes Long.parseLong throw NumberFormatException
     * and the object is not built.
     */
    public DownLoadVideoEntity(String title, String playUrl, String contentID,
                               String progress, int state, String videoSize, String speed,String downloadedSize) {
        setTitle(title);
        setPlayUrl(playUrl);
        setContentID(contentID);
        setProgress(progress);
        setState(state);
        setVideoSize(videoSize);
        setSpeed(speed);
        setDownloadedSize(downloadedSize);

    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public int getState() {
        return state;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        // Stores the formatted text, not the byte count; for example "1572864" becomes "1.5 MB".
        this.videoSize = byteToMB(Long.parseLong(videoSize));
    }

    public String getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(String downloadedSize) {
        this.downloadedSize = byteToMB(Long.parseLong(downloadedSize));
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    /**
     * Picks the largest unit the size reaches in steps of 1024 and keeps one decimal unless the MB
     * or KB figure is over 100. Zero returns a placeholder text instead of "0 B". The KB test is
     * strict, so exactly 1024 prints "1024 B" while 1536 prints "1.5 KB", and 157286400 prints
     * "150 MB".
     */
    private String byteToMB(long filesize) {
        String response = "";
        if (filesize == 0L) {
            response = "获取中";
            return response;
        }
        if (filesize >= 1024 * 1024 * 1024) {//GB
            float temp = (float) filesize / (1024 * 1024 * 1024);
            return String.format(Locale.CHINA, "%.1f GB", temp);
        } else if (filesize >= 1024 * 1024) {//MB
            float temp = (float) filesize / (1024 * 1024);
            // The MB and KB branches format with the default locale, so their decimal separator
            // follows the device, unlike the GB and byte branches.
            return String.format(temp > 100 ? "%.0f MB" : "%.1f MB", temp);
        } else if (filesize > 1024) {//KB
            float temp = (float) filesize / (1024);
            return String.format(temp > 100 ? "%.0f KB" : "%.1f KB", temp);
        } else {
            return String.format(Locale.CHINA, "%d B", filesize);
        }
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        // Only the exact text "0.000000" maps to zero; any other value, such as "1.2 MB", gets
        // "/s" appended to give "1.2 MB/s".
        if ("0.000000".equals(speed)) {
            this.speed = "0 KB/s";
            return;
        }
        this.speed = speed+"/s";
    }
}
