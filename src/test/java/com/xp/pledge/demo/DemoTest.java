/*
 * Starts the video-demo activities directly with Robolectric, giving them the intent extras and
 * the PlayUrlList contents their openers would set, and checks playback, lists, downloads and
 * social actions against the restarted backend. Most tests first log in through the app, then use
 * OkHttp to call the demo API, both to build the lists the screens read and to verify what the
 * server stored. demo sends the stored access token and mine the stored X-Auth-Token. field reads
 * private fields by reflection, and playing and slice poll by advancing the main looper 200 ms at
 * a time until the player reports the expected URL. arouterOwnRoutes is run before screens that go
 * through ARouter.
 */
package com.xp.pledge.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.huawei.base.bean.PlayUrlList;
import com.huawei.base.bean.VideoBean;
import com.huawei.base.http.retrofit.response.LiveStreamUrl;
import com.huawei.base.util.AccessTokenUitl;
import com.huawei.weplayer.activity.HuiFangPlayerActivity;
import com.huawei.weplayer.activity.PlayerActivity;
import com.huawei.weplayer.comment.CommentActivity;
import com.huawei.weplayer.debug.DebugActivity;
import com.huawei.weplayer.doutest.DoutestActivity;
import com.huawei.weplayer.doutest.DoutestSingleActivity;
import com.huawei.weplayer.doutest.LivePlayActivity;
import com.huawei.weplayer.R;
import com.huawei.weplayer.weplayer.WeVideoView;
import com.huawei.weplayer.DB.DownLoadInfo;
import com.lordaren.m3u8Cache.M3U8Cache;
import com.lordaren.mvvmbase.utils.SPUtils;
import com.xp.pledge.Backend;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.LoginActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.SettingActivity;
import com.xp.pledge.utils.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The video demo: screens nothing in the app opens, started as Android would from their manifest
 * entries with the extras (and, for the feeds, the lists) their openers would give, after a login
 * through the app's login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoTest {
    /**
     * Base of every demo API request made by demo and mine.
     */
    static final String DEMO = "https://www.video-gateway.example/api/";

    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /** Logs in through the app's login screen, as the demo's screens then act as that user; returns the user. */
    static JsonObject demoLogin(String phone) throws Exception {
        // Logs in through the app's login screen so the stored tokens belong to this user. The
        // user is then read from the profile endpoint's "data" object.
        Session.logIn(phone);
        return JsonParser.parseString(Backend.get("collateral/app/profile/user")).getAsJsonObject().getAsJsonObject("data");
    }

    /** A demo read, as the demo's list screens make it. */
    static JsonObject demo(String path) throws Exception {
        // Reads the token from AccessTokenUitl and sends it as the Access-Token header, so this
        // only works after a login has stored one.
        return JsonParser.parseString(call("GET", DEMO + path, null, "Access-Token", AccessTokenUitl.getAccessToken())).getAsJsonObject();
    }

    static String call(String method, String url, String json, String header, String value) throws Exception {
        // A GET passes a null body, because OkHttp rejects a request body on GET; POST sends the
        // JSON with an application/json type.
        Request.Builder b = new Request.Builder().url(url).header(header, value)
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        // try-with-resources closes the response once its body has been read in full as a string.
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    static String mine(String path) throws Exception {
        // Sends the token kept in SPUtils under the X-Auth-Token header instead of the access
        // token.
        return call("GET", DEMO + path, null, "X-Auth-Token", SPUtils.getInstance().getString("token"));
    }

    /** The short videos as the feed screen gives them to the player (PlayUrlList). */
    static List<VideoBean> shortVideos() throws Exception {
        List<VideoBean> list = new ArrayList<>();
        for (JsonElement e : demo("short_video/v1.0/app/assets").getAsJsonArray("asset_info_array")) {
            JsonObject a = e.getAsJsonObject();
            // The position passed is list.size() before the add, so the beans are numbered 0, 1,
            // 2… in server order, matching the index extra the feed is started with.
            list.add(new VideoBean(a.get("title").getAsString(), a.get("cover_url").getAsString(), a.get("video_url").getAsString(), list.size(), a.get("asset_id").getAsString()));
        }
        return list;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        // Ui.settle then lets its pending main-thread work run.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Ui.settle();
        return activity;
    }

    static void playing(WeVideoView video, String urlEnd) {
        try {
            playing0(video, urlEnd);
        } catch (AssertionError e) {
            // The failure is rethrown with the player's playing flag, current URL and state, so a
            // failed wait shows where playback stopped.
            throw new AssertionError("not playing " + urlEnd + ": playing=" + video.isPlaying() + " url=" + field(video, "mUrl") + " state=" + field(video, "mCurrentState"));
        }
    }

    static void playing0(WeVideoView video, String urlEnd) {
        Ui.await(() -> {
            // Each poll advances the main looper clock by 200 ms, so the player's delayed
            // callbacks run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return video.isPlaying() && DemoTest.<String>field(video, "mUrl").endsWith(urlEnd);
        });
    }

    /** The playback screen plays the slice the server answered (through its local m3u8 cache server). */
    static void slice(HuiFangPlayerActivity playback, String urlEnd) {
        Ui.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Both the activity's chosen slice URL and the actual playing state must hold, because
            // the URL is set before playback starts.
            return DemoTest.<String>field(playback, "playUrl").endsWith(urlEnd) && playback.getWeVideoView().isPlaying();
        });
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        try {
            Class<?> c = o.getClass();
            // Walks up the superclasses, so a private field declared in a base class, such as the
            // video view's, is found.
            while (true) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return (T) f.get(o);
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * On a device ARouter.init finds arouter-api's own route classes (its autowired service) by scanning the APK's
     * dex; Robolectric has no dex, so they are registered as ARouter's build plugin would register them.
     */
    static void arouterOwnRoutes() throws Exception {
        // register is a private static method, so it is made accessible and invoked with a null
        // receiver.
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String c : new String[]{"Root$$arouterapi", "Providers$$arouterapi"}) {
            // Registers both generated route classes, the root group and the providers, under
            // ARouter's generated routes package.
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + c);
        }
    }

    /** Whether a row of the list, laid out in full, shows the text. */
    static boolean listed(View list, String text) {
        // The list gets an exact 1080 px width and up to 8000 px height and is laid out at its
        // measured height. A RecyclerView then binds every row, not only the rows a small screen
        // would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (String t : Ui.texts(list)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static Dialog dialog() {
        // Returns whichever dialog was shown most recently anywhere in the app.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void debugMenuOpensTheLivePlayerWhichListsAndPlaysTheServersStreams() throws Exception {
        DebugActivity debug = start(DebugActivity.class, new Intent());
        Ui.tap(debug, R.id.ll_live_player);
        PlayerActivity player = Session.next(debug, PlayerActivity.class);
        assertTrue(Ui.shows(player, "直播播放器") && Ui.shows(player, "直播列表"));
        // The live list is the RecyclerView held in field "tv" of the player's first fragment
        // page.
        androidx.recyclerview.widget.RecyclerView list = field(((Fragment[]) field(player, "fragments"))[0], "tv");
        Ui.await(() -> listed(list, "牧场巡检直播"));
        assertTrue(listed(list, "1号库实时画面"));
        // The player starts the first stream of the list without any tap.
        playing(player.getWeVideoView(), "/media/live/demo-room-101.m3u8");
        assertTrue(((EditText) player.findViewById(R.id.ed_url)).getText().toString().endsWith("/media/live/demo-room-101.m3u8"));

        Ui.tapRow(list, "牧场巡检直播");
        // Tapping the second row switches playback to that room's stream.
        playing(player.getWeVideoView(), "/media/live/demo-room-102.m3u8");
    }

    @Test
    public void onDemandPlayerPlaysTheFirstAssetThroughTheM3u8CacheAndDownloadsItToTheCacheList() throws Exception {
        DebugActivity debug = start(DebugActivity.class, new Intent());
        Ui.tap(debug, R.id.ll_vod_player);
        PlayerActivity player = Session.next(debug, PlayerActivity.class);
        assertTrue(Ui.shows(player, "点播播放器") && Ui.shows(player, "缓存列表"));
        Fragment[] pages = field(player, "fragments");
        Ui.await(() -> listed(field(pages[0], "tv"), "夜间巡库"));
        // the cached playlist is played from the local decrypting server
        Ui.await(() -> player.getWeVideoView().isPlaying());
        // A loopback URL shows the player is fed by the local cache server, not by the remote
        // file.
        assertTrue(((String) field(player.getWeVideoView(), "mUrl")).startsWith("http://127.0.0.1"));

        player.getWeVideoView().findViewById(R.id.iv_download).performClick();
        // the cache list reloads from the download table once a second
        Ui.await(() -> {
            // Each poll advances the clock by one second, matching the cache list's once-a-second
            // reload from the table.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return listed(field(pages[2], "tv"), "t-1.m3u8") && listed(field(pages[2], "tv"), "下载完成");
        });
        // Once the list shows 下载完成, the table's only row holds state 3.
        assertEquals(3, (int) PlayerActivity.downLoadInfoDao.loadAll().get(0).getState());
        player.getWeVideoView().findViewById(R.id.iv_download).performClick();
        // A second download tap on an already cached video only gives a toast.
        Ui.await(() -> "视频已缓存".equals(Ui.toast()));

        View cache = pages[2].getView();
        assertEquals(View.VISIBLE, cache.findViewById(R.id.tv_edit_download_cache).getVisibility());
        // edit -> select all -> cancel edit -> edit -> delete with nothing ticked keeps the download
        cache.findViewById(R.id.tv_edit_download_cache).performClick();
        cache.findViewById(R.id.tv_select_all).performClick();
        cache.findViewById(R.id.tv_edit_download_cache).performClick();
        cache.findViewById(R.id.tv_edit_download_cache).performClick();
        cache.findViewById(R.id.tv_select_delete).performClick();
        // Delete with nothing ticked leaves the single row in the table.
        assertEquals(1, PlayerActivity.downLoadInfoDao.count());
        Ui.settle();
        assertTrue(listed(field(pages[2], "tv"), "t-1.m3u8"));
        // Leaves edit mode, so the next block starts a fresh edit.
        cache.findViewById(R.id.tv_edit_download_cache).performClick();

        // edit -> select all -> delete empties the list and the download table
        cache.findViewById(R.id.tv_edit_download_cache).performClick();
        cache.findViewById(R.id.tv_select_all).performClick();
        cache.findViewById(R.id.tv_select_delete).performClick();
        // Selecting all and deleting removes the row from the table as well as the list.
        assertEquals(0, PlayerActivity.downLoadInfoDao.count());
        Ui.settle();
        assertFalse(listed(field(pages[2], "tv"), "t-1.m3u8"));

        // a download an earlier run left in state 0: tapping it pauses it and starts no caching
        String url = ((EditText) player.findViewById(R.id.ed_url)).getText().toString();
        // The row is written straight into the table for the player's current URL, just as an
        // earlier run could have left it.
        PlayerActivity.downLoadInfoDao.insert(new DownLoadInfo(null, 0, 0L, url, true, 0L, 0L, 0L, ""));
        Ui.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return listed(field(pages[2], "tv"), "t-1.m3u8");
        });
        Ui.row(field(pages[2], "tv"), "t-1.m3u8").findViewById(R.id.cl_cache).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // After 20 ms of looper time, M3U8Cache's running map has no entry for the URL, so no
        // caching task started.
        assertFalse(((java.util.Map<?, ?>) field(M3U8Cache.getInstance(), "running")).containsKey(url));
        Ui.settle();
        // The tap has moved the row to state 1.
        assertEquals(1, (int) PlayerActivity.downLoadInfoDao.loadAll().get(0).getState());
    }

    @Test
    public void shortVideoFeedShowsTheVideosInfoAndLikesFollowsAndComments() throws Exception {
        demoLogin("13800000005");
        arouterOwnRoutes();
        // The list must be set before the feed starts, because the feed picks the video at extra
        // index 0 from it. Login and route registration come first for the same reason.
        PlayUrlList.getInstance(RuntimeEnvironment.getApplication()).setVodList(shortVideos());
        DoutestActivity feed = start(DoutestActivity.class, new Intent().putExtra("index", 0).putExtra("type", 0));
        Ui.await(() -> Ui.shows(feed, "入库验货"));
        assertTrue(Ui.shows(feed, "钢材入库全过程") && Ui.shows(feed, "李监管的原创曲"));
        assertEquals("0", ((android.widget.TextView) feed.findViewById(R.id.tv_like_count)).getText().toString());
        // The like and comment counts come from the server's data for the first asset: none and
        // two.
        assertEquals("2", ((android.widget.TextView) feed.findViewById(R.id.tv_comment_count)).getText().toString());
        playing(field(feed, "mweVideoView"), "/media/slice/demo-asset-1.m3u8");

        Ui.tap(feed, R.id.like_button);
        Ui.await(() -> "1".equals(((android.widget.TextView) feed.findViewById(R.id.tv_like_count)).getText().toString()));
        // The server's like status for the asset now answers true.
        assertEquals("true", mine("like/v1.0/app/status?user_id=5&asset_id=asset-1"));

        assertEquals(View.VISIBLE, feed.findViewById(R.id.follow_button).getVisibility());
        Ui.tap(feed, R.id.follow_button);
        Ui.await(() -> feed.findViewById(R.id.follow_button).getVisibility() == View.INVISIBLE);
        // After the follow, the server reports attention_status 1 and the button is hidden.
        assertEquals(1, JsonParser.parseString(mine("user/v1.0/app/attention_status?user_id=5&other_user_id=4")).getAsJsonObject().get("attention_status").getAsInt());

        Ui.tap(feed, R.id.comment_button);
        // The comment sheet opens as a popup window, so it is reached through the application's
        // latest popup.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Ui.await(() -> Ui.texts(sheet).contains("2条评论") && Ui.texts(sheet).contains("验货流程清楚"));
        sheet.findViewById(R.id.send_comment_ll).performClick();
        Ui.settle();
        // The input opens as a DialogFragment tagged "comment", and its dialog holds the EditText
        // and the send button.
        Dialog input = ((DialogFragment) feed.getSupportFragmentManager().findFragmentByTag("comment")).getDialog();
        write(input, "码放规范");
        // Posting raises the sheet's count from 2 to 3 and lists the new text; the server total is
        // checked next.
        Ui.await(() -> Ui.texts(sheet).contains("3条评论") && Ui.texts(sheet).contains("码放规范"));
        assertEquals(3, demo("comment/v1.0/app/comments?asset_id=asset-1&page=0&limit=-1").get("total").getAsInt());
    }

    /** Types into the comment input and sends it. */
    static void write(Dialog input, String text) {
        List<View> views = new ArrayList<>();
        // All views of the dialog are gathered first. Every EditText then gets the text before any
        // button is clicked, so the send reads the typed text.
        collect(input.getWindow().getDecorView(), views);
        for (View v : views) {
            if (v instanceof EditText) {
                ((EditText) v).setText(text);
            }
        }
        for (View v : views) {
            // Only a button labelled 发送 is clicked; any other button is left alone.
            if (v instanceof Button && "发送".contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
    }

    static void collect(View v, List<View> out) {
        // Adds each view before its children, giving a depth-first pre-order list.
        out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void ownPublishedVideoIsDeletedFromTheShareSheet() throws Exception {
        MainActivity main = Session.logIn("13800000005");
        List<VideoBean> own = new ArrayList<>();
        for (VideoBean v : shortVideos()) {
            // Only asset-3 is kept, and it becomes the published list that a type 1 feed shows.
            if (v.getAsset_id().equals("asset-3")) {
                own.add(v);
            }
        }
        PlayUrlList.getInstance(RuntimeEnvironment.getApplication()).setVodList(shortVideos());
        PlayUrlList.getInstance(RuntimeEnvironment.getApplication()).setPublishedList(own);
        arouterOwnRoutes();

        // logged out (我的 -> 设置 -> 退出登录), another's video opens without a crash and the delete is refused
        com.xp.pledge.Screens.mine(main).findViewById(com.xp.pledge.R.id.fragment_mine_setting).performClick();
        SettingActivity setting = Session.next(main, SettingActivity.class);
        Ui.tap(setting, com.xp.pledge.R.id.exit_login_bt);
        Session.next(setting, LoginActivity.class);
        // Crashes on other threads would not fail the test by themselves, so the default handler
        // is swapped for one that records them. It is restored in finally.
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            // Type 0 opens the full feed of others' videos.
            DoutestActivity other = start(DoutestActivity.class, new Intent().putExtra("index", 0).putExtra("type", 0));
            Ui.await(() -> Ui.shows(other, "入库验货"));
            deleteOwnVideo();
            Ui.await(() -> Ui.toast().startsWith("删除视频"));
            // With the user logged out, the server refuses the delete and the toast carries the
            // 401 status.
            assertEquals("删除视频失败: 401", Ui.toast());
            assertTrue(thrown.toString(), thrown.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // The refused delete leaves asset-3 on the server.
        assertEquals(1, demo("short_video/v1.0/app/assets?asset_id=asset-3").get("total").getAsInt());

        // Logging in again stores fresh tokens, so the same delete now succeeds and the asset is
        // gone.
        demoLogin("13800000005");
        deleteOwnVideo();
        Ui.await(() -> Ui.toast().equals("删除视频成功!"));
        assertEquals(0, demo("short_video/v1.0/app/assets?asset_id=asset-3").get("total").getAsInt());
    }

    /** Opens the published list's feed and confirms the delete in its share sheet. */
    static void deleteOwnVideo() {
        // Type 1 with index 0 opens the published list at asset-3.
        DoutestActivity feed = start(DoutestActivity.class, new Intent().putExtra("index", 0).putExtra("type", 1));
        Ui.await(() -> Ui.shows(feed, "牛群点数"));
        Ui.tap(feed, R.id.share_button);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The delete entry is visible in the share sheet because the video is in the user's
        // published list.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.delete_ll).getVisibility());
        sheet.findViewById(R.id.delete_ll).performClick();
        // The delete first asks for confirmation in an AlertDialog, whose positive button performs
        // it.
        assertTrue(Ui.shows(feed, "确认要删除该视频吗？"));
        ((android.app.AlertDialog) dialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void singleFeedFromTheDebugMenuPlaysItsFirstVideo() throws Exception {
        DebugActivity debug = start(DebugActivity.class, new Intent());
        Ui.tap(debug, R.id.ll_dou_player);
        DoutestSingleActivity feed = Session.next(debug, DoutestSingleActivity.class);
        assertTrue(Ui.shows(feed, "抖音播放器"));
        // The single feed from the debug menu plays its first video, a file ending in this path.
        playing(field(feed, "mweVideoView"), "/dD2kRmdQ928A.mp4");
    }

    @Test
    public void liveRoomShowsTheRoomAndBroadcastsBarrageAndClarity() throws Exception {
        demoLogin("13800000005");
        List<VideoBean> rooms = new ArrayList<>();
        for (JsonElement e : demo("video_live/v1.0/app/live_streams").getAsJsonArray("live_stream_info_array")) {
            JsonObject l = e.getAsJsonObject();
            // Each room's URL list is deserialised with Gson. The first URL becomes the play URL,
            // and the full list is kept for the clarity switch.
            List<LiveStreamUrl> urls = new Gson().fromJson(l.get("liveStreamUrlList"), new TypeToken<List<LiveStreamUrl>>() {
            }.getType());
            rooms.add(new VideoBean(l.get("title").getAsString(), "", urls.get(0).getUrl(), l.get("roomId").getAsString(), rooms.size(), urls));
        }
        PlayUrlList.getInstance(RuntimeEnvironment.getApplication()).setLiveList(rooms);
        arouterOwnRoutes();
        LivePlayActivity room = start(LivePlayActivity.class, new Intent().putExtra("index", 0).putExtra("roomId", "room-101"));
        // The room is ready once the host name, the viewer count and the connection toast all
        // appear.
        Ui.await(() -> Ui.shows(room, "李监管") && Ui.shows(room, "1人观看") && "连接成功".equals(Ui.toast()));
        assertTrue(Ui.shows(room, "room-101"));
        playing(field(room, "mweVideoView"), "/media/live/demo-room-101.m3u8");

        Ui.tap(room, R.id.iv_chat);
        // The barrage dialog's views come from the base library's resources, not the player's.
        EditText text = dialog().findViewById(com.huawei.base.R.id.ed_barrage_message);
        text.setText("画面清楚");
        dialog().findViewById(com.huawei.base.R.id.btn_send_barrage).performClick();
        Ui.await(() -> listed(room.findViewById(R.id.rv_barrage), "王库管:画面清楚"));
        // Sending clears the input after the message shows up in the barrage list.
        assertEquals("", text.getText().toString());

        Ui.tap(room, R.id.iv_hd);
        dialog().findViewById(com.huawei.base.R.id.tv_super_definition).performClick();
        // Choosing super definition updates the clarity label on the room screen.
        assertTrue(Ui.shows(room, "清晰度:超清"));
    }

    @Test
    public void commentScreenListsAndPostsCommentsOfAnAsset() throws Exception {
        demoLogin("13800000006");
        // The asset_id extra selects which asset's comments the screen loads.
        CommentActivity comments = start(CommentActivity.class, new Intent().putExtra("asset_id", "asset-1"));
        Ui.await(() -> Ui.shows(comments, "货物码放整齐") && Ui.shows(comments, "赵信贷"));
        Ui.tap(comments, R.id.comment);
        write(((DialogFragment) comments.getSupportFragmentManager().findFragmentByTag("comment")).getDialog(), "已复核");
        Ui.await(() -> Ui.shows(comments, "已复核"));
        // The newest comment comes first in the server's array, and it carries the logged-in
        // user's name.
        JsonObject newest = demo("comment/v1.0/app/comments?asset_id=asset-1&page=0&limit=-1").getAsJsonArray("comment_array").get(0).getAsJsonObject();
        assertEquals("已复核", newest.get("comment_content").getAsString());
        assertEquals("赵信贷", newest.get("user_name").getAsString());
    }

    @Test
    public void playbackPlayerPlaysTheDaysSlicesOfTheCamera() throws Exception {
        Session.logIn("13800000004", Session.GROUP);
        String token = SharedPreferencesUtil.getString("token", "");
        // Yesterday's date in ISO form with dashes. The slice names below use it with the dashes
        // removed.
        String day = LocalDate.now().minusDays(1).toString();
        // Fetches the day's stored slices of camera 1 with the app's token, and passes the raw
        // answer to the player as its huifangJson extra.
        String slices = call("POST", "https://www.pledge.example/gw/collateral/common/project/1/camera/1/storedSlices",
                "{\"date\":\"" + day + "\"}", "X-AUTH-TOKEN", token);
        Intent intent = new Intent().putExtra("projectId", 1).putExtra("cameraId", 1).putExtra("zhiYaWuId", 1)
                .putExtra("token", token).putExtra("selectedDate", day).putExtra("huifangJson", slices)
                .putExtra("zhiyawuDetailJson", Backend.get("collateral/common/project/1/collateral/1/details"));
        HuiFangPlayerActivity playback = start(HuiFangPlayerActivity.class, intent);
        assertTrue(Ui.shows(playback, "HRB400螺纹钢视频回放") && Ui.shows(playback, "1号库东门") && Ui.shows(playback, day));
        String date = day.replace("-", "");
        // Playback starts with the 08:00 slice, and tapping the 09:30 row switches to the 0930
        // slice.
        slice(playback, "/media/slice/1-" + date + "-0800.m3u8");
        androidx.recyclerview.widget.RecyclerView list = playback.findViewById(R.id.recycler_view);
        Ui.tapRow(list, "09:30");
        slice(playback, "/media/slice/1-" + date + "-0930.m3u8");
    }
}
