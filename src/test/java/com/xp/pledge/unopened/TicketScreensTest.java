/*
 * Starts ticket screens directly with Robolectric and checks what they load from the backend.
 * start() builds the activity with the given extras, runs it through setup and settles the main
 * looper so that its initial requests can run. One test rejects a pending ticket, then finds it on
 * the handled tab and in the server's finished list. The other two open read-only views by ticket
 * id.
 */
package com.xp.pledge.unopened;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Screens;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.ApplyDetail0Activity;
import com.xp.pledge.activity.ApplyDetailActivity;
import com.xp.pledge.activity.ApplyDetailViewActivity;
import com.xp.pledge.activity.ApplyOrderList2Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ticket screens nothing in the app opens: the two-tab approval list with its detail, and the two read-only views. */
@RunWith(RobolectricTestRunner.class)
public class TicketScreensTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /** Starts the screen as Android would from its manifest entry, with the extras its code reads. */
    static <T extends Activity> T start(Activity from, Class<T> type, Intent extras) {
        // The extras are copied onto an explicit intent from the logged-in activity. setup drives
        // the activity through create, start and resume before the looper settles.
        T screen = Robolectric.buildActivity(type, new Intent(from, type).putExtras(extras)).setup().get();
        Ui.settle();
        return screen;
    }

    @Test
    public void approverRejectsAPendingTicketAndFindsItAmongTheHandled() throws Exception {
        Activity main = Session.logIn("13800000003");
        ApplyOrderList2Activity list = start(main, ApplyOrderList2Activity.class, new Intent());
        // handledTabEmpty is a shared helper. After it runs, the pending row is tapped on the
        // first list.
        Screens.handledTabEmpty(list);
        Ui.tapRow(list.findViewById(R.id.recycler_view), "申请人：周新人");
        ApplyDetailActivity detail = Session.next(list, ApplyDetailActivity.class);
        Ui.await(() -> Ui.shows(detail, "330101199909090099"));
        assertTrue(Ui.shows(detail, "审批申请单") && Ui.shows(detail, "用户认证申请"));
        // The first reject, with an empty comment, only shows the prompt toast. The second, with
        // text, submits and closes the detail.
        Ui.tap(detail, R.id.no_pass_btn_tv);
        assertEquals("请输入审批意见", Ui.toast());
        Ui.type(detail, R.id.apply_content_et, "身份信息不完整");
        Ui.tap(detail, R.id.no_pass_btn_tv);
        Ui.await(detail::isFinishing);
        assertEquals("提交成功", Ui.toast());

        Ui.tap(list, R.id.tab_2);
        Ui.tapRow(list.findViewById(R.id.recycler_view_2), "用户认证申请已驳回");
        ApplyDetailActivity handled = Session.next(list, ApplyDetailActivity.class);
        Ui.await(() -> Ui.shows(handled, "身份信息不完整"));
        assertTrue(Ui.shows(handled, "查看申请单") && Ui.shows(handled, "已驳回"));
        // The finished list must hold the ticket as rejected with the typed comment. It is matched
        // as exact JSON text, so key order matters.
        String finished = Backend.get("collateral/app/ticket/list/finished");
        assertTrue(finished, finished.contains("\"status\":\"REJECTED\",\"desc\":\"申请加入恒达钢铁贸易有限公司\",\"comment\":\"身份信息不完整\""));
    }

    @Test
    public void applicantViewsHisPendingParentOrganisationTicket() {
        Activity main = Session.logIn("13800000012");
        // ticketId and apply_detail_type are the extras the screen reads. The pending badge must
        // be visible once the data loads.
        ApplyDetail0Activity view = start(main, ApplyDetail0Activity.class,
                new Intent().putExtra("ticketId", 2).putExtra("apply_detail_type", 2));
        Ui.await(() -> Ui.shows(view, "91150000MA1FL0006F"));
        assertTrue(Ui.shows(view, "子机构挂靠申请"));
        assertTrue(Ui.shows(view, "绿野牧业有限公司") && Ui.shows(view, "肉牛养殖、销售"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.apply_status_tv_daishenpi).getVisibility());
    }

    @Test
    public void applicantViewsHisApprovedTicket() {
        Activity main = Session.logIn("13800000013");
        ApplyDetailViewActivity view = start(main, ApplyDetailViewActivity.class,
                new Intent().putExtra("ticketId", 3).putExtra("apply_detail_type", 2));
        Ui.await(() -> Ui.shows(view, "310101199213130133"));
        assertTrue(Ui.shows(view, "用户资料完善工单申诉已通过"));
        assertTrue(Ui.shows(view, "中储质押监管集团有限公司") && Ui.shows(view, "巡库员") && Ui.shows(view, "同意"));
    }
}
