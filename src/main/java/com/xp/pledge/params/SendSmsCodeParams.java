/*
 * Request body asking for an SMS code: the kind of code as a string, and the telephone.
 */
package com.xp.pledge.params;

public class SendSmsCodeParams {
    private String smsType;
    private String telephone;

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
