package com.xp.pledge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Drives the screens as a user would: waits for the network, reads what shows, types and taps. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible text views under the root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = view instanceof EditText ? ((EditText) view).getHint() : ((TextView) view).getText();
            if (view instanceof EditText && ((EditText) view).length() > 0) {
                text = ((EditText) view).getText();
            }
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static List<String> screen(Activity activity) {
        List<String> out = texts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return out;
    }

    public static boolean shows(Activity activity, String text) {
        for (String t : screen(activity)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    public static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types into a search box and presses the keyboard's search key. */
    public static void search(Activity activity, int id, String text) {
        type(activity, id, text);
        ((EditText) activity.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views of the type under the root, in layout order. */
    private static <T extends View> List<T> all(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /** The list laid out tall enough to hold every row, as on a long screen. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The first row of the list with a text that contains the text, or null. */
    public static View findRow(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String t : texts(list.getChildAt(i))) {
                if (t.contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Waits for the list to show a row with the text and returns it. */
    public static View row(RecyclerView list, String text) {
        View[] row = new View[1];
        try {
            await(() -> (row[0] = findRow(list, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no row " + text + " in " + texts(list));
        }
        return row[0];
    }

    /** Taps the row of the list that shows the text, once it shows. */
    public static void tapRow(RecyclerView list, String text) {
        row(list, text).performClick();
        settle();
    }

    /** The dialog showing now (the latest one). */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The wheels of the dialog showing now, in layout order. */
    public static List<NumberPicker> wheels() {
        return all(dialog().getWindow().getDecorView(), NumberPicker.class, new ArrayList<>());
    }

    /** Turns the wheel to the row as a finger would: the value changes and the wheel's listener hears it. */
    private static void turn(NumberPicker wheel, int row) {
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                ClassParameter.from(int.class, row), ClassParameter.from(boolean.class, true));
    }

    /** Turns the wheel to the row that shows the label. */
    private static void turn(NumberPicker wheel, String label) {
        String seen = "";
        for (int v = wheel.getMinValue(); v <= wheel.getMaxValue(); v++) {
            String shown = wheel.getDisplayedValues() != null ? wheel.getDisplayedValues()[v - wheel.getMinValue()]
                    : ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "formatNumber", ClassParameter.from(int.class, v));
            if (label.equals(shown)) {
                turn(wheel, v);
                return;
            }
            seen += shown + ";";
        }
        throw new AssertionError("no row " + label + " in " + seen);
    }

    /** In the picker dialog showing now: turns its wheels, in order, to the rows that show the labels, and confirms. */
    public static void pick(String... labels) {
        for (int c = 0; c < labels.length; c++) {
            turn(wheels().get(c), labels[c]);
        }
        confirm();
    }

    /** In the picker dialog showing now: turns its (first) wheel to the row and confirms. */
    public static void pick(int row) {
        turn(wheels().get(0), row);
        confirm();
    }

    /** Confirms the picker dialog showing now as it stands. */
    public static void confirm() {
        dialog().findViewById(R.id.btn_confirm).performClick();
        settle();
    }
}
