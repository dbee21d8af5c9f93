/*
 * Tests of who may change ledgers of project 1, using LedgerTest's helpers, phones and tall screen
 * on the unchanged seed. In that seed ledger 1 (two days ago) is published with status 1 and
 * ledger 2 (yesterday) is a draft with status 0. The writer may not add a second ledger for a
 * date, nor edit or delete a published one. The PM may not publish without a remark. A user who is
 * neither PM nor writer only reads.
 */
package com.xp.pledge.ledger;

import static com.xp.pledge.Screens.pickDate;
import static com.xp.pledge.ledger.LedgerTest.day;
import static com.xp.pledge.ledger.LedgerTest.details;
import static com.xp.pledge.ledger.LedgerTest.ledgerTab;
import static com.xp.pledge.ledger.LedgerTest.openLedger;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.ProjectDetailActivity;
import com.xp.pledge.activity.TaiZhangDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Who may do what with a ledger, and the refusals the screens and the server give. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class LedgerRulesTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void writerCannotDuplicateDatesNorChangeOrDeletePublishedLedgers() throws Exception {
        ProjectDetailActivity project = ledgerTab(LedgerTest.WRITER);
        Ui.tap(project, R.id.add_project_iv);
        // Yesterday already has ledger 2. The screen refuses with a toast and starts no detail
        // screen.
        pickDate(LedgerTest.TODAY.minusDays(1));
        Ui.await(() -> Ui.toast().equals("该日期的台账已存在"));
        assertNull(shadowOf(project).getNextStartedActivity());

        TaiZhangDetailActivity published = openLedger(project, day(-2));
        // On the published ledger the writer's fields are disabled and the publish button is gone.
        assertFalse(published.findViewById(R.id.count_et_1).isEnabled());
        assertEquals(View.GONE, published.findViewById(R.id.taizhang_edit_btn).getVisibility());
        // The save button stays visible, but tapping it only gives the refusal toast.
        Ui.tap(published, R.id.commit_bt);
        Ui.await(() -> Ui.toast().equals("台账已发布，仅项目经理可以修改"));
        Ui.tap(published, R.id.sandian_iv);
        Dialog menu = ShadowDialog.getLatestDialog();
        // The writer's menu hides the history entry. The dialog_camera_ll entry is the delete item
        // that deletesDraftLedger uses.
        assertEquals(View.GONE, menu.findViewById(R.id.dialog_lishi_ll).getVisibility());
        menu.findViewById(R.id.dialog_camera_ll).performClick();
        assertEquals("您无权限删除台账", Ui.toast());
        // The server still reports ledger 1 as published and the screen stays open, so nothing was
        // deleted.
        assertEquals(1, details(1).get("status").getAsInt());
        assertFalse(published.isFinishing());
    }

    @Test
    public void publishingNeedsRemark() throws Exception {
        ProjectDetailActivity project = ledgerTab(LedgerTest.PM);
        TaiZhangDetailActivity draft = openLedger(project, day(-1));
        // A single space counts as no remark, so publishing stops at the toast.
        Ui.type(draft, R.id.taizhang_zhiyawu_beizhu_et, " ");
        Ui.tap(draft, R.id.taizhang_edit_btn);
        assertEquals("请输入备注", Ui.toast());
        // settle lets pending work run before the checks that the screen stayed open and ledger 2
        // is still a draft.
        Ui.settle();
        assertFalse(draft.isFinishing());
        assertEquals(0, details(2).get("status").getAsInt());
    }

    @Test
    public void userWhoIsNotWriterOnlyReads() {
        // A phone that is neither PM nor writer. ledgerTab logs it in without choosing an
        // organisation.
        ProjectDetailActivity project = ledgerTab("13800000013");
        assertEquals(View.GONE, project.findViewById(R.id.add_project_iv).getVisibility());
        TaiZhangDetailActivity draft = openLedger(project, day(-1));
        assertTrue(Ui.shows(draft, "台账详情"));
        assertEquals(View.GONE, draft.findViewById(R.id.commit_bt).getVisibility());
        assertFalse(draft.findViewById(R.id.count_et_1).isEnabled());
        assertEquals(View.GONE, draft.findViewById(R.id.add_pic_video_btn).getVisibility());
    }
}
