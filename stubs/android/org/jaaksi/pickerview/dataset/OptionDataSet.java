/*
 * Stand-in for the jaaksi pickerview library (OptionDataSet): one option of an OptionPicker
 * column, written from this project's callers.
 */
package org.jaaksi.pickerview.dataset;

import java.util.List;

public interface OptionDataSet {
    /** Text shown in the column. */
    CharSequence getCharSequence();

    /** Value matched by OptionPicker.setSelectedWithValues. */
    String getValue();

    /** Options of the next column while this one is selected; null or empty for none. */
    List<? extends OptionDataSet> getSubs();
}
