/*
 * Holds the editable fields of one record sent in a single request. These cover the id and ear
 * tags, category, color and origin as both text and numeric ids, and farm placement. They also
 * cover the project link, insurance id and a list of picture ids. Every accessor stores or returns
 * its field unchanged, and nothing checks related fields against each other. Primitive int fields
 * read as 0 when unset.
 */
package com.xp.pledge.params;

import java.util.List;

public class EditHuoXuParams {
    /**
     * birthPlace : string
     * birthday : 2018-01-01
     * category : 肉牛
     * categoryId : 0
     * color : 黑色
     * colorId : 0
     * earTagSn : 44
     * earTagSnOld : 44
     * farmId : 0
     * farmSlotId : 0
     * gender : 公
     * id : 4522
     * importFromCountry : string
     * insuranceId : string
     * isJoinProject : false
     * neckbandId : 0
     * origin : 外购
     * originId : 0
     * pictures : [1,2]
     * projectId : string
     */

    private String birthPlace;
    /**
     * birthday is kept as text; the sample above uses a year-month-day form, but nothing here
     * parses or checks it.
     */
    private String birthday;
    private String category;
    /**
     * categoryId, colorId and originId sit beside the text category, color and origin; each of
     * these is set separately and nothing keeps the pairs consistent.
     */
    private int categoryId;
    private String color;
    private int colorId;
    private String earTagSn;
    /**
     * earTagSn and earTagSnOld are separate fields; nothing here compares them or requires them to
     * differ.
     */
    private String earTagSnOld;
    private int farmId;
    private int farmSlotId;
    private String gender;
    /**
     * id is a primitive int, so an unset id reads as 0.
     */
    private int id;
    private String importFromCountry;
    /**
     * insuranceId and projectId are typed Object, so they keep whatever value was set, text or
     * number, and callers must check the runtime type before using it.
     */
    private Object insuranceId;
    /**
     * The field is named isJoinProject and its accessors are isIsJoinProject and setIsJoinProject,
     * so JavaBeans introspection sees a property called isJoinProject.
     */
    private boolean isJoinProject;
    private int neckbandId;
    private String origin;
    private int originId;
    private Object projectId;
    /**
     * pictures is stored and returned by reference and stays null until set.
     */
    private List<Integer> pictures;

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getBirthday() {
        return birthday;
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

    public String getEarTagSn() {
        return earTagSn;
    }

    public String getEarTagSnOld() {
        return earTagSnOld;
    }

    public int getFarmId() {
        return farmId;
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

    public Object getInsuranceId() {
        return insuranceId;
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

    public List<Integer> getPictures() {
        return pictures;
    }

    /**
     * Returns the same Object that was set, without any conversion.
     */
    public Object getProjectId() {
        return projectId;
    }

    public boolean isIsJoinProject() {
        return isJoinProject;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public void setEarTagSn(String earTagSn) {
        this.earTagSn = earTagSn;
    }

    public void setEarTagSnOld(String earTagSnOld) {
        this.earTagSnOld = earTagSnOld;
    }

    public void setFarmId(int farmId) {
        this.farmId = farmId;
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

    public void setInsuranceId(Object insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setIsJoinProject(boolean isJoinProject) {
        this.isJoinProject = isJoinProject;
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

    public void setPictures(List<Integer> pictures) {
        this.pictures = pictures;
    }

    public void setProjectId(Object projectId) {
        this.projectId = projectId;
    }
}
