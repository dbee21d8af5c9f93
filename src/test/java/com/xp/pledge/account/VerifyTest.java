/*
 * Submits the user, organisation and independent pledgee verification forms, and checks the ticket
 * each leaves in the server's applier list. One case approves a pending ticket over HTTP and
 * checks that the main screen's tiles change. The post helper sends requests with OkHttp, outside
 * the app, with the token in an X-AUTH-TOKEN header. The approval case restarts the server when it
 * ends, so the other cases still see the account unverified.
 */
package com.xp.pledge.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.AuthNormalUserActivity;
import com.xp.pledge.activity.AuthOrgActivity;
import com.xp.pledge.activity.AuthZhiQuanUserActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.SettingActivity;
import com.xp.pledge.activity.UserInfoActivity;
import com.xp.pledge.app.App;
import com.xp.pledge.utils.Sha256;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Verification requests (user, organisation, independent pledgee user): each leaves a ticket on the server. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void userVerificationFromMineTabMakesTicket() throws Exception {
        MainActivity main = Session.logIn("13800000008");
        AccountScreens.tapMine(main, R.id.mine_top_ll_4);
        // The row opens a picker, and Ui.pick(0) takes its first entry, the user verification
        // screen.
        assertTrue(Ui.shows(main, "身份认证/机构认证"));
        Ui.pick(0);
        AuthNormalUserActivity auth = Session.next(main, AuthNormalUserActivity.class);
        assertTrue(Ui.shows(auth, "质权方普通用户"));
        Ui.tap(auth, R.id.role_type_tv);
        // The role field is locked for an account that has already verified a role, and tapping it
        // only shows this toast.
        assertEquals("您已经认证过，无法选择其他的身份类型", Ui.toast());
        Ui.type(auth, R.id.company_name_et, "东方商业银行总行");
        // The credit code keeps a trailing space, and the submit below still succeeds with it.
        Ui.type(auth, R.id.xinyongdaima_et, "91110000MA1FL0003C ");  // a trailing space, as pasted
        Ui.tap(auth, R.id.commit_bt);
        Ui.await(auth::isFinishing);
        assertTrue(Ui.toast().startsWith("已提交申请，请等待机构管理员审批"));
        assertTrue(Backend.get("collateral/app/ticket/list/applier").contains("\"type\":\"NORMAL_USER_VERIFY\""));
    }

    @Test
    public void orgVerificationFromSettingsMakesTicket() throws Exception {
        MainActivity main = Session.logIn("13800000009");
        SettingActivity setting = AccountScreens.setting(main);
        Ui.tap(setting, R.id.fragment_mine_verify_ll);
        // From settings, the second picker entry opens organisation verification.
        Ui.pick(1);
        AuthOrgActivity auth = Session.next(setting, AuthOrgActivity.class);
        Ui.type(auth, R.id.org_name_et, "新周物流有限公司");
        Ui.type(auth, R.id.xinyongdaima_et, "91330000MA1FL0099K");
        Ui.type(auth, R.id.org_type_et, "有限责任公司");
        Ui.type(auth, R.id.org_address_et, "浙江省宁波市北仑区港口路9号");
        Ui.type(auth, R.id.farendaibiao_et, "周新人");
        Ui.tap(auth, R.id.commit_bt);
        // With no founding date, submit is stopped on the device with a toast and no request.
        assertEquals("请选择成立日期", Ui.toast());
        Ui.tap(auth, R.id.date_tv);
        // Accepts the date picker's default, today, which then shows in yyyy-MM-dd form.
        Ui.confirm();
        assertTrue(Ui.shows(auth, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        Ui.tap(auth, R.id.role_type_tv);
        // The third role shows as 出质方 on screen, and the ticket details below hold it as BORROWER.
        Ui.pick(2);
        assertTrue(Ui.shows(auth, "出质方"));
        Ui.type(auth, R.id.zhuceziben_et, "500万元");
        Ui.type(auth, R.id.yingyeqixian_et, "长期");
        Ui.type(auth, R.id.jingyingfanwei_et, "普通货物仓储、道路运输");
        Ui.tap(auth, R.id.commit_bt);
        Ui.await(auth::isFinishing);
        assertTrue(Ui.toast().startsWith("已提交申请，请等待平台管理员审批"));
        String tickets = Backend.get("collateral/app/ticket/list/applier");
        assertTrue(tickets.contains("\"type\":\"ORG_MOBILE_VERIFY\""));
        // Pulls out the digits just before "type":"ORG_MOBILE_VERIFY". For example,
        // ..."id":7,"type":"ORG_MOBILE_VERIFY"... gives 7. (?s) lets .* cross line breaks, and the
        // greedy leading .* picks the last such ticket.
        int id = Integer.parseInt(tickets.replaceAll("(?s).*\"id\":(\\d+),\"type\":\"ORG_MOBILE_VERIFY\".*", "$1"));
        String data = Backend.get("collateral/common/ticket/details/" + id);
        assertTrue(data.contains("\"name\":\"新周物流有限公司\"") && data.contains("\"role\":\"BORROWER\""));
    }

    /** What the server answers a POST of one of its paths (after /gw/), sent with the token. */
    private static JsonObject post(String path, String token, String json) throws Exception {
        // path is appended after /gw/. An empty token is sent for a login.
        Request request = new Request.Builder().url("https://www.pledge.example/gw/" + path).header("X-AUTH-TOKEN", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // try-with-resources closes the response. The body must be a JSON object, or
        // getAsJsonObject throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Once the pending verification of 周新人 is approved, the home tiles that an unverified user lacks come back. */
    @Test
    public void approvedUserGetsTheHomeTilesBack() throws Exception {
        MainActivity main = Session.logIn("13800000009");
        // While unverified, tile 1 is hidden and tile 6 is shown; approval is expected to swap
        // them.
        assertEquals(View.GONE, main.findViewById(R.id.mine_top_ll_1).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_top_ll_6).getVisibility());
        // The approver logs in with the SHA-256 of the shared password, the same hashing the app
        // applies, and the returned data.token authorises the approval.
        String approver = post("collateral/common/auth/login/user", "",
                "{\"telephone\":\"13800000003\",\"password\":\"" + Sha256.getSHA256(Session.PASSWORD) + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
        try {
            // Approves ticket 1 on the freshly restarted server and fails fast if the server
            // answers success false.
            assertTrue(post("collateral/common/ticket/approve", approver, "{\"ticketId\":1,\"toApprove\":true,\"comment\":\"同意\"}")
                    .get("success").getAsBoolean());
            // the Mine tab reloads the user; a saved profile then redraws the tiles (event 4000)
            SettingActivity setting = AccountScreens.setting(main);
            // Waits until the reloaded user reads as authenticated, before saving the profile that
            // redraws the tiles.
            Ui.await(() -> App.userInfo.getData().isIsAuthenticated());
            Ui.tap(setting, R.id.fragment_mine_userinfo_ll);
            UserInfoActivity info = Session.next(setting, UserInfoActivity.class);
            Ui.type(info, R.id.user_info_job_et, "仓储专员");
            Ui.tap(info, R.id.activity_title_right);
            Ui.await(info::isFinishing);
            assertEquals(View.VISIBLE, main.findViewById(R.id.mine_top_ll_1).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.mine_top_ll_2).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.mine_top_ll_6).getVisibility());
        } finally {
            server();  // the other cases need 周新人 unverified
        }
    }

    /** No picker offers this screen (both list only ids 1 and 3), so it is started directly; it takes no extras. */
    @Test
    public void independentPledgeeVerificationMakesTicket() throws Exception {
        Session.logIn("13800000009");
        // Logging in first leaves a saved session for this screen to submit under.
        AuthZhiQuanUserActivity auth = Robolectric.buildActivity(AuthZhiQuanUserActivity.class).setup().get();
        Ui.type(auth, R.id.id_card_num_et, "330101199909090099");
        Ui.type(auth, R.id.address_et, "浙江省杭州市上城区");
        Ui.type(auth, R.id.jianguanjigou_et, "中储质押监管集团有限公司");
        Ui.type(auth, R.id.xinyongdaima_et, "91310000MA1FL0001A ");  // a trailing space, as pasted
        Ui.tap(auth, R.id.commit_bt);
        Ui.await(auth::isFinishing);
        assertTrue(Ui.toast().startsWith("已提交申请"));
        assertTrue(Backend.get("collateral/app/ticket/list/applier").contains("\"type\":\"BANK_USER_NO_ORG_VERIFY\""));
    }
}
