/*
 * UI tests of the home tab, plus static helpers that the other home test classes import.
 * restartWith rebuilds the backend seed, html reads what a news screen loaded, and row, rowWith,
 * tapRow and lastRow reach list rows by scrolling them into view. awaitAnimated waits while moving
 * the main looper's clock, for screens driven by the refresh layout. The class seed adds twelve
 * industry news so that category pages, while the tests cover banners, paging and refresh, a
 * failing load, comments, badges and each search type.
 */
package com.xp.pledge.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Screens;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.CompanyHomePageActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.NewsWebViewActivity;
import com.xp.pledge.activity.ProjectDetailActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home tab: banners, news lists, reading and commenting on news, and the badges. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** The seed plus 12 more industry news, so that that list has a second page. */
    @BeforeClass
    public static void server() throws Exception {
        // Adds news ids 201 to 212. With the seed's own industry item the category holds 13, one
        // more than the first page of 12 the paging tests wait for. A second page of one row
        // therefore exists.
        restartWith(db -> {
            for (int i = 1; i <= 12; i++) {
                JsonObject n = new JsonObject();
                n.addProperty("id", 200 + i);
                n.addProperty("newsType", "INDUSTRY_NEWS");
                n.addProperty("title", "行业快讯" + i);
                n.addProperty("summary", "摘要" + i);
                n.addProperty("content", "<p>正文" + i + "</p>");
                n.addProperty("source", "快讯");
                n.addProperty("publishedAt", "{t-" + (10 + i) + "}");
                db.getAsJsonArray("news").add(n);
            }
        });
    }

    /** Starts the backend on the seed as changed by the test class. */
    static void restartWith(Consumer<JsonObject> change) throws Exception {
        // The system property holds the seed file's path. The file is read as UTF-8 JSON and
        // edited in memory.
        String seed = System.getProperty("backend.seed");
        JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(db);
        File changed = File.createTempFile("seed", ".json");
        // The temporary seed is removed when the JVM exits, not when the backend stops.
        changed.deleteOnExit();
        Files.write(changed.toPath(), db.toString().getBytes(StandardCharsets.UTF_8));
        // Backend.restart reads the seed path from this property. The finally block restores the
        // original path even if restart throws. Classes that call Backend.restart directly
        // therefore get the shared seed.
        System.setProperty("backend.seed", changed.getPath());
        try {
            Backend.restart();
        } finally {
            System.setProperty("backend.seed", seed);
        }
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    static String html(NewsWebViewActivity news) {
        // The news screen loads its HTML with loadDataWithBaseURL. The WebView shadow records the
        // last such call, so data is that HTML string.
        return shadowOf((WebView) news.findViewById(R.id.yinsi_webview)).getLastLoadDataWithBaseURL().data;
    }

    /** Row i of the list, scrolled into view. */
    static View row(RecyclerView list, int i) {
        // scrollToPosition lays out later. The await holds until the row at i is bound, so i must
        // be below the adapter's count.
        list.scrollToPosition(i);
        Ui.await(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The position of the first row that shows the text. */
    static int rowWith(RecyclerView list, String text) {
        // Checks rows in adapter order, scrolling each into view, and returns the first whose
        // texts include the text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Ui.texts(row(list, i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static void tapRow(RecyclerView list, int i) {
        row(list, i).performClick();
    }

    /** The texts of the last row of the list. */
    static List<String> lastRow(RecyclerView list) {
        // Uses the adapter count minus one, so the list must hold at least one row.
        return Ui.texts(row(list, list.getAdapter().getItemCount() - 1));
    }

    /** Runs the main looper with the clock moving, for the refresh layout's animations. */
    static void awaitAnimated(BooleanSupplier condition) {
        Ui.await(() -> {
            // Each poll advances the main looper's clock by 100 ms. This lets the refresh layout's
            // delayed animation steps run between checks of the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void bannerOpensItsArticle() {
        MainActivity main = Session.logIn("13800000007");
        // The banner's first child is its ViewPager. The test waits for an adapter with 2 pages
        // and a laid-out child before clicking the first page.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_view)).getChildAt(0);
        Ui.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        NewsWebViewActivity news = Session.next(main, NewsWebViewActivity.class);
        assertTrue(Ui.shows(news, "动产质押监管平台上线"));
        assertTrue(html(news).contains("视频监管、电子台账"));
    }

    @Test
    public void newsByCategoryPageAndRefresh() {
        MainActivity main = Session.logIn("13800000007");
        RecyclerView list = main.findViewById(R.id.recycler_view);
        Ui.await(() -> Ui.shows(main, "国务院部署进一步优化营商环境"));
        Ui.tap(main, R.id.home_news_tab_ll_4);
        // Tab 4 shows the industry news. The first page is 12 of the category's 13 items.
        Ui.await(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(Ui.shows(main, "仓储监管行业迎来数字化升级"));
        SmartRefreshLayout refresh = main.findViewById(R.id.smart_layout);
        // Each pull starts only from an idle layout, after the previous animation has finished.
        awaitAnimated(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // The second page adds the one remaining row. It is 行业快讯12, the last row, and the list
        // reaches 13.
        awaitAnimated(() -> list.getAdapter().getItemCount() == 13);
        assertTrue(lastRow(list).contains("行业快讯12"));
        // a pull past the last page keeps the list
        awaitAnimated(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // Waiting for the state to leave None and then return proves the pull ran before the count
        // is checked.
        awaitAnimated(() -> refresh.getState() != RefreshState.None);
        awaitAnimated(() -> refresh.getState() == RefreshState.None);
        assertEquals(13, list.getAdapter().getItemCount());
        refresh.autoRefresh();
        // A refresh reloads page one and replaces the list. It goes back to 12 rows, and the
        // second page's row is gone.
        awaitAnimated(() -> list.getAdapter().getItemCount() == 12);
        assertFalse(lastRow(list).contains("行业快讯12"));

        Ui.tap(main, R.id.home_news_tab_ll_5);
        Ui.await(() -> Ui.shows(main, "东方商业银行推出存货融资新产品"));
        // Tab 5 lists organisation news. Its first row opens the page of organisation 1.
        assertEquals(2, list.getAdapter().getItemCount());
        tapRow(list, 0);
        CompanyHomePageActivity org = Session.next(main, CompanyHomePageActivity.class);
        Ui.await(() -> Ui.shows(org, "中储质押监管集团有限公司"));
    }

    /** A page that fails to load is asked for again by the next pull. */
    @Test
    public void failedNewsPageLoadsOnTheNextPull() throws Exception {
        MainActivity main = Session.logIn("13800000007");
        RecyclerView list = main.findViewById(R.id.recycler_view);
        Ui.tap(main, R.id.home_news_tab_ll_4);
        Ui.await(() -> list.getAdapter().getItemCount() == 12);
        SmartRefreshLayout refresh = main.findViewById(R.id.smart_layout);
        awaitAnimated(() -> refresh.getState() == RefreshState.None);
        // With the backend stopped, the load-more request fails and the layout returns to idle
        // without adding rows.
        Backend.stop();
        try {
            refresh.autoLoadMore();
            awaitAnimated(() -> refresh.getState() != RefreshState.None);
            awaitAnimated(() -> refresh.getState() == RefreshState.None);
        } finally {
            // server() restarts the backend on a fresh copy of the changed seed. It sits in
            // finally so later tests still have a server if a wait fails.
            server();
        }
        assertEquals(12, list.getAdapter().getItemCount());
        // This pull must ask for page two again. The failed attempt did not advance the page, so
        // the list grows from 12 to 13.
        refresh.autoLoadMore();
        awaitAnimated(() -> list.getAdapter().getItemCount() == 13);
        assertTrue(lastRow(list).contains("行业快讯12"));
    }

    @Test
    public void readNewsAndComment() throws Exception {
        MainActivity main = Session.logIn("13800000006");
        // Tab 2 lists the finance news. Its first row is the article whose comment endpoint is
        // queried below.
        Ui.tap(main, R.id.home_news_tab_ll_2);
        Ui.await(() -> Ui.shows(main, "钢材价格本周小幅回落"));
        tapRow(main.findViewById(R.id.recycler_view), 0);
        NewsWebViewActivity news = Session.next(main, NewsWebViewActivity.class);
        Ui.await(() -> Ui.shows(news, "政策利好，值得关注。"));
        assertTrue(Ui.shows(news, "金融财经"));
        assertTrue(html(news).contains("登记量同比上升"));
        Ui.type(news, R.id.comment_et, "请问有具体数据吗？");
        Ui.tap(news, R.id.pinglun_tv);
        RecyclerView comments = news.findViewById(R.id.recycler_view_comment);
        // Two rows are the seed's comment plus the one just sent. The server call below confirms
        // it was stored, not only shown.
        Ui.await(() -> comments.getAdapter().getItemCount() == 2);
        assertTrue(lastRow(comments).contains("请问有具体数据吗？"));
        assertTrue(Backend.get("collateral/app/home/news/comment/2").contains("请问有具体数据吗？"));
    }

    @Test
    public void badgesOnHomeAndMine() {
        MainActivity main = Session.logIn("13800000003");
        TextView tickets = main.findViewById(R.id.home_apply_order_count);
        Ui.await(() -> tickets.getVisibility() == View.VISIBLE && tickets.getText().toString().equals("2"));
        // With no unread messages the message badge is INVISIBLE, while the ticket badge shows the
        // count 2.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.home_message_count).getVisibility());
        View mine = Screens.mine(main);
        Ui.await(() -> ((TextView) mine.findViewById(R.id.mine_apply_order_count)).getText().toString().equals("2"));
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.mine_message_count).getVisibility());
    }

    @Test
    public void searchEachTypeAndOpenResults() {
        MainActivity main = Session.logIn("13800000001");
        Ui.tap(main, R.id.home_top_search_ll);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_activity_search).getVisibility());
        RecyclerView list = main.findViewById(R.id.main_activity_search_rv);
        Ui.search(main, R.id.main_activity_search_et, "恒达");
        Ui.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(Ui.texts(row(list, 0)).contains("恒达钢材仓单质押监管项目"));
        tapRow(list, 0);
        // 0 is the default when the extra is missing, so 1 proves the row's project id was passed
        // on.
        assertEquals(1, Session.next(main, ProjectDetailActivity.class).getIntent().getIntExtra("projectId", 0));

        Ui.tap(main, R.id.search_type_ll_2);
        // Choosing type 2 searches the box's old keyword again. It finds no pledgee, so the list
        // empties and that type's empty text shows.
        Ui.await(() -> list.getAdapter().getItemCount() == 0 && Ui.shows(main, "未搜索到质权方"));
        Ui.search(main, R.id.main_activity_search_et, "东方");
        Ui.await(() -> list.getAdapter().getItemCount() == 2);
        // The org row shows its administrator and code on one line, joined by four spaces, a bar
        // and four spaces.
        assertTrue(Ui.texts(row(list, 0)).contains("管理员：陈立    |    91110000MA1FL0003C"));
        tapRow(list, 0);
        CompanyHomePageActivity org = Session.next(main, CompanyHomePageActivity.class);
        Ui.await(() -> Ui.shows(org, "东方商业银行总行"));

        // a type tab searches the box's keyword again at once: wait for that answer before typing
        Ui.tap(main, R.id.search_type_ll_3);
        Ui.await(() -> list.getAdapter().getItemCount() == 0 && Ui.shows(main, "未搜索到监管机构"));
        Ui.search(main, R.id.main_activity_search_et, "华东");
        Ui.await(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        // A supervisor without a home page opens no screen; the tap only shows this toast.
        assertEquals("该机构无主页，无法查看", Ui.toast());

        Ui.tap(main, R.id.search_type_ll_4);
        Ui.await(() -> list.getAdapter().getItemCount() == 0 && Ui.shows(main, "未搜索到出质方"));
        Ui.search(main, R.id.main_activity_search_et, "绿野");
        Ui.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(Ui.texts(row(list, 0)).contains("绿野牧业有限公司"));
    }
}
