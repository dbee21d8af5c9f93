/*
 * Describes one organization record shared by MyOrgInfoBean, OrgListBean and SearchOrgBean, so
 * changing a field here changes all three responses. There are no setters, so values cannot be
 * changed through this class after filling.
 */
package com.xp.pledge.bean;

public class OrgBean {
    private int id;
    private String name;
    private String uniformSocialCreditCode;
    private String legalRepresentative;
    /**
     * Capital is text, not a number, so any arithmetic needs parsing first.
     */
    private String registeredCapital;
    private String registeredDate;
    private String businessPeriod;
    private String address;
    private String businessScope;
    private String adminName;
    private String adminTelephone;
    /**
     * A plain int, so a missing user id reads as 0 and cannot be told apart from an id of 0.
     */
    private int adminUserId;
    private boolean existMktInfo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUniformSocialCreditCode() {
        return uniformSocialCreditCode;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public String getRegisteredDate() {
        return registeredDate;
    }

    public String getBusinessPeriod() {
        return businessPeriod;
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getAdminTelephone() {
        return adminTelephone;
    }

    public int getAdminUserId() {
        return adminUserId;
    }

    public boolean isExistMktInfo() {
        return existMktInfo;
    }
}
