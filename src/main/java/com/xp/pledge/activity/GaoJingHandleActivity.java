/*
 * Lets the user handle one alert and post the result. onCreate reads the alert, the project and
 * the current farm from the intent, shows the matching prompt and, for non-gateway alerts, loads
 * the project's farms and slots in the background. Gateway alerts need only a fault reason. Other
 * alerts pick a handling type, which decides whether the target farm, target slot or delete reason
 * rows are shown and required. All choices build up in handleGaoJingParams, which commit validates
 * and posts before broadcasting a reload message on EventBus and closing.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.bean.ALLTypeBean;
import com.xp.pledge.params.HandleGaoJingParams;
import com.xp.pledge.utils.EnumUtils;
import com.xp.pledge.utils.HuoXuUtils;
import com.xp.pledge.utils.RequestUtils;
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

    /**
     * These intent extras default to 0 or false when absent.
     */
    int projectId;
    int gaojingid;//告警id
    int farmId;//告警活畜当前所在牧场
    boolean is_ble_gateway;//网关告警只选故障原因
    HandleGaoJingParams handleGaoJingParams = new HandleGaoJingParams();
    /**
     * Stays empty until the background load in getFarms delivers a non-null list, so pickers
     * opened before then get the empty list.
     */
    List<ALLTypeBean.Data.FarmWithSlots> farms = new ArrayList<>();
    /**
     * Holds the farm whose slots can be picked: the picked farm for TRANSFER_FARM, or the alert's
     * current farm for TRANSFER_FARM_SLOT.
     */
    ALLTypeBean.Data.FarmWithSlots targetFarm;//目标圈舍所属牧场

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaojing_handle);
        ButterKnife.bind(this);
        initView();
        // Gateway alerts never involve a target farm, so their farm list is not loaded.
        if (!is_ble_gateway) getFarms();
    }

    /**
     * 获取项目的牧场及圈舍
     */
    private void getFarms() {
        HuoXuUtils.getAllTypes(this, projectId, data -> {
            // A null result keeps the previous list instead of replacing it with null.
            if (data.getFarmWithSlots() != null) farms = data.getFarmWithSlots();
        });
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
        // TRANSFER_FARM shows both the farm and slot rows, TRANSFER_FARM_SLOT shows only the slot
        // row and TRANSFER_DELETE_ANIMAL shows only the reason row; any other type hides all
        // three.
        boolean slotVisible = farmVisible || "TRANSFER_FARM_SLOT".equals(type);
        boolean reasonVisible = "TRANSFER_DELETE_ANIMAL".equals(type);
        HuoXuUtils.setRowVisible(gaojing_handle_mubiaonongchang_ll, gaojing_handle_mubiaonongchang_ll_line, farmVisible);
        HuoXuUtils.setRowVisible(gaojing_handle_mubiaojuanshe_ll, gaojing_handle_mubiaojuanshe_ll_line, slotVisible);
        HuoXuUtils.setRowVisible(gaojing_handle_shanchuyuanyin_ll, gaojing_handle_shanchuyuanyin_ll_line, reasonVisible);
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
            HuoXuUtils.pickFarm(this, farms, farm -> {
                targetFarm = farm;
                handleGaoJingParams.setTargetFarmId(targetFarm.getId());
                // A slot chosen earlier belongs to the previous farm, so it is reset and must be
                // picked again.
                handleGaoJingParams.setTargetFarmSlotId(0);
                gaojing_handle_mubiaonongchang_tv.setText(targetFarm.getName());
                gaojing_handle_mubiaojuanshe_tv.setText("请选择目标圈舍");
            });
        } else if (id == R.id.gaojing_handle_mubiaojuanshe_ll) {
            // With no target farm the slot picker cannot open. The message depends on whether the
            // user still has to pick a farm or the current farm was not found among the loaded
            // farms.
            if (targetFarm == null) {
                T.showShort(getApplicationContext(), "TRANSFER_FARM".equals(handleGaoJingParams.getType()) ? "请先选择目标牧场" : "未获取到当前牧场的圈舍");
                return;
            }
            HuoXuUtils.pickSlot(this, targetFarm, slot -> {
                handleGaoJingParams.setTargetFarmSlotId(slot.getId());
                gaojing_handle_mubiaojuanshe_tv.setText(slot.getName());
            });
        } else if (id == R.id.gaojing_handle_shanchuyuanyin_ll) {
            HuoXuUtils.pickDeleteReason(this, (key, name) -> {
                handleGaoJingParams.setDeleteReason(key);
                gaojing_handle_shanchuyuanyin_tv.setText(name);
            });
        } else if (id == R.id.gaojing_edit_btn) {
            commit();
        }
    }

    /**
     * 网关告警选故障原因，项圈告警选处理方式
     */
    private void selectType() {
        // Gateway alerts store only a reason and leave the target rows as they are.
        if (is_ble_gateway) {
            HuoXuUtils.pickEnum(this, EnumUtils.Alerts.ALERT_GW_ERROR_ID_TEXT_MAP, EnumUtils.Alerts.ALERT_GW_ERROR_ID_KEY_MAP, (reason, name) -> {
                handleGaoJingParams.setReason(reason);
                gaojing_handle_leixing_tv.setText(name);
            });
            return;
        }
        HuoXuUtils.pickEnum(this, EnumUtils.Animals.ANIMAL_HANDLE_TYPE_ID_RES_MAP, EnumUtils.Alerts.ALERT_HANDLE_TYPE_ID_KEY_MAP, (type, name) -> {
            handleGaoJingParams.setType(type);
            // Changing the type clears the targets and the delete reason so choices made for an
            // earlier type are not sent. E.g. after TRANSFER_FARM with a farm and a slot picked,
            // switching to TRANSFER_FARM_SLOT keeps only farmId as the target farm and needs a new
            // slot.
            handleGaoJingParams.setTargetFarmId(0);
            handleGaoJingParams.setTargetFarmSlotId(0);
            handleGaoJingParams.setDeleteReason(null);
            //转圈时目标牧场为活畜当前所在牧场
            targetFarm = "TRANSFER_FARM_SLOT".equals(type) ? HuoXuUtils.findFarm(farms, farmId) : null;
            // If the current farm is not in the loaded list, targetFarmId stays 0 and slot picking
            // is refused.
            if (targetFarm != null) handleGaoJingParams.setTargetFarmId(farmId);
            gaojing_handle_leixing_tv.setText(name);
            gaojing_handle_mubiaonongchang_tv.setText("请选择目标牧场");
            gaojing_handle_mubiaojuanshe_tv.setText("请选择目标圈舍");
            gaojing_handle_shanchuyuanyin_tv.setText("请选择删除原因");
            switchTypeView();
        });
    }

    private void commit() {
        String type = handleGaoJingParams.getType();
        // Gateway alerts need only a reason. selectType never sets a type for them, so the
        // type-specific checks below apply to the other alerts.
        if (is_ble_gateway ? TextUtils.isEmpty(handleGaoJingParams.getReason()) : TextUtils.isEmpty(type)) {
            T.showShort(getApplicationContext(), is_ble_gateway ? "请选择故障原因" : "请选择处理方式");
            return;
        }
        if ("TRANSFER_FARM".equals(type) && handleGaoJingParams.getTargetFarmId() == 0) {
            T.showShort(getApplicationContext(), "请选择目标牧场");
            return;
        }
        // Both transfer types need a slot; TRANSFER_FARM has already been checked for a farm
        // above.
        if (("TRANSFER_FARM".equals(type) || "TRANSFER_FARM_SLOT".equals(type)) && handleGaoJingParams.getTargetFarmSlotId() == 0) {
            T.showShort(getApplicationContext(), "请选择目标圈舍");
            return;
        }
        if ("TRANSFER_DELETE_ANIMAL".equals(type) && TextUtils.isEmpty(handleGaoJingParams.getDeleteReason())) {
            T.showShort(getApplicationContext(), "请选择删除原因");
            return;
        }
        // The comment is optional and is sent trimmed, possibly empty.
        handleGaoJingParams.setHandleComment(gaojing_handle_et.getText().toString().trim());
        String url = "https://app.example/gw/collateral/app/notification/alert/" + gaojingid + "/handle";
        // The lambda runs when RequestUtils reports success. Subscribers pick out the EventBus
        // Message by its what value.
        RequestUtils.post(this, url, new Gson().toJson(handleGaoJingParams), () -> {
            T.showShort(getApplicationContext(), "处理成功");
            //告警详情、告警列表重新加载
            Message message = new Message();
            message.what = 10006;
            EventBus.getDefault().post(message);
            finish();
        });
    }
}
