/*
 * Read-only file metadata: id, name and originName, type, url, upload date and user, and size as a
 * long, so large byte counts do not overflow an int.
 */
package com.xp.pledge.bean;

public class FileInfoBean {
    private int id;
    private String name;
    private String originName;
    private String type;
    private String url;
    private long size;
    private String uploadDate;
    private String uploadUser;
    /**
     * No setter, so it stays false unless set from inside the class or by reflection.
     */
    private boolean playing;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOriginName() {
        return originName;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public String getUploadUser() {
        return uploadUser;
    }

    public boolean isPlaying() {
        return playing;
    }
}
