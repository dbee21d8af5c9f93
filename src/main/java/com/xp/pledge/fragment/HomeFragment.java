/*
 * Builds the home screen: a banner carousel, a row of entry tiles chosen by the signed-in user's
 * role, a paged news list split into five category tabs, and badges for ticket and notification
 * counts. Setup runs in onActivityCreated. It registers for EventBus messages, wires
 * pull-to-refresh, the tiles and the pinned tab bar, then creates the adapter and fires the
 * banner, news and count requests. Network callbacks check that the fragment still has an activity
 * and switch to the UI thread with runOnUiThread before changing views. The news list is driven by
 * the shared fields newsType and pagerNum, which tab clicks, refresh and load-more set before
 * calling getNewsList; the callbacks read them again to choose which indicator to finish and
 * whether to replace or append rows.
 */
package com.xp.pledge.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xp.pledge.R;
import com.xp.pledge.activity.ApproveOrderListActivity;
import com.xp.pledge.activity.CompanyHomePageActivity;
import com.xp.pledge.activity.HuDongListActivity;
import com.xp.pledge.activity.LoginActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.NewsWebViewActivity;
import com.xp.pledge.activity.NoticeActivity;
import com.xp.pledge.activity.TodayTaiZhangListActivity;
import com.xp.pledge.adapter.HomeNewsAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.ApplyOrderAndMessageInfo;
import com.xp.pledge.bean.BannerBean;
import com.xp.pledge.bean.HomeNewsBean;
import com.xp.pledge.bean.UserInfo;
import com.xp.pledge.params.GetNewsParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;
import com.xp.pledge.utils.WindowUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {
    /**
     * Created in initData around datas; the news callbacks call replaceData on it, so it must
     * exist before any news response is handled.
     */
    HomeNewsAdapter adapter;

    @BindView(R.id.banner_view)
    MZBannerView bannerView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.home_top_search_ll)
    LinearLayout homeTopSearchLl;
    @BindView(R.id.home_news_tab_ll_father)
    LinearLayout homeNewsTabLlFather;
    @BindView(R.id.hint_home_news_tab_ll_father)
    LinearLayout hintHomeNewsTabLlFather;
    @BindView(R.id.fragment_home_tab_rl_all)
    RelativeLayout fragmentHomeTabRlAll;
    /**
     * Backing list for the news adapter. Page 1 clears it and later pages append to it, and item
     * clicks index into it by adapter position.
     */
    List<HomeNewsBean.DataBean> datas = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.home_apply_order_count)
    TextView homeApplyOrderCount;
    @BindView(R.id.home_message_count)
    TextView homeMessageCount;
    @BindView(R.id.mine_top_ll_1)
    LinearLayout mineTopLl1;
    @BindView(R.id.mine_top_ll_2)
    LinearLayout mineTopLl2;
    @BindView(R.id.mine_top_ll_3)
    LinearLayout mineTopLl3;
    @BindView(R.id.mine_top_ll_4)
    LinearLayout mineTopLl4;
    @BindView(R.id.mine_top_ll_6)
    LinearLayout mineTopLl6;
    /**
     * Status bar height in pixels, read once in initScrollTab and added to the search bar height
     * to form the threshold for showing the pinned tab bar.
     */
    int statusHeight = 0;

    @BindView(R.id.home_tab_line_1)
    TextView homeTabLine1;
    @BindView(R.id.home_tab_line_2)
    TextView homeTabLine2;
    @BindView(R.id.home_tab_line_3)
    TextView homeTabLine3;
    @BindView(R.id.home_tab_line_4)
    TextView homeTabLine4;
    @BindView(R.id.home_tab_line_5)
    TextView homeTabLine5;
    @BindView(R.id.home_tab_tv_1)
    TextView homeTabTv1;
    @BindView(R.id.home_tab_tv_2)
    TextView homeTabTv2;
    @BindView(R.id.home_tab_tv_3)
    TextView homeTabTv3;
    @BindView(R.id.home_tab_tv_4)
    TextView homeTabTv4;
    @BindView(R.id.home_tab_tv_5)
    TextView homeTabTv5;
    @BindView(R.id.hint_home_news_tab_line_1)
    TextView hintHomeNewsTabLine1;
    @BindView(R.id.hint_home_news_tab_line_2)
    TextView hintHomeNewsTabLine2;
    @BindView(R.id.hint_home_news_tab_line_3)
    TextView hintHomeNewsTabLine3;
    @BindView(R.id.hint_home_news_tab_line_4)
    TextView hintHomeNewsTabLine4;
    @BindView(R.id.hint_home_news_tab_line_5)
    TextView hintHomeNewsTabLine5;
    @BindView(R.id.hint_home_news_tab_tv_1)
    TextView hintHomeNewsTabTv1;
    @BindView(R.id.hint_home_news_tab_tv_2)
    TextView hintHomeNewsTabTv2;
    @BindView(R.id.hint_home_news_tab_tv_3)
    TextView hintHomeNewsTabTv3;
    @BindView(R.id.hint_home_news_tab_tv_4)
    TextView hintHomeNewsTabTv4;
    @BindView(R.id.hint_home_news_tab_tv_5)
    TextView hintHomeNewsTabTv5;
    /**
     * Reused request body for the news endpoint; current and pageSize are overwritten on every
     * getNewsList call before it is serialised.
     */
    GetNewsParams getNewsParams = new GetNewsParams();
    /**
     * One-based page of the most recent news request. Refresh and tab switches reset it to 1,
     * load-more increments it, and a failed load-more decrements it again in onError.
     */
    int pagerNum = 1;
    /**
     * Cleared before each new request and set in the news callback when a page came back with a
     * full 12 rows.
     */
    boolean flag_has_more = false;
    /**
     * Selected category key. It becomes the last path segment of the news URL, except ORG_NEWS,
     * which uses its own endpoint and also changes what a row click opens.
     */
    String newsType = "POLITICS_HIGHLIGHTS";
    @BindView(R.id.no_newsdata_ll)
    LinearLayout noNewsDataLl;
    /**
     * Banner entries shown in the carousel. Each successful banner response replaces the contents
     * in place, and the banner click listener indexes into this same list.
     */
    List<BannerBean.DataBean> bannerListBeanList = new ArrayList<>();
    /**
     * Last parsed count response, which initMessageCount reads to fill the two badges.
     */
    ApplyOrderAndMessageInfo applyOrderAndMessageInfo;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = View.inflate(getContext(), R.layout.fragment_home, null);
        // Must run before any view field is used; initView and initData in onActivityCreated
        // depend on it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy; from now on onReceive can
        // be called on the main thread.
        EventBus.getDefault().register(this);
        // Clears the organisation-news flag because newsType starts on the first category, not
        // ORG_NEWS.
        SharedPreferencesUtil.putBool("org_news", false);
        // Views and listeners are set up first, then initData creates the adapter and issues the
        // first requests.
        initView();
        initData();

    }

    private void initView() {
        initSmartFresh();
        switchUserTab();
        initScrollTab();
    }

    private void initSmartFresh() {
        // One listener handles both gestures. Load-more fetches only the next news page, while
        // refresh reloads banners, the first news page and the count badges together.
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                Log.e("xiaopeng-====", "上拉刷新加载更多2");
                // The page number is advanced before the request so getNewsList sends the next
                // page. For example, after page 1 the request carries current=2, and if it fails
                // onError puts pagerNum back to 1.
                pagerNum++;
                flag_has_more = false;
                getNewsList();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the news callback clear datas and finish the refresh
                // indicator rather than the load-more one.
                pagerNum = 1;
                getBannerList();
                getNewsList();
                getApplyOrderAndMessageInfo();
                Log.e("xiaopeng-====", "下拉刷新1");
            }
        });
        smartLayout.setEnableLoadMore(true);
        // Auto load-more makes the layout trigger onLoadMore itself when the list is scrolled to
        // its end, without an explicit pull.
        smartLayout.setEnableAutoLoadMore(true);
        // Starts the refresh animation and calls onRefresh programmatically, so the first load
        // also shows the pull-to-refresh indicator.
        smartLayout.autoRefresh();
    }

    // Shows the top entries that fit the user's authentication state and role
    private void switchUserTab() {
        // App.userInfo is dereferenced directly; when its data is null the method returns and
        // every tile keeps its layout visibility.
        UserInfo.DataBean dataBen = App.userInfo.getData();

        if (dataBen == null) {
            return;
        }
        // Unauthenticated users see tile 6 in place of tiles 1 and 2, with tile 4 hidden. Tile 3
        // is not touched by this method in any branch.
        if (!dataBen.isIsAuthenticated()) {
            mineTopLl1.setVisibility(View.GONE);
            mineTopLl2.setVisibility(View.GONE);
            mineTopLl4.setVisibility(View.GONE);
            mineTopLl6.setVisibility(View.VISIBLE);
            mineTopLl4.setVisibility(View.GONE);
            fragmentHomeTabRlAll.setVisibility(View.VISIBLE);
            return;
        }
        // Authenticated users get tiles 1 and 2 back in place of tile 6.
        mineTopLl1.setVisibility(View.VISIBLE);
        mineTopLl2.setVisibility(View.VISIBLE);
        mineTopLl6.setVisibility(View.GONE);
        String role = dataBen.getRole();
        // A missing role is handled like the plain user roles: tile 4 is hidden.
        if (role == null) {
            mineTopLl4.setVisibility(View.GONE);
            fragmentHomeTabRlAll.setVisibility(View.VISIBLE);
            return;
        }
        // Tile 4 opens the approval list in onViewClicked. The four plain roles hide it and the
        // three ADMIN_ roles plus SUPERVISOR_PM show it. A role matching no case leaves tile 4 as
        // it already was, for example from an earlier call after a 4000 message.
        switch (role) {

            case "BORROWER_USER":
                mineTopLl4.setVisibility(View.GONE);
                fragmentHomeTabRlAll.setVisibility(View.VISIBLE);
                break;

            case "BANK_USER":
                mineTopLl4.setVisibility(View.GONE);
                fragmentHomeTabRlAll.setVisibility(View.VISIBLE);
                break;

            case "SUPERVISOR_USER":
                mineTopLl4.setVisibility(View.GONE);
                fragmentHomeTabRlAll.setVisibility(View.VISIBLE);
                break;

            case "BANK_USER_NO_ORG":
                mineTopLl4.setVisibility(View.GONE);
                fragmentHomeTabRlAll.setVisibility(View.VISIBLE);
                break;

            case "ADMIN_BANK":
                mineTopLl4.setVisibility(View.VISIBLE);
                fragmentHomeTabRlAll.setVisibility(View.VISIBLE);
                break;

            case "ADMIN_SUPERVISOR":
                mineTopLl4.setVisibility(View.VISIBLE);
                fragmentHomeTabRlAll.setVisibility(View.VISIBLE);
                break;

            case "ADMIN_BORROWER":
                mineTopLl4.setVisibility(View.VISIBLE);
                fragmentHomeTabRlAll.setVisibility(View.VISIBLE);
                break;

            case "SUPERVISOR_PM":
                mineTopLl4.setVisibility(View.VISIBLE);
                fragmentHomeTabRlAll.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initScrollTab() {
        // Read here because the scroll check compares against window coordinates, which start
        // above the status bar.
        statusHeight = WindowUtil.getStatusBarHeight(getContext());
        int[] location = new int[2];
        homeTopSearchLl.getLocationInWindow(location);

        // View.setOnScrollChangeListener exists only from API 23, so on older devices no listener
        // is attached and the pinned bar keeps its layout visibility.
        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                int[] location1 = new int[2];
                // getLocationInWindow fills location1 with the row's x and y in window pixels.
                // Example: status bar 72 and search bar 120 give a threshold of 192; a row top at
                // y=300 hides the pinned bar, while y=150 shows it.
                homeNewsTabLlFather.getLocationInWindow(location1);

                // Show the pinned tab bar once the news tabs scroll under the search bar
                if ((statusHeight + homeTopSearchLl.getHeight()) <= location1[1]) {
                    hintHomeNewsTabLlFather.setVisibility(View.GONE);
                } else {
                    hintHomeNewsTabLlFather.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void initData() {

        adapter = new HomeNewsAdapter(datas);
        // A grid with one span laid out vertically behaves as a plain single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Organisation rows open the company page keyed by organizationId, whether or not
                // the row has content.
                if (newsType.equals("ORG_NEWS")) {
                    Intent intent = new Intent(getContext(), CompanyHomePageActivity.class);
                    intent.putExtra("orgId", datas.get(position).getOrganizationId());
                    startActivity(intent);
                    return;
                }
                // Other rows open the web view only when they carry content; a null content shows
                // a toast instead.
                if (datas.get(position).getContent() != null) {
                    // The whole row is serialised to JSON and sent along with its content and id
                    // as separate extras, together with the current category.
                    String json = new Gson().toJson(datas.get(position));
                    Intent intent = new Intent(getContext(), NewsWebViewActivity.class);
                    intent.putExtra("newsType", newsType);
                    intent.putExtra("newsDataJson", json);
                    intent.putExtra("newsContent", datas.get(position).getContent());
                    intent.putExtra("newsId", datas.get(position).getId());
                    startActivity(intent);
                } else {
                    T.showShort(getContext(), "内容为空，不可查看");
                }

            }
        });
        // These three requests run independently; each callback updates only its own part of the
        // screen.
        getBannerList();
        getNewsList();
        getApplyOrderAndMessageInfo();
    }

    private void getApplyOrderAndMessageInfo() {
        // A loading dialog is shown here; both the success and error callbacks dismiss it.
        DialogUtils.showdialog(getContext(), false, "正在加载...");
        String url = "https://www.pledge-app.example/gw/collateral/app/ticket/info";
        // The log line records the URL with the current time in milliseconds.
        Log.e("xiaopeng-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());

        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed before the body is parsed, so it closes even when the
                // response cannot be used.
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> DialogUtils.dismissdialog());
                Log.e("xiaopeng-----", url + " -- success -- " + result);


                Gson gson = new Gson();
                if (getActivity() == null) {
                    return;
                }
                // Gson returns null for an empty body, which the following check turns into an
                // early return with the badges left as they were.
                applyOrderAndMessageInfo = gson.fromJson(result, ApplyOrderAndMessageInfo.class);
                if (applyOrderAndMessageInfo == null) {
                    return;
                }
                // Only a successful response updates the badges; a failed one keeps the previous
                // counts on screen.
                if (applyOrderAndMessageInfo.isSuccess()) {
                    getActivity().runOnUiThread(() -> {

                        applyOrderAndMessageInfo = gson.fromJson(result, ApplyOrderAndMessageInfo.class);
                        initMessageCount();
                    });
                }
            }

            @Override
            public void onError(String error) {
                if (getActivity() == null) {
                    return;
                }
                // On error only the dialog is closed; the badges and the stored response are left
                // unchanged.
                getActivity().runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });

    }

    private void initMessageCount() {
        // When not logged in the method returns without touching the badges, so they keep their
        // current visibility.
        if (!SharedPreferencesUtil.getBool("isLogin", false)) return;
        // Missing user data hides both badges; otherwise they are filled only when a count
        // response has been received.
        if (App.userInfo.getData() != null) {

            if (applyOrderAndMessageInfo != null) {
                homeApplyOrderCount.setVisibility(View.VISIBLE);
                homeMessageCount.setVisibility(View.VISIBLE);
                // Each count is turned into text by string concatenation before display.
                homeApplyOrderCount.setText(applyOrderAndMessageInfo.getData().getTicketCount() + "");
                homeMessageCount.setText(applyOrderAndMessageInfo.getData().getNotifyCount() + "");
                // A zero count hides its badge with INVISIBLE, so the space stays reserved.
                // Example: ticketCount 3 and notifyCount 0 show "3" on the ticket badge and hide
                // the message badge.
                if (applyOrderAndMessageInfo.getData().getTicketCount() == 0) {
                    homeApplyOrderCount.setVisibility(View.INVISIBLE);
                }
                if (applyOrderAndMessageInfo.getData().getNotifyCount() == 0) {
                    homeMessageCount.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            homeApplyOrderCount.setVisibility(View.INVISIBLE);
            homeMessageCount.setVisibility(View.INVISIBLE);
        }
    }

    private void getBannerList() {
        String url = "https://www.pledge-app.example/gw/collateral/app/home/banner/list";
        Log.e("xiaopeng-----", url);
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                Log.e("xiaopeng-----", url + " -- success -- " + result);
                // A body without an opening brace is treated as non-JSON and ignored, so the
                // carousel keeps its previous pages.
                if (!result.contains("{")) return;
                BannerBean bean = new Gson().fromJson(result, BannerBean.class);
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    // An unsuccessful response also keeps the previous banners.
                    if (!bean.isSuccess()){
                        return;
                    }
                    if (bean.getData() != null) {
                        // The list is refilled in place rather than replaced, because the click
                        // listener set in setBannerData reads this same instance.
                        bannerListBeanList.clear();
                        bannerListBeanList.addAll(bean.getData());
                        //设置banner数据
                        setBannerData();
                    }
                });
            }

            @Override
            public void onError(String error) {
                // Banner errors are only logged; the carousel keeps what it already shows.
                Log.e("xiaopeng-----", url + "error" + error);
            }
        });
    }

    private void getNewsList() {
        String url = "https://www.pledge-app.example/gw/collateral/app/home/news/list/" + newsType;
        if (newsType.equals("ORG_NEWS")) {
            // The organisation feed has its own endpoint, so the category is not part of this URL.
            url = "https://www.pledge-app.example/gw/collateral/app/home/allOrgsNews/list";
        }

        Gson gson = new Gson();
        getNewsParams.setCurrent(pagerNum);
        // The page size of 12 is the same number the callback uses to decide whether a full page
        // came back. Example: page 3 is sent with current=3 and pageSize=12.
        getNewsParams.setPageSize(12);
        String values = gson.toJson(getNewsParams);
        Log.e("xiaopeng-----", url + values);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, values, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                Log.e("xiaopeng-----", result);
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    // A non-JSON body clears the list and shows the empty view, whichever page was
                    // asked for.
                    if (!result.contains("{")) {
                        adapter.replaceData(new ArrayList<>());
                        noNewsDataLl.setVisibility(View.VISIBLE);
                        return;
                    }

                    HomeNewsBean bean = new Gson().fromJson(result, HomeNewsBean.class);
                    // The null check covers the case where the layout is no longer bound when the
                    // response arrives.
                    if (smartLayout != null) {
                        // pagerNum tells which gesture started the request: page 1 came from a
                        // refresh or tab switch, any higher page from load-more.
                        if (pagerNum == 1) {
                            smartLayout.finishRefresh(true);
                        } else {
                            smartLayout.finishLoadMore(true);
                        }
                    }

                    // An unsuccessful response empties the whole list, also during load-more. An
                    // empty or missing page empties it on page 1; a later one keeps the rows shown.
                    if (!bean.isSuccess()) {
                        adapter.replaceData(new ArrayList<>());
                        noNewsDataLl.setVisibility(View.VISIBLE);
                        return;
                    }
                    List<HomeNewsBean.DataBean> dataBeanList = bean.getData();
                    // An empty or missing later page returns here, before the empty view is shown
                    // or datas is changed.
                    if (pagerNum > 1 && (dataBeanList == null || dataBeanList.isEmpty())) return;
                    if (dataBeanList == null || dataBeanList.isEmpty()) {
                        adapter.replaceData(new ArrayList<>());
                        noNewsDataLl.setVisibility(View.VISIBLE);
                        return;
                    }
                    noNewsDataLl.setVisibility(View.GONE);
                    // A page of 12 rows sets the flag to true; a page of 7 rows sets it to false.
                    flag_has_more = dataBeanList.size() >= 12;

                    // Page 1 replaces the rows and later pages append. Example: 12 rows on page 1
                    // and 5 on page 2 leave 17 rows in datas, which are then handed to the
                    // adapter.
                    if (pagerNum == 1) datas.clear();
                    datas.addAll(dataBeanList);
                    adapter.replaceData(datas);
                });
            }

            @Override
            public void onError(String error) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    // A missing layout means no indicator can be finished, so nothing is changed.
                    if (smartLayout == null) return;
                    // Even on error the matching indicator is finished, so the spinner stops. The
                    // list is left unchanged, and a failed later page is asked for again next time.
                    if (pagerNum == 1) {
                        smartLayout.finishRefresh(true);
                    } else {
                        smartLayout.finishLoadMore(true);
                        pagerNum--;
                    }
                });
            }
        });

    }

    private void setBannerData() {
        // The listener is set again on every successful banner load, and each click reads the
        // current bannerListBeanList by page position.
        bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (bannerListBeanList.get(position).getContent() != null) {
                    Gson gson = new Gson();
                    Intent intent = new Intent(getContext(), NewsWebViewActivity.class);
                    intent.putExtra("newsType", "banner");
                    // The title is passed as an extra, while the banner content goes through
                    // SharedPreferences under "newsContent" instead of the intent.
                    intent.putExtra("title", bannerListBeanList.get(position).getTitle());
                    SharedPreferencesUtil.putString("newsContent", bannerListBeanList.get(position).getContent());
                    startActivity(intent);
                } else {
                    T.showShort(getContext(), "内容为空，不可查看");
                }
            }
        });
        // Each carousel page gets its own holder from the creator, which binds the matching
        // BannerBean.DataBean.
        bannerView.setPages(bannerListBeanList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    /**
     * Declared static, so a holder keeps no reference to the fragment.
     */
    public static class BannerViewHolder implements MZViewHolder<BannerBean.DataBean> {
        private ImageView mImageView;
        private TextView bannerTitle;
        private TextView bannerContent;
        private TextView bannerSource;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner, null);
            // Only the image view is looked up, so onBind can fill nothing but the picture.
            mImageView = view.findViewById(R.id.banner_img);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerBean.DataBean data) {
            // 数据绑定
            if (!TextUtils.isEmpty(data.getImgUrl())) {
                // DiskCacheStrategy.ALL makes Glide keep both the downloaded original and the
                // resized result on disk.
                Glide.with(context).load(data.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mImageView);
            }
        }
    }

    @OnClick({R.id.home_top_search_ll, R.id.hint_home_news_tab_ll_1, R.id.hint_home_news_tab_ll_5,
            R.id.hint_home_news_tab_ll_2, R.id.hint_home_news_tab_ll_3, R.id.hint_home_news_tab_ll_4,
            R.id.home_news_tab_ll_1, R.id.home_news_tab_ll_5,
            R.id.home_news_tab_ll_2, R.id.home_news_tab_ll_3, R.id.home_news_tab_ll_4,
            R.id.mine_top_ll_1, R.id.mine_top_ll_2, R.id.mine_top_ll_3, R.id.mine_top_ll_4, R.id.mine_top_ll_5
    })
    public void onViewClicked(View view) {
        // Each tile and the search bar first check the isLogin preference and open the login
        // screen when it is false, returning before their own action.
        switch (view.getId()) {
            case R.id.mine_top_ll_1:
                if (!SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                ((MainActivity) getActivity()).getNavigationBar().selectTab(1);
                break;
            case R.id.mine_top_ll_2:
                if (!SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), TodayTaiZhangListActivity.class));
                break;
            case R.id.mine_top_ll_3:
                if (!SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), HuDongListActivity.class));

                break;
            case R.id.mine_top_ll_4:
                if (!SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), ApproveOrderListActivity.class));
                break;
            case R.id.mine_top_ll_5:
                if (!SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), NoticeActivity.class));
                break;

            case R.id.home_top_search_ll:
                if (!SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                ((MainActivity) getActivity()).showSearchView();
                break;
            // Each category has an inline tab and a pinned copy; both ids map to the same key, so
            // switchNewsTab keeps the two rows in sync.
            case R.id.home_news_tab_ll_1:
            case R.id.hint_home_news_tab_ll_1:
                switchNewsTab("POLITICS_HIGHLIGHTS");
                break;
            case R.id.home_news_tab_ll_2:
            case R.id.hint_home_news_tab_ll_2:
                switchNewsTab("FINANCE_AND_ECONOMICS");
                break;
            case R.id.home_news_tab_ll_3:
            case R.id.hint_home_news_tab_ll_3:
                switchNewsTab("POLICIES_AND_REGULATIONS");
                break;
            case R.id.home_news_tab_ll_4:
            case R.id.hint_home_news_tab_ll_4:
                switchNewsTab("INDUSTRY_NEWS");
                break;
            case R.id.home_news_tab_ll_5:
            case R.id.hint_home_news_tab_ll_5:
                switchNewsTab("ORG_NEWS");
                break;
        }
    }

    private void switchNewsTab(String newsType) {
        // The preference records whether the organisation feed is selected, matching the value
        // written in onActivityCreated.
        if (newsType.equals("ORG_NEWS")) {
            SharedPreferencesUtil.putBool("org_news", true);
        } else {
            SharedPreferencesUtil.putBool("org_news", false);
        }
        // The field is set before getNewsList runs, because that method builds its URL from
        // newsType.
        this.newsType = newsType;
        // Both tab rows are recoloured together: the chosen label and underline get the highlight
        // colour, the other four get black text and a white underline. A key matching no case
        // leaves the colours unchanged but still fetches.
        switch (newsType) {
            case "POLITICS_HIGHLIGHTS":
                hintHomeNewsTabTv1.setTextColor(Color.parseColor("#FF2699FB"));
                hintHomeNewsTabLine1.setBackgroundColor(Color.parseColor("#FF2699FB"));
                hintHomeNewsTabTv2.setTextColor(Color.BLACK);
                hintHomeNewsTabLine2.setBackgroundColor(0xFFFFFFFF);
                hintHomeNewsTabTv3.setTextColor(Color.BLACK);
                hintHomeNewsTabLine3.setBackgroundColor(0xFFFFFFFF);

                hintHomeNewsTabTv4.setTextColor(Color.BLACK);
                hintHomeNewsTabLine4.setBackgroundColor(0xFFFFFFFF);
                hintHomeNewsTabTv5.setTextColor(Color.BLACK);
                hintHomeNewsTabLine5.setBackgroundColor(0xFFFFFFFF);

                homeTabTv1.setTextColor(Color.parseColor("#FF2699FB"));
                homeTabLine1.setBackgroundColor(Color.parseColor("#FF2699FB"));
                homeTabTv2.setTextColor(Color.BLACK);
                homeTabLine2.setBackgroundColor(0xFFFFFFFF);
                homeTabTv3.setTextColor(Color.BLACK);
                homeTabLine3.setBackgroundColor(0xFFFFFFFF);

                homeTabTv4.setTextColor(Color.BLACK);
                homeTabLine4.setBackgroundColor(0xFFFFFFFF);
                homeTabTv5.setTextColor(Color.BLACK);
                homeTabLine5.setBackgroundColor(0xFFFFFFFF);
                break;
            case "FINANCE_AND_ECONOMICS":
                hintHomeNewsTabTv2.setTextColor(Color.parseColor("#FF2699FB"));
                hintHomeNewsTabLine2.setBackgroundColor(Color.parseColor("#FF2699FB"));
                hintHomeNewsTabTv1.setTextColor(Color.BLACK);
                hintHomeNewsTabLine1.setBackgroundColor(0xFFFFFFFF);
                hintHomeNewsTabTv3.setTextColor(Color.BLACK);
                hintHomeNewsTabLine3.setBackgroundColor(0xFFFFFFFF);

                hintHomeNewsTabTv4.setTextColor(Color.BLACK);
                hintHomeNewsTabLine4.setBackgroundColor(0xFFFFFFFF);
                hintHomeNewsTabTv5.setTextColor(Color.BLACK);
                hintHomeNewsTabLine5.setBackgroundColor(0xFFFFFFFF);

                homeTabTv2.setTextColor(Color.parseColor("#FF2699FB"));
                homeTabLine2.setBackgroundColor(Color.parseColor("#FF2699FB"));
                homeTabTv1.setTextColor(Color.BLACK);
                homeTabLine1.setBackgroundColor(0xFFFFFFFF);
                homeTabTv3.setTextColor(Color.BLACK);
                homeTabLine3.setBackgroundColor(0xFFFFFFFF);

                homeTabTv4.setTextColor(Color.BLACK);
                homeTabLine4.setBackgroundColor(0xFFFFFFFF);
                homeTabTv5.setTextColor(Color.BLACK);
                homeTabLine5.setBackgroundColor(0xFFFFFFFF);
                break;
            case "POLICIES_AND_REGULATIONS":
                hintHomeNewsTabTv3.setTextColor(Color.parseColor("#FF2699FB"));
                hintHomeNewsTabLine3.setBackgroundColor(Color.parseColor("#FF2699FB"));
                hintHomeNewsTabTv2.setTextColor(Color.BLACK);
                hintHomeNewsTabLine2.setBackgroundColor(0xFFFFFFFF);
                hintHomeNewsTabTv1.setTextColor(Color.BLACK);
                hintHomeNewsTabLine1.setBackgroundColor(0xFFFFFFFF);

                hintHomeNewsTabTv4.setTextColor(Color.BLACK);
                hintHomeNewsTabLine4.setBackgroundColor(0xFFFFFFFF);
                hintHomeNewsTabTv5.setTextColor(Color.BLACK);
                hintHomeNewsTabLine5.setBackgroundColor(0xFFFFFFFF);

                homeTabTv3.setTextColor(Color.parseColor("#FF2699FB"));
                homeTabLine3.setBackgroundColor(Color.parseColor("#FF2699FB"));
                homeTabTv2.setTextColor(Color.BLACK);
                homeTabLine2.setBackgroundColor(0xFFFFFFFF);
                homeTabTv1.setTextColor(Color.BLACK);
                homeTabLine1.setBackgroundColor(0xFFFFFFFF);

                homeTabTv4.setTextColor(Color.BLACK);
                homeTabLine4.setBackgroundColor(0xFFFFFFFF);
                homeTabTv5.setTextColor(Color.BLACK);
                homeTabLine5.setBackgroundColor(0xFFFFFFFF);
                break;
            case "INDUSTRY_NEWS":
                hintHomeNewsTabTv4.setTextColor(Color.parseColor("#FF2699FB"));
                hintHomeNewsTabLine4.setBackgroundColor(Color.parseColor("#FF2699FB"));
                hintHomeNewsTabTv2.setTextColor(Color.BLACK);
                hintHomeNewsTabLine2.setBackgroundColor(0xFFFFFFFF);
                hintHomeNewsTabTv3.setTextColor(Color.BLACK);
                hintHomeNewsTabLine3.setBackgroundColor(0xFFFFFFFF);
                hintHomeNewsTabTv1.setTextColor(Color.BLACK);
                hintHomeNewsTabLine1.setBackgroundColor(0xFFFFFFFF);

                hintHomeNewsTabTv5.setTextColor(Color.BLACK);
                hintHomeNewsTabLine5.setBackgroundColor(0xFFFFFFFF);


                homeTabTv4.setTextColor(Color.parseColor("#FF2699FB"));
                homeTabLine4.setBackgroundColor(Color.parseColor("#FF2699FB"));
                homeTabTv2.setTextColor(Color.BLACK);
                homeTabLine2.setBackgroundColor(0xFFFFFFFF);
                homeTabTv3.setTextColor(Color.BLACK);
                homeTabLine3.setBackgroundColor(0xFFFFFFFF);
                homeTabTv1.setTextColor(Color.BLACK);
                homeTabLine1.setBackgroundColor(0xFFFFFFFF);

                homeTabTv5.setTextColor(Color.BLACK);
                homeTabLine5.setBackgroundColor(0xFFFFFFFF);
                break;
            case "ORG_NEWS":
                hintHomeNewsTabTv5.setTextColor(Color.parseColor("#FF2699FB"));
                hintHomeNewsTabLine5.setBackgroundColor(Color.parseColor("#FF2699FB"));
                hintHomeNewsTabTv2.setTextColor(Color.BLACK);
                hintHomeNewsTabLine2.setBackgroundColor(0xFFFFFFFF);
                hintHomeNewsTabTv3.setTextColor(Color.BLACK);
                hintHomeNewsTabLine3.setBackgroundColor(0xFFFFFFFF);
                hintHomeNewsTabTv1.setTextColor(Color.BLACK);
                hintHomeNewsTabLine1.setBackgroundColor(0xFFFFFFFF);
                hintHomeNewsTabTv4.setTextColor(Color.BLACK);
                hintHomeNewsTabLine4.setBackgroundColor(0xFFFFFFFF);


                homeTabTv5.setTextColor(Color.parseColor("#FF2699FB"));
                homeTabLine5.setBackgroundColor(Color.parseColor("#FF2699FB"));
                homeTabTv2.setTextColor(Color.BLACK);
                homeTabLine2.setBackgroundColor(0xFFFFFFFF);
                homeTabTv3.setTextColor(Color.BLACK);
                homeTabLine3.setBackgroundColor(0xFFFFFFFF);
                homeTabTv1.setTextColor(Color.BLACK);
                homeTabLine1.setBackgroundColor(0xFFFFFFFF);
                homeTabTv4.setTextColor(Color.BLACK);
                homeTabLine4.setBackgroundColor(0xFFFFFFFF);

                break;
        }
        // Restarting at page 1 makes the callback clear the previous category's rows instead of
        // appending to them.
        pagerNum = 1;
        flag_has_more = false;
        getNewsList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        switch (message.what) {
            // Code 4000 re-applies the tile visibility from the current user data and reloads the
            // counts.
            case 4000:
                switchUserTab();
                getApplyOrderAndMessageInfo();
                break;
            // Code 4001 reloads only the count badges; other codes are ignored.
            case 4001:
                getApplyOrderAndMessageInfo();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onActivityCreated, so no further
        // messages reach this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
