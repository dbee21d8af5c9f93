/*
 * Holds login input together with an organization id: telephone, SMS verify code, password and
 * organizationId. Accessors store and return the values as given, and nothing here requires or
 * checks the password or the SMS code.
 */
package com.xp.pledge.params;

public class LoginParamsAndOrgId {
    private String telephone;
    private String smsVerifyCode;
    /**
     * organizationId is an int, so an unset value reads as 0.
     */
    private int organizationId;
    private String password;

    public int getOrganizationId() {
        return organizationId;
    }

    public String getPassword() {
        return password;
    }

    public String getSmsVerifyCode() {
        return smsVerifyCode;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsVerifyCode(String smsVerifyCode) {
        this.smsVerifyCode = smsVerifyCode;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
