/*
 * Request body carrying a single date string, which can be set and read back.
 */
package com.xp.pledge.params;

public class CreateTaiZhangParams {
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
