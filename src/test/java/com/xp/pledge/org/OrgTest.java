/*
 * Robolectric tests of organisation screens reached from the mine page. They cover an admin's own
 * organisation and its sub-organisations, removing a user, and the list of independent pledgee
 * users. Each test logs in by phone, clicks a mine-page row and follows Session.next to the screen
 * it opens. The test checks the text shown, then reads the org user list from the backend to
 * confirm a removal or a refusal. The backend is restarted once per class, so the user removed in
 * one test stays removed for later tests.
 */
package com.xp.pledge.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Screens;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.OrgDetailActivity;
import com.xp.pledge.activity.OrgListActivity;
import com.xp.pledge.activity.OrgUserActivity;
import com.xp.pledge.activity.OrgUserDetailActivity;
import com.xp.pledge.activity.OrgUserNoOrgListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My organisation, its sub-organisations, its users and removing one, independent pledgee users. */
@RunWith(RobolectricTestRunner.class)
public class OrgTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void adminSeesHisOrganisationAndItsSubOrganisations() {
        MainActivity main = Session.logIn("13800000001");
        View mine = Screens.mine(main);
        mine.findViewById(R.id.fragment_mine_ll_25).performClick();
        OrgDetailActivity my = Session.next(main, OrgDetailActivity.class);
        Ui.await(() -> Ui.shows(my, "中储质押监管集团有限公司"));
        assertTrue(Ui.shows(my, "91310000MA1FL0001A"));
        assertTrue(Ui.shows(my, "周建国"));

        // The mine view captured earlier is reused to open the sub-organisation list.
        mine.findViewById(R.id.fragment_mine_ll_3).performClick();
        OrgListActivity subs = Session.next(main, OrgListActivity.class);
        Ui.tapRow(subs.findViewById(R.id.recycler_view), "中储质押监管华东分公司");
        OrgDetailActivity sub = Session.next(subs, OrgDetailActivity.class);
        assertTrue(Ui.shows(sub, "江苏省南京市鼓楼区中山路8号"));
        assertTrue(Ui.shows(sub, "吴海"));
        // The sub-organisation list must not include the admin's own organisation.
        assertFalse(Ui.shows(subs, "中储质押监管集团有限公司"));
    }

    @Test
    public void adminRemovesAUserFromHisOrganisation() throws Exception {
        MainActivity main = Session.logIn("13800000001");
        Screens.mine(main).findViewById(R.id.fragment_mine_ll_4).performClick();
        OrgUserActivity users = Session.next(main, OrgUserActivity.class);
        Ui.tapRow(users.findViewById(R.id.recycler_view), "刘巡查");
        OrgUserDetailActivity user = Session.next(users, OrgUserDetailActivity.class);
        assertTrue(Ui.shows(user, "监管用户"));
        assertTrue(Ui.shows(user, "13800000013"));
        Ui.tap(user, R.id.un_register_btn);
        // Removal needs confirming in a dialog; the confirm button of the latest dialog sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Ui.await(user::isFinishing);
        assertEquals("注销成功", Ui.toast());
        // The backend list must lose only the removed user, while another user in the same
        // organisation remains.
        String left = Backend.get("collateral/app/userInOrg");
        assertFalse(left.contains("刘巡查"));
        assertTrue(left.contains("王库管"));
        // The user list that was already open refreshes, and the removed row goes away.
        Ui.await(() -> Ui.findRow(users.findViewById(R.id.recycler_view), "刘巡查") == null);
    }

    @Test
    public void platformAdminSeesTheIndependentPledgeeUsers() {
        MainActivity main = Session.logIn("13800000000");
        Screens.mine(main).findViewById(R.id.fragment_mine_ll_26).performClick();
        OrgUserNoOrgListActivity list = Session.next(main, OrgUserNoOrgListActivity.class);
        Ui.tapRow(list.findViewById(R.id.recycler_view), "孙独立");
        OrgUserDetailActivity user = Session.next(list, OrgUserDetailActivity.class);
        assertTrue(Ui.shows(user, "质权方独立用户"));
        assertTrue(Ui.shows(user, "13800000008"));
        // Independent pledgee users show no remove button to the platform admin.
        assertEquals(View.GONE, user.findViewById(R.id.un_register_btn).getVisibility());
    }

    @Test
    public void theManagerOfARunningProjectIsNotRemoved() throws Exception {
        MainActivity main = Session.logIn("13800000001");
        Screens.mine(main).findViewById(R.id.fragment_mine_ll_4).performClick();
        OrgUserActivity users = Session.next(main, OrgUserActivity.class);
        Ui.tapRow(users.findViewById(R.id.recycler_view), "李监管");
        OrgUserDetailActivity user = Session.next(users, OrgUserDetailActivity.class);
        Ui.tap(user, R.id.un_register_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The server refuses to remove a running project's manager. The detail screen stays open
        // and the user remains in the backend list.
        Ui.await(() -> Ui.toast().equals("该用户是在管项目的项目经理，请先更换项目经理"));
        assertFalse(user.isFinishing());
        assertTrue(Backend.get("collateral/app/userInOrg").contains("李监管"));
    }
}
