/*
 * Batch-operation screen for livestock that reuses the parent list activity's filtering and paging
 * and makes each loaded row selectable. Row taps and the select-all icon flip the selected flag on
 * loaded items, and every change rebuilds the counter text from those flags. The commit button
 * requires at least one selection and no selected animal awaiting approval. It then opens a bottom
 * sheet whose five buttons map to action codes 1 to 5. Codes 1 and 2 post the batch straight to
 * the server; codes 3 to 5 pass the prepared parameters as JSON to HuoXuHandleActivity.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.ProjectHuoXuListEditAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.GetHuoXuListBean;
import com.xp.pledge.params.CaoZuoHuoXuParams;
import com.xp.pledge.utils.RequestUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 活畜批量操作：筛选、勾选活畜后选择操作（传入/传出项目、转场、转圈、删除）；筛选和分页加载同活畜列表
 */
public class ProjectHuoXuListEditActivity extends ProjectHuoXuListActivity {
    @BindView(R.id.shaixuan_et_3)
    EditText searchKeywordET;
    @BindView(R.id.cheched_iv_all)
    ImageView cheched_iv_all;
    @BindView(R.id.commit_bt)
    Button commit_bt;
    @BindView(R.id.shaixuanjieguo_tv)
    TextView shaixuanjieguo_tv;

    /**
     * Rebuilt on every showAnimalHandleBottomDialog call, and the button lambdas dismiss whichever
     * instance this field holds at that moment.
     */
    Dialog animalHandleDialog;
    /**
     * Count handed in by onHuoXuLoaded and shown as the 共 figure; it is kept apart from
     * huoXuList.size(), which is what the select-all checks compare against.
     */
    int total;
    /**
     * Replaced with a fresh instance for each chosen action, so ids or a target farm from an
     * earlier action do not carry over; commit() serialises whatever this field holds.
     */
    CaoZuoHuoXuParams caoZuoHuoXuParams = new CaoZuoHuoXuParams();

    @Override
    int layoutId() {
        return R.layout.activity_project_huoxu_list_edit;
    }

    @Override
    EditText keywordEditText() {
        return searchKeywordET;
    }

    /**
     * 点击活畜勾选/取消勾选
     */
    @Override
    void initList() {
        titleTv.setText("活畜操作");
        addIv.setVisibility(View.GONE);
        huoXuListAdapter = new ProjectHuoXuListEditAdapter(huoXuList, flag_project_enable_edit);
        // Each tap flips one row's flag, redraws only that row, then refreshes the counter and the
        // select-all icon.
        huoXuListAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetHuoXuListBean.Data item = huoXuList.get(position);
            item.setSelected(!item.isSelected());
            adapter.notifyItemChanged(position);
            updateSelectedView();
        });
    }

    @Override
    void onHuoXuLoaded(int total) {
        // Stored before updateSelectedView runs so the counter text uses the new total.
        this.total = total;
        updateSelectedView();
    }

    /**
     * Rebuilt from the row flags on every call, in list order, with no caching, so counts and
     * submitted ids come from the same source.
     */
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
        // Needs at least one selection, so an empty list shows the unselected icon; with total 120
        // and 20 of 20 loaded rows selected, the text reads 共120头，已选20头 and the icon shows
        // selected.
        boolean all = selected > 0 && selected == huoXuList.size();
        cheched_iv_all.setImageResource(all ? R.mipmap.icon_selected : R.mipmap.icon_no_selected);
    }

    /**
     * 返回和牧场、圈舍筛选同活畜列表；本页无添加入口
     */
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_iv:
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
                // Stops at the first selected row, in list order, whose progress is TO_APPROVE,
                // names its ear tag, and opens no dialog.
                for (GetHuoXuListBean.Data item : huoXuList) {
                    if (item.isSelected() && "TO_APPROVE".equals(item.getDeleteOrLeaveProgress())) {
                        T.showLong(getApplicationContext(), "活畜" + item.getEarTagSn() + "已提交删除或解质，正在审批中，暂时无法操作。");
                        return;
                    }
                }
                showAnimalHandleBottomDialog();
                break;
            default:
                super.onViewClicked(view);
                break;
        }
    }

    private void showAnimalHandleBottomDialog() {
        animalHandleDialog = new Dialog(this, R.style.dialog_bottom_full);
        animalHandleDialog.setCanceledOnTouchOutside(true);
        animalHandleDialog.setCancelable(true);
        Window window = animalHandleDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        View view = View.inflate(this, R.layout.dialog_huoxu_caozuo, null);
        // The first option is hidden, so the visible choices run from diaog_huoxucaozuo2 to
        // diaog_huoxucaozuo6.
        view.findViewById(R.id.diaog_huoxucaozuo1).setVisibility(View.GONE);
        int[] buttons = {R.id.diaog_huoxucaozuo2, R.id.diaog_huoxucaozuo3, R.id.diaog_huoxucaozuo4, R.id.diaog_huoxucaozuo5, R.id.diaog_huoxucaozuo6};
        for (int i = 0; i < buttons.length; i++) {
            // Index i maps to code i + 1, so diaog_huoxucaozuo2 gives 1 (join project) and
            // diaog_huoxucaozuo6 gives 5 (delete), matching the switch in handleAnimalsInBatch.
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
            // The follow-up screen gets the parameters as a JSON string plus the same numeric code
            // under huoxuType, so both screens must agree on codes 3 to 5.
            intent.putExtra("caoZuoHuoXuParamsString", new Gson().toJson(caoZuoHuoXuParams));
            startActivity(intent);
        }
    }

    private void commit() {
        String url = "https://www.pledge.example/gw/collateral/common/animal/transferInBatch";
        // The callback reads caoZuoHuoXuParams from the field when it runs, so it sees whatever
        // handleAnimalsInBatch last assigned.
        RequestUtils.post(this, url, new Gson().toJson(caoZuoHuoXuParams), () -> {
            //监管用户传出项目需项目经理审核
            boolean needApprove = "SUPERVISOR_USER".equals(App.userInfo.getData().getRole()) && "LEAVE_PROJECT".equals(caoZuoHuoXuParams.getTransferType());
            T.showShort(getApplicationContext(), needApprove ? "操作成功，请等待项目经理审核通过" : "操作成功");
            //通知项目详情、活畜列表和本页刷新
            Message message = new Message();
            // Sent as a bare Message with what set to 10003, so subscribers must match on that
            // code.
            message.what = 10003;
            EventBus.getDefault().post(message);
        });
    }
}
