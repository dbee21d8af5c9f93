/*
 * Wraps a success flag, an error message and a DataBean describing one user with contact, role,
 * address and organization fields. It shares many field names with UserBean but is a separate
 * type, so a change to one does not reach the other.
 */
package com.xp.pledge.bean;

public class UserInfo {
    private boolean success;
    private String error;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String fullName;
        private String telephone;
        private String email;
        private String role;
        /**
         * Plain boolean, so an unset value reads as false, the same as an explicit false.
         */
        private boolean isAuthenticated;
        private String residenceId;
        private String homeAddress;
        /**
         * Plain int, so a missing organization id reads as 0.
         */
        private int organizationId;
        private String organizationName;
        private String uniformSocialCreditCode;
        private String jobPosition;

        public int getId() {
            return id;
        }

        public String getFullName() {
            return fullName;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getEmail() {
            return email;
        }

        /**
         * setEmail is the only setter, so email is the one field that can change after filling.
         */
        public void setEmail(String email) {
            this.email = email;
        }

        public String getRole() {
            return role;
        }

        public boolean isIsAuthenticated() {
            return isAuthenticated;
        }

        public String getResidenceId() {
            return residenceId;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public int getOrganizationId() {
            return organizationId;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getUniformSocialCreditCode() {
            return uniformSocialCreditCode;
        }

        public String getJobPosition() {
            return jobPosition;
        }
    }
}
