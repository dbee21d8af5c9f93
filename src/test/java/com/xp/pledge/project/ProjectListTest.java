/*
 * Drives the Project tab and the screens reached from it under Robolectric, against a backend that
 * is restarted once for the class and stopped after it. Each test logs in as a different user
 * before its scenario. The fragment fills its views only after network replies, so each test polls
 * with Ui.await before it reads counts or row texts. The backend restarts only once, so server
 * state carries over between this class's tests.
 */
package com.xp.pledge.project;

import static com.xp.pledge.Ui.laidOut;
import static com.xp.pledge.project.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.ProjectDetailActivity;
import com.xp.pledge.activity.TodayTaiZhangListActivity;
import com.xp.pledge.fragment.HomeFragment;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Project lists on the Project tab, a project's detail tabs, and today's projects that need a ledger. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListTest {
    /**
     * The restart runs once for the whole class, so one test's writes stay visible to the next,
     * such as the project the first test posts.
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
     * ButterKnife's click-enabled flag is static. Turning it on before every test stops a click
     * left suppressed by an earlier failure from making this test's taps do nothing.
     */
    @Before
    public void clicks() {
        Screens.clicksOn();
    }

    /**
     * An admin's first tab shows a total of 3 own-organisation projects, split into status counts
     * 2 and 1. A pull-to-refresh then fetches a project that another client posted, which raises
     * the total to 4.
     */
    @Test
    public void adminSeesOwnThenSubOrganisationProjectsWithCountsAndRefreshes() throws Exception {
        View tab = Screens.projectTab(Session.logIn("13800000001")).getView();
        RecyclerView rows = tab.findViewById(R.id.recycler_view);
        // The total appears only after the list request returns, so it is polled rather than read
        // at once.
        Ui.await(() -> "3".equals(text(tab, R.id.fragment_project_total_count)));
        assertEquals("2", text(tab, R.id.fragment_project_status_1));
        assertEquals("1", text(tab, R.id.fragment_project_status_4));
        assertTrue(Ui.texts(laidOut(rows)).contains("恒达煤炭存货质押项目（已结清）"));

        // another client adds a project; a pull on the list fetches it
        Screens.post("collateral/common/project/create", "{\"name\":\"新仓储监管项目\",\"pmUserId\":13}");
        // The refresh listener is a private field of the layout. It is read by reflection and
        // called directly, which runs the same reload a swipe would, without simulating the
        // gesture.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(tab.findViewById(R.id.smart_layout), "mListener");
        pull.onRefresh();
        Ui.await(() -> "4".equals(text(tab, R.id.fragment_project_total_count)));
        assertTrue(Ui.texts(laidOut(rows)).contains("新仓储监管项目"));

        // The second tab switches to sub-organisation projects. Its total of 1 is awaited before
        // the title and rows are read.
        Screens.tap(tab.findViewById(R.id.project_tab_2));
        Ui.await(() -> "1".equals(text(tab, R.id.fragment_project_total_count)));
        assertEquals("下级机构项目共计", text(tab, R.id.tv_tab_show_title));
        assertEquals("1", text(tab, R.id.fragment_project_status_2));
        // The sub-organisation line is matched with its leading bar and spaces, exactly as the
        // row's text view holds it.
        assertTrue(Ui.texts(laidOut(rows)).containsAll(java.util.Arrays.asList("城南支行电解铜质押项目", "|    下级机构：中储质押监管华东分公司")));

        // Picking an organisation with no projects shows the empty-state title, while the total
        // and the earlier row stay as they were.
        Screens.tap(tab.findViewById(R.id.project_select_top_rl));
        Ui.pick("中储质押监管华东分公司");
        Ui.await(() -> "该下级机构暂未参与任何项目".equals(text(tab, R.id.no_data_title)));
        assertEquals("中储质押监管华东分公司", text(tab, R.id.tv_selected_project));
        assertEquals("1", text(tab, R.id.fragment_project_total_count));
        assertTrue(Ui.texts(laidOut(rows)).contains("城南支行电解铜质押项目"));
    }

    /**
     * A group manager's tab is titled as their own projects and hides the add button. Filtering to
     * joined projects empties the list, and switching back to managed projects restores 3.
     */
    @Test
    public void managerFiltersMyProjectsByCategory() {
        MainActivity main = Session.logIn("13800000004", Session.GROUP);
        View tab = Screens.projectTab(main).getView();
        Ui.await(() -> "3".equals(text(tab, R.id.fragment_project_total_count)));
        assertEquals("我的项目", text(tab, R.id.fragment_project_title));
        assertEquals(View.GONE, tab.findViewById(R.id.add_project_iv).getVisibility());

        Screens.tap(tab.findViewById(R.id.project_select_top_fenlei));
        Ui.pick("我加入的项目");
        // A total of zero also makes the empty-state layout visible.
        Ui.await(() -> "0".equals(text(tab, R.id.fragment_project_total_count)));
        assertEquals("暂无项目", text(tab, R.id.no_data_title));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.no_data_ll).getVisibility());

        Screens.tap(tab.findViewById(R.id.project_select_top_fenlei));
        Ui.pick("我管理的项目");
        Ui.await(() -> "3".equals(text(tab, R.id.fragment_project_total_count)));
        assertEquals("我管理的项目共计", text(tab, R.id.tv_tab_show_title));
        assertTrue(Ui.texts(laidOut(tab.findViewById(R.id.recycler_view))).contains("恒达钢材仓单质押监管项目"));

        // a project saved elsewhere (5007, as ProjectDetailActivity posts it) reloads the list under the picked category
        Message saved = new Message();
        // Only the what code is set. Ui.settle lets the subscriber's reload finish, so the title
        // and count can confirm that the picked category survived the reload.
        saved.what = 5007;
        EventBus.getDefault().post(saved);
        Ui.settle();
        assertEquals("我管理的项目共计", text(tab, R.id.tv_tab_show_title));
        assertEquals("3", text(tab, R.id.fragment_project_total_count));
    }

    /**
     * A bank user opens a project row and checks the header fields. The test confirms that editing
     * is off for this role and that tabs 2 and 3 each show only their own list.
     */
    @Test
    public void bankUserViewsAProjectAndItsTabs() {
        MainActivity main = Session.logIn("13800000006");
        View tab = Screens.projectTab(main).getView();
        RecyclerView rows = tab.findViewById(R.id.recycler_view);
        // The test waits for all 3 rows before tapping, because tapRow needs the row to exist.
        Ui.await(() -> rows.getAdapter().getItemCount() == 3);
        Ui.tapRow(rows, "恒达钢材仓单质押监管项目");
        // Session.next returns the activity that the row tap started.
        ProjectDetailActivity detail = Session.next(main, ProjectDetailActivity.class);
        Ui.await(() -> "恒达钢材仓单质押监管项目".equals(text(detail.getWindow().getDecorView(), R.id.project_top_title_tv)));
        for (String shown : new String[]{"李监管", "13800000004", "中储质押监管集团有限公司", "东方商业银行总行", "恒达钢铁贸易有限公司", "2人", "正常", "动态监管"}) {
            assertTrue(shown, Ui.shows(detail, shown));
        }
        // For this login the save button is gone and the ratio field is disabled, so the screen is
        // read-only.
        assertEquals(View.GONE, detail.findViewById(R.id.project_edit_btn).getVisibility());
        assertFalse(detail.findViewById(R.id.project_zhiyalv_et).isEnabled());

        Ui.tap(detail, R.id.project_tab_2);
        // laidOut forces the tab's list to lay out so that Ui.shows can find its row texts. The
        // next assert checks that the first tab's people are no longer shown.
        laidOut(detail.findViewById(R.id.recycler_view_2));
        assertTrue(Ui.shows(detail, "Q235热轧卷板"));
        assertFalse(Ui.shows(detail, "李监管"));

        Ui.tap(detail, R.id.project_tab_3);
        laidOut(detail.findViewById(R.id.recycler_view_3));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler_view_3)).getAdapter().getItemCount());
        assertTrue(Ui.shows(detail, "HRB400螺纹钢等2种质押物"));
        assertFalse(Ui.shows(detail, "Q235热轧卷板"));
    }

    /**
     * A ledger writer opens today's list from the home fragment and finds exactly one project
     * there. Tapping it opens the detail already on its ledger tab, with the scroll view hidden
     * and the add button shown.
     */
    @Test
    public void writerOpensTodaysProjectOnItsLedgerTab() {
        MainActivity main = Session.logIn("13800000005");
        View home = null;
        // The home fragment is found by type among the activity's fragments. If none matched, home
        // would stay null and the tap below would throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f.getView();
            }
        }
        Screens.tap(home.findViewById(R.id.mine_top_ll_2));
        TodayTaiZhangListActivity today = Session.next(main, TodayTaiZhangListActivity.class);
        RecyclerView rows = today.findViewById(R.id.recycler_view);
        // The test first waits for a non-empty adapter and then asserts exactly 1, which separates
        // "loaded" from "the right count".
        Ui.await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        Ui.tapRow(rows, "恒达钢材仓单质押监管项目");
        ProjectDetailActivity detail = Session.next(today, ProjectDetailActivity.class);
        RecyclerView ledgers = detail.findViewById(R.id.recycler_view_3);
        Ui.await(() -> ledgers.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.data_3_ll).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.scroll_view).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.add_project_iv).getVisibility());
    }
}
