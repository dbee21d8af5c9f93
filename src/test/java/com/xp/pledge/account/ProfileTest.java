/*
 * Walks from the Mine tab into settings to change a password, an e-mail address, and the job and
 * address fields of the profile. Each change is checked where it takes effect: a fresh login, the
 * cached App.userInfo, or the profile the server returns. Each case logs in as a different
 * account, so the edits do not collide on the one server started for the class.
 */
package com.xp.pledge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.AccountSafeActivity;
import com.xp.pledge.activity.ChangeEmailActivity;
import com.xp.pledge.activity.ChangePasswordActivity;
import com.xp.pledge.activity.LoginActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.SettingActivity;
import com.xp.pledge.activity.UserInfoActivity;
import com.xp.pledge.app.App;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings -> account safety and profile: password, e-mail, job and address. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void changedPasswordLogsIn() {
        MainActivity main = Session.logIn("13800000007");
        // AccountScreens.setting opens settings through the gear row of the Mine tab and returns
        // the settings activity.
        SettingActivity setting = AccountScreens.setting(main);
        Ui.tap(setting, R.id.fragment_mine_account_safe_ll);
        AccountSafeActivity safe = Session.next(setting, AccountSafeActivity.class);
        Ui.tap(safe, R.id.change_password_ll);
        ChangePasswordActivity change = Session.next(safe, ChangePasswordActivity.class);
        // A wrong old password comes first. The screen stays open with its fields kept, so only
        // the first field is retyped before the second commit.
        Ui.type(change, R.id.change_pass_et_1, "Wrong1234");
        Ui.type(change, R.id.change_pass_et_2, "NewPass456");
        Ui.type(change, R.id.change_pass_et_3, "NewPass456");
        Ui.tap(change, R.id.commit_bt);
        Ui.await(() -> Ui.toast().equals("原密码错误"));
        Ui.type(change, R.id.change_pass_et_1, Session.PASSWORD);
        Ui.tap(change, R.id.commit_bt);
        Ui.await(change::isFinishing);
        assertEquals("修改成功", Ui.toast());

        // The settings screen is still open under the finished change screen, so its logout button
        // can be tapped directly.
        Ui.tap(setting, R.id.exit_login_bt);
        LoginActivity login = Session.next(setting, LoginActivity.class);
        Ui.type(login, R.id.login_username_et, "13800000007");
        // Only the new password is tried, so success proves the server stored the change.
        Ui.type(login, R.id.login_password_et, "NewPass456");
        Ui.tap(login, R.id.login_login_bt);
        Session.next(login, MainActivity.class);
        assertEquals("钱财务", App.userInfo.getData().getFullName());
    }

    @Test
    public void emailChangesWithCode() throws Exception {
        MainActivity main = Session.logIn("13800000005");
        SettingActivity setting = AccountScreens.setting(main);
        Ui.tap(setting, R.id.fragment_mine_account_safe_ll);
        AccountSafeActivity safe = Session.next(setting, AccountSafeActivity.class);
        Ui.tap(safe, R.id.change_email_ll);
        ChangeEmailActivity change = Session.next(safe, ChangeEmailActivity.class);
        // The current address is shown before anything is typed, which confirms the screen loaded
        // the profile.
        assertTrue(Ui.shows(change, "writer@pledge.example"));
        String email = "wang.kuguan@pledge.example";
        Ui.type(change, R.id.find_pass_username_et, email);
        Ui.tap(change, R.id.login_send_code_bt);
        Ui.await(() -> Ui.toast().equals("发送成功"));
        // The code is looked up by the new address, so the confirmation goes to the address being
        // added.
        Ui.type(change, R.id.find_pass_message_code_et, Backend.lastCode(email));
        Ui.tap(change, R.id.commit_bt);
        Ui.await(change::isFinishing);
        assertEquals("修改成功", Ui.toast());
        // The local cache and the server profile are both checked, because the app could update
        // one without the other.
        assertEquals(email, App.userInfo.getData().getEmail());
        assertTrue(Backend.get("collateral/app/profile/user").contains("\"email\":\"" + email + "\""));
    }

    @Test
    public void profileEditReachesServer() throws Exception {
        MainActivity main = Session.logIn("13800000013");
        SettingActivity setting = AccountScreens.setting(main);
        Ui.tap(setting, R.id.fragment_mine_userinfo_ll);
        UserInfoActivity info = Session.next(setting, UserInfoActivity.class);
        // The stored job title is shown before editing, so the screen starts from the server's
        // profile.
        assertTrue(Ui.shows(info, "巡库员"));
        Ui.type(info, R.id.user_info_job_et, "巡库主管");
        Ui.type(info, R.id.user_info_address, "上海市长宁区");
        // The right-hand title button saves the form, and the screen finishes once the server
        // accepts it.
        Ui.tap(info, R.id.activity_title_right);
        Ui.await(info::isFinishing);
        assertEquals("已修改个人资料", Ui.toast());
        String profile = Backend.get("collateral/app/profile/user");
        // The server stores both edits under the JSON fields jobPosition and homeAddress.
        assertTrue(profile.contains("\"jobPosition\":\"巡库主管\"") && profile.contains("\"homeAddress\":\"上海市长宁区\""));
    }
}
