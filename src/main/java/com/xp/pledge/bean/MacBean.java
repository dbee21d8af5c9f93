/*
 * Pairs a MAC address string with a selection flag; the address starts as an empty string rather
 * than null.
 */
package com.xp.pledge.bean;

public class MacBean {
    public String getMacaddress() {
        return macaddress;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Package-private, so code in this package can bypass the accessors.
     */
    String macaddress = "";
    boolean selected ;
}
