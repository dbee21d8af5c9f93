/*
 * Response holder for one application's details, nested two levels deep. getData() returns a
 * DataBeanX, whose getData() gives the applicant and deletion details and whose getTicket() gives
 * the request record. Every field is private with only a getter, so nothing in these classes
 * changes values once the object is filled, and unfilled fields stay null or false.
 */
package com.xp.pledge.bean;

public class ApplyDetailBean {
    private boolean success;
    private String error;
    /**
     * Null unless filled; both inner objects are reached through it.
     */
    private DataBeanX data;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Pairs the detail record with its request record; either part can be null on its own.
     */
    public static class DataBeanX {
        private DataBean data;
        private TicketBean ticket;

        public DataBean getData() {
            return data;
        }

        public TicketBean getTicket() {
            return ticket;
        }

        /**
         * Flat record of person, organisation and deletion fields, all held as String, including
         * registeredCapital, registeredDate and businessPeriod, so any numeric or date handling is
         * left to the caller.
         */
        public static class DataBean {
            private String residenceId;
            private String homeAddress;
            private String organizationName;
            private String uniformSocialCreditCode;
            private String jobPosition;
            private String name;
            private String role;
            private String legalRepresentative;
            private String companyRegisterType;
            private String registeredCapital;
            private String businessPeriod;
            private String registeredDate;
            private String businessScope;
            private String address;
            private String deleteReason;
            private String supervisorOrgName;
            private String projectName;
            /**
             * Held as one String rather than a list, so any splitting into separate ear tags is
             * left to the caller.
             */
            private String animalEarTags;
            private String deleteComment;

            public String getResidenceId() {
                return residenceId;
            }

            public String getHomeAddress() {
                return homeAddress;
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

            public String getName() {
                return name;
            }

            public String getRole() {
                return role;
            }

            public String getLegalRepresentative() {
                return legalRepresentative;
            }

            public String getCompanyRegisterType() {
                return companyRegisterType;
            }

            public String getRegisteredCapital() {
                return registeredCapital;
            }

            public String getBusinessPeriod() {
                return businessPeriod;
            }

            public String getRegisteredDate() {
                return registeredDate;
            }

            public String getBusinessScope() {
                return businessScope;
            }

            public String getAddress() {
                return address;
            }

            public String getDeleteReason() {
                return deleteReason;
            }

            public String getSupervisorOrgName() {
                return supervisorOrgName;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getAnimalEarTags() {
                return animalEarTags;
            }

            public String getDeleteComment() {
                return deleteComment;
            }
        }

        /**
         * Request record with requester name and telephone, status, type, comment and createdAt
         * and updatedAt values, all as plain strings with no parsing here.
         */
        public static class TicketBean {
            private String createdAt;
            private String requestUserName;
            private String requestUserTelephone;
            private String updatedAt;
            private String comment;
            private String status;
            private String type;

            public String getCreatedAt() {
                return createdAt;
            }

            public String getRequestUserName() {
                return requestUserName;
            }

            public String getRequestUserTelephone() {
                return requestUserTelephone;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getComment() {
                return comment;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }
        }
    }
}
