/*
 * Plain entity for one download record, which DownLoadInfoDao maps column by column in the
 * declared order. Boxed fields may be null and are stored as NULL, while isShow is primitive, so
 * its column is NOT NULL.
 */
package com.huawei.weplayer.DB;

/**
 * 下载记录(表DOWN_LOAD_INFO)。state: 0下载中 1出错 2暂停 3完成
 */
public class DownLoadInfo {
    /**
     * Null until the record is inserted, when DownLoadInfoDao.updateKeyAfterInsert sets it to the
     * new row id.
     */
    private Long id;
    private Integer state;
    /**
     * Its name and spelling match the COMPELETE_PROGRESS column and its Property, so a rename has
     * to change all three.
     */
    private Long compelete_progress;
    private String url;
    /**
     * Defaults to false and is stored as 1 or 0.
     */
    private boolean isShow;
    private Long totalSize;
    private Long speed;
    private Long downLoadSize;
    private String downLoadPath;

    /**
     * DownLoadInfoDao.readEntity uses this constructor and then fills the fields through the
     * setters.
     */
    public DownLoadInfo() {
    }

    /**
     * Arguments follow the table's column order, and a null id lets insert assign one.
     */
    public DownLoadInfo(Long id, Integer state, Long compelete_progress, String url, boolean isShow,
                        Long totalSize, Long speed, Long downLoadSize, String downLoadPath) {
        this.id = id;
        this.state = state;
        this.compelete_progress = compelete_progress;
        this.url = url;
        this.isShow = isShow;
        this.totalSize = totalSize;
        this.speed = speed;
        this.downLoadSize = downLoadSize;
        this.downLoadPath = downLoadPath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Long getCompelete_progress() {
        return compelete_progress;
    }

    public void setCompelete_progress(Long compelete_progress) {
        this.compelete_progress = compelete_progress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public Long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Long totalSize) {
        this.totalSize = totalSize;
    }

    public Long getSpeed() {
        return speed;
    }

    public void setSpeed(Long speed) {
        this.speed = speed;
    }

    public Long getDownLoadSize() {
        return downLoadSize;
    }

    public void setDownLoadSize(Long downLoadSize) {
        this.downLoadSize = downLoadSize;
    }

    public String getDownLoadPath() {
        return downLoadPath;
    }

    public void setDownLoadPath(String downLoadPath) {
        this.downLoadPath = downLoadPath;
    }
}
