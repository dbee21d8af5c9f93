/*
 * Holds the result of a project-detail request: a success flag, an error string and a nested
 * DataBean with the project's fields, related organisations and user lists. Each method in both
 * classes only reads or writes one field, with no validation, copying or derived values. Callers
 * fill a DataBean through its setters, attach it with setData and read it back through the
 * getters. Nothing here ties success, error and data together. Dates, amounts, ratios and
 * agreement numbers are kept as strings, so any parsing or formatting happens outside this class.
 */
package com.xp.pledge.bean;

import java.util.List;

/**
 * The three top-level fields are independent: data stays null until setData runs, whatever success
 * holds, and error stays null until setError runs.
 */
public class ProjectDetailBean {

    private DataBean data;
    private boolean success;
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Static nested class, so it can be created without an outer ProjectDetailBean instance and
     * passed to setData on its own.
     */
    public static class DataBean {

        /**
         * Starts false and changes only through setInvalidEditProjectParam; no method in this
         * class sets it from the other fields.
         */
        private boolean invalidEditProjectParam;
        private int id;
        private String name;
        private String monitorType;
        private String monitorStatus;
        /**
         * The three organisation ids and the project manager id start at -1 instead of Java's
         * default 0, so their getters return -1 until a setter runs; a check for 0 to spot an
         * unset id would miss this.
         */
        private int bankOrgId = -1;
        private int supervisorOrgId = -1;
        private int borrowerOrgId = -1;
        private int projectManagerUserId = -1;
        private String monitorAddress;
        private String addressId;
        private String category;
        /**
         * Lists start null rather than empty, so getFarms and the other list getters return null
         * until their setter is called.
         */
        private List<MuChangBean> farms;
        private UserBean bankNoOrgUser;
        /**
         * Amounts, the ratio and the credit line are strings, so no arithmetic or range check
         * happens here; a ratio given as "0.7" is stored and returned exactly as "0.7".
         */
        private String minValueOfCollateral;
        private String collateralRatio;
        private String loanAgreementNo;
        private String pbocRegisterNo;
        /**
         * Dates are plain strings with no format enforced, and nothing checks that a begin date
         * comes before its end date.
         */
        private String loanBeginDate;
        private String loanEndDate;
        private String monitorAgreementNo;
        private String monitorBeginDate;
        private String monitorEndDate;
        private String closeReason;
        private String createdAt;
        private String updatedAt;
        /**
         * The four display names start as empty strings, so their getters return "" rather than
         * null until set; passing null to a setter makes the getter return null.
         */
        private String bankOrgName = "";
        private String bankOrgProjectManagerName = "";
        private String borrowerOrgName = "";
        private String borrowerOrgProjectManagerName = "";
        /**
         * Each organisation object and its user list are separate fields; bankOrg is not derived
         * from bankOrgId or bankOrgName, nor the reverse, so each must be set for them to agree.
         */
        private OrgBean bankOrg;
        private List<UserBean> bankUsers;
        private OrgBean borrowerOrg;
        private List<UserBean> borrowerOrgUsers;
        private OrgBean supervisorOrg;
        private List<UserBean> supervisorOrgUsers;
        private UserBean projectManager;
        /**
         * A single string rather than a list, so any splitting into several attachments is left to
         * callers.
         */
        private String attachments ;
        /**
         * With accessors named isPledged() and setPledged(), the JavaBeans boolean rule gives this
         * property the name pledged, not isPledged.
         */
        private boolean isPledged;
        private List<UserBean> otherUsers; //监管和借款人之外机构
        private String creditLine;//授信额度

        /**
         * Manager name, telephone and position sit beside the projectManager UserBean and
         * projectManagerUserId; setting one of these does not update the others.
         */
        private String projectManagerUserName;
        private String projectManagerTelephone;
        private String projectManagerJobPosition;

        public String getProjectManagerUserName() {
            return projectManagerUserName;
        }

        public void setProjectManagerUserName(String projectManagerUserName) {
            this.projectManagerUserName = projectManagerUserName;
        }

        public String getProjectManagerTelephone() {
            return projectManagerTelephone;
        }

        public void setProjectManagerTelephone(String projectManagerTelephone) {
            this.projectManagerTelephone = projectManagerTelephone;
        }

        public String getProjectManagerJobPosition() {
            return projectManagerJobPosition;
        }

        public void setProjectManagerJobPosition(String projectManagerJobPosition) {
            this.projectManagerJobPosition = projectManagerJobPosition;
        }

        public String getCloseReason() {
            return closeReason;
        }

        public void setCloseReason(String closeReason) {
            this.closeReason = closeReason;
        }

        public String getBankOrgName() {
            return bankOrgName;
        }

        public void setBankOrgName(String bankOrgName) {
            this.bankOrgName = bankOrgName;
        }

        public String getBankOrgProjectManagerName() {
            return bankOrgProjectManagerName;
        }

        public void setBankOrgProjectManagerName(String bankOrgProjectManagerName) {
            this.bankOrgProjectManagerName = bankOrgProjectManagerName;
        }

        public String getBorrowerOrgName() {
            return borrowerOrgName;
        }

        public void setBorrowerOrgName(String borrowerOrgName) {
            this.borrowerOrgName = borrowerOrgName;
        }

        public String getBorrowerOrgProjectManagerName() {
            return borrowerOrgProjectManagerName;
        }

        public void setBorrowerOrgProjectManagerName(String borrowerOrgProjectManagerName) {
            this.borrowerOrgProjectManagerName = borrowerOrgProjectManagerName;
        }

        public List<MuChangBean> getFarms() {
            return farms;
        }

        /**
         * Stores the caller's list reference as is, so later changes made through that list show
         * up in getFarms.
         */
        public void setFarms(List<MuChangBean> farms) {
            this.farms = farms;
        }

        public List<UserBean> getOtherUsers() {
            return otherUsers;
        }

        public void setOtherUsers(List<UserBean> otherUsers) {
            this.otherUsers = otherUsers;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public boolean isPledged() {
            return isPledged;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no this. prefix to
         * reach isPledged.
         */
        public void setPledged(boolean pledged) {
            isPledged = pledged;
        }

        public UserBean getBankNoOrgUser() {
            return bankNoOrgUser;
        }

        public void setBankNoOrgUser(UserBean bankNoOrgUser) {
            this.bankNoOrgUser = bankNoOrgUser;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBankOrgId() {
            return bankOrgId;
        }

        /**
         * Accepts any int, including -1 to mark the id unset again; bankOrg is not checked or
         * changed.
         */
        public void setBankOrgId(int bankOrgId) {
            this.bankOrgId = bankOrgId;
        }

        public int getSupervisorOrgId() {
            return supervisorOrgId;
        }

        public void setSupervisorOrgId(int supervisorOrgId) {
            this.supervisorOrgId = supervisorOrgId;
        }

        public int getBorrowerOrgId() {
            return borrowerOrgId;
        }

        public void setBorrowerOrgId(int borrowerOrgId) {
            this.borrowerOrgId = borrowerOrgId;
        }

        public int getProjectManagerUserId() {
            return projectManagerUserId;
        }

        /**
         * Only the id changes; projectManager and the flat manager name, telephone and position
         * fields keep their values.
         */
        public void setProjectManagerUserId(int projectManagerUserId) {
            this.projectManagerUserId = projectManagerUserId;
        }

        public String getMonitorType() {
            return monitorType;
        }

        public void setMonitorType(String monitorType) {
            this.monitorType = monitorType;
        }

        public String getMonitorStatus() {
            return monitorStatus;
        }

        public void setMonitorStatus(String monitorStatus) {
            this.monitorStatus = monitorStatus;
        }

        public String getMonitorAddress() {
            return monitorAddress;
        }

        public void setMonitorAddress(String monitorAddress) {
            this.monitorAddress = monitorAddress;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getCollateralRatio() {
            return collateralRatio;
        }

        public void setCollateralRatio(String collateralRatio) {
            this.collateralRatio = collateralRatio;
        }

        public String getMinValueOfCollateral() {
            return minValueOfCollateral;
        }

        public void setMinValueOfCollateral(String minValueOfCollateral) {
            this.minValueOfCollateral = minValueOfCollateral;
        }

        public String getCreditLine() {
            return creditLine;
        }

        public void setCreditLine(String creditLine) {
            this.creditLine = creditLine;
        }

        public String getLoanBeginDate() {
            return loanBeginDate;
        }

        public void setLoanBeginDate(String loanBeginDate) {
            this.loanBeginDate = loanBeginDate;
        }

        public String getLoanEndDate() {
            return loanEndDate;
        }

        public void setLoanEndDate(String loanEndDate) {
            this.loanEndDate = loanEndDate;
        }

        public String getMonitorBeginDate() {
            return monitorBeginDate;
        }

        public void setMonitorBeginDate(String monitorBeginDate) {
            this.monitorBeginDate = monitorBeginDate;
        }

        public String getMonitorEndDate() {
            return monitorEndDate;
        }

        public void setMonitorEndDate(String monitorEndDate) {
            this.monitorEndDate = monitorEndDate;
        }

        public String getMonitorAgreementNo() {
            return monitorAgreementNo;
        }

        public void setMonitorAgreementNo(String monitorAgreementNo) {
            this.monitorAgreementNo = monitorAgreementNo;
        }

        public String getLoanAgreementNo() {
            return loanAgreementNo;
        }

        public void setLoanAgreementNo(String loanAgreementNo) {
            this.loanAgreementNo = loanAgreementNo;
        }

        public String getPbocRegisterNo() {
            return pbocRegisterNo;
        }

        public void setPbocRegisterNo(String pbocRegisterNo) {
            this.pbocRegisterNo = pbocRegisterNo;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public OrgBean getBankOrg() {
            return bankOrg;
        }

        /**
         * Replaces the organisation object only; bankOrgId and bankOrgName keep whatever values
         * they had.
         */
        public void setBankOrg(OrgBean bankOrg) {
            this.bankOrg = bankOrg;
        }

        public List<UserBean> getBankUsers() {
            return bankUsers;
        }

        /**
         * Keeps the given list reference itself, so the caller and this bean share one list.
         */
        public void setBankUsers(List<UserBean> bankUsers) {
            this.bankUsers = bankUsers;
        }

        public OrgBean getBorrowerOrg() {
            return borrowerOrg;
        }

        public void setBorrowerOrg(OrgBean borrowerOrg) {
            this.borrowerOrg = borrowerOrg;
        }

        public List<UserBean> getBorrowerOrgUsers() {
            return borrowerOrgUsers;
        }

        public void setBorrowerOrgUsers(List<UserBean> borrowerOrgUsers) {
            this.borrowerOrgUsers = borrowerOrgUsers;
        }

        public OrgBean getSupervisorOrg() {
            return supervisorOrg;
        }

        public void setSupervisorOrg(OrgBean supervisorOrg) {
            this.supervisorOrg = supervisorOrg;
        }

        public List<UserBean> getSupervisorOrgUsers() {
            return supervisorOrgUsers;
        }

        public void setSupervisorOrgUsers(List<UserBean> supervisorOrgUsers) {
            this.supervisorOrgUsers = supervisorOrgUsers;
        }

        public UserBean getProjectManager() {
            return projectManager;
        }

        /**
         * Replaces the UserBean only; projectManagerUserId and the flat manager fields stay as
         * they were.
         */
        public void setProjectManager(UserBean projectManager) {
            this.projectManager = projectManager;
        }

        public String getAttachments() {
            return attachments;
        }

        public void setAttachments(String attachments) {
            this.attachments = attachments;
        }

        public boolean isInvalidEditProjectParam() {
            return invalidEditProjectParam;
        }

        /**
         * Sets the flag directly; no method here computes it from the project fields.
         */
        public void setInvalidEditProjectParam(boolean invalidEditProjectParam) {
            this.invalidEditProjectParam = invalidEditProjectParam;
        }
    }
}
