/*
 * Request body for creating or editing a collateral item in a project: its name, categories, unit
 * name, unit price as text and the ids of linked cameras.
 */
package com.xp.pledge.params;

import java.util.List;

public class CreateZhiYaWuParams {
    /**
     * Left at 0 unless setId is called.
     */
    private int id;
    private int projectId;
    private String name;
    /**
     * The only field with a getter, so callers can read back the categories they have set.
     */
    private String categories;
    private String unitName;
    private String unitPrice;
    private List<Integer> cameraIds;

    public void setId(int id) {
        this.id = id;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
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

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setCameraIds(List<Integer> cameraIds) {
        this.cameraIds = cameraIds;
    }
}
