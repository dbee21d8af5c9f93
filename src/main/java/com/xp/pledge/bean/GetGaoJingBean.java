/*
 * Holds an alert summary result: a success flag, a String error, and a Data payload with handled,
 * unhandled and total alert counts, an update time kept as text, a list of alert records and two
 * lists of chart points. Data nests the AlertLists record and AlertsLineChartData point types, and
 * the outer class declares a second pair with the same names and fields. The two pairs are
 * distinct types, so a value of one cannot be assigned to the other. The detail and list beans in
 * this package reuse the Data-level AlertLists, and no member computes or validates anything.
 */
package com.xp.pledge.bean;

import java.util.List;

public class GetGaoJingBean {

    /**
     * Null until setData is called; read isSuccess and check for null before touching the counts
     * or lists.
     */
    private Data data;
    /**
     * Unlike the Object error in several sibling beans, this one is typed as String.
     */
    private String error;
    /**
     * False by default, so an instance that was never populated reads as failed.
     */
    private boolean success;

    public Data getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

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
     * Payload of the summary; its three counters and three lists are set independently, so none is
     * derived from another.
     */
    public static class Data {

        /**
         * The counters are separate ints, and nothing checks that handled plus unhandled equals
         * total. For 7 handled and 3 unhandled a caller would expect 10, but whatever value was
         * set is returned, and unset counters read 0.
         */
        private int numberOfHandledAlerts;
        private int numberOfTotalAlerts;
        /**
         * The unhandled count is not checked against the size of unhandledAlertsPieChartData or
         * alertLists.
         */
        private int numberOfUnhandledAlerts;
        /**
         * Kept as text with no parsing, so its format is whatever was supplied.
         */
        private String updatedAt;
        /**
         * List of full alert records; it and the chart lists are null, not empty, when never set,
         * so iterate only after a null check.
         */
        private List<AlertLists> alertLists;
        /**
         * Points for a line chart, each with a label x, an int value and a colour string.
         */
        private List<AlertsLineChartData> alertsLineChartData;
        /**
         * Reuses the same point type as the line chart, so a pie slice is also an x label, value
         * and colour; only the field name marks its different use.
         */
        private List<AlertsLineChartData> unhandledAlertsPieChartData;

        public List<AlertLists> getAlertLists() {
            return alertLists;
        }

        public List<AlertsLineChartData> getAlertsLineChartData() {
            return alertsLineChartData;
        }

        public int getNumberOfHandledAlerts() {
            return numberOfHandledAlerts;
        }

        public int getNumberOfTotalAlerts() {
            return numberOfTotalAlerts;
        }

        public int getNumberOfUnhandledAlerts() {
            return numberOfUnhandledAlerts;
        }

        public List<AlertsLineChartData> getUnhandledAlertsPieChartData() {
            return unhandledAlertsPieChartData;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setAlertLists(List<AlertLists> alertLists) {
            this.alertLists = alertLists;
        }

        public void setAlertsLineChartData(List<AlertsLineChartData> alertsLineChartData) {
            this.alertsLineChartData = alertsLineChartData;
        }

        public void setNumberOfHandledAlerts(int numberOfHandledAlerts) {
            this.numberOfHandledAlerts = numberOfHandledAlerts;
        }

        public void setNumberOfTotalAlerts(int numberOfTotalAlerts) {
            this.numberOfTotalAlerts = numberOfTotalAlerts;
        }

        public void setNumberOfUnhandledAlerts(int numberOfUnhandledAlerts) {
            this.numberOfUnhandledAlerts = numberOfUnhandledAlerts;
        }

        public void setUnhandledAlertsPieChartData(List<AlertsLineChartData> unhandledAlertsPieChartData) {
            this.unhandledAlertsPieChartData = unhandledAlertsPieChartData;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * One alert record; GetGaoJingDetailsBean and GetGaoJingListBean hold instances of this
         * nested type, not of the same-named outer class further down.
         */
        public static class AlertLists {

            /**
             * Category, device type and handle type are free Strings, with no fixed set of values
             * enforced here.
             */
            private String alertDeviceType;
            private int animalId;
            /**
             * Kept as a String while the other ids are ints, so it can hold non-numeric values.
             */
            private String borrowerId;
            private String category;
            /**
             * The numeric deviceId and the text deviceSn are set separately, and nothing keeps
             * them in step.
             */
            private int deviceId;
            private String deviceSn;
            /**
             * The ear tag is text, so any letters or leading zeros are preserved.
             */
            private String earTag;
            /**
             * farmId 0 cannot be told apart from an unset id, since int fields default to 0.
             */
            private int farmId;
            private String farmName;
            /**
             * Despite the plural names, slot ids and names are single Strings; any separator
             * inside them is not split here, and nothing pairs each id with its name.
             */
            private String farmSlotIds;
            private String farmSlotNames;
            /**
             * Free-text reason; it is null when the record was built without one.
             */
            private String gatewayAlertReason;
            /**
             * The handling fields (comment, type, time, user id and name) are not tied to
             * isHandled, so a record can carry them while isHandled is false.
             */
            private String handleComment;
            private String handleType;
            private String handledAt;
            /**
             * Reads 0 when unset, the same value an int takes by default.
             */
            private int handledByUserId;
            /**
             * The name and id of the handling user are stored side by side, with no check that
             * they match.
             */
            private String handledByUserName;
            private int id;
            /**
             * The contract serial is kept as text; this record holds no reference to any contract
             * object.
             */
            private String insuranceContractSn;
            /**
             * The only boolean in the record; it defaults to false, so a record whose flag was
             * never set reads as unhandled.
             */
            private boolean isHandled;
            private int projectId;
            /**
             * Report time is kept as unparsed text, like handledAt.
             */
            private String reportedAt;
            /**
             * Text describing the triggering event, stored as given.
             */
            private String triggerEventComment;

            public String getAlertDeviceType() {
                return alertDeviceType;
            }

            public int getAnimalId() {
                return animalId;
            }

            public String getBorrowerId() {
                return borrowerId;
            }

            public String getCategory() {
                return category;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public String getDeviceSn() {
                return deviceSn;
            }

            public String getEarTag() {
                return earTag;
            }

            public int getFarmId() {
                return farmId;
            }

            public String getFarmName() {
                return farmName;
            }

            public String getFarmSlotIds() {
                return farmSlotIds;
            }

            public String getFarmSlotNames() {
                return farmSlotNames;
            }

            public String getGatewayAlertReason() {
                return gatewayAlertReason;
            }

            public String getHandleComment() {
                return handleComment;
            }

            public String getHandleType() {
                return handleType;
            }

            public String getHandledAt() {
                return handledAt;
            }

            public int getHandledByUserId() {
                return handledByUserId;
            }

            public String getHandledByUserName() {
                return handledByUserName;
            }

            public int getId() {
                return id;
            }

            public String getInsuranceContractSn() {
                return insuranceContractSn;
            }

            /**
             * Under JavaBeans rules the accessor pair isIsHandled/setIsHandled names the property
             * isHandled, which differs from the name handled that a plain isHandled getter would
             * give.
             */
            public boolean isIsHandled() {
                return isHandled;
            }

            public int getProjectId() {
                return projectId;
            }

            public String getReportedAt() {
                return reportedAt;
            }

            public String getTriggerEventComment() {
                return triggerEventComment;
            }

            public void setAlertDeviceType(String alertDeviceType) {
                this.alertDeviceType = alertDeviceType;
            }

            public void setAnimalId(int animalId) {
                this.animalId = animalId;
            }

            public void setBorrowerId(String borrowerId) {
                this.borrowerId = borrowerId;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceSn(String deviceSn) {
                this.deviceSn = deviceSn;
            }

            public void setEarTag(String earTag) {
                this.earTag = earTag;
            }

            public void setFarmId(int farmId) {
                this.farmId = farmId;
            }

            public void setFarmName(String farmName) {
                this.farmName = farmName;
            }

            public void setFarmSlotIds(String farmSlotIds) {
                this.farmSlotIds = farmSlotIds;
            }

            public void setFarmSlotNames(String farmSlotNames) {
                this.farmSlotNames = farmSlotNames;
            }

            public void setGatewayAlertReason(String gatewayAlertReason) {
                this.gatewayAlertReason = gatewayAlertReason;
            }

            public void setHandleComment(String handleComment) {
                this.handleComment = handleComment;
            }

            public void setHandleType(String handleType) {
                this.handleType = handleType;
            }

            public void setHandledAt(String handledAt) {
                this.handledAt = handledAt;
            }

            public void setHandledByUserId(int handledByUserId) {
                this.handledByUserId = handledByUserId;
            }

            public void setHandledByUserName(String handledByUserName) {
                this.handledByUserName = handledByUserName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInsuranceContractSn(String insuranceContractSn) {
                this.insuranceContractSn = insuranceContractSn;
            }

            public void setIsHandled(boolean isHandled) {
                this.isHandled = isHandled;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setReportedAt(String reportedAt) {
                this.reportedAt = reportedAt;
            }

            public void setTriggerEventComment(String triggerEventComment) {
                this.triggerEventComment = triggerEventComment;
            }
        }

        /**
         * Chart point type used by both alertsLineChartData and unhandledAlertsPieChartData.
         */
        public static class AlertsLineChartData {

            /**
             * Colour as a String; its format is not checked.
             */
            private String color;
            /**
             * Point value as an int, 0 when unset; for example, a point with x "A" and value 4
             * plots 4 at label A.
             */
            private int value;
            /**
             * Label of the point, kept as text.
             */
            private String x;

            public String getColor() {
                return color;
            }

            public int getValue() {
                return value;
            }

            public String getX() {
                return x;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public void setX(String x) {
                this.x = x;
            }
        }
    }
    /**
     * Outer chart point type with the same three fields as Data.AlertsLineChartData. The Data
     * lists are declared with the nested type, so instances of this one cannot be placed in them.
     */
    public static class AlertsLineChartData {

        private String color;
        private int value;
        private String x;

        public String getColor() {
            return color;
        }

        public int getValue() {
            return value;
        }

        public String getX() {
            return x;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setX(String x) {
            this.x = x;
        }
    }

    /**
     * Outer alert record with the same fields and accessors as Data.AlertLists but a separate
     * type. GetGaoJingDetailsBean and GetGaoJingListBean declare the Data-level one, so values
     * must be copied field by field to move between them.
     */
    public static class AlertLists {

        private String alertDeviceType;
        private int animalId;
        private String borrowerId;
        private String category;
        private int deviceId;
        private String deviceSn;
        private String earTag;
        private int farmId;
        private String farmName;
        private String farmSlotIds;
        private String farmSlotNames;
        private String gatewayAlertReason;
        private String handleComment;
        private String handleType;
        private String handledAt;
        private int handledByUserId;
        private String handledByUserName;
        /**
         * Ids default to 0 here, as in the nested record.
         */
        private int id;
        private String insuranceContractSn;
        /**
         * Defaults to false like its nested twin and is read through isIsHandled.
         */
        private boolean isHandled;
        private int projectId;
        private String reportedAt;
        private String triggerEventComment;

        public String getAlertDeviceType() {
            return alertDeviceType;
        }

        public int getAnimalId() {
            return animalId;
        }

        public String getBorrowerId() {
            return borrowerId;
        }

        public String getCategory() {
            return category;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getEarTag() {
            return earTag;
        }

        public int getFarmId() {
            return farmId;
        }

        public String getFarmName() {
            return farmName;
        }

        public String getFarmSlotIds() {
            return farmSlotIds;
        }

        public String getFarmSlotNames() {
            return farmSlotNames;
        }

        public String getGatewayAlertReason() {
            return gatewayAlertReason;
        }

        public String getHandleComment() {
            return handleComment;
        }

        public String getHandleType() {
            return handleType;
        }

        public String getHandledAt() {
            return handledAt;
        }

        public int getHandledByUserId() {
            return handledByUserId;
        }

        public String getHandledByUserName() {
            return handledByUserName;
        }

        public int getId() {
            return id;
        }

        public String getInsuranceContractSn() {
            return insuranceContractSn;
        }

        public boolean isIsHandled() {
            return isHandled;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getReportedAt() {
            return reportedAt;
        }

        public String getTriggerEventComment() {
            return triggerEventComment;
        }

        public void setAlertDeviceType(String alertDeviceType) {
            this.alertDeviceType = alertDeviceType;
        }

        public void setAnimalId(int animalId) {
            this.animalId = animalId;
        }

        public void setBorrowerId(String borrowerId) {
            this.borrowerId = borrowerId;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public void setEarTag(String earTag) {
            this.earTag = earTag;
        }

        public void setFarmId(int farmId) {
            this.farmId = farmId;
        }

        public void setFarmName(String farmName) {
            this.farmName = farmName;
        }

        public void setFarmSlotIds(String farmSlotIds) {
            this.farmSlotIds = farmSlotIds;
        }

        public void setFarmSlotNames(String farmSlotNames) {
            this.farmSlotNames = farmSlotNames;
        }

        public void setGatewayAlertReason(String gatewayAlertReason) {
            this.gatewayAlertReason = gatewayAlertReason;
        }

        public void setHandleComment(String handleComment) {
            this.handleComment = handleComment;
        }

        public void setHandleType(String handleType) {
            this.handleType = handleType;
        }

        public void setHandledAt(String handledAt) {
            this.handledAt = handledAt;
        }

        public void setHandledByUserId(int handledByUserId) {
            this.handledByUserId = handledByUserId;
        }

        public void setHandledByUserName(String handledByUserName) {
            this.handledByUserName = handledByUserName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInsuranceContractSn(String insuranceContractSn) {
            this.insuranceContractSn = insuranceContractSn;
        }

        public void setIsHandled(boolean isHandled) {
            this.isHandled = isHandled;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setReportedAt(String reportedAt) {
            this.reportedAt = reportedAt;
        }

        public void setTriggerEventComment(String triggerEventComment) {
            this.triggerEventComment = triggerEventComment;
        }
    }
}
