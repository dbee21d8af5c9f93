/*
 * Holds the filters and paging for a GaoJing list query: a keyword, a category, a handle status, a
 * project id, the current page and the page size. Accessors store and return values unchanged.
 */
package com.xp.pledge.params;

public class QueryGaoJing {

    /**
     * alertObjectKeyword : string
     * category : string
     * current : 0
     * handleStatus : 未处理
     * pageSize : 0
     * projectId : 0
     */

    private String alertObjectKeyword;
    private String category;
    /**
     * current and pageSize are ints with no bounds checks; an unset value reads as 0, so a page
     * size of 0 can arrive, and negative numbers pass through as given.
     */
    private int current;
    /**
     * handleStatus is free text; the sample above is one example value.
     */
    private String handleStatus;
    private int pageSize;
    private int projectId;

    public String getAlertObjectKeyword() {
        return alertObjectKeyword;
    }

    public String getCategory() {
        return category;
    }

    public int getCurrent() {
        return current;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setAlertObjectKeyword(String alertObjectKeyword) {
        this.alertObjectKeyword = alertObjectKeyword;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }
}
