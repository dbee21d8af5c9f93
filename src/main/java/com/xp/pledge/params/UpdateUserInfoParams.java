/*
 * Holds three text fields for a user info update: residence id, home address and job position,
 * stored and returned without checks.
 */
package com.xp.pledge.params;

public class UpdateUserInfoParams {
    private String residenceId;// 身份证号

    /**
     * An unset field stays null, so a receiver cannot tell an omitted value from an explicit null.
     */
    private String homeAddress;

    private String jobPosition;

    public String getResidenceId() {
        return residenceId;
    }

    public void setResidenceId(String residenceId) {
        this.residenceId = residenceId;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }
}
