/*
 * Registration request: name, telephone, SMS code, password with confirmation, organisation name
 * or id, job position and email.
 */
package com.xp.pledge.params;

public class RegisterUserParams {
    private String fullName;
    private String telephone;
    private String smsVerifyCode;
    private String password;
    private String confirmPassword;
    private String organizationName;
    private String jobPosition;
    private String email;
    /**
     * Stays 0 unless setOrganizationId is called, so a registration that gives only an
     * organisation name carries id 0.
     */
    private int organizationId;

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setSmsVerifyCode(String smsVerifyCode) {
        this.smsVerifyCode = smsVerifyCode;
    }

    /**
     * Password and confirmation are the only fields that can be read back; this class does not
     * compare them itself.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }
}
