/*
 * Shows two lists of dispatch applications fetched from the server: pending ones in recyclerView
 * and reviewed ones in recyclerView2, with two tabs choosing which list is visible. onCreate binds
 * the views, registers on the default EventBus, builds both adapters over the nodatas and okdatas
 * lists, then starts both requests. Each successful response refills its list on the UI thread and
 * recomputes the shared empty placeholder noProjectLl. Tapping a row opens ApplyDetailActivity
 * with the row id and a type of 1 or 2, while a child-view click in a row opens the dialer. A 4001
 * EventBus message reloads both lists, and any request error closes the screen.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.xp.pledge.adapter.ApplyOrderNoAdapter;
import com.xp.pledge.adapter.ApplyOrderOkAdapter;
import com.xp.pledge.bean.ApplyOrderBean;
import com.xp.pledge.enumbean.Status;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyOrderList2Activity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.tab_1)
    TextView tab1;
    @BindView(R.id.tab_2)
    TextView tab2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_project_ll)
    LinearLayout noProjectLl;
    @BindView(R.id.recycler_view_2)
    RecyclerView recyclerView2;

    /**
     * Backs adapterNo, and positions reported by its listeners index into this list, so it is
     * refilled in place rather than swapped for a new list.
     */
    List<ApplyOrderBean.DataBean> nodatas = new ArrayList<>();
    ApplyOrderNoAdapter adapterNo;

    /**
     * Backs adapterOk for the reviewed tab and is indexed by click positions the same way as
     * nodatas.
     */
    List<ApplyOrderBean.DataBean> okdatas = new ArrayList<>();
    ApplyOrderOkAdapter adapterOk;

    /**
     * Binding must come before initView because the adapters are attached to the bound
     * RecyclerViews; the EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_order_list_2);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        initNoAdapter();
        initOkAdapter();
    }

    private void initNoAdapter() {
        adapterNo = new ApplyOrderNoAdapter(nodatas);
        //设置管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ApplyOrderList2Activity.this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapterNo);

        // Row taps pass the row id as ticketId and apply_detail_type 1, which marks the pending
        // list; the reviewed list sends 2 instead.
        adapterNo.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ApplyOrderList2Activity.this, ApplyDetailActivity.class);
            intent.putExtra("ticketId", nodatas.get(position).getId());
            intent.putExtra("apply_detail_type", 1);
            startActivity(intent);
        });

        // A child-view click in a row dials that row's requester number.
        adapterNo.setOnItemChildClickListener((adapter, view, position) -> {
            callPhone(nodatas.get(position).getRequestUserTelephone()+"");
        });
    }


    private void initOkAdapter() {
        adapterOk = new ApplyOrderOkAdapter(okdatas);
        //设置管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ApplyOrderList2Activity.this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView2.setLayoutManager(gridLayoutManager);
        recyclerView2.setAdapter(adapterOk);

        adapterOk.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ApplyOrderList2Activity.this, ApplyDetailActivity.class);
            intent.putExtra("ticketId", okdatas.get(position).getId());
            intent.putExtra("apply_detail_type", 2);
            startActivity(intent);
        });

        adapterOk.setOnItemChildClickListener((adapter, view, position) -> {
            callPhone(okdatas.get(position).getRequestUserTelephone()+"");
        });
    }

    private void initData() {
        getApplyOrderNoList();
        getApplyOrderOkList();
    }


    /**
     * 拨打电话
     */
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent1 = new Intent(Intent.ACTION_DIAL);
        intent1.setData(Uri.parse("tel:" + phone));
        startActivity(intent1);
    }

    //待审核的派单申请
    private void getApplyOrderNoList() {
        // Each request shows the loading dialog, and initData starts both requests, so two shows
        // are each followed by a dismiss on success or error.
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://api.pledge.example/gw/collateral/app/ticket/list/" + Status.in_progress;//in_progress 待审核 finished已审核
        Log.e("pledge-----", url +
                "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String jsonstring) {
                runOnUiThread(() -> DialogUtils.dismissdialog());
                Log.e("pledge-----", url + "success" + jsonstring);
                // Only bodies containing a brace are parsed; any other body leaves the list as it
                // was, with the dialog already dismissed.
                if (jsonstring.contains("{")) {
                    ApplyOrderBean bean = new Gson().fromJson(jsonstring, ApplyOrderBean.class);
                    // When success is false, nothing on screen changes beyond the dismissed
                    // dialog.
                    if (bean.isSuccess()) {
                        runOnUiThread(() -> {
                            // Clearing first makes a reload replace the old rows instead of
                            // appending to them.
                            nodatas.clear();
                            nodatas.addAll(bean.getData());
                            adapterNo.replaceData(nodatas);
                            // The placeholder follows the list of the tab now shown.
                            updatePlaceholder();
                        });
                    }
                }
            }

            @Override
            public void onError(String error) {
                Log.e("pledge-----", url + "error" + error);
                // A failed load closes the whole screen rather than showing an empty list.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    finish();
                });

            }
        });
    }

    //已审核的派单申请
    private void getApplyOrderOkList() {
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://api.pledge.example/gw/collateral/app/ticket/list/" + Status.finished;//in_progress 待审核 finished已审核
        Log.e("pledge-----", url +
                "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String jsonstring) {
                runOnUiThread(() -> DialogUtils.dismissdialog());
                Log.e("pledge-----", url + "success" + jsonstring);
                // This follows the same rules as the pending list, including the placeholder.
                if (jsonstring.contains("{")) {
                    ApplyOrderBean bean = new Gson().fromJson(jsonstring, ApplyOrderBean.class);
                    if (bean.isSuccess()) {
                        runOnUiThread(() -> {
                            okdatas.clear();
                            okdatas.addAll(bean.getData());
                            adapterOk.replaceData(okdatas);
                            updatePlaceholder();
                        });
                    }
                }
            }

            @Override
            public void onError(String error) {
                Log.e("pledge-----", url + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    finish();
                });

            }
        });
    }

    private void updatePlaceholder() {
        // The list is chosen by which RecyclerView is visible. For example, if tab 2 is showing,
        // recyclerView is GONE, so okdatas decides; with 0 reviewed rows and 3 pending rows, the
        // placeholder shows.
        List<ApplyOrderBean.DataBean> shown = recyclerView.getVisibility() == View.VISIBLE ? nodatas : okdatas;
        noProjectLl.setVisibility(shown.size() < 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.activity_back_img, R.id.tab_1, R.id.tab_2})
    public void onViewClicked(View view) {
        // Tab clicks swap the white and blue backgrounds and text colours, show one RecyclerView
        // and hide the other, then apply the same empty check as updatePlaceholder to the list now
        // shown.
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.tab_1:
                tab1.setBackgroundResource(R.drawable.shape_project_white_top_12);
                tab1.setTextColor(Color.parseColor("#FF3F69B2"));
                tab2.setBackgroundResource(R.drawable.shape_project_blue_top_12);
                tab2.setTextColor(Color.WHITE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
                if (nodatas.size() < 1) {
                    noProjectLl.setVisibility(View.VISIBLE);
                } else {
                    noProjectLl.setVisibility(View.GONE);
                }
                break;
            case R.id.tab_2:
                tab1.setBackgroundResource(R.drawable.shape_project_blue_top_12);
                tab1.setTextColor(Color.WHITE);
                tab2.setBackgroundResource(R.drawable.shape_project_white_top_12);
                tab2.setTextColor(Color.parseColor("#FF3F69B2"));
                recyclerView.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);
                if (okdatas.size() < 1) {
                    noProjectLl.setVisibility(View.VISIBLE);
                } else {
                    noProjectLl.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message msg) {
        // Only what 4001 triggers a reload of both lists, and other messages are ignored; delivery
        // is on the main thread, where the dialog and views may be touched.
        switch (msg.what) {
            case 4001:
                getApplyOrderNoList();
                getApplyOrderOkList();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
