/*
 * Holds one record with name, address, creator details, counts and a selection flag that starts
 * false. The counts numberOfAllAnimals and numberOfFarmSlots are strings, while id, createdUserId
 * and supervisorOrgId are ints, so callers must convert before comparing them with the slot
 * classes in GetHuoXuBean.
 */
package com.xp.pledge.bean;

public class MuChangBean {
    private String address;
    private String createdAt;
    private int createdUserId;
    private String createdUserName;
    /**
     * A single string, not a list, so any structure it carries has to be parsed by the caller.
     */
    private String farmSlots;
    private int id;
    //区分是否选中
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Defaults to false, so every new record, from either constructor, starts unselected.
     */
    private boolean isSelected = false;

    private String name;
    /**
     * Text rather than an int, so a missing value reads as null instead of 0, and arithmetic needs
     * parsing first.
     */
    private  String numberOfAllAnimals;

    public String getNumberOfAllAnimals() {
        return numberOfAllAnimals;
    }

    public void setNumberOfAllAnimals(String numberOfAllAnimals) {
        this.numberOfAllAnimals = numberOfAllAnimals;
    }

    public String getNumberOfFarmSlots() {
        return numberOfFarmSlots;
    }

    public void setNumberOfFarmSlots(String numberOfFarmSlots) {
        this.numberOfFarmSlots = numberOfFarmSlots;
    }

    private String numberOfFarmSlots;
    /**
     * Leaves every field at its default: strings null, ints 0, and not selected.
     */
    public MuChangBean() {

    }

    /**
     * Sets only name and address. id and the other ints stay 0, so a record built this way cannot
     * be told apart by id from a real record whose id is 0.
     */
    public MuChangBean(String name, String address) {
        this.name = name;
        this.address = address;
    }

    /**
     * An int here, though the slot classes in GetHuoXuBean keep supervisorOrgId as a String.
     */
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

    public String getFarmSlots() {
        return farmSlots;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public void setFarmSlots(String farmSlots) {
        this.farmSlots = farmSlots;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSupervisorOrgId(int supervisorOrgId) {
        this.supervisorOrgId = supervisorOrgId;
    }
}
