/*
 * Request body for verifying a user: role, full name, residence id, family address, the user's own
 * organisation name and credit code, job position, and a supervisor organisation's name and credit
 * code. All are strings set through setters only.
 */
package com.xp.pledge.params;

public class VerifyUserParams {
    private String userRole;
    private String fullName;
    /**
     * Stored as given; InputUtil.isIdCardNum checks the 15- or 18-character shape but does not
     * check a checksum.
     */
    private String residenceId;
    private String familyAddress;
    private String organizationName;
    private String uniformSocialCreditCode;
    private String jobPosition;
    /**
     * The supervisor organisation fields are kept apart from the user's own organisation fields,
     * and both pairs can be filled at once.
     */
    private String supervisorOrganizationName;
    private String supervisorUniformSocialCreditCode;

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setResidenceId(String residenceId) {
        this.residenceId = residenceId;
    }

    public void setFamilyAddress(String familyAddress) {
        this.familyAddress = familyAddress;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setUniformSocialCreditCode(String uniformSocialCreditCode) {
        this.uniformSocialCreditCode = uniformSocialCreditCode;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public void setSupervisorOrganizationName(String supervisorOrganizationName) {
        this.supervisorOrganizationName = supervisorOrganizationName;
    }

    public void setSupervisorUniformSocialCreditCode(String supervisorUniformSocialCreditCode) {
        this.supervisorUniformSocialCreditCode = supervisorUniformSocialCreditCode;
    }
}
