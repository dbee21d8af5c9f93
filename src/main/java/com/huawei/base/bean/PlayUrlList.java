/*
 * Keeps four lists of VideoBean in one process-wide instance that getInstance creates lazily with
 * double-checked locking. Callers store lists through the setters and read the same references
 * back through the getters. Each field stays null until its setter runs, and each setter replaces
 * the whole reference.
 */
package com.huawei.base.bean;

import android.content.Context;

import java.util.List;

public class PlayUrlList {


    /**
     * Volatile so that a thread passing the first null check in getInstance sees a fully built
     * instance.
     */
    private static volatile PlayUrlList playUrlList;
    private List<VideoBean> vodList;
    private List<VideoBean> liveList;
    private List<VideoBean> likeLIst;
    private List<VideoBean> publishedList;

    private PlayUrlList(Context context) {
    }

    /**
     * Only the first call's context reaches the constructor, which does nothing with it.
     */
    public static PlayUrlList getInstance(Context context) {
        if (playUrlList == null) {
            synchronized (PlayUrlList.class) {
                if (playUrlList == null) {
                    playUrlList = new PlayUrlList(context);
                }
            }
        }
        return playUrlList;
    }

    public void setVodList(List<VideoBean> vodList) {
        this.vodList = vodList;
    }

    public List<VideoBean> getVodList() {
        return vodList;
    }

    public void setLiveList(List<VideoBean> liveList) {
        this.liveList = liveList;
    }

    public List<VideoBean> getLiveList() {
        return liveList;
    }

    public void setLikeLIst(List<VideoBean> likeLIst) {
        this.likeLIst = likeLIst;
    }

    public List<VideoBean> getLikeLIst() {
        return likeLIst;
    }

    public void setPublishedList(List<VideoBean> publishedList) {
        this.publishedList = publishedList;
    }

    public List<VideoBean> getPublishedList() {
        return publishedList;
    }
}
