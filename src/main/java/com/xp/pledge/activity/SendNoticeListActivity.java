/*
 * Shows the notices of one project in a single-column list and lets some users open a form to send
 * a new notice. onCreate binds the views, registers with EventBus, reads projectId from the intent
 * and sets the add button's visibility from the logged-in user's role. It then builds the adapter
 * and loads the list. getList fetches the project's notification JSON and, on the UI thread,
 * refills the shared datas list that both the adapter and the item click handler read. An EventBus
 * message with what 8001 reloads the list, and the registration made in onCreate is undone in
 * onDestroy.
 */
package com.xp.pledge.activity;

import android.content.Intent;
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
import com.xp.pledge.adapter.NoticeListAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.NoticeListBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendNoticeListActivity extends AppCompatActivity {


    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.add_hudong_iv)
    ImageView addHudongIv;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    /**
     * -1 is kept when the intent carries no "projectId" extra, and it then goes into the request
     * path unchanged.
     */
    int projectId = -1;

    NoticeListAdapter adapter;
    /**
     * The adapter is built on this list and the click handler indexes into it, so getList refills
     * it in place rather than assigning a new list.
     */
    List<NoticeListBean.DataBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notice_list);
        ButterKnife.bind(this);
        // Registering here lets onReceive get reload messages; the matching unregister in
        // onDestroy stops the bus from delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {

        // This must run before initData, because getList builds its URL from projectId.
        projectId = getIntent().getIntExtra("projectId", -1);
        switchUserTab();
    }

    /**
     * 根据不同用户类型，实现对应内容
     */
    private void switchUserTab() {
        // Admin roles hide the add button and the five ordinary roles show it. An unlisted role
        // keeps the layout's visibility, and a null role hides it. When getData() is null, nothing
        // is changed.
        if (App.userInfo.getData() != null) {
            if (App.userInfo.getData().getRole() != null) {
                switch (App.userInfo.getData().getRole()) {
                    case "ADMIN_BORROWER"://出质方管理员
                        addHudongIv.setVisibility(View.GONE);
                        break;
                    case "ADMIN_BANK"://质权方管理员
                        addHudongIv.setVisibility(View.GONE);
                        break;
                    case "ADMIN_SUPERVISOR"://监管机构管理员
                        addHudongIv.setVisibility(View.GONE);
                        break;
                    case "ADMIN_PLATFORM"://平台用户
                        addHudongIv.setVisibility(View.GONE);
                        break;
                    case "BANK_USER_NO_ORG"://质权方独立用户
                        addHudongIv.setVisibility(View.VISIBLE);
                        break;
                    case "BORROWER_USER"://出质方普通用户
                        addHudongIv.setVisibility(View.VISIBLE);
                        break;
                    case "BANK_USER"://质权方普通用户
                        addHudongIv.setVisibility(View.VISIBLE);
                        break;
                    case "SUPERVISOR_PM"://监管项目经理
                        addHudongIv.setVisibility(View.VISIBLE);
                        break;
                    case "SUPERVISOR_USER"://监管机构普通用户
                        addHudongIv.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            } else {
                addHudongIv.setVisibility(View.GONE);
            }

        }
    }

    private void initData() {

        adapter = new NoticeListAdapter(datas);
        // A grid with a span count of 1 in vertical orientation lays the notices out as a plain
        // single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(SendNoticeListActivity.this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), NoticeLiShiActivity.class);
                // The clicked bean is serialised whole into "noticeDetailString", so the detail
                // screen gets its content from the intent rather than from another request.
                intent.putExtra("noticeDetailString",new Gson().toJson(datas.get(position)));
                startActivity(intent);
            }
        });
        getList();

    }

    private void getList() {
        DialogUtils.showdialog(this, false, "正在加载...");

        // For example, a projectId of 12 gives the path .../app/project/12/notification.
        String projectMessage = "https://www.pledge.example/gw/collateral/app/project/" + projectId + "/notification";
        OkHttpUtils.getInstance().dogetBodyAndtoken(projectMessage, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String success) {
                DialogUtils.dismissdialog();
                Log.e("applog-----", projectMessage + " -- success -- " + success);
                // A reply with no "{" is treated as non-JSON and dropped, which leaves the list
                // and the empty view as they were.
                if (!success.contains("{")) {
                    return;
                }
               // Parsing happens in the callback; only the view updates are posted to the UI
               // thread.
               final NoticeListBean noticeListBean = new Gson().fromJson(success, NoticeListBean.class);
                runOnUiThread(() -> {
                    // A null data field shows the empty view but keeps any rows loaded earlier.
                    if (noticeListBean.getData() == null) {
                        noDataLl.setVisibility(View.VISIBLE);
                        return;
                    }
                    datas.clear();
                    datas.addAll(noticeListBean.getData());
                    adapter.replaceData(datas);
                    // The empty view is shown only when there are zero rows: 0 notices shows it, 3
                    // notices hides it.
                    noDataLl.setVisibility(datas.size() < 1 ? View.VISIBLE : View.GONE);
                });

            }

            @Override
            public void onError(String error) {
                // On failure the dialog is dismissed and the error is logged; the list keeps its
                // current contents.
                DialogUtils.dismissdialog();
                Log.e("applog-----", projectMessage + "error" + error);
            }
        });
    }


    @OnClick({R.id.activity_back_img, R.id.add_hudong_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.add_hudong_iv:
                // The "orgUserJsonString" extra this screen received is passed through unchanged,
                // together with projectId, to the send form.
                String jsonString = getIntent().getStringExtra("orgUserJsonString");
                Intent intent = new Intent(SendNoticeListActivity.this, SendNoticeActivity.class);
                intent.putExtra("orgUserJsonString",jsonString);
                intent.putExtra("projectId",projectId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(final Message msgA) {
        // Only what == 8001 triggers a reload; every other message on the bus is ignored here.
        // ThreadMode.MAIN delivers it on the main thread.
        if (msgA.what == 8001) {
            getList();
        }
    }
}
