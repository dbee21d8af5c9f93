/*
 * Runs one operation, chosen by the caller, on animals already selected: farm transfer (type 3),
 * slot transfer (type 4) or delete (type 5). The request body arrives prefilled as JSON in the
 * intent; this screen only adds the target farm and slot, the delete reason and a comment.
 * initView shows the rows that fit the type, getFarms loads farms and slots for the two transfer
 * types, and commit checks the type's required fields, posts, then sends EventBus refresh messages
 * and closes.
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
import com.xp.pledge.app.App;
import com.xp.pledge.bean.ALLTypeBean;
import com.xp.pledge.params.CaoZuoHuoXuParams;
import com.xp.pledge.utils.HuoXuUtils;
import com.xp.pledge.utils.RequestUtils;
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
    /**
     * Prefilled by the calling screen; for a slot transfer it already carries the current farm as
     * the target farm.
     */
    CaoZuoHuoXuParams caoZuoHuoXuParams;
    /**
     * Empty until getFarms returns, so the farm picker offers nothing before then.
     */
    List<ALLTypeBean.Data.FarmWithSlots> farms = new ArrayList<>();
    /**
     * Source of the slot picker's options; set by the farm picker for type 3 and looked up from
     * the params for type 4.
     */
    ALLTypeBean.Data.FarmWithSlots targetFarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huoxu_handle);
        ButterKnife.bind(this);
        initView();
        // A delete needs no farm or slot, so nothing is loaded.
        if (huoxuType != 5) getFarms();
    }

    /**
     * 获取项目的牧场及圈舍
     */
    private void getFarms() {
        HuoXuUtils.getAllTypes(this, projectId, data -> {
            // A null farm list leaves farms empty and targetFarm null, so the slot row reports the
            // missing slots.
            if (data.getFarmWithSlots() == null)
                return;
            farms = data.getFarmWithSlots();
            //栏位转移时目标养殖场已由上一页设为活畜当前所在养殖场
            if (huoxuType == 4) targetFarm = HuoXuUtils.findFarm(farms, caoZuoHuoXuParams.getTargetFarmId());
        });
    }

    private void initView() {
        projectId = getIntent().getIntExtra("projectId", 0);
        huoxuType = getIntent().getIntExtra("huoxuType", 0);
        caoZuoHuoXuParams = new Gson().fromJson(getIntent().getStringExtra("caoZuoHuoXuParamsString"), CaoZuoHuoXuParams.class);
        // Any type other than 3 or 4 is labelled as a delete.
        String typeName = huoxuType == 3 ? "养殖场转移" : huoxuType == 4 ? "栏位转移" : "删除";
        title_tv.setText(typeName);
        handle_title_2.setText("操作类型");
        handle_type_tv.setText(typeName);
        // Row visibility: target farm only for type 3, target slot for types 3 and 4, delete
        // reason only for type 5.
        HuoXuUtils.setRowVisible(gaojing_handle_mubiaonongchang_ll, gaojing_handle_mubiaonongchang_ll_line, huoxuType == 3);
        HuoXuUtils.setRowVisible(gaojing_handle_mubiaojuanshe_ll, gaojing_handle_mubiaojuanshe_ll_line, huoxuType == 3 || huoxuType == 4);
        HuoXuUtils.setRowVisible(gaojing_handle_shanchuyuanyin_ll, gaojing_handle_shanchuyuanyin_ll_line, huoxuType == 5);
    }

    @OnClick({R.id.activity_back_img, R.id.gaojing_handle_leixing_ll, R.id.gaojing_handle_mubiaonongchang_ll,
            R.id.gaojing_handle_mubiaojuanshe_ll, R.id.gaojing_handle_shanchuyuanyin_ll, R.id.gaojing_edit_btn})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.activity_back_img) {
            finish();
        } else if (id == R.id.gaojing_handle_mubiaonongchang_ll) {
            HuoXuUtils.pickFarm(this, farms, farm -> {
                // Changing the target farm clears the slot id to 0, so commit requires a slot from
                // the new farm.
                targetFarm = farm;
                caoZuoHuoXuParams.setTargetFarmId(targetFarm.getId());
                caoZuoHuoXuParams.setTargetFarmSlotId(0);
                gaojing_handle_mubiaonongchang_tv.setText(targetFarm.getName());
                gaojing_handle_mubiaojuanshe_tv.setText("请选择目标圈舍");
            });
        } else if (id == R.id.gaojing_handle_mubiaojuanshe_ll) {
            if (targetFarm == null) {
                // For type 3 a null farm means none was picked; for type 4 the current farm was
                // not found in the loaded list.
                T.showShort(getApplicationContext(), huoxuType == 3 ? "请先选择目标养殖场" : "未获取到当前养殖场的栏位");
                return;
            }
            HuoXuUtils.pickSlot(this, targetFarm, slot -> {
                caoZuoHuoXuParams.setTargetFarmSlotId(slot.getId());
                gaojing_handle_mubiaojuanshe_tv.setText(slot.getName());
            });
        } else if (id == R.id.gaojing_handle_shanchuyuanyin_ll) {
            // The reason key is sent and only its display name is shown.
            HuoXuUtils.pickDeleteReason(this, (key, name) -> {
                caoZuoHuoXuParams.setDeleteReason(key);
                gaojing_handle_shanchuyuanyin_tv.setText(name);
            });
        } else if (id == R.id.gaojing_edit_btn) {
            commit();
        }
    }

    private void commit() {
        // Checks run by type, with 0 meaning unset: a slot transfer with slot 0 stops at the slot
        // message, and a delete only needs a reason.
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
        // The comment text is sent for every type, empty when nothing is typed.
        caoZuoHuoXuParams.setTransferComment(gaojing_handle_et.getText().toString().trim());
        String url = "https://www.pledge.example/gw/collateral/common/animal/transferInBatch";
        RequestUtils.post(this, url, new Gson().toJson(caoZuoHuoXuParams), () -> {
            // The role only changes the toast: a supervisor's delete is reported as waiting for
            // the project manager's approval.
            boolean isSupervisorUser = "SUPERVISOR_USER".equals(App.userInfo.getData().getRole());
            T.showShort(getApplicationContext(), isSupervisorUser && huoxuType == 5 ? "操作成功，请等待项目经理审核通过" : "操作成功");
            Message message = new Message();
            message.what = 10003;
            EventBus.getDefault().post(message);
            //活畜详情重新加载；删除后不再加载
            if (huoxuType != 5) {
                Message message2 = new Message();
                message2.what = 10004;
                EventBus.getDefault().post(message2);
            }
            finish();
        });
    }
}
