package com.xp.pledge;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.xp.pledge.activity.LoginActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.fragment.MineFragment;

import org.robolectric.shadows.ShadowDialog;

/** Ways through screens that several tests take: the Mine tab, a list row, a login that asks for the organisation. */
public final class Screens {
    private Screens() {
    }

    /** The Mine tab ("我的", the fourth of the bottom bar) once shown. */
    public static View mine(MainActivity main) {
        main.getNavigationBar().selectTab(3);
        Ui.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no MineFragment");
    }

    /** Taps the first row of a list that shows the text, once the list holds it. */
    public static void tapRow(RecyclerView list, String text) {
        Ui.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (String.join("\n", Ui.texts(list.getChildAt(i))).contains(text)) {
                    list.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
        Ui.settle();
    }

    /** Logs in with a phone registered in several organisations, keeping the first one the picker offers. */
    public static MainActivity logInFirstOrg(String phone) {
        LoginActivity login = Session.openLogin();
        Ui.type(login, R.id.login_username_et, phone);
        Ui.type(login, R.id.login_password_et, Session.PASSWORD);
        Ui.tap(login, R.id.login_login_bt);
        Ui.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        return Session.next(login, MainActivity.class);
    }
}
