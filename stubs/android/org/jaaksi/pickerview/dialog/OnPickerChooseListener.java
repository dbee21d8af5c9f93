/*
 * Stand-in for the jaaksi pickerview library (OnPickerChooseListener), written from this
 * project's callers.
 */
package org.jaaksi.pickerview.dialog;

public interface OnPickerChooseListener {
    /** Returns false to keep the dialog open. */
    boolean onConfirm();

    void onCancel();
}
