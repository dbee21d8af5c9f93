/*
 * Describes one project entry listed by ProjectGsonListBean, with name, category, status, dates,
 * people and an unhandled alert count.
 */
package com.xp.pledge.bean;

public class ProjectBean {
    private int id;
    private String name;
    private String category;
    private String monitorStatus;
    private String createdAt;
    private String orgName;
    private String projectManager;
    /**
     * Boxed Long, unlike the int fields, so a missing manager id stays null instead of becoming 0.
     */
    private Long projectManagerUserId;
    private int countUnhandledAlerts;
    /**
     * Declared as Object, so its runtime type depends on what filled it and must be checked before
     * casting.
     */
    private Object hasUnPublishedDailyLog;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getMonitorStatus() {
        return monitorStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getProjectManager() {
        return projectManager;
    }

    public Long getProjectManagerUserId() {
        return projectManagerUserId;
    }

    public int getCountUnhandledAlerts() {
        return countUnhandledAlerts;
    }

    public Object getHasUnPublishedDailyLog() {
        return hasUnPublishedDailyLog;
    }
}
