package com.xp.pledge.view;

/**
 * The pledge screens' picker dialog: the same dialog as the video part's.
 */
public class PickerDialog extends com.huawei.weplayer.activity.PickerDialog {
}
