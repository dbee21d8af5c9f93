/*
 * Holds one page of results: the page number, page size and total count as ints, a String error, a
 * success flag, and a list of ALLTypeBean.Data.Neckbands records. Nothing checks that the list
 * length fits pageSize or total.
 */
package com.xp.pledge.bean;

import java.util.List;

public class BlueToothListBean {

    private int current;
    private String error;
    private int pageSize;
    private boolean success;
    private int total;
    /**
     * Null until setData runs, so a page that was never filled and an empty page differ only by
     * this null.
     */
    private List<ALLTypeBean.Data.Neckbands> data;


    public int getCurrent() {
        return current;
    }



    public String getError() {
        return error;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ALLTypeBean.Data.Neckbands> getData() {
        return data;
    }

    public void setData(List<ALLTypeBean.Data.Neckbands> data) {
        this.data = data;
    }
}
