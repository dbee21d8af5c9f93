/*
 * Shows a paged list of one project's livestock that can be filtered by farm, slot and ear tag.
 * The list is loaded by POSTing the shared queryHuoXu as JSON to the project's animal list
 * endpoint. onCreate binds the views and registers with EventBus. It then reads the project and an
 * optional farm and slot from the intent, requests the farm/slot options and loads the first page.
 * Filter choices and the ear-tag search edit queryHuoXu and reload from page one; pull-to-refresh
 * also reloads, and load-more requests the next page. When a next-page request fails, the page
 * counter is rolled back. layoutId, keywordEditText, initList and onHuoXuLoaded are non-private,
 * so a subclass in this package can override them.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xp.pledge.R;
import com.xp.pledge.adapter.ProjectHuoXuListAdapter;
import com.xp.pledge.bean.ALLTypeBean;
import com.xp.pledge.bean.GetHuoXuListBean;
import com.xp.pledge.bean.MuChangBean;
import com.xp.pledge.params.QueryHuoXu;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.HuoXuUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目活畜列表：按牧场、圈舍、耳标筛选；活畜操作页（ProjectHuoXuListEditActivity）沿用本页的筛选和分页加载
 */
public class ProjectHuoXuListActivity extends AppCompatActivity {
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.shaixuan_ll_1)
    LinearLayout shaixuan_ll_1;
    @BindView(R.id.shaixuan_ll_2)
    LinearLayout shaixuan_ll_2;
    @BindView(R.id.shaixuan_ll_3)
    RelativeLayout shaixuan_ll_3;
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
     * Defaults to 0 when the intent has no "projectId" extra, and that value is then used in the
     * request URL.
     */
    int projectId;
    boolean flag_project_enable_edit;
    /**
     * Request state shared by every load: current page, page size, farm and slot id lists and
     * ear-tag keyword. It is serialized whole on each request.
     */
    QueryHuoXu queryHuoXu = new QueryHuoXu();
    /**
     * Backing list handed to the adapter. It is changed in place and then followed by
     * notifyDataSetChanged, and item clicks index it by adapter position.
     */
    List<GetHuoXuListBean.Data> huoXuList = new ArrayList<>();
    BaseQuickAdapter<GetHuoXuListBean.Data, BaseViewHolder> huoXuListAdapter;
    //牧场及其圈舍，来自 animal/allTypes
    List<ALLTypeBean.Data.FarmWithSlots> farmWithSlots = new ArrayList<>();
    /**
     * Filter choices. Each list starts with an "all" entry whose id is -1, followed by the real
     * farms or slots.
     */
    List<MuChangBean> farmOptions = new ArrayList<>();
    List<MuChangBean> slotOptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId() is called before ButterKnife.bind, so any layout it returns must contain
        // every bound view id.
        setContentView(layoutId());
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so messages are received only while the
        // activity exists.
        EventBus.getDefault().register(this);
        initView();
        // initView must run first because it sets projectId and the preselected farm/slot ids that
        // updateFarmOptions uses to pick the filter labels.
        HuoXuUtils.getAllTypes(this, projectId, this::updateFarmOptions);
        searchHuoXuList(true);
    }

    int layoutId() {
        return R.layout.activity_project_huoxu_list;
    }

    EditText keywordEditText() {
        return shaixuan_et_3;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message msg) {
        // Reloads from page one so the list reflects the change after any message with this code
        // arrives.
        if (msg.what == 10003)//活畜操作成功
            searchHuoXuList(true);
    }

    private void initView() {
        projectId = getIntent().getIntExtra("projectId", 0);
        flag_project_enable_edit = getIntent().getBooleanExtra("flag_project_enable_edit", false);
        //从圈舍进入时带入牧场、圈舍筛选
        int farmId = getIntent().getIntExtra("farmId", -1);
        int farmSlotId = getIntent().getIntExtra("farmSlotId", -1);
        if (farmId > 0)
            queryHuoXu.getFarmId().add(farmId);
        if (farmSlotId > 0)
            queryHuoXu.getFarmSlotId().add(farmSlotId);
        // Twenty rows per page. Whether load-more stays enabled is decided by comparing the loaded
        // count with the server total.
        queryHuoXu.setPageSize(20);
        shaixuan_tv_1.setText("全部牧场");
        shaixuan_tv_2.setText("全部圈舍");
        noDataTitle.setText("暂无活畜");
        noDataContent.setText("项目牧场中的活畜，会显示在这里");
        initList();

        EditText keywordEditText = keywordEditText();
        keywordEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a query. Other actions return false so
            // their default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH)
                return false;
            queryHuoXu.setEarTagKeyword(keywordEditText.getText().toString().trim());
            searchHuoXuList(true);
            return true;
        });

        // A grid with a span count of 1 lays the rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(huoXuListAdapter);

        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchHuoXuList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                searchHuoXuList(true);
            }
        });
    }

    /**
     * 标题、添加入口和列表；点击活畜查看详情
     */
    void initList() {
        titleTv.setText("活畜列表");
        // The add entry, which opens the edit screen, is shown only when the project allows
        // editing.
        addIv.setVisibility(flag_project_enable_edit ? View.VISIBLE : View.GONE);
        huoXuListAdapter = new ProjectHuoXuListAdapter(huoXuList, flag_project_enable_edit);
        huoXuListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, HuoXuDetailOnlyShowActivity.class);
            intent.putExtra("projectId", projectId);
            // Reading by position from huoXuList relies on the adapter showing this same list in
            // the same order.
            intent.putExtra("animalId", huoXuList.get(position).getId());
            intent.putExtra("earTagSn", huoXuList.get(position).getEarTagSn());
            startActivity(intent);
        });
    }

    /**
     * 一页活畜加载完成，total 为筛选结果总数
     */
    void onHuoXuLoaded(int total) {
    }

    /**
     * 查询活畜；refresh 为 true 时从第一页重新加载，否则加载下一页
     */
    void searchHuoXuList(boolean refresh) {
        // A refresh always restarts at page 1, while load-more adds one. For example, page 2
        // becomes 3, and if that request fails each failure path subtracts one again, so the next
        // load-more asks for page 3 once more.
        queryHuoXu.setCurrent(refresh ? 1 : queryHuoXu.getCurrent() + 1);
        // The blocking dialog is dismissed in both the success and the error callback.
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge.example/gw/collateral/app/project/" + projectId + "/animal/list";
        String json = new Gson().toJson(queryHuoXu);
        Log.e("pledge-----", url + json);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                Log.e("pledge-----", url + " -- success -- " + result);
                // All view and list updates are posted with runOnUiThread.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    // One method serves both refresh and load-more, so both indicators are
                    // finished whichever gesture started it.
                    smartLayout.finishRefresh(true);
                    smartLayout.finishLoadMore(true);
                    // A body with no "{" is not parsed at all. The list stays as it was, and a
                    // failed next page is rolled back.
                    if (!result.contains("{")) {
                        if (!refresh)
                            queryHuoXu.setCurrent(queryHuoXu.getCurrent() - 1);
                        return;
                    }
                    GetHuoXuListBean bean = new Gson().fromJson(result, GetHuoXuListBean.class);
                    // When the server reports failure, its error text is shown as a toast and
                    // nothing in the list changes.
                    if (!bean.isSuccess()) {
                        T.showShort(getApplicationContext(), bean.getError());
                        if (!refresh)
                            queryHuoXu.setCurrent(queryHuoXu.getCurrent() - 1);
                        return;
                    }
                    // A refresh replaces the rows, while load-more appends the new page after the
                    // rows already loaded.
                    if (refresh)
                        huoXuList.clear();
                    if (bean.getData() != null)
                        huoXuList.addAll(bean.getData());
                    huoXuListAdapter.notifyDataSetChanged();
                    onHuoXuLoaded(bean.getTotal());
                    // Load-more stays enabled while fewer rows are loaded than the server total.
                    // With a total of 45, after two pages 40 < 45 keeps it on, and after the third
                    // page 45 turns it off.
                    smartLayout.setEnableLoadMore(huoXuList.size() < bean.getTotal());
                    // The empty-state view appears only when no rows are loaded at all.
                    noDataLl.setVisibility(huoXuList.isEmpty() ? View.VISIBLE : View.GONE);
                });
            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + " -- error -- " + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    smartLayout.finishRefresh(false);
                    smartLayout.finishLoadMore(false);
                    // A failed refresh leaves the current rows and page number untouched.
                    if (!refresh)
                        queryHuoXu.setCurrent(queryHuoXu.getCurrent() - 1);
                });
            }
        });
    }

    /**
     * 项目的牧场及圈舍，用于筛选
     */
    private void updateFarmOptions(ALLTypeBean.Data data) {
        // With no farm list the previous options are kept unchanged.
        if (data.getFarmWithSlots() == null)
            return;
        // Every list is rebuilt from scratch, so repeated calls do not duplicate entries.
        farmWithSlots.clear();
        farmWithSlots.addAll(data.getFarmWithSlots());
        farmOptions.clear();
        farmOptions.add(option("全部牧场", -1));
        for (ALLTypeBean.Data.FarmWithSlots farm : farmWithSlots) {
            farmOptions.add(option(farm.getName(), farm.getId()));
            // Sets the label for a farm preselected from the intent once its name is known.
            if (queryHuoXu.getFarmId().contains(farm.getId()))
                shaixuan_tv_1.setText(farm.getName());
        }
        // Slot options are derived from farmWithSlots, so they are rebuilt after it changes.
        updateSlotOptions();
    }

    /**
     * Builds a picker entry with the given name and an empty second field. An id of -1 marks the
     * "all" choice.
     */
    private static MuChangBean option(String name, int id) {
        MuChangBean bean = new MuChangBean(name, "");
        bean.setId(id);
        return bean;
    }

    /**
     * 圈舍选项：已选牧场的圈舍，未选牧场时为全部圈舍
     */
    private void updateSlotOptions() {
        slotOptions.clear();
        slotOptions.add(option("全部圈舍", -1));
        for (ALLTypeBean.Data.FarmWithSlots farm : farmWithSlots) {
            // Skips farms without slots and, when a farm is selected, every farm not in the
            // selection. A farm filter of [5] lists only farm 5's slots, while an empty filter
            // lists the slots of every farm.
            if (farm.getFarmSlots() == null || (!queryHuoXu.getFarmId().isEmpty() && !queryHuoXu.getFarmId().contains(farm.getId())))
                continue;
            for (ALLTypeBean.Data.FarmWithSlots.FarmSlots slot : farm.getFarmSlots()) {
                slotOptions.add(option(slot.getName(), slot.getId()));
                // Sets the label for a slot preselected from the intent.
                if (queryHuoXu.getFarmSlotId().contains(slot.getId()))
                    shaixuan_tv_2.setText(slot.getName());
            }
        }
    }

    @OnClick({R.id.activity_back_img, R.id.add_iv, R.id.shaixuan_ll_1, R.id.shaixuan_ll_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.add_iv:
                // Opens the edit screen for the same project with the same edit flag.
                Intent intent = new Intent(this, ProjectHuoXuListEditActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("flag_project_enable_edit", flag_project_enable_edit);
                startActivity(intent);
                break;
            case R.id.shaixuan_ll_1:
                // Choosing a farm clears the slot filter and its label, because the old slot may
                // belong to another farm. Picking "all" (id -1) leaves the farm filter empty. Slot
                // options are rebuilt before the reload.
                HuoXuUtils.showOptionDialog(this, farmOptions, flag_project_enable_edit, Gravity.TOP, position -> {
                    MuChangBean item = farmOptions.get(position);
                    shaixuan_tv_1.setText(item.getName());
                    shaixuan_tv_2.setText("全部圈舍");
                    queryHuoXu.getFarmId().clear();
                    queryHuoXu.getFarmSlotId().clear();
                    if (item.getId() > 0)
                        queryHuoXu.getFarmId().add(item.getId());
                    updateSlotOptions();
                    searchHuoXuList(true);
                });
                break;
            case R.id.shaixuan_ll_2:
                // Choosing a slot keeps the current farm filter and replaces only the slot filter.
                // Picking "all" clears that filter.
                HuoXuUtils.showOptionDialog(this, slotOptions, flag_project_enable_edit, Gravity.TOP, position -> {
                    MuChangBean item = slotOptions.get(position);
                    shaixuan_tv_2.setText(item.getName());
                    queryHuoXu.getFarmSlotId().clear();
                    if (item.getId() > 0)
                        queryHuoXu.getFarmSlotId().add(item.getId());
                    searchHuoXuList(true);
                });
                break;
        }
    }
}
