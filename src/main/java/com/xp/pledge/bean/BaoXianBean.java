/*
 * Holds one result as a success flag, an error typed as Object, and a single Data record of
 * contract fields: serial, validity window, farm, insured count and amount per animal,
 * organisation names, status and type. All members are plain get/set state with no checks, so an
 * unset int reads 0, the boolean reads false and references read null.
 */
package com.xp.pledge.bean;

public class BaoXianBean {

    /**
     * Null until setData runs, even when success is true, so check both before reading fields.
     */
    private Data data;
    private Object error;
    /**
     * Defaults to false, so an instance that was never populated reads as failed.
     */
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

        private String contractSn;
        /**
         * expireAt and validFrom are unparsed Strings; nothing checks their format or that one
         * comes after the other.
         */
        private String expireAt;
        /**
         * The Object farm and the int farmId are set independently, and nothing keeps them
         * consistent.
         */
        private Object farm;
        private int farmId;
        private int id;
        /**
         * Amount per animal and insuredTotalNumber stay separate, so any total is left to callers;
         * for example 3000 times 50 gives 150000, and an int product wraps once it passes
         * Integer.MAX_VALUE.
         */
        private int insuredAmountPerAnimal;
        private String insuredOrg;
        private int insuredTotalNumber;
        private String insurerOrg;
        /**
         * Status and type are free Strings; no allowed set of values is enforced.
         */
        private String status;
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
