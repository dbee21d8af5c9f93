/*
 * Request body pairing an email address with a verify code, both strings set by the caller.
 */
package com.xp.pledge.params;

public class SendEmailCodeParams {
    private String email;
    private String verifyCode;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
