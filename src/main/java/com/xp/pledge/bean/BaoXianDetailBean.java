/*
 * Holds a result as a success flag, an Object error and one Data record whose fields match
 * BaoXianBean.Data field for field. The two Data classes are distinct nested types, so a value of
 * one cannot be assigned to the other, and moving data between them means copying each field. No
 * member validates anything: unset ints read 0, the boolean reads false and references read null.
 */
package com.xp.pledge.bean;

public class BaoXianDetailBean {

    /**
     * Stays null until setData is called; isSuccess does not guarantee it is present.
     */
    private Data data;
    /**
     * Typed as Object, so any error shape can be held; nothing here reads it.
     */
    private Object error;
    private boolean success;

    public Data getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class Data {

        /**
         * The serial is kept as text, so letters and leading zeros survive.
         */
        private String contractSn;
        /**
         * The validity bounds expireAt and validFrom are plain Strings with no parsing or ordering
         * check.
         */
        private String expireAt;
        private Object farm;
        /**
         * farmId reads 0 when unset, the same as the int default, so 0 cannot set a real farm
         * apart from a missing one.
         */
        private int farmId;
        private int id;
        private int insuredAmountPerAnimal;
        private String insuredOrg;
        private int insuredTotalNumber;
        private String insurerOrg;
        /**
         * Status is free text; no values are checked.
         */
        private String status;
        /**
         * supervisorOrgId is numeric while insuredOrg and insurerOrg are names as text; no lookup
         * links them.
         */
        private int supervisorOrgId;
        private String type;
        private String validFrom;

        public String getContractSn() {
            return contractSn;
        }

        public String getExpireAt() {
            return expireAt;
        }

        public Object getFarm() {
            return farm;
        }

        public int getFarmId() {
            return farmId;
        }

        public int getId() {
            return id;
        }

        public int getInsuredAmountPerAnimal() {
            return insuredAmountPerAnimal;
        }

        public String getInsuredOrg() {
            return insuredOrg;
        }

        public int getInsuredTotalNumber() {
            return insuredTotalNumber;
        }

        public String getInsurerOrg() {
            return insurerOrg;
        }

        public String getStatus() {
            return status;
        }

        public int getSupervisorOrgId() {
            return supervisorOrgId;
        }

        public String getType() {
            return type;
        }

        public String getValidFrom() {
            return validFrom;
        }

        public void setContractSn(String contractSn) {
            this.contractSn = contractSn;
        }

        public void setExpireAt(String expireAt) {
            this.expireAt = expireAt;
        }

        public void setFarm(Object farm) {
            this.farm = farm;
        }

        public void setFarmId(int farmId) {
            this.farmId = farmId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInsuredAmountPerAnimal(int insuredAmountPerAnimal) {
            this.insuredAmountPerAnimal = insuredAmountPerAnimal;
        }

        public void setInsuredOrg(String insuredOrg) {
            this.insuredOrg = insuredOrg;
        }

        public void setInsuredTotalNumber(int insuredTotalNumber) {
            this.insuredTotalNumber = insuredTotalNumber;
        }

        public void setInsurerOrg(String insurerOrg) {
            this.insurerOrg = insurerOrg;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSupervisorOrgId(int supervisorOrgId) {
            this.supervisorOrgId = supervisorOrgId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValidFrom(String validFrom) {
            this.validFrom = validFrom;
        }
    }
}
