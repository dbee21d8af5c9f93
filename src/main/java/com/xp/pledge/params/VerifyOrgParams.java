/*
 * Request body for verifying an organisation: type and role, name, credit code, register type,
 * address, legal representative, registered capital, registered date, business period and scope,
 * and the admin user's name and job position. Every field is a string set through its own setter,
 * and nothing here reads the fields back.
 */
package com.xp.pledge.params;

public class VerifyOrgParams {
    private String type;
    private String role;
    private String name;
    /**
     * Stored as typed; InputUtil.isLicense15 and isLicense18 give format checks that callers can
     * run before setting it.
     */
    private String uniformSocialCreditCode;
    private String companyRegisterType;
    private String address;
    private String legalRepresentative;
    /**
     * Capital and dates are text too, so no numeric or date parsing happens here.
     */
    private String registeredCapital;
    private String registeredDate;
    private String businessPeriod;
    private String businessScope;
    private String adminUserName;
    private String adminUserJobPosition;

    public void setType(String type) {
        this.type = type;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUniformSocialCreditCode(String uniformSocialCreditCode) {
        this.uniformSocialCreditCode = uniformSocialCreditCode;
    }

    public void setCompanyRegisterType(String companyRegisterType) {
        this.companyRegisterType = companyRegisterType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public void setRegisteredDate(String registeredDate) {
        this.registeredDate = registeredDate;
    }

    public void setBusinessPeriod(String businessPeriod) {
        this.businessPeriod = businessPeriod;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setAdminUserName(String adminUserName) {
        this.adminUserName = adminUserName;
    }

    public void setAdminUserJobPosition(String adminUserJobPosition) {
        this.adminUserJobPosition = adminUserJobPosition;
    }
}
