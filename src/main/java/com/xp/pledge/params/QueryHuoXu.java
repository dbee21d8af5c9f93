/*
 * Holds the filters and paging for a HuoXu list query: an ear tag keyword, lists of farm and farm
 * slot ids, a user id, a page number, a page size and the queryPage text. Accessors store and
 * return values unchanged.
 */
package com.xp.pledge.params;

import java.util.ArrayList;
import java.util.List;

public class QueryHuoXu {
    private int current;

    private String earTagKeyword;//耳标关键字

    /**
     * Both id lists start as empty ArrayLists, so the getters return an empty list rather than
     * null until a setter replaces it. A setter can still store null, and the list passed in is
     * kept by reference.
     */
    private List<Integer> farmId = new ArrayList<>();//农场id列表

    private List<Integer> farmSlotId = new ArrayList<>();//圈舍id列表

    private int pageSize; //页容量

    private int userId;

    private String queryPage; // 请求的接口名

    public int getCurrent() {
        return current;
    }

    public String getEarTagKeyword() {
        return earTagKeyword;
    }

    public List<Integer> getFarmId() {
        return farmId;
    }

    public List<Integer> getFarmSlotId() {
        return farmSlotId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getQueryPage() {
        return queryPage;
    }

    public int getUserId() {
        return userId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setEarTagKeyword(String earTagKeyword) {
        this.earTagKeyword = earTagKeyword;
    }

    public void setFarmId(List<Integer> farmId) {
        this.farmId = farmId;
    }

    public void setFarmSlotId(List<Integer> farmSlotId) {
        this.farmSlotId = farmSlotId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryPage(String queryPage) {
        this.queryPage = queryPage;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
