/*
 * Shows the tickets that are still in progress and lets the user approve or reject one with a
 * comment. Once the activity is created, the fragment registers on the default EventBus, wires the
 * adapter to the shared datas list, and requests the in_progress list. On a successful response it
 * refills datas on the UI thread. Tapping a row opens ApplyDetailApproveActivity with the ticket
 * id and detail type 1. showDialog collects a comment and hands it to approveApply. A successful
 * submission posts a Message with what 4001, and every subscriber listening for that code, this
 * fragment included, reloads its list.
 */
package com.xp.pledge.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xp.pledge.R;
import com.xp.pledge.activity.ApplyDetailApproveActivity;
import com.xp.pledge.adapter.ApproveOrderUnHandledAdapter;
import com.xp.pledge.bean.ApplyOrderBean;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.enumbean.Status;
import com.xp.pledge.params.ApproveApplyParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyOrderNoFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView, so it is null until then and initData must run after
     * binding.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter in initData. It is cleared and refilled on each
     * successful load, and row clicks index into it by adapter position.
     */
    List<ApplyOrderBean.DataBean> datas = new ArrayList<>();
    ApproveOrderUnHandledAdapter adapter;
    /**
     * Created on the first showDialog call and reused afterwards; each call installs a freshly
     * inflated content view.
     */
    Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_apply_order_no, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onActivityCreated from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData has to come first because the load's success callback calls
        // adapter.replaceData.
        initData();
        getApplyOrderNoList();
    }

    private void getApplyOrderNoList() {
        DialogUtils.showdialog(getContext(), false, "正在加载...");
        // The enum name is appended as-is, giving ".../ticket/list/in_progress".
        String url = "https://api.collateral-app.example/gw/collateral/app/ticket/list/" + Status.in_progress;
        Log.e("devlog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                DialogUtils.dismissdialog();
                Log.e("devlog-----", url + " -- success -- " + result);
                // A body with no "{" is not parsed at all, so the current rows stay on screen.
                if (result.contains("{")) {
                    ApplyOrderBean applyOrderBean = new Gson().fromJson(result, ApplyOrderBean.class);
                    if (applyOrderBean.isSuccess()) {
                        // Changes to the list and the adapter are posted to the UI thread, since
                        // the network callback may run off the main thread.
                        getActivity().runOnUiThread(() -> {
                            datas.clear();
                            datas.addAll(applyOrderBean.getData());
                            adapter.replaceData(datas);
                        });
                    }
                }
            }

            @Override
            public void onError(String error) {
                Log.e("devlog-----", url + "error" + error);
                getActivity().runOnUiThread(() -> DialogUtils.dismissdialog());
            }
        });
    }

    private void initData() {
        adapter = new ApproveOrderUnHandledAdapter(datas);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击进入详情
                Intent intent = new Intent(getContext(), ApplyDetailApproveActivity.class);
                // The adapter was built on datas, so a row position maps directly to the same
                // ticket in the list.
                intent.putExtra("ticketId", datas.get(position).getId());
                // Type 1 here and type 2 in the finished list tell the detail screen which list
                // opened it.
                intent.putExtra("apply_detail_type", 1);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Approve_Or_Reject equal to 1 means approve, and any other value means reject. The dialog
     * title and the toApprove flag both follow this value.
     */
    private void showDialog(int Approve_Or_Reject, int ticketId) {
        int gravity = Gravity.CENTER;
        if (null == dialog) {
            dialog = new Dialog(getContext(), R.style.dialog_bottom_full);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Centred on screen; setLayout below makes it full width and only as tall as its content.
        window.setGravity(gravity);
        View view = View.inflate(getContext(), R.layout.dialog_apply_order, null);
        EditText editText = view.findViewById(R.id.dialog_et);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(Approve_Or_Reject == 1 ? "审批通过" : "申请驳回");
        //取消按钮
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        //确认按钮
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (null != dialog && dialog.isShowing()) {
                // An empty or whitespace-only comment shows a toast and returns, leaving the
                // dialog open for input.
                if (editText.getText().toString().trim().length() < 1) {
                    T.showShort(getContext(), "请输入审批意见");
                    return;
                }
                // The trimmed comment is sent, and the dialog closes straight away without waiting
                // for the server's answer.
                approveApply(Approve_Or_Reject, ticketId, editText.getText().toString().trim());
                dialog.dismiss();
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Builds ApproveApplyParams, serialises them with Gson and POSTs the JSON. For example, (1, 7,
     * "ok") sends toApprove true, ticketId 7 and comment "ok".
     */
    private void approveApply(int Approve_Or_Reject, int ticketId, String comment) {
        DialogUtils.showdialog(getContext(), false, "正在提交...");
        ApproveApplyParams approveApplyParams = new ApproveApplyParams();
        approveApplyParams.setToApprove(Approve_Or_Reject == 1 ? true : false);
        approveApplyParams.setTicketId(ticketId);
        approveApplyParams.setComment(comment);
        Gson gson = new Gson();
        String paramsStr = gson.toJson(approveApplyParams);
        Log.e("devlog====", paramsStr);
        OkHttpUtils.getInstance().dopostBodyAndtoken("https://api.collateral-app.example/gw/collateral/common/ticket/approve", paramsStr, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                DialogUtils.dismissdialog();
                Log.e("devlog-----", "https://api.collateral-app.example/gw/collateral/common/ticket/approve" + result);
                GsonModel model;
                // Malformed JSON or a null result ends the callback after the loading dialog is
                // closed, with no message to the user.
                try {
                    model = new Gson().fromJson(result, GsonModel.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                if (model == null) {
                    return;
                }
                // The reload and the toasts both run on the UI thread.
                getActivity().runOnUiThread(() -> {
                    if (model.isSuccess()) {
                        //刷新提交数据
                        getApplyOrderNoList();
                        //成功之后，EventBus通知订单状态改变
                        Message msgPrice = new Message();
                        // 4001 is the code that both list fragments' onReceive methods react to.
                        msgPrice.what = 4001;
                        EventBus.getDefault().post(msgPrice);
                        T.showShort(getContext(), "提交成功");
                    } else {
                        // On failure the server's error text is shown as a toast.
                        T.showShort(getContext(), model.getError());
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("devlog-----", "https://api.collateral-app.example/gw/collateral/common/ticket/approve" + "error" + error);
                // A network error only closes the loading dialog; the user sees no message.
                DialogUtils.dismissdialog();
            }
        });

    }

    /**
     * MAIN thread mode runs the reload on the main thread whatever thread posted the message.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onReceive(Message message) {
        // Messages with any other what value are ignored.
        if (message.what == 4001) {
            getApplyOrderNoList();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, so a destroyed fragment no longer
        // receives 4001 reloads.
        EventBus.getDefault().unregister(this);
    }
}
