/*
 * Lists the cameras available to one project, passed in as the "projectId" extra, and lets the
 * user pick some of them. Each row tap toggles a camera's selected flag, keeps cameraIds in step,
 * and broadcasts the id list over EventBus. A row's video cloud button opens
 * VideoYunSettingActivity for that camera unless the camera is offline. The list is fetched on
 * create and again whenever message 6003 arrives, and the selections held in cameraIds are
 * reapplied to each fresh list. EventBus registration in onCreate is paired with unregistration in
 * onDestroy.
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
import com.xp.pledge.adapter.VideoLinkAdapter;
import com.xp.pledge.bean.CameraBean;
import com.xp.pledge.bean.VideoListBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关联视频页面
 */
public class VideoLinkActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    /**
     * datas is the list the adapter displays. cameraIds holds the selected camera ids and outlives
     * reloads of datas.
     */
    List<CameraBean> datas = new ArrayList<>();
    List<Integer> cameraIds = new ArrayList<>();
    VideoLinkAdapter adapter;
    /**
     * If the extra is absent this is 0, and the request URL then contains project 0.
     */
    int projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_link);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        projectId = getIntent().getIntExtra("projectId", 0);
    }

    private void initData() {
        adapter = new VideoLinkAdapter(datas);
        // A grid with a single span behaves as a one-column vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.video_yun_ll) {
                    // The literal is compared first, so a null device status is treated as not
                    // offline.
                    if ("OFFLINE".equals(datas.get(i).getDeviceStatus())) {
                        T.showShort(getApplicationContext(), "该摄像头已下线，不可配置视频云存储");
                        return;
                    }
                    Intent intent = new Intent(getApplicationContext(), VideoYunSettingActivity.class);
                    intent.putExtra("cameraId", datas.get(i).getId());
                    intent.putExtra("projectId", projectId);
                    // The whole camera is also passed as JSON, alongside its id and the project
                    // id.
                    intent.putExtra("cameraJson", new Gson().toJson(datas.get(i)));
                    startActivity(intent);
                }
            }
        });
        // A row tap toggles the camera; the chosen ids go out as 6001 to the add-collateral form.
        adapter.setOnItemClickListener((a, v, i) -> {
            datas.get(i).setSelected(!datas.get(i).isSelected());
            if (datas.get(i).isSelected()) {
                // The contains check keeps ids unique even if the flag and the list ever drift
                // apart.
                if (!cameraIds.contains((Integer) datas.get(i).getId())) cameraIds.add(datas.get(i).getId());
            } else cameraIds.remove((Integer) datas.get(i).getId());
            adapter.notifyDataSetChanged();
            Message message = new Message();
            message.what = 6001;
            // obj is the live cameraIds list itself, so a receiver holding it sees later toggles
            // too.
            message.obj = cameraIds;
            EventBus.getDefault().post(message);
        });
        getVideoList();
    }

    private void getVideoList() {
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.service-host.example/gw/collateral/common/project/" + projectId + "/cameras/available";
        Log.e("appdebug-----", url + "X-AUTH-TIMESTAMP==="
                + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                DialogUtils.dismissdialog();
                Log.e("appdebug-----", url + " -- success -- " + result);
                // A reply that is not JSON, or is unsuccessful, leaves the current list and
                // empty-view state unchanged.
                if (result.contains("{")) {
                    VideoListBean bean = new Gson().fromJson(result, VideoListBean.class);
                    if (bean.isSuccess()) {
                        runOnUiThread(() -> {
                            datas.clear();
                            datas.addAll(bean.getData());
                            // Selections are reapplied to the new items. For example, with
                            // cameraIds [3, 7] and a fresh list of ids 3 and 5, camera 3 is marked
                            // selected and 7 stays in cameraIds even though it is absent.
                            for (CameraBean camera : datas) {
                                if (cameraIds.contains(camera.getId())) camera.setSelected(true);
                            }
                            adapter.replaceData(datas);
                            // The empty-state layout appears only when the fetched list has zero
                            // cameras.
                            if (datas.size() < 1) {
                                noDataLl.setVisibility(View.VISIBLE);
                            } else {
                                noDataLl.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String error) {
                Log.e("appdebug-----", url + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    @OnClick({R.id.activity_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        // Only 6003 triggers work. Every other Message, including the 6001 this screen posts
        // itself, is ignored.
        switch (message.what) {
            case 6003:
                getVideoList();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the destroyed activity from receiving further 6003 reloads.
        EventBus.getDefault().unregister(this);
    }
}
