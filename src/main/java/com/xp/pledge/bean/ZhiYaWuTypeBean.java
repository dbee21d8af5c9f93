/*
 * Response shape for a list of selectable type values, each carrying its own selected flag.
 */
package com.xp.pledge.bean;

import java.util.List;

public class ZhiYaWuTypeBean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String value;
        /**
         * The only field with a setter, so callers can toggle it on parsed items; it is false
         * unless the payload sets it.
         */
        private boolean selected;

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
