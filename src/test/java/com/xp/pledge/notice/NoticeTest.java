/*
 * Robolectric tests of notices. They cover the unread badge and read marking, a project manager's
 * sent history and the send form, and push delivery filtered by alias. Each test logs in through
 * Session, moves between screens with Session.next, and checks the screen text and the backend
 * JSON. The second test clears the stored login flag and logs in as the receiver in the same run,
 * so it covers both sender and receiver against one backend.
 */
package com.xp.pledge.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;


import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Screens;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.NoticeActivity;
import com.xp.pledge.activity.NoticeDetailActivity;
import com.xp.pledge.activity.NoticeLiShiActivity;
import com.xp.pledge.activity.ProjectDetailActivity;
import com.xp.pledge.activity.SendNoticeActivity;
import com.xp.pledge.activity.SendNoticeListActivity;
import com.xp.pledge.utils.SharedPreferencesUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;

/** My messages, a project's notice history, sending a notice to project members. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @BeforeClass
    public static void server() throws Exception {
        Backend.restart();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Test
    public void readingAMessageMarksItReadAndDropsTheBadge() throws Exception {
        MainActivity main = Session.logIn("13800000005");
        View mine = Screens.mine(main);
        View badge = mine.findViewById(R.id.mine_message_count);
        // The badge count comes from the server later, so the test waits for it to appear before
        // reading it.
        Ui.await(() -> badge.getVisibility() == View.VISIBLE);
        assertTrue(Ui.texts(badge).contains("1"));

        mine.findViewById(R.id.fragment_mine_ll_2).performClick();
        NoticeActivity list = Session.next(main, NoticeActivity.class);
        Ui.await(() -> Ui.shows(list, "本周台账提醒"));
        assertTrue(Ui.shows(list, "发送人：李监管"));
        assertTrue(Ui.shows(list, "未读"));

        // Opening the unread message is what should mark it read on the server.
        Ui.tapRow(list.findViewById(R.id.recycler_view), "本周台账提醒");
        NoticeDetailActivity detail = Session.next(list, NoticeDetailActivity.class);
        Ui.await(() -> Ui.shows(detail, "请于每日18点前提交台账。"));
        assertTrue(Ui.shows(detail, "恒达钢材仓单质押监管项目"));
        // The same badge view, captured before leaving the mine page, is watched until it hides
        // after the message has been read.
        Ui.await(() -> badge.getVisibility() != View.VISIBLE);
        assertTrue(Backend.get("collateral/app/notifyList").contains("\"isRead\":true"));
        // The ticket info endpoint feeds the badge, and its notification count must drop to zero
        // as well.
        assertTrue(Backend.get("collateral/app/ticket/info").contains("\"notifyCount\":0"));
    }

    @Test
    public void projectManagerSeesSentNoticesAndSendsOneThatTheReceiverReads() throws Exception {
        // the "…" menu there holds 通知; it reads the project's details, so wait for them as the user does
        ProjectDetailActivity project = Screens.project1(Session.logIn("13800000004", Session.GROUP));
        assertEquals(View.VISIBLE, project.findViewById(R.id.add_project_iv).getVisibility());
        Ui.tap(project, R.id.add_project_iv);
        // The latest dialog is the menu opened by the tap above; its notice entry leads to the
        // sent history.
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.dialog_tongzhi_ll).performClick();
        SendNoticeListActivity history = Session.next(project, SendNoticeListActivity.class);
        Ui.await(() -> Ui.shows(history, "本周台账提醒"));
        assertTrue(Ui.shows(history, "发送人: 李监管"));

        Ui.tapRow(history.findViewById(R.id.recycler_view), "本周台账提醒");
        NoticeLiShiActivity old = Session.next(history, NoticeLiShiActivity.class);
        assertTrue(Ui.shows(old, "请于每日18点前提交台账。"));
        assertTrue(Ui.shows(old, "王库管"));

        Ui.tap(history, R.id.add_hudong_iv);
        SendNoticeActivity send = Session.next(history, SendNoticeActivity.class);
        // Submitting with no recipient chosen only shows a toast and sends nothing.
        Ui.tap(send, R.id.commit_bt);
        assertEquals("请选择用户", Ui.toast());
        Ui.tapRow(send.findViewById(R.id.recycler_view), "赵信贷");
        Ui.type(send, R.id.project_name_et, "盘库通知");
        Ui.type(send, R.id.content_et, "明日上午九点联合盘库。");
        Ui.tap(send, R.id.commit_bt);
        // The send screen finishes only after the server accepts, and the success toast is read
        // after that.
        Ui.await(() -> send.isFinishing());
        assertEquals("发送成功", Ui.toast());
        // The history list reloads and shows the new notice title.
        Ui.await(() -> Ui.shows(history, "盘库通知"));
        // The substring requires the receiver with id 6 to be the first entry of receiptUsers.
        assertTrue(Backend.get("collateral/app/project/1/notification").contains("\"receiptUsers\":[{\"id\":6,"));

        // The receiver logs in and finds it among the messages.
        SharedPreferencesUtil.putBool("isLogin", false);
        // With the login flag cleared on the line above, a second user logs in within the same
        // test.
        MainActivity receiver = Session.logIn("13800000006");
        View mine = Screens.mine(receiver);
        mine.findViewById(R.id.fragment_mine_ll_2).performClick();
        NoticeActivity messages = Session.next(receiver, NoticeActivity.class);
        Ui.await(() -> Ui.shows(messages, "盘库通知"));
        assertTrue(Ui.shows(messages, "项目：恒达钢材仓单质押监管项目"));
    }

    @Test
    public void aPushToTheUsersAliasReachesTheMainScreensReceiver() {
        MainActivity main = Session.logIn("13800000005");
        // Two pushes are delivered. The first targets alias 6, which is not the logged-in user's
        // alias 5, so the receiver must drop it.
        JPushInterface.deliver(main, "6", "给别人的消息", "");
        JPushInterface.deliver(main, "5", "您有一条新的项目通知", "{\"type\":\"PROJECT\"}");
        Ui.settle();
        StringBuilder shown = new StringBuilder();
        // The main screen's receiver logs under this tag, so its messages are gathered into one
        // string.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("xiaopeng====")) {
            shown.append(item.msg);
        }
        // The log must begin with the alias-5 message and its extras; on failure, the whole log is
        // printed as the assertion message.
        assertTrue(shown.toString(), shown.toString().startsWith("message : 您有一条新的项目通知\nextras : {\"type\":\"PROJECT\"}\n"));
        assertFalse(shown.toString().contains("给别人的消息"));
    }
}
