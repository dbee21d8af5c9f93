/*
 * Holds one animal's detail record as a tree of mutable holder objects. The outer object carries a
 * success flag, an error string and a Data payload. Data groups a BasicInfo record (with its farm,
 * farm slot, neckband and project list), lists of lifecycle entries and pictures, an alert list
 * typed by GetGaoJingBean.Data.AlertLists, and an insurance object typed by
 * BaoXianDetailBean.Data. Every class only stores and returns what its setters receive, with no
 * validation, conversion or copying, so ints read 0, booleans false and references null until set.
 * Several shapes (Projects, Neckband, FarmSlot, Farm, BasicInfo, Lifecycle, Pictures) are declared
 * more than once at different nesting depths, and each declaration is a separate Java type. No
 * call order is enforced, so readers must null-check every level they walk into.
 */
package com.xp.pledge.bean;

import java.util.List;

/**
 * Top-level holder whose three fields are independent of each other. Nothing here ties success to
 * error or data, so a caller can set success to true while error is also filled, or leave data
 * null. Readers should test each field they rely on. No constructor is declared, so the implicit
 * public no-argument constructor gives an instance with data and error null and success false.
 */
public class AnimalDetailShowBean {


    /**
     * The simple name Data resolves to the static nested class AnimalDetailShowBean.Data declared
     * further down. It does not resolve to the Data classes nested in GetGaoJingBean or
     * BaoXianDetailBean, which this file refers to only by their qualified names. The field is
     * null until setData is called.
     */
    private Data data;
    /**
     * Kept as plain text with no format or length rule applied here. It reads null on a fresh
     * instance, so an empty string and an unset error are different states for a caller to check.
     */
    private String error;
    /**
     * Primitive boolean, so a new instance reports false before any setter runs. A bean that was
     * never filled therefore looks the same as one explicitly marked unsuccessful.
     */
    private boolean success;

    /**
     * Returns the stored reference, not a copy, so changes made through the returned Data show up
     * in this bean. A caller walking into getBasicInfo() or one of the lists must first check this
     * result for null.
     */
    public Data getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean. Under JavaBeans naming, this
     * getter and setSuccess together form a single property called success.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Stores the given reference as is. Passing null returns the bean to its unset state, and a
     * caller that keeps its own Data reference and mutates it later changes what this bean
     * reports.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Per-file record with eleven fields: id, size and targetEntityId are ints that start at 0,
     * and the other eight are Strings that start at null. This top-level class is a different type
     * from Data.Pictures even though the fields match, so an instance of one cannot be assigned to
     * a variable of the other without a field-by-field copy.
     */
    public static class Pictures {
        private String category;
        private String fileLocation;
        /**
         * Starts at 0, so a picture whose id was never set cannot be told apart from one with a
         * real id of 0.
         */
        private int id;
        private String name;
        private String originName;
        /**
         * Stored as an int, so it holds at most 2147483647. It can also be negative if set that
         * way, because nothing here checks the range.
         */
        private int size;
        /**
         * Held separately from id, and the class does not relate the two values. Matching a
         * picture to another record means comparing this int directly.
         */
        private int targetEntityId;
        private String type;
        /**
         * Raw text with no parsing. Any ordering by this value is left to the caller, and a plain
         * String compare orders by characters, so "9" sorts after "10".
         */
        private String uploadDate;
        private String uploadUser;
        /**
         * Stored independently of fileLocation and name; neither is derived from the others here.
         * A caller wanting one usable location must pick which field to read and handle null.
         */
        private String url;

        public String getCategory() {
            return category;
        }

        public String getFileLocation() {
            return fileLocation;
        }

        /**
         * Returns whatever int was last passed to setId, or 0 if setId was never called.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOriginName() {
            return originName;
        }

        public int getSize() {
            return size;
        }

        public int getTargetEntityId() {
            return targetEntityId;
        }

        public String getType() {
            return type;
        }

        public String getUploadDate() {
            return uploadDate;
        }

        public String getUploadUser() {
            return uploadUser;
        }

        /**
         * Returns the stored String exactly, with no trimming, prefixing or encoding added.
         */
        public String getUrl() {
            return url;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setFileLocation(String fileLocation) {
            this.fileLocation = fileLocation;
        }

        /**
         * Accepts any int, including 0 and negatives. Because equals and hashCode are not
         * overridden, two Pictures with the same id still count as different objects in a HashSet
         * or in a List.contains check.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginName(String originName) {
            this.originName = originName;
        }

        /**
         * No range or sign check is done, so the value read back from getSize is exactly the one
         * passed in.
         */
        public void setSize(int size) {
            this.size = size;
        }

        public void setTargetEntityId(int targetEntityId) {
            this.targetEntityId = targetEntityId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUploadDate(String uploadDate) {
            this.uploadDate = uploadDate;
        }

        public void setUploadUser(String uploadUser) {
            this.uploadUser = uploadUser;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One change entry with seven fields: animalId, id and updatedEntityId are ints, and comment,
     * updateCategory, updatedAt and updatedEntityName are Strings. It has the same shape as
     * Data.Lifecycle but is a separate type.
     */
    public static class Lifecycle {
        /**
         * Not linked to any BasicInfo object. The only way to tie an entry to an animal is to
         * compare this int with that record's int id.
         */
        private int animalId;
        private String comment;
        private int id;
        /**
         * Free text with no allowed values defined in this class. A caller that switches on it
         * needs a default branch for null or for text it does not know.
         */
        private String updateCategory;
        /**
         * Kept as a String. A List of Lifecycle entries stays in whatever order it was built in,
         * because nothing here sorts by this field.
         */
        private String updatedAt;
        /**
         * This field and updatedEntityName form a pair that is set by two separate setters.
         * Calling only one of them leaves the other unchanged, so the two can get out of step.
         */
        private int updatedEntityId;
        private String updatedEntityName;

        public int getAnimalId() {
            return animalId;
        }

        public String getComment() {
            return comment;
        }

        /**
         * Returns 0 until setId runs, the default for an int field.
         */
        public int getId() {
            return id;
        }

        public String getUpdateCategory() {
            return updateCategory;
        }

        /**
         * The text is returned unchanged; comparing two entries by time requires parsing them
         * first.
         */
        public String getUpdatedAt() {
            return updatedAt;
        }

        public int getUpdatedEntityId() {
            return updatedEntityId;
        }

        public String getUpdatedEntityName() {
            return updatedEntityName;
        }

        public void setAnimalId(int animalId) {
            this.animalId = animalId;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Stores any String, including null, with no check against a fixed set of categories.
         */
        public void setUpdateCategory(String updateCategory) {
            this.updateCategory = updateCategory;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * Changing the id here does not touch updatedEntityName, which must be set separately to
         * stay consistent.
         */
        public void setUpdatedEntityId(int updatedEntityId) {
            this.updatedEntityId = updatedEntityId;
        }

        public void setUpdatedEntityName(String updatedEntityName) {
            this.updatedEntityName = updatedEntityName;
        }
    }

    /**
     * Top-level project record with forty-seven fields. All of them are Strings except id, which
     * is an int, and isPledged, which is a boolean. The same field list appears again as
     * BasicInfo.Projects, Data.BasicInfo.Projects and Data.Projects, and each of those is a
     * distinct type.
     */
    public static class Projects {
        /**
         * The id-like fields of this class are Strings, while the project's own id is an int.
         * Comparing one of them with an int id needs a conversion such as Integer.parseInt, which
         * throws NumberFormatException for null or non-numeric text.
         */
        private String addressId;
        /**
         * A single String despite the plural name, so the class keeps no element structure.
         * Splitting it into separate items is left to the caller; collaterals, farms and the
         * various users fields are held the same way.
         */
        private String attachments;
        /**
         * This name field and bankNoOrgUserId are two independent Strings, so updating one does
         * not update the other.
         */
        private String bankNoOrgUser;
        private String bankNoOrgUserId;
        private String bankOrg;
        /**
         * Held alongside bankOrg and bankOrgName as three separate Strings. No one of them is
         * derived from the others, so a caller must set each one it needs.
         */
        private String bankOrgId;
        private String bankOrgName;
        private String bankOrgProjectManagerName;
        private String bankUsers;
        /**
         * The borrower organisation is described by its own fields (borrowerOrg, borrowerOrgId,
         * borrowerOrgName, a manager name and users). These mirror the bank organisation fields
         * and are likewise independent Strings.
         */
        private String borrowerOrg;
        private String borrowerOrgId;
        private String borrowerOrgName;
        private String borrowerOrgProjectManagerName;
        private String borrowerOrgUsers;
        private String category;
        /**
         * Free text that stays null unless set. The class does not link it to monitorStatus or to
         * any other field.
         */
        private String closeReason;
        /**
         * Kept as text, so arithmetic with creditLine or minValueOfCollateral means parsing first.
         * For example, new java.math.BigDecimal("1.5") yields exactly 1.5, while a double holds
         * the nearest binary value.
         */
        private String collateralRatio;
        private String collaterals;
        private String createdAt;
        /**
         * A String, so adding two credit lines directly concatenates them ("100" + "50" gives
         * "10050") instead of summing them.
         */
        private String creditLine;
        /**
         * Text rather than boolean. If a caller reads it with Boolean.parseBoolean, the result is
         * true only for "true" in any case, and false for null or any other text.
         */
        private String enableBankUserNoOrg;
        private String farms;
        /**
         * The only int field in the class, so it starts at 0 rather than null.
         */
        private int id;
        /**
         * Primitive boolean, so a missing value reads as false. Its accessor pair is isIsPledged
         * and setIsPledged, which JavaBeans introspection treats as a property named isPledged.
         */
        private boolean isPledged;
        /**
         * Unlike isPledged, this flag is a String, so its getter is getIsPm, it can be null, and
         * callers must compare it as text.
         */
        private String isPm;
        private String loanAgreementNo;
        /**
         * The loan begin and end dates are independent Strings, and nothing checks that the end
         * comes after the beginning.
         */
        private String loanBeginDate;
        private String loanEndDate;
        /**
         * Another amount kept as text. It has no link to collateralRatio or creditLine in this
         * class, so any consistency between the three is up to the caller.
         */
        private String minValueOfCollateral;
        /**
         * The monitor fields mirror the loan ones: an agreement number and begin and end dates,
         * plus address, status and type, all as free text. Setting one monitor field leaves the
         * rest unchanged.
         */
        private String monitorAddress;
        private String monitorAgreementNo;
        private String monitorBeginDate;
        private String monitorEndDate;
        private String monitorStatus;
        private String monitorType;
        private String name;
        private String otherUsers;
        /**
         * Held as a String, so leading zeros and any separators are kept exactly as given, which
         * would not be the case with a numeric type.
         */
        private String pbocRegisterNo;
        /**
         * The project manager is described by six independent Strings: this one plus job position,
         * telephone, user id and user name here, and a bank-side manager name above. None is
         * derived from another.
         */
        private String projectManager;
        private String projectManagerJobPosition;
        /**
         * A String, so a leading plus sign or zero is kept, and no format check is applied.
         */
        private String projectManagerTelephone;
        private String projectManagerUserId;
        private String projectManagerUserName;
        /**
         * The supervisor organisation fields follow the same pattern as the bank and borrower
         * ones: a value, an id and a users string, each set on its own.
         */
        private String supervisorOrg;
        private String supervisorOrgId;
        private String supervisorOrgUsers;
        /**
         * Raw text, and it is not updated by any setter in this class. It changes only when
         * setUpdatedAt is called.
         */
        private String updatedAt;

        public String getAddressId() {
            return addressId;
        }

        public String getAttachments() {
            return attachments;
        }

        public String getBankNoOrgUser() {
            return bankNoOrgUser;
        }

        public String getBankNoOrgUserId() {
            return bankNoOrgUserId;
        }

        public String getBankOrg() {
            return bankOrg;
        }

        public String getBankOrgId() {
            return bankOrgId;
        }

        public String getBankOrgName() {
            return bankOrgName;
        }

        public String getBankOrgProjectManagerName() {
            return bankOrgProjectManagerName;
        }

        public String getBankUsers() {
            return bankUsers;
        }

        public String getBorrowerOrg() {
            return borrowerOrg;
        }

        public String getBorrowerOrgId() {
            return borrowerOrgId;
        }

        public String getBorrowerOrgName() {
            return borrowerOrgName;
        }

        public String getBorrowerOrgProjectManagerName() {
            return borrowerOrgProjectManagerName;
        }

        public String getBorrowerOrgUsers() {
            return borrowerOrgUsers;
        }

        public String getCategory() {
            return category;
        }

        public String getCloseReason() {
            return closeReason;
        }

        /**
         * Returns the text exactly as stored. Parsing it and handling null are the caller's job.
         */
        public String getCollateralRatio() {
            return collateralRatio;
        }

        public String getCollaterals() {
            return collaterals;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreditLine() {
            return creditLine;
        }

        /**
         * Returns a String that may be null, so comparisons are safer written as
         * "true".equals(value) than value.equals("true").
         */
        public String getEnableBankUserNoOrg() {
            return enableBankUserNoOrg;
        }

        public String getFarms() {
            return farms;
        }

        /**
         * Returns 0 for a project whose id was never assigned.
         */
        public int getId() {
            return id;
        }

        /**
         * The getX form is used because the field is a String. The is prefix applies only to
         * primitive boolean fields in this class.
         */
        public String getIsPm() {
            return isPm;
        }

        public String getLoanAgreementNo() {
            return loanAgreementNo;
        }

        /**
         * No date parsing is done here, so the value returned is exactly the text that was stored.
         */
        public String getLoanBeginDate() {
            return loanBeginDate;
        }

        public String getLoanEndDate() {
            return loanEndDate;
        }

        public String getMinValueOfCollateral() {
            return minValueOfCollateral;
        }

        public String getMonitorAddress() {
            return monitorAddress;
        }

        public String getMonitorAgreementNo() {
            return monitorAgreementNo;
        }

        public String getMonitorBeginDate() {
            return monitorBeginDate;
        }

        public String getMonitorEndDate() {
            return monitorEndDate;
        }

        public String getMonitorStatus() {
            return monitorStatus;
        }

        public String getMonitorType() {
            return monitorType;
        }

        public String getName() {
            return name;
        }

        public String getOtherUsers() {
            return otherUsers;
        }

        public String getPbocRegisterNo() {
            return pbocRegisterNo;
        }

        public String getProjectManager() {
            return projectManager;
        }

        public String getProjectManagerJobPosition() {
            return projectManagerJobPosition;
        }

        public String getProjectManagerTelephone() {
            return projectManagerTelephone;
        }

        public String getProjectManagerUserId() {
            return projectManagerUserId;
        }

        public String getProjectManagerUserName() {
            return projectManagerUserName;
        }

        public String getSupervisorOrg() {
            return supervisorOrg;
        }

        public String getSupervisorOrgId() {
            return supervisorOrgId;
        }

        public String getSupervisorOrgUsers() {
            return supervisorOrgUsers;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        /**
         * The doubled Is comes from adding the boolean is prefix to the field name isPledged.
         * Renaming the method would change the property name that bean introspection reports.
         */
        public boolean isIsPledged() {
            return isPledged;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public void setAttachments(String attachments) {
            this.attachments = attachments;
        }

        public void setBankNoOrgUser(String bankNoOrgUser) {
            this.bankNoOrgUser = bankNoOrgUser;
        }

        public void setBankNoOrgUserId(String bankNoOrgUserId) {
            this.bankNoOrgUserId = bankNoOrgUserId;
        }

        public void setBankOrg(String bankOrg) {
            this.bankOrg = bankOrg;
        }

        public void setBankOrgId(String bankOrgId) {
            this.bankOrgId = bankOrgId;
        }

        public void setBankOrgName(String bankOrgName) {
            this.bankOrgName = bankOrgName;
        }

        public void setBankOrgProjectManagerName(String bankOrgProjectManagerName) {
            this.bankOrgProjectManagerName = bankOrgProjectManagerName;
        }

        public void setBankUsers(String bankUsers) {
            this.bankUsers = bankUsers;
        }

        public void setBorrowerOrg(String borrowerOrg) {
            this.borrowerOrg = borrowerOrg;
        }

        public void setBorrowerOrgId(String borrowerOrgId) {
            this.borrowerOrgId = borrowerOrgId;
        }

        public void setBorrowerOrgName(String borrowerOrgName) {
            this.borrowerOrgName = borrowerOrgName;
        }

        public void setBorrowerOrgProjectManagerName(String borrowerOrgProjectManagerName) {
            this.borrowerOrgProjectManagerName = borrowerOrgProjectManagerName;
        }

        public void setBorrowerOrgUsers(String borrowerOrgUsers) {
            this.borrowerOrgUsers = borrowerOrgUsers;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCloseReason(String closeReason) {
            this.closeReason = closeReason;
        }

        /**
         * Stores the ratio text without checking that it is numeric or within any range.
         */
        public void setCollateralRatio(String collateralRatio) {
            this.collateralRatio = collateralRatio;
        }

        public void setCollaterals(String collaterals) {
            this.collaterals = collaterals;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreditLine(String creditLine) {
            this.creditLine = creditLine;
        }

        public void setEnableBankUserNoOrg(String enableBankUserNoOrg) {
            this.enableBankUserNoOrg = enableBankUserNoOrg;
        }

        public void setFarms(String farms) {
            this.farms = farms;
        }

        /**
         * Any int is accepted. Since equals is not overridden, two projects with the same id are
         * still distinct objects to collections.
         */
        public void setId(int id) {
            this.id = id;
        }

        /**
         * The only setter in the class that takes a primitive boolean, so null cannot be passed
         * and false is the unset value.
         */
        public void setIsPledged(boolean isPledged) {
            this.isPledged = isPledged;
        }

        public void setIsPm(String isPm) {
            this.isPm = isPm;
        }

        public void setLoanAgreementNo(String loanAgreementNo) {
            this.loanAgreementNo = loanAgreementNo;
        }

        public void setLoanBeginDate(String loanBeginDate) {
            this.loanBeginDate = loanBeginDate;
        }

        /**
         * Does not compare the new end date with loanBeginDate; both are stored as given.
         */
        public void setLoanEndDate(String loanEndDate) {
            this.loanEndDate = loanEndDate;
        }

        public void setMinValueOfCollateral(String minValueOfCollateral) {
            this.minValueOfCollateral = minValueOfCollateral;
        }

        public void setMonitorAddress(String monitorAddress) {
            this.monitorAddress = monitorAddress;
        }

        public void setMonitorAgreementNo(String monitorAgreementNo) {
            this.monitorAgreementNo = monitorAgreementNo;
        }

        public void setMonitorBeginDate(String monitorBeginDate) {
            this.monitorBeginDate = monitorBeginDate;
        }

        public void setMonitorEndDate(String monitorEndDate) {
            this.monitorEndDate = monitorEndDate;
        }

        public void setMonitorStatus(String monitorStatus) {
            this.monitorStatus = monitorStatus;
        }

        public void setMonitorType(String monitorType) {
            this.monitorType = monitorType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOtherUsers(String otherUsers) {
            this.otherUsers = otherUsers;
        }

        public void setPbocRegisterNo(String pbocRegisterNo) {
            this.pbocRegisterNo = pbocRegisterNo;
        }

        public void setProjectManager(String projectManager) {
            this.projectManager = projectManager;
        }

        public void setProjectManagerJobPosition(String projectManagerJobPosition) {
            this.projectManagerJobPosition = projectManagerJobPosition;
        }

        /**
         * Stores the text as is, with no trimming or format check.
         */
        public void setProjectManagerTelephone(String projectManagerTelephone) {
            this.projectManagerTelephone = projectManagerTelephone;
        }

        public void setProjectManagerUserId(String projectManagerUserId) {
            this.projectManagerUserId = projectManagerUserId;
        }

        public void setProjectManagerUserName(String projectManagerUserName) {
            this.projectManagerUserName = projectManagerUserName;
        }

        public void setSupervisorOrg(String supervisorOrg) {
            this.supervisorOrg = supervisorOrg;
        }

        public void setSupervisorOrgId(String supervisorOrgId) {
            this.supervisorOrgId = supervisorOrgId;
        }

        public void setSupervisorOrgUsers(String supervisorOrgUsers) {
            this.supervisorOrgUsers = supervisorOrgUsers;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }

    /**
     * Top-level neckband record with eight fields, where only id is an int. The same shape is
     * declared again as BasicInfo.Neckband, Data.BasicInfo.Neckband and Data.Neckband, and each of
     * those is a separate type.
     */
    public static class Neckband {
        private String createdAt;
        private String createdUserId;
        private String createdUserName;
        private int id;
        /**
         * Kept as text, not as a boolean. BasicInfo stores its own neckbandId, and nothing here
         * keeps the two consistent, so a caller reading both must decide which one to trust.
         */
        private String isBind;
        /**
         * Held as a String, so separators and letter case pass through unchanged.
         */
        private String mac;
        /**
         * Stored and returned as given, with no format applied.
         */
        private String sn;
        /**
         * A String id, whereas the record's own id is an int. Comparing the two needs a
         * conversion.
         */
        private String supervisorOrgId;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreatedUserId() {
            return createdUserId;
        }

        public String getCreatedUserName() {
            return createdUserName;
        }

        /**
         * Returns 0 until setId is called.
         */
        public int getId() {
            return id;
        }

        /**
         * Returns text that may be null, so it cannot be used directly as a boolean condition.
         */
        public String getIsBind() {
            return isBind;
        }

        public String getMac() {
            return mac;
        }

        public String getSn() {
            return sn;
        }

        public String getSupervisorOrgId() {
            return supervisorOrgId;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreatedUserId(String createdUserId) {
            this.createdUserId = createdUserId;
        }

        public void setCreatedUserName(String createdUserName) {
            this.createdUserName = createdUserName;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Accepts any String, including null. No set of allowed values is defined in this class.
         */
        public void setIsBind(String isBind) {
            this.isBind = isBind;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSupervisorOrgId(String supervisorOrgId) {
            this.supervisorOrgId = supervisorOrgId;
        }
    }

    /**
     * Top-level farm slot record with twelve fields, where only id is an int. The counts and the
     * farm reference are Strings, and the shape is repeated as BasicInfo.FarmSlot,
     * Data.BasicInfo.FarmSlot and Data.FarmSlot.
     */
    public static class FarmSlot {
        private String address;
        private String createdAt;
        private String createdUserId;
        private String createdUserName;
        /**
         * A String here, while BasicInfo keeps farmId as an int. Linking a slot to an animal's
         * farm therefore means parsing this value or turning the int into text.
         */
        private String farmId;
        /**
         * A copy of the farm's name carried on the slot. It is not read from any Farm object, so
         * it can differ from Farm.getName() when the two are filled from different sources.
         */
        private String farmName;
        private int id;
        private String name;
        /**
         * The counts are held as text, so "12" + "3" gives "123" in Java. Summing or comparing
         * them as numbers needs Integer.parseInt first, which throws NumberFormatException on null
         * or non-numeric text.
         */
        private String numberOfAlerts;
        private String numberOfAllAnimals;
        /**
         * Stored independently of numberOfAllAnimals, and nothing checks that this count is the
         * smaller of the two.
         */
        private String numberOfOfflineAnimals;
        private String supervisorOrgId;

        public String getAddress() {
            return address;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreatedUserId() {
            return createdUserId;
        }

        public String getCreatedUserName() {
            return createdUserName;
        }

        public String getFarmId() {
            return farmId;
        }

        public String getFarmName() {
            return farmName;
        }

        /**
         * Returns 0 when no id has been set.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the count as text, or null when it was never set.
         */
        public String getNumberOfAlerts() {
            return numberOfAlerts;
        }

        public String getNumberOfAllAnimals() {
            return numberOfAllAnimals;
        }

        public String getNumberOfOfflineAnimals() {
            return numberOfOfflineAnimals;
        }

        public String getSupervisorOrgId() {
            return supervisorOrgId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreatedUserId(String createdUserId) {
            this.createdUserId = createdUserId;
        }

        public void setCreatedUserName(String createdUserName) {
            this.createdUserName = createdUserName;
        }

        /**
         * Takes a String, so an int farm id from BasicInfo must be converted, for example with
         * String.valueOf(7), which gives "7".
         */
        public void setFarmId(String farmId) {
            this.farmId = farmId;
        }

        public void setFarmName(String farmName) {
            this.farmName = farmName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumberOfAlerts(String numberOfAlerts) {
            this.numberOfAlerts = numberOfAlerts;
        }

        public void setNumberOfAllAnimals(String numberOfAllAnimals) {
            this.numberOfAllAnimals = numberOfAllAnimals;
        }

        public void setNumberOfOfflineAnimals(String numberOfOfflineAnimals) {
            this.numberOfOfflineAnimals = numberOfOfflineAnimals;
        }

        public void setSupervisorOrgId(String supervisorOrgId) {
            this.supervisorOrgId = supervisorOrgId;
        }
    }

    /**
     * Top-level farm record with nine fields, where only id is an int. The shape is repeated as
     * BasicInfo.Farm, Data.BasicInfo.Farm and Data.Farm.
     */
    public static class Farm {
        private String address;
        private String createdAt;
        private String createdUserId;
        private String createdUserName;
        /**
         * A single String, not a list of FarmSlot objects. A Farm holds no references to slots,
         * and BasicInfo keeps its farm and farm slot as two separate fields.
         */
        private String farmSlots;
        private int id;
        private String name;
        /**
         * Same name as the count on FarmSlot, but no total is computed from the slots here. Both
         * values are whatever their setters received.
         */
        private String numberOfAllAnimals;
        private String supervisorOrgId;

        public String getAddress() {
            return address;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCreatedUserId() {
            return createdUserId;
        }

        public String getCreatedUserName() {
            return createdUserName;
        }

        public String getFarmSlots() {
            return farmSlots;
        }

        /**
         * Returns 0 for a farm whose id was never set.
         */
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumberOfAllAnimals() {
            return numberOfAllAnimals;
        }

        public String getSupervisorOrgId() {
            return supervisorOrgId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreatedUserId(String createdUserId) {
            this.createdUserId = createdUserId;
        }

        public void setCreatedUserName(String createdUserName) {
            this.createdUserName = createdUserName;
        }

        /**
         * Replaces the whole stored text; there is no per-slot add or remove.
         */
        public void setFarmSlots(String farmSlots) {
            this.farmSlots = farmSlots;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumberOfAllAnimals(String numberOfAllAnimals) {
            this.numberOfAllAnimals = numberOfAllAnimals;
        }

        public void setSupervisorOrgId(String supervisorOrgId) {
            this.supervisorOrgId = supervisorOrgId;
        }
    }

    /**
     * Top-level animal record with twenty-nine fields and its own nested Projects, Neckband,
     * FarmSlot and Farm classes. Inside this class, those four simple names refer to the nested
     * declarations below, not to the top-level classes of the same names. Several fields come in
     * pairs of an object or label plus a separate int id, and each half of a pair is set on its
     * own.
     */
    public static class BasicInfo {
        /**
         * Stored as given and not computed from birthday, so the two can disagree if they are
         * filled from different values.
         */
        private int ageMonths;
        private String birthPlace;
        /**
         * Kept as text. Nothing here parses it or derives ageMonths from it.
         */
        private String birthday;
        /**
         * A String id, while most other ids on this record are ints.
         */
        private String borrowerId;
        /**
         * category and categoryId are set separately, so changing the label does not change the
         * id; color with colorId and origin with originId work the same way.
         */
        private String category;
        private int categoryId;
        private String color;
        private int colorId;
        private String createdAt;
        /**
         * An int here, but a String on Farm, FarmSlot and Neckband. The same user can therefore
         * show up as 5 on this record and as "5" on its farm.
         */
        private int createdUserId;
        private String createdUserName;
        /**
         * earTagSn and earTagSnOld are two independent Strings. Setting a new earTagSn does not
         * move the previous value into earTagSnOld, so a caller replacing a tag must set both.
         */
        private String earTagSn;
        private String earTagSnOld;
        /**
         * The farm object and farmId are stored separately. Calling setFarm with a farm whose
         * getId() is 7 leaves getFarmId() at 0 until setFarmId(7) is also called.
         */
        private Farm farm;
        private int farmId;
        /**
         * The same rule holds for farmSlot and farmSlotId. The slot's own String farmId is not
         * checked against this record's int farmId either.
         */
        private FarmSlot farmSlot;
        private int farmSlotId;
        private String gender;
        private int id;
        private String importFromCountry;
        /**
         * insuranceId, insuranceStatus and isInsured are all Strings and have no link to each
         * other. The separate insurance object in Data is not consulted by anything here.
         */
        private String insuranceId;
        private String insuranceStatus;
        /**
         * A primitive boolean, unlike the String isInsured beside it, so it reads false when
         * unset. Its getter is isIsCollateral.
         */
        private boolean isCollateral;
        private String isInsured;
        /**
         * neckband and neckbandId are set separately; setNeckband does not copy the neckband's id
         * into neckbandId.
         */
        private Neckband neckband;
        private int neckbandId;
        private String origin;
        private int originId;
        /**
         * The element type resolves to BasicInfo.Projects. The list is null until setProjects is
         * called, not an empty list, so a for-each over getProjects() without a null check throws
         * NullPointerException.
         */
        private List<Projects> projects;

        /**
         * Returns the stored month count, which is 0 on a fresh record.
         */
        public int getAgeMonths() {
            return ageMonths;
        }

        public String getBirthPlace() {
            return birthPlace;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBorrowerId() {
            return borrowerId;
        }

        public String getCategory() {
            return category;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getColor() {
            return color;
        }

        public int getColorId() {
            return colorId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getCreatedUserId() {
            return createdUserId;
        }

        public String getCreatedUserName() {
            return createdUserName;
        }

        public String getEarTagSn() {
            return earTagSn;
        }

        public String getEarTagSnOld() {
            return earTagSnOld;
        }

        /**
         * The returned type is BasicInfo.Farm, so it cannot be assigned to a variable of the
         * top-level Farm type.
         */
        public Farm getFarm() {
            return farm;
        }

        /**
         * Returns the int id as set, independent of whatever getFarm() returns.
         */
        public int getFarmId() {
            return farmId;
        }

        public FarmSlot getFarmSlot() {
            return farmSlot;
        }

        public int getFarmSlotId() {
            return farmSlotId;
        }

        public String getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getImportFromCountry() {
            return importFromCountry;
        }

        public String getInsuranceId() {
            return insuranceId;
        }

        public String getInsuranceStatus() {
            return insuranceStatus;
        }

        /**
         * Returns a String, so treating it as a condition requires a text comparison that handles
         * null.
         */
        public String getIsInsured() {
            return isInsured;
        }

        public Neckband getNeckband() {
            return neckband;
        }

        public int getNeckbandId() {
            return neckbandId;
        }

        public String getOrigin() {
            return origin;
        }

        public int getOriginId() {
            return originId;
        }

        /**
         * Returns the stored list itself. Adding or removing through it changes this record, and
         * if the list handed to setProjects was unmodifiable, such changes throw
         * UnsupportedOperationException.
         */
        public List<Projects> getProjects() {
            return projects;
        }

        /**
         * The is prefix comes from the boolean field isCollateral, giving the doubled IsIs in the
         * name.
         */
        public boolean isIsCollateral() {
            return isCollateral;
        }

        public void setAgeMonths(int ageMonths) {
            this.ageMonths = ageMonths;
        }

        public void setBirthPlace(String birthPlace) {
            this.birthPlace = birthPlace;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBorrowerId(String borrowerId) {
            this.borrowerId = borrowerId;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setColorId(int colorId) {
            this.colorId = colorId;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setCreatedUserId(int createdUserId) {
            this.createdUserId = createdUserId;
        }

        public void setCreatedUserName(String createdUserName) {
            this.createdUserName = createdUserName;
        }

        /**
         * Does not touch earTagSnOld; keeping a history of tags is the caller's job.
         */
        public void setEarTagSn(String earTagSn) {
            this.earTagSn = earTagSn;
        }

        public void setEarTagSnOld(String earTagSnOld) {
            this.earTagSnOld = earTagSnOld;
        }

        /**
         * Stores the reference only. The farmId field and the farmSlot's farm fields are left as
         * they were.
         */
        public void setFarm(Farm farm) {
            this.farm = farm;
        }

        public void setFarmId(int farmId) {
            this.farmId = farmId;
        }

        public void setFarmSlot(FarmSlot farmSlot) {
            this.farmSlot = farmSlot;
        }

        public void setFarmSlotId(int farmSlotId) {
            this.farmSlotId = farmSlotId;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImportFromCountry(String importFromCountry) {
            this.importFromCountry = importFromCountry;
        }

        public void setInsuranceId(String insuranceId) {
            this.insuranceId = insuranceId;
        }

        public void setInsuranceStatus(String insuranceStatus) {
            this.insuranceStatus = insuranceStatus;
        }

        /**
         * Takes a primitive, so collateral status cannot be null; false stands for both "not
         * collateral" and "never set".
         */
        public void setIsCollateral(boolean isCollateral) {
            this.isCollateral = isCollateral;
        }

        public void setIsInsured(String isInsured) {
            this.isInsured = isInsured;
        }

        public void setNeckband(Neckband neckband) {
            this.neckband = neckband;
        }

        public void setNeckbandId(int neckbandId) {
            this.neckbandId = neckbandId;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public void setOriginId(int originId) {
            this.originId = originId;
        }

        /**
         * Keeps the caller's list reference without copying. Passing null is accepted and returns
         * the field to its unset state.
         */
        public void setProjects(List<Projects> projects) {
            this.projects = projects;
        }

        /**
         * Same forty-seven fields as the top-level Projects, but a distinct type. Top-level
         * Projects objects cannot go into this BasicInfo's project list without copying each
         * field, and since the class is static it can be created with new
         * AnimalDetailShowBean.BasicInfo.Projects() without an enclosing instance.
         */
        public static class Projects {
            private String addressId;
            private String attachments;
            private String bankNoOrgUser;
            private String bankNoOrgUserId;
            private String bankOrg;
            private String bankOrgId;
            private String bankOrgName;
            private String bankOrgProjectManagerName;
            private String bankUsers;
            private String borrowerOrg;
            private String borrowerOrgId;
            private String borrowerOrgName;
            private String borrowerOrgProjectManagerName;
            private String borrowerOrgUsers;
            private String category;
            private String closeReason;
            private String collateralRatio;
            private String collaterals;
            private String createdAt;
            private String creditLine;
            private String enableBankUserNoOrg;
            private String farms;
            /**
             * Starts at 0, so a project entry that never had setId called cannot be told apart
             * from one whose id really is 0.
             */
            private int id;
            /**
             * Starts false. It is independent of the enclosing record's isCollateral flag, and
             * neither flag updates the other.
             */
            private boolean isPledged;
            /**
             * A String beside the boolean isPledged, so it reads null rather than false when
             * unset.
             */
            private String isPm;
            private String loanAgreementNo;
            private String loanBeginDate;
            private String loanEndDate;
            private String minValueOfCollateral;
            private String monitorAddress;
            private String monitorAgreementNo;
            private String monitorBeginDate;
            private String monitorEndDate;
            private String monitorStatus;
            private String monitorType;
            private String name;
            private String otherUsers;
            private String pbocRegisterNo;
            private String projectManager;
            private String projectManagerJobPosition;
            private String projectManagerTelephone;
            private String projectManagerUserId;
            private String projectManagerUserName;
            private String supervisorOrg;
            private String supervisorOrgId;
            private String supervisorOrgUsers;
            private String updatedAt;

            public String getAddressId() {
                return addressId;
            }

            public String getAttachments() {
                return attachments;
            }

            public String getBankNoOrgUser() {
                return bankNoOrgUser;
            }

            public String getBankNoOrgUserId() {
                return bankNoOrgUserId;
            }

            public String getBankOrg() {
                return bankOrg;
            }

            public String getBankOrgId() {
                return bankOrgId;
            }

            public String getBankOrgName() {
                return bankOrgName;
            }

            public String getBankOrgProjectManagerName() {
                return bankOrgProjectManagerName;
            }

            public String getBankUsers() {
                return bankUsers;
            }

            public String getBorrowerOrg() {
                return borrowerOrg;
            }

            public String getBorrowerOrgId() {
                return borrowerOrgId;
            }

            public String getBorrowerOrgName() {
                return borrowerOrgName;
            }

            public String getBorrowerOrgProjectManagerName() {
                return borrowerOrgProjectManagerName;
            }

            public String getBorrowerOrgUsers() {
                return borrowerOrgUsers;
            }

            public String getCategory() {
                return category;
            }

            public String getCloseReason() {
                return closeReason;
            }

            public String getCollateralRatio() {
                return collateralRatio;
            }

            public String getCollaterals() {
                return collaterals;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getCreditLine() {
                return creditLine;
            }

            public String getEnableBankUserNoOrg() {
                return enableBankUserNoOrg;
            }

            /**
             * Returns the farms text as stored; it is not parsed into Farm objects.
             */
            public String getFarms() {
                return farms;
            }

            public int getId() {
                return id;
            }

            public String getIsPm() {
                return isPm;
            }

            public String getLoanAgreementNo() {
                return loanAgreementNo;
            }

            public String getLoanBeginDate() {
                return loanBeginDate;
            }

            public String getLoanEndDate() {
                return loanEndDate;
            }

            public String getMinValueOfCollateral() {
                return minValueOfCollateral;
            }

            public String getMonitorAddress() {
                return monitorAddress;
            }

            public String getMonitorAgreementNo() {
                return monitorAgreementNo;
            }

            public String getMonitorBeginDate() {
                return monitorBeginDate;
            }

            public String getMonitorEndDate() {
                return monitorEndDate;
            }

            public String getMonitorStatus() {
                return monitorStatus;
            }

            public String getMonitorType() {
                return monitorType;
            }

            public String getName() {
                return name;
            }

            public String getOtherUsers() {
                return otherUsers;
            }

            public String getPbocRegisterNo() {
                return pbocRegisterNo;
            }

            public String getProjectManager() {
                return projectManager;
            }

            public String getProjectManagerJobPosition() {
                return projectManagerJobPosition;
            }

            public String getProjectManagerTelephone() {
                return projectManagerTelephone;
            }

            public String getProjectManagerUserId() {
                return projectManagerUserId;
            }

            public String getProjectManagerUserName() {
                return projectManagerUserName;
            }

            public String getSupervisorOrg() {
                return supervisorOrg;
            }

            public String getSupervisorOrgId() {
                return supervisorOrgId;
            }

            public String getSupervisorOrgUsers() {
                return supervisorOrgUsers;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            /**
             * The boolean accessor; its setter counterpart is setIsPledged, not setIsIsPledged.
             */
            public boolean isIsPledged() {
                return isPledged;
            }

            public void setAddressId(String addressId) {
                this.addressId = addressId;
            }

            public void setAttachments(String attachments) {
                this.attachments = attachments;
            }

            public void setBankNoOrgUser(String bankNoOrgUser) {
                this.bankNoOrgUser = bankNoOrgUser;
            }

            public void setBankNoOrgUserId(String bankNoOrgUserId) {
                this.bankNoOrgUserId = bankNoOrgUserId;
            }

            public void setBankOrg(String bankOrg) {
                this.bankOrg = bankOrg;
            }

            public void setBankOrgId(String bankOrgId) {
                this.bankOrgId = bankOrgId;
            }

            public void setBankOrgName(String bankOrgName) {
                this.bankOrgName = bankOrgName;
            }

            public void setBankOrgProjectManagerName(String bankOrgProjectManagerName) {
                this.bankOrgProjectManagerName = bankOrgProjectManagerName;
            }

            public void setBankUsers(String bankUsers) {
                this.bankUsers = bankUsers;
            }

            public void setBorrowerOrg(String borrowerOrg) {
                this.borrowerOrg = borrowerOrg;
            }

            public void setBorrowerOrgId(String borrowerOrgId) {
                this.borrowerOrgId = borrowerOrgId;
            }

            public void setBorrowerOrgName(String borrowerOrgName) {
                this.borrowerOrgName = borrowerOrgName;
            }

            public void setBorrowerOrgProjectManagerName(String borrowerOrgProjectManagerName) {
                this.borrowerOrgProjectManagerName = borrowerOrgProjectManagerName;
            }

            public void setBorrowerOrgUsers(String borrowerOrgUsers) {
                this.borrowerOrgUsers = borrowerOrgUsers;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setCloseReason(String closeReason) {
                this.closeReason = closeReason;
            }

            public void setCollateralRatio(String collateralRatio) {
                this.collateralRatio = collateralRatio;
            }

            public void setCollaterals(String collaterals) {
                this.collaterals = collaterals;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setCreditLine(String creditLine) {
                this.creditLine = creditLine;
            }

            public void setEnableBankUserNoOrg(String enableBankUserNoOrg) {
                this.enableBankUserNoOrg = enableBankUserNoOrg;
            }

            public void setFarms(String farms) {
                this.farms = farms;
            }

            /**
             * No uniqueness is enforced, so a project list can hold several entries with the same
             * id.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setIsPledged(boolean isPledged) {
                this.isPledged = isPledged;
            }

            public void setIsPm(String isPm) {
                this.isPm = isPm;
            }

            public void setLoanAgreementNo(String loanAgreementNo) {
                this.loanAgreementNo = loanAgreementNo;
            }

            public void setLoanBeginDate(String loanBeginDate) {
                this.loanBeginDate = loanBeginDate;
            }

            public void setLoanEndDate(String loanEndDate) {
                this.loanEndDate = loanEndDate;
            }

            public void setMinValueOfCollateral(String minValueOfCollateral) {
                this.minValueOfCollateral = minValueOfCollateral;
            }

            public void setMonitorAddress(String monitorAddress) {
                this.monitorAddress = monitorAddress;
            }

            public void setMonitorAgreementNo(String monitorAgreementNo) {
                this.monitorAgreementNo = monitorAgreementNo;
            }

            public void setMonitorBeginDate(String monitorBeginDate) {
                this.monitorBeginDate = monitorBeginDate;
            }

            public void setMonitorEndDate(String monitorEndDate) {
                this.monitorEndDate = monitorEndDate;
            }

            public void setMonitorStatus(String monitorStatus) {
                this.monitorStatus = monitorStatus;
            }

            public void setMonitorType(String monitorType) {
                this.monitorType = monitorType;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOtherUsers(String otherUsers) {
                this.otherUsers = otherUsers;
            }

            public void setPbocRegisterNo(String pbocRegisterNo) {
                this.pbocRegisterNo = pbocRegisterNo;
            }

            /**
             * Setting the manager field does not update projectManagerUserId or
             * projectManagerUserName, so related fields need their own setter calls.
             */
            public void setProjectManager(String projectManager) {
                this.projectManager = projectManager;
            }

            public void setProjectManagerJobPosition(String projectManagerJobPosition) {
                this.projectManagerJobPosition = projectManagerJobPosition;
            }

            public void setProjectManagerTelephone(String projectManagerTelephone) {
                this.projectManagerTelephone = projectManagerTelephone;
            }

            public void setProjectManagerUserId(String projectManagerUserId) {
                this.projectManagerUserId = projectManagerUserId;
            }

            public void setProjectManagerUserName(String projectManagerUserName) {
                this.projectManagerUserName = projectManagerUserName;
            }

            public void setSupervisorOrg(String supervisorOrg) {
                this.supervisorOrg = supervisorOrg;
            }

            public void setSupervisorOrgId(String supervisorOrgId) {
                this.supervisorOrgId = supervisorOrgId;
            }

            public void setSupervisorOrgUsers(String supervisorOrgUsers) {
                this.supervisorOrgUsers = supervisorOrgUsers;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }
        }

        /**
         * BasicInfo's own neckband type. Because of this declaration, the neckband field above
         * refers to this class and not to the top-level Neckband.
         */
        public static class Neckband {
            private String createdAt;
            private String createdUserId;
            private String createdUserName;
            /**
             * The only int field, so it defaults to 0.
             */
            private int id;
            private String isBind;
            private String mac;
            private String sn;
            private String supervisorOrgId;

            public String getCreatedAt() {
                return createdAt;
            }

            public String getCreatedUserId() {
                return createdUserId;
            }

            public String getCreatedUserName() {
                return createdUserName;
            }

            public int getId() {
                return id;
            }

            public String getIsBind() {
                return isBind;
            }

            public String getMac() {
                return mac;
            }

            /**
             * Returns the stored String unchanged.
             */
            public String getSn() {
                return sn;
            }

            public String getSupervisorOrgId() {
                return supervisorOrgId;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setCreatedUserId(String createdUserId) {
                this.createdUserId = createdUserId;
            }

            public void setCreatedUserName(String createdUserName) {
                this.createdUserName = createdUserName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsBind(String isBind) {
                this.isBind = isBind;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setSupervisorOrgId(String supervisorOrgId) {
                this.supervisorOrgId = supervisorOrgId;
            }
        }

        /**
         * BasicInfo's own farm slot type. The farmSlot field above refers to this class, so a
         * top-level FarmSlot cannot be passed to setFarmSlot.
         */
        public static class FarmSlot {
            private String address;
            private String createdAt;
            private String createdUserId;
            private String createdUserName;
            /**
             * Text, compared with the int farmId on the enclosing record, so matching the two
             * requires a conversion.
             */
            private String farmId;
            private String farmName;
            private int id;
            private String name;
            /**
             * Count kept as a String; parse it before any arithmetic.
             */
            private String numberOfAlerts;
            private String numberOfAllAnimals;
            private String numberOfOfflineAnimals;
            private String supervisorOrgId;

            public String getAddress() {
                return address;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getCreatedUserId() {
                return createdUserId;
            }

            public String getCreatedUserName() {
                return createdUserName;
            }

            public String getFarmId() {
                return farmId;
            }

            public String getFarmName() {
                return farmName;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNumberOfAlerts() {
                return numberOfAlerts;
            }

            public String getNumberOfAllAnimals() {
                return numberOfAllAnimals;
            }

            public String getNumberOfOfflineAnimals() {
                return numberOfOfflineAnimals;
            }

            public String getSupervisorOrgId() {
                return supervisorOrgId;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setCreatedUserId(String createdUserId) {
                this.createdUserId = createdUserId;
            }

            public void setCreatedUserName(String createdUserName) {
                this.createdUserName = createdUserName;
            }

            public void setFarmId(String farmId) {
                this.farmId = farmId;
            }

            public void setFarmName(String farmName) {
                this.farmName = farmName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNumberOfAlerts(String numberOfAlerts) {
                this.numberOfAlerts = numberOfAlerts;
            }

            public void setNumberOfAllAnimals(String numberOfAllAnimals) {
                this.numberOfAllAnimals = numberOfAllAnimals;
            }

            public void setNumberOfOfflineAnimals(String numberOfOfflineAnimals) {
                this.numberOfOfflineAnimals = numberOfOfflineAnimals;
            }

            public void setSupervisorOrgId(String supervisorOrgId) {
                this.supervisorOrgId = supervisorOrgId;
            }
        }

        /**
         * BasicInfo's own farm type, used by the farm field above in place of the top-level Farm.
         */
        public static class Farm {
            private String address;
            private String createdAt;
            private String createdUserId;
            private String createdUserName;
            /**
             * Plain text with no link to the FarmSlot object held on the enclosing record.
             */
            private String farmSlots;
            private int id;
            private String name;
            private String numberOfAllAnimals;
            private String supervisorOrgId;

            public String getAddress() {
                return address;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getCreatedUserId() {
                return createdUserId;
            }

            public String getCreatedUserName() {
                return createdUserName;
            }

            public String getFarmSlots() {
                return farmSlots;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNumberOfAllAnimals() {
                return numberOfAllAnimals;
            }

            public String getSupervisorOrgId() {
                return supervisorOrgId;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setCreatedUserId(String createdUserId) {
                this.createdUserId = createdUserId;
            }

            public void setCreatedUserName(String createdUserName) {
                this.createdUserName = createdUserName;
            }

            public void setFarmSlots(String farmSlots) {
                this.farmSlots = farmSlots;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNumberOfAllAnimals(String numberOfAllAnimals) {
                this.numberOfAllAnimals = numberOfAllAnimals;
            }

            public void setSupervisorOrgId(String supervisorOrgId) {
                this.supervisorOrgId = supervisorOrgId;
            }
        }
    }

    /**
     * Payload of the outer bean, holding one basicInfo object, two lists of classes nested here,
     * an alert list and an insurance object whose types come from GetGaoJingBean and
     * BaoXianDetailBean. Inside Data, the simple names BasicInfo, Lifecycle and Pictures resolve
     * to the classes nested in Data, because member types of the innermost enclosing class hide
     * same-named members of outer classes. Every field is a reference and stays null until its
     * setter runs.
     */
    public static class Data{

        /**
         * The element type comes from GetGaoJingBean.Data.AlertLists and is not declared in this
         * file, so changes to that class change what this list holds.
         */
        private List<GetGaoJingBean.Data.AlertLists> alerts;
        /**
         * Resolves to Data.BasicInfo, the variant that also carries deleteProgress,
         * leaveProjectProgress and status. An instance of the top-level BasicInfo cannot be stored
         * here.
         */
        private BasicInfo basicInfo;
        /**
         * A single object typed by BaoXianDetailBean.Data, not a list. It is held independently of
         * the insurance fields on basicInfo, and nothing here keeps them in agreement.
         */
        private BaoXianDetailBean.Data insurance;
        /**
         * Elements are Data.Lifecycle, not the top-level Lifecycle, so the two cannot be mixed in
         * one list.
         */
        private List<Lifecycle> lifecycle;
        /**
         * Elements are Data.Pictures. The list is kept in the order it was built in, and nothing
         * here sorts or removes duplicates.
         */
        private List<Pictures> pictures;

        /**
         * Returns the stored list or null. A caller iterating it must check for null first.
         */
        public List<GetGaoJingBean.Data.AlertLists> getAlerts() {
            return alerts;
        }

        /**
         * Returns null until setBasicInfo is called, so chained calls such as
         * getBasicInfo().getId() throw NullPointerException on a fresh Data.
         */
        public BasicInfo getBasicInfo() {
            return basicInfo;
        }

        /**
         * Returns the insurance object as stored, typed by another bean's nested class.
         */
        public BaoXianDetailBean.Data getInsurance() {
            return insurance;
        }

        public List<Lifecycle> getLifecycle() {
            return lifecycle;
        }

        public List<Pictures> getPictures() {
            return pictures;
        }

        /**
         * Stores the caller's list reference, so later changes to that list by the caller are
         * visible through getAlerts.
         */
        public void setAlerts(List<GetGaoJingBean.Data.AlertLists> alerts) {
            this.alerts = alerts;
        }

        public void setBasicInfo(BasicInfo basicInfo) {
            this.basicInfo = basicInfo;
        }

        /**
         * Accepts null, which clears the insurance object; none of the basicInfo insurance fields
         * change.
         */
        public void setInsurance(BaoXianDetailBean.Data insurance) {
            this.insurance = insurance;
        }

        public void setLifecycle(List<Lifecycle> lifecycle) {
            this.lifecycle = lifecycle;
        }

        /**
         * Replaces the whole list reference. There is no method here to add a single picture.
         */
        public void setPictures(List<Pictures> pictures) {
            this.pictures = pictures;
        }

        /**
         * Data's own animal record: the same twenty-nine fields as the top-level BasicInfo plus
         * deleteProgress, leaveProjectProgress and status, for thirty-two in all. Its own nested
         * Farm, FarmSlot, Neckband and Projects classes are the types its fields use, not the
         * same-named classes declared directly in Data.
         */
        public static class BasicInfo{

            /**
             * Kept as given. As in the other record, it is not derived from birthday.
             */
            private int ageMonths;
            private String birthPlace;
            private String birthday;
            private String borrowerId;
            private String category;
            private int categoryId;
            private String color;
            private int colorId;
            private String createdAt;
            /**
             * An int, while the nested Farm, FarmSlot and Neckband here keep createdUserId as a
             * String.
             */
            private int createdUserId;
            private String createdUserName;
            private String earTagSn;
            private String earTagSnOld;
            /**
             * Resolves to Data.BasicInfo.Farm. It is stored apart from farmId, so the two must be
             * set together to stay consistent.
             */
            private Farm farm;
            private int farmId;
            /**
             * Resolves to Data.BasicInfo.FarmSlot; it is not tied to farmSlotId.
             */
            private FarmSlot farmSlot;
            private int farmSlotId;
            private String gender;
            private int id;
            private String importFromCountry;
            private String insuranceId;
            private String insuranceStatus;
            /**
             * Primitive boolean read through isIsCollateral, false when unset.
             */
            private boolean isCollateral;
            private String isInsured;
            /**
             * Resolves to Data.BasicInfo.Neckband, and neckbandId is kept separately.
             */
            private Neckband neckband;
            private int neckbandId;
            private String origin;
            private int originId;
            /**
             * The element type is Data.BasicInfo.Projects. The list stays null until setProjects
             * is called.
             */
            private List<Projects> projects;
            /**
             * These three Strings exist only on this variant of the record. No allowed values are
             * defined for them here, so callers must handle null and text they do not recognise.
             */
            private String deleteProgress;
            private String leaveProjectProgress;
            private String status;

            public int getAgeMonths() {
                return ageMonths;
            }

            public String getBirthPlace() {
                return birthPlace;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getBorrowerId() {
                return borrowerId;
            }

            public String getCategory() {
                return category;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public String getColor() {
                return color;
            }

            public int getColorId() {
                return colorId;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public int getCreatedUserId() {
                return createdUserId;
            }

            public String getCreatedUserName() {
                return createdUserName;
            }

            public String getEarTagSn() {
                return earTagSn;
            }

            public String getEarTagSnOld() {
                return earTagSnOld;
            }

            public Farm getFarm() {
                return farm;
            }

            public int getFarmId() {
                return farmId;
            }

            public FarmSlot getFarmSlot() {
                return farmSlot;
            }

            public int getFarmSlotId() {
                return farmSlotId;
            }

            public String getGender() {
                return gender;
            }

            /**
             * Returns 0 for a record whose id was never set.
             */
            public int getId() {
                return id;
            }

            public String getImportFromCountry() {
                return importFromCountry;
            }

            public String getInsuranceId() {
                return insuranceId;
            }

            public String getInsuranceStatus() {
                return insuranceStatus;
            }

            public String getIsInsured() {
                return isInsured;
            }

            public Neckband getNeckband() {
                return neckband;
            }

            public int getNeckbandId() {
                return neckbandId;
            }

            public String getOrigin() {
                return origin;
            }

            public int getOriginId() {
                return originId;
            }

            /**
             * Returns the live list of Data.BasicInfo.Projects, or null, so a null check comes
             * before iteration.
             */
            public List<Projects> getProjects() {
                return projects;
            }

            public boolean isIsCollateral() {
                return isCollateral;
            }

            public void setAgeMonths(int ageMonths) {
                this.ageMonths = ageMonths;
            }

            public void setBirthPlace(String birthPlace) {
                this.birthPlace = birthPlace;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setBorrowerId(String borrowerId) {
                this.borrowerId = borrowerId;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setColorId(int colorId) {
                this.colorId = colorId;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setCreatedUserId(int createdUserId) {
                this.createdUserId = createdUserId;
            }

            public void setCreatedUserName(String createdUserName) {
                this.createdUserName = createdUserName;
            }

            public void setEarTagSn(String earTagSn) {
                this.earTagSn = earTagSn;
            }

            public void setEarTagSnOld(String earTagSnOld) {
                this.earTagSnOld = earTagSnOld;
            }

            /**
             * Stores the reference only; farmId is left unchanged.
             */
            public void setFarm(Farm farm) {
                this.farm = farm;
            }

            public void setFarmId(int farmId) {
                this.farmId = farmId;
            }

            public void setFarmSlot(FarmSlot farmSlot) {
                this.farmSlot = farmSlot;
            }

            public void setFarmSlotId(int farmSlotId) {
                this.farmSlotId = farmSlotId;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImportFromCountry(String importFromCountry) {
                this.importFromCountry = importFromCountry;
            }

            public void setInsuranceId(String insuranceId) {
                this.insuranceId = insuranceId;
            }

            public void setInsuranceStatus(String insuranceStatus) {
                this.insuranceStatus = insuranceStatus;
            }

            public void setIsCollateral(boolean isCollateral) {
                this.isCollateral = isCollateral;
            }

            public void setIsInsured(String isInsured) {
                this.isInsured = isInsured;
            }

            public void setNeckband(Neckband neckband) {
                this.neckband = neckband;
            }

            public void setNeckbandId(int neckbandId) {
                this.neckbandId = neckbandId;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public void setOriginId(int originId) {
                this.originId = originId;
            }

            /**
             * Returns null unless setDeleteProgress has run. Accessor order in the class does not
             * affect behaviour.
             */
            public String getDeleteProgress() {
                return deleteProgress;
            }

            public void setDeleteProgress(String deleteProgress) {
                this.deleteProgress = deleteProgress;
            }

            /**
             * Text returned as stored, independent of status and deleteProgress.
             */
            public String getLeaveProjectProgress() {
                return leaveProjectProgress;
            }

            public void setLeaveProjectProgress(String leaveProjectProgress) {
                this.leaveProjectProgress = leaveProjectProgress;
            }

            /**
             * Kept separately from insuranceStatus and the other status-like Strings on this
             * record.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Keeps the caller's list reference, so the caller and this record share the same list
             * afterwards.
             */
            public void setProjects(List<Projects> projects) {
                this.projects = projects;
            }

            /**
             * Farm type used by Data.BasicInfo.farm. It is distinct from both the top-level Farm
             * and Data.Farm, so converting between them means copying each of the nine fields.
             */
            public static class Farm{

                private String address;
                private String createdAt;
                private String createdUserId;
                private String createdUserName;
                /**
                 * A String and not a list of slots, so it does not reference the FarmSlot stored
                 * beside it on the record.
                 */
                private String farmSlots;
                private int id;
                private String name;
                private String numberOfAllAnimals;
                private String supervisorOrgId;

                public String getAddress() {
                    return address;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getCreatedUserId() {
                    return createdUserId;
                }

                public String getCreatedUserName() {
                    return createdUserName;
                }

                public String getFarmSlots() {
                    return farmSlots;
                }

                /**
                 * Returns 0 until setId is called.
                 */
                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getNumberOfAllAnimals() {
                    return numberOfAllAnimals;
                }

                public String getSupervisorOrgId() {
                    return supervisorOrgId;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setCreatedUserId(String createdUserId) {
                    this.createdUserId = createdUserId;
                }

                public void setCreatedUserName(String createdUserName) {
                    this.createdUserName = createdUserName;
                }

                public void setFarmSlots(String farmSlots) {
                    this.farmSlots = farmSlots;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNumberOfAllAnimals(String numberOfAllAnimals) {
                    this.numberOfAllAnimals = numberOfAllAnimals;
                }

                public void setSupervisorOrgId(String supervisorOrgId) {
                    this.supervisorOrgId = supervisorOrgId;
                }
            }

            /**
             * Farm slot type used by Data.BasicInfo.farmSlot. It has twelve fields, of which only
             * id is an int.
             */
            public static class FarmSlot{

                private String address;
                private String createdAt;
                private String createdUserId;
                private String createdUserName;
                /**
                 * A String, while the enclosing record's farmId is an int, so matching needs a
                 * conversion.
                 */
                private String farmId;
                private String farmName;
                private int id;
                private String name;
                /**
                 * The three counts are text. As a worked case, Integer.parseInt("4") +
                 * Integer.parseInt("6") gives 10, while "4" + "6" gives "46".
                 */
                private String numberOfAlerts;
                private String numberOfAllAnimals;
                private String numberOfOfflineAnimals;
                private String supervisorOrgId;

                public String getAddress() {
                    return address;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getCreatedUserId() {
                    return createdUserId;
                }

                public String getCreatedUserName() {
                    return createdUserName;
                }

                public String getFarmId() {
                    return farmId;
                }

                public String getFarmName() {
                    return farmName;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getNumberOfAlerts() {
                    return numberOfAlerts;
                }

                public String getNumberOfAllAnimals() {
                    return numberOfAllAnimals;
                }

                public String getNumberOfOfflineAnimals() {
                    return numberOfOfflineAnimals;
                }

                public String getSupervisorOrgId() {
                    return supervisorOrgId;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setCreatedUserId(String createdUserId) {
                    this.createdUserId = createdUserId;
                }

                public void setCreatedUserName(String createdUserName) {
                    this.createdUserName = createdUserName;
                }

                public void setFarmId(String farmId) {
                    this.farmId = farmId;
                }

                public void setFarmName(String farmName) {
                    this.farmName = farmName;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNumberOfAlerts(String numberOfAlerts) {
                    this.numberOfAlerts = numberOfAlerts;
                }

                public void setNumberOfAllAnimals(String numberOfAllAnimals) {
                    this.numberOfAllAnimals = numberOfAllAnimals;
                }

                public void setNumberOfOfflineAnimals(String numberOfOfflineAnimals) {
                    this.numberOfOfflineAnimals = numberOfOfflineAnimals;
                }

                public void setSupervisorOrgId(String supervisorOrgId) {
                    this.supervisorOrgId = supervisorOrgId;
                }
            }

            /**
             * Neckband type used by Data.BasicInfo.neckband, with eight fields, of which only id
             * is an int.
             */
            public static class Neckband{

                private String createdAt;
                private String createdUserId;
                private String createdUserName;
                private int id;
                /**
                 * Text rather than boolean, and not kept in step with the record's neckbandId.
                 */
                private String isBind;
                private String mac;
                private String sn;
                private String supervisorOrgId;

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getCreatedUserId() {
                    return createdUserId;
                }

                public String getCreatedUserName() {
                    return createdUserName;
                }

                public int getId() {
                    return id;
                }

                public String getIsBind() {
                    return isBind;
                }

                public String getMac() {
                    return mac;
                }

                public String getSn() {
                    return sn;
                }

                public String getSupervisorOrgId() {
                    return supervisorOrgId;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setCreatedUserId(String createdUserId) {
                    this.createdUserId = createdUserId;
                }

                public void setCreatedUserName(String createdUserName) {
                    this.createdUserName = createdUserName;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsBind(String isBind) {
                    this.isBind = isBind;
                }

                public void setMac(String mac) {
                    this.mac = mac;
                }

                public void setSn(String sn) {
                    this.sn = sn;
                }

                public void setSupervisorOrgId(String supervisorOrgId) {
                    this.supervisorOrgId = supervisorOrgId;
                }
            }

            /**
             * Project type used by Data.BasicInfo.projects. It has the same forty-seven fields as
             * the other three project classes but is its own type, so a Data.Projects instance
             * cannot be added to that list.
             */
            public static class Projects{

                private String addressId;
                private String attachments;
                private String bankNoOrgUser;
                private String bankNoOrgUserId;
                private String bankOrg;
                private String bankOrgId;
                private String bankOrgName;
                private String bankOrgProjectManagerName;
                private String bankUsers;
                private String borrowerOrg;
                private String borrowerOrgId;
                private String borrowerOrgName;
                private String borrowerOrgProjectManagerName;
                private String borrowerOrgUsers;
                private String category;
                private String closeReason;
                private String collateralRatio;
                private String collaterals;
                private String createdAt;
                private String creditLine;
                private String enableBankUserNoOrg;
                private String farms;
                /**
                 * Defaults to 0, the only int among the project fields.
                 */
                private int id;
                /**
                 * A primitive boolean read through isIsPledged, false when unset.
                 */
                private boolean isPledged;
                /**
                 * A String flag that reads null when unset, unlike isPledged beside it.
                 */
                private String isPm;
                private String loanAgreementNo;
                private String loanBeginDate;
                private String loanEndDate;
                /**
                 * Amount stored as text; parse before comparing it with creditLine or
                 * collateralRatio.
                 */
                private String minValueOfCollateral;
                private String monitorAddress;
                private String monitorAgreementNo;
                private String monitorBeginDate;
                private String monitorEndDate;
                private String monitorStatus;
                private String monitorType;
                private String name;
                private String otherUsers;
                private String pbocRegisterNo;
                private String projectManager;
                private String projectManagerJobPosition;
                private String projectManagerTelephone;
                private String projectManagerUserId;
                private String projectManagerUserName;
                private String supervisorOrg;
                private String supervisorOrgId;
                private String supervisorOrgUsers;
                private String updatedAt;


                public String getAddressId() {
                    return addressId;
                }

                public String getAttachments() {
                    return attachments;
                }

                public String getBankNoOrgUser() {
                    return bankNoOrgUser;
                }

                public String getBankNoOrgUserId() {
                    return bankNoOrgUserId;
                }

                public String getBankOrg() {
                    return bankOrg;
                }

                public String getBankOrgId() {
                    return bankOrgId;
                }

                public String getBankOrgName() {
                    return bankOrgName;
                }

                public String getBankOrgProjectManagerName() {
                    return bankOrgProjectManagerName;
                }

                public String getBankUsers() {
                    return bankUsers;
                }

                public String getBorrowerOrg() {
                    return borrowerOrg;
                }

                public String getBorrowerOrgId() {
                    return borrowerOrgId;
                }

                public String getBorrowerOrgName() {
                    return borrowerOrgName;
                }

                public String getBorrowerOrgProjectManagerName() {
                    return borrowerOrgProjectManagerName;
                }

                public String getBorrowerOrgUsers() {
                    return borrowerOrgUsers;
                }

                public String getCategory() {
                    return category;
                }

                public String getCloseReason() {
                    return closeReason;
                }

                public String getCollateralRatio() {
                    return collateralRatio;
                }

                public String getCollaterals() {
                    return collaterals;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getCreditLine() {
                    return creditLine;
                }

                public String getEnableBankUserNoOrg() {
                    return enableBankUserNoOrg;
                }

                public String getFarms() {
                    return farms;
                }

                /**
                 * Returns 0 for an entry whose id was never assigned.
                 */
                public int getId() {
                    return id;
                }

                public String getIsPm() {
                    return isPm;
                }

                public String getLoanAgreementNo() {
                    return loanAgreementNo;
                }

                public String getLoanBeginDate() {
                    return loanBeginDate;
                }

                public String getLoanEndDate() {
                    return loanEndDate;
                }

                public String getMinValueOfCollateral() {
                    return minValueOfCollateral;
                }

                public String getMonitorAddress() {
                    return monitorAddress;
                }

                public String getMonitorAgreementNo() {
                    return monitorAgreementNo;
                }

                public String getMonitorBeginDate() {
                    return monitorBeginDate;
                }

                public String getMonitorEndDate() {
                    return monitorEndDate;
                }

                public String getMonitorStatus() {
                    return monitorStatus;
                }

                public String getMonitorType() {
                    return monitorType;
                }

                public String getName() {
                    return name;
                }

                public String getOtherUsers() {
                    return otherUsers;
                }

                public String getPbocRegisterNo() {
                    return pbocRegisterNo;
                }

                public String getProjectManager() {
                    return projectManager;
                }

                public String getProjectManagerJobPosition() {
                    return projectManagerJobPosition;
                }

                public String getProjectManagerTelephone() {
                    return projectManagerTelephone;
                }

                public String getProjectManagerUserId() {
                    return projectManagerUserId;
                }

                public String getProjectManagerUserName() {
                    return projectManagerUserName;
                }

                public String getSupervisorOrg() {
                    return supervisorOrg;
                }

                public String getSupervisorOrgId() {
                    return supervisorOrgId;
                }

                public String getSupervisorOrgUsers() {
                    return supervisorOrgUsers;
                }

                public String getUpdatedAt() {
                    return updatedAt;
                }

                /**
                 * Under JavaBeans naming, this getter and setIsPledged make up the property
                 * isPledged.
                 */
                public boolean isIsPledged() {
                    return isPledged;
                }

                public void setAddressId(String addressId) {
                    this.addressId = addressId;
                }

                public void setAttachments(String attachments) {
                    this.attachments = attachments;
                }

                public void setBankNoOrgUser(String bankNoOrgUser) {
                    this.bankNoOrgUser = bankNoOrgUser;
                }

                public void setBankNoOrgUserId(String bankNoOrgUserId) {
                    this.bankNoOrgUserId = bankNoOrgUserId;
                }

                public void setBankOrg(String bankOrg) {
                    this.bankOrg = bankOrg;
                }

                public void setBankOrgId(String bankOrgId) {
                    this.bankOrgId = bankOrgId;
                }

                public void setBankOrgName(String bankOrgName) {
                    this.bankOrgName = bankOrgName;
                }

                public void setBankOrgProjectManagerName(String bankOrgProjectManagerName) {
                    this.bankOrgProjectManagerName = bankOrgProjectManagerName;
                }

                public void setBankUsers(String bankUsers) {
                    this.bankUsers = bankUsers;
                }

                public void setBorrowerOrg(String borrowerOrg) {
                    this.borrowerOrg = borrowerOrg;
                }

                public void setBorrowerOrgId(String borrowerOrgId) {
                    this.borrowerOrgId = borrowerOrgId;
                }

                public void setBorrowerOrgName(String borrowerOrgName) {
                    this.borrowerOrgName = borrowerOrgName;
                }

                public void setBorrowerOrgProjectManagerName(String borrowerOrgProjectManagerName) {
                    this.borrowerOrgProjectManagerName = borrowerOrgProjectManagerName;
                }

                public void setBorrowerOrgUsers(String borrowerOrgUsers) {
                    this.borrowerOrgUsers = borrowerOrgUsers;
                }

                public void setCategory(String category) {
                    this.category = category;
                }

                public void setCloseReason(String closeReason) {
                    this.closeReason = closeReason;
                }

                public void setCollateralRatio(String collateralRatio) {
                    this.collateralRatio = collateralRatio;
                }

                public void setCollaterals(String collaterals) {
                    this.collaterals = collaterals;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setCreditLine(String creditLine) {
                    this.creditLine = creditLine;
                }

                public void setEnableBankUserNoOrg(String enableBankUserNoOrg) {
                    this.enableBankUserNoOrg = enableBankUserNoOrg;
                }

                public void setFarms(String farms) {
                    this.farms = farms;
                }

                /**
                 * Any int is stored, and two entries with equal ids are still separate objects,
                 * because equals is not overridden.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * Takes a primitive, so the flag cannot be null; false covers both "not pledged"
                 * and "unset".
                 */
                public void setIsPledged(boolean isPledged) {
                    this.isPledged = isPledged;
                }

                public void setIsPm(String isPm) {
                    this.isPm = isPm;
                }

                public void setLoanAgreementNo(String loanAgreementNo) {
                    this.loanAgreementNo = loanAgreementNo;
                }

                public void setLoanBeginDate(String loanBeginDate) {
                    this.loanBeginDate = loanBeginDate;
                }

                public void setLoanEndDate(String loanEndDate) {
                    this.loanEndDate = loanEndDate;
                }

                public void setMinValueOfCollateral(String minValueOfCollateral) {
                    this.minValueOfCollateral = minValueOfCollateral;
                }

                public void setMonitorAddress(String monitorAddress) {
                    this.monitorAddress = monitorAddress;
                }

                public void setMonitorAgreementNo(String monitorAgreementNo) {
                    this.monitorAgreementNo = monitorAgreementNo;
                }

                public void setMonitorBeginDate(String monitorBeginDate) {
                    this.monitorBeginDate = monitorBeginDate;
                }

                public void setMonitorEndDate(String monitorEndDate) {
                    this.monitorEndDate = monitorEndDate;
                }

                public void setMonitorStatus(String monitorStatus) {
                    this.monitorStatus = monitorStatus;
                }

                public void setMonitorType(String monitorType) {
                    this.monitorType = monitorType;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOtherUsers(String otherUsers) {
                    this.otherUsers = otherUsers;
                }

                public void setPbocRegisterNo(String pbocRegisterNo) {
                    this.pbocRegisterNo = pbocRegisterNo;
                }

                public void setProjectManager(String projectManager) {
                    this.projectManager = projectManager;
                }

                public void setProjectManagerJobPosition(String projectManagerJobPosition) {
                    this.projectManagerJobPosition = projectManagerJobPosition;
                }

                public void setProjectManagerTelephone(String projectManagerTelephone) {
                    this.projectManagerTelephone = projectManagerTelephone;
                }

                public void setProjectManagerUserId(String projectManagerUserId) {
                    this.projectManagerUserId = projectManagerUserId;
                }

                public void setProjectManagerUserName(String projectManagerUserName) {
                    this.projectManagerUserName = projectManagerUserName;
                }

                public void setSupervisorOrg(String supervisorOrg) {
                    this.supervisorOrg = supervisorOrg;
                }

                public void setSupervisorOrgId(String supervisorOrgId) {
                    this.supervisorOrgId = supervisorOrgId;
                }

                public void setSupervisorOrgUsers(String supervisorOrgUsers) {
                    this.supervisorOrgUsers = supervisorOrgUsers;
                }

                public void setUpdatedAt(String updatedAt) {
                    this.updatedAt = updatedAt;
                }


            }
        }

        /**
         * Element type of Data's lifecycle list: seven fields, three ints and four Strings, with
         * the same shape as the top-level Lifecycle but a separate type.
         */
        public static class Lifecycle{

            /**
             * An int with no reference to the Data.BasicInfo object, so the link is made only by
             * comparing this value with that record's id.
             */
            private int animalId;
            private String comment;
            private int id;
            private String updateCategory;
            /**
             * Raw text; the list holding these entries is not sorted by it.
             */
            private String updatedAt;
            private int updatedEntityId;
            private String updatedEntityName;

            public int getAnimalId() {
                return animalId;
            }

            public String getComment() {
                return comment;
            }

            /**
             * Returns 0 until setId is called.
             */
            public int getId() {
                return id;
            }

            public String getUpdateCategory() {
                return updateCategory;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public int getUpdatedEntityId() {
                return updatedEntityId;
            }

            public String getUpdatedEntityName() {
                return updatedEntityName;
            }

            public void setAnimalId(int animalId) {
                this.animalId = animalId;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Stores any text, with no fixed set of categories checked.
             */
            public void setUpdateCategory(String updateCategory) {
                this.updateCategory = updateCategory;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUpdatedEntityId(int updatedEntityId) {
                this.updatedEntityId = updatedEntityId;
            }

            public void setUpdatedEntityName(String updatedEntityName) {
                this.updatedEntityName = updatedEntityName;
            }
        }

        /**
         * Element type of Data's pictures list: eleven fields, of which id, size and
         * targetEntityId are ints.
         */
        public static class Pictures{

            private String category;
            private String fileLocation;
            private int id;
            private String name;
            private String originName;
            /**
             * An int, so values above 2147483647 cannot be held, and negative values are stored as
             * given.
             */
            private int size;
            /**
             * Kept apart from id, and the class does not check that it matches the animal's id.
             */
            private int targetEntityId;
            private String type;
            private String uploadDate;
            private String uploadUser;
            /**
             * Stored independently of fileLocation and name, with none derived from the others.
             */
            private String url;

            public String getCategory() {
                return category;
            }

            public String getFileLocation() {
                return fileLocation;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getOriginName() {
                return originName;
            }

            /**
             * Returns the stored int, 0 when unset.
             */
            public int getSize() {
                return size;
            }

            public int getTargetEntityId() {
                return targetEntityId;
            }

            public String getType() {
                return type;
            }

            public String getUploadDate() {
                return uploadDate;
            }

            public String getUploadUser() {
                return uploadUser;
            }

            /**
             * Returns the String exactly as set, which may be null.
             */
            public String getUrl() {
                return url;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setFileLocation(String fileLocation) {
                this.fileLocation = fileLocation;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOriginName(String originName) {
                this.originName = originName;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setTargetEntityId(int targetEntityId) {
                this.targetEntityId = targetEntityId;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUploadDate(String uploadDate) {
                this.uploadDate = uploadDate;
            }

            public void setUploadUser(String uploadUser) {
                this.uploadUser = uploadUser;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * A project class declared directly in Data. Inside Data.BasicInfo the simple name
         * Projects means that class's own nested type, so a value of this Data.Projects cannot be
         * placed into basicInfo's project list without a field-by-field copy.
         */
        public static class Projects {
            private String addressId;
            private String attachments;
            private String bankNoOrgUser;
            private String bankNoOrgUserId;
            private String bankOrg;
            private String bankOrgId;
            private String bankOrgName;
            private String bankOrgProjectManagerName;
            private String bankUsers;
            private String borrowerOrg;
            private String borrowerOrgId;
            private String borrowerOrgName;
            private String borrowerOrgProjectManagerName;
            private String borrowerOrgUsers;
            private String category;
            private String closeReason;
            private String collateralRatio;
            private String collaterals;
            private String createdAt;
            private String creditLine;
            private String enableBankUserNoOrg;
            private String farms;
            /**
             * Starts at 0 like every other int field here.
             */
            private int id;
            /**
             * Primitive boolean with accessors isIsPledged and setIsPledged, false when unset.
             */
            private boolean isPledged;
            private String isPm;
            private String loanAgreementNo;
            private String loanBeginDate;
            /**
             * Independent of loanBeginDate, with no ordering check between the two.
             */
            private String loanEndDate;
            private String minValueOfCollateral;
            private String monitorAddress;
            private String monitorAgreementNo;
            private String monitorBeginDate;
            private String monitorEndDate;
            private String monitorStatus;
            private String monitorType;
            private String name;
            private String otherUsers;
            private String pbocRegisterNo;
            private String projectManager;
            private String projectManagerJobPosition;
            private String projectManagerTelephone;
            private String projectManagerUserId;
            private String projectManagerUserName;
            private String supervisorOrg;
            private String supervisorOrgId;
            private String supervisorOrgUsers;
            private String updatedAt;

            public String getAddressId() {
                return addressId;
            }

            public String getAttachments() {
                return attachments;
            }

            public String getBankNoOrgUser() {
                return bankNoOrgUser;
            }

            public String getBankNoOrgUserId() {
                return bankNoOrgUserId;
            }

            public String getBankOrg() {
                return bankOrg;
            }

            public String getBankOrgId() {
                return bankOrgId;
            }

            public String getBankOrgName() {
                return bankOrgName;
            }

            public String getBankOrgProjectManagerName() {
                return bankOrgProjectManagerName;
            }

            public String getBankUsers() {
                return bankUsers;
            }

            public String getBorrowerOrg() {
                return borrowerOrg;
            }

            public String getBorrowerOrgId() {
                return borrowerOrgId;
            }

            public String getBorrowerOrgName() {
                return borrowerOrgName;
            }

            public String getBorrowerOrgProjectManagerName() {
                return borrowerOrgProjectManagerName;
            }

            public String getBorrowerOrgUsers() {
                return borrowerOrgUsers;
            }

            public String getCategory() {
                return category;
            }

            public String getCloseReason() {
                return closeReason;
            }

            public String getCollateralRatio() {
                return collateralRatio;
            }

            public String getCollaterals() {
                return collaterals;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getCreditLine() {
                return creditLine;
            }

            public String getEnableBankUserNoOrg() {
                return enableBankUserNoOrg;
            }

            public String getFarms() {
                return farms;
            }

            /**
             * Returns 0 when no id has been set.
             */
            public int getId() {
                return id;
            }

            public String getIsPm() {
                return isPm;
            }

            public String getLoanAgreementNo() {
                return loanAgreementNo;
            }

            public String getLoanBeginDate() {
                return loanBeginDate;
            }

            public String getLoanEndDate() {
                return loanEndDate;
            }

            public String getMinValueOfCollateral() {
                return minValueOfCollateral;
            }

            public String getMonitorAddress() {
                return monitorAddress;
            }

            public String getMonitorAgreementNo() {
                return monitorAgreementNo;
            }

            public String getMonitorBeginDate() {
                return monitorBeginDate;
            }

            public String getMonitorEndDate() {
                return monitorEndDate;
            }

            public String getMonitorStatus() {
                return monitorStatus;
            }

            public String getMonitorType() {
                return monitorType;
            }

            public String getName() {
                return name;
            }

            public String getOtherUsers() {
                return otherUsers;
            }

            public String getPbocRegisterNo() {
                return pbocRegisterNo;
            }

            public String getProjectManager() {
                return projectManager;
            }

            public String getProjectManagerJobPosition() {
                return projectManagerJobPosition;
            }

            public String getProjectManagerTelephone() {
                return projectManagerTelephone;
            }

            public String getProjectManagerUserId() {
                return projectManagerUserId;
            }

            public String getProjectManagerUserName() {
                return projectManagerUserName;
            }

            public String getSupervisorOrg() {
                return supervisorOrg;
            }

            public String getSupervisorOrgId() {
                return supervisorOrgId;
            }

            public String getSupervisorOrgUsers() {
                return supervisorOrgUsers;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            /**
             * The doubled Is comes from the field name isPledged plus the boolean is prefix.
             */
            public boolean isIsPledged() {
                return isPledged;
            }

            public void setAddressId(String addressId) {
                this.addressId = addressId;
            }

            public void setAttachments(String attachments) {
                this.attachments = attachments;
            }

            public void setBankNoOrgUser(String bankNoOrgUser) {
                this.bankNoOrgUser = bankNoOrgUser;
            }

            public void setBankNoOrgUserId(String bankNoOrgUserId) {
                this.bankNoOrgUserId = bankNoOrgUserId;
            }

            public void setBankOrg(String bankOrg) {
                this.bankOrg = bankOrg;
            }

            public void setBankOrgId(String bankOrgId) {
                this.bankOrgId = bankOrgId;
            }

            public void setBankOrgName(String bankOrgName) {
                this.bankOrgName = bankOrgName;
            }

            public void setBankOrgProjectManagerName(String bankOrgProjectManagerName) {
                this.bankOrgProjectManagerName = bankOrgProjectManagerName;
            }

            public void setBankUsers(String bankUsers) {
                this.bankUsers = bankUsers;
            }

            public void setBorrowerOrg(String borrowerOrg) {
                this.borrowerOrg = borrowerOrg;
            }

            public void setBorrowerOrgId(String borrowerOrgId) {
                this.borrowerOrgId = borrowerOrgId;
            }

            public void setBorrowerOrgName(String borrowerOrgName) {
                this.borrowerOrgName = borrowerOrgName;
            }

            public void setBorrowerOrgProjectManagerName(String borrowerOrgProjectManagerName) {
                this.borrowerOrgProjectManagerName = borrowerOrgProjectManagerName;
            }

            public void setBorrowerOrgUsers(String borrowerOrgUsers) {
                this.borrowerOrgUsers = borrowerOrgUsers;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setCloseReason(String closeReason) {
                this.closeReason = closeReason;
            }

            public void setCollateralRatio(String collateralRatio) {
                this.collateralRatio = collateralRatio;
            }

            public void setCollaterals(String collaterals) {
                this.collaterals = collaterals;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setCreditLine(String creditLine) {
                this.creditLine = creditLine;
            }

            public void setEnableBankUserNoOrg(String enableBankUserNoOrg) {
                this.enableBankUserNoOrg = enableBankUserNoOrg;
            }

            public void setFarms(String farms) {
                this.farms = farms;
            }

            /**
             * No uniqueness or sign check is applied to the id.
             */
            public void setId(int id) {
                this.id = id;
            }

            /**
             * A primitive parameter, so null cannot be passed and false is the default.
             */
            public void setIsPledged(boolean isPledged) {
                this.isPledged = isPledged;
            }

            public void setIsPm(String isPm) {
                this.isPm = isPm;
            }

            public void setLoanAgreementNo(String loanAgreementNo) {
                this.loanAgreementNo = loanAgreementNo;
            }

            public void setLoanBeginDate(String loanBeginDate) {
                this.loanBeginDate = loanBeginDate;
            }

            public void setLoanEndDate(String loanEndDate) {
                this.loanEndDate = loanEndDate;
            }

            public void setMinValueOfCollateral(String minValueOfCollateral) {
                this.minValueOfCollateral = minValueOfCollateral;
            }

            public void setMonitorAddress(String monitorAddress) {
                this.monitorAddress = monitorAddress;
            }

            public void setMonitorAgreementNo(String monitorAgreementNo) {
                this.monitorAgreementNo = monitorAgreementNo;
            }

            public void setMonitorBeginDate(String monitorBeginDate) {
                this.monitorBeginDate = monitorBeginDate;
            }

            public void setMonitorEndDate(String monitorEndDate) {
                this.monitorEndDate = monitorEndDate;
            }

            public void setMonitorStatus(String monitorStatus) {
                this.monitorStatus = monitorStatus;
            }

            public void setMonitorType(String monitorType) {
                this.monitorType = monitorType;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOtherUsers(String otherUsers) {
                this.otherUsers = otherUsers;
            }

            public void setPbocRegisterNo(String pbocRegisterNo) {
                this.pbocRegisterNo = pbocRegisterNo;
            }

            public void setProjectManager(String projectManager) {
                this.projectManager = projectManager;
            }

            public void setProjectManagerJobPosition(String projectManagerJobPosition) {
                this.projectManagerJobPosition = projectManagerJobPosition;
            }

            public void setProjectManagerTelephone(String projectManagerTelephone) {
                this.projectManagerTelephone = projectManagerTelephone;
            }

            public void setProjectManagerUserId(String projectManagerUserId) {
                this.projectManagerUserId = projectManagerUserId;
            }

            public void setProjectManagerUserName(String projectManagerUserName) {
                this.projectManagerUserName = projectManagerUserName;
            }

            public void setSupervisorOrg(String supervisorOrg) {
                this.supervisorOrg = supervisorOrg;
            }

            public void setSupervisorOrgId(String supervisorOrgId) {
                this.supervisorOrgId = supervisorOrgId;
            }

            public void setSupervisorOrgUsers(String supervisorOrgUsers) {
                this.supervisorOrgUsers = supervisorOrgUsers;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }
        }

        /**
         * A neckband class declared directly in Data. Data.BasicInfo uses its own nested Neckband
         * instead, so this type cannot be passed to Data.BasicInfo.setNeckband.
         */
        public static class Neckband {
            private String createdAt;
            private String createdUserId;
            private String createdUserName;
            /**
             * The only int field, 0 until set.
             */
            private int id;
            /**
             * Text, so a caller must compare it as a String and handle null.
             */
            private String isBind;
            private String mac;
            private String sn;
            private String supervisorOrgId;

            public String getCreatedAt() {
                return createdAt;
            }

            public String getCreatedUserId() {
                return createdUserId;
            }

            public String getCreatedUserName() {
                return createdUserName;
            }

            public int getId() {
                return id;
            }

            public String getIsBind() {
                return isBind;
            }

            public String getMac() {
                return mac;
            }

            public String getSn() {
                return sn;
            }

            public String getSupervisorOrgId() {
                return supervisorOrgId;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setCreatedUserId(String createdUserId) {
                this.createdUserId = createdUserId;
            }

            public void setCreatedUserName(String createdUserName) {
                this.createdUserName = createdUserName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsBind(String isBind) {
                this.isBind = isBind;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setSupervisorOrgId(String supervisorOrgId) {
                this.supervisorOrgId = supervisorOrgId;
            }
        }

        /**
         * A farm slot class declared directly in Data, separate from Data.BasicInfo.FarmSlot,
         * which is the type the record's farmSlot field uses.
         */
        public static class FarmSlot {
            private String address;
            private String createdAt;
            private String createdUserId;
            private String createdUserName;
            /**
             * A String farm id, so comparing it with an int id needs a conversion.
             */
            private String farmId;
            private String farmName;
            private int id;
            private String name;
            /**
             * Count stored as text, so numeric comparison or summing needs parsing first.
             */
            private String numberOfAlerts;
            private String numberOfAllAnimals;
            private String numberOfOfflineAnimals;
            private String supervisorOrgId;

            public String getAddress() {
                return address;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getCreatedUserId() {
                return createdUserId;
            }

            public String getCreatedUserName() {
                return createdUserName;
            }

            public String getFarmId() {
                return farmId;
            }

            public String getFarmName() {
                return farmName;
            }

            /**
             * Returns 0 for a slot whose id was never set.
             */
            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNumberOfAlerts() {
                return numberOfAlerts;
            }

            public String getNumberOfAllAnimals() {
                return numberOfAllAnimals;
            }

            public String getNumberOfOfflineAnimals() {
                return numberOfOfflineAnimals;
            }

            public String getSupervisorOrgId() {
                return supervisorOrgId;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setCreatedUserId(String createdUserId) {
                this.createdUserId = createdUserId;
            }

            public void setCreatedUserName(String createdUserName) {
                this.createdUserName = createdUserName;
            }

            public void setFarmId(String farmId) {
                this.farmId = farmId;
            }

            public void setFarmName(String farmName) {
                this.farmName = farmName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNumberOfAlerts(String numberOfAlerts) {
                this.numberOfAlerts = numberOfAlerts;
            }

            public void setNumberOfAllAnimals(String numberOfAllAnimals) {
                this.numberOfAllAnimals = numberOfAllAnimals;
            }

            public void setNumberOfOfflineAnimals(String numberOfOfflineAnimals) {
                this.numberOfOfflineAnimals = numberOfOfflineAnimals;
            }

            public void setSupervisorOrgId(String supervisorOrgId) {
                this.supervisorOrgId = supervisorOrgId;
            }
        }

        /**
         * A farm class declared directly in Data, separate from Data.BasicInfo.Farm, which is what
         * the record's farm field holds.
         */
        public static class Farm {
            private String address;
            private String createdAt;
            private String createdUserId;
            private String createdUserName;
            /**
             * A single String rather than a list of slots, so there is no reference to any
             * FarmSlot object.
             */
            private String farmSlots;
            private int id;
            private String name;
            /**
             * A count kept as text and not computed from any slot values.
             */
            private String numberOfAllAnimals;
            private String supervisorOrgId;

            public String getAddress() {
                return address;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getCreatedUserId() {
                return createdUserId;
            }

            public String getCreatedUserName() {
                return createdUserName;
            }

            public String getFarmSlots() {
                return farmSlots;
            }

            /**
             * Returns 0 until setId is called.
             */
            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNumberOfAllAnimals() {
                return numberOfAllAnimals;
            }

            public String getSupervisorOrgId() {
                return supervisorOrgId;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setCreatedUserId(String createdUserId) {
                this.createdUserId = createdUserId;
            }

            public void setCreatedUserName(String createdUserName) {
                this.createdUserName = createdUserName;
            }

            public void setFarmSlots(String farmSlots) {
                this.farmSlots = farmSlots;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNumberOfAllAnimals(String numberOfAllAnimals) {
                this.numberOfAllAnimals = numberOfAllAnimals;
            }

            public void setSupervisorOrgId(String supervisorOrgId) {
                this.supervisorOrgId = supervisorOrgId;
            }
        }

    }
}
