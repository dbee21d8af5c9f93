/*
 * Drives the app's collateral screens under Robolectric against a backend restarted once for the
 * whole class, and checks both what the screens show and what the server stores. Each test opens
 * project 1's detail on its collateral tab through Screens.project as the project manager, then
 * moves from screen to screen with Session.next. Server replies arrive asynchronously, so results
 * are waited for with Ui.await on a toast or a shown text. details reads the stored record
 * straight from the backend, so assertions do not rest on the UI alone. Tests share one backend,
 * so data one test writes stays visible to later tests in the class.
 */
package com.xp.pledge.collateral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.AddZhiYaWuActivity;
import com.xp.pledge.activity.ProjectDetailActivity;
import com.xp.pledge.activity.VideoLinkActivity;
import com.xp.pledge.activity.ZhiYaWuDetailActivity;
import com.xp.pledge.activity.ZhiYaWuTypeActivity;
import com.xp.pledge.activity.ZhiYaWuVideoListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Collateral of a project: list, add (category, unit, cameras), view/edit/delete, camera binding. */
@RunWith(RobolectricTestRunner.class)
public class CollateralTest {
    @BeforeClass
    public static void server() throws Exception {
        // Restarting before any test gives the class a freshly started backend rather than
        // whatever an earlier test class left behind.
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        // Stops the backend once all tests of the class have run.
        Backend.stop();
    }

    /** What the server now holds for the collateral of project 1. */
    static JsonObject details(int id) {
        try {
            // Only the collateral id varies; the project is fixed at 1. The whole response
            // envelope is returned, so callers read either "data" or "success" from it.
            return JsonParser.parseString(Backend.get("collateral/common/project/1/collateral/" + id + "/details")).getAsJsonObject();
        } catch (Exception e) {
            // Wrapping the checked exception lets details be called inside the Ui.await lambda in
            // the camera test, and a failed read fails that test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void collateralTabListsTheProjectsCollateralWithTodaysStock() throws Exception {
        ProjectDetailActivity detail = Screens.project(Screens.PM);
        // The seeded HRB400螺纹钢 row must show its stock of 1470 on the collateral tab.
        assertTrue(Ui.texts(Ui.row(detail.findViewById(R.id.recycler_view_2), "HRB400螺纹钢")).contains("库存量：1470"));
    }

    @Test
    public void addCollateralWithCategoriesUnitAndCamera() throws Exception {
        ProjectDetailActivity detail = Screens.project(Screens.PM);
        Ui.tap(detail, R.id.add_project_iv);
        AddZhiYaWuActivity add = Session.next(detail, AddZhiYaWuActivity.class);
        Ui.type(add, R.id.zhiyawu_name_et, "HRB500螺纹钢");
        // Committing with only a name filled is refused before anything is sent, with a toast
        // asking for a category.
        Ui.tap(add, R.id.commit_bt);
        assertEquals("请选择质押物类别", Ui.toast());

        Ui.tap(add, R.id.zhiyawu_type_ll);
        ZhiYaWuTypeActivity type = Session.next(add, ZhiYaWuTypeActivity.class);
        // Tapping the parent 钢材 and then the child 螺纹钢 picks a path that the add screen shows
        // joined with "/", as asserted just below.
        Ui.tapRow(type.findViewById(R.id.recycler_view), "钢材");
        Ui.tapRow(type.findViewById(R.id.recycler_view), "螺纹钢");
        Ui.tap(type, R.id.commit_bt);
        assertTrue(Ui.shows(add, "钢材/螺纹钢"));

        Ui.tap(add, R.id.zhiyawu_price_type_ll);
        // Ui.pick(1) takes the entry at index 1 of the unit chooser, which the next assertion
        // checks is 千克.
        Ui.pick(1);
        assertTrue(Ui.shows(add, "千克"));
        Ui.type(add, R.id.zhiyawu_price_et, "4.3");

        Ui.tap(add, R.id.zhiyawu_video_ll);
        VideoLinkActivity cameras = Session.next(add, VideoLinkActivity.class);
        Ui.tapRow(cameras.findViewById(R.id.recycler_view), "1号库货区");
        // Picking one camera row makes the add screen show the count of selected cameras.
        assertTrue(Ui.shows(add, "已选1个"));

        Ui.tap(add, R.id.commit_bt);
        Ui.await(() -> Ui.toast().equals("添加成功"));
        // A collateral just added has no stock yet, so its row shows 未录入 instead of a number.
        assertTrue(Ui.texts(Ui.row(detail.findViewById(R.id.recycler_view_2), "HRB500螺纹钢")).contains("库存量：未录入"));
        // The record this add creates is expected to receive id 6 on the backend.
        JsonObject saved = details(6).getAsJsonObject("data");
        assertEquals("HRB500螺纹钢", saved.get("name").getAsString());
        assertEquals("钢材/螺纹钢", saved.get("categories").getAsString());
        assertEquals("千克", saved.get("unitName").getAsString());
        assertEquals(4.3, saved.get("unitPrice").getAsDouble(), 0);
        // Only camera id 2, the camera of row 1号库货区, is stored.
        assertEquals("[2]", saved.get("cameraIds").toString());

        // the camera left HRB400螺纹钢 for the new collateral: unbound from it, it binds back
        Ui.tapRow(detail.findViewById(R.id.recycler_view_2), "HRB500螺纹钢");
        ZhiYaWuDetailActivity item = Session.next(detail, ZhiYaWuDetailActivity.class);
        Ui.await(() -> Ui.shows(item, "已关联"));
        Ui.tap(item, R.id.shexiangtou_ll);
        ZhiYaWuVideoListActivity videos = Session.next(item, ZhiYaWuVideoListActivity.class);
        // The same checkbox is tapped twice: the first tap unbinds and the second binds again.
        // Ui.settle before each tap lets the list reflect the previous reply, and the loop ends
        // with the binding restored, as checked below.
        for (String done : new String[]{"解绑成功", "绑定成功"}) {
            Ui.settle();
            Ui.row(videos.findViewById(R.id.recycler_view), "1号库货区").findViewById(R.id.cheched_iv).performClick();
            Ui.await(() -> Ui.toast().equals(done));
        }
        assertEquals("[2]", details(6).getAsJsonObject("data").get("cameraIds").toString());

        // a price is optional: the collateral added without one can be renamed and opens again
        Ui.tap(detail, R.id.add_project_iv);
        AddZhiYaWuActivity plain = Session.next(detail, AddZhiYaWuActivity.class);
        Ui.type(plain, R.id.zhiyawu_name_et, "盘螺");
        Ui.tap(plain, R.id.zhiyawu_type_ll);
        ZhiYaWuTypeActivity kind = Session.next(plain, ZhiYaWuTypeActivity.class);
        Ui.tapRow(kind.findViewById(R.id.recycler_view), "钢材");
        Ui.tapRow(kind.findViewById(R.id.recycler_view), "螺纹钢");
        Ui.tap(kind, R.id.commit_bt);
        Ui.tap(plain, R.id.zhiyawu_price_type_ll);
        Ui.pick(1);
        // The commit is made without typing any price and still has to succeed.
        Ui.tap(plain, R.id.commit_bt);
        Ui.await(() -> Ui.toast().equals("添加成功"));
        Ui.tapRow(detail.findViewById(R.id.recycler_view_2), "盘螺");
        ZhiYaWuDetailActivity unpriced = Session.next(detail, ZhiYaWuDetailActivity.class);
        // Waiting until the loaded category shows makes sure the detail has finished loading
        // before the name is edited.
        Ui.await(() -> Ui.shows(unpriced, "钢材/螺纹钢"));
        Ui.type(unpriced, R.id.zhiyawu_name_et, "盘螺（三号库）");
        Ui.tap(unpriced, R.id.commit_bt);
        Ui.await(() -> Ui.toast().equals("修改成功"));
        Ui.tapRow(detail.findViewById(R.id.recycler_view_2), "盘螺（三号库）");
        ZhiYaWuDetailActivity reopened = Session.next(detail, ZhiYaWuDetailActivity.class);
        Ui.await(() -> Ui.shows(reopened, "盘螺（三号库）"));
    }

    @Test
    public void viewEditAndDeleteCollateral() throws Exception {
        ProjectDetailActivity detail = Screens.project(Screens.PM);
        Ui.tapRow(detail.findViewById(R.id.recycler_view_2), "Q235热轧卷板");
        ZhiYaWuDetailActivity item = Session.next(detail, ZhiYaWuDetailActivity.class);
        // The stored price is shown in decimal form, so 4500 appears as "4500.0".
        Ui.await(() -> Ui.shows(item, "4500.0"));
        assertTrue(Ui.shows(item, "钢材/热轧卷板"));
        assertTrue(Ui.shows(item, "780"));

        Ui.type(item, R.id.zhiyawu_name_et, "Q235热轧卷板（二号库）");
        Ui.type(item, R.id.zhiyawu_price_et, "4600");
        Ui.tap(item, R.id.commit_bt);
        Ui.await(() -> Ui.toast().equals("修改成功"));
        assertEquals("Q235热轧卷板（二号库）", details(2).getAsJsonObject("data").get("name").getAsString());
        // The edited price is stored as the number 4600, not kept as the typed text.
        assertEquals(4600, details(2).getAsJsonObject("data").get("unitPrice").getAsDouble(), 0);

        Ui.tapRow(detail.findViewById(R.id.recycler_view_2), "Q235热轧卷板（二号库）");
        ZhiYaWuDetailActivity again = Session.next(detail, ZhiYaWuDetailActivity.class);
        Ui.await(() -> Ui.shows(again, "4600.0"));
        Ui.tap(again, R.id.delete_iv);
        // The confirm dialog is fetched right after the tap, while it is the latest dialog shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Ui.shows(again, "是否删除质押物？"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        Ui.await(() -> Ui.toast().equals("删除成功"));
        // Ui.laidOut lays the list out again, so the check reads the rows as they are after the
        // reload, not stale ones.
        Ui.await(() -> !Ui.texts(Ui.laidOut(detail.findViewById(R.id.recycler_view_2))).contains("Q235热轧卷板（二号库）"));
        // After deletion, reading the details of id 2 reports success false.
        assertFalse(details(2).get("success").getAsBoolean());
    }

    @Test
    public void bindAndUnbindCamerasShowsOnTheDetail() throws Exception {
        ProjectDetailActivity detail = Screens.project(Screens.PM);
        Ui.tapRow(detail.findViewById(R.id.recycler_view_2), "HRB400螺纹钢");
        ZhiYaWuDetailActivity item = Session.next(detail, ZhiYaWuDetailActivity.class);
        Ui.await(() -> Ui.shows(item, "已关联"));
        Ui.tap(item, R.id.shexiangtou_ll);
        ZhiYaWuVideoListActivity cameras = Session.next(item, ZhiYaWuVideoListActivity.class);

        // Unbinding 1号库东门 first leaves only 1号库货区 bound.
        Ui.row(cameras.findViewById(R.id.recycler_view), "1号库东门").findViewById(R.id.cheched_iv).performClick();
        Ui.await(() -> Ui.toast().equals("解绑成功"));
        Ui.settle();
        Ui.row(cameras.findViewById(R.id.recycler_view), "1号库货区").findViewById(R.id.cheched_iv).performClick();
        // The toast from the first unbind already reads 解绑成功, so waiting on the toast alone would
        // pass at once. The server check that cameraIds is [] makes the wait last until the second
        // unbind is stored.
        Ui.await(() -> Ui.toast().equals("解绑成功") && details(1).getAsJsonObject("data").get("cameraIds").toString().equals("[]"));
        // With no camera left, the detail screen behind the list switches to 未关联.
        Ui.await(() -> Ui.shows(item, "未关联"));

        Ui.settle();
        Ui.row(cameras.findViewById(R.id.recycler_view), "1号库货区").findViewById(R.id.cheched_iv).performClick();
        Ui.await(() -> Ui.toast().equals("绑定成功"));
        Ui.await(() -> Ui.shows(item, "已关联"));
        // Binding 1号库货区 again stores camera id 2 as the only camera.
        assertEquals("[2]", details(1).getAsJsonObject("data").get("cameraIds").toString());
    }
}
