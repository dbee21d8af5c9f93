package com.xp.pledge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.LoginActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.app.App;
import com.xp.pledge.utils.SharedPreferencesUtil;

import java.lang.reflect.Method;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Turns the wheel to a row as a swipe does: the value changes and the listener hears it. */
    private static void turn(NumberPicker wheel, int row) throws Exception {
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, row, true);
    }

    @Test
    public void passwordLoginPicksOrgAndOpensMain() throws Exception {
        LoginActivity login = Session.openLogin();
        Ui.type(login, R.id.login_username_et, "13800000004");
        Ui.type(login, R.id.login_password_et, "Wrong1234");
        Ui.tap(login, R.id.login_login_bt);
        Ui.await(() -> Ui.toast().equals("账号或密码错误"));

        Ui.type(login, R.id.login_password_et, Session.PASSWORD);
        Ui.tap(login, R.id.login_login_bt);
        Ui.await(() -> Ui.shows(login, "选择登录机构"));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = wheel(picker.getWindow().getDecorView());
        assertEquals(1, wheel.getMaxValue());
        turn(wheel, 1);
        picker.findViewById(R.id.btn_confirm).performClick();
        MainActivity main = Session.next(login, MainActivity.class);

        assertEquals(14, App.userInfo.getData().getId());
        assertTrue(SharedPreferencesUtil.getBool("isLogin", false));
        assertTrue(Backend.get("collateral/app/profile/user").contains("pm.east@pledge.example"));
        for (String tab : new String[]{"首页", "项目", "企业", "我的"}) assertTrue(tab, Ui.shows(main, tab));
    }

    @Test
    public void smsCodeLogin() throws Exception {
        LoginActivity login = Session.openLogin();
        Ui.tap(login, R.id.change_login_type_tv);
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
