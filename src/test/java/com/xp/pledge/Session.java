package com.xp.pledge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.xp.pledge.activity.LoginActivity;
import com.xp.pledge.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The way into the app for the tests: the launcher screen, the agreement, and a password login. */
public final class Session {
    public static final String PASSWORD = "Pledge123";

    private Session() {
    }

    /** Opens LoginActivity as the launcher does and confirms the first-launch agreement if it shows. */
    public static LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_confirm) != null) {
            dialog.findViewById(R.id.tv_confirm).performClick();
            Ui.settle();
        }
        return login;
    }

    /** The organisation that holds project 1, first of the two that 李监管 (13800000004) is registered in. */
    public static final String GROUP = "中储质押监管集团有限公司";

    /** Logs in with the phone and password through the login screen and opens the main screen it starts. */
    public static MainActivity logIn(String phone) {
        return logIn(phone, null);
    }

    /**
     * Logs in a phone registered in several organisations, choosing org in the picker that the
     * login shows (with org null, the phone must be in one organisation and no picker comes).
     */
    public static MainActivity logIn(String phone, String org) {
        LoginActivity login = openLogin();
        Ui.type(login, R.id.login_username_et, phone);
        Ui.type(login, R.id.login_password_et, PASSWORD);
        Ui.tap(login, R.id.login_login_bt);
        if (org != null) {
            Ui.await(() -> Ui.shows(login, "选择登录机构"));
            Ui.pick(org);
        }
        return next(login, MainActivity.class);
    }

    /** Waits for the activity to start another one and creates that one with the intent it was given. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        Ui.await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started[0]).setup().get();
        Ui.settle();
        return activity;
    }
}
