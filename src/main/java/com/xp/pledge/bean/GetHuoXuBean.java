/*
 * Holds one response made of a success flag, an error string and a Data payload that carries
 * summary counts, two chart series and per-slot farm figures. A caller reads isSuccess and
 * getError first and then getData, but nothing here checks that the three agree, so data can be
 * null whatever the flag says. Inside Data, the nested types FarmSlotsWithAnimalNumbers,
 * AnimalsLineChartData and AnimalsPieChartData shadow the top-level nested types of the same
 * names, so Data's lists hold Data's own versions. Every class here is Serializable, but that
 * holds at run time only if the List implementations stored in Data are serializable too.
 */
package com.xp.pledge.bean;

import java.io.Serializable;
import java.util.List;

public class GetHuoXuBean implements Serializable {
    /**
     * Stays null unless setData is called, so callers must check it before reading any count or
     * list from it.
     */
    private Data data;
    /**
     * Free text with no fixed form; a null here does not by itself mean the call succeeded.
     */
    private String error;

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
     * Declared after its accessors, which Java allows. As a primitive it reads false until set, so
     * a response that never had success filled in looks like a failure.
     */
    private boolean success;

    /**
     * Top-level slot record, reached from outside as GetHuoXuBean.FarmSlotsWithAnimalNumbers.
     * Data's slot list does not hold this type, because Data declares its own class of the same
     * name, which adds numberOfInsuranceExpiredAnimals.
     */
    public static class FarmSlotsWithAnimalNumbers implements Serializable{
        private String address;
        private String createdAt;
        /**
         * Kept as text here, while MuChangBean stores createdUserId as an int, so comparing the
         * two needs a conversion.
         */
        private String createdUserId;
        private String createdUserName;
        private int farmId;
        private String farmName;
        private int id;
        private String name;
        /**
         * These counts are ints that default to 0, so a count that was never set cannot be told
         * apart from a real zero.
         */
        private int numberOfAlerts;
        private int numberOfAllAnimals;
        private int numberOfOfflineAnimals;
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

        public int getFarmId() {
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

        public int getNumberOfAlerts() {
            return numberOfAlerts;
        }

        public int getNumberOfAllAnimals() {
            return numberOfAllAnimals;
        }

        public int getNumberOfOfflineAnimals() {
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

        public void setFarmId(int farmId) {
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

        public void setNumberOfAlerts(int numberOfAlerts) {
            this.numberOfAlerts = numberOfAlerts;
        }

        public void setNumberOfAllAnimals(int numberOfAllAnimals) {
            this.numberOfAllAnimals = numberOfAllAnimals;
        }

        public void setNumberOfOfflineAnimals(int numberOfOfflineAnimals) {
            this.numberOfOfflineAnimals = numberOfOfflineAnimals;
        }

        public void setSupervisorOrgId(String supervisorOrgId) {
            this.supervisorOrgId = supervisorOrgId;
        }
    }

    /**
     * Pairs a string x with an int value and a string color. It has the same shape as
     * AnimalsLineChartData but is a separate type, so a list of one cannot be assigned to a list
     * of the other.
     */
    public static class AnimalsPieChartData implements Serializable{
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
     * Outside Data this name means this class, but inside Data it resolves to
     * Data.AnimalsLineChartData, which is a different type with the same fields.
     */
    public static class AnimalsLineChartData implements Serializable{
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
     * The payload of the response. Its field declarations are scattered among the accessors, so
     * look through the whole class body before adding a field with a duplicate name.
     */
    public static class Data implements Serializable{

        /**
         * Kept as a string, so callers must parse it before any arithmetic and must handle null or
         * non-numeric text themselves.
         */
        private String minValueOfCollateral;

        /**
         * Shadows the outer FarmSlotsWithAnimalNumbers inside Data, and this is the type that
         * farmSlotsWithAnimalNumbers holds. Code outside must name it
         * GetHuoXuBean.Data.FarmSlotsWithAnimalNumbers to get this version.
         */
        public static class FarmSlotsWithAnimalNumbers implements Serializable{
            private String address;
            private String createdAt;
            private String createdUserId;
            private String createdUserName;
            private int farmId;
            private String farmName;
            private int id;
            private String name;
            private int numberOfAlerts;
            /**
             * The one field this class has beyond the outer slot class. Like the other counts it
             * reads 0 when never set.
             */
            private int numberOfInsuranceExpiredAnimals;
            private int numberOfAllAnimals;
            private int numberOfOfflineAnimals;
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

            public int getFarmId() {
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

            public int getNumberOfAlerts() {
                return numberOfAlerts;
            }
            public int getNumberOfInsuranceExpiredAnimals() {
                return numberOfInsuranceExpiredAnimals;
            }
            public int getNumberOfAllAnimals() {
                return numberOfAllAnimals;
            }

            public int getNumberOfOfflineAnimals() {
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

            public void setFarmId(int farmId) {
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

            public void setNumberOfAlerts(int numberOfAlerts) {
                this.numberOfAlerts = numberOfAlerts;
            }

            public void setNumberOfAllAnimals(int numberOfAllAnimals) {
                this.numberOfAllAnimals = numberOfAllAnimals;
            }

            public void setNumberOfOfflineAnimals(int numberOfOfflineAnimals) {
                this.numberOfOfflineAnimals = numberOfOfflineAnimals;
            }
            public void setNumberOfInsuranceExpiredAnimals(int numberOfInsuranceExpiredAnimals) {
                this.numberOfInsuranceExpiredAnimals = numberOfInsuranceExpiredAnimals;
            }

            public void setSupervisorOrgId(String supervisorOrgId) {
                this.supervisorOrgId = supervisorOrgId;
            }
        }

        /**
         * The element type resolves to Data.AnimalsLineChartData, not the outer class, because the
         * nested declaration in Data shadows it.
         */
        private List<AnimalsLineChartData> animalsLineChartData;

        public void setAnimalClassifyType(String animalClassifyType) {
            this.animalClassifyType = animalClassifyType;
        }

        /**
         * Stores the list reference as given and makes no copy, so later changes to the caller's
         * list show through getAnimalsLineChartData.
         */
        public void setAnimalsLineChartData(List<AnimalsLineChartData> animalsLineChartData) {
            this.animalsLineChartData = animalsLineChartData;
        }

        /**
         * Plain text; no format or range is checked here.
         */
        public void setAnimalsLineChartTimeDuration(String animalsLineChartTimeDuration) {
            this.animalsLineChartTimeDuration = animalsLineChartTimeDuration;
        }

        /**
         * Stores the list reference without copying, as the other list setters do; a null argument
         * leaves the getter returning null.
         */
        public void setAnimalsPieChartData(List<AnimalsPieChartData> animalsPieChartData) {
            this.animalsPieChartData = animalsPieChartData;
        }

        /**
         * The element type is Data.FarmSlotsWithAnimalNumbers, so a list built from the outer slot
         * class will not compile here.
         */
        public void setFarmSlotsWithAnimalNumbers(List<FarmSlotsWithAnimalNumbers> farmSlotsWithAnimalNumbers) {
            this.farmSlotsWithAnimalNumbers = farmSlotsWithAnimalNumbers;
        }

        public void setMinValueOfCollateral(String minValueOfCollateral) {
            this.minValueOfCollateral = minValueOfCollateral;
        }

        public void setNumberOfFarmSlots(int numberOfFarmSlots) {
            this.numberOfFarmSlots = numberOfFarmSlots;
        }

        public void setNumberOfOfflineAnimals(int numberOfOfflineAnimals) {
            this.numberOfOfflineAnimals = numberOfOfflineAnimals;
        }

        public void setNumberOfOnlineAnimals(int numberOfOnlineAnimals) {
            this.numberOfOnlineAnimals = numberOfOnlineAnimals;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getAnimalsLineChartTimeDuration() {
            return animalsLineChartTimeDuration;
        }

        private String animalsLineChartTimeDuration;

        public List<AnimalsLineChartData> getAnimalsLineChartData() {
            return animalsLineChartData;
        }

        public String getAnimalClassifyType() {
            return animalClassifyType;
        }
        /**
         * Holds Data.AnimalsPieChartData elements, by the same shadowing rule as the line-chart
         * list.
         */
        private List<AnimalsPieChartData> animalsPieChartData;
        /**
         * Kept as a string, so any value passes through unchecked.
         */
        private String animalClassifyType;
        public List<AnimalsPieChartData> getAnimalsPieChartData() {
            return animalsPieChartData;
        }

        /**
         * One entry per slot. Nothing here checks that its size equals numberOfFarmSlots.
         */
        private List<FarmSlotsWithAnimalNumbers> farmSlotsWithAnimalNumbers;

        public List<FarmSlotsWithAnimalNumbers> getFarmSlotsWithAnimalNumbers() {
            return farmSlotsWithAnimalNumbers;
        }

        public String getMinValueOfCollateral() {
            return minValueOfCollateral;
        }

        /**
         * Summary counts that default to 0. Online and offline are stored separately, and nothing
         * here sums them or checks them against the per-slot numberOfAllAnimals values.
         */
        private int numberOfFarmSlots;
        private int numberOfOfflineAnimals;
        private int numberOfOnlineAnimals;
        /**
         * Timestamp kept as text; this class never parses it.
         */
        private String updatedAt;

        public int getNumberOfFarmSlots() {
            return numberOfFarmSlots;
        }

        public int getNumberOfOfflineAnimals() {
            return numberOfOfflineAnimals;
        }

        public int getNumberOfOnlineAnimals() {
            return numberOfOnlineAnimals;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        /**
         * The fields are declared after the accessors. The class matches the outer
         * AnimalsLineChartData field for field, but the two are unrelated types.
         */
        public static class AnimalsLineChartData implements Serializable{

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

            private String color;
            private int value;
            private String x;
        }

        public static class AnimalsPieChartData implements Serializable{

            /**
             * Does the same as the implicit default constructor: all three fields start as null or
             * 0 until the setters are called.
             */
            public AnimalsPieChartData() {

            }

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

            private String color;
            private int value;
            private String x;
        }
    }
}
