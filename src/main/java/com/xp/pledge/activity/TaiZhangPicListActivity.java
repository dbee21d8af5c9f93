/*
 * Shows the photos and videos attached to one ledger entry as a single-column list and opens a
 * viewer when an item is tapped. onCreate binds the views, reads the ids from the launching
 * intent, starts the list request and sets up the adapter over the shared datas list. On a
 * successful response datas is refilled on the UI thread and the adapter is refreshed, and the
 * empty-state layout is shown or hidden to match. Taps read datas by position, so the list must
 * stay in step with what the adapter displays.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.weplayer.activity.BigVideoShowPlayerActivity;
import com.xp.pledge.R;
import com.xp.pledge.adapter.TaiZhangPicAdapter;
import com.xp.pledge.bean.FileInfoBean;
import com.xp.pledge.bean.TaiZHangPicListBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class TaiZhangPicListActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.activity_title)
    TextView activityTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    /**
     * Read from the launching intent in initView; only projectId and taiZhangId go into the
     * request path.
     */
    int projectId, taiZhangId, zhiyawuItemId;
    String zhiyawuItemDate;
    TaiZhangPicAdapter adapter;
    /**
     * Backs the adapter and the click handler; each successful load clears it and refills it in
     * place.
     */
    List<FileInfoBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // getIntExtra returns 0 when the extra is absent, so the request is then built with 0 as
        // the id.
        projectId = getIntent().getIntExtra("projectId", 0);
        taiZhangId = getIntent().getIntExtra("taiZhangId", 0);
        zhiyawuItemId = getIntent().getIntExtra("zhiyawuItemId", 0);
        zhiyawuItemDate = getIntent().getStringExtra("zhiyawuItemDate");
    }

    private void initData() {
        getPicList();
        adapter = new TaiZhangPicAdapter(datas, getApplicationContext());
        // A span count of 1 lays the grid out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Types are compared case-sensitively; a VIDEO item always opens the player as
                // non-live, even with an empty url, while an IMAGE item needs a non-empty url; any
                // other type does nothing.
                if ("VIDEO".equals(datas.get(position).getType())){
                    Intent intent = new Intent(TaiZhangPicListActivity.this, BigVideoShowPlayerActivity.class);
                    intent.putExtra("isLive", false);//不是直播
                    intent.putExtra("playUrl", datas.get(position).getUrl());
                    startActivity(intent);
                }
                if ("IMAGE".equals(datas.get(position).getType()) &&
                        !TextUtils.isEmpty(datas.get(position).getUrl())){
                    Intent intent = new Intent(TaiZhangPicListActivity.this, BigPicShowActivity.class);
                    intent.putExtra("imgUrl", datas.get(position).getUrl());
                    intent.putExtra("imgName", datas.get(position).getName());
                    startActivity(intent);
                }
            }
        });
    }

    private void getPicList() {
        // The dialog is dismissed in both onSuccess and onError, so every finished request clears
        // it.
        DialogUtils.showdialog(TaiZhangPicListActivity.this, false, "正在加载...");
        //台账图片
        String getPicListForTaiZhangUrl =
                "https://www.ledger-service.example/gw/collateral/common/project/" + projectId + "/dailylog/" + taiZhangId + "/media/list";
        Log.e("xiaopeng-----", getPicListForTaiZhangUrl +
                "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(getPicListForTaiZhangUrl, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String s) {
                // Unlike onError, this dismisses the dialog without going through runOnUiThread.
                DialogUtils.dismissdialog();
                Log.e("xiaopeng-----", getPicListForTaiZhangUrl + " -- success -- " + s);
                if (s.contains("{")) {
                    TaiZHangPicListBean bean;
                    try {
                        bean = new Gson().fromJson(s, TaiZHangPicListBean.class);
                    } catch (JsonParseException e) {
                        Log.e("xiaopeng-----", getPicListForTaiZhangUrl + " -- parse error -- " + e);
                        return;
                    }
                    //这里多了一条文本判断，如果没有此判断，在请求异常情况下，s不是json会崩溃

                    if (bean.isSuccess()) {
                        runOnUiThread(() -> {
                            datas.clear();
                            datas.addAll(bean.getData());
                            adapter.replaceData(datas);
                            // An empty result shows the no-data layout; any item hides it again,
                            // e.g. 0 items make it visible and 3 hide it.
                            if (datas.size() < 1){
                                noDataLl.setVisibility(View.VISIBLE);
                            }else {
                                noDataLl.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String s) {
                Log.e("xiaopeng-----", getPicListForTaiZhangUrl + "error" + s);
                // The dialog is closed on the UI thread; the list keeps its earlier contents after
                // a failed request.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    @OnClick({R.id.activity_back_img})
    public void onViewClicked(View view) {
        // Only the back image is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            default:
                break;
        }
    }
}
