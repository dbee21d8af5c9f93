package com.xp.pledge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.ProjectDetailActivity;
import com.xp.pledge.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

/** Ways through screens that several tests take: the bottom bar's tabs and project 1's detail screen. */
public final class Screens {
    /** Project 1 as the seed holds it. */
    private static final String PROJECT_1 = "恒达钢材仓单质押监管项目";

    private Screens() {
    }

    /** Taps tab i of the bottom bar (首页, 项目, 企业, 我的) and returns the fragment of the type it shows. */
    public static <T extends Fragment> T tab(MainActivity main, int i, Class<T> type) {
        ((ViewGroup) main.getNavigationBar().getChildAt(1)).getChildAt(i).performClick();
        Ui.settle();
        return fragment(main, type);
    }

    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The Mine tab's view ("我的", the fourth of the bottom bar) once shown. */
    public static View mine(MainActivity main) {
        return tab(main, 3, MineFragment.class).getView();
    }

    /**
     * On a ticket list whose handled tab has nothing: 无项目 shows on tab 2 and not on tab 1, also after a
     * reload (event 4001). Ends on tab 1 and returns the 无项目 view.
     */
    public static View handledTabEmpty(Activity list) {
        View empty = list.findViewById(R.id.no_project_ll);
        assertEquals(View.GONE, empty.getVisibility());
        Ui.tap(list, R.id.tab_2);
        assertEquals(View.VISIBLE, empty.getVisibility());
        EventBus.getDefault().post(Message.obtain(null, 4001));
        Ui.settle();
        assertEquals(View.VISIBLE, empty.getVisibility());
        Ui.tap(list, R.id.tab_1);
        return empty;
    }

    /** In the search dialog showing now: types the keyword, presses the search key and taps the result row that shows the text. */
    public static void searchAndTap(String keyword, String result) {
        Dialog dialog = Ui.dialog();
        EditText box = dialog.findViewById(R.id.search_et);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.tapRow(dialog.findViewById(R.id.dialog_rv), result);
    }

    /** In the app's year/month/day picker showing now: turns the wheels to the date and confirms. */
    public static void pickDate(LocalDate date) {
        Ui.pick(date.getYear() + "年", date.getMonthValue() + "月", String.format("%02d", date.getDayOfMonth()));
    }

    /** Opens project 1's detail screen as the project list does (extra projectId) and waits until its details show. */
    public static ProjectDetailActivity project1(MainActivity main) {
        Intent intent = new Intent(main, ProjectDetailActivity.class).putExtra("projectId", 1);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        Ui.await(() -> Ui.shows(detail, PROJECT_1));
        return detail;
    }
}
