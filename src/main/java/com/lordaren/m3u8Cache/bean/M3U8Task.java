package com.lordaren.m3u8Cache.bean;

/**
 * One cached playlist: its URL, state, progress and, once the playlist is read, its local copy.
 */
public class M3U8Task {
    public static final int DEFAULT = 0;
    public static final int PREPARE = 1;
    public static final int DOWNLOADING = 2;
    public static final int SUCCESS = 3;
    public static final int PAUSE = 4;
    public static final int ERROR = 5;
    public static final int PENDING = 6;

    private final String url;
    private volatile int state = DEFAULT;
    /** Share of the segments stored, 0 to 1. */
    private volatile float progress;
    /** Bytes per second of the last segment. */
    private volatile long speed;
    private volatile M3U8Bean m3U8;

    public M3U8Task(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public M3U8Bean getM3U8() {
        return m3U8;
    }

    public void setM3U8(M3U8Bean m3U8) {
        this.m3U8 = m3U8;
    }

    public static class M3U8Bean {
        /** Folder holding the local playlist and its segments. */
        private final String dirFilePath;
        /** Bytes stored so far. */
        private volatile long fileSize;

        public M3U8Bean(String dirFilePath) {
            this.dirFilePath = dirFilePath;
        }

        public String getDirFilePath() {
            return dirFilePath;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }
    }
}
