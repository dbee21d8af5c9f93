/*
 * Supplies a custom dialog for a picker from the pickerview library. onCreate wraps the picker's
 * view in a layout holding a title and cancel and confirm buttons, and builds a full-width dialog
 * anchored to the bottom of the screen. showDialog then shows it. Clicks do nothing while the
 * picker reports it cannot select. onCreate must run before showDialog or any click, since both
 * use the dialog and picker fields it sets.
 */
package com.huawei.weplayer.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.weplayer.R;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.dialog.OnPickerChooseListener;
import org.jaaksi.pickerview.picker.BasePicker;

public class PickerDialog implements IPickerDialog, View.OnClickListener {
    /**
     * Shared by every instance, and read when onCreate builds the dialog.
     */
    public static boolean sDefaultCanceledOnTouchOutside = true;
    protected OnPickerChooseListener mOnPickerChooseListener;
    private Dialog dialog;
    private BasePicker picker;
    private TextView mBtnCancel;
    private TextView mBtnConfirm;
    private TextView mTvTitle;

    public void setOnPickerChooseListener(OnPickerChooseListener onPickerChooseListener) {
        mOnPickerChooseListener = onPickerChooseListener;
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public void onCreate(BasePicker picker) {
        this.picker = picker;
        LinearLayout pickerLayout = picker.view();
        Context context = pickerLayout.getContext();
        LinearLayout view = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_pickerview_custom, null);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mTvTitle = view.findViewById(R.id.tv_title);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        // Index 2 puts the picker after the first two children of the custom layout, so that
        // layout must have at least two children or addView throws.
        view.addView(pickerLayout, 2);

        (dialog = new Dialog(context, R.style.dialog_pickerview){
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The field is already assigned here because the enclosing assignment finishes
                // before show() triggers onCreate.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(R.style.picker_dialog_anim);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.BOTTOM);
                }
            }
        }).setCanceledOnTouchOutside(sDefaultCanceledOnTouchOutside);
        dialog.setContentView(view);
        // With both flags false, neither the back key nor an outside tap closes the dialog, so
        // only the buttons dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showDialog() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (!picker.canSelected()) return;
        if (v == getBtnConfirm()) {
            // A listener can keep the dialog open by returning false. With no listener, confirm
            // always closes it.
            if (mOnPickerChooseListener == null || mOnPickerChooseListener.onConfirm()) {
                dialog.dismiss();
                // The picker is confirmed only after the dialog is dismissed.
                picker.onConfirm();
            }
        } else if (v == getBtnCancel()) {
            onCancel();
            if (mOnPickerChooseListener != null) mOnPickerChooseListener.onCancel();
        }
    }

    public View getBtnCancel() {
        return mBtnCancel;
    }

    public View getBtnConfirm() {
        return mBtnConfirm;
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public void onCancel() {
        dialog.dismiss();
    }
}
