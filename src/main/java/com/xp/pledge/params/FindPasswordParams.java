/*
 * Request body for resetting a forgotten password: the reset type, a telephone or email, a verify
 * code and the new password twice.
 */
package com.xp.pledge.params;

public class FindPasswordParams {
    private String resetPasswordType;
    /**
     * Telephone and email are set independently; nothing here chooses between them, checks the
     * type or compares the two passwords.
     */
    private String telephone;
    private String email;
    private String verifyCode;
    private String newPassword;
    private String confirmNewPassword;

    public void setResetPasswordType(String resetPasswordType) {
        this.resetPasswordType = resetPasswordType;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmNewPassword(String confirmNewPassword) {
        this.confirmNewPassword = confirmNewPassword;
    }
}
