package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xp.pledge.R;
import com.xp.pledge.adapter.ProjectHuoXuListEditAdapter;
import com.xp.pledge.adapter.ShaiXuanSelectedAdapter;
import com.xp.pledge.bean.ALLTypeBean;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.GetHuoXuListBean;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.MuChangBean;
import com.xp.pledge.params.CaoZuoHuoXuParams;
import com.xp.pledge.params.QueryHuoXu;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活畜批量操作：筛选、勾选活畜后选择操作（传入/传出项目、转场、转圈、删除）
 */
public class ProjectHuoXuListEditActivity extends AppCompatActivity {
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
    EditText searchKeywordET;
    @BindView(R.id.cheched_iv_all)
    ImageView cheched_iv_all;
    @BindView(R.id.commit_bt)
    Button commit_bt;
    @BindView(R.id.shaixuanjieguo_tv)
    TextView shaixuanjieguo_tv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_title)
    TextView noDataTitle;

    int projectId;
    boolean flag_project_enable_edit;
    QueryHuoXu queryHuoXu = new QueryHuoXu();
    List<GetHuoXuListBean.Data> huoXuList = new ArrayList<>();
    ProjectHuoXuListEditAdapter huoXuListAdapter;
    //牧场及其圈舍，来自 animal/allTypes
    List<ALLTypeBean.Data.FarmWithSlots> farmWithSlots = new ArrayList<>();
    List<MuChangBean> farmOptions = new ArrayList<>();
    List<MuChangBean> slotOptions = new ArrayList<>();
    Dialog optionDialog, animalHandleDialog;
    int total;
    CaoZuoHuoXuParams caoZuoHuoXuParams = new CaoZuoHuoXuParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_huoxu_list_edit);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        getFarms();
        searchHuoXuList(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message msg) {
        if (msg.what == 10003)//活畜操作成功
            searchHuoXuList(true);
    }

    private void initView() {
        projectId = getIntent().getIntExtra("projectId", 0);
        flag_project_enable_edit = getIntent().getBooleanExtra("flag_project_enable_edit", false);
        queryHuoXu.setPageSize(20);
        titleTv.setText("活畜操作");
        shaixuan_tv_1.setText("全部牧场");
        shaixuan_tv_2.setText("全部圈舍");
        noDataTitle.setText("暂无活畜");
        noDataContent.setText("项目牧场中的活畜，会显示在这里");
        addIv.setVisibility(View.GONE);

        searchKeywordET.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH)
                return false;
            queryHuoXu.setEarTagKeyword(searchKeywordET.getText().toString().trim());
            searchHuoXuList(true);
            return true;
        });

        huoXuListAdapter = new ProjectHuoXuListEditAdapter(huoXuList, flag_project_enable_edit);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(huoXuListAdapter);
        huoXuListAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetHuoXuListBean.Data item = huoXuList.get(position);
            item.setSelected(!item.isSelected());
            adapter.notifyItemChanged(position);
            updateSelectedView();
        });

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
     * 查询活畜；refresh 为 true 时从第一页重新加载，否则加载下一页
     */
    private void searchHuoXuList(boolean refresh) {
        queryHuoXu.setCurrent(refresh ? 1 : queryHuoXu.getCurrent() + 1);
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge.example/gw/collateral/app/project/" + projectId + "/animal/list";
        String json = new Gson().toJson(queryHuoXu);
        Log.e("pledge-----", url + json);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                Log.e("pledge-----", url + " -- success -- " + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    smartLayout.finishRefresh(true);
                    smartLayout.finishLoadMore(true);
                    if (!result.contains("{"))
                        return;
                    GetHuoXuListBean bean = new Gson().fromJson(result, GetHuoXuListBean.class);
                    if (!bean.isSuccess()) {
                        T.showShort(getApplicationContext(), bean.getError());
                        return;
                    }
                    if (refresh)
                        huoXuList.clear();
                    if (bean.getData() != null)
                        huoXuList.addAll(bean.getData());
                    huoXuListAdapter.notifyDataSetChanged();
                    total = bean.getTotal();
                    updateSelectedView();
                    smartLayout.setEnableLoadMore(huoXuList.size() < bean.getTotal());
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
                });
            }
        });
    }

    /**
     * 项目的牧场及圈舍，用于筛选
     */
    private void getFarms() {
        String url = "https://www.pledge.example/gw/collateral/app/project/" + projectId + "/animal/allTypes";
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                Log.e("pledge-----", url + " -- success -- " + result);
                if (!result.contains("{"))
                    return;
                ALLTypeBean bean = new Gson().fromJson(result, ALLTypeBean.class);
                runOnUiThread(() -> {
                    if (!bean.isSuccess() || bean.getData() == null || bean.getData().getFarmWithSlots() == null)
                        return;
                    farmWithSlots.clear();
                    farmWithSlots.addAll(bean.getData().getFarmWithSlots());
                    farmOptions.clear();
                    farmOptions.add(option("全部牧场", -1));
                    for (ALLTypeBean.Data.FarmWithSlots farm : farmWithSlots) {
                        farmOptions.add(option(farm.getName(), farm.getId()));
                        if (queryHuoXu.getFarmId().contains(farm.getId()))
                            shaixuan_tv_1.setText(farm.getName());
                    }
                    updateSlotOptions();
                });
            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + " -- error -- " + result);
            }
        });
    }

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
            if (farm.getFarmSlots() == null || (!queryHuoXu.getFarmId().isEmpty() && !queryHuoXu.getFarmId().contains(farm.getId())))
                continue;
            for (ALLTypeBean.Data.FarmWithSlots.FarmSlots slot : farm.getFarmSlots()) {
                slotOptions.add(option(slot.getName(), slot.getId()));
                if (queryHuoXu.getFarmSlotId().contains(slot.getId()))
                    shaixuan_tv_2.setText(slot.getName());
            }
        }
    }

    private List<Integer> selectedIds() {
        List<Integer> ids = new ArrayList<>();
        for (GetHuoXuListBean.Data item : huoXuList) {
            if (item.isSelected())
                ids.add(item.getId());
        }
        return ids;
    }

    private void updateSelectedView() {
        int selected = selectedIds().size();
        shaixuanjieguo_tv.setText("共" + total + "头，已选" + selected + "头");
        boolean all = selected > 0 && selected == huoXuList.size();
        cheched_iv_all.setImageResource(all ? R.mipmap.icon_selected : R.mipmap.icon_no_selected);
    }

    @OnClick({R.id.activity_back_img, R.id.add_iv, R.id.cheched_iv_all, R.id.commit_bt, R.id.shaixuan_ll_1, R.id.shaixuan_ll_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.cheched_iv_all:
                //全选/取消全选已加载的活畜
                boolean selectAll = selectedIds().size() < huoXuList.size();
                for (GetHuoXuListBean.Data item : huoXuList) {
                    item.setSelected(selectAll);
                }
                huoXuListAdapter.notifyDataSetChanged();
                updateSelectedView();
                break;
            case R.id.commit_bt:
                if (selectedIds().isEmpty()) {
                    T.showShort(this, "请选择活畜");
                    return;
                }
                for (GetHuoXuListBean.Data item : huoXuList) {
                    if (item.isSelected() && "TO_APPROVE".equals(item.getDeleteOrLeaveProgress())) {
                        T.showLong(getApplicationContext(), "活畜" + item.getEarTagSn() + "已提交删除或解质，正在审批中，暂时无法操作。");
                        return;
                    }
                }
                showAnimalHandleBottomDialog();
                break;
            case R.id.shaixuan_ll_1:
                showOptionDialog(farmOptions, item -> {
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
                showOptionDialog(slotOptions, item -> {
                    shaixuan_tv_2.setText(item.getName());
                    queryHuoXu.getFarmSlotId().clear();
                    if (item.getId() > 0)
                        queryHuoXu.getFarmSlotId().add(item.getId());
                    searchHuoXuList(true);
                });
                break;
        }
    }

    private interface OnOptionPicked {
        void onPicked(MuChangBean item);
    }

    private void showOptionDialog(List<MuChangBean> options, OnOptionPicked listener) {
        optionDialog = new Dialog(this, R.style.dialog_bottom_full);
        optionDialog.setCanceledOnTouchOutside(true);
        optionDialog.setCancelable(true);
        Window window = optionDialog.getWindow();
        window.setGravity(Gravity.TOP);
        View view = View.inflate(this, R.layout.dialog_pop_shaixuan_huoxu_, null);
        RecyclerView popRecyclerView = view.findViewById(R.id.recycler_view_pop);
        ShaiXuanSelectedAdapter adapter = new ShaiXuanSelectedAdapter(options, flag_project_enable_edit);
        popRecyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        popRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, itemView, position) -> {
            for (int i = 0; i < options.size(); i++) {
                options.get(i).setSelected(i == position);
            }
            optionDialog.dismiss();
            listener.onPicked(options.get(position));
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        optionDialog.show();
    }

    private void showAnimalHandleBottomDialog() {
        animalHandleDialog = new Dialog(this, R.style.dialog_bottom_full);
        animalHandleDialog.setCanceledOnTouchOutside(true);
        animalHandleDialog.setCancelable(true);
        Window window = animalHandleDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(this, R.layout.dialog_huoxu_caozuo, null);
        view.findViewById(R.id.diaog_huoxucaozuo1).setVisibility(View.GONE);
        int[] buttons = {R.id.diaog_huoxucaozuo2, R.id.diaog_huoxucaozuo3, R.id.diaog_huoxucaozuo4, R.id.diaog_huoxucaozuo5, R.id.diaog_huoxucaozuo6};
        for (int i = 0; i < buttons.length; i++) {
            final int actionType = i + 1;
            view.findViewById(buttons[i]).setOnClickListener(v -> {
                animalHandleDialog.dismiss();
                handleAnimalsInBatch(actionType);
            });
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> animalHandleDialog.dismiss());
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        animalHandleDialog.show();
    }

    /**
     * 1传入项目 2传出项目 3养殖场转移 4栏位转移 5删除；1、2直接提交，其余到操作页面填写
     */
    private void handleAnimalsInBatch(int actionType) {
        caoZuoHuoXuParams = new CaoZuoHuoXuParams();
        caoZuoHuoXuParams.setProjectId(projectId);
        caoZuoHuoXuParams.setAnimalIds(selectedIds());
        switch (actionType) {
            case 1:
                caoZuoHuoXuParams.setTransferType("JOIN_PROJECT");//"传入项目"
                break;
            case 2:
                caoZuoHuoXuParams.setTransferType("LEAVE_PROJECT");//"传出项目"
                break;
            case 3:
                caoZuoHuoXuParams.setTransferType("TRANSFER_FARM");//"养殖场转移"
                break;
            case 4:
                //栏位转移在同一养殖场内进行，需先按养殖场筛选
                if (queryHuoXu.getFarmId().size() != 1) {
                    T.showShort(this, "请先筛选活畜所在的牧场");
                    return;
                }
                caoZuoHuoXuParams.setTransferType("TRANSFER_FARM_SLOT");//"栏位转移"
                caoZuoHuoXuParams.setTargetFarmId(queryHuoXu.getFarmId().get(0));
                break;
            case 5:
                caoZuoHuoXuParams.setTransferType("DELETE");//"删除"
                break;
        }
        if (actionType == 1 || actionType == 2) {
            commit();
        } else {
            Intent intent = new Intent(this, HuoXuHandleActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("huoxuType", actionType);
            intent.putExtra("caoZuoHuoXuParamsString", new Gson().toJson(caoZuoHuoXuParams));
            startActivity(intent);
        }
    }

    private void commit() {
        DialogUtils.showdialog(this, false, "正在提交...");
        final String url = "https://www.pledge.example/gw/collateral/common/animal/transferInBatch";
        String json = new Gson().toJson(caoZuoHuoXuParams);
        Log.e("pledge-----", url + json);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                Log.e("pledge-----", url + " -- success -- " + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    if (!result.contains("{"))
                        return;
                    GsonModel gsonModel = new Gson().fromJson(result, GsonModel.class);
                    if (!gsonModel.isSuccess()) {
                        T.showShort(getApplicationContext(), gsonModel.getError());
                        return;
                    }
                    //监管用户传出项目需项目经理审核
                    boolean needApprove = "SUPERVISOR_USER".equals(App.userInfo.getData().getRole()) && "LEAVE_PROJECT".equals(caoZuoHuoXuParams.getTransferType());
                    T.showShort(getApplicationContext(), needApprove ? "操作成功，请等待项目经理审核通过" : "操作成功");
                    //通知项目详情、活畜列表和本页刷新
                    Message message = new Message();
                    message.what = 10003;
                    EventBus.getDefault().post(message);
                });
            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + " -- error -- " + result);
                runOnUiThread(DialogUtils::dismissdialog);
            }
        });
    }
}
