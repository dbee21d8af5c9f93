/*
 * Plain holder of five string fields (id, hex id, name, type and text), with a getter and setter
 * for each and no checks, so every field stays null until it is set.
 */
package com.xp.pledge.utils;

/**
 * One resource entry of public.xml (see ConvertResourceIdHexToDec).
 */
public class ResObj {
    /**
     * objId and objHexId are separate strings; neither setter derives one from the other.
     */
    private String objId;
    private String objHexId;
    private String name;
    private String type;
    private String text;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getObjHexId() {
        return objHexId;
    }

    public void setObjHexId(String objHexId) {
        this.objHexId = objHexId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
