/*
 * Exposes id and name through the pickerview OptionDataSet interface: the name as its text, the id
 * as a decimal string (id 12 gives "12"), and null subs.
 */
package com.xp.pledge.bean;

import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;

public class County implements OptionDataSet {
    public int id;
    public String name;

    @Override
    public CharSequence getCharSequence() {
        return name;
    }

    @Override
    public String getValue() {
        return String.valueOf(id);
    }

    @Override
    public List<OptionDataSet> getSubs() {
        return null;
    }
}
