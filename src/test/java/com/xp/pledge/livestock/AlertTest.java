/*
 * Drives the PM's alert screens end to end under Robolectric against a local backend. The tests
 * list a project's alerts with a status filter and open one, tap 处理 before an alert's details have
 * loaded, and handle a neckband alert by moving the animal to another pen. Each test starts from
 * Herd.openProjectAsPm, moves between activities with Session.next, and waits for asynchronous
 * loads with Ui.await or Herd.awaitShows before asserting. The handling test also reads the stored
 * alert and animal through Backend.get.
 */
package com.xp.pledge.livestock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.GaoJingDetailActivity;
import com.xp.pledge.activity.GaoJingHandleActivity;
import com.xp.pledge.activity.ProjectDetailHuoXuActivity;
import com.xp.pledge.activity.ProjectGaoJingListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlertTest {
    @BeforeClass
    public static void server() throws Exception {
        // Called only here, once for the whole class, so all three tests run against one backend
        // run.
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView or the cast throws
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Job 3: the PM lists the project's alerts, keeps the unhandled ones, and opens one. */
    @Test
    public void listAlertsByStatusAndOpenOne() {
        ProjectDetailHuoXuActivity detail = Herd.openProjectAsPm();
        Ui.tap(detail, R.id.project_tab_3);
        Ui.tap(detail, R.id.more_tv_gaojing);
        ProjectGaoJingListActivity list = Session.next(detail, ProjectGaoJingListActivity.class);
        // awaitShows lays the screen out on every try so recycler rows exist. Once the battery
        // alert shows, the insurance alert is asserted without a further wait.
        Herd.awaitShows(list, "电量低 - NM150100001");
        assertTrue(Ui.shows(list, "保险过期 - BX-2024-0002"));

        Ui.tap(list, R.id.shaixuan_ll_2);
        Herd.tapRow(list, R.id.recycler_view_pop, "未处理");
        // The status filter reloads the list, so each try lays it out again before looking. The
        // low-battery alert must disappear while the insurance alert stays.
        Ui.await(() -> {
            Herd.layout(list);
            return !Ui.shows(list, "电量低 - NM150100001");
        });
        assertTrue(Ui.shows(list, "保险过期 - BX-2024-0002"));

        Herd.tapRow(list, R.id.recycler_view, "保险过期 - BX-2024-0002");
        GaoJingDetailActivity alert = Session.next(list, GaoJingDetailActivity.class);
        // The detail fields fill in after the activity opens, so the test waits on the trigger
        // text first and then asserts the other fields directly.
        Ui.await(() -> text(alert, R.id.gaojing_chufashijian_tv).equals("保险将于30天内到期"));
        assertEquals("保险过期", text(alert, R.id.gaojing_gaojingleixing_tv));
        assertEquals("绿野一号牧场", text(alert, R.id.gaojing_muchang_tv));
        assertEquals("项圈", text(alert, R.id.gaojing_shebeileixing_tv));
        // For this insurance alert the 处理 button is hidden, unlike the 脱落 alert opened in the
        // other two tests.
        assertEquals(View.GONE, alert.findViewById(R.id.gaojing_edit_btn).getVisibility());
    }

    /** The PM taps 处理 as soon as the alert opens, before its details arrive: nothing opens, nothing crashes. */
    @Test
    public void editTappedBeforeTheAlertLoadsIsIgnored() {
        ProjectDetailHuoXuActivity detail = Herd.openProjectAsPm();
        Ui.tap(detail, R.id.project_tab_3);
        Herd.awaitShows(detail, "脱落 - NM150100001");
        Herd.tapRow(detail, R.id.recycler_view_3, "脱落 - NM150100001");
        // The activity is built only through create() from the intent the detail screen started.
        // The click below therefore lands before the alert's details have been fetched.
        GaoJingDetailActivity alert = Robolectric.buildActivity(GaoJingDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).create().get();
        assertEquals(View.VISIBLE, alert.findViewById(R.id.gaojing_edit_btn).getVisibility());
        alert.findViewById(R.id.gaojing_edit_btn).performClick();
        // The early click must start no activity. The wait that follows shows the details still
        // load afterwards.
        assertNull(shadowOf(alert).getNextStartedActivity());
        Ui.await(() -> text(alert, R.id.gaojing_erbiaohao_tv).equals("NM150100001"));
    }

    /** Job 4: the PM handles a neckband alert by moving the animal to another pen; the alert then reads as handled. */
    @Test
    public void handleAlertMovesAnimalAndMarksHandled() throws Exception {
        ProjectDetailHuoXuActivity detail = Herd.openProjectAsPm();
        Ui.tap(detail, R.id.project_tab_3);
        Herd.awaitShows(detail, "脱落 - NM150100001");
        Herd.tapRow(detail, R.id.recycler_view_3, "脱落 - NM150100001");
        GaoJingDetailActivity alert = Session.next(detail, GaoJingDetailActivity.class);
        // Waiting for 未处理 ensures the details have loaded before the edit button is tapped.
        Ui.await(() -> text(alert, R.id.gaojing_chulizhuangtai_tv).equals("未处理"));
        assertEquals("NM150100001", text(alert, R.id.gaojing_erbiaohao_tv));

        Ui.tap(alert, R.id.gaojing_edit_btn);
        GaoJingHandleActivity handle = Session.next(alert, GaoJingHandleActivity.class);
        // Each picker opens a popup list, and Herd.tapRow picks the row inside the showing dialog
        // rather than in the activity.
        Ui.tap(handle, R.id.gaojing_handle_leixing_ll);
        Herd.tapRow(handle, R.id.recycler_view_pop, "转圈");
        Ui.tap(handle, R.id.gaojing_handle_mubiaojuanshe_ll);
        Herd.tapRow(handle, R.id.recycler_view_pop, "2号圈");
        Ui.type(handle, R.id.gaojing_handle_et, "项圈已重新佩戴");
        Ui.tap(handle, R.id.gaojing_edit_btn);
        // After the success toast the handle screen must be finishing, and the alert screen under
        // it must refresh to 已处理.
        Ui.await(() -> Ui.toast().equals("处理成功"));
        assertTrue(handle.isFinishing());

        Ui.await(() -> text(alert, R.id.gaojing_chulizhuangtai_tv).equals("已处理"));
        assertEquals("李监管", text(alert, R.id.gaojing_chuliren_tv));
        assertEquals("转圈", text(alert, R.id.gaojing_chulicaozuo_tv));
        assertEquals(View.GONE, alert.findViewById(R.id.gaojing_edit_btn).getVisibility());
        // Backend.get reads the stored JSON, so these checks cover what was saved: alert 1 handled
        // with the typed note, and animal 1 moved to farmSlotId 2.
        String held = Backend.get("collateral/app/notification/alert/1/details");
        assertTrue(held.contains("\"isHandled\":true") && held.contains("项圈已重新佩戴"));
        assertTrue(Backend.get("collateral/app/project/3/animal/1/details").contains("\"farmSlotId\":2"));
    }
}
