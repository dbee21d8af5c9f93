/*
 * Shows a live camera stream for one item: the intent supplies a project id, a camera id and a
 * JSON detail whose camera list feeds both camera selectors. getLiveUrl asks the server for a pull
 * address, stores it in liveUrl and, two seconds later through mHandler, startLive feeds it to an
 * IjkMediaPlayer drawing on the SurfaceView. The video-size callback resizes the surface container
 * to keep the stream's aspect ratio inside an 11:9 box, and showTVScreen flips between portrait
 * and full-screen landscape. onCreate's order matters: screen sizes are read first, then the JSON
 * is parsed and the player built, and initData last reuses that parsed camera list.
 */
package com.xp.pledge.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.LiveCameraAdapter;
import com.xp.pledge.bean.CameraBean;
import com.xp.pledge.bean.LiveUrlBean;
import com.xp.pledge.bean.Province;
import com.xp.pledge.bean.ZhiYaWuDetailBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;
import com.xp.pledge.utils.WindowUtil;
import com.xp.pledge.view.PickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Registered as the SurfaceHolder callback in initView, so the player is handed the holder once
 * the surface exists.
 */
public class LiveActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.tv_activity_tv_view)
    RelativeLayout tvActivityTvView;
    @BindView(R.id.tv_activity_control_rl)
    RelativeLayout tvActivityControlRl;
    @BindView(R.id.tv_activity_quanping)
    ImageView tvActivityQuanping;
    @BindView(R.id.activity_title)
    TextView activityTitle;
    @BindView(R.id.activity_title_2)
    TextView activityTitle2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.left_show_camera)
    RelativeLayout leftShowCamera;
    @BindView(R.id.left_close_camera)
    RelativeLayout leftCloseCamera;
    @BindView(R.id.bottom_show_cameras_rl)
    RelativeLayout bottomShowCamerasRl;
    @BindView(R.id.activity_title_2_rl)
    RelativeLayout activityTitle2Rl;
    @BindView(R.id.surface_rl)
    RelativeLayout surfaceRl;

    ZhiYaWuDetailBean zhiYaWuDetailBean;  //1抵质押物详情
    int projectId;  //2 项目id
    /**
     * Defaults to -1 when the intent has none; every camera switch overwrites it before calling
     * getLiveUrl.
     */
    int cameraId;   //3 摄像头id
    LiveUrlBean liveUrlBean;
    LiveCameraAdapter adapter;
    IjkMediaPlayer mMediaPlayer;

    /**
     * Only a starting value; a successful getLiveUrl replaces it, and startLive always plays
     * whatever is stored here.
     */
    String liveUrl = "https://YOUR_APIGW_ID.apigw.cn-north-1.huaweicloud.com/live/work035?app=vis&stream=YOUR_STREAM_ID";

    /**
     * 处理消息
     */
    Handler mHandler = new Handler() {
        // Any message, whatever its what code, restarts playback; getLiveUrl posts an empty
        // message with a 2000 ms delay, so each successful fetch schedules one restart on the main
        // thread.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            startLive();
        }
    };

    private int width;  //屏幕宽度
    private int height; //屏幕高度
    private int little_width;   // 界面中间 视频view的宽度
    private int little_height;  // 界面中间 视频view的高度
    /**
     * True while the camera list is open; switchLeftView reads it to decide which views to show.
     */
    boolean flag_left_camera_show = false;
    List<CameraBean> datas = new ArrayList<>();
    private OptionPicker mCameraPicker;
    /**
     * Video width divided by height; stays 0 until the player first reports nonzero dimensions.
     */
    float mediaWH;
    float areaWH = 0;   //根据 surfaceview 面积比例 和 视频宽高比 设置 surfaceview 的大小
    int screenWidth;
    int surfaceHeight;//根据面积比获得 当前的高度,根据这个初始高度有可能延申高度来调整

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        getWindowWidth();
        initView();
        initData();
    }

    /**
     * Fills width and height so that width is the portrait width even when the activity starts in
     * landscape, by swapping the metrics in that case.
     */
    private void getWindowWidth() {
        // 获取手机屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = dm.heightPixels;
            height = dm.widthPixels;
        }
        little_width = width;
        // Integer division runs first, so a 1080 px width gives 1080 / 11 = 98, then 98 * 9 = 882,
        // not 883.
        little_height = width / 11 * 9;
    }

    private void initView() {

        // Needs the intent's JSON to have data with a name and a camera list, because the titles
        // here and initData both read them.
        projectId = getIntent().getIntExtra("projectId", 0);
        cameraId = getIntent().getIntExtra("cameraId", -1);
        String zhiyawuDetailJson = getIntent().getStringExtra("zhiyawuDetailJson");
        zhiYaWuDetailBean = new Gson().fromJson(zhiyawuDetailJson, ZhiYaWuDetailBean.class);
        activityTitle.setText(zhiYaWuDetailBean.getData().getName() + "视频监控");
        activityTitle2.setText(zhiYaWuDetailBean.getData().getName() + "视频监控");


        initLiveViewSize();
        surfaceView.getHolder().addCallback(this);
        // The player has to exist before getLiveUrl, whose delayed message ends in startLive.
        initIMediaPlayer();
        getLiveUrl(cameraId);

    }

    /**
     * 监控视频
     */
    private void getLiveUrl(int cameraId) {
        // The loading dialog stays up through the fetch, the 2 s delay and player preparation;
        // only onPrepared or a failure branch below dismisses it.
        DialogUtils.showdialog(LiveActivity.this, false, "正在加载视频...");
        String url = "https://api.example/gw/collateral/common/project/" + projectId + "/camera/" + cameraId + "/liveStream";
        Log.e("devlog-----", url + "X-AUTH-TIMESTAMP===" + (System.currentTimeMillis()));
        // 发送请求
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                Log.e("devlog-----", url + "success" + json);
                // A body without "{" is not parsed at all; the dialog is just closed.
                if (json.contains("{")) {
                    Gson gson = new Gson();
                    liveUrlBean = gson.fromJson(json, LiveUrlBean.class);
                    // Parsing happens in the callback, but the branch below shows toasts and
                    // dialogs, so it is posted to the UI thread.
                    runOnUiThread(() -> {

                        if (liveUrlBean.isSuccess()) {
                            String pullUrl = "";
                            if (liveUrlBean.getData() != null) {
                                // The plain pull address wins over the HLS one whenever it is
                                // non-null; if it is an empty string, HLS is not tried and the
                                // empty-address toast is shown.
                                if (liveUrlBean.getData().getPullFlowAddress() != null) {
                                    pullUrl = liveUrlBean.getData().getPullFlowAddress();
                                } else if (liveUrlBean.getData().getHlsPullFlowAddress() != null) {
                                    pullUrl = liveUrlBean.getData().getHlsPullFlowAddress();
                                }
                                if (TextUtils.isEmpty(pullUrl)) {
                                    T.showShort(getApplicationContext(), "播放地址为空，检测摄像头");
                                    DialogUtils.dismissdialog();
                                } else {
                                    liveUrl = pullUrl;
                                    // The dialog is left open here on purpose; onPreparedListener
                                    // closes it once the stream is ready.
                                    mHandler.sendEmptyMessageDelayed(0, 2000);
                                }
                            } else {
                                DialogUtils.dismissdialog();
                                T.showShort(getApplicationContext(), "无数据");
                            }
                        } else {
                            DialogUtils.dismissdialog();
                            T.showShort(getApplicationContext(), liveUrlBean.getError());
                        }
                    });

                } else {
                    DialogUtils.dismissdialog();
                }

            }

            @Override

            public void onError(String s) {
                Log.e("devlog-----", url + "error" + s);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * Sizes the centred video box at 11:9 of the screen width, e.g. 1080 px wide gives 1080 /
     * 1.222 = 883 px high; surfaceHeight is kept for changeSurfaceviwSize.
     */
    private void initLiveViewSize() {
        areaWH = 11f / 9f;
        screenWidth = WindowUtil.getScreenWidth(this);
        surfaceHeight = (int) (screenWidth / areaWH);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, surfaceHeight);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvActivityTvView.setLayoutParams(lp);
    }

    /**
     * 动态改变 surfaceviw 大小
     */
    private void changeSurfaceviwSize(float ratio) {
        if (ratio >= areaWH) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, (int) (screenWidth / ratio));
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            surfaceRl.setLayoutParams(lp);

        } else {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (ratio * surfaceHeight), surfaceHeight);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            surfaceRl.setLayoutParams(lp);

        }

    }

    /**
     * 初始化播放器
     */
    private void initIMediaPlayer() {
        // Built once per activity; startLive resets and reuses this instance for every camera
        // switch.
        mMediaPlayer = new IjkMediaPlayer(getApplicationContext(), "2", "2", true, false);
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);
        mMediaPlayer.setOnPreparedListener(onPreparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener(onVideoSizeChangedListener);

        // A small probe size and short analysis duration, with packet buffering off and frame
        // dropping on, trade smoothness for a quicker start and lower delay on a live stream.
        mMediaPlayer.setDynamicBuffer(true);
        mMediaPlayer.setOption(4, "mediacodec", 0);
        mMediaPlayer.setOption(4, "mediacodec-auto-rotate", 1);
        mMediaPlayer.setOption(4, "mediacodec-handle-resolution-change", 1);
        mMediaPlayer.setOption(1, "analyzemaxduration", 100L);
        mMediaPlayer.setOption(1, "probesize", 10240L);
        mMediaPlayer.setOption(1, "flush_packets", 1L);
        mMediaPlayer.setOption(4, "packet-buffering", 0L);
        mMediaPlayer.setOption(4, "framedrop", 1L);
    }

    private IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
            int videoWidth = iMediaPlayer.getVideoWidth();
            int videoHeight = iMediaPlayer.getVideoHeight();
            if (videoWidth != 0 && videoHeight != 0) {
                mediaWH = (videoWidth * 1f) / (videoHeight * 1f); //视频的宽高比
                changeSurfaceviwSize(mediaWH);
            }
            Log.e("devlog-----live", videoWidth + "videoWidth" + videoHeight);
        }
    };

    private IMediaPlayer.OnPreparedListener onPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            Log.e("devlog-----live", "prepared22");
            DialogUtils.dismissdialog();
            mMediaPlayer.start();
        }
    };

    /**
     * 开启直播
     */
    private void startLive() {
        // The delayed message can arrive after onDestroy has released and cleared the player, so
        // this check stops it touching a released player.
        if (mMediaPlayer == null) {
            return;
        }
        // Resetting drops the previous camera's stream before the new address is set.
        mMediaPlayer.reset();

        try {
            // If setting the source throws, the error is only printed and prepareAsync below still
            // runs.
            mMediaPlayer.setDataSource(liveUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mMediaPlayer.prepareAsync();
        // Also set in surfaceCreated, so whichever of the two runs later supplies the holder.
        mMediaPlayer.setDisplay(surfaceView.getHolder());
    }

    /**
     * The adapter wraps the same list that is filled before setAdapter, so the first layout
     * already sees every camera without a notify call.
     */
    private void initData() {
        adapter = new LiveCameraAdapter(datas);
        datas.addAll(zhiYaWuDetailBean.getData().getCameras());
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // 点击切换直播
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closes the list before fetching, so the new stream is not covered by it.
                cameraId = datas.get(position).getId();
                flag_left_camera_show = false;
                switchLeftView();
                getLiveUrl(cameraId);
            }
        });
    }

    @OnClick({R.id.tv_activity_quanping, R.id.activity_back_img, R.id.left_show_camera, R.id.left_close_camera,
            R.id.activity_back_img_2, R.id.bottom_show_cameras_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_activity_quanping:
            // Both ids toggle the orientation; the second back button lives in the landscape title
            // bar, so it returns to portrait instead of finishing.
            case R.id.activity_back_img_2:
                showTVScreen();
                break;
            case R.id.activity_back_img:
                this.finish();
                break;
            case R.id.left_show_camera:
                flag_left_camera_show = true;
                switchLeftView();
                break;
            case R.id.left_close_camera:
                flag_left_camera_show = false;
                switchLeftView();
                break;
            case R.id.bottom_show_cameras_rl:  //底部 竖屏模式下切换 视频
                showCamerePickerView();
                break;
        }

    }

    /**
     * The open button is hidden exactly when the list and its close button are shown, and the
     * reverse.
     */
    private void switchLeftView() {
        if (flag_left_camera_show) {    // 显示摄像头列表
            leftShowCamera.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            leftCloseCamera.setVisibility(View.VISIBLE);
        } else {
            leftShowCamera.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            leftCloseCamera.setVisibility(View.GONE);
        }
    }

    /**
     * 选择摄像头弹窗
     */
    private void showCamerePickerView() {
        DefaultCenterDecoration centerDecoration = new DefaultCenterDecoration(this);
        centerDecoration
                .setLineColor(Color.TRANSPARENT)
                .setLineWidth(1)
                .setMargin(
                        Util.dip2px(this, 10),
                        Util.dip2px(this, -3),
                        Util.dip2px(this, 10),
                        Util.dip2px(this, -3)
                );
        mCameraPicker = new OptionPicker.Builder(this, 1,
                (picker, position, options) -> {
                    Province province = (Province) options[0];
                    cameraId = province.id;
                    getLiveUrl(cameraId);

                }).dialog(new PickerDialog())
                .setInterceptor((pickerView, params) -> {
                    int tag = (int) pickerView.getTag();
                    pickerView.setVisibleItemCount(3);
                    pickerView.setCenterDecoration(centerDecoration);
                    pickerView.setColor(0xff000000, 0xff888888);
                    pickerView.setTextSize(14, 18);
                }).create();

        int margin = Util.dip2px(this, 20);
        mCameraPicker.setPadding(0, margin, 0, margin);

        PickerDialog pickerDialog = (PickerDialog) mCameraPicker.dialog();
        Dialog dialog = pickerDialog.getDialog();
        pickerDialog.getTitleView().setText("选择摄像头");
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        List<Province> provinceList = new ArrayList<>();
        for (int i = 0; i < zhiYaWuDetailBean.getData().getCameras().size(); i++) {
            Province province = new Province();
            province.id = zhiYaWuDetailBean.getData().getCameras().get(i).getId();
            if (!TextUtils.isEmpty(zhiYaWuDetailBean.getData().getCameras().get(i).getDescription())) {
                province.name = "" + zhiYaWuDetailBean.getData().getCameras().get(i).getDescription();
            } else {
                province.name = "" + zhiYaWuDetailBean.getData().getCameras().get(i).getSuffix();
            }
            provinceList.add(province);
        }
        mCameraPicker.setData(provinceList);
        mCameraPicker.show();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void showTVScreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);// 取消全屏
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);//取消全屏设置
            getWindow().getDecorView().setBackgroundColor(0xffffffff); //白色底
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            leftShowCamera.setVisibility(View.GONE);
            bottomShowCamerasRl.setVisibility(View.VISIBLE);
            activityTitle2Rl.setVisibility(View.GONE);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;//全屏
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);//设置全屏
            getWindow().getDecorView().setBackgroundColor(0xff000000); //黑色底
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            leftShowCamera.setVisibility(View.VISIBLE);
            bottomShowCamerasRl.setVisibility(View.GONE);
            activityTitle2Rl.setVisibility(View.VISIBLE);
            // In landscape the short side becomes the height, and the width follows the video
            // ratio, e.g. 1080 * 1.778 = 1920.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (width * mediaWH), width);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            surfaceRl.setLayoutParams(lp);
        }
        ViewGroup.LayoutParams params = tvActivityTvView.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = little_width;
            params.height = little_height;
            tvActivityControlRl.setPadding(0, 0, 0, 0);
            // Only resizes once a video size has been reported, since a zero ratio would give a
            // zero-width surface.
            if (mediaWH > 0) {
                changeSurfaceviwSize(mediaWH);
            }
        } else {
            params.width = height;
            params.height = width;
            // Pads both sides by the status bar height so controls stay clear of it once the
            // screen is rotated.
            tvActivityControlRl.setPadding(WindowUtil.getStatusBarHeight(getApplicationContext()), 0, WindowUtil.getStatusBarHeight(getApplicationContext()), 0);
        }
        tvActivityTvView.setLayoutParams(params);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field after release lets startLive's null check ignore a message still
        // pending in mHandler.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.e("devlog---live", "holder");
        mMediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
