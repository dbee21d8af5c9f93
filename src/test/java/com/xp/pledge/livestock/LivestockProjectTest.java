/*
 * Robolectric tests that drive the livestock project screens against a local backend. Each test
 * logs in through Session or Herd helpers and walks the activities with Ui taps, typing and picker
 * choices. It then checks either the text on screen or the JSON that Backend.get returns for the
 * same project. Backend.restart runs once for the whole class rather than before each test, so all
 * tests here share the server's data. The Bluetooth tests set up the shadow adapter first: one
 * turns it on, the other gives it a paired device.
 */
package com.xp.pledge.livestock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Screens;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.LuRuXiangQuanActivity;
import com.xp.pledge.activity.ProjectDetailHuoXuActivity;
import com.xp.pledge.activity.XiangQuanListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LivestockProjectTest {
    /**
     * Runs once before any test in the class, so edits made by one test remain in the backend for
     * the tests that follow.
     */
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /**
     * The cast needs the id to be a TextView; a missing view or another widget type fails the test
     * with an exception rather than an assertion.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts, so both INVISIBLE and GONE return false.
     */
    private static boolean visible(ProjectDetailHuoXuActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Job 1: the PM opens the livestock project from the Project tab: details, animals by pen, alerts, charts. */
    @Test
    public void projectTabOpensLivestockProjectWithAnimalsAndAlerts() {
        ProjectDetailHuoXuActivity detail = Herd.openProjectAsPm();
        // Project data arrives asynchronously, so the test waits until both top counters hold the
        // expected numbers; the plain assertions after it rely on this wait.
        Ui.await(() -> text(detail, R.id.huoxu_top_tv_1).equals("2") && text(detail, R.id.gaojing_top_tv_1).equals("3"));
        assertEquals(Herd.PROJECT, text(detail, R.id.project_top_title_tv));
        assertEquals("1个", text(detail, R.id.project_muchang_tv));
        assertTrue(Ui.shows(detail, "东方商业银行总行"));

        // The second tab holds the animal counts, the pen list and two charts.
        Ui.tap(detail, R.id.project_tab_2);
        assertEquals("1", text(detail, R.id.huoxu_top_tv_2));
        assertEquals("1", text(detail, R.id.huoxu_top_tv_3));
        // Pen rows can arrive after the counters, so they are awaited rather than asserted at
        // once.
        Herd.awaitShows(detail, "1号圈");
        Herd.awaitShows(detail, "2号圈");
        assertTrue(visible(detail, R.id.AAChartView1) && visible(detail, R.id.AAChartView2));
        // The charts have data here, so both no-data placeholders must be hidden alongside them.
        assertTrue(!visible(detail, R.id.no_data_ll_21) && !visible(detail, R.id.no_data_ll_22));
        assertTrue(visible(detail, R.id.page2_bottom_ll));

        Ui.tap(detail, R.id.project_tab_3);
        assertEquals("2", text(detail, R.id.gaojing_top_tv_2));
        assertEquals("1", text(detail, R.id.gaojing_top_tv_3));
        Herd.awaitShows(detail, "脱落 - NM150100001");
        assertTrue(visible(detail, R.id.AAChartView3) && visible(detail, R.id.AAChartView4));
        // On the alert tab this scroll view must not be visible; that holds whether it is GONE or
        // INVISIBLE.
        assertTrue(!visible(detail, R.id.scroll_view_2));
    }

    /** Job 2: the PM types the region, picks the monitor type and status, both date ranges and an independent bank user, and saves. */
    @Test
    public void managerEditsTheProjectsTerms() throws Exception {
        ProjectDetailHuoXuActivity detail = Herd.openProjectAsPm();
        Ui.type(detail, R.id.project_jianguandiyu_et, "内蒙古包头市");
        Ui.tap(detail, R.id.project_jianguanfangshi_ll);
        Ui.pick("静态监管");
        Ui.tap(detail, R.id.project_jianguanstatus_ll);
        Ui.pick("展期");
        Ui.tap(detail, R.id.project_daikuanqizhidate_ll);
        // Each date field takes two picker passes, the start date first and the end date second.
        Ui.pick("2025年", "3月", "01");
        Ui.pick("2026年", "2月", "28");
        Ui.tap(detail, R.id.project_jianguanqizhidate_ll);
        Ui.pick("2025年", "4月", "01");
        Ui.pick("2026年", "3月", "31");
        // The chosen range is shown as start and end joined by 至.
        assertEquals("2025-04-01至2026-03-31", text(detail, R.id.project_jianguanqizhidate_tv));
        // The independent-user switch is toggled before its row is tapped, following the same
        // order a user would.
        Ui.tap(detail, R.id.duliyonghu_switch);
        Ui.tap(detail, R.id.project_duliyonghu_ll);
        Screens.searchAndTap("孙独立", "孙独立");
        Ui.tap(detail, R.id.project_edit_btn);
        Ui.await(() -> Ui.toast().equals("提交成功"));

        // The saved project is read back from the backend, which shows what the edit actually
        // submitted.
        JsonObject p = JsonParser.parseString(Backend.get("collateral/common/project/3/details")).getAsJsonObject().getAsJsonObject("data");
        assertEquals("内蒙古包头市", p.get("addressId").getAsString());
        // The picked labels are stored as the enum values STATIC and EXTENDED, not as the
        // displayed text.
        assertEquals("STATIC", p.get("monitorType").getAsString());
        assertEquals("EXTENDED", p.get("monitorStatus").getAsString());
        assertEquals("2025-03-01/2026-02-28", p.get("loanBeginDate").getAsString() + "/" + p.get("loanEndDate").getAsString());
        assertEquals("2025-04-01/2026-03-31", p.get("monitorBeginDate").getAsString() + "/" + p.get("monitorEndDate").getAsString());
        // The user chosen through the search is stored as a nested object, whose id is 8.
        assertEquals(8, p.getAsJsonObject("bankNoOrgUser").get("id").getAsInt());
    }

    /** The scan text starts a Bluetooth discovery, and the closed list lets go of its receiver. */
    @Test
    public void neckbandScanDiscoversAndReleasesItsReceiver() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // The shadow adapter is switched on; discovery is only checked after this.
        shadowOf(bluetooth).setState(BluetoothAdapter.STATE_ON);
        ActivityController<XiangQuanListActivity> scan = Robolectric.buildActivity(XiangQuanListActivity.class).setup();
        Ui.tap(scan.get(), R.id.start_blue_tv);
        assertTrue(bluetooth.isDiscovering());
        // Driving the activity through pause, stop and destroy lets it unregister its receiver the
        // way a real close would.
        scan.pause().stop().destroy();
        // Checks every receiver still registered for ACTION_FOUND. The prefix match also catches
        // inner and anonymous classes, such as XiangQuanListActivity$1, so any of them left
        // registered fails the test.
        for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(BluetoothDevice.ACTION_FOUND))) {
            assertFalse(receiver.getClass().getName().startsWith(XiangQuanListActivity.class.getName()));
        }
    }

    /** Job 3: the supervisor user enters a neckband by the MAC of a paired device and its unique number; it is then free to bind. */
    @Test
    public void supervisorEntersANeckband() throws Exception {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // A single bonded device is given to the adapter so that its MAC can appear as a row in
        // the scan list.
        shadowOf(bluetooth).setBondedDevices(java.util.Collections.singleton(bluetooth.getRemoteDevice("A4:C1:38:00:00:09")));
        ProjectDetailHuoXuActivity detail = Herd.openProject(Session.logIn("13800000005"));
        Herd.awaitShows(detail, "李监管");
        Ui.tap(detail, R.id.project_tab_2);
        Ui.tap(detail, R.id.luruxiangquan_btn);
        LuRuXiangQuanActivity entry = Session.next(detail, LuRuXiangQuanActivity.class);
        Ui.tap(entry, R.id.luruxiangquan_mac_ll);
        XiangQuanListActivity scan = Session.next(entry, XiangQuanListActivity.class);
        Herd.tapRow(scan, R.id.lanya_recyclerview, "A4:C1:38:00:00:09");
        Ui.tap(scan, R.id.commit_bt);
        // After the commit, the chosen MAC shows on the entry screen beneath it.
        assertEquals("A4:C1:38:00:00:09", text(entry, R.id.luruhuoxu_pinzgong_tv));
        Ui.type(entry, R.id.erbiaohao_et, "NB-0009");
        Ui.tap(entry, R.id.commit_bt);
        Ui.await(() -> Ui.toast().equals("提交成功"));
        // A successful submit closes the entry screen.
        assertTrue(entry.isFinishing());
        // This is a raw substring match on the JSON, so it depends on the server writing the key
        // with no spaces.
        assertTrue(Backend.get("collateral/app/project/3/animal/allTypes").contains("\"sn\":\"NB-0009\""));
    }
}
