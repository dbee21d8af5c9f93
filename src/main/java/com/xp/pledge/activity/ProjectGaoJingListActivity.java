/*
 * Shows one project's alert list. On creation it reads the project id and the edit flag from the
 * launching Intent, fills the alert-type and handle-status choice lists, and seeds the single
 * QueryGaoJing filter, which is posted as JSON to fetch the list. Later fetches come from
 * pull-to-refresh, a search from the keyword field, a pick in either filter dialog, or a 10006
 * message on the event bus, and each one reuses that same filter object, so the filters add up
 * across searches. Each fetch raises searchSeq, and only the newest reply replaces gaoJingListBean
 * and rebuilds the list. An unsuccessful result, a reply without JSON or a request error closes
 * the screen.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xp.pledge.R;
import com.xp.pledge.adapter.ProjectDetailHuoXu3Adapter;
import com.xp.pledge.adapter.ShaiXuanSelectedAdapter;
import com.xp.pledge.bean.GetGaoJingListBean;
import com.xp.pledge.bean.MuChangBean;
import com.xp.pledge.params.QueryGaoJing;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.EnumUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 监管项目告警列表页面
 **/
public class ProjectGaoJingListActivity extends AppCompatActivity {
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_iv)
    ImageView addIv;

    @BindView(R.id.shaixuan_tv_1)
    TextView shaixuan_tv_1;
    @BindView(R.id.shaixuan_tv_2)
    TextView shaixuan_tv_2;
    @BindView(R.id.shaixuan_et_3)
    EditText shaixuan_et_3;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_title)
    TextView noDataTitle;

    /**
     * Replaced by a new adapter on every updateView call, so it always wraps the list from the
     * newest accepted reply.
     */
    ProjectDetailHuoXu3Adapter huoXu3Adapter;
    /**
     * Both dialogs are built again each time they are opened.
     */
    Dialog alertTypePickerDialog, handleStatusPickerDialog;
    /**
     * Holds the last accepted reply; row clicks index into its data list, which is the same list
     * the current adapter shows.
     */
    GetGaoJingListBean gaoJingListBean;
    /**
     * Counts fetches so late replies can be dropped: a refresh (seq 1) followed quickly by a
     * filter change (seq 2) means a late reply for 1 finds 1 != 2 and is ignored.
     */
    int searchSeq;

    /**
     * One entry per key of the alert-type map, with the display name from its string resource and
     * the key as the address that becomes the category. As a field it keeps selection flags
     * between dialog openings.
     */
    List<MuChangBean> alertTypeList = new ArrayList<>();

    ShaiXuanSelectedAdapter shaiXuanSelectedAdapter;
    /**
     * Read from the Intent; it decides whether the add icon is visible and is passed to both
     * filter adapters.
     */
    boolean flag_project_enable_edit;
    ShaiXuanSelectedAdapter shaiXuanSelectedJuanSheAdapter;

    /**
     * Stays -1 when the Intent has no "projectId" extra; the value goes into both the URL path and
     * the query body.
     */
    int projectId = -1;
    /**
     * Single filter body serialized for every request; the dialogs and the search field change it
     * in place rather than building a new one.
     */
    QueryGaoJing queryGaoJing = new QueryGaoJing();
    /**
     * Fixed three choices whose addresses are the handleStatus values sent to the server.
     */
    List<MuChangBean> alertStatusList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_gaojing_list);
        ButterKnife.bind(this);
        // Registered for the activity's lifetime; the unregister in onDestroy keeps the bus from
        // holding a destroyed screen.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; only what == 10006 triggers a re-fetch, with the current
     * filters, and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message msg) {
        switch (msg.what) {
            case 10006:
                //刷新
                searchAlertsList();
                break;
            default:
                break;
        }
    }

    private void initView() {
        projectId = getIntent().getIntExtra("projectId", -1);
        flag_project_enable_edit = getIntent().getBooleanExtra("flag_project_enable_edit", false);
        if (flag_project_enable_edit) {
            addIv.setVisibility(View.VISIBLE);
        } else {
            addIv.setVisibility(View.GONE);
        }


        // Only the keyboard's search action commits the keyword; returning false for other actions
        // leaves them to the default handling.
        shaixuan_et_3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }

                // Trimmed, so "  cow " is sent as "cow"; an empty field sends an empty keyword.
                queryGaoJing.setAlertObjectKeyword(shaixuan_et_3.getText().toString().trim());
                searchAlertsList();
                return true;
            }
        });
        initSmartFresh();
    }

    /**
     * createDatas runs once here, and calling it again would duplicate every choice. The initial
     * "ALL" values match the "ALL" entry of the status list. current is never changed elsewhere in
     * this class, so every fetch asks for page 1 with page size 20.
     */
    private void initData() {
        createDatas();
        queryGaoJing.setCurrent(1);
        queryGaoJing.setProjectId(projectId);
        queryGaoJing.setCategory("ALL");
        queryGaoJing.setHandleStatus("ALL");
        queryGaoJing.setPageSize(20);
        searchAlertsList();
    }

    /**
     * Walks the map in its own iteration order, so the dialog shows alert types in that order.
     */
    private void createDatas() {
        Set<Map.Entry<String, Integer>> entrySet = EnumUtils.Alerts.ALERT_TYPE_KEY_RES_MAP.entrySet();
        Iterator<Map.Entry<String, Integer>> it = entrySet.iterator();
        Map.Entry<String, Integer> temp;
        String resName;
        while (it.hasNext()) {
            temp = it.next();
            resName = getString(temp.getValue());
            alertTypeList.add(new MuChangBean(resName, temp.getKey()));
        }
        alertStatusList.add(new MuChangBean("全部", "ALL"));
        alertStatusList.add(new MuChangBean("已处理", "HANDLED"));
        alertStatusList.add(new MuChangBean("未处理", "UNHANDLED"));
    }

    /**
     *   @Description 查询告警的list，post json请求
     **/
    private void searchAlertsList() {
        DialogUtils.showdialog(this, false, "正在加载...");
        // Pre-increment gives the first fetch seq 1; the final copy is what the callbacks compare
        // against the field.
        final int seq = ++searchSeq;

        String url = "https://api.example/gw/collateral/app/project/" + projectId + "/alert/list";
        // Serialized at call time, so changes to queryGaoJing made while this request is in flight
        // do not alter its body.
        String json = new Gson().toJson(queryGaoJing);
        Log.e("xiaopeng-----", url + json + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String data) {
                // The dialog is dismissed and the refresh finished for every successful reply,
                // stale ones included, before any parsing.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    if (smartLayout != null) {
                        smartLayout.finishRefresh(true);
                    }
                });

                Log.e("xiaopeng-----", url + " -- success -- " + data);
                // A body with no '{' is treated as unusable and closes the screen.
                if (data.contains("{")) {
                    Gson gson = new Gson();
                    // Parsing runs in the callback, and only the result is handed to the UI
                    // thread.
                    final GetGaoJingListBean bean = gson.fromJson(data, GetGaoJingListBean.class);
                    runOnUiThread(() -> {
                        // A newer fetch has started since this one, so its reply must not
                        // overwrite the newer list.
                        if (seq != searchSeq) {
                            return;
                        }
                        gaoJingListBean = bean;
                        if (!gaoJingListBean.isSuccess()) {
                            T.showLong(getApplicationContext(), "查询告警数据错误");
                            finish();
                        } else if (gaoJingListBean.getData() != null) {
                            // An empty list shows the no-data panel and still runs updateView,
                            // which installs an empty adapter.
                            if (gaoJingListBean.getData().size() < 1) {
                                noDataLl.setVisibility(View.VISIBLE);
                            } else {
                                noDataLl.setVisibility(View.GONE);
                            }
                            updateView();
                        }
                    });
                } else {
                    finish();
                }
            }

            @Override
            public void onError(String data) {
                Log.e("xiaopeng-----", url + " -- error -- " + data);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    finish();
                });
            }
        });


    }

    /**
     * A pull-down re-fetches with the current filters. The load-more callback does nothing and
     * load more is switched off, so only the first page is ever shown.
     */
    private void initSmartFresh() {
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                searchAlertsList();
                Log.e("xiaopeng-====", "下拉刷新1");
            }
        });
        //不加载更多
        smartLayout.setEnableLoadMore(false);
        smartLayout.setEnableAutoLoadMore(false);
    }

    @OnClick({R.id.activity_back_img, R.id.add_iv, R.id.shaixuan_ll_1, R.id.shaixuan_ll_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.shaixuan_ll_1:
                showAlertTypePickerDialog();
                break;
            case R.id.shaixuan_ll_2:
                showHandleStatusPickerDialog();
                break;
        }
    }


    /**
     * 处理状态 筛选弹窗
     */
    private void showHandleStatusPickerDialog() {
        handleStatusPickerDialog = new Dialog(this, R.style.dialog_bottom_full);
        handleStatusPickerDialog.setCanceledOnTouchOutside(true);
        handleStatusPickerDialog.setCancelable(true);
        Window window = handleStatusPickerDialog.getWindow();
        window.setGravity(Gravity.TOP);
        View view = View.inflate(this, R.layout.dialog_pop_shaixuan_huoxu_, null);
        RecyclerView popRecyclerView = view.findViewById(R.id.recycler_view_pop);
        shaiXuanSelectedJuanSheAdapter = new ShaiXuanSelectedAdapter(alertStatusList, flag_project_enable_edit);
        popRecyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        popRecyclerView.setAdapter(shaiXuanSelectedJuanSheAdapter);
        shaiXuanSelectedJuanSheAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // Marks exactly one entry selected; picking position 2 marks "UNHANDLED" and clears
            // the other two.
            for (int i = 0; i < alertStatusList.size(); i++) {
                alertStatusList.get(i).setSelected(i == position);
            }
            shaixuan_tv_2.setText(alertStatusList.get(position).getName());
            // The entry's address is the status value sent, for example "HANDLED".
            queryGaoJing.setHandleStatus(alertStatusList.get(position).getAddress());
            adapter.notifyDataSetChanged();
            handleStatusPickerDialog.dismiss();

            //筛选数据
            searchAlertsList();
        });
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(layoutParams.width, layoutParams.height);
        handleStatusPickerDialog.show();
    }

    /**
     * 告警类型 筛选弹窗
     */
    private void showAlertTypePickerDialog() {
        alertTypePickerDialog = new Dialog(this, R.style.dialog_bottom_full);
        alertTypePickerDialog.setCanceledOnTouchOutside(true);
        alertTypePickerDialog.setCancelable(true);
        Window window = alertTypePickerDialog.getWindow();
        window.setGravity(Gravity.TOP);
        View view = View.inflate(this, R.layout.dialog_pop_shaixuan_huoxu_, null);
        RecyclerView popRecyclerView = view.findViewById(R.id.recycler_view_pop);
        shaiXuanSelectedAdapter = new ShaiXuanSelectedAdapter(alertTypeList, flag_project_enable_edit);
        popRecyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        popRecyclerView.setAdapter(shaiXuanSelectedAdapter);
        shaiXuanSelectedAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            for (int i = 0; i < alertTypeList.size(); i++) {
                alertTypeList.get(i).setSelected(position == i);
            }
            shaixuan_tv_1.setText(alertTypeList.get(position).getName());
            // Sends the map key behind the chosen type as the category.
            queryGaoJing.setCategory(alertTypeList.get(position).getAddress());
            shaiXuanSelectedAdapter.notifyDataSetChanged();
            //过滤数据
            searchAlertsList();
            alertTypePickerDialog.dismiss();
        });
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(layoutParams.width, layoutParams.height);
        alertTypePickerDialog.show();
    }

    //获取到服务器数据后，刷新UI
    public void updateView() {
        huoXu3Adapter = new ProjectDetailHuoXu3Adapter(gaoJingListBean.getData());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(huoXu3Adapter);
        huoXu3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击了item，跳转到告警详情页面
                Intent intent = new Intent(ProjectGaoJingListActivity.this, GaoJingDetailActivity.class);
                // The position indexes gaoJingListBean's data list, which is the list this adapter
                // was built from; the bean is only replaced just before a rebuild, so the two stay
                // in step.
                String json = new Gson().toJson(gaoJingListBean.getData().get(position));
                intent.putExtra("projectId", projectId);
                // Each item's id is passed as "alertId". The same item is also passed whole as
                // JSON under "gaojingDetailString".
                intent.putExtra("alertId", gaoJingListBean.getData().get(position).getId());
                intent.putExtra("gaojingDetailString", json);
                startActivity(intent);
            }
        });
    }
}
