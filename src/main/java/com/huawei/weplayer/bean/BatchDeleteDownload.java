/*
 * Gson-mapped body holding a list of series identifiers under the JSON key DeleteSeries; the list
 * is stored and returned as given.
 */
package com.huawei.weplayer.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BatchDeleteDownload {
    @SerializedName("DeleteSeries")
    private List<String> deleteSeries;

    public List<String> getDeleteSeries() {
        return deleteSeries;
    }

    public void setDeleteSeries(List<String> deleteSeries) {
        this.deleteSeries = deleteSeries;
    }
}
