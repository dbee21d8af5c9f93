/*
 * Shows the current user's approval tickets in two tabs, pending and processed. Each tab has its
 * own list, adapter and RecyclerView, and the two tabs share one empty-state layout. On creation
 * it binds views, registers on EventBus, builds both adapters and then requests both lists. Each
 * response replaces its list in place on the UI thread and updates the empty state only while its
 * own tab is showing. Tapping a row opens the approval detail screen with the ticket id and type 1
 * or 2, and tapping a row's child view opens the dialer with the requester's phone; a bus message
 * whose what is 4001 reloads both lists, and any failed request closes the screen.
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
import com.xp.pledge.adapter.ApproveOrderHandledAdapter;
import com.xp.pledge.adapter.ApproveOrderUnHandledAdapter;
import com.xp.pledge.bean.ApplyOrderBean;
import com.xp.pledge.enumbean.Status;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*审批订单列表*/
public class ApproveOrderListActivity extends AppCompatActivity {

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
     * Backing list for the pending tab. The adapter and both click handlers read it by position,
     * so it is only cleared and refilled in place, never reassigned.
     */
    List<ApplyOrderBean.DataBean> unhandledDatas = new ArrayList<>();//未处理
    /**
     * Backing list for the processed tab, kept in step with adapterHandled the same way as the
     * pending list.
     */
    List<ApplyOrderBean.DataBean> handledDatas = new ArrayList<>();//已处理
    ApproveOrderUnHandledAdapter adapterUnhandled;
    ApproveOrderHandledAdapter adapterHandled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_order_list_2);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; reload messages can arrive from here on, before
        // either list has loaded.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        // Both adapters must exist before initData runs, because the response handlers call
        // replaceData on them.
        initNoAdapter();
        initOkAdapter();
    }

    private void initNoAdapter() {
        adapterUnhandled = new ApproveOrderUnHandledAdapter(unhandledDatas);
        // A one-span vertical grid lays the rows out as a plain single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapterUnhandled);
        adapterUnhandled.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ApproveOrderListActivity.this, ApplyDetailApproveActivity.class);
            // position indexes unhandledDatas directly, which matches the adapter's rows because
            // the adapter was built on this same list and the list is only refilled in place.
            intent.putExtra("ticketId", unhandledDatas.get(position).getId());
            intent.putExtra("apply_detail_type", 1);  // 待处理
            startActivity(intent);
        });
        adapterUnhandled.setOnItemChildClickListener((adapter, view, position) -> {
            // Any child view click in a row dials that row's requester; the empty-string
            // concatenation turns the value into a String before it is passed on.
            callPhone("" + unhandledDatas.get(position).getRequestUserTelephone());
        });

    }

    private void initOkAdapter() {
        adapterHandled = new ApproveOrderHandledAdapter(handledDatas);
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        recyclerView2.setAdapter(adapterHandled);
        adapterHandled.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ApproveOrderListActivity.this, ApplyDetailApproveActivity.class);
            intent.putExtra("ticketId", handledDatas.get(position).getId());
            intent.putExtra("apply_detail_type", 2);  // 已处理
            startActivity(intent);
        });
        adapterHandled.setOnItemChildClickListener((adapter, view, position) -> {
            callPhone("" + handledDatas.get(position).getRequestUserTelephone());
        });
    }

    /**
     * Fires both requests back to back without waiting. Each one shows the loading dialog and
     * closes it on its own reply.
     */
    private void initData() {
        //未处理
        getApplyOrderNoList();
        //已处理
        getApplyOrderOkList();
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only fills the number into the dialer, so no call permission is needed and
        // the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    private void getApplyOrderNoList() {
        DialogUtils.showdialog(ApproveOrderListActivity.this, false, "正在加载...");
        String url = "https://www.pledge.example/gw/collateral/app/ticket/list/" + Status.in_progress;
        Log.e("applog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());

        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                // The dialog is closed as soon as any reply arrives, before the body is checked,
                // so a rejected body still ends the loading state.
                ApproveOrderListActivity.this.runOnUiThread(DialogUtils::dismissdialog);
                Log.e("applog-----", url + " -- success -- " + result);
                // A body with no brace is treated as not JSON and dropped, leaving the current
                // list and empty state unchanged.
                if (!result.contains("{")) {
                    return;
                }
                ApplyOrderBean bean = new Gson().fromJson(result, ApplyOrderBean.class);
                // A parsed reply that reports failure is also ignored without any message to the
                // user.
                if (!bean.isSuccess()) {
                    return;
                }
                // The list, adapter and views are changed only inside runOnUiThread, never
                // directly from the network callback.
                ApproveOrderListActivity.this.runOnUiThread(() -> {
                    unhandledDatas.clear();
                    unhandledDatas.addAll(bean.getData());
                    adapterUnhandled.replaceData(unhandledDatas);
                    // This response updates the shared empty-state view only while tab 1 is
                    // shown. The handled response covers tab 2.
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        noProjectLl.setVisibility(unhandledDatas.size() < 1 ? View.VISIBLE : View.GONE);
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("applog-----", url + "error" + error);
                ApproveOrderListActivity.this.runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    // A network error closes the whole screen rather than leaving an empty tab.
                    // Both requests handle errors this way, so a failure in either one finishes
                    // the activity.
                    ApproveOrderListActivity.this.finish();
                });
            }
        });
    }

    private void getApplyOrderOkList() {
        DialogUtils.showdialog(ApproveOrderListActivity.this, false, "正在加载...");
        // Same flow as the pending request, but for finished tickets; it fills handledDatas and
        // the second RecyclerView.
        String url = "https://www.pledge.example/gw/collateral/app/ticket/list/" + Status.finished;
        Log.e("applog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());

        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                ApproveOrderListActivity.this.runOnUiThread(DialogUtils::dismissdialog);
                Log.e("applog-----", url + " -- success -- " + result);
                if (!result.contains("{")) {
                    return;
                }
                ApplyOrderBean bean = new Gson().fromJson(result, ApplyOrderBean.class);
                if (!bean.isSuccess()) {
                    return;
                }
                ApproveOrderListActivity.this.runOnUiThread(() -> {
                    handledDatas.clear();
                    handledDatas.addAll(bean.getData());
                    // The empty-state view is updated here only while tab 2 is shown.
                    adapterHandled.replaceData(handledDatas);
                    // Tab 2 counts as showing whenever the first RecyclerView is not VISIBLE,
                    // matching the visibility pair that onViewClicked sets.
                    if (recyclerView.getVisibility() != View.VISIBLE) {
                        noProjectLl.setVisibility(handledDatas.size() < 1 ? View.VISIBLE : View.GONE);
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("applog-----", url + "error" + error);
                ApproveOrderListActivity.this.runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    ApproveOrderListActivity.this.finish();
                });
            }
        });
    }


    @OnClick({R.id.activity_back_img, R.id.tab_1, R.id.tab_2})
    public void onViewClicked(View view) {
        // A tab switch swaps the white and blue backgrounds and text colors and flips which
        // RecyclerView is visible. It then recomputes the empty state from the cached list without
        // a new request. The visibility set here is what the response handlers read to decide
        // which tab is active.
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
                // For example, with 0 pending and 3 processed items, tab 1 shows the empty layout
                // and tab 2 hides it.
                if (unhandledDatas.size() < 1) {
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
                if (handledDatas.size() < 1) {
                    noProjectLl.setVisibility(View.VISIBLE);
                } else {
                    noProjectLl.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message event) {
        // The handler is delivered on the main thread, so both reloads start there just like the
        // initial ones; messages with any other what value are ignored.
        if (event.what == 4001) {
            getApplyOrderNoList();
            getApplyOrderOkList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops reload messages once the activity is gone; without it the bus would
        // go on calling the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
