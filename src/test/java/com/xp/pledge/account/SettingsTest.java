/*
 * Exercises the rows of the settings screen: logging out, deregistering an ordinary user, the
 * refusal for an organisation admin, feedback with and without a picked image, and the about and
 * agreement pages. Effects are checked on the device and on the server. On the device these are
 * shared preferences and finished activities. On the server they are a profile fetch or the
 * backend's request log, the file named by the backend.log system property. Each case logs in as
 * its own account except the two feedback cases, which share one; the server is restarted once for
 * the class.
 */
package com.xp.pledge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.AboutActivity;
import com.xp.pledge.activity.AccountSafeActivity;
import com.xp.pledge.activity.FeedBackActivity;
import com.xp.pledge.activity.LoginActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.SettingActivity;
import com.xp.pledge.activity.WebViewLoadContentActivity;
import com.xp.pledge.activity.WebViewLoadUrlActivity;
import com.xp.pledge.ledger.LedgerTest;
import com.xp.pledge.utils.SharedPreferencesUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen: log out, deregister, feedback, and the about / agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void logoutClearsSessionAndEndsTokenOnServer() throws Exception {
        MainActivity main = Session.logIn("13800000001");
        // The token is saved before logout so it can be put back afterwards, to ask the server
        // whether it still accepts it.
        String token = SharedPreferencesUtil.getString("token", "");
        SettingActivity setting = AccountScreens.setting(main);
        Ui.tap(setting, R.id.exit_login_bt);
        Session.next(setting, LoginActivity.class);
        // The default "x" makes a missing key fail this check. Passing means the token was
        // overwritten with an empty string, not just left unset.
        assertEquals("", SharedPreferencesUtil.getString("token", "x"));
        // For the same reason the default is true: only a stored false passes.
        assertFalse(SharedPreferencesUtil.getBool("isLogin", true));
        // Logout finishes both the main screen and settings, so back from login cannot return to a
        // logged-in screen.
        assertTrue(main.isFinishing() && setting.isFinishing());
        // With the old token restored, a profile fetch that answers success false shows the token
        // was ended on the server, not just forgotten on the device.
        SharedPreferencesUtil.putString("token", token);
        assertTrue(Backend.get("collateral/app/profile/user").contains("\"success\":false"));
    }

    @Test
    public void deregisteredUserCannotLogIn() {
        MainActivity main = Session.logIn("13800000006");
        SettingActivity setting = AccountScreens.setting(main);
        Ui.tap(setting, R.id.fragment_mine_account_safe_ll);
        AccountSafeActivity safe = Session.next(setting, AccountSafeActivity.class);
        Ui.tap(safe, R.id.un_register_btn);
        assertTrue(Ui.shows(safe, "确认注销账号？"));
        // The confirm button of the newest dialog is clicked directly, since the dialog is not
        // part of the activity's views.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        LoginActivity login = Session.next(safe, LoginActivity.class);
        assertEquals("注销成功", Ui.toast());
        Ui.type(login, R.id.login_username_et, "13800000006");
        Ui.type(login, R.id.login_password_et, Session.PASSWORD);
        Ui.tap(login, R.id.login_login_bt);
        Ui.await(() -> Ui.toast().equals("该手机号未注册"));
        // After deregistration the login is refused and no further screen is started, so the user
        // stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void adminIsRefusedDeregistration() throws Exception {
        MainActivity main = Session.logIn("13800000002");
        SettingActivity setting = AccountScreens.setting(main);
        Ui.tap(setting, R.id.fragment_mine_account_safe_ll);
        AccountSafeActivity safe = Session.next(setting, AccountSafeActivity.class);
        Ui.tap(safe, R.id.un_register_btn);
        // An admin gets the refusal toast as soon as the button is tapped, with no confirmation
        // dialog. The profile fetch shows the account still exists.
        assertTrue(Ui.toast().startsWith("机构管理员无法注销账号"));
        assertFalse(Ui.shows(safe, "确认注销账号？"));
        assertTrue(Backend.get("collateral/app/profile/user").contains("陈立"));
    }

    @Test
    public void feedbackReachesServer() throws Exception {
        MainActivity main = Session.logIn("13800000016");
        SettingActivity setting = AccountScreens.setting(main);
        Ui.tap(setting, R.id.fragment_mine_feedback_ll);
        FeedBackActivity feedback = Session.next(setting, FeedBackActivity.class);
        // The second category button, which the log check below expects as SUGGESTION.
        Ui.tap(feedback, R.id.feed_back_rb_2);
        Ui.type(feedback, R.id.feed_back_content_et, "太短");
        Ui.tap(feedback, R.id.feed_back_commit_bt);
        // The length check happens on the device. No request is sent, so the toast is read at once
        // with no wait.
        assertEquals("反馈内容少于10个字", Ui.toast());
        Ui.type(feedback, R.id.feed_back_content_et, "台账页面希望能按日期筛选记录");
        Ui.type(feedback, R.id.feed_back_phone_number_et, "13800000016");
        Ui.tap(feedback, R.id.feed_back_commit_bt);
        Ui.await(feedback::isFinishing);
        assertEquals("反馈成功", Ui.toast());
        // The whole request log is read and searched for the JSON fields of the feedback request,
        // which is how the submitted body is checked.
        String log = new String(Files.readAllBytes(new File(System.getProperty("backend.log")).toPath()), StandardCharsets.UTF_8);
        assertTrue(log.contains("\"category\":\"SUGGESTION\"") && log.contains("\"contact\":\"13800000016\""));
        assertTrue(log.contains("\"description\":\"台账页面希望能按日期筛选记录\""));
    }

    /** Picked images are uploaded first, and the feedback carries their ids. */
    @Test
    public void feedbackCarriesPickedImages() throws Exception {
        MainActivity main = Session.logIn("13800000016");
        SettingActivity setting = AccountScreens.setting(main);
        Ui.tap(setting, R.id.fragment_mine_feedback_ll);
        FeedBackActivity feedback = Session.next(setting, FeedBackActivity.class);
        // LedgerTest helpers make a PNG file and feed it to the photo picker behind the add-photo
        // view.
        File photo = LedgerTest.png("feedback-shot.png");
        LedgerTest.pick(feedback, R.id.feed_back_add_photo, photo.getName());
        Ui.type(feedback, R.id.feed_back_content_et, "台账图片上传后显示不完整");
        Ui.tap(feedback, R.id.feed_back_commit_bt);
        Ui.await(feedback::isFinishing);
        assertEquals("反馈成功", Ui.toast());
        String log = new String(Files.readAllBytes(new File(System.getProperty("backend.log")).toPath()), StandardCharsets.UTF_8);
        // The feedback's mediaIds holds exactly the id under which the backend stored the picked
        // file, so the image was uploaded before the feedback was sent.
        assertTrue(log.contains("\"mediaIds\":[" + LedgerTest.storedId(photo.getName()) + "]"));
    }

    @Test
    public void aboutRowsOpenServerTexts() {
        MainActivity main = Session.logIn("13800000010");
        SettingActivity setting = AccountScreens.setting(main);
        Ui.tap(setting, R.id.fragment_mine_about_ll);
        AboutActivity about = Session.next(setting, AboutActivity.class);
        Ui.await(() -> Ui.shows(about, "© 质押监管平台 版权所有"));
        // rows and pages line up by index. For row i, pages[i][0] is the expected page title and
        // pages[i][1] is a phrase the loaded HTML must contain.
        int[] rows = {R.id.version_info_ll, R.id.yinsi_ll, R.id.xieyi_ll};
        String[][] pages = {{"版权信息", "著作权归平台运营方所有"}, {"隐私政策", "不会向第三方出售"}, {"服务协议", "如实填写注册与认证资料"}};
        for (int i = 0; i < rows.length; i++) {
            Ui.tap(about, rows[i]);
            WebViewLoadContentActivity page = Session.next(about, WebViewLoadContentActivity.class);
            assertTrue(Ui.shows(page, pages[i][0]));
            WebView web = page.findViewById(R.id.yinsi_webview);
            // The page's text is loaded into the web view as data with a base URL, not fetched by
            // URL, so the loaded data is what gets searched.
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(pages[i][1]));
        }
    }

    @Test
    public void agreementLinkOpensUrlPage() throws Exception {
        // A freshly built login screen shows the agreement dialog. The wait covers the dialog and
        // its web view appearing later than setup.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_privacypolicy_webview) != null);
        WebView agreement = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_privacypolicy_webview);
        String link = "https://www.pledge-host.example/gw/collateral/app/aboutPage/privacyPolicy";
        assertTrue(shadowOf(agreement).getLastLoadDataWithBaseURL().data.contains(link));
        // Simulates the agreement's web view loading the policy link; the app answers by opening a
        // URL page for it.
        shadowOf(agreement).getWebViewClient().onLoadResource(agreement, link);
        WebViewLoadUrlActivity page = Session.next(login, WebViewLoadUrlActivity.class);
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.yinsi_webview)).getLastLoadedUrl());
        // The server serves the same policy text at that path, so the link points at real content.
        assertTrue(Backend.get("collateral/app/aboutPage/privacyPolicy").contains("不会向第三方出售"));
    }
}
