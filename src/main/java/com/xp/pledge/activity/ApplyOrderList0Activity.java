/*
 * Shows the current user's apply orders, fetched from a server, in a single-column list and opens
 * ApplyDetail0Activity for a tapped item. onCreate binds the views, registers with EventBus and
 * starts the first load. Each load shows a blocking dialog, parses the JSON reply, and on the UI
 * thread replaces the backing list and toggles the empty-state view. A tap on a child view of an
 * item dials that item's requester. An EventBus Message whose what is 4001 triggers a reload, and
 * the registration is released in onDestroy.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.ApplyOrder0Adapter;
import com.xp.pledge.bean.ApplyOrderBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyOrderList0Activity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_project_ll)
    LinearLayout noProjectLl;
    /**
     * nodatas is the list the adapter was built on and the source for every position lookup in the
     * click handlers; it is changed only inside runOnUiThread blocks.
     */
    ApplyOrder0Adapter adapterNo;
    List<ApplyOrderBean.DataBean> nodatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_order_list_0);
        // Binding must come after setContentView because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so reload messages are received for the
        // whole life of the activity.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {

        initNoAdapter();
    }

    /**
     * 初始化列表适配器
     */
    private void initNoAdapter() {
        adapterNo = new ApplyOrder0Adapter(nodatas);
        // A grid with a span count of 1 lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(ApplyOrderList0Activity.this, 1, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapterNo);
        adapterNo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ApplyOrderList0Activity.this, ApplyDetail0Activity.class);
                // The item travels to the detail screen as a Gson JSON string, along with its id
                // and an apply_detail_type of 2.
                intent.putExtra("applyOrderJson", new Gson().toJson(nodatas.get(position)));
                intent.putExtra("ticketId", nodatas.get(position).getId());
                intent.putExtra("apply_detail_type", 2);
                startActivity(intent);
            }
        });
        adapterNo.setOnItemChildClickListener((adapter, view, position) -> {
            // Appending "" turns the telephone value into a String, whatever its declared type.
            callPhone(nodatas.get(position).getRequestUserTelephone() + "");
        });
    }


    private void initData() {

        getApplyOrderMySelfList();
    }

    public void callPhone(String phone) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));//加载电话号码
        startActivity(intent);
    }


    private void getApplyOrderMySelfList() {
        // Both callbacks dismiss this dialog, so it stays up until the request either succeeds or
        // fails.
        DialogUtils.showdialog(ApplyOrderList0Activity.this, false, "正在加载...");
        Log.e("xiaopeng-----", "https://www.pledge-app.example/gw/collateral/app/ticket/list/applier" + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        // Every UI change in these callbacks goes through runOnUiThread, so the callbacks are
        // treated as running off the main thread.
        OkHttpUtils.getInstance().dogetBodyAndtoken("https://www.pledge-app.example/gw/collateral/app/ticket/list/applier", new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("xiaopeng-----", "https://www.pledge-app.example/gw/collateral/app/ticket/list/applier" + "success" + response);
                // A reply without "{" or with isSuccess false leaves the list unchanged; only the
                // dialog is dismissed.
                if (response.contains("{")) {
                    ApplyOrderBean applyOrderBean = new Gson().fromJson(response, ApplyOrderBean.class);
                    if (applyOrderBean.isSuccess()) {
                        runOnUiThread(() -> {
                            // The list is cleared and refilled in place, so the adapter and the
                            // click handlers keep referring to the same list object.
                            nodatas.clear();
                            nodatas.addAll(applyOrderBean.getData());
                            adapterNo.replaceData(nodatas);
                            // For example, a reply with zero items shows the empty-state view, and
                            // one with three items hides it.
                            if (nodatas.size() < 1) {
                                noProjectLl.setVisibility(View.VISIBLE);
                            } else {
                                noProjectLl.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String result) {
                // On error the dialog is closed and the activity finishes, so the user goes back
                // to the previous screen.
                Log.e("xiaopeng-----", "https://www.pledge-app.example/gw/collateral/app/ticket/list/applier" + "error" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    finish();
                });
            }
        });
    }

    @OnClick(R.id.activity_back_img)
    public void onViewClicked(View view) {
        // Only the back image is wired to this handler, so any other id does nothing.
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
        }
    }


    /**
     * MAIN delivery means the reload starts on the main thread; any Message whose what is not 4001
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message msg) {
        if (msg.what == 4001) {
            getApplyOrderMySelfList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
