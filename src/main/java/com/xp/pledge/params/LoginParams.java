/*
 * Login request body holding a telephone with a password or an SMS verify code; nothing here
 * requires any of the three.
 */
package com.xp.pledge.params;

public class LoginParams {
    private String telephone;
    private String password;
    private String smsVerifyCode;

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsVerifyCode(String smsVerifyCode) {
        this.smsVerifyCode = smsVerifyCode;
    }
}
