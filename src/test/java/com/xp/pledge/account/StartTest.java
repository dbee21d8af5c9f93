/*
 * Checks what launching the login screen does with saved state. On a first launch it shows the
 * agreement dialog, and cancel and confirm each treat it differently. Whether a saved token skips
 * the login depends on it. The is_confirm_Police preference carries the agreement choice across
 * launches, and each launch is a new activity built with Robolectric.
 */
package com.xp.pledge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import cn.jpush.android.api.JPushInterface;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.LoginActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.UserInfo;
import com.xp.pledge.utils.SharedPreferencesUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: the install agreement on a first launch, and the saved session on the next. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static Dialog agreement(LoginActivity login) {
        // The dialog appears after setup, so this waits until it is showing. The web view check
        // then confirms it is the agreement and not some other dialog.
        Ui.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.dialog_privacypolicy_webview) != null);
        return dialog;
    }

    @Test
    public void agreementCancelClosesConfirmStoresFlagAndStartsPush() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Cancel closes the screen and leaves the flag unset, so the next launch asks again.
        agreement(first).findViewById(R.id.tv_cancle).performClick();
        assertTrue(first.isFinishing());
        assertFalse(SharedPreferencesUtil.getBool("is_confirm_Police", false));

        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = agreement(second);
        // There is no push registration id before consent. One appears only after confirm, so push
        // starts only on agreement.
        assertEquals("", JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()));
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(second.isFinishing());
        assertTrue(SharedPreferencesUtil.getBool("is_confirm_Police", false));
        assertFalse(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()).isEmpty());

        // After the reset, getLatestDialog stays null unless a new dialog opens. The two settle
        // calls let posted work run, so a third launch with the flag set shows no dialog.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        Ui.settle();
        Ui.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void savedTokenLogsInOnNextLaunch() {
        Session.logIn("13800000002");
        // Clearing the cached user means the name checked below must come from a reload made with
        // the saved token.
        App.userInfo = new UserInfo();
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = Session.next(next, MainActivity.class);
        assertEquals("陈立", App.userInfo.getData().getFullName());
        assertTrue(next.isFinishing());
        assertTrue(Ui.shows(main, "我的"));
    }

    @Test
    public void untickedAgreementAllowsManualLoginButNotAutoLogin() {
        LoginActivity login = Session.openLogin();
        // Tapping the ticked agreement box unticks it. Manual login still works, but the next
        // launch neither starts another screen nor finishes, so there is no auto-login.
        Ui.tap(login, R.id.login_yinsi_check_img);
        Ui.type(login, R.id.login_username_et, "13800000005");
        Ui.type(login, R.id.login_password_et, Session.PASSWORD);
        Ui.tap(login, R.id.login_login_bt);
        Session.next(login, MainActivity.class);

        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.settle();
        Ui.settle();
        assertNull(shadowOf(next).getNextStartedActivity());
        assertFalse(next.isFinishing());
    }
}
