package com.xp.pledge.project;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.LoginActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.fragment.ProjectFragment;
import com.xp.pledge.utils.SharedPreferencesUtil;

import org.jaaksi.pickerview.widget.PickerView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Steps the project tests share: the login org picker, the Project tab, list rows, pickers and search dialogs. */
final class Screens {
    private Screens() {
    }

    /**
     * ButterKnife drops clicks until a runnable it posted has run; a test that failed before idling
     * would leave its clicks off for the next test.
     */
    static void clicksOn() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Logs in a user registered in several organisations, choosing the organisation in the login picker. */
    static MainActivity logIn(String phone, String orgName) {
        LoginActivity login = Session.openLogin();
        Ui.type(login, R.id.login_username_et, phone);
        Ui.type(login, R.id.login_password_et, Session.PASSWORD);
        Ui.tap(login, R.id.login_login_bt);
        Ui.await(() -> Ui.shows(login, "选择登录机构"));
        pick(orgName);
        return Session.next(login, MainActivity.class);
    }

    /** Taps the 项目 tab of the bottom bar and returns the fragment it shows once its list has answered. */
    static ProjectFragment projectTab(MainActivity main) {
        ViewGroup tabBar = (ViewGroup) main.getNavigationBar().getChildAt(1);
        tabBar.getChildAt(1).performClick();
        Ui.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProjectFragment) {
                return (ProjectFragment) f;
            }
        }
        throw new AssertionError("no project tab");
    }

    /** Clicks the view and lets the main looper run (ButterKnife re-enables its clicks there). */
    static void tap(View view) {
        view.performClick();
        Ui.settle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The item views of a list, laid out tall enough to hold every row. */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** Taps the row of the list that shows the text. */
    static void tapRow(RecyclerView rv, String text) {
        laidOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Ui.texts(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                Ui.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + Ui.texts(rv));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * In the open PickerDialog: turns each wheel, in order, to the row that shows the label (as a
     * finger scroll would, telling the picker), then taps 确定.
     */
    static void pick(String... labels) {
        Dialog dialog = dialog();
        for (int c = 0; c < labels.length; c++) {
            NumberPicker wheel = wheels(dialog.getWindow().getDecorView(), new java.util.ArrayList<>()).get(c);
            boolean found = false;
            String seen = "";
            for (int v = wheel.getMinValue(); v <= wheel.getMaxValue() && !found; v++) {
                ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                        ClassParameter.from(int.class, v), ClassParameter.from(boolean.class, true));
                seen += wheelText(wheel) + ";";
                found = labels[c].equals(wheelText(wheel));
            }
            assertTrue("no row " + labels[c] + " in " + seen, found);
        }
        dialog.findViewById(com.huawei.weplayer.R.id.btn_confirm).performClick();
        Ui.settle();
    }

    private static java.util.List<NumberPicker> wheels(View v, java.util.List<NumberPicker> out) {
        if (v instanceof PickerView) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The label the wheel shows for its current row. */
    private static String wheelText(NumberPicker wheel) {
        return ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "formatNumber",
                ClassParameter.from(int.class, wheel.getValue()));
    }

    /** In the open top search dialog: types the keyword, presses search and taps the result that shows the text. */
    static void searchAndTap(String keyword, String result) {
        Dialog dialog = dialog();
        EditText et = dialog.findViewById(R.id.search_et);
        et.setText(keyword);
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = dialog.findViewById(R.id.dialog_rv);
        Ui.await(() -> rv.getAdapter().getItemCount() > 0);
        tapRow(rv, result);
    }

    /** A POST as another client of the server would send it, with the token the app saved. */
    static String post(String path, String json) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url("https://www.pledge.example/gw/" + path)
                .header("X-AUTH-TOKEN", SharedPreferencesUtil.getString("token", ""))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
