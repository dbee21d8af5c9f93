/*
 * Robolectric UI tests of the company tab and the organisation home pages, run against the local
 * backend. The class seed is the shared seed plus three extra news items and three extra use cases
 * for organisation 1, so those lists have more than fit on the page. Each test logs in by phone
 * through Session and moves between screens with the Screens and Ui helpers. Ui.await waits for
 * each asynchronous load before the test asserts on shown text, on the intents that clicks start,
 * or on the HTML given to the web view through HomeTest.html.
 */
package com.xp.pledge.home;

import static com.xp.pledge.home.HomeTest.html;
import static com.xp.pledge.home.HomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xp.pledge.Backend;
import com.xp.pledge.R;
import com.xp.pledge.Screens;
import com.xp.pledge.Session;
import com.xp.pledge.Ui;
import com.xp.pledge.activity.AnLiListActivity;
import com.xp.pledge.activity.CompanyHomePageActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.NewsWebViewActivity;
import com.xp.pledge.activity.QiYeDongTaiListActivity;
import com.xp.pledge.fragment.CompanyFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company tab and company pages: marketing page, link tags, introduction, news and use-case lists. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest {
    /** The seed plus 3 more news and use cases of org 1, so that its page offers "more". */
    @BeforeClass
    public static void server() throws Exception {
        // restartWith lets this lambda edit the parsed seed before the backend restarts. The loop
        // adds news ids 111 to 113 and use-case ids 11 to 13, all under organisation 1.
        // companyTabMoreNewsAndUseCases then waits for 4 rows in each list: these three plus the
        // seed's own.
        HomeTest.restartWith(db -> {
            for (int i = 1; i <= 3; i++) {
                JsonObject n = new JsonObject();
                n.addProperty("id", 110 + i);
                n.addProperty("organizationId", 1);
                n.addProperty("title", "集团动态" + i);
                n.addProperty("summary", "摘要" + i);
                n.addProperty("content", "<p>集团动态正文" + i + "</p>");
                n.addProperty("source", "中储质押监管集团");
                n.addProperty("publishedAt", "{t-" + (10 + i) + "}");
                db.getAsJsonArray("orgNews").add(n);
                JsonObject c = new JsonObject();
                c.addProperty("id", 10 + i);
                c.addProperty("organizationId", 1);
                c.addProperty("title", "监管案例" + i);
                c.addProperty("content", "<p>监管案例正文" + i + "</p>");
                c.add("images", new JsonArray());
                db.getAsJsonArray("useCases").add(c);
            }
        });
    }

    @AfterClass
    public static void stop() {
        // Stopping here means the next test class starts the backend on its own seed, not on this
        // changed one.
        Backend.stop();
    }

    /**
     * Switches MainActivity to tab index 2, which must hold a CompanyFragment. It returns only
     * once a seeded use-case title shows, so callers can read the page's views without waiting.
     */
    static MainActivity companyTab(String phone) {
        MainActivity main = Session.logIn(phone);
        Screens.tab(main, 2, CompanyFragment.class);
        Ui.await(() -> Ui.shows(main, "某钢贸企业仓单质押案例"));
        return main;
    }

    @Test
    public void companyTabShowsOwnPageIntroAndLinks() {
        MainActivity main = companyTab("13800000001");
        View page = Screens.fragment(main, CompanyFragment.class).getView();
        assertTrue(Ui.shows(main, "中储质押监管集团有限公司"));
        assertTrue(Ui.shows(main, "中储质押监管集团专注动产质押监管十余年，服务银行与企业客户逾三百家。"));
        ViewGroup tags = page.findViewById(R.id.flow_layout);
        // The list's toString prints every tag text. Matching the whole string also proves there
        // is exactly one tag.
        assertEquals("[集团官网]", Ui.texts(tags).toString());
        tags.getChildAt(0).performClick();
        // Robolectric records started intents rather than opening them. The tag click is checked
        // as an ACTION_VIEW intent that carries the tag's link.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.supervisor-group.example", browser.getDataString());

        // The intro row opens the web view screen titled 企业介绍, loaded with the same introduction
        // text shown on the tab.
        page.findViewById(R.id.chakanjieshao_ll).performClick();
        NewsWebViewActivity intro = Session.next(main, NewsWebViewActivity.class);
        assertTrue(Ui.shows(intro, "企业介绍"));
        assertTrue(html(intro).contains("服务银行与企业客户逾三百家"));
    }

    @Test
    public void companyTabMoreNewsAndUseCases() {
        MainActivity main = companyTab("13800000005");
        View page = Screens.fragment(main, CompanyFragment.class).getView();
        // The more link must be visible here, which depends on the extra items this class's seed
        // added.
        assertEquals(View.VISIBLE, page.findViewById(R.id.more_dongtai_tv).getVisibility());
        page.findViewById(R.id.more_dongtai_tv).performClick();
        QiYeDongTaiListActivity news = Session.next(main, QiYeDongTaiListActivity.class);
        RecyclerView newsList = news.findViewById(R.id.recycler_view);
        // The list fills asynchronously after the screen opens. Four rows means the seed's item
        // plus the three added.
        Ui.await(() -> newsList.getAdapter().getItemCount() == 4);
        Ui.tapRow(newsList, "集团动态2");
        NewsWebViewActivity item = Session.next(news, NewsWebViewActivity.class);
        assertTrue(Ui.shows(item, "企业动态"));
        assertTrue(html(item).contains("集团动态正文2"));

        // page still belongs to MainActivity, so its views stay clickable after other activities
        // have been started from it.
        page.findViewById(R.id.more_anli_iv).performClick();
        AnLiListActivity cases = Session.next(main, AnLiListActivity.class);
        RecyclerView caseList = cases.findViewById(R.id.recycler_view);
        Ui.await(() -> caseList.getAdapter().getItemCount() == 4);
        // Row 0 holds the seed's case, so the added cases follow it.
        assertTrue(Ui.texts(row(caseList, 0)).contains("某钢贸企业仓单质押案例"));
        Ui.tapRow(caseList, "监管案例3");
        NewsWebViewActivity useCase = Session.next(cases, NewsWebViewActivity.class);
        assertTrue(Ui.shows(useCase, "典型案例"));
        assertTrue(html(useCase).contains("监管案例正文3"));
    }

    @Test
    public void otherOrgPageFromOrgNews() {
        MainActivity main = Session.logIn("13800000007");
        // Tab 5 lists news of other organisations. Tapping such a row opens that organisation's
        // CompanyHomePageActivity rather than an article.
        Ui.tap(main, R.id.home_news_tab_ll_5);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        Ui.await(() -> Ui.shows(main, "东方商业银行推出存货融资新产品"));
        Ui.tapRow(list, "东方商业银行推出存货融资新产品");
        CompanyHomePageActivity org = Session.next(main, CompanyHomePageActivity.class);
        Ui.await(() -> Ui.shows(org, "东方商业银行总行"));
        assertTrue(Ui.shows(org, "城南支行铜材质押融资案例"));
        assertTrue(Ui.shows(org, "仓单质押、存货融资一站式服务。"));
        ViewGroup tags = org.findViewById(R.id.flow_layout);
        assertEquals("[网上银行]", Ui.texts(tags).toString());
        tags.getChildAt(0).performClick();
        assertEquals("https://ebank.bank.example", shadowOf(org).getNextStartedActivity().getDataString());

        // The top image opens the organisation's banner article, whose HTML repeats the page's
        // introduction line.
        Ui.tap(org, R.id.company_top_img);
        NewsWebViewActivity banner = Session.next(org, NewsWebViewActivity.class);
        assertTrue(Ui.shows(banner, "供应链金融"));
        assertTrue(html(banner).contains("仓单质押、存货融资一站式服务。"));
    }

    @Test
    public void companyTabWithoutPageShowsEmptyView() {
        MainActivity main = Session.logIn("13800000010");
        View page = Screens.tab(main, 2, CompanyFragment.class).getView();
        Ui.await(() -> page.findViewById(R.id.no_data_ll).getVisibility() == View.VISIBLE);
        // The whole page's text list is only the empty-view label, so nothing else with text is
        // shown for a user without a company page.
        assertEquals("[无数据]", Ui.texts(page).toString());
    }
}
