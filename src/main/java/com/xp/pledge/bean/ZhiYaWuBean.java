/*
 * Holds one record tied to a project through projectId, with a name, categories, a unit price, the
 * counts and value labelled Today, and camera references. Each method reads or writes a single
 * field with no checks. Numbers and prices are kept as strings, so nothing here relates
 * numberBalanceToday to the in and out counts or totalValueToday to unitPrice.
 */
package com.xp.pledge.bean;

public class ZhiYaWuBean {

    /**
     * Starts false and changes only through setInvalidAsCreateParam; no field is inspected to set
     * it.
     */
    private boolean invalidAsCreateParam;
    private int id;
    /**
     * Primitive int, so an unset project id reads as 0 rather than null.
     */
    private int projectId;
    private String name;
    private String categories;
    /**
     * Kept as a string; totalValueToday is never computed from it or from the counts.
     */
    private String unitPrice;
    private String monitorStatusToday;
    private String numberInBoardToday;
    private String numberOutBoardToday;
    private String numberBalanceToday;
    private String totalValueToday;
    /**
     * Camera ids and cameras are two independent strings; setting one leaves the other unchanged.
     */
    private String cameraIds;
    private String cameras;

    public String getTotalValueToday() {
        return totalValueToday;
    }

    public void setTotalValueToday(String totalValueToday) {
        this.totalValueToday = totalValueToday;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategories() {
        return categories;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getMonitorStatusToday() {
        return monitorStatusToday;
    }

    public void setMonitorStatusToday(String monitorStatusToday) {
        this.monitorStatusToday = monitorStatusToday;
    }

    public String getNumberInBoardToday() {
        return numberInBoardToday;
    }

    public void setNumberInBoardToday(String numberInBoardToday) {
        this.numberInBoardToday = numberInBoardToday;
    }

    public String getNumberOutBoardToday() {
        return numberOutBoardToday;
    }

    public void setNumberOutBoardToday(String numberOutBoardToday) {
        this.numberOutBoardToday = numberOutBoardToday;
    }

    public String getNumberBalanceToday() {
        return numberBalanceToday;
    }

    public void setNumberBalanceToday(String numberBalanceToday) {
        this.numberBalanceToday = numberBalanceToday;
    }

    public String getCameraIds() {
        return cameraIds;
    }

    public void setCameraIds(String cameraIds) {
        this.cameraIds = cameraIds;
    }

    public String getCameras() {
        return cameras;
    }

    public void setCameras(String cameras) {
        this.cameras = cameras;
    }

    public boolean isInvalidAsCreateParam() {
        return invalidAsCreateParam;
    }

    public void setInvalidAsCreateParam(boolean invalidAsCreateParam) {
        this.invalidAsCreateParam = invalidAsCreateParam;
    }
}
