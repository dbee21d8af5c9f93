/*
 * Date range for querying daily logs, begin and end as strings; nothing here checks their order.
 */
package com.xp.pledge.params;

public class QueryDailyLogParam {
    private String beginDate;
    private String endDate;

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
