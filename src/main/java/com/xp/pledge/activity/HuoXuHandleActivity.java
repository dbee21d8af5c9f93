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
import com.xp.pledge.app.App;
import com.xp.pledge.bean.ALLTypeBean;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.MuChangBean;
import com.xp.pledge.params.CaoZuoHuoXuParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.EnumUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 活畜操作：养殖场转移、栏位转移、删除
 */
public class HuoXuHandleActivity extends AppCompatActivity {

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
    @BindView(R.id.handle_title_2)
    TextView handle_title_2;
    @BindView(R.id.handle_type_tv)
    TextView handle_type_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    int projectId;
    int huoxuType;//3 养殖场转移 4 栏位转移 5 删除
    CaoZuoHuoXuParams caoZuoHuoXuParams;
    List<ALLTypeBean.Data.FarmWithSlots> farms = new ArrayList<>();
    ALLTypeBean.Data.FarmWithSlots targetFarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huoxu_handle);
        ButterKnife.bind(this);
        initView();
        if (huoxuType != 5) getFarms();
    }

    private void initView() {
        projectId = getIntent().getIntExtra("projectId", 0);
        huoxuType = getIntent().getIntExtra("huoxuType", 0);
        caoZuoHuoXuParams = new Gson().fromJson(getIntent().getStringExtra("caoZuoHuoXuParamsString"), CaoZuoHuoXuParams.class);
        String typeName = huoxuType == 3 ? "养殖场转移" : huoxuType == 4 ? "栏位转移" : "删除";
        title_tv.setText(typeName);
        handle_title_2.setText("操作类型");
        handle_type_tv.setText(typeName);
        setRowVisible(gaojing_handle_mubiaonongchang_ll, gaojing_handle_mubiaonongchang_ll_line, huoxuType == 3);
        setRowVisible(gaojing_handle_mubiaojuanshe_ll, gaojing_handle_mubiaojuanshe_ll_line, huoxuType == 3 || huoxuType == 4);
        setRowVisible(gaojing_handle_shanchuyuanyin_ll, gaojing_handle_shanchuyuanyin_ll_line, huoxuType == 5);
    }

    private void setRowVisible(View row, View line, boolean visible) {
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
        line.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取项目的牧场及圈舍
     */
    private void getFarms() {
        String url = "https://www.pledge.example/gw/collateral/app/project/" + projectId + "/animal/allTypes";
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                Log.e("debuglog-----", url + " -- success -- " + result);
                if (!result.contains("{")) return;
                ALLTypeBean bean = new Gson().fromJson(result, ALLTypeBean.class);
                runOnUiThread(() -> {
                    if (!bean.isSuccess() || bean.getData() == null || bean.getData().getFarmWithSlots() == null)
                        return;
                    farms = bean.getData().getFarmWithSlots();
                    //栏位转移时目标养殖场已由上一页设为活畜当前所在养殖场
                    if (huoxuType == 4) {
                        for (ALLTypeBean.Data.FarmWithSlots farm : farms)
                            if (farm.getId() == caoZuoHuoXuParams.getTargetFarmId()) targetFarm = farm;
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("debuglog-----", url + " -- error -- " + error);
            }
        });
    }

    @OnClick({R.id.activity_back_img, R.id.gaojing_handle_leixing_ll, R.id.gaojing_handle_mubiaonongchang_ll,
            R.id.gaojing_handle_mubiaojuanshe_ll, R.id.gaojing_handle_shanchuyuanyin_ll, R.id.gaojing_edit_btn})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.activity_back_img) {
            finish();
        } else if (id == R.id.gaojing_handle_mubiaonongchang_ll) {
            List<String> names = new ArrayList<>();
            for (ALLTypeBean.Data.FarmWithSlots farm : farms) names.add(farm.getName());
            showPicker(names, position -> {
                targetFarm = farms.get(position);
                caoZuoHuoXuParams.setTargetFarmId(targetFarm.getId());
                caoZuoHuoXuParams.setTargetFarmSlotId(0);
                gaojing_handle_mubiaonongchang_tv.setText(targetFarm.getName());
                gaojing_handle_mubiaojuanshe_tv.setText("请选择目标圈舍");
            });
        } else if (id == R.id.gaojing_handle_mubiaojuanshe_ll) {
            if (targetFarm == null) {
                T.showShort(getApplicationContext(), huoxuType == 3 ? "请先选择目标养殖场" : "未获取到当前养殖场的栏位");
                return;
            }
            List<ALLTypeBean.Data.FarmWithSlots.FarmSlots> slots = targetFarm.getFarmSlots() == null ? new ArrayList<>() : targetFarm.getFarmSlots();
            List<String> names = new ArrayList<>();
            for (ALLTypeBean.Data.FarmWithSlots.FarmSlots slot : slots) names.add(slot.getName());
            showPicker(names, position -> {
                caoZuoHuoXuParams.setTargetFarmSlotId(slots.get(position).getId());
                gaojing_handle_mubiaojuanshe_tv.setText(slots.get(position).getName());
            });
        } else if (id == R.id.gaojing_handle_shanchuyuanyin_ll) {
            List<String> names = new ArrayList<>();
            for (int i = 1; i <= EnumUtils.Animals.ANIMAL_DELETE_REASON_ID_RES_MAP.size(); i++)
                names.add(getString(EnumUtils.Animals.ANIMAL_DELETE_REASON_ID_RES_MAP.get(i)));
            showPicker(names, position -> {
                caoZuoHuoXuParams.setDeleteReason(EnumUtils.Animals.ANIMAL_DELETE_REASON_ID_KEY_MAP.get(position + 1));
                gaojing_handle_shanchuyuanyin_tv.setText(names.get(position));
            });
        } else if (id == R.id.gaojing_edit_btn) {
            commit();
        }
    }

    private void commit() {
        if (huoxuType == 3 && caoZuoHuoXuParams.getTargetFarmId() == 0) {
            T.showShort(getApplicationContext(), "请选择目标养殖场");
            return;
        }
        if ((huoxuType == 3 || huoxuType == 4) && caoZuoHuoXuParams.getTargetFarmSlotId() == 0) {
            T.showShort(getApplicationContext(), "请选择目标栏位");
            return;
        }
        if (huoxuType == 5 && TextUtils.isEmpty(caoZuoHuoXuParams.getDeleteReason())) {
            T.showShort(getApplicationContext(), "请选择删除原因");
            return;
        }
        caoZuoHuoXuParams.setTransferComment(gaojing_handle_et.getText().toString().trim());
        DialogUtils.showdialog(this, false, "正在提交...");
        final String url = "https://www.pledge.example/gw/collateral/common/animal/transferInBatch";
        String json = new Gson().toJson(caoZuoHuoXuParams);
        Log.e("debuglog====", json);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                Log.e("debuglog-----", url + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    if (!result.contains("{")) return;
                    GsonModel gsonModel = new Gson().fromJson(result, GsonModel.class);
                    if (!gsonModel.isSuccess()) {
                        T.showShort(getApplicationContext(), gsonModel.getError());
                        return;//失败时停留在当前页面
                    }
                    boolean isSupervisorUser = "SUPERVISOR_USER".equals(App.userInfo.getData().getRole());
                    T.showShort(getApplicationContext(), isSupervisorUser && huoxuType == 5 ? "操作成功，请等待项目经理审核通过" : "操作成功");
                    Message message = new Message();
                    message.what = 10003;
                    EventBus.getDefault().post(message);
                    //活畜详情重新加载
                    Message message2 = new Message();
                    message2.what = 10004;
                    EventBus.getDefault().post(message2);
                    finish();
                });
            }

            @Override
            public void onError(String error) {
                Log.e("debuglog-----", url + "===error===" + error);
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
