/*
 * Carries two strings, moduleId and moduleTag, through plain getters and setters with no
 * validation; both stay null until set.
 */
package com.xp.pledge.bean;

public class JPushExtrasBean {
    private String moduleId;
    private String moduleTag;
    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleTag() {
        return moduleTag;
    }

    public void setModuleTag(String moduleTag) {
        this.moduleTag = moduleTag;
    }
}
