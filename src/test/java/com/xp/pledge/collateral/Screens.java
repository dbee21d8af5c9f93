package com.xp.pledge.collateral;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.LoginActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.ProjectDetailActivity;

import java.lang.reflect.Method;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The taps the collateral and video tests share: a project's detail screen, list rows and the bottom pickers. */
public final class Screens {
    /** The project manager of project 1 (恒达钢材仓单质押监管项目). */
    public static final String PM = "13800000004";

    private Screens() {
    }

    /** Logs in and opens project 1's detail screen as the project list does (extra projectId), on its collateral tab. */
    public static ProjectDetailActivity project(String phone) throws Exception {
        LoginActivity login = Session.openLogin();
        Ui.type(login, R.id.login_username_et, phone);
        Ui.type(login, R.id.login_password_et, Session.PASSWORD);
        Ui.tap(login, R.id.login_login_bt);
        // the PM's phone is registered in two supervisor orgs: the first (the group) holds project 1
        Ui.await(() -> Ui.shows(login, "选择登录机构"));
        pick(0);
        MainActivity main = Session.next(login, MainActivity.class);
        Intent intent = new Intent(main, ProjectDetailActivity.class).putExtra("projectId", 1);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        Ui.await(() -> Ui.shows(detail, "恒达钢材仓单质押监管项目"));
        Ui.tap(detail, R.id.project_tab_2);
        row(detail, R.id.recycler_view_2, "HRB400螺纹钢");
        return detail;
    }

    /** Taps the row of the list that shows the text; fails if no row shows it. */
    public static void tapRow(Activity activity, int listId, String text) {
        row(activity, listId, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list that shows the text. */
    public static View row(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        Ui.await(() -> find(list, text) != null);
        return find(list, text);
    }

    /** The texts of all the list's rows, laid out in full. */
    public static List<String> texts(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        layout(list);
        return Ui.texts(list);
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
    }

    private static View find(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String t : Ui.texts(list.getChildAt(i))) {
                if (t.contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** Turns the wheel of the showing picker dialog to the row and confirms. */
    public static void pick(int row) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = first(dialog.getWindow().getDecorView(), NumberPicker.class);
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, row, true);
        dialog.findViewById(R.id.btn_confirm).performClick();
        Ui.settle();
    }

    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
