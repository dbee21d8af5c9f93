/*
 * Lists a project's available cameras for one collateral item and lets the user bind or unbind
 * each camera to it. The intent supplies the project id, the item id and the item's detail JSON,
 * whose bound camera ids seed camerasIds. The fetched list marks cameras found in camerasIds as
 * selected. Tapping a row's check icon calls the bind/unbind endpoint: on success camerasIds is
 * updated, the list is refetched and the ids are posted on EventBus; on failure the row is reset
 * from camerasIds. An EventBus message with code 6003 also triggers a refetch.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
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
import com.xp.pledge.adapter.ZhiYaWuVideoAdapter;
import com.xp.pledge.bean.CameraBean;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.VideoListBean;
import com.xp.pledge.bean.ZhiYaWuDetailBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhiYaWuVideoListActivity extends AppCompatActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;


    /**
     * Ids of cameras bound to this item. It changes only after the server confirms a bind or
     * unbind, so it is the reference state for marking and restoring selection.
     */
    List<Integer> camerasIds = new ArrayList<>();

    int projectId;
    int zhiYaWuId;
    ZhiYaWuVideoAdapter adapter;
    List<CameraBean> datas = new ArrayList<>();
    ZhiYaWuDetailBean zhiYaWuDetailBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list_zhiyawu);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        // Both ids default to 0 when the extra is missing and are placed directly into the request
        // URL paths.
        projectId = getIntent().getIntExtra("projectId", 0);
        zhiYaWuId = getIntent().getIntExtra("zhiYaWuId", 0);
        String zhiyawuDetailJson = getIntent().getStringExtra("zhiyawuDetailJson");
        zhiYaWuDetailBean = new Gson().fromJson(zhiyawuDetailJson, ZhiYaWuDetailBean.class);
        // Only the bound camera ids are used from the detail. A null id list leaves camerasIds
        // empty, so no camera starts selected.
        if (zhiYaWuDetailBean.getData().getCameraIds() != null) {
            camerasIds.addAll(zhiYaWuDetailBean.getData().getCameraIds());
        }
    }

    private void initData() {
        getVideoList();
        adapter = new ZhiYaWuVideoAdapter(datas, zhiYaWuId);
        // A span count of 1 makes the grid a plain single-column vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.video_yun_ll) {
                    // Offline cameras cannot open the cloud storage settings. Otherwise the
                    // settings screen gets the camera's id and the whole camera serialized as
                    // JSON.
                    if ("OFFLINE".equals(datas.get(position).getDeviceStatus())) {
                        T.showShort(getApplicationContext(), "该摄像头已下线，不可配置视频云存储");
                    } else {
                        Intent intent = new Intent(getApplicationContext(), VideoYunSettingActivity.class);
                        intent.putExtra("cameraId", datas.get(position).getId());
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("zhiYaWuId", zhiYaWuId);
                        intent.putExtra("cameraJson", new Gson().toJson(datas.get(position)));
                        startActivity(intent);
                    }
                }

                if (view.getId() == R.id.cheched_iv) {
                    if ("OFFLINE".equals(datas.get(position).getDeviceStatus())) {
                        // For an offline camera only unbinding is allowed, judged by collateralId
                        // > -1. No local flip is made here, so the row changes only through the
                        // refetch after a successful request.
                        if (datas.get(position).getCollateralId() > -1) {
                            linkOrCanleCamera(datas.get(position).getId(), "DISABLE");
                        } else {
                            T.showShort(getApplicationContext(), "已下线，不可绑定");
                        }
                    } else {
                        // Selection flips locally at once; a failed request restores it.
                        datas.get(position).setSelected(!datas.get(position).isSelected());
                        // The action comes from collateralId, not from the flipped flag. For
                        // example, collateralId 5 sends DISABLE and -1 sends ENABLE.
                        linkOrCanleCamera(datas.get(position).getId(), datas.get(position).getCollateralId() > -1 ? "DISABLE" : "ENABLE");
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });

    }

    //获取视频列表
    private void getVideoList() {
        DialogUtils.showdialog(ZhiYaWuVideoListActivity.this, false, "正在加载...");
        String url = "https://www.pledge-api.example/gw/collateral/common/project/" + projectId + "/cameras/available";

        Log.e("pledge-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                DialogUtils.dismissdialog();
                Log.e("pledge-----", url + " -- success -- " + result);
                // A reply without "{" is not parsed. The dialog closes but the list keeps its
                // previous rows.
                if (!result.contains("{")) {
                    return;
                }
                VideoListBean videoListBean = new Gson().fromJson(result, VideoListBean.class);
                runOnUiThread(() -> {
                    // A failed response shows the server's error and closes this screen.
                    if (!videoListBean.isSuccess()) {
                        T.showShort(getApplicationContext(), videoListBean.getError());
                        finish();
                    } else {
                        datas.clear();
                        datas.addAll(videoListBean.getData());
                        for (int i = 0; i < datas.size(); i++) {
                            // Marking runs only when camerasIds holds ids, and matching uses
                            // camerasIds.
                            if (!camerasIds.isEmpty()) {
                                for (int j = 0; j < camerasIds.size(); j++) {
                                    if (datas.get(i).getId() == camerasIds.get(j)) {
                                        datas.get(i).setSelected(true);
                                    }
                                }
                            }
                        }
                        adapter.replaceData(datas);
                        // An empty result shows the no-data layout in place of the list.
                        if (datas.size() < 1) {
                            noDataLl.setVisibility(View.VISIBLE);
                        } else {
                            noDataLl.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("pledge-----", url + "error" + error);
                // On a network error only the dialog is closed, and existing rows stay as they
                // were.
                runOnUiThread(DialogUtils::dismissdialog);
            }
        });
    }

    //绑定/解绑摄像头
    private void linkOrCanleCamera(int id, String type) {
        DialogUtils.showdialog(ZhiYaWuVideoListActivity.this, false, "正在加载...");
        // The type, ENABLE or DISABLE, is the final path segment. For example, camera 7 on item 3
        // of project 1 ends in /collateral/3/camera/7/ENABLE.
        String url = "https://www.pledge-api.example/gw/collateral/common/project/" + projectId + "/collateral/" + zhiYaWuId + "/camera/" + id + "/" + type;

        Log.e("pledge-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                DialogUtils.dismissdialog();
                Log.e("pledge-----", url + " -- success -- " + result);
                // A reply that is not JSON counts as a failure, so the optimistic flip is undone.
                if (!result.contains("{")) {
                    runOnUiThread(() -> restoreSelection(id));
                    return;
                }
                GsonModel model = new Gson().fromJson(result, GsonModel.class);
                runOnUiThread(() -> {
                    if (!model.isSuccess()) {
                        T.showShort(getApplicationContext(), model.getError());
                        restoreSelection(id);
                    } else {
                        T.showShort(getApplicationContext(), "ENABLE".equals(type) ? "绑定成功" : "解绑成功");
                        // Guarded so each id appears once. Removal uses Integer.valueOf so it
                        // removes by value; remove(id) with an int would remove by index.
                        if ("ENABLE".equals(type)) {
                            if (!camerasIds.contains(id)) {
                                camerasIds.add(id);
                            }
                        } else {
                            camerasIds.remove(Integer.valueOf(id));
                        }
                        // The refetch rebuilds the rows from the server and re-marks selection
                        // from the updated camerasIds.
                        getVideoList();
                        Message message = new Message();
                        message.what = 6002;
                        // The message carries the activity's own camerasIds list under code 6002.
                        message.obj = camerasIds;
                        EventBus.getDefault().post(message);
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("pledge-----", url + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    restoreSelection(id);
                });
            }
        });
    }

    /**
     * Because camerasIds only changes on success, reading it undoes a failed flip. For example,
     * unbound camera 7 is flipped to selected, the request fails, and since 7 is not in camerasIds
     * the flag returns to false.
     */
    private void restoreSelection(int id) {
        for (CameraBean bean : datas) {
            if (bean.getId() == id) {
                bean.setSelected(camerasIds.contains(id));
            }
        }
        adapter.notifyDataSetChanged();
    }

    //返回
    @OnClick(R.id.activity_back_img)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.activity_back_img) {
            finish();
        }
    }

    /**
     * MAIN thread mode keeps getVideoList, which shows a dialog, on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        // Other message codes are ignored here.
        if (message.what == 6003) {           //刷新摄像头列表
            getVideoList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
