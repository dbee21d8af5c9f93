package com.xp.pledge.livestock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.ProjectDetailHuoXuActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivestockProjectTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static String text(ProjectDetailHuoXuActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean visible(ProjectDetailHuoXuActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Job 1: the PM opens the livestock project from the Project tab: details, animals by pen, alerts, charts. */
    @Test
    public void projectTabOpensLivestockProjectWithAnimalsAndAlerts() {
        ProjectDetailHuoXuActivity detail = Herd.openProjectAsPm();
        Ui.await(() -> text(detail, R.id.huoxu_top_tv_1).equals("2") && text(detail, R.id.gaojing_top_tv_1).equals("3"));
        assertEquals(Herd.PROJECT, text(detail, R.id.project_top_title_tv));
        assertEquals("1个", text(detail, R.id.project_muchang_tv));
        assertTrue(Ui.shows(detail, "东方商业银行总行"));

        Ui.tap(detail, R.id.project_tab_2);
        assertEquals("1", text(detail, R.id.huoxu_top_tv_2));
        assertEquals("1", text(detail, R.id.huoxu_top_tv_3));
        Herd.awaitShows(detail, "1号圈");
        Herd.awaitShows(detail, "2号圈");
        assertTrue(visible(detail, R.id.AAChartView1) && visible(detail, R.id.AAChartView2));
        assertTrue(!visible(detail, R.id.no_data_ll_21) && !visible(detail, R.id.no_data_ll_22));
        assertTrue(visible(detail, R.id.page2_bottom_ll));

        Ui.tap(detail, R.id.project_tab_3);
        assertEquals("2", text(detail, R.id.gaojing_top_tv_2));
        assertEquals("1", text(detail, R.id.gaojing_top_tv_3));
        Herd.awaitShows(detail, "脱落 - NM150100001");
        assertTrue(visible(detail, R.id.AAChartView3) && visible(detail, R.id.AAChartView4));
        assertTrue(!visible(detail, R.id.scroll_view_2));
    }
}
