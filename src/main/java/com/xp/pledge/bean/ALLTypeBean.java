/*
 * Holds one response as plain mutable objects: a success flag, an error string and a Data payload.
 * The payload carries six lists: projects, farms with their slots, neckbands, and three key/value
 * configuration groups. Every class has only private fields with get/set pairs and no logic, so an
 * instance is filled by calling setters and read back through getters. Each nested class is
 * declared twice, once inside Data and once directly under ALLTypeBean. Java resolves the field
 * types inside Data to Data's own classes, so the payload graph is built only from the classes
 * nested in Data.
 */
package com.xp.pledge.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a field makes bytes serialized before the change
 * fail to deserialize with InvalidClassException.
 */
public class ALLTypeBean implements Serializable{

    /**
     * Never initialized, so getData() returns null until setData is called; callers must check for
     * null before walking any list.
     */
    private Data data;
    /**
     * Null by default; nothing in this class ties its value to success or data, so neither can be
     * inferred from the other here.
     */
    private String error;
    /**
     * Defaults to false, so a freshly built instance reads as unsuccessful until setSuccess(true)
     * is called.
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
     * Static nested class, so it holds no reference to an enclosing ALLTypeBean and can be built,
     * passed and serialized on its own.
     */
    public static class Data implements Serializable {

        /**
         * The element type resolves to Data.ProjectWithFarms declared below, not to the same-named
         * class directly under ALLTypeBean, because Java picks the innermost member type in scope;
         * all six list fields here resolve the same way.
         */
        private List<ProjectWithFarms> projectWithFarms;
        /**
         * Resolves to Data.FarmWithSlots, whose farmSlots list holds Data.FarmWithSlots.FarmSlots,
         * so the Data.FarmSlots class declared further down is not the type reached through this
         * field.
         */
        private List<FarmWithSlots> farmWithSlots;
        private List<Neckbands> neckbands;
        /**
         * Origins, Categories and Colors have identical fields but are distinct classes, so a list
         * of one cannot be assigned to a field typed for another without copying each element.
         */
        private List<Origins> origins;
        private List<Categories> categories;
        private List<Colors> colors;

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this Data; null comes back if the setter was never called.
         */
        public List<ProjectWithFarms> getProjectWithFarms() {
            return projectWithFarms;
        }

        public List<FarmWithSlots> getFarmWithSlots() {
            return farmWithSlots;
        }

        public List<Neckbands> getNeckbands() {
            return neckbands;
        }

        public List<Origins> getOrigins() {
            return origins;
        }

        public List<Categories> getCategories() {
            return categories;
        }

        public List<Colors> getColors() {
            return colors;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show up here; passing null clears the field.
         */
        public void setProjectWithFarms(List<ProjectWithFarms> projectWithFarms) {
            this.projectWithFarms = projectWithFarms;
        }

        public void setFarmWithSlots(List<FarmWithSlots> farmWithSlots) {
            this.farmWithSlots = farmWithSlots;
        }

        public void setNeckbands(List<Neckbands> neckbands) {
            this.neckbands = neckbands;
        }

        public void setOrigins(List<Origins> origins) {
            this.origins = origins;
        }

        public void setCategories(List<Categories> categories) {
            this.categories = categories;
        }

        public void setColors(List<Colors> colors) {
            this.colors = colors;
        }



        /**
         * Project entry with a pledge flag and an untyped farm list. Unset fields read as 0, false
         * or null, so an unset projectId cannot be told apart from a real id of 0.
         */
        public static class ProjectWithFarms implements Serializable {


            private boolean isPledged;
            /**
             * Declared as List<?>, so elements come back as Object and need a cast or instanceof
             * check. A wrong element type fails with ClassCastException at the cast, not when the
             * list is stored. Java serialization of this object throws NotSerializableException if
             * any element is not Serializable.
             */
            private List<?> farms;
            private int projectId;
            private String projectName;

            /**
             * Named isIsPledged rather than isPledged, so accessor-based property lookup sees a
             * property called isPledged, paired with setIsPledged.
             */
            public boolean isIsPledged() {
                return isPledged;
            }

            public List<?> getFarms() {
                return farms;
            }

            public int getProjectId() {
                return projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setIsPledged(boolean isPledged) {
                this.isPledged = isPledged;
            }

            public void setFarms(List<?> farms) {
                this.farms = farms;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }
        }

        /**
         * Farm record carrying its own slot list. Its id and createdUserId are ints, while its
         * slots store farmId and createdUserId as Strings, so matching needs a conversion. For a
         * farm with id 42, String.valueOf(42).equals(slot.getFarmId()) is true only when the slot
         * holds exactly "42".
         */
        public static class FarmWithSlots implements Serializable {

            private String address;
            private String createdAt;
            private int createdUserId;
            private String createdUserName;
            /**
             * Holds the FarmSlots class nested just below inside this class, the innermost type
             * with that name in scope.
             */
            private List<FarmSlots> farmSlots;
            private int id;
            private String name;
            /**
             * The animal count is a String. Integer.parseInt turns "15" into 15 but throws
             * NumberFormatException on null, an empty string or non-digit text, so parse
             * defensively before any arithmetic.
             */
            private String numberOfAllAnimals;
            private int supervisorOrgId;

            public String getAddress() {
                return address;
            }

            /**
             * Kept as raw text with no parsing here. Sorting farms by this value compares
             * characters, which matches time order only if every value uses the same fixed-width
             * format.
             */
            public String getCreatedAt() {
                return createdAt;
            }

            public int getCreatedUserId() {
                return createdUserId;
            }

            public String getCreatedUserName() {
                return createdUserName;
            }

            public List<FarmSlots> getFarmSlots() {
                return farmSlots;
            }

            /**
             * An int, so an id never set reads as 0.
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

            public int getSupervisorOrgId() {
                return supervisorOrgId;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public void setFarmSlots(List<FarmSlots> farmSlots) {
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

            public void setSupervisorOrgId(int supervisorOrgId) {
                this.supervisorOrgId = supervisorOrgId;
            }

            /**
             * Slot record nested in Data.FarmWithSlots. Every field except id is a String, the
             * counts and ids included, so any numeric use needs parsing first.
             */
            public static class FarmSlots implements Serializable {

                private String address;
                private String createdAt;
                private String createdUserId;
                private String createdUserName;
                /**
                 * farmId is a String here though FarmWithSlots.id is an int; see the comparison
                 * example on FarmWithSlots.
                 */
                private String farmId;
                private String farmName;
                private int id;
                private String name;
                /**
                 * Alert count as text. Comparing two such values as Strings orders them by
                 * character, so "9" sorts after "10"; parse them before comparing.
                 */
                private String numberOfAlerts;
                private String numberOfAllAnimals;
                /**
                 * Offline count as text; a difference such as all minus offline needs both parsed
                 * first, e.g. "20" and "3" give 20 - 3 = 17.
                 */
                private String numberOfOfflineAnimals;
                private String supervisorOrgId;

                public String getAddress() {
                    return address;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                /**
                 * createdUserId is a String in slots but an int in FarmWithSlots and Neckbands, so
                 * comparing creators across these types needs a conversion.
                 */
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
                 * id is the only int field in this slot class, so it reads 0 when unset while the
                 * others read null.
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
        }

        /**
         * Second slot class, declared directly under Data with the same fields as
         * Data.FarmWithSlots.FarmSlots. The two are separate types: an instance of one cannot go
         * into a list typed for the other, and edits to one leave the other unchanged.
         */
        public static class FarmSlots implements Serializable {

            private String address;
            private String createdAt;
            private String createdUserId;
            private String createdUserName;
            private String farmId;
            private String farmName;
            private int id;
            private String name;
            private String numberOfAlerts;
            private String numberOfAllAnimals;
            private String numberOfOfflineAnimals;
            /**
             * supervisorOrgId is a String here but an int in FarmWithSlots and Neckbands, so
             * values from different levels compare only after conversion.
             */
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
         * Device record with a bind flag and a selection flag. isBind has two getters, isBind()
         * and isIsBind(), and two setters, setBind and setIsBind, all on the same field, so either
         * pair can be used and they always agree.
         */
        public static class Neckbands implements Serializable {

            private String createdAt;
            private int createdUserId;
            private String createdUserName;
            private int id;
            private boolean isBind;
            private String mac;
            private String sn;
            private int supervisorOrgId;
            /**
             * Explicitly false, which matches the boolean default. It is read through isSelected
             * and written through setSelected.
             */
            private boolean isSelected = false;

            public String getCreatedAt() {
                return createdAt;
            }

            public int getCreatedUserId() {
                return createdUserId;
            }

            public String getCreatedUserName() {
                return createdUserName;
            }

            public int getId() {
                return id;
            }

            public boolean isBind() {
                return isBind;
            }

            /**
             * MAC address kept as a plain String; no format check or normalization happens here,
             * so equality tests are exact and case-sensitive.
             */
            public String getMac() {
                return mac;
            }

            public String getSn() {
                return sn;
            }

            /**
             * Returns the same field as isBind() above.
             */
            public boolean isIsBind() {
                return isBind;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public int getSupervisorOrgId() {
                return supervisorOrgId;
            }

            /**
             * Assigns without this. because the parameter is named bind, not isBind; it writes the
             * same field as setIsBind.
             */
            public void setBind(boolean bind) {
                isBind = bind;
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

            public void setId(int id) {
                this.id = id;
            }

            public void setIsBind(boolean isBind) {
                this.isBind = isBind;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            /**
             * Same pattern as setBind: the parameter name differs from the field, so no this.
             * qualifier is needed.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setSupervisorOrgId(int supervisorOrgId) {
                this.supervisorOrgId = supervisorOrgId;
            }
        }

        /**
         * Key/value configuration entry. Nothing here enforces unique keys, so a list may hold
         * duplicates, and any lookup must choose which one wins, such as the first match in list
         * order.
         */
        public static class Origins implements Serializable {
            private String category;
            private String configKey;
            private String configValue;
            private int id;

            public String getCategory() {
                return category;
            }

            /**
             * Exact String as stored; a lookup with equals is case-sensitive, so "Red" and "red"
             * are different keys.
             */
            public String getConfigKey() {
                return configKey;
            }

            public String getConfigValue() {
                return configValue;
            }

            public int getId() {
                return id;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setConfigKey(String configKey) {
                this.configKey = configKey;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Same four fields as Origins and Colors, kept as a separate type so each Data list has
         * its own element class.
         */
        public static class Categories implements Serializable {
            private String category;
            private String configKey;
            private String configValue;
            private int id;

            public String getCategory() {
                return category;
            }

            public String getConfigKey() {
                return configKey;
            }

            public String getConfigValue() {
                return configValue;
            }

            public int getId() {
                return id;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setConfigKey(String configKey) {
                this.configKey = configKey;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Third class with the same key/value shape. No shared supertype is declared, so a helper
         * written for one of the three cannot take the others without an overload.
         */
        public static class Colors implements Serializable {
            private String category;
            private String configKey;
            private String configValue;
            private int id;

            public String getCategory() {
                return category;
            }

            public String getConfigKey() {
                return configKey;
            }

            public String getConfigValue() {
                return configValue;
            }

            public int getId() {
                return id;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setConfigKey(String configKey) {
                this.configKey = configKey;
            }

            public void setConfigValue(String configValue) {
                this.configValue = configValue;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }


    /**
     * Copy of Data.ProjectWithFarms declared directly under ALLTypeBean. No Data field refers to
     * it, so objects reached through getData() are never of this class; changes meant for the
     * payload belong in the copy inside Data.
     */
    public static class ProjectWithFarms implements Serializable {


        private boolean isPledged;
        private List<?> farms;
        private int projectId;
        private String projectName;

        /**
         * Same isIsPledged naming as in the Data copy, so both classes expose the property under
         * the same name.
         */
        public boolean isIsPledged() {
            return isPledged;
        }

        public List<?> getFarms() {
            return farms;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setIsPledged(boolean isPledged) {
            this.isPledged = isPledged;
        }

        public void setFarms(List<?> farms) {
            this.farms = farms;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }
    }

    /**
     * Top-level copy of the farm record. Its farmSlots field resolves to
     * ALLTypeBean.FarmWithSlots.FarmSlots below, not to the FarmSlots declared directly under
     * ALLTypeBean.
     */
    public static class FarmWithSlots implements Serializable {

        private String address;
        private String createdAt;
        private int createdUserId;
        private String createdUserName;
        private List<FarmSlots> farmSlots;
        private int id;
        private String name;
        /**
         * Count kept as text here too, with the same parsing rules as in the Data copy.
         */
        private String numberOfAllAnimals;
        private int supervisorOrgId;

        public String getAddress() {
            return address;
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

        public List<FarmSlots> getFarmSlots() {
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

        public int getSupervisorOrgId() {
            return supervisorOrgId;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public void setFarmSlots(List<FarmSlots> farmSlots) {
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

        public void setSupervisorOrgId(int supervisorOrgId) {
            this.supervisorOrgId = supervisorOrgId;
        }

        /**
         * Slot type for this top-level farm copy; it has the same fields as the other slot
         * classes, all text except id.
         */
        public static class FarmSlots implements Serializable {

            private String address;
            private String createdAt;
            private String createdUserId;
            private String createdUserName;
            private String farmId;
            private String farmName;
            private int id;
            private String name;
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
    }

    /**
     * Fourth class named FarmSlots in this file. ALLTypeBean.FarmSlots names this one, which is
     * not the element type of any farmSlots list declared here.
     */
    public static class FarmSlots implements Serializable {

        private String address;
        private String createdAt;
        private String createdUserId;
        private String createdUserName;
        private String farmId;
        private String farmName;
        private int id;
        private String name;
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
     * Top-level copy of Neckbands with the same double accessors for isBind. Objects in
     * Data.getNeckbands() are Data.Neckbands, not this class, so moving between them means copying
     * field by field.
     */
    public static class Neckbands implements Serializable {

        private String createdAt;
        private int createdUserId;
        private String createdUserName;
        private int id;
        private boolean isBind;
        private String mac;
        private String sn;
        private int supervisorOrgId;
        private boolean isSelected = false;

        public String getCreatedAt() {
            return createdAt;
        }

        public int getCreatedUserId() {
            return createdUserId;
        }

        public String getCreatedUserName() {
            return createdUserName;
        }

        public int getId() {
            return id;
        }

        /**
         * isBind() and isIsBind() below return the same field.
         */
        public boolean isBind() {
            return isBind;
        }

        public String getMac() {
            return mac;
        }

        public String getSn() {
            return sn;
        }

        public boolean isIsBind() {
            return isBind;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public int getSupervisorOrgId() {
            return supervisorOrgId;
        }

        /**
         * Writes the same field as setIsBind further down.
         */
        public void setBind(boolean bind) {
            isBind = bind;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setIsBind(boolean isBind) {
            this.isBind = isBind;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSupervisorOrgId(int supervisorOrgId) {
            this.supervisorOrgId = supervisorOrgId;
        }
    }

    /**
     * Top-level copy of the key/value entry; Data's origins list holds Data.Origins instead.
     */
    public static class Origins implements Serializable {
        private String category;
        private String configKey;
        private String configValue;
        private int id;

        public String getCategory() {
            return category;
        }

        public String getConfigKey() {
            return configKey;
        }

        public String getConfigValue() {
            return configValue;
        }

        public int getId() {
            return id;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setConfigKey(String configKey) {
            this.configKey = configKey;
        }

        public void setConfigValue(String configValue) {
            this.configValue = configValue;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Top-level copy; Data's categories list holds Data.Categories instead.
     */
    public static class Categories implements Serializable {
        private String category;
        private String configKey;
        private String configValue;
        private int id;

        public String getCategory() {
            return category;
        }

        public String getConfigKey() {
            return configKey;
        }

        public String getConfigValue() {
            return configValue;
        }

        public int getId() {
            return id;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setConfigKey(String configKey) {
            this.configKey = configKey;
        }

        public void setConfigValue(String configValue) {
            this.configValue = configValue;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Top-level copy; Data's colors list holds Data.Colors instead.
     */
    public static class Colors implements Serializable {
        private String category;
        private String configKey;
        private String configValue;
        private int id;

        public String getCategory() {
            return category;
        }

        public String getConfigKey() {
            return configKey;
        }

        public String getConfigValue() {
            return configValue;
        }

        public int getId() {
            return id;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setConfigKey(String configKey) {
            this.configKey = configKey;
        }

        public void setConfigValue(String configValue) {
            this.configValue = configValue;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

}
