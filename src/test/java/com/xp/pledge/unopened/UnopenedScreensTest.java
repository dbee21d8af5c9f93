/*
 * Builds each activity with the extras its code reads, drives it as a user would, and where
 * something is saved, checks the server's record afterwards. start() launches with full setup and
 * a settle, and post() sends a token-bearing POST. field() reads private fields by reflection so
 * tests can inspect player state and URLs. Video tests advance the Robolectric main looper clock
 * in steps until the player reports playing. Neckband tests rely on Robolectric's Bluetooth
 * adapter having no devices, and on EventBus to carry back the picked neckband.
 */
package com.xp.pledge.unopened;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.AddTaiZhangActivity;
import com.xp.pledge.activity.BaoXianDetailActivity;
import com.xp.pledge.activity.BigVideoShowActivity;
import com.xp.pledge.activity.LiveActivity;
import com.xp.pledge.activity.LuRuXiangQuanActivity;
import com.xp.pledge.activity.NormalActivity;
import com.xp.pledge.activity.ProjectSelectBlueToothActivity;
import com.xp.pledge.activity.QiyeJieShaoActivity;
import com.xp.pledge.activity.SendNoticeLiShiActivity;
import com.xp.pledge.activity.XiangQuanListActivity;
import com.xp.pledge.bean.ALLTypeBean;
import com.xp.pledge.utils.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** Screens nothing in the app opens, started as Android would from their manifest entries with the extras their code reads. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /**
     * This is an explicit intent with the extras, full setup, then a settle so that requests
     * queued during creation can run.
     */
    static <T extends Activity> T start(Activity from, Class<T> type, Intent extras) {
        T screen = Robolectric.buildActivity(type, new Intent(from, type).putExtras(extras)).setup().get();
        Ui.settle();
        return screen;
    }

    /** A POST of the server's, as Backend.get does for a GET. */
    static String post(String path, String json) throws Exception {
        // The JSON is sent with the token the app saved at login, so the server treats the call as
        // that user. try-with-resources closes the response.
        okhttp3.Request request = new okhttp3.Request.Builder().url("https://www.pledge.example/gw/" + path)
                .header("X-AUTH-TOKEN", SharedPreferencesUtil.getString("token", ""))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), json)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * Reads only a field declared on the object's own class. A field inherited from a superclass
     * would throw NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Runs the clock on until the screen's player has loaded and plays the URL ending so. */
    static void plays(Activity screen, String urlField, String ending) {
        // Each poll advances the looper clock by half a second so the player's posted callbacks
        // run. It passes only when the URL field ends with the expected path, the player is
        // playing and the loading text is gone.
        Ui.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                return ((String) field(screen, urlField)).endsWith(ending) && ((IjkMediaPlayer) field(screen, "mMediaPlayer")).isPlaying()
                        && !Ui.shows(screen, "正在加载视频...");
            } catch (Exception e) {
                // Reflection failures become an AssertionError so they fail the test from inside
                // the lambda.
                throw new AssertionError(e);
            }
        });
    }

    /**
     * A writer adds today's ledger. The two required values are checked one at a time by toast,
     * then the save finishes the screen. Today's server log holds both values with status 0.
     */
    @Test
    public void writerAddsTodaysLedgerWithItsValues() throws Exception {
        Activity main = Session.logIn("13800000005");
        // LocalDate.toString gives the ISO year-month-day form that the log entry is matched
        // against.
        String today = LocalDate.now().toString();
        AddTaiZhangActivity add = start(main, AddTaiZhangActivity.class,
                new Intent().putExtra("projectId", 1).putExtra("dateString", today));
        assertTrue(Ui.shows(add, today));
        Ui.tap(add, R.id.commit_bt);
        assertEquals("请输入总货值", Ui.toast());
        Ui.type(add, R.id.count_et_1, "9700000");
        Ui.tap(add, R.id.commit_bt);
        assertEquals("请输入最低总货值", Ui.toast());
        Ui.type(add, R.id.count_et_2, "8100000");
        Ui.tap(add, R.id.commit_bt);
        Ui.await(add::isFinishing);
        assertEquals("添加成功", Ui.toast());
        // The log list is fetched by POST with today as beginDate and matched as exact JSON text.
        String logs = post("collateral/common/project/1/dailylog/list", "{\"beginDate\":\"" + today + "\"}");
        assertTrue(logs, logs.contains("\"date\":\"" + today + "\",\"status\":0,\"totalValue\":\"9700000\",\"minValue\":\"8100000\""));
    }

    /**
     * The expiry is expected 30 days from today. It is computed at run time, so the check does not
     * go stale.
     */
    @Test
    public void insuranceDetailShowsThePolicy() {
        Activity main = Session.logIn("13800000005");
        BaoXianDetailActivity detail = start(main, BaoXianDetailActivity.class,
                new Intent().putExtra("baoxianId", 2).putExtra("erbiaohao", "NM150100002"));
        Ui.await(() -> Ui.shows(detail, "BX-2024-0002"));
        for (String text : new String[]{"NM150100002", "个人", "保险即将到期", "平安农业保险", "绿野牧业有限公司", "12000",
                LocalDate.now().plusDays(30).toString()}) {
            assertTrue(text, Ui.shows(detail, text));
        }
    }

    @Test
    public void fullScreenVideoPlaysToTheEndAndReplays() throws Exception {
        Session.logIn("13800000005");
        // Building without setup leaves the activity uncreated while videoUrl already holds its
        // value. This lets metadata for that URL be registered before the screen reads it.
        ActivityController<BigVideoShowActivity> controller = Robolectric.buildActivity(BigVideoShowActivity.class);
        String url = (String) field(controller.get(), "videoUrl");
        // A 5000 ms duration and a 1280x720 size are registered. The 5-second length is why the
        // progress text reads 00:00:05 at the end.
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        BigVideoShowActivity video = controller.setup().get();
        IjkMediaPlayer player = (IjkMediaPlayer) field(video, "mMediaPlayer");
        Ui.await(player::isPlaying);
        assertFalse(Ui.shows(video, "正在加载视频..."));
        View start = video.findViewById(R.id.tv_activity_start);
        assertEquals(View.GONE, start.getVisibility());
        // Progress of 100 means the seek bar reached its end. Another 5 s of clock lets completion
        // run, after which playback stops and the start button shows.
        Ui.await(() -> ((SeekBar) video.findViewById(R.id.tv_progress_seekbar)).getProgress() == 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals("00:00:05/00:00:05", ((TextView) video.findViewById(R.id.tv_activity_progress_tv)).getText().toString());
        // Tapping start from the finished state replays, and the button hides again.
        Ui.tap(video, R.id.tv_activity_start);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, start.getVisibility());
    }

    /**
     * The collateral JSON is passed as an extra. The first camera's stream plays, then choosing
     * another camera in the side list switches the URL to the second stream.
     */
    @Test
    public void liveViewPlaysTheCameraStreamAndSwitchesCamera() throws Exception {
        Activity main = Session.logIn("13800000005");
        String collateral = Backend.get("collateral/common/project/1/collateral/1/details");
        LiveActivity live = start(main, LiveActivity.class, new Intent().putExtra("projectId", 1).putExtra("cameraId", 1)
                .putExtra("zhiyawuDetailJson", collateral));
        assertTrue(Ui.shows(live, "HRB400螺纹钢视频监控"));
        plays(live, "liveUrl", "/media/live/1.m3u8");
        Ui.tap(live, R.id.left_show_camera);
        Ui.tapRow(live.findViewById(R.id.recycler_view), "1号库货区");
        plays(live, "liveUrl", "/media/live/2.m3u8");
    }

    /** Bluetooth is a device: Robolectric's adapter has no bonded or found device, so no MAC can be picked. */
    @Test
    public void neckbandEntryWithoutABluetoothDeviceCannotBeCommitted() {
        Activity main = Session.logIn("13800000005");
        LuRuXiangQuanActivity entry = start(main, LuRuXiangQuanActivity.class, new Intent().putExtra("projectId", 3));
        Ui.type(entry, R.id.erbiaohao_et, "NB-0004");
        // Committing before a MAC is chosen is refused. After a scan the MAC list stays empty, so
        // its own commit is refused too and that screen stays open.
        Ui.tap(entry, R.id.commit_bt);
        assertEquals("请选择Mac地址", Ui.toast());
        Ui.tap(entry, R.id.luruxiangquan_mac_ll);
        XiangQuanListActivity macs = Session.next(entry, XiangQuanListActivity.class);
        Ui.tap(macs, R.id.start_blue_tv);
        // Settling lets the scan's start-up callbacks run before the adapter count is read.
        Ui.settle();
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) macs.findViewById(R.id.lanya_recyclerview)).getAdapter().getItemCount());
        Ui.tap(macs, R.id.commit_bt);
        assertEquals("请选择项圈MAC地址", Ui.toast());
        assertFalse(macs.isFinishing());
        Ui.tap(entry, R.id.commit_bt);
        assertEquals("请选择Mac地址", Ui.toast());
    }

    /**
     * Keeps the obj of any EventBus message whose what equals 10002. Other messages leave the
     * field as it was.
     */
    public static class Picked {
        Object neckband;

        @Subscribe
        public void on(Message message) {
            if (message.what == 10002) neckband = message.obj;
        }
    }

    /**
     * The search needs text. A non-matching query shows the empty state, and a prefix finds 3
     * neckbands. A new search leaves nothing selected, so commit is refused until a row is picked
     * again. The final commit posts the pick and closes the screen.
     */
    @Test
    public void neckbandSearchFindsTheOrganisationsNeckbandsAndReturnsThePickedOne() {
        Activity main = Session.logIn("13800000005");
        ProjectSelectBlueToothActivity select = start(main, ProjectSelectBlueToothActivity.class, new Intent().putExtra("projectId", 3));
        EditText search = select.findViewById(R.id.main_activity_search_et);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", Ui.toast());
        search.setText("XYZ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.await(() -> select.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
        search.setText("NB-000");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.await(() -> select.findViewById(R.id.no_data_ll).getVisibility() == View.GONE);
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) select.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        Ui.tap(select, R.id.commit_bt);
        assertEquals("请选择项圈", Ui.toast());
        Ui.tapRow(select.findViewById(R.id.recycler_view), "A4:C1:38:00:00:03");
        search.setText("NB-0001");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.await(() -> ((androidx.recyclerview.widget.RecyclerView) select.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        Ui.tap(select, R.id.commit_bt);
        assertEquals("请选择项圈", Ui.toast());
        assertFalse(select.isFinishing());
        search.setText("NB-000");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.await(() -> ((androidx.recyclerview.widget.RecyclerView) select.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);

        Picked picked = new Picked();
        // The subscriber is registered only around the final pick and is unregistered in finally,
        // so it receives no messages from other tests.
        EventBus.getDefault().register(picked);
        try {
            Ui.tapRow(select.findViewById(R.id.recycler_view), "A4:C1:38:00:00:03");
            Ui.tap(select, R.id.commit_bt);
            assertTrue(select.isFinishing());
            assertEquals("NB-0003", ((ALLTypeBean.Data.Neckbands) picked.neckband).getSn());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }

    @Test
    public void projectMemberSendsANoticeFromTheHistoryLayout() throws Exception {
        Activity main = Session.logIn("13800000005");
        JsonObject project = JsonParser.parseString(Backend.get("collateral/common/project/1/details")).getAsJsonObject().getAsJsonObject("data");
        JsonArray users = new JsonArray();
        // Builds the user list from the stored project: the independent bank user first if
        // present, then the three member arrays, wrapped under data.
        if (project.has("bankNoOrgUser")) users.add(project.get("bankNoOrgUser"));
        for (String list : new String[]{"bankUsers", "borrowerOrgUsers", "supervisorOrgUsers"}) {
            if (project.has(list)) users.addAll(project.getAsJsonArray(list));
        }
        JsonObject orgUsers = new JsonObject();
        orgUsers.add("data", users);
        SendNoticeLiShiActivity send = start(main, SendNoticeLiShiActivity.class,
                new Intent().putExtra("projectId", 1).putExtra("orgUserJsonString", orgUsers.toString()));
        // Commit with no user picked is refused. After a user, a title and content are set, the
        // send closes the screen.
        Ui.tap(send, R.id.commit_bt);
        assertEquals("请选择用户", Ui.toast());
        Ui.tapRow(send.findViewById(R.id.recycler_view), "钱财务");
        Ui.type(send, R.id.project_name_et, "出库提醒");
        Ui.type(send, R.id.content_et, "本周五前完成出库登记。");
        Ui.tap(send, R.id.commit_bt);
        Ui.await(send::isFinishing);
        assertEquals("发送成功", Ui.toast());
        String sent = Backend.get("collateral/app/project/1/notification");
        assertTrue(sent, sent.contains("\"title\":\"出库提醒\",\"content\":\"本周五前完成出库登记。\""));
        // The receiver list must start with id 7, the user tapped by name above.
        assertTrue(sent, sent.contains("\"receiptUsers\":[{\"id\":7,"));
    }

    /**
     * The introduction text comes from the organisation's page on the server and is passed as the
     * extra. The screen must show its opening sentence, and back finishes the screen.
     */
    @Test
    public void companyIntroductionShowsTheTextItIsGiven() throws Exception {
        Activity main = Session.logIn("13800000005");
        String intro = JsonParser.parseString(Backend.get("collateral/app/home/org/marketingPage/1")).getAsJsonObject()
                .getAsJsonObject("data").get("introductionRmHtml").getAsString();
        QiyeJieShaoActivity page = start(main, QiyeJieShaoActivity.class, new Intent().putExtra("qiyejieshao", intro));
        assertTrue(Ui.shows(page, "中储质押监管集团专注动产质押监管十余年"));
        Ui.tap(page, R.id.activity_back_img);
        assertTrue(page.isFinishing());
    }

    /**
     * Opening the screen leaves it running, and only the back image finishes it.
     */
    @Test
    public void emptyTemplateScreenClosesWithItsBackButton() {
        Activity main = Session.logIn("13800000005");
        NormalActivity normal = start(main, NormalActivity.class, new Intent());
        assertFalse(normal.isFinishing());
        Ui.tap(normal, R.id.activity_back_img);
        assertTrue(normal.isFinishing());
    }
}
