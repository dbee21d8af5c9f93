/*
 * Request body for editing a project: its name, address id, monitoring status and type, the
 * managing user, the supervisor, bank and borrower organisations, loan and monitoring dates,
 * agreement numbers, credit figures, and four user lists. Scalar fields can only be set, while the
 * user lists can be read so screens can add people in place before the object is sent.
 */
package com.xp.pledge.params;

import java.util.ArrayList;
import java.util.List;
import com.xp.pledge.bean.OrgBean;
import com.xp.pledge.bean.UserBean;

public class EditProjectParams {
    /**
     * Primitive ids start at 0 and the boolean at false, so any field that is not set holds those
     * values rather than null.
     */
    private int id;
    private String name;
    private String addressId;
    private String monitorStatus;
    private String monitorType;
    private int projectManagerUserId;
    private int supervisorOrgId;
    /**
     * Bank and borrower organisations are each held three ways, as an id, an OrgBean and a name,
     * each with its own setter; setting one leaves the other two as they were.
     */
    private int bankOrgId;
    private OrgBean bankOrg;
    private String bankOrgName;
    private String bankOrgProjectManagerName;
    /**
     * Stored next to enableBankUserNoOrg; the two are set separately and nothing here ties them
     * together.
     */
    private int bankNoOrgUserId;
    private boolean enableBankUserNoOrg;
    private int borrowerOrgId;
    private OrgBean borrowerOrg;
    private String borrowerOrgName;
    private String borrowerOrgProjectManagerName;
    /**
     * A float, unlike the collateral and credit amounts below, which are kept as strings exactly
     * as given.
     */
    private float collateralRatio;
    private String minValueOfCollateral;
    private String creditLine;
    /**
     * Dates are plain strings; no format is enforced here.
     */
    private String loanBeginDate;
    private String loanEndDate;
    private String monitorBeginDate;
    private String monitorEndDate;
    private String monitorAgreementNo;
    private String loanAgreementNo;
    private String pbocRegisterNo;
    /**
     * Each user list starts as an empty ArrayList, so its getter never returns null unless a
     * setter has been given null.
     */
    private List<UserBean> supervisorOrgUsers = new ArrayList<>();
    private List<UserBean> bankUsers = new ArrayList<>();
    private List<UserBean> borrowerOrgUsers = new ArrayList<>();
    private List<UserBean> otherUsers = new ArrayList<>();

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setMonitorStatus(String monitorStatus) {
        this.monitorStatus = monitorStatus;
    }

    public void setMonitorType(String monitorType) {
        this.monitorType = monitorType;
    }

    public void setProjectManagerUserId(int projectManagerUserId) {
        this.projectManagerUserId = projectManagerUserId;
    }

    public void setSupervisorOrgId(int supervisorOrgId) {
        this.supervisorOrgId = supervisorOrgId;
    }

    public void setBankOrgId(int bankOrgId) {
        this.bankOrgId = bankOrgId;
    }

    public void setBankOrg(OrgBean bankOrg) {
        this.bankOrg = bankOrg;
    }

    public void setBankOrgName(String bankOrgName) {
        this.bankOrgName = bankOrgName;
    }

    public void setBankOrgProjectManagerName(String bankOrgProjectManagerName) {
        this.bankOrgProjectManagerName = bankOrgProjectManagerName;
    }

    public void setBankNoOrgUserId(int bankNoOrgUserId) {
        this.bankNoOrgUserId = bankNoOrgUserId;
    }

    public void setEnableBankUserNoOrg(boolean enableBankUserNoOrg) {
        this.enableBankUserNoOrg = enableBankUserNoOrg;
    }

    public void setBorrowerOrgId(int borrowerOrgId) {
        this.borrowerOrgId = borrowerOrgId;
    }

    public void setBorrowerOrg(OrgBean borrowerOrg) {
        this.borrowerOrg = borrowerOrg;
    }

    public void setBorrowerOrgName(String borrowerOrgName) {
        this.borrowerOrgName = borrowerOrgName;
    }

    public void setBorrowerOrgProjectManagerName(String borrowerOrgProjectManagerName) {
        this.borrowerOrgProjectManagerName = borrowerOrgProjectManagerName;
    }

    public void setCollateralRatio(float collateralRatio) {
        this.collateralRatio = collateralRatio;
    }

    public void setMinValueOfCollateral(String minValueOfCollateral) {
        this.minValueOfCollateral = minValueOfCollateral;
    }

    public void setCreditLine(String creditLine) {
        this.creditLine = creditLine;
    }

    public void setLoanBeginDate(String loanBeginDate) {
        this.loanBeginDate = loanBeginDate;
    }

    public void setLoanEndDate(String loanEndDate) {
        this.loanEndDate = loanEndDate;
    }

    public void setMonitorBeginDate(String monitorBeginDate) {
        this.monitorBeginDate = monitorBeginDate;
    }

    public void setMonitorEndDate(String monitorEndDate) {
        this.monitorEndDate = monitorEndDate;
    }

    public void setMonitorAgreementNo(String monitorAgreementNo) {
        this.monitorAgreementNo = monitorAgreementNo;
    }

    public void setLoanAgreementNo(String loanAgreementNo) {
        this.loanAgreementNo = loanAgreementNo;
    }

    public void setPbocRegisterNo(String pbocRegisterNo) {
        this.pbocRegisterNo = pbocRegisterNo;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what this object carries.
     */
    public List<UserBean> getSupervisorOrgUsers() {
        return supervisorOrgUsers;
    }

    /**
     * Stores the given list reference itself, so later changes to the caller's list show up here
     * too.
     */
    public void setSupervisorOrgUsers(List<UserBean> supervisorOrgUsers) {
        this.supervisorOrgUsers = supervisorOrgUsers;
    }

    public List<UserBean> getBankUsers() {
        return bankUsers;
    }

    public void setBankUsers(List<UserBean> bankUsers) {
        this.bankUsers = bankUsers;
    }

    public List<UserBean> getBorrowerOrgUsers() {
        return borrowerOrgUsers;
    }

    public void setBorrowerOrgUsers(List<UserBean> borrowerOrgUsers) {
        this.borrowerOrgUsers = borrowerOrgUsers;
    }

    /**
     * This list has no setter, so callers can only add to the initial empty list through this
     * getter.
     */
    public List<UserBean> getOtherUsers() {
        return otherUsers;
    }
}
