/*
 * Response holder for creating a ledger entry: success, error text and the new entry's id via
 * getData().getId(), which reads 0 if id was never set.
 */
package com.xp.pledge.bean;

public class CreateTaiZhangResponseBean {
    private boolean success;
    private String error;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
