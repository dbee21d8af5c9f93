/*
 * Shows the tickets that are finished, as a read-only list. After the activity is created, the
 * fragment registers on the default EventBus, wires the adapter to datas and requests the finished
 * list, refilling datas on the UI thread when the response succeeds. Every getActivity() result is
 * checked for null, so a response that arrives after detach skips the UI work. A 4001 Message,
 * posted after an approval elsewhere, triggers a reload, and tapping a row opens the detail screen
 * with type 2.
 */
package com.xp.pledge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.activity.ApplyDetailApproveActivity;
import com.xp.pledge.adapter.ApproveOrderHandledAdapter;
import com.xp.pledge.bean.ApplyOrderBean;
import com.xp.pledge.enumbean.Status;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyOrderOkFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    ApproveOrderHandledAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled on each successful load,
     * and row clicks index into it.
     */
    List<ApplyOrderBean.DataBean> datas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_apply_order_ok, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Avoids the exception EventBus throws when a subscriber registers a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData creates the adapter that the load's success callback updates, so it must run
        // before the fetch.
        initData();
        getApplyOrderOkList();
    }

    private void getApplyOrderOkList() {
        DialogUtils.showdialog(getContext(), false, "正在加载...");
        // Resolves to ".../ticket/list/finished".
        String url = "https://api.collateral-app.example/gw/collateral/app/ticket/list/" + Status.finished;
        Log.e("devlog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                // getActivity() returns null once the fragment is detached, so the dialog
                // dismissal is skipped in that case.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> DialogUtils.dismissdialog());
                }
                Log.e("devlog-----", url + " -- success -- " + result);
                // Only a body containing "{" is parsed; anything else leaves the list as it is.
                if (result.contains("{")) {
                    ApplyOrderBean applyOrderBean = new Gson().fromJson(result, ApplyOrderBean.class);
                    FragmentActivity activity = getActivity();
                    // The list changes only when the server reports success and the activity is
                    // still attached.
                    if (applyOrderBean.isSuccess() && activity != null) {
                        activity.runOnUiThread(() -> {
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
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> DialogUtils.dismissdialog());
                }
            }
        });
    }

    private void initData() {
        adapter = new ApproveOrderHandledAdapter(datas);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击进入详情
                Intent intent = new Intent(getContext(), ApplyDetailApproveActivity.class);
                intent.putExtra("ticketId", datas.get(position).getId());
                // Type 2 marks the detail as opened from the finished list.
                intent.putExtra("apply_detail_type", 2);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onReceive(Message message) {
        if (message.what == 4001) {
            getApplyOrderOkList();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }
}
