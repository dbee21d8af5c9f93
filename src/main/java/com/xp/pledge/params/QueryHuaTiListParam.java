/*
 * Paging request for the topic list: the current page and the page size, both 0 until set.
 */
package com.xp.pledge.params;

public class QueryHuaTiListParam {
    private int current;
    private int pageSize;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
