package com.xp.pledge.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.ShaiXuanSelectedAdapter;
import com.xp.pledge.bean.ALLTypeBean;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.MuChangBean;
import com.xp.pledge.params.HandleGaoJingParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.EnumUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 告警处理
 */
public class GaoJingHandleActivity extends AppCompatActivity {

    @BindView(R.id.gaojing_edit_btn)
    Button gaojing_edit_btn;
    @BindView(R.id.gaojing_handle_et)
    EditText gaojing_handle_et;
    @BindView(R.id.gaojing_handle_leixing_tv)
    TextView gaojing_handle_leixing_tv;
    @BindView(R.id.gaojing_handle_mubiaojuanshe_ll)
    LinearLayout gaojing_handle_mubiaojuanshe_ll;
    @BindView(R.id.gaojing_handle_mubiaojuanshe_ll_line)
    View gaojing_handle_mubiaojuanshe_ll_line;
    @BindView(R.id.gaojing_handle_mubiaojuanshe_tv)
    TextView gaojing_handle_mubiaojuanshe_tv;
    @BindView(R.id.gaojing_handle_mubiaonongchang_ll)
    LinearLayout gaojing_handle_mubiaonongchang_ll;
    @BindView(R.id.gaojing_handle_mubiaonongchang_ll_line)
    View gaojing_handle_mubiaonongchang_ll_line;
    @BindView(R.id.gaojing_handle_mubiaonongchang_tv)
    TextView gaojing_handle_mubiaonongchang_tv;
    @BindView(R.id.gaojing_handle_shanchuyuanyin_ll)
    LinearLayout gaojing_handle_shanchuyuanyin_ll;
    @BindView(R.id.gaojing_handle_shanchuyuanyin_ll_line)
    View gaojing_handle_shanchuyuanyin_ll_line;
    @BindView(R.id.gaojing_handle_shanchuyuanyin_tv)
    TextView gaojing_handle_shanchuyuanyin_tv;

    int projectId;
    int gaojingid;//告警id
    int farmId;//告警活畜当前所在牧场
    boolean is_ble_gateway;//网关告警只选故障原因
    HandleGaoJingParams handleGaoJingParams = new HandleGaoJingParams();
    List<ALLTypeBean.Data.FarmWithSlots> farms = new ArrayList<>();
    ALLTypeBean.Data.FarmWithSlots targetFarm;//目标圈舍所属牧场

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaojing_handle);
        ButterKnife.bind(this);
        initView();
        if (!is_ble_gateway) getFarms();
    }

    private void initView() {
        projectId = getIntent().getIntExtra("projectId", 0);
        gaojingid = getIntent().getIntExtra("gaojingid", 0);
        farmId = getIntent().getIntExtra("farmId", 0);
        is_ble_gateway = getIntent().getBooleanExtra("is_ble_gateway", false);
        gaojing_handle_leixing_tv.setText(is_ble_gateway ? "请选择故障原因" : "请选择处理方式");
        switchTypeView();
    }

    /**
     * 按处理方式显示目标牧场、目标圈舍、删除原因
     */
    private void switchTypeView() {
        String type = handleGaoJingParams.getType();
        boolean farmVisible = "TRANSFER_FARM".equals(type);
        boolean slotVisible = farmVisible || "TRANSFER_FARM_SLOT".equals(type);
        boolean reasonVisible = "TRANSFER_DELETE_ANIMAL".equals(type);
        setRowVisible(gaojing_handle_mubiaonongchang_ll, gaojing_handle_mubiaonongchang_ll_line, farmVisible);
        setRowVisible(gaojing_handle_mubiaojuanshe_ll, gaojing_handle_mubiaojuanshe_ll_line, slotVisible);
        setRowVisible(gaojing_handle_shanchuyuanyin_ll, gaojing_handle_shanchuyuanyin_ll_line, reasonVisible);
    }

    private void setRowVisible(View row, View line, boolean visible) {
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
        line.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取项目的牧场及圈舍
     */
    private void getFarms() {
        String url = "https://app.example/gw/collateral/app/project/" + projectId + "/animal/allTypes";
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                Log.e("xiaopeng-----", url + "===success===" + result);
                if (!result.contains("{")) return;
                ALLTypeBean bean = new Gson().fromJson(result, ALLTypeBean.class);
                runOnUiThread(() -> {
                    if (bean.isSuccess() && bean.getData() != null && bean.getData().getFarmWithSlots() != null) {
                        farms = bean.getData().getFarmWithSlots();
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("xiaopeng-----", url + "===error===" + error);
            }
        });
    }

    private ALLTypeBean.Data.FarmWithSlots findFarm(int id) {
        for (ALLTypeBean.Data.FarmWithSlots farm : farms)
            if (farm.getId() == id) return farm;
        return null;
    }

    @OnClick({R.id.activity_back_img, R.id.gaojing_handle_leixing_ll, R.id.gaojing_handle_mubiaonongchang_ll,
            R.id.gaojing_handle_mubiaojuanshe_ll, R.id.gaojing_handle_shanchuyuanyin_ll, R.id.gaojing_edit_btn})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.activity_back_img) {
            finish();
        } else if (id == R.id.gaojing_handle_leixing_ll) {
            selectType();
        } else if (id == R.id.gaojing_handle_mubiaonongchang_ll) {
            List<String> names = new ArrayList<>();
            for (ALLTypeBean.Data.FarmWithSlots farm : farms) names.add(farm.getName());
            showPicker(names, position -> {
                targetFarm = farms.get(position);
                handleGaoJingParams.setTargetFarmId(targetFarm.getId());
                handleGaoJingParams.setTargetFarmSlotId(0);
                gaojing_handle_mubiaonongchang_tv.setText(targetFarm.getName());
                gaojing_handle_mubiaojuanshe_tv.setText("请选择目标圈舍");
            });
        } else if (id == R.id.gaojing_handle_mubiaojuanshe_ll) {
            if (targetFarm == null) {
                T.showShort(getApplicationContext(), "TRANSFER_FARM".equals(handleGaoJingParams.getType()) ? "请先选择目标牧场" : "未获取到当前牧场的圈舍");
                return;
            }
            List<ALLTypeBean.Data.FarmWithSlots.FarmSlots> slots = targetFarm.getFarmSlots() == null ? new ArrayList<>() : targetFarm.getFarmSlots();
            List<String> names = new ArrayList<>();
            for (ALLTypeBean.Data.FarmWithSlots.FarmSlots slot : slots) names.add(slot.getName());
            showPicker(names, position -> {
                handleGaoJingParams.setTargetFarmSlotId(slots.get(position).getId());
                gaojing_handle_mubiaojuanshe_tv.setText(slots.get(position).getName());
            });
        } else if (id == R.id.gaojing_handle_shanchuyuanyin_ll) {
            List<String> names = new ArrayList<>();
            for (int i = 1; i <= EnumUtils.Animals.ANIMAL_DELETE_REASON_ID_RES_MAP.size(); i++)
                names.add(getString(EnumUtils.Animals.ANIMAL_DELETE_REASON_ID_RES_MAP.get(i)));
            showPicker(names, position -> {
                handleGaoJingParams.setDeleteReason(EnumUtils.Animals.ANIMAL_DELETE_REASON_ID_KEY_MAP.get(position + 1));
                gaojing_handle_shanchuyuanyin_tv.setText(names.get(position));
            });
        } else if (id == R.id.gaojing_edit_btn) {
            commit();
        }
    }

    /**
     * 网关告警选故障原因，项圈告警选处理方式
     */
    private void selectType() {
        List<String> names = new ArrayList<>();
        if (is_ble_gateway) {
            for (int i = 1; i <= EnumUtils.Alerts.ALERT_GW_ERROR_ID_TEXT_MAP.size(); i++)
                names.add(getString(EnumUtils.Alerts.ALERT_GW_ERROR_ID_TEXT_MAP.get(i)));
            showPicker(names, position -> {
                handleGaoJingParams.setReason(EnumUtils.Alerts.ALERT_GW_ERROR_ID_KEY_MAP.get(position + 1));
                gaojing_handle_leixing_tv.setText(names.get(position));
            });
            return;
        }
        for (int i = 1; i <= EnumUtils.Animals.ANIMAL_HANDLE_TYPE_ID_RES_MAP.size(); i++)
            names.add(getString(EnumUtils.Animals.ANIMAL_HANDLE_TYPE_ID_RES_MAP.get(i)));
        showPicker(names, position -> {
            String type = EnumUtils.Alerts.ALERT_HANDLE_TYPE_ID_KEY_MAP.get(position + 1);
            handleGaoJingParams.setType(type);
            handleGaoJingParams.setTargetFarmId(0);
            handleGaoJingParams.setTargetFarmSlotId(0);
            handleGaoJingParams.setDeleteReason(null);
            //转圈时目标牧场为活畜当前所在牧场
            targetFarm = "TRANSFER_FARM_SLOT".equals(type) ? findFarm(farmId) : null;
            if (targetFarm != null) handleGaoJingParams.setTargetFarmId(farmId);
            gaojing_handle_leixing_tv.setText(names.get(position));
            gaojing_handle_mubiaonongchang_tv.setText("请选择目标牧场");
            gaojing_handle_mubiaojuanshe_tv.setText("请选择目标圈舍");
            gaojing_handle_shanchuyuanyin_tv.setText("请选择删除原因");
            switchTypeView();
        });
    }

    private void commit() {
        String type = handleGaoJingParams.getType();
        if (is_ble_gateway ? TextUtils.isEmpty(handleGaoJingParams.getReason()) : TextUtils.isEmpty(type)) {
            T.showShort(getApplicationContext(), is_ble_gateway ? "请选择故障原因" : "请选择处理方式");
            return;
        }
        if ("TRANSFER_FARM".equals(type) && handleGaoJingParams.getTargetFarmId() == 0) {
            T.showShort(getApplicationContext(), "请选择目标牧场");
            return;
        }
        if (("TRANSFER_FARM".equals(type) || "TRANSFER_FARM_SLOT".equals(type)) && handleGaoJingParams.getTargetFarmSlotId() == 0) {
            T.showShort(getApplicationContext(), "请选择目标圈舍");
            return;
        }
        if ("TRANSFER_DELETE_ANIMAL".equals(type) && TextUtils.isEmpty(handleGaoJingParams.getDeleteReason())) {
            T.showShort(getApplicationContext(), "请选择删除原因");
            return;
        }
        handleGaoJingParams.setHandleComment(gaojing_handle_et.getText().toString().trim());
        DialogUtils.showdialog(this, false, "正在提交...");
        String url = "https://app.example/gw/collateral/app/notification/alert/" + gaojingid + "/handle";
        String json = new Gson().toJson(handleGaoJingParams);
        Log.e("xiaopeng-----", url + json);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                Log.e("xiaopeng-----", url + "===success===" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    if (!result.contains("{")) return;
                    GsonModel gsonModel = new Gson().fromJson(result, GsonModel.class);
                    if (!gsonModel.isSuccess()) {
                        T.showShort(getApplicationContext(), gsonModel.getError());
                        return;
                    }
                    T.showShort(getApplicationContext(), "处理成功");
                    //告警详情、告警列表重新加载
                    Message message = new Message();
                    message.what = 10006;
                    EventBus.getDefault().post(message);
                    finish();
                });
            }

            @Override
            public void onError(String error) {
                Log.e("xiaopeng-----", url + "===error===" + error);
                runOnUiThread(DialogUtils::dismissdialog);
            }
        });
    }

    interface OnPick {
        void onPick(int position);
    }

    /**
     * 底部单选列表
     */
    private void showPicker(List<String> names, OnPick onPick) {
        if (names.isEmpty()) {
            T.showShort(getApplicationContext(), "暂无可选项");
            return;
        }
        Dialog dialog = new Dialog(this, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(this, R.layout.dialog_pop_shaixuan_huoxu_, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_pop);
        List<MuChangBean> items = new ArrayList<>();
        for (String name : names) items.add(new MuChangBean(name, name));
        ShaiXuanSelectedAdapter adapter = new ShaiXuanSelectedAdapter(items, true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            dialog.dismiss();
            onPick.onPick(position);
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
