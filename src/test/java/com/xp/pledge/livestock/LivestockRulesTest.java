/*
 * Robolectric tests of role rules on the livestock project: a supervisor user, a bank user and a
 * pending leave request. Both tests open the project through one helper that waits for it to load.
 * Each test then checks which controls are visible, which toasts appear and what the backend
 * stores. The backend is restarted once for the class, so the leave request made in the first test
 * stays on the server for the rest of the class.
 */
package com.xp.pledge.livestock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.GaoJingDetailActivity;
import com.xp.pledge.activity.HuoXuDetailOnlyShowActivity;
import com.xp.pledge.activity.ProjectDetailHuoXuActivity;
import com.xp.pledge.activity.ProjectHuoXuListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Who may change animals and alerts, and what a pending approval blocks. */
@RunWith(RobolectricTestRunner.class)
public class LivestockRulesTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /**
     * Logs in by phone and opens the project. It waits for a known user name on screen as a sign
     * that the details have loaded, so callers can read the screen at once.
     */
    private static ProjectDetailHuoXuActivity open(String phone) {
        ProjectDetailHuoXuActivity detail = Herd.openProject(Session.logIn(phone));
        Herd.awaitShows(detail, "李监管");
        return detail;
    }

    /** A supervisor user's move out of the project waits for the PM; meanwhile the animal can't be edited. */
    @Test
    public void supervisorUserLeaveWaitsForPmAndBlocksEdit() throws Exception {
        // The supervisor user sees the bottom action bar on the animal tab; the bank user test
        // checks that it is GONE.
        ProjectDetailHuoXuActivity detail = open("13800000005");
        Ui.tap(detail, R.id.project_tab_2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.page2_bottom_ll).getVisibility());
        Ui.tap(detail, R.id.search_iv);
        ProjectHuoXuListActivity list = Session.next(detail, ProjectHuoXuListActivity.class);
        Herd.awaitShows(list, "NM150100002");
        Herd.tapRow(list, R.id.recycler_view, "NM150100002");
        HuoXuDetailOnlyShowActivity animal = Session.next(list, HuoXuDetailOnlyShowActivity.class);
        // The animal detail loads asynchronously, so the test waits for its tag number before
        // acting.
        Ui.await(() -> ((TextView) animal.findViewById(R.id.animal_erbiaohao)).getText().toString().equals("NM150100002"));

        Ui.tap(animal, R.id.huoxucaozuo_btn);
        // The third option of the operation dialog submits a leave request. Its toast says that
        // the request waits for the project manager's approval.
        Herd.tapDialog(R.id.diaog_huoxucaozuo3);
        Ui.await(() -> Ui.toast().equals("操作成功，请等待项目经理审核通过"));
        String held = Backend.get("collateral/app/project/3/animal/2/details");
        // While approval is pending, the animal is held with progress TO_APPROVE and is still
        // marked as collateral.
        assertTrue(held.contains("\"leaveProjectProgress\":\"TO_APPROVE\"") && held.contains("\"isCollateral\":true"));

        // The same list is reused to open a fresh detail screen, so the edit check reads the state
        // after the request.
        Herd.tapRow(list, R.id.recycler_view, "NM150100002");
        HuoXuDetailOnlyShowActivity again = Session.next(list, HuoXuDetailOnlyShowActivity.class);
        Ui.await(() -> ((TextView) again.findViewById(R.id.animal_erbiaohao)).getText().toString().equals("NM150100002"));
        Ui.tap(again, R.id.bianji_btn);
        // The edit button only toasts a refusal while the request is pending; the toast is read
        // straight after the tap, with no wait.
        assertEquals("该活畜已提交解质，正在审批中，暂时无法编辑。", Ui.toast());
    }

    /** A bank user sees the project but gets no animal operations and no alert handling. */
    @Test
    public void bankUserReadsOnly() {
        ProjectDetailHuoXuActivity detail = open("13800000006");
        // A bank user gets no edit button on the project.
        assertEquals(View.GONE, detail.findViewById(R.id.project_edit_btn).getVisibility());
        Ui.tap(detail, R.id.project_tab_2);
        assertEquals(View.GONE, detail.findViewById(R.id.page2_bottom_ll).getVisibility());
        Ui.tap(detail, R.id.project_tab_3);
        Herd.awaitShows(detail, "脱落 - NM150100001");
        Herd.tapRow(detail, R.id.recycler_view_3, "脱落 - NM150100001");
        GaoJingDetailActivity alert = Session.next(detail, GaoJingDetailActivity.class);
        Ui.await(() -> ((TextView) alert.findViewById(R.id.gaojing_chulizhuangtai_tv)).getText().toString().equals("未处理"));
        // Even with the alert unhandled, the alert screen hides its handling button for this role.
        assertEquals(View.GONE, alert.findViewById(R.id.gaojing_edit_btn).getVisibility());
    }
}
