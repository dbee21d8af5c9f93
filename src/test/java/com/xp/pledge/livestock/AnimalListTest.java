/*
 * Walks the PM through the project's animal list. The test shows the full list, narrows it by pen
 * and then by an ear-tag search, opens the pasture list, and adds the unpledged animal NM150100003
 * from the edit list. Every screen is reached from one ProjectDetailHuoXuActivity, which stays
 * open so later taps go straight back to it. The join is confirmed through Backend.get and by
 * waiting for the edit list to drop its 未质押 mark.
 */
package com.xp.pledge.livestock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.ProjectDetailHuoXuActivity;
import com.xp.pledge.activity.ProjectHuoXuListActivity;
import com.xp.pledge.activity.ProjectHuoXuListEditActivity;
import com.xp.pledge.activity.ProjectSearchMuChangActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimalListTest {
    @BeforeClass
    public static void server() throws Exception {
        // Called only here, once for the class rather than before each test.
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /** Job 2: the PM lists the project's animals by pen and ear tag, sees its pastures, and brings a free animal into the project from the edit list. */
    @Test
    public void listFilterPasturesAndEditList() throws Exception {
        ProjectDetailHuoXuActivity detail = Herd.openProjectAsPm();
        Ui.tap(detail, R.id.project_tab_2);
        Ui.tap(detail, R.id.search_iv);
        ProjectHuoXuListActivity list = Session.next(detail, ProjectHuoXuListActivity.class);
        Herd.awaitShows(list, "NM150100001");
        assertTrue(Ui.shows(list, "NM150100003") && Ui.shows(list, "未质押") && Ui.shows(list, "离线"));

        Ui.tap(list, R.id.shaixuan_ll_2);
        Herd.tapRow(list, R.id.recycler_view_pop, "2号圈");
        // Picking 2号圈 reloads the list, so it is laid out again on every try until NM150100001 is
        // gone and NM150100002 shows.
        Ui.await(() -> {
            Herd.layout(list);
            return !Ui.shows(list, "NM150100001") && Ui.shows(list, "NM150100002");
        });
        // Searching the tail 0003 narrows the list further, so the wait is for NM150100002 to
        // leave while NM150100003 remains.
        Ui.search(list, R.id.shaixuan_et_3, "0003");
        Ui.await(() -> {
            Herd.layout(list);
            return !Ui.shows(list, "NM150100002") && Ui.shows(list, "NM150100003");
        });
        assertTrue("an offline row bound in a reused view keeps its mark", Ui.shows(list, "离线"));

        // The detail activity is still open under the list, so its pasture row and operations
        // button can be tapped directly.
        Ui.tap(detail, R.id.project_muchang_ll);
        ProjectSearchMuChangActivity farms = Session.next(detail, ProjectSearchMuChangActivity.class);
        Herd.awaitShows(farms, "绿野一号牧场");
        assertTrue(Ui.shows(farms, "地址: 呼和浩特市赛罕区"));

        Ui.tap(detail, R.id.huoxucaozuo_btn);
        ProjectHuoXuListEditActivity edit = Session.next(detail, ProjectHuoXuListEditActivity.class);
        Herd.awaitShows(edit, "NM150100003");
        Herd.tapRow(edit, R.id.recycler_view, "NM150100003");
        // Selecting one of the three listed animals updates the count line to 3 in total, 1
        // selected.
        assertEquals("共3头，已选1头", ((TextView) edit.findViewById(R.id.shaixuanjieguo_tv)).getText().toString());
        Ui.tap(edit, R.id.commit_bt);
        // Option diaog_huoxucaozuo2 is the same sheet entry AnimalTest uses to join an animal to
        // the project.
        Herd.tapDialog(R.id.diaog_huoxucaozuo2);
        Ui.await(() -> Ui.toast().equals("操作成功"));
        // The backend record for animal 3 must carry JOIN_PLEDGED_PROJECT before the edit list is
        // checked.
        assertTrue(Backend.get("collateral/app/project/3/animal/3/details").contains("\"JOIN_PLEDGED_PROJECT\""));
        Ui.await(() -> {
            Herd.layout(edit);
            return !Ui.shows(edit, "未质押");
        });
        assertFalse(Ui.shows(edit, "未质押"));
    }
}
