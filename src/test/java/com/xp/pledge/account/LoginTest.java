/*
 * Covers the two ways into the main screen. Password login first meets a wrong-password refusal,
 * then an organisation picker, because this account belongs to more than one organisation.
 * SMS-code login works after switching the login mode. The same login screen is reused for the
 * retry, and the server is restarted once for the class.
 */
package com.xp.pledge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.LoginActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.app.App;
import com.xp.pledge.utils.SharedPreferencesUtil;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void passwordLoginPicksOrgAndOpensMain() throws Exception {
        LoginActivity login = Session.openLogin();
        Ui.type(login, R.id.login_username_et, "13800000004");
        Ui.type(login, R.id.login_password_et, "Wrong1234");
        Ui.tap(login, R.id.login_login_bt);
        // The refusal leaves the login screen open with its fields kept, so only the password is
        // retyped below.
        Ui.await(() -> Ui.toast().equals("账号或密码错误"));

        Ui.type(login, R.id.login_password_et, Session.PASSWORD);
        Ui.tap(login, R.id.login_login_bt);
        Ui.await(() -> Ui.shows(login, "选择登录机构"));
        // A wheel maximum of 1 means two entries, index 0 and index 1. Ui.pick(1) takes the second
        // one, and the user id checked below is the one that choice yields.
        assertEquals(1, Ui.wheels().get(0).getMaxValue());
        Ui.pick(1);
        MainActivity main = Session.next(login, MainActivity.class);

        assertEquals(14, App.userInfo.getData().getId());
        // The login is saved in shared preferences, which is what a later launch relies on.
        assertTrue(SharedPreferencesUtil.getBool("isLogin", false));
        assertTrue(Backend.get("collateral/app/profile/user").contains("pm.east@pledge.example"));
        for (String tab : new String[]{"首页", "项目", "企业", "我的"}) assertTrue(tab, Ui.shows(main, tab));
    }

    @Test
    public void smsCodeLogin() throws Exception {
        LoginActivity login = Session.openLogin();
        Ui.tap(login, R.id.change_login_type_tv);
        // After the switch, the toggle shows the label of the other mode, so reading it confirms
        // that SMS mode is now on.
        assertEquals("密码登录", ((TextView) login.findViewById(R.id.change_login_type_tv)).getText().toString());
        Ui.type(login, R.id.login_username_et, "13800000006");
        Ui.tap(login, R.id.login_send_code_bt);
        Ui.await(() -> Ui.toast().equals("发送成功"));
        Ui.type(login, R.id.login_message_code_et, Backend.lastCode("13800000006"));
        Ui.tap(login, R.id.login_login_bt);
        Session.next(login, MainActivity.class);
        assertEquals("赵信贷", App.userInfo.getData().getFullName());
    }
}
