/*
 * Robolectric tests in which an organisation admin finishes a project with a reason and deletes a
 * settled project. Both open a project through ProjectManageTest.open, confirm in dialogs, and
 * wait for a success toast and the detail screen closing. They then check the project in the
 * backend and the counts on the project tab. The backend is restarted once per class, and
 * Screens.clicksOn runs before each test.
 */
package com.xp.pledge.project;

import static com.xp.pledge.Ui.laidOut;
import static com.xp.pledge.project.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.ProjectDetailActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Finishing a project with a reason, and deleting one, as the supervisor organisation's admin. */
@RunWith(RobolectricTestRunner.class)
public class ProjectCloseTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Before
    public void clicks() {
        Screens.clicksOn();
    }

    @Test
    public void adminFinishesAProjectWithAReason() throws Exception {
        MainActivity main = Session.logIn("13800000001");
        View tab = Screens.projectTab(main).getView();
        // Until the counts load, this field shows its label text rather than a number; waiting
        // here keeps parseInt below from failing.
        Ui.await(() -> !"项目状态".equals(text(tab, R.id.fragment_project_status_4)));
        // The done count is noted before the change, so an increase by one can be checked
        // afterwards.
        int done = Integer.parseInt(text(tab, R.id.fragment_project_status_4));
        ProjectDetailActivity detail = ProjectManageTest.open(main, "恒达钢材仓单质押监管项目");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.project_edit_btn_end).getVisibility());
        Ui.tap(detail, R.id.project_edit_btn_end);
        // The first dialog collects the reason, and a second confirm dialog follows it.
        Dialog reason = Ui.dialog();
        ((EditText) reason.findViewById(R.id.dialog_et)).setText("货物已全部解押");
        reason.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Ui.shows(detail, "是否完成项目？"));
        Ui.dialog().findViewById(R.id.tv_confirm).performClick();
        Ui.await(() -> Ui.toast().equals("操作成功"));
        assertTrue(detail.isFinishing());

        String p = Backend.get("collateral/common/project/1/details");
        // The backend marks the project DONE and stores the reason exactly as typed.
        assertTrue(p, p.contains("\"monitorStatus\":\"DONE\"") && p.contains("\"closeReason\":\"货物已全部解押\""));
        // The tab refreshes after the screen closes; for example, a done count of 2 must become 3.
        Ui.await(() -> String.valueOf(done + 1).equals(text(tab, R.id.fragment_project_status_4)));
        assertEquals("1", text(tab, R.id.fragment_project_status_1));
    }

    @Test
    public void adminDeletesAProject() throws Exception {
        MainActivity main = Session.logIn("13800000001");
        ProjectDetailActivity detail = ProjectManageTest.open(main, "恒达煤炭存货质押项目（已结清）");
        // On this settled project, the search icon acts as the delete control and opens a confirm
        // dialog.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.search_iv).getVisibility());
        Ui.tap(detail, R.id.search_iv);
        assertTrue(Ui.shows(detail, "是否删除项目？"));
        Ui.dialog().findViewById(R.id.tv_confirm).performClick();
        Ui.await(() -> Ui.toast().equals("删除成功"));
        assertTrue(detail.isFinishing());

        // The deleted project's details now return a not-found message instead of data.
        assertTrue(Backend.get("collateral/common/project/4/details").contains("项目不存在"));
        View tab = Screens.projectTab(main).getView();
        // The total count drops to 2, and the deleted name must no longer appear among the
        // laid-out rows.
        Ui.await(() -> "2".equals(text(tab, R.id.fragment_project_total_count)));
        assertFalse(Ui.texts(laidOut((RecyclerView) tab.findViewById(R.id.recycler_view))).contains("恒达煤炭存货质押项目（已结清）"));
    }
}
