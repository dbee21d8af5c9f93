/*
 * Stand-in for the jaaksi pickerview library (BasePicker): a row of PickerView columns shown
 * through an IPickerDialog, written from this project's callers.
 */
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePicker {
    /** Called for each column before it is added; the column's tag is its index. */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    protected final Context mContext;
    protected final List<PickerView> mPickerViews = new ArrayList<>();
    private final LinearLayout mContainer;
    private Interceptor mInterceptor;
    private IPickerDialog mDialog;

    protected BasePicker(Context context) {
        mContext = context;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Adds the columns, then hands the picker to its dialog. */
    protected void init(int columns, Interceptor interceptor, IPickerDialog dialog) {
        mInterceptor = interceptor;
        mDialog = dialog;
        for (int i = 0; i < columns; i++) {
            PickerView pickerView = new PickerView(mContext);
            pickerView.setTag(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            if (mInterceptor != null) mInterceptor.intercept(pickerView, lp);
            mContainer.addView(pickerView, lp);
            mPickerViews.add(pickerView);
        }
        if (mDialog != null) mDialog.onCreate(this);
    }

    public LinearLayout view() {
        return mContainer;
    }

    public IPickerDialog dialog() {
        return mDialog;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mContainer.setPadding(left, top, right, bottom);
    }

    public void show() {
        if (mDialog != null) mDialog.showDialog();
    }

    /** False while a column is still scrolling. */
    public boolean canSelected() {
        for (PickerView pickerView : mPickerViews) {
            if (pickerView.isScrolling()) return false;
        }
        return true;
    }

    /** Hands the current selection to the listener. */
    public abstract void onConfirm();
}
