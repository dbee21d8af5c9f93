/*
 * Exercises creating a project and editing an existing project's name, manager, members, dates and
 * terms through the app's screens. Each change is checked on screen and also in the backend's
 * stored record, read through details() by project id. open() is the shared entry point: it waits
 * for a named row on the Project tab, taps it, and waits for the detail title, so callers get a
 * loaded detail screen. The backend restarts once for the class, so edits made in one test persist
 * for the tests that run after it.
 */
package com.xp.pledge.project;

import static com.xp.pledge.Screens.searchAndTap;
import static com.xp.pledge.Ui.laidOut;
import static com.xp.pledge.project.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.CreateProjectActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.ProjectDetailActivity;
import com.xp.pledge.activity.ProjectDetailHuoXuActivity;
import com.xp.pledge.activity.ProjectSearchUserActivity;
import com.xp.pledge.activity.ProjectSetUserWriteActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Creating a project, and a project's name, manager and terms changed from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ProjectManageTest {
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

    /** Opens the project's row on the Project tab. */
    static ProjectDetailActivity open(MainActivity main, String name) {
        // The test waits until the named row is laid out before tapping, since tapRow looks for a
        // child view. It returns only once the detail title matches, so the caller's first reads
        // see loaded data.
        View tab = Screens.projectTab(main).getView();
        RecyclerView rows = tab.findViewById(R.id.recycler_view);
        Ui.await(() -> Ui.texts(laidOut(rows)).contains(name));
        Ui.tapRow(rows, name);
        ProjectDetailActivity detail = Session.next(main, ProjectDetailActivity.class);
        Ui.await(() -> name.equals(text(detail.getWindow().getDecorView(), R.id.project_top_title_tv)));
        return detail;
    }

    /**
     * Reads the stored project straight from the backend and unwraps its data object, so
     * assertions check what was saved rather than what the screen shows.
     */
    static JsonObject details(int id) throws Exception {
        return JsonParser.parseString(Backend.get("collateral/common/project/" + id + "/details")).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * An admin fills in a name, a manager found by search and a type, then commits. Confirming the
     * success dialog finishes the create screen, and the list total rises to 4. The server record
     * is read back as project 5.
     */
    @Test
    public void supervisorAdminCreatesAProjectThatThenShowsInTheList() throws Exception {
        MainActivity main = Session.logIn("13800000001");
        View tab = Screens.projectTab(main).getView();
        Screens.tap(tab.findViewById(R.id.add_project_iv));
        CreateProjectActivity create = Session.next(main, CreateProjectActivity.class);
        Ui.type(create, R.id.project_name_et, "冷链仓储监管项目");
        Ui.tap(create, R.id.search_user_iv);
        searchAndTap("刘巡查", "刘巡查");
        assertEquals("刘巡查", text(create.getWindow().getDecorView(), R.id.jingli_tv));
        Ui.tap(create, R.id.create_project_type_ll);
        // The type picked here is what the server stores under the category checked at the end.
        Ui.pick("常规项目");
        Ui.tap(create, R.id.commit_bt);
        Ui.await(() -> Ui.shows(create, "已成功创建项目"));
        // Pressing OK in the dialog is what closes the screen, and the finishing check right after
        // depends on it.
        Ui.dialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(create.isFinishing());

        RecyclerView rows = tab.findViewById(R.id.recycler_view);
        // The Project tab reloads after creation, so the new row is awaited rather than read at
        // once.
        Ui.await(() -> Ui.texts(laidOut(rows)).contains("冷链仓储监管项目"));
        assertEquals("4", text(tab, R.id.fragment_project_total_count));
        JsonObject created = details(5);
        assertEquals("冷链仓储监管项目", created.get("name").getAsString());
        assertEquals("PROPERTY_COLLATERAL", created.get("category").getAsString());
        assertEquals(13, created.get("projectManagerUserId").getAsInt());
    }

    /**
     * For an admin the name field is editable. Saving through the icon beside it shows a toast,
     * and the new name is then checked in the stored record and on the list.
     */
    @Test
    public void supervisorAdminRenamesAProject() throws Exception {
        MainActivity main = Session.logIn("13800000001");
        ProjectDetailActivity detail = open(main, "恒达煤炭存货质押项目（已结清）");
        assertTrue(detail.findViewById(R.id.project_project_name_et).isEnabled());
        Ui.type(detail, R.id.project_project_name_et, "恒达煤炭存货质押项目（归档）");
        Ui.tap(detail, R.id.project_name_right_iv);
        Ui.await(() -> Ui.toast().equals("修改项目名称成功"));
        assertEquals("恒达煤炭存货质押项目（归档）", details(4).get("name").getAsString());
        RecyclerView rows = Screens.projectTab(main).getView().findViewById(R.id.recycler_view);
        Ui.await(() -> Ui.texts(laidOut(rows)).contains("恒达煤炭存货质押项目（归档）"));
    }

    /**
     * A second supervisor admin changes the manager through the arrow and a user search. The test
     * waits for both the toast and the updated detail text before checking the stored manager id.
     */
    @Test
    public void supervisorAdminChangesTheProjectManager() throws Exception {
        ProjectDetailActivity detail = open(Session.logIn("13800000010"), "城南支行电解铜质押项目");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.xiangmujingli_name_right_iv).getVisibility());
        Ui.tap(detail, R.id.xiangmujingli_name_right_iv);
        searchAndTap("何库管", "何库管");
        Ui.await(() -> Ui.toast().equals("操作成功"));
        Ui.await(() -> "何库管".equals(text(detail.getWindow().getDecorView(), R.id.project_xiangmujingli_tv)));
        assertEquals(16, details(2).get("projectManagerUserId").getAsInt());
    }

    /**
     * Livestock projects open a different detail activity. The current manager is awaited before
     * changing it, so the tap does not race the screen's load.
     */
    @Test
    public void supervisorAdminChangesTheLivestockProjectsManager() throws Exception {
        MainActivity main = Session.logIn("13800000001");
        Ui.tapRow(Screens.projectTab(main).getView().findViewById(R.id.recycler_view), "绿野牧业活牛质押项目");
        ProjectDetailHuoXuActivity detail = Session.next(main, ProjectDetailHuoXuActivity.class);
        Ui.await(() -> "李监管".equals(text(detail.getWindow().getDecorView(), R.id.project_xiangmujingli_tv)));
        Ui.tap(detail, R.id.xiangmujingli_name_right_iv);
        searchAndTap("王库管", "王库管");
        Ui.await(() -> Ui.toast().equals("操作成功"));
        Ui.await(() -> "王库管".equals(text(detail.getWindow().getDecorView(), R.id.project_xiangmujingli_tv)));
        assertEquals(5, details(3).get("projectManagerUserId").getAsInt());
    }

    /**
     * A manager edits one project in stages, and the stored record is then checked field by field.
     * First a plain save must keep the independent bank user. Then the bank switches to
     * organisation search with one bank user, the supervisor users are swapped with one made a
     * ledger writer, and finally the dates, mode, credit line and region change.
     */
    @Test
    public void managerEditsTermsMembersAndLedgerWriters() throws Exception {
        ProjectDetailActivity detail = open(Session.logIn("13800000004", Session.GROUP), "恒达钢材仓单质押监管项目");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.project_edit_btn).getVisibility());

        // a save that leaves the independent bank user alone keeps 孙独立; waits for the screen's reload
        Object loaded = ReflectionHelpers.getField(detail, "projectDetailBean");
        Ui.type(detail, R.id.project_jianguandiyu_et, "浙江省杭州市");
        Ui.tap(detail, R.id.project_edit_btn);
        // The reference comparison succeeds once the screen holds a different bean object.
        Ui.await(() -> Ui.toast().equals("提交成功") && ReflectionHelpers.getField(detail, "projectDetailBean") != loaded);
        Ui.settle();
        JsonObject kept = details(1);
        assertTrue(kept.has("bankNoOrgUser"));
        assertEquals(8, kept.getAsJsonObject("bankNoOrgUser").get("id").getAsInt());
        assertEquals("孙独立", text(detail.getWindow().getDecorView(), R.id.project_duliyonghu_tv));
        // Clears the toasts recorded by the first save before the next steps.
        ShadowToast.reset();

        // bank by organisation search, in place of the independent bank user
        Ui.tap(detail, R.id.duliyonghu_switch);
        Ui.tap(detail, R.id.project_jinrongjigou_ll);
        searchAndTap("城南", "东方商业银行城南支行");
        assertEquals("0人", text(detail.getWindow().getDecorView(), R.id.project_jinrongjigouyonghu_tv));
        Ui.tap(detail, R.id.project_jinrongjigouyonghu_ll);
        ProjectSearchUserActivity bankUsers = Session.next(detail, ProjectSearchUserActivity.class);
        Ui.tap(bankUsers, R.id.add_iv);
        searchAndTap("孙悦", "孙悦");
        Ui.tap(bankUsers, R.id.commit_bt);
        assertEquals("1人", text(detail.getWindow().getDecorView(), R.id.project_jinrongjigouyonghu_tv));

        // supervisor users: 刘巡查 out, 周建国 in and made a ledger writer
        Ui.tap(detail, R.id.project_jianguanjigouyonhu_ll);
        ProjectSearchUserActivity supUsers = Session.next(detail, ProjectSearchUserActivity.class);
        // The delete icon inside the named row is clicked directly, removing that user before the
        // add.
        Ui.row(supUsers.findViewById(R.id.recycler_view), "刘巡查").findViewById(R.id.delete_user_iv).performClick();
        Ui.tap(supUsers, R.id.add_iv);
        searchAndTap("周建国", "周建国");
        // names() keeps list order, so this also checks that the added user comes after the one
        // that remained.
        assertEquals("[王库管, 周建国]", names(laidOut(supUsers.findViewById(R.id.recycler_view))));
        Ui.tap(supUsers, R.id.commit_bt);
        // Committing the member list opens the writer screen, where tapping a row marks that user.
        // Committing there also finishes the member screen, as the check below shows.
        ProjectSetUserWriteActivity writers = Session.next(supUsers, ProjectSetUserWriteActivity.class);
        Ui.tapRow(writers.findViewById(R.id.recycler_view), "周建国");
        Ui.tap(writers, R.id.commit_bt);
        assertTrue(supUsers.isFinishing());
        assertEquals("2人", text(detail.getWindow().getDecorView(), R.id.project_jianguanjigouyonghu_tv));

        // loan dates in two steps, the supervision mode, a credit line
        Ui.tap(detail, R.id.project_daikuanqizhidate_ll);
        // The picker takes two picks, begin then end, and the field shows them joined by 至 in
        // year-month-day form.
        Ui.pick("2025年", "3月", "01");
        Ui.pick("2026年", "2月", "28");
        assertEquals("2025-03-01至2026-02-28", text(detail.getWindow().getDecorView(), R.id.project_daikuanqizhidate_tv));
        Ui.tap(detail, R.id.project_jianguanfangshi_ll);
        Ui.pick("静态监管");
        ((EditText) detail.findViewById(R.id.project_shouxinedu_et)).setText("12000000");
        Ui.type(detail, R.id.project_jianguandiyu_et, "浙江省杭州市余杭区");
        // All of the staged changes reach the server in this one save.
        Ui.tap(detail, R.id.project_edit_btn);
        Ui.await(() -> Ui.toast().equals("提交成功"));

        // ids() turns each user array into a bracketed id list in array order, giving [5, 1] for
        // supervisor users. The second entry, the user added above, must be the ledger writer.
        JsonObject p = details(1);
        assertEquals(4, p.get("bankOrgId").getAsInt());
        assertEquals("[11]", ids(p, "bankUsers"));
        // Choosing an organisation bank removes the independent bank user from the stored record.
        assertTrue(!p.has("bankNoOrgUser"));
        assertEquals("[5, 1]", ids(p, "supervisorOrgUsers"));
        assertTrue(p.getAsJsonArray("supervisorOrgUsers").get(1).getAsJsonObject().get("dailyLogWriter").getAsBoolean());
        assertEquals("2025-03-01", p.get("loanBeginDate").getAsString());
        assertEquals("2026-02-28", p.get("loanEndDate").getAsString());
        assertEquals("STATIC", p.get("monitorType").getAsString());
        assertEquals("12000000", p.get("creditLine").getAsString());
        assertEquals("浙江省杭州市余杭区", p.get("addressId").getAsString());
        // The bank name on screen changes only after the post-save reload, hence the wait.
        Ui.await(() -> "东方商业银行城南支行".equals(text(detail.getWindow().getDecorView(), R.id.project_jinrongjigou_tv)));
    }

    /**
     * The create form rejects missing fields one toast at a time: name, then manager, then type.
     * The list endpoint then confirms that nothing was saved. The finish dialog refuses
     * confirmation without a reason and shows no follow-up question.
     */
    @Test
    public void incompleteCreateAndFinishFormsAreRefusedOnTheScreen() throws Exception {
        MainActivity main = Session.logIn("13800000001");
        Screens.tap(Screens.projectTab(main).getView().findViewById(R.id.add_project_iv));
        CreateProjectActivity create = Session.next(main, CreateProjectActivity.class);
        Ui.tap(create, R.id.commit_bt);
        assertEquals("请输入项目名称", Ui.toast());
        Ui.type(create, R.id.project_name_et, "未完成的项目");
        Ui.tap(create, R.id.commit_bt);
        assertEquals("请选择经理", Ui.toast());
        Ui.tap(create, R.id.search_user_iv);
        searchAndTap("李监管", "李监管");
        Ui.tap(create, R.id.commit_bt);
        assertEquals("请选择项目类型", Ui.toast());
        // The project list endpoint is queried directly, so the check does not depend on the
        // screen refreshing.
        assertFalse(Screens.post("collateral/app/project/list/MINE/0", "").contains("未完成的项目"));

        ProjectDetailActivity detail = open(main, "恒达钢材仓单质押监管项目");
        Ui.tap(detail, R.id.project_edit_btn_end);
        Ui.dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入原因描述", Ui.toast());
        assertFalse(Ui.shows(detail, "是否完成项目？"));
    }

    /**
     * Zero, a value above 100 and non-numeric text each get the same toast, so 0 counts as out of
     * range. The stored ratio stays 70.
     */
    @Test
    public void managerCannotSaveACollateralRatioOutsideZeroToHundred() throws Exception {
        ProjectDetailActivity detail = open(Session.logIn("13800000004", Session.GROUP), "恒达钢材仓单质押监管项目");
        for (String ratio : new String[]{"0", "100.5", "七十"}) {
            Ui.type(detail, R.id.project_zhiyalv_et, ratio);
            Ui.tap(detail, R.id.project_edit_btn);
            assertEquals("质（抵）押率格式错误，请输入0到100之间的数字。", Ui.toast());
        }
        // Settling lets any pending request run, so the stored value would reflect a save if one
        // had been sent.
        Ui.settle();
        assertEquals("70", details(1).get("collateralRatio").getAsString());
    }

    /**
     * Reads the full-name text of each child currently attached to the list, so it sees only rows
     * that laidOut has attached. It returns List.toString form, such as [A, B].
     */
    private static String names(RecyclerView rv) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(text(rv.getChildAt(i), R.id.name_full_tv));
        }
        return out.toString();
    }

    /**
     * Collects each element's id in array order. If the key is absent, getAsJsonArray returns null
     * and the loop throws a NullPointerException.
     */
    private static String ids(JsonObject p, String key) {
        java.util.List<Integer> out = new java.util.ArrayList<>();
        for (JsonElement e : p.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject().get("id").getAsInt());
        }
        return out.toString();
    }
}
