/*
 * Stand-in for the jaaksi pickerview library (OptionPicker): cascading option columns over
 * OptionDataSet lists, written from this project's callers.
 */
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.Collections;
import java.util.List;

/**
 * Keeps one selected index per column. A column's options are the subs of the options selected in
 * the columns before it, walked down from the data on each use. Changing a column resets every
 * later column to its first row and redraws those columns, and each refresh clamps an index into
 * its column's size, which gives 0 for an empty column. onConfirm reports each column's index and
 * option, with null where a column has no options, and reports nothing when the data is empty.
 */
public class OptionPicker extends BasePicker {

    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    public static class Builder {
        private final Context context;
        private final int hierarchyCount;
        private final OnOptionSelectListener listener;
        private IPickerDialog dialog;
        private Interceptor interceptor;

        public Builder(Context context, int hierarchyCount, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchyCount = hierarchyCount;
            this.listener = listener;
        }

        public Builder dialog(IPickerDialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public OptionPicker create() {
            OptionPicker picker = new OptionPicker(context, hierarchyCount, listener);
            picker.init(hierarchyCount, interceptor, dialog);
            return picker;
        }
    }

    private final OnOptionSelectListener mListener;
    private final int[] mSelected;
    private List<? extends OptionDataSet> mData = Collections.emptyList();

    private OptionPicker(Context context, int hierarchyCount, OnOptionSelectListener listener) {
        super(context);
        mListener = listener;
        mSelected = new int[hierarchyCount];
    }

    @Override
    protected void init(int columns, Interceptor interceptor, IPickerDialog dialog) {
        super.init(columns, interceptor, dialog);
        for (int i = 0; i < columns; i++) {
            final int level = i;
            mPickerViews.get(i).setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mSelected[level] = newVal;
                    for (int j = level + 1; j < mSelected.length; j++) mSelected[j] = 0;
                    refresh(level + 1);
                }
            });
        }
        refresh(0);
    }

    public void setData(List<? extends OptionDataSet> data) {
        mData = data == null ? Collections.<OptionDataSet>emptyList() : data;
        for (int i = 0; i < mSelected.length; i++) mSelected[i] = 0;
        refresh(0);
    }

    /** Selects, column by column, the option whose getValue() equals the given value (the first one if none does). */
    public void setSelectedWithValues(String... values) {
        for (int level = 0; level < mSelected.length; level++) {
            mSelected[level] = 0;
            List<? extends OptionDataSet> list = options(level);
            if (list == null || values == null || level >= values.length) continue;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getValue() != null && list.get(i).getValue().equals(values[level])) {
                    mSelected[level] = i;
                    break;
                }
            }
        }
        refresh(0);
    }

    /** The options of a column under the current selection of the columns before it. */
    private List<? extends OptionDataSet> options(int level) {
        List<? extends OptionDataSet> list = mData;
        for (int i = 0; i < level; i++) {
            if (list == null || list.isEmpty()) return null;
            list = list.get(mSelected[i]).getSubs();
        }
        return list;
    }

    private void refresh(int fromLevel) {
        for (int level = fromLevel; level < mPickerViews.size(); level++) {
            final List<? extends OptionDataSet> list = options(level);
            int n = list == null ? 0 : list.size();
            mSelected[level] = Math.max(0, Math.min(mSelected[level], n - 1));
            mPickerViews.get(level).setRows(n, new PickerView.Labels() {
                @Override
                public CharSequence label(int row) {
                    return list.get(row).getCharSequence();
                }
            }, mSelected[level]);
        }
    }

    @Override
    public void onConfirm() {
        if (mListener == null || mData.isEmpty()) return;
        int[] positions = new int[mSelected.length];
        OptionDataSet[] chosen = new OptionDataSet[mSelected.length];
        for (int level = 0; level < mSelected.length; level++) {
            List<? extends OptionDataSet> list = options(level);
            positions[level] = mSelected[level];
            chosen[level] = list == null || list.isEmpty() ? null : list.get(mSelected[level]);
        }
        mListener.onOptionSelect(this, positions, chosen);
    }
}
