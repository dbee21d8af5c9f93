/*
 * Stand-in for the jaaksi pickerview library (TimePicker): date/time columns within a range,
 * written from this project's callers.
 */
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds the selection in one Calendar and shows a column for each TYPE_* bit in the builder's
 * type, from year to minute, with mColumns mapping each column to its Calendar field. A field's
 * range takes the range's own end values while every coarser field matches that end, and the
 * calendar's bounds otherwise. Rows run from first() to high() in steps of the minute offset, or
 * of 1 for other fields: an offset of 15 with a low of 7 gives rows 15, 30 and 45. A changed row
 * calls select(), which clamps the whole time into the range before refresh() redraws every
 * column. Months are shown as 1-12, though Calendar counts them from 0, and init selects the
 * current time.
 */
public class TimePicker extends BasePicker {
    /** Column types; the builder's type is a sum of them (7 = year, month, day). */
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 16;

    private static final int[] TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public interface Formatter {
        /** Text of one row: type is the column's TYPE_*, value the year, month (1-12), day, hour or minute. */
        CharSequence format(TimePicker picker, int type, int position, long value);
    }

    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int position, long value) {
            if (type == TYPE_YEAR) return String.valueOf(value);
            return value < 10 ? "0" + value : String.valueOf(value);
        }
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private IPickerDialog dialog;
        private Interceptor interceptor;
        private Formatter formatter = new DefaultFormatter();
        private long min = Long.MIN_VALUE;
        private long max = Long.MIN_VALUE;
        private int minuteOffset = 1;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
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

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        /** Range in epoch milliseconds, both ends included. */
        public Builder setRangDate(long startMillis, long endMillis) {
            this.min = startMillis;
            this.max = endMillis;
            return this;
        }

        /** Step of the minute column. */
        public Builder setTimeMinuteOffset(int offset) {
            this.minuteOffset = Math.max(1, offset);
            return this;
        }

        public TimePicker create() {
            TimePicker picker = new TimePicker(context, this);
            List<Integer> columns = new ArrayList<>();
            for (int i = 0; i < TYPES.length; i++) if ((type & TYPES[i]) != 0) columns.add(i);
            picker.mColumns = columns;
            picker.init(columns.size(), interceptor, dialog);
            return picker;
        }
    }

    private final OnTimeSelectListener mListener;
    private final Formatter mFormatter;
    private final int mMinuteOffset;
    private final Calendar mMin = Calendar.getInstance();
    private final Calendar mMax = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    /** Index into FIELDS of each shown column. */
    private List<Integer> mColumns;

    private TimePicker(Context context, Builder b) {
        super(context);
        mListener = b.listener;
        mFormatter = b.formatter;
        mMinuteOffset = b.minuteOffset;
        if (b.min == Long.MIN_VALUE) {
            // No range given: 1900-01-01 to the end of 2100.
            mMin.clear();
            mMin.set(1900, Calendar.JANUARY, 1);
            mMax.clear();
            mMax.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        } else {
            mMin.setTimeInMillis(b.min);
            mMax.setTimeInMillis(Math.max(b.min, b.max));
        }
    }

    @Override
    protected void init(int columns, Interceptor interceptor, IPickerDialog dialog) {
        super.init(columns, interceptor, dialog);
        for (int c = 0; c < columns; c++) {
            final int column = c;
            mPickerViews.get(c).setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    int f = mColumns.get(column);
                    select(f, first(f) + newVal * step(f));
                }
            });
        }
        setSelectedDate(System.currentTimeMillis());
    }

    /** Selects the given time (kept within the range) and shows it. */
    public void setSelectedDate(long millis) {
        mSelected.setTimeInMillis(Math.max(mMin.getTimeInMillis(), Math.min(mMax.getTimeInMillis(), millis)));
        select(0, mSelected.get(Calendar.YEAR));
    }

    /** Sets field f, then keeps every finer field within its range under the new value. */
    private void select(int f, int value) {
        int[] finer = new int[FIELDS.length];
        for (int k = f + 1; k < FIELDS.length; k++) {
            finer[k] = mSelected.get(FIELDS[k]);
            mSelected.set(FIELDS[k], mSelected.getActualMinimum(FIELDS[k]));
        }
        mSelected.set(FIELDS[f], clamp(f, value));
        for (int k = f + 1; k < FIELDS.length; k++) mSelected.set(FIELDS[k], clamp(k, finer[k]));
        if (mSelected.before(mMin)) mSelected.setTimeInMillis(mMin.getTimeInMillis());
        if (mSelected.after(mMax)) mSelected.setTimeInMillis(mMax.getTimeInMillis());
        refresh();
    }

    private int clamp(int f, int value) {
        int lo = low(f), hi = high(f);
        value = Math.max(lo, Math.min(hi, value));
        if (f == 4 && mMinuteOffset > 1) value = first(f) + (value - first(f)) / mMinuteOffset * mMinuteOffset;
        return value;
    }

    private boolean sameAbove(int f, Calendar bound) {
        for (int k = 0; k < f; k++) {
            if (mSelected.get(FIELDS[k]) != bound.get(FIELDS[k])) return false;
        }
        return true;
    }

    private int low(int f) {
        return sameAbove(f, mMin) ? mMin.get(FIELDS[f]) : mSelected.getActualMinimum(FIELDS[f]);
    }

    private int high(int f) {
        return sameAbove(f, mMax) ? mMax.get(FIELDS[f]) : mSelected.getActualMaximum(FIELDS[f]);
    }

    private int step(int f) {
        return f == 4 ? mMinuteOffset : 1;
    }

    /** First value of field f's column: the low end, rounded up to the minute step where that still fits. */
    private int first(int f) {
        int lo = low(f), s = step(f);
        int up = (lo + s - 1) / s * s;
        return up <= high(f) ? up : lo;
    }

    private void refresh() {
        for (int c = 0; c < mColumns.size(); c++) {
            final int f = mColumns.get(c);
            final int first = first(f), s = step(f);
            int count = (high(f) - first) / s + 1;
            int selected = (mSelected.get(FIELDS[f]) - first) / s;
            mPickerViews.get(c).setRows(count, new PickerView.Labels() {
                @Override
                public CharSequence label(int row) {
                    long value = first + (long) row * s + (f == 1 ? 1 : 0);
                    return mFormatter.format(TimePicker.this, TYPES[f], row, value);
                }
            }, selected);
        }
    }

    @Override
    public void onConfirm() {
        if (mListener != null) mListener.onTimeSelect(this, mSelected.getTime());
    }
}
