/*
 * Describes one user record shared by OrgUserListBean and SearchUserListBean, with contact, role
 * and address fields plus two flags.
 */
package com.xp.pledge.bean;

public class UserBean {
    /**
     * Plain int, so a missing id reads as 0.
     */
    private int id;
    private String fullName;
    private String telephone;
    private String email;
    /**
     * role is free text; nothing here checks it against a fixed set.
     */
    private String role;
    private String jobPosition;
    private String organizationName;
    private String residenceId;
    private String homeAddress;
    /**
     * dailyLogWriter and open are the only fields with setters, so they are the parts of a loaded
     * user that can be changed in place.
     */
    private boolean dailyLogWriter;
    private boolean open;

    public int getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public String getRole() {
        return role;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getResidenceId() {
        return residenceId;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public boolean isDailyLogWriter() {
        return dailyLogWriter;
    }

    public void setDailyLogWriter(boolean dailyLogWriter) {
        this.dailyLogWriter = dailyLogWriter;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
