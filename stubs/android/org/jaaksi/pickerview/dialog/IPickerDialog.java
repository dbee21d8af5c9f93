/*
 * Stand-in for the jaaksi pickerview library (IPickerDialog): the dialog a picker is shown in,
 * written from this project's callers.
 */
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

public interface IPickerDialog {
    /** Called once when the picker is created; picker.view() is the view to show. */
    void onCreate(BasePicker picker);

    void showDialog();
}
