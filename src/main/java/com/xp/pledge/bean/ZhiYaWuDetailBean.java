/*
 * Response shape for one collateral item's detail: a success flag wrapping a DataBean, which
 * carries the item's name, category, unit and price, today's in, out and balance figures and total
 * value, and its cameras both as ids and as full camera beans. After parsing, only data, cameraIds
 * and cameras can be replaced.
 */
package com.xp.pledge.bean;

import java.util.List;

public class ZhiYaWuDetailBean {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Detail record; today's quantities and value are kept as strings, so any arithmetic on them
     * needs parsing by the caller.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String categories;
        private String unitName;
        /**
         * Boxed Double, so it is null when the value is absent rather than 0.
         */
        private Double unitPrice;
        private String numberInBoardToday;
        private String numberOutBoardToday;
        private String numberBalanceToday;
        private String totalValueToday;
        /**
         * Camera ids and camera beans are separate lists; setting one does not update the other.
         */
        private List<Integer> cameraIds;
        private List<CameraBean> cameras;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCategories() {
            return categories;
        }

        public String getUnitName() {
            return unitName;
        }

        public Double getUnitPrice() {
            return unitPrice;
        }

        public String getNumberInBoardToday() {
            return numberInBoardToday;
        }

        public String getNumberOutBoardToday() {
            return numberOutBoardToday;
        }

        public String getNumberBalanceToday() {
            return numberBalanceToday;
        }

        public String getTotalValueToday() {
            return totalValueToday;
        }

        public List<Integer> getCameraIds() {
            return cameraIds;
        }

        public void setCameraIds(List<Integer> cameraIds) {
            this.cameraIds = cameraIds;
        }

        public List<CameraBean> getCameras() {
            return cameras;
        }

        public void setCameras(List<CameraBean> cameras) {
            this.cameras = cameras;
        }
    }
}
