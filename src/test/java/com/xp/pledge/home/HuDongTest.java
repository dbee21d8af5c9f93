/*
 * UI tests of the topic list, a topic's comments and replies, and publishing a topic, against a
 * backend restarted on the unchanged seed. openTopics logs in and opens the topic list from the
 * main screen. It waits for the seed's topics, which load through the refresh layout's animated
 * pull. Both tests share one backend, so a topic published by one test can be in the list the
 * other reads. For that reason rows are found by text, not by fixed position.
 */
package com.xp.pledge.home;

import static com.xp.pledge.home.HomeTest.awaitAnimated;
import static com.xp.pledge.home.HomeTest.lastRow;
import static com.xp.pledge.home.HomeTest.row;
import static com.xp.pledge.home.HomeTest.rowWith;
import static com.xp.pledge.home.HomeTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.CreateHuaTiActivity;
import com.xp.pledge.activity.HuDongActivity;
import com.xp.pledge.activity.HuDongListActivity;
import com.xp.pledge.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Communication (互动): the topic list, a topic with its comments, and publishing a topic. */
@RunWith(RobolectricTestRunner.class)
public class HuDongTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    static HuDongListActivity openTopics(String phone) {
        MainActivity main = Session.logIn(phone);
        Ui.tap(main, R.id.mine_top_ll_3);
        HuDongListActivity topics = Session.next(main, HuDongListActivity.class);
        // the list loads from the refresh layout's automatic pull, an animation
        awaitAnimated(() -> ((RecyclerView) topics.findViewById(R.id.recycler_view)).getAdapter().getItemCount() >= 2);
        return topics;
    }

    @Test
    public void readTopicAndComment() throws Exception {
        HuDongListActivity topics = openTopics("13800000005");
        // This user gets no add button. The admin in adminPublishesTopic does.
        assertEquals(View.GONE, topics.findViewById(R.id.add_hudong_iv).getVisibility());
        RecyclerView list = topics.findViewById(R.id.recycler_view);
        // Found by text because new topics go to the top, as the check at the end of
        // adminPublishesTopic shows.
        int first = rowWith(list, "关于汛期仓库防水检查的通知交流");
        tapRow(list, first);
        HuDongActivity topic = Session.next(topics, HuDongActivity.class);
        Ui.await(() -> Ui.shows(topic, "我们每日巡库两次并记录台账。"));
        assertTrue(Ui.shows(topic, "发表人：周建国"));
        Ui.type(topic, R.id.comment_et, "我们已完成排水沟清理。");
        Ui.tap(topic, R.id.pinglun_tv);
        RecyclerView comments = topic.findViewById(R.id.recycler_view_comment);
        Ui.await(() -> comments.getAdapter().getItemCount() == 2);
        assertTrue(lastRow(comments).contains("我们已完成排水沟清理。"));
        // Topic 1's detail on the server holds the comment, so it was stored as well as shown.
        assertTrue(Backend.get("collateral/app/home/communication/detail/1").contains("我们已完成排水沟清理。"));
        // the list hears of the comment and reloads: topic 1 now counts 3 comments
        Ui.await(() -> Ui.texts(row(list, first)).contains("3"));
        // a reply to the first comment shows under it
        row(comments, 0).findViewById(R.id.huifu_tv).performClick();
        Ui.type(topic, R.id.comment_et, "排水泵也已检修。");
        Ui.tap(topic, R.id.pinglun_tv);
        // The reply shows among row 0's texts rather than as a new row of the comment list.
        Ui.await(() -> Ui.texts(row(comments, 0)).contains("排水泵也已检修。"));
    }

    @Test
    public void adminPublishesTopic() throws Exception {
        HuDongListActivity topics = openTopics("13800000002");
        Ui.tap(topics, R.id.add_hudong_iv);
        CreateHuaTiActivity create = Session.next(topics, CreateHuaTiActivity.class);
        Ui.type(create, R.id.project_name_et, "质押物盘点频率讨论");
        Ui.type(create, R.id.content_et, "各位认为每周盘点一次是否足够？");
        Ui.tap(create, R.id.commit_bt);
        // The create screen finishes only after the server accepts the topic.
        Ui.await(create::isFinishing);
        assertEquals("发表成功", Ui.toast());
        RecyclerView list = topics.findViewById(R.id.recycler_view);
        Ui.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(0, rowWith(list, "质押物盘点频率讨论"));
        // The new topic gets id 3, after the seed's two.
        assertTrue(Backend.get("collateral/app/home/communication/detail/3").contains("各位认为每周盘点一次是否足够？"));
    }
}
