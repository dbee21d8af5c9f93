/*
 * Mutable record pairing a local File with a separate fileName, an int id and an upload flag;
 * every field has a getter and setter, and fileName is not derived from the File.
 */
package com.xp.pledge.bean;

import java.io.File;

public class FileChooseBean {
    private boolean upload;
    private int id;
    private File file;
    private String fileName;

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
