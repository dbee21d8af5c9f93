/*
 * Lists the users that the user search endpoint returns for the signed-in user's organization,
 * with isQueryBankNoOrgUser=true, and opens OrgUserDetailActivity for a tapped row. onCreate binds
 * the views and registers with the default EventBus. initView then starts the request, and
 * initData creates the adapter that the response fills. The datas list is shared by the adapter
 * and the row click handler, so a row position indexes straight into it. The EventBus registration
 * is released in onDestroy.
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
import com.xp.pledge.adapter.OrgUserAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.OrgUserListBean;
import com.xp.pledge.bean.UserBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrgUserNoOrgListActivity extends AppCompatActivity {
    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_project_ll)
    LinearLayout noProjectLl;

    /**
     * Backing list handed to the adapter; it is cleared and refilled on each successful response,
     * and row clicks read from it by position.
     */
    List<UserBean> datas = new ArrayList<>();
    OrgUserAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_user_no_org_user_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initView();
        initData();
    }

    private void initView() {
        getUseList();
    }

    public void getUseList() {
        DialogUtils.showdialog(this,false,"正在加载...");
        // keyword is sent empty, so only orgId and the no-org flag narrow the search.
        String url = "https://www.pledge-app.example/gw/collateral/app/user/list/search" + "?keyword=" + "&orgId=" + App.userInfo.getData().getOrganizationId() + "&isQueryBankNoOrgUser=true";
        Log.e("pledge-----",  url + "X-AUTH-TIMESTAMP===" +System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String success) {
                DialogUtils.dismissdialog();
                Log.e("pledge-----",  url + " -- success -- " + success);
                // Bodies without "{" and responses whose success flag is false leave the list
                // unchanged, with the progress dialog already dismissed.
                if (success.contains("{")) {
                    OrgUserListBean orgUserListBean = new Gson().fromJson(success,OrgUserListBean.class);
                    if (orgUserListBean.isSuccess()) {
                        runOnUiThread(() -> {
                            // Clears and refills datas before passing it to replaceData; an empty
                            // data array shows no_project_ll, and one or more users hide it.
                            datas.clear();
                            datas.addAll(orgUserListBean.getData());
                            adapter.replaceData(datas);
                            if (datas.size() < 1) {
                                noProjectLl.setVisibility(View.VISIBLE);
                            } else {
                                noProjectLl.setVisibility(View.GONE);
                            }
                        });
                    }

                }
            }

            @Override
            public void onError(String error) {
                Log.e("pledge-----",  url + "error"+  error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    finish();
                });
            }
        });
    }

    private void initData() {
        adapter = new OrgUserAdapter(datas);
        // A one-column vertical grid, so rows are laid out like a plain list.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(OrgUserNoOrgListActivity.this, OrgUserDetailActivity.class);
                // Sends the tapped user as JSON under "orgUserDetail", the key that
                // OrgUserDetailActivity reads back into a UserBean.
                intent.putExtra("orgUserDetail",new Gson().toJson(datas.get(i)));
                startActivity(intent);
            }
        });
    }

    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick({R.id.activity_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread for each Message posted to the default EventBus while this activity
     * is registered, such as the one OrgUserDetailActivity posts after a removal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        int what = message.what;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus no longer holds this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
