package com.xp.pledge.livestock;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xp.pledge.R;
import com.xp.pledge.Screens;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.ProjectDetailHuoXuActivity;
import com.xp.pledge.fragment.ProjectFragment;

import org.robolectric.shadows.ShadowDialog;

/** The way into the livestock project (the PM's phone is in two orgs), and lists laid out as a screen shows them. */
final class Herd {
    static final String PROJECT = "绿野牧业活牛质押项目";
    static final int PROJECT_ID = 3;

    private Herd() {
    }

    /** The PM (李监管) logs in, opens the Project tab and taps the livestock project's row. */
    static ProjectDetailHuoXuActivity openProjectAsPm() {
        ProjectDetailHuoXuActivity detail = openProject(Session.logIn("13800000004", Session.GROUP));
        awaitShows(detail, "李监管");
        return detail;
    }

    /** Taps a view of the dialog showing now. */
    static void tapDialog(int id) {
        Ui.dialog().findViewById(id).performClick();
        Ui.settle();
    }

    static ProjectDetailHuoXuActivity openProject(MainActivity main) {
        Ui.tapRow(Screens.tab(main, 1, ProjectFragment.class).getView().findViewById(R.id.recycler_view), PROJECT);
        return Session.next(main, ProjectDetailHuoXuActivity.class);
    }

    /** Lays the screen (and the dialog over it) out, so that list rows exist as on a device. */
    static void layout(Activity activity) {
        lay(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            lay(dialog.getWindow().getDecorView());
        }
    }

    private static void lay(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    /** Waits until the laid-out screen shows the text. */
    static void awaitShows(Activity activity, String text) {
        try {
            Ui.await(() -> {
                layout(activity);
                return Ui.shows(activity, text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + Ui.screen(activity));
        }
    }

    /** Taps the row of the list (in the screen or its latest dialog) that shows the text. */
    static void tapRow(Activity activity, int listId, String text) {
        Dialog dialog = Ui.dialog();
        View list = dialog != null && dialog.isShowing() ? dialog.findViewById(listId) : null;
        Ui.tapRow(list != null ? (RecyclerView) list : (RecyclerView) activity.findViewById(listId), text);
    }
}
