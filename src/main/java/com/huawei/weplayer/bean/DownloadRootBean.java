/*
 * Top-level Gson object whose only field, mapped to the JSON key StartPara, holds the nested
 * StartPara node.
 */
package com.huawei.weplayer.bean;

import com.google.gson.annotations.SerializedName;

public class DownloadRootBean {

    @SerializedName("StartPara")
    private StartPara mStartPara;

    public StartPara getStartPara() {
        return mStartPara;
    }

    public void setStartPara(StartPara startPara) {
        mStartPara = startPara;
    }
}
