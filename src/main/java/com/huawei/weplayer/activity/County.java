/*
 * Supplies one pickerview option: name is the shown text, id in decimal is the value, and null
 * subs means no child level.
 */
package com.huawei.weplayer.activity;

import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;

public class County implements OptionDataSet {

    public String name;
    public int id;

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
