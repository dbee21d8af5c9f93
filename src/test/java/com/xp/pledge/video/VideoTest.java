/*
 * Drives the app's camera screens under Robolectric against one backend, which is restarted before
 * the class and stopped after it. Each test starts from project 1's detail screen, reaches a
 * screen by taps, takes the activity it started through Session.next, and checks what it shows
 * against the server's data or the player's state. Server state is read back straight from the
 * backend with camera. The playback player is watched through reflection on HuiFangActivity's
 * private fields with playing. The cloud-storage screen is saved with save, which waits until the
 * camera list under it has reloaded, so a settings screen reopened from that list reflects the
 * server.
 */
package com.xp.pledge.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.weplayer.activity.CameraLivePlayerActivity;
import com.huawei.weplayer.weplayer.DefinitionWeVideoView;
import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.HuiFangActivity;
import com.xp.pledge.activity.ProjectDetailActivity;
import com.xp.pledge.activity.TaiZhangDetailActivity;
import com.xp.pledge.activity.VideoLinkActivity;
import com.xp.pledge.activity.VideoYunSettingActivity;
import com.xp.pledge.collateral.Screens;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** A project's cameras: where they are listed, live view, playback of a day and cloud-storage settings. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Runs once for the whole class, so all tests share one backend and whatever one test writes
     * there stays for the tests that run after it.
     */
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /** Project 1 on its basic tab, where the live view and playback entries are. */
    static ProjectDetailActivity project() throws Exception {
        ProjectDetailActivity detail = Screens.project(Screens.PM);
        Ui.tap(detail, R.id.project_tab_1);
        return detail;
    }

    /** The basic tab's "…" menu -> camera list. */
    static VideoLinkActivity cameraList(ProjectDetailActivity detail) {
        Ui.tap(detail, R.id.add_project_iv);
        // The "…" menu opens as a dialog, so the camera entry is looked up on the latest dialog
        // rather than on the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_camera_ll).performClick();
        return Session.next(detail, VideoLinkActivity.class);
    }

    /** The server's camera of project 1. */
    static JsonObject camera(int id) {
        try {
            // Fetched fresh from the server on each call, so assertions see what the last save
            // stored rather than what any screen holds.
            for (JsonElement e : JsonParser.parseString(Backend.get("collateral/common/project/1/cameras/available"))
                    .getAsJsonObject().getAsJsonArray("data")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    return e.getAsJsonObject();
                }
            }
        } catch (Exception e) {
            // A failed request or an unexpected JSON shape fails the test as an assertion.
            throw new AssertionError(e);
        }
        // Reached only when the data array holds no camera with this id.
        throw new AssertionError("no camera " + id);
    }

    @Test
    public void projectCamerasShowOnTheCameraListAndTheLedgerOpensTheFirst() throws Exception {
        ProjectDetailActivity detail = project();
        VideoLinkActivity list = cameraList(detail);
        // Rows are found by the camera's name; Ui.texts gathers the row's texts, which must
        // include camera 1's device id, its online label and its cloud-storage label.
        List<String> first = Ui.texts(Ui.row(list.findViewById(R.id.recycler_view), "1号库东门"));
        assertTrue(first.contains("设备ID：CAM-HZ-0001") && first.contains("已上线") && first.contains("已开启云存储"));
        assertTrue(Ui.texts(Ui.row(list.findViewById(R.id.recycler_view), "2号库货区")).contains("已下线"));

        Ui.tap(detail, R.id.project_tab_3);
        Ui.tapRow(detail.findViewById(R.id.recycler_view_3), "总货值/量");
        TaiZhangDetailActivity ledger = Session.next(detail, TaiZhangDetailActivity.class);
        Ui.settle();
        Ui.tap(ledger, R.id.shipinjiankong_ll);
        CameraLivePlayerActivity live = Session.next(ledger, CameraLivePlayerActivity.class);
        // The ledger passes camera 1 to the live screen through the cameraId extra; the default -1
        // would show that no id was passed.
        assertEquals(1, live.getIntent().getIntExtra("cameraId", -1));
        live.findViewById(R.id.bottom_show_cameras_rl).performClick();
        NumberPicker wheel = Ui.wheels().get(0);
        // Checks the top value of the camera wheel that the picker opens.
        assertEquals(2, wheel.getMaxValue());
    }

    @Test
    public void liveViewPlaysTheServersStreamAndSwitchesCamera() throws Exception {
        ProjectDetailActivity detail = project();
        Ui.settle();
        Ui.tap(detail, R.id.shipinjiankong_ll);
        CameraLivePlayerActivity live = Session.next(detail, CameraLivePlayerActivity.class);
        DefinitionWeVideoView video = live.getWeVideoView();
        // Playback starts asynchronously, so the test polls isPlaying instead of asserting at
        // once.
        Ui.await(video::isPlaying);
        // The URL under the "流畅" definition must be the server's live stream for camera 1.
        assertTrue(video.getDefinitionData().get("流畅").endsWith("/media/live/1.m3u8"));

        // The play button toggles, so two clicks must pause and then resume.
        video.findViewById(R.id.iv_play).performClick();
        assertFalse(video.isPlaying());
        video.findViewById(R.id.iv_play).performClick();
        assertTrue(video.isPlaying());
        video.findViewById(R.id.fullscreen).performClick();
        assertTrue(video.isFullScreen());
        // Back first leaves full screen instead of closing the activity.
        live.onBackPressed();
        assertFalse(video.isFullScreen());

        // the settings panel's brightness slider sets this screen's window
        video.findViewById(R.id.iv_setting).performClick();
        // The settings panel is a PopupWindow, reached through Robolectric's shadow of the
        // application.
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((SeekBar) panel.findViewById(R.id.seek_brightness)).setProgress(50);
        // Slider progress 50 must come out as a window brightness of 0.5 on this activity.
        assertEquals(0.5f, live.getWindow().getAttributes().screenBrightness, 0.001);

        live.findViewById(R.id.bottom_show_cameras_rl).performClick();
        assertTrue(Ui.shows(live, "选择摄像头"));
        // Picks the wheel entry at index 1; the wait needs both playing and camera 2's stream URL,
        // so camera 1 still playing cannot pass.
        Ui.pick(1);
        Ui.await(() -> video.isPlaying() && video.getDefinitionData().get("流畅").endsWith("/media/live/2.m3u8"));
    }

    @Test
    public void playbackOfADayFromTheProjectPlaysTheChosenSlice() throws Exception {
        ProjectDetailActivity detail = project();
        Ui.settle();
        Ui.tap(detail, R.id.lishihuifang_ll);
        // The day is chosen in the date picker opened by the tap, and only then is the playback
        // screen taken; this Screens is com.xp.pledge.Screens, not the imported collateral one.
        com.xp.pledge.Screens.pickDate(LocalDate.now().minusDays(1));
        HuiFangActivity playback = Session.next(detail, HuiFangActivity.class);
        LocalDate day = LocalDate.now().minusDays(1);
        assertTrue(Ui.shows(playback, "1号库东门") && Ui.shows(playback, day.toString()));
        List<String> slices = Ui.texts(Ui.laidOut(playback.findViewById(R.id.recycler_view)));
        // The server's half-hour slices for the day, 08:00 to 11:30, in order.
        assertEquals("[08:00, 08:30, 09:00, 09:30, 10:00, 10:30, 11:00, 11:30]", slices.toString());
        // The first slice plays on opening; its file name is the camera id, the day as yyyyMMdd
        // (BASIC_ISO_DATE) and the start time as HHmm, joined by dashes.
        playing(playback, "1-" + day.format(DateTimeFormatter.BASIC_ISO_DATE) + "-0800.m3u8");

        // Tapping the 09:30 row must switch the player to the -0930 slice of the same day.
        Ui.tapRow(playback.findViewById(R.id.recycler_view), "09:30");
        playing(playback, "1-" + day.format(DateTimeFormatter.BASIC_ISO_DATE) + "-0930.m3u8");
        Ui.tap(playback, R.id.tv_activity_quanping);
        // Full screen on this screen means the activity is asked to turn to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, playback.getRequestedOrientation());
    }

    /** Waits until the playback screen's player plays the slice at the URL the server answered. */
    static void playing(HuiFangActivity playback, String slice) throws Exception {
        // Both fields are private, so they are read by reflection; renaming either in
        // HuiFangActivity fails here with NoSuchFieldException.
        Field url = HuiFangActivity.class.getDeclaredField("liveUrl");
        Field player = HuiFangActivity.class.getDeclaredField("mMediaPlayer");
        url.setAccessible(true);
        player.setAccessible(true);
        Ui.await(() -> {
            // Each poll advances the main looper by 500 ms, so main-thread work posted or delayed
            // by the player runs between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                // Matches only the URL's tail, so the server's host and port don't matter.
                return ((String) url.get(playback)).endsWith("/media/slice/" + slice)
                        && ((IjkMediaPlayer) player.get(playback)).isPlaying();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // Once the slice plays, the init_view_rl cover must be hidden.
        assertEquals(View.GONE, playback.findViewById(R.id.init_view_rl).getVisibility());
    }

    @Test
    public void cloudStorageSettingsAreSavedAndReadBack() throws Exception {
        VideoLinkActivity list = cameraList(project());
        VideoYunSettingActivity setting = cloudSetting(list);
        // Camera 2 starts out with cloud storage on and with always-on storage on.
        assertTrue(((Switch) setting.findViewById(R.id.open_or_close_switch)).isChecked());
        assertTrue(((Switch) setting.findViewById(R.id.save_switch)).isChecked());
        ((Switch) setting.findViewById(R.id.save_switch)).setChecked(false);
        // One press on each button must leave the server holding 1 hour and 59 minutes, as
        // asserted below.
        Ui.tap(setting, R.id.hour_right_btn);
        Ui.tap(setting, R.id.min_left_btn);
        save(setting, list);
        assertEquals("修改成功", Ui.toast());
        // Read from the server, not the screen, so the saved request itself is checked.
        JsonObject timed = camera(2);
        assertFalse(timed.get("storeAlwaysEnabled").getAsBoolean());
        assertEquals(1, timed.get("storeTotalHours").getAsInt());
        assertEquals(59, timed.get("storeSliceMins").getAsInt());

        // Reopened from the reloaded list, the screen must show the saved timed settings, not the
        // ones first loaded.
        VideoYunSettingActivity again = cloudSetting(list);
        assertFalse(((Switch) again.findViewById(R.id.save_switch)).isChecked());
        assertEquals("1", ((TextView) again.findViewById(R.id.hour_tv)).getText().toString());
        assertEquals("59", ((TextView) again.findViewById(R.id.min_tv)).getText().toString());
        ((Switch) again.findViewById(R.id.save_switch)).setChecked(true);
        save(again, list);
        assertTrue(camera(2).get("storeAlwaysEnabled").getAsBoolean());

        VideoYunSettingActivity off = cloudSetting(list);
        assertTrue(((Switch) off.findViewById(R.id.save_switch)).isChecked());
        ((Switch) off.findViewById(R.id.open_or_close_switch)).setChecked(false);
        save(off, list);
        assertFalse(camera(2).get("cloudStorageEnabled").getAsBoolean());
        assertFalse(Ui.texts(Ui.row(list.findViewById(R.id.recycler_view), "1号库货区")).contains("已开启云存储"));
    }

    /**
     * Saves the settings screen and waits, as the user does, until it has closed and the camera list
     * under it has reloaded from the server (its rows then hold new items): the next settings
     * screen opened from the list shows what the list last loaded.
     */
    static void save(VideoYunSettingActivity setting, VideoLinkActivity list) {
        // The first item is kept by identity so that a reload can be told apart by its new
        // objects.
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter();
        Object before = rows.getData().get(0);
        Ui.tap(setting, R.id.commit_bt);
        // Compares with != so that a reload counts even when the items look the same; the isEmpty
        // check keeps get(0) off a list that is empty during the reload.
        Ui.await(() -> setting.isFinishing() && !rows.getData().isEmpty() && rows.getData().get(0) != before);
    }

    /** Camera 2's cloud-storage row on the camera list -> its settings screen. */
    static VideoYunSettingActivity cloudSetting(VideoLinkActivity list) {
        // Camera 2 is the row labelled 1号库货区, and video_yun_ll is its cloud-storage entry.
        Ui.row(list.findViewById(R.id.recycler_view), "1号库货区").findViewById(R.id.video_yun_ll).performClick();
        return Session.next(list, VideoYunSettingActivity.class);
    }
}
