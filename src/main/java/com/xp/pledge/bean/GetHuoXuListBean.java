/*
 * Holds one page of a listing response: the page position in current, pageSize and total, and the
 * rows in data. Each row is a Data record with an ear tag, an id, insurance and collateral fields,
 * and a selection flag for local use. Unlike GetHuoXuBean, neither class is Serializable, so
 * neither can go through Java object serialization.
 */
package com.xp.pledge.bean;

import java.util.List;

public class GetHuoXuListBean {
    /**
     * current, pageSize and total are ints that read 0 when absent. Nothing here derives a page
     * count from them; for example, total 25 with pageSize 10 spans 3 pages when rounded up.
     */
    private int current;
    /**
     * Null until setData is called, so callers must check it before iterating.
     */
    private List<Data> data;
    private String error;
    private int pageSize;
    private boolean success;
    private int total;

    public int getCurrent() {
        return current;
    }

    public List<Data> getData() {
        return data;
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

    public void setData(List<Data> data) {
        this.data = data;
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

    public static class Data {
        private String earTagSn;// 耳标
        private String insuranceStatus;
        private boolean isCollateral;
        private boolean isInsured;
        private int id;// 编号
        /**
         * Starts false on every new row, so a row is unselected until setSelected is called. Its
         * accessor pair gives a bean property named selected, not isSelected.
         */
        private boolean isSelected = false;//是否被选中
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
        /**
         * A free-form string, not an enum, so any value passes through unchecked.
         */
        private  String deleteOrLeaveProgress;

        public String getDeleteOrLeaveProgress() {
            return deleteOrLeaveProgress;
        }

        public void setDeleteOrLeaveProgress(String deleteOrLeaveProgress) {
            this.deleteOrLeaveProgress = deleteOrLeaveProgress;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String status;


        public String getEarTagSn() {
            return earTagSn;
        }

        public int getId() {
            return id;
        }

        public String getInsuranceStatus() {
            return insuranceStatus;
        }

        /**
         * Named isIsCollateral so that bean introspection sees a property called isCollateral,
         * matching the field; isIsInsured follows the same pattern.
         */
        public boolean isIsCollateral() {
            return isCollateral;
        }

        public boolean isIsInsured() {
            return isInsured;
        }

        public void setEarTagSn(String earTagSn) {
            this.earTagSn = earTagSn;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInsuranceStatus(String insuranceStatus) {
            this.insuranceStatus = insuranceStatus;
        }

        public void setIsCollateral(boolean isCollateral) {
            this.isCollateral = isCollateral;
        }

        public void setIsInsured(boolean isInsured) {
            this.isInsured = isInsured;
        }
    }
}
