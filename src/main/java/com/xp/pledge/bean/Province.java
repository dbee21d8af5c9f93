/*
 * Adapts an id and name pair to the picker library's OptionDataSet, showing name as the label and
 * the id in text form as the value.
 */
package com.xp.pledge.bean;

import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;

public class Province implements OptionDataSet {
    public int id;
    public String name;

    public Province() {
    }

    public Province(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public CharSequence getCharSequence() {
        return name;
    }

    @Override
    public String getValue() {
        // For id 42 this returns "42"; the no-argument constructor leaves id 0, giving "0".
        return String.valueOf(id);
    }

    @Override
    public List<OptionDataSet> getSubs() {
        // No nested options are supplied.
        return null;
    }
}
