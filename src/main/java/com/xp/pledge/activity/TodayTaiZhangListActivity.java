/*
 * Lists today's projects and opens a project's detail screen when one is tapped. initData sets up
 * the adapter over the shared datas list and then posts the request; the response is parsed off
 * the UI thread, and all screen updates run through runOnUiThread. Success refills datas and
 * toggles the empty-state layout, while a failure reported in the response shows its error text as
 * a toast. Network errors leave the screen unchanged.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.xp.pledge.R;
import com.xp.pledge.adapter.TodayTaiZhangAdapter;
import com.xp.pledge.bean.TodayTaiZhangBean;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

public class TodayTaiZhangListActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    TodayTaiZhangAdapter adapter;
    /**
     * Backs the adapter; item clicks read the project id from it by position.
     */
    List<TodayTaiZhangBean.DataBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_taizhang_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        adapter = new TodayTaiZhangAdapter(datas);
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // position indexes datas, which the adapter displays, so the tapped row's projectId is
        // sent along.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(TodayTaiZhangListActivity.this, ProjectDetailActivity.class);
            intent.putExtra("projectId",datas.get(position).getProjectId());
            // A fixed value passed to the detail screen on every tap from this list.
            intent.putExtra("from_home_taizhang_position",3);
            startActivity(intent);
        });
        getTaiZhangList();
    }

    private void getTaiZhangList() {
        Log.e("xiaopeng-----", "https://www.ledger-service.example/gw/collateral/app/projects/today" +
                "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        // Sent as a POST with an empty body string; the endpoint takes no parameters here.
        OkHttpUtils.getInstance().dopostBodyAndtoken("https://www.ledger-service.example/gw/collateral/app/projects/today", "", new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String s) {
                Log.e("xiaopeng-----", "https://www.ledger-service.example/gw/collateral/app/projects/today" + " -- success -- " + s);
                // A body with a brace that still fails to parse is dropped without any log or
                // message.
                if (s.contains("{")) {
                    TodayTaiZhangBean bean;
                    try {
                        bean = new Gson().fromJson(s, TodayTaiZhangBean.class);
                    } catch (JsonParseException e) {
                        return;
                    }
                    //这里多了一条文本判断，如果没有此判断，在请求异常情况下，s不是json会崩溃

                    runOnUiThread(() -> {
                        if (bean.isSuccess()) {
                            // A null data field shows the no-data layout without clearing the
                            // items already in the list.
                            if (null != bean.getData()) {
                                datas.clear();
                                datas.addAll(bean.getData());
                                adapter.replaceData(datas);
                                // At this point data is non-null, so only the size decides: 0
                                // items show the no-data layout, one or more hide it.
                                if (null != bean.getData() && datas.size() < 1){
                                    noDataLl.setVisibility(View.VISIBLE);
                                }else {
                                    noDataLl.setVisibility(View.GONE);
                                }
                            }else {
                                noDataLl.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // The error text comes from the response and is shown as a short
                            // toast; the list is left as it was.
                            T.showShort(getApplicationContext(),bean.getError());
                        }
                    });
                }
            }

            @Override
            public void onError(String s) {
            }
        });
    }

    @OnClick({R.id.activity_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Called from onCreate before initData but does nothing at present.
     */
    private void initView() {
    }
}
