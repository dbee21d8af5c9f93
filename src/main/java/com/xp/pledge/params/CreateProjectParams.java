/*
 * Holds the name, pmUserId and category used to create a project, read and written through plain
 * accessors.
 */
package com.xp.pledge.params;

public class CreateProjectParams {
    /**
     * name and pmUserId have package access, so classes in this package can read or change them
     * directly without the accessors.
     */
    String name;
    int pmUserId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPmUserId() {
        return pmUserId;
    }

    public void setPmUserId(int pmUserId) {
        this.pmUserId = pmUserId;
    }


    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    private String category;
}
