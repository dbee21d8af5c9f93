/*
 * Robolectric tests of applications, called tickets here, and of approving them. Applicant tests
 * open an application screen from the mine page and pick an organisation or user with
 * searchAndPick. They then submit a description with submit and read the applier's ticket list
 * from the backend. Approval tests log in as the approver and go through approveFirstPending. The
 * permission transfer test submits as one user, clears the login flag, and approves as the
 * platform admin in the same run. The backend is restarted once per class, so the parent
 * organisation application from the first test is what the sub-organisation approval test later
 * finds and approves.
 */
package com.xp.pledge.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Screens;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.ApplyDetail0Activity;
import com.xp.pledge.activity.ApplyDetailApproveActivity;
import com.xp.pledge.activity.ApplyFatherOrgActivity;
import com.xp.pledge.activity.ApplyGuaKaoOrgActivity;
import com.xp.pledge.activity.ApplyOrderList0Activity;
import com.xp.pledge.activity.ApplyQuanXianChangeActivity;
import com.xp.pledge.activity.ApproveOrderListActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.utils.SharedPreferencesUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Applications (tickets): parent organisation, admin transfer, affiliation; approving them; my own applications. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {
    /**
     * Only the start of the success toast is fixed; submit compares with startsWith, so the text
     * after it may vary.
     */
    private static final String SUBMITTED = "已提交申请，请等待";

    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /** Opens the search dialog of an application screen, searches and picks the row showing pick. */
    private static void searchAndPick(Activity screen, String keyword, String pick) {
        Ui.tap(screen, R.id.search_iv);
        // The open dialog is captured before searching, so the check below is against that same
        // dialog.
        Dialog dialog = Ui.dialog();
        Screens.searchAndTap(keyword, pick);
        // Picking a row must close the search dialog.
        assertFalse(dialog.isShowing());
    }

    private static void submit(Activity screen, String desc) {
        Ui.type(screen, R.id.apply_content_et, desc);
        Ui.tap(screen, R.id.commit_bt);
        // Waiting for the screen to finish ensures the toast read next belongs to a completed
        // submit.
        Ui.await(screen::isFinishing);
        // The actual toast is used as the assertion message, so a failure shows what appeared.
        assertTrue(Ui.toast(), Ui.toast().startsWith(SUBMITTED));
    }

    @Test
    public void adminAppliesForAParentOrganisation() throws Exception {
        MainActivity main = Session.logIn("13800000015");
        Screens.mine(main).findViewById(R.id.mine_top_ll_1).performClick();
        ApplyFatherOrgActivity apply = Session.next(main, ApplyFatherOrgActivity.class);
        assertTrue(Ui.shows(apply, "恒达钢铁仓储分公司"));
        searchAndPick(apply, "绿野", "绿野牧业有限公司");
        assertTrue(Ui.shows(apply, "91150000MA1FL0006F"));
        submit(apply, "业务划归绿野牧业管理");
        String mine = Backend.get("collateral/app/ticket/list/applier");
        // The substring fixes the JSON field order as type, status, desc, and the new ticket must
        // be AUDITING.
        assertTrue(mine, mine.contains("\"type\":\"PARENT_ORG_VERIFY\",\"status\":\"AUDITING\",\"desc\":\"业务划归绿野牧业管理\""));
        assertTrue(mine.contains("\"approverUserName\":\"巴特尔\""));
    }

    @Test
    public void adminTransfersHisPermissionAndThePlatformApprovesIt() throws Exception {
        MainActivity main = Session.logIn("13800000002");
        Screens.mine(main).findViewById(R.id.mine_top_ll_2).performClick();
        ApplyQuanXianChangeActivity apply = Session.next(main, ApplyQuanXianChangeActivity.class);
        searchAndPick(apply, "赵", "赵信贷");
        assertTrue(Ui.shows(apply, "13800000006"));
        submit(apply, "工作调动，移交管理员权限");

        // The login flag is cleared so that the platform admin can log in next in the same test.
        SharedPreferencesUtil.putBool("isLogin", false);
        MainActivity platform = Session.logIn("13800000000");
        approveFirstPending(platform, "陈立", "同意移交");
        String users = Backend.get("collateral/app/user/list/search?keyword=13800000006&orgId=3");
        // After approval, the chosen user holds the bank admin role in organisation 3.
        assertTrue(users, users.contains("\"role\":\"ADMIN_BANK\""));
    }

    @Test
    public void bankUserWithoutOrganisationAppliesToBeAffiliated() throws Exception {
        MainActivity main = Session.logIn("13800000008");
        View mine = Screens.mine(main);
        // The affiliation entry is visible only for this user without an organisation, so its
        // visibility is asserted before it is clicked.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.mine_top_ll_3).getVisibility());
        mine.findViewById(R.id.mine_top_ll_3).performClick();
        ApplyGuaKaoOrgActivity apply = Session.next(main, ApplyGuaKaoOrgActivity.class);
        searchAndPick(apply, "东方", "东方商业银行城南支行");
        submit(apply, "申请挂靠城南支行");
        String mineList = Backend.get("collateral/app/ticket/list/applier");
        assertTrue(mineList, mineList.contains("\"type\":\"DEPEND_ON_ORG_VERIFY\",\"status\":\"AUDITING\""));
        assertTrue(mineList.contains("\"approverUserName\":\"孙悦\""));
    }

    /**
     * 我的审批: opens the pending ticket of the applicant, approves it with the comment, and sees it handled.
     * The approver has handled nothing yet, so 无项目 shows on tab 2 until then, also after a reload.
     */
    private static void approveFirstPending(MainActivity main, String applicant, String comment) {
        Screens.mine(main).findViewById(R.id.fragment_mine_ll_1).performClick();
        ApproveOrderListActivity list = Session.next(main, ApproveOrderListActivity.class);
        // The empty view of the handled tab is captured first, so that its visibility can be
        // checked once the approval is done.
        View empty = Screens.handledTabEmpty(list);
        RecyclerView pending = list.findViewById(R.id.recycler_view);
        Ui.tapRow(pending, "申请人：" + applicant);
        // The pending count is read after the tap, since opening the detail does not change the
        // list yet.
        int before = pending.getAdapter().getItemCount();
        ApplyDetailApproveActivity detail = Session.next(list, ApplyDetailApproveActivity.class);
        Ui.await(() -> Ui.shows(detail, applicant));
        Ui.tap(detail, R.id.pass_btn_tv);
        // Approving with an empty comment only toasts a prompt, so the comment is typed and
        // approve is tapped a second time.
        assertEquals("请输入审批意见", Ui.toast());
        Ui.type(detail, R.id.apply_content_et, comment);
        Ui.tap(detail, R.id.pass_btn_tv);
        Ui.await(detail::isFinishing);
        assertEquals("提交成功", Ui.toast());
        // The pending list must shrink by exactly one; for example, 3 rows before the approval
        // waits for 2.
        Ui.await(() -> pending.getAdapter().getItemCount() == before - 1);
        Ui.tap(list, R.id.tab_2);
        Ui.await(() -> Ui.shows(list, "申请人：" + applicant));
        // Once a ticket has been handled, the empty view on tab 2 must be gone.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void adminApprovesASubOrganisationsApplication() throws Exception {
        MainActivity main = Session.logIn("13800000003");
        // The backend sub-organisation list is checked both before and after, so the approval is
        // shown to add the organisation.
        assertFalse(Backend.get("collateral/app/org/subOrg").contains("绿野牧业有限公司"));
        approveFirstPending(main, "巴特尔", "同意成为下级机构");
        assertTrue(Backend.get("collateral/app/org/subOrg").contains("绿野牧业有限公司"));
    }

    @Test
    public void userFollowsHisOwnApplications() {
        MainActivity main = Session.logIn("13800000013");
        Screens.mine(main).findViewById(R.id.fragment_mine_ll_0).performClick();
        ApplyOrderList0Activity list = Session.next(main, ApplyOrderList0Activity.class);
        Ui.tapRow(list.findViewById(R.id.recycler_view), "周建国");
        ApplyDetail0Activity detail = Session.next(list, ApplyDetail0Activity.class);
        // The detail loads later, so the test waits for the applicant's ID number before checking
        // status and comment.
        Ui.await(() -> Ui.shows(detail, "310101199213130133"));
        assertTrue(Ui.shows(detail, "已通过"));
        assertTrue(Ui.shows(detail, "同意"));
        assertTrue(Ui.shows(detail, "中储质押监管集团有限公司"));
    }

    @Test
    public void anApplicationTheServerRefusesKeepsTheScreenOpenWithItsReason() {
        MainActivity main = Session.logIn("13800000002");
        Screens.mine(main).findViewById(R.id.mine_top_ll_1).performClick();
        ApplyFatherOrgActivity apply = Session.next(main, ApplyFatherOrgActivity.class);
        Ui.tap(apply, R.id.commit_bt);
        // With no organisation picked, the screen rejects the submit locally with a toast.
        assertEquals("请选择上级机构", Ui.toast());
        searchAndPick(apply, "东方", "东方商业银行城南支行");
        Ui.type(apply, R.id.apply_content_et, "申请");
        Ui.tap(apply, R.id.commit_bt);
        // Here the server refuses the submit, because the chosen organisation is the applicant's
        // own or one beneath it; the screen stays open and shows that reason.
        Ui.await(() -> Ui.toast().equals("不能选择本机构或下级机构"));
        assertFalse(apply.isFinishing());
    }
}
