/*
 * Shows a paged list of discussion entries from a server endpoint in a single-column RecyclerView,
 * with pull-to-refresh and paging when the list is scrolled to the bottom. onCreate binds the
 * views, registers with EventBus, and sets up the refresh layout, whose autoRefresh starts the
 * first request; it then creates the adapter and the scroll listener. getList posts the current
 * page number with a page size of 12. Its callbacks run on the UI thread, where they replace or
 * extend the shared datas list, update flag_has_more and clear the isLoading guard. Tapping an
 * entry opens HuDongActivity with that entry's id, and an EventBus message whose what is 7001
 * reloads from page one.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xp.pledge.R;
import com.xp.pledge.adapter.HuDongAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.HuDongBean;
import com.xp.pledge.params.QueryHuaTiListParam;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HuDongListActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.add_hudong_iv)
    ImageView addHudongIv;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    HuDongAdapter adapter;
    /**
     * Backing list shared with the adapter: a page-one response clears it, later pages append to
     * it, and item clicks index into it by adapter position.
     */
    List<HuDongBean.DataBean> datas = new ArrayList<>();
    /**
     * Reused request body; only current and pageSize are set on it before it is serialized to
     * JSON.
     */
    QueryHuaTiListParam queryHuaTiListParam = new QueryHuaTiListParam();
    /**
     * Page to request next, starting at 1; refresh and message 7001 reset it to 1, scrolling to
     * the bottom raises it, and a failed later page rolls it back.
     */
    int pagerNum = 1;
    /**
     * True only when the last successful response held a full page of 12 entries, so another page
     * may exist.
     */
    private boolean flag_has_more =false;
    /**
     * Set while a request is in flight so the scroll listener can't start a second page request at
     * the same time.
     */
    private boolean isLoading = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hudong_list);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without this registration onReceive would never be
        // called.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        switchUserTab();
        initSmartFresh();
    }

    private void initSmartFresh() {
        // onLoadMore is empty and load-more is disabled below; further pages come from the
        // RecyclerView scroll listener set up in initData instead.
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagerNum = 1;
                getList();
                Log.e("pledgedev-====","下拉刷新1");
            }
        });
        smartLayout.setEnableLoadMore(false);
        smartLayout.setEnableAutoLoadMore(false);
        // autoRefresh triggers onRefresh, which makes the first getList call for page 1; initData
        // must have created the adapter before any response is handled, since onSuccess uses it.
        smartLayout.autoRefresh();
        Log.e("pledgedev====","dddddddddd");
    }
    /**
     * Shows the add button only for ADMIN_BORROWER, ADMIN_BANK and ADMIN_SUPERVISOR; the other
     * listed roles and a null role hide it, while an unlisted role or null user data leaves its
     * visibility as the layout set it.
     */
    private void switchUserTab() {
        if (App.userInfo.getData() != null) {
            if (App.userInfo.getData().getRole() != null) {
                switch (App.userInfo.getData().getRole()) {
                    case "ADMIN_PLATFORM":
                        addHudongIv.setVisibility(View.GONE);
                        break;
                    case "ADMIN_BORROWER":
                    case "ADMIN_BANK":
                    case "ADMIN_SUPERVISOR":
                        addHudongIv.setVisibility(View.VISIBLE);
                        break;
                    case "BANK_USER_NO_ORG":
                    case "BORROWER_USER":
                    case "BANK_USER":
                    case "SUPERVISOR_PM":
                    case "SUPERVISOR_USER":
                        addHudongIv.setVisibility(View.GONE);
                        break;

                }
            } else {
                addHudongIv.setVisibility(View.GONE);
            }
        }
    }
    private void initData() {
        adapter = new HuDongAdapter(datas);
        // A GridLayoutManager with a span count of 1 lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(HuDongListActivity.this, 1, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter,view,i)->{
            Intent intent = new Intent(getApplicationContext(), HuDongActivity.class);
            // Position i indexes datas directly; this holds because replaceData is always given
            // this same list.
            intent.putExtra("hudongId",datas.get(i).getId());
            startActivity(intent);
        });
        //上拉加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When canScrollVertically(1) is false the list can't move further down. For
                // example, after page 1 returned 12 items, flag_has_more is true, so pagerNum
                // becomes 2 and the next page is requested.
                if (!recyclerView.canScrollVertically(1)) {// 手指不能向上滑动了
                    if (flag_has_more == true && !isLoading) {
                        pagerNum++;
                        getList();
                    }
                }
            }
        });
    }

    /**
     * Requests page pagerNum; a modal loading dialog stays up until one of the two callbacks
     * dismisses it.
     */
    private void getList() {

        DialogUtils.showdialog(this, false, "正在加载...");
        isLoading = true;

    Gson gson = new Gson();
    queryHuaTiListParam.setCurrent(pagerNum);
    // The page size of 12 must match the threshold in onSuccess that decides flag_has_more.
    queryHuaTiListParam.setPageSize(12);
    String requrl = gson.toJson(queryHuaTiListParam);
        Log.e("pledgedev-----","https://api.pledge.example/gw/collateral/app/home/communication/list" +requrl);
        OkHttpUtils.getInstance().dopostBodyAndtoken("https://api.pledge.example/gw/collateral/app/home/communication/list", requrl,new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                // Network callbacks may arrive off the main thread, so every view and list update
                // is posted with runOnUiThread.
                runOnUiThread(() -> {

                    DialogUtils.dismissdialog();
                    isLoading = false;
                    Log.e("pledgedev-----","https://api.pledge.example/gw/collateral/app/home/communication/list" +" -- success -- " +  json);
                    // onDestroy nulls smartLayout, so this check skips the refresh layout when the
                    // response arrives after the activity is gone.
                    if (smartLayout != null) {
                        if(pagerNum == 1) {
                            smartLayout.finishRefresh(true);
                        }else {
                            smartLayout.finishLoadMore(true);
                        }
                    }
                    // A body without a brace is not parsed, and the list stays as it was.
                    if (json.contains("{")) {
                        HuDongBean exportAllBean = new Gson().fromJson(json, HuDongBean.class);
                        if (exportAllBean.isSuccess()) {
                            //是否有更多
                            if(exportAllBean.getData().size() < 12) {
                                flag_has_more = false;
                            }else {
                                flag_has_more = true;
                            }
                            // Clearing only on page 1 makes a refresh replace the list while later
                            // pages append to it; for example, pages of 12 and 5 items give 17
                            // entries.
                            if (pagerNum == 1) {
                                datas.clear();
                            }
                            datas.addAll(exportAllBean.getData());
                            adapter.replaceData(datas);
                            // An empty result shows the no-data view in place of the list.
                            if (datas.size() < 1) {
                                noDataLl.setVisibility(View.VISIBLE);
                            } else {
                                noDataLl.setVisibility(View.GONE);
                            }

                        }
                    }


                });
            }

            @Override
            public void onError(String errorMsg) {
                Log.e("pledgedev-----","https://api.pledge.example/gw/collateral/app/home/communication/list" + "error" + errorMsg);
                runOnUiThread(() -> {
                    if (smartLayout != null) {
                        if(pagerNum == 1) {
                            smartLayout.finishRefresh(true);
                        }else {
                            smartLayout.finishLoadMore(true);
                        }
                    }
                    // Undoes the increment made by the scroll listener, so the same page is
                    // requested again on the next scroll to the bottom; page 1 never drops below
                    // 1.
                    if (pagerNum > 1) {
                        pagerNum--;
                    }
                    isLoading = false;
                    DialogUtils.dismissdialog();
                });
            }
        });
    }


    @OnClick({R.id.activity_back_img, R.id.add_hudong_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            // The add button opens CreateHuaTiActivity; switchUserTab decides whether the button
            // is visible at all.
            case R.id.add_hudong_iv:
                startActivity(new Intent(this,CreateHuaTiActivity.class));
                break;
        }
    }
    /**
     * 收到消息后处理
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        switch (message.what) {
            // Resets paging and reloads from page one; clearing flag_has_more blocks scroll paging
            // until the new response arrives.
            case 7001:
                pagerNum = 1;
                flag_has_more = false;
                getList();
                break;

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Nulling smartLayout lets network callbacks that arrive late find the activity destroyed
        // through their null checks.
        smartLayout = null;
    }

}
