/*
 * Wraps a list of GetGaoJingBean.Data.AlertLists records with a success flag and an Object error,
 * without the paging fields BlueToothListBean carries; the list is null, not empty, until setData
 * runs.
 */
package com.xp.pledge.bean;

import java.util.List;

public class GetGaoJingListBean {

    private Object error;
    private boolean success;
    private List<GetGaoJingBean.Data.AlertLists> data;

    public List<GetGaoJingBean.Data.AlertLists> getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(List<GetGaoJingBean.Data.AlertLists> data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


}
