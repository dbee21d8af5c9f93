/*
 * Request body for changing the password: the current password plus the new one and its
 * confirmation; nothing here checks that the two new values match.
 */
package com.xp.pledge.params;

public class ChangePasswordParams {
    private String password;
    private String newPassword;
    private String confirmPassword;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
