/*
 * Drives the account screens against the test backend: registering a new phone number, resetting a
 * password through an e-mailed code, and two cases the server refuses (a phone already registered,
 * a code that was never issued). Each case starts on the login screen and moves through the
 * screens by tapping view ids and typing into fields. Codes the app asks for are read back with
 * Backend.lastCode, so the test never needs to produce a valid code itself. The server is
 * restarted once for the class, so a change one case makes, such as a new password, stays in place
 * for any case that runs after it.
 */
package com.xp.pledge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.FindPassword1Activity;
import com.xp.pledge.activity.FindPassword2Activity;
import com.xp.pledge.activity.LoginActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.RegisterActivity;
import com.xp.pledge.app.App;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register an account and recover a password, each followed by a login. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Runs once for the whole class, not before each case. JUnit fixes no order among the test
     * methods, so each case uses its own phone number or e-mail address rather than relying on
     * another case having run.
     */
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void registerThenLogIn() throws Exception {
        LoginActivity login = Session.openLogin();
        Ui.tap(login, R.id.register_tv);
        RegisterActivity register = Session.next(login, RegisterActivity.class);
        Ui.type(register, R.id.register_real_name_et, "林新");
        Ui.type(register, R.id.register_username_et, "13900000001");
        Ui.tap(register, R.id.register_send_code_bt);
        // The code is read only after the send is confirmed, since until then the server may have
        // no code recorded for this number.
        Ui.await(() -> Ui.toast().equals("发送成功"));
        // Uses the code the backend recorded for this number, so the test needs no knowledge of
        // how codes are made.
        Ui.type(register, R.id.register_message_code_et, Backend.lastCode("13900000001"));
        Ui.type(register, R.id.register_password_et, Session.PASSWORD);
        Ui.type(register, R.id.register_password_confirm_et, Session.PASSWORD);
        Ui.type(register, R.id.register_company_name_et, "城东物流");
        Ui.type(register, R.id.register_company_role_et, "仓管");
        Ui.type(register, R.id.register_email_et, "lin@pledge.example");
        Ui.tap(register, R.id.register_register_bt);
        // A successful registration shows up as the register screen finishing. The toast is
        // checked after that, so it is the last one shown.
        Ui.await(register::isFinishing);
        assertEquals("注册成功", Ui.toast());

        // Logging in with the new number and the typed password proves the account exists. The
        // role check shows that a self-registered user is stored as OTHERS.
        MainActivity main = Session.logIn("13900000001");
        assertEquals("林新", App.userInfo.getData().getFullName());
        assertEquals("OTHERS", App.userInfo.getData().getRole());
        // Backend.get fetches the profile straight from the server for the logged-in session, so
        // the e-mail check does not depend on what the app cached.
        assertTrue(Backend.get("collateral/app/profile/user").contains("lin@pledge.example"));
        assertTrue(Ui.shows(main, "我的"));
    }

    @Test
    public void recoverPasswordByEmailThenLogIn() throws Exception {
        LoginActivity login = Session.openLogin();
        Ui.tap(login, R.id.forget_pass_tv);
        FindPassword1Activity step1 = Session.next(login, FindPassword1Activity.class);
        // Switches step one to e-mail recovery, so the username field takes an address and the
        // code is sent to it.
        Ui.tap(step1, R.id.switch_find_method_tv);
        Ui.type(step1, R.id.find_pass_username_et, "borrower.user@pledge.example");
        Ui.tap(step1, R.id.login_send_code_bt);
        Ui.await(() -> Ui.toast().equals("发送成功"));
        // Here the code is looked up by the e-mail address, the same key the send used.
        Ui.type(step1, R.id.find_pass_message_code_et, Backend.lastCode("borrower.user@pledge.example"));
        Ui.tap(step1, R.id.activity_title_right);
        FindPassword2Activity step2 = Session.next(step1, FindPassword2Activity.class);
        Ui.type(step2, R.id.change_pass_et_2, "Renewed2024");
        Ui.type(step2, R.id.change_pass_et_3, "Renewed2024");
        Ui.tap(step2, R.id.commit_bt);
        Ui.await(step2::isFinishing);
        assertEquals("修改成功", Ui.toast());
        // Step one finishes along with step two, so going back cannot land on the code screen
        // again.
        assertTrue(step1.isFinishing());

        LoginActivity again = Session.openLogin();
        // The e-mail belongs to the account with this phone number. The old shared password is
        // refused first, then the new one opens the main screen.
        Ui.type(again, R.id.login_username_et, "13800000007");
        Ui.type(again, R.id.login_password_et, Session.PASSWORD);
        Ui.tap(again, R.id.login_login_bt);
        Ui.await(() -> Ui.toast().equals("账号或密码错误"));
        Ui.type(again, R.id.login_password_et, "Renewed2024");
        Ui.tap(again, R.id.login_login_bt);
        Session.next(again, MainActivity.class);
        assertEquals("钱财务", App.userInfo.getData().getFullName());
    }

    @Test
    public void registerWithTakenPhoneShowsServerError() {
        LoginActivity login = Session.openLogin();
        Ui.tap(login, R.id.register_tv);
        RegisterActivity register = Session.next(login, RegisterActivity.class);
        Ui.type(register, R.id.register_real_name_et, "重名");
        Ui.type(register, R.id.register_username_et, "13800000001");
        // A made-up code with no send. The taken number alone brings the server's error, and the
        // register screen stays open.
        Ui.type(register, R.id.register_message_code_et, "12345");
        Ui.type(register, R.id.register_password_et, Session.PASSWORD);
        Ui.type(register, R.id.register_password_confirm_et, Session.PASSWORD);
        Ui.type(register, R.id.register_company_name_et, "城东物流");
        Ui.type(register, R.id.register_company_role_et, "仓管");
        Ui.type(register, R.id.register_email_et, "dup@pledge.example");
        Ui.tap(register, R.id.register_register_bt);
        Ui.await(() -> Ui.toast().equals("该手机号已注册"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void wrongSmsCodeIsRefusedAtTheLastStep() {
        LoginActivity login = Session.openLogin();
        Ui.tap(login, R.id.forget_pass_tv);
        FindPassword1Activity step1 = Session.next(login, FindPassword1Activity.class);
        Ui.type(step1, R.id.find_pass_username_et, "13800000013");
        Ui.tap(step1, R.id.login_send_code_bt);
        Ui.await(() -> Ui.toast().equals("发送成功"));
        // A code the server never issued. Step one moves on without checking it, so the refusal
        // only comes when step two commits, and both screens stay open.
        Ui.type(step1, R.id.find_pass_message_code_et, "12345");
        Ui.tap(step1, R.id.activity_title_right);
        FindPassword2Activity step2 = Session.next(step1, FindPassword2Activity.class);
        Ui.type(step2, R.id.change_pass_et_2, "Renewed2024");
        Ui.type(step2, R.id.change_pass_et_3, "Renewed2024");
        Ui.tap(step2, R.id.commit_bt);
        Ui.await(() -> Ui.toast().equals("验证码错误或已过期"));
        assertFalse(step2.isFinishing());
        assertFalse(step1.isFinishing());
    }
}
