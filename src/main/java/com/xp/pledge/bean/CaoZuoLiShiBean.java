/*
 * Holder for an operation history list, where each DataBean carries a type, user name and date as
 * strings; unlike most holders here it has no success flag.
 */
package com.xp.pledge.bean;

import java.util.List;

public class CaoZuoLiShiBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String userName;
        private String date;

        public String getType() {
            return type;
        }

        public String getUserName() {
            return userName;
        }

        public String getDate() {
            return date;
        }
    }
}
