/*
 * Plays either a camera's stream or a given video URL on one screen, and records user-started
 * downloads in a local database. On creation it opens the database and reads the launch extras. It
 * then requests a stream address over HTTP for the chosen project and camera, and restarts
 * playback on the UI thread when the address arrives; the camera picker repeats that request for
 * another camera. Non-live .m3u8 URLs go through a segment cache and a local HTTP server, playing
 * at once when fully cached or after the first cached segment posts an event. Cache callbacks
 * update the matching database row, and lifecycle methods pause, resume and tear down the server,
 * handler runnables and player.
 */
package com.huawei.weplayer.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.lordaren.m3u8Cache.M3U8Cache;
import com.lordaren.m3u8Cache.M3U8CacheConfig;
import com.lordaren.m3u8Cache.OnM3U8CacheListener;
import com.lordaren.m3u8Cache.bean.M3U8Task;
import com.lordaren.m3u8Cache.server.EncryptM3U8Server;
import com.lordaren.mvvmbase.utils.KLog;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.google.gson.Gson;
import com.huawei.weplayer.DB.DaoMaster;
import com.huawei.weplayer.DB.DaoSession;
import com.huawei.weplayer.DB.DownLoadInfo;
import com.huawei.weplayer.DB.DownLoadInfoDao;
import com.huawei.weplayer.DataReporting.PlayDate;
import com.huawei.weplayer.R;
import com.huawei.weplayer.bean.LiveUrlBean;
import com.huawei.weplayer.bean.ZhiYaWuDetailBean;
import com.huawei.weplayer.download.VideoCacheManager;
import com.huawei.weplayer.download.VideoPreloadManager;
import com.huawei.weplayer.event.M3u8ReadyToPlay;
import com.huawei.weplayer.event.RecoredEvent;
import com.huawei.weplayer.event.SetSpeedEvent;
import com.huawei.weplayer.util.LogUtils;
import com.huawei.weplayer.util.SaveBitmap;
import com.huawei.weplayer.util.StorageUtils;
import com.huawei.weplayer.videocontroller.DefinitionController;
import com.huawei.weplayer.weplayer.DefinitionWeVideoView;
import com.huawei.weplayer.weplayer.PlayerConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import tv.danmaku.ijk.media.player.DataReporting.PeriodicReportDate;

public class CameraLivePlayerActivity extends AppCompatActivity {

    private DefinitionWeVideoView weVideoView;
    private DefinitionController controller;

    private String playUrl;
    private String playTitle;

    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    private static final int PERMISSION_REQUEST_SDCADE = 2;
    private Drawable lockIcon;
    private boolean danmokuTybe;
    /**
     * Counts mirror toggles. An even count before a toggle turns mirroring on and an odd one turns
     * it off.
     */
    int mirrorRotateCount = 0;
    private DownloadCacheRateDialog cacheRateDialog;
    private IntentFilter intentFilter;
    /**
     * These are launch extras used to build the stream request URL and its auth header. projectId
     * defaults to 0 and cameraId to -1 when absent, and the camera picker overwrites cameraId.
     */
    int projectId;
    int cameraId;
    String token;
    ZhiYaWuDetailBean zhiYaWuDetailBean;
    LiveUrlBean liveUrlBean;
    private OptionPicker mCameraPicker;
    /**
     * 缓存相关
     */
    private static DownLoadInfo downLoadInfo;
    /**
     * Static and public, so it outlives this activity instance. It is reassigned from the session
     * on every onCreate and read by updateM3u8Cache and doDownLoad.
     */
    public static DownLoadInfoDao downLoadInfoDao;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private String dirPath;
    /**
     * Lifecycle is tied to this activity: started in onCreate, encrypt on pause, decrypt on
     * resume, finish in onDestroy. createLocalHttpUrl turns a cached m3u8 path into the URL that
     * startPlayRunnable plays.
     */
    private EncryptM3U8Server m3u8Server = new EncryptM3U8Server();

    /**
     * Holds every m3u8 URL that startPlay hands to the segment cache, kept without duplicates so
     * onDestroy can cancel those tasks.
     */
    private List<String> m3u8_list = new ArrayList<>();
    private String encryptKey = "";

    /**
     * Set from the "isLive" extra in initData, defaulting to false. When true, startPlay skips the
     * m3u8 cache path, leaves cache out of the player config, and puts the controller in live
     * mode.
     */
    public boolean isLive; // 是否为直播

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The local server is started before any playback so that startPlay can turn cached paths
        // into local URLs.
        m3u8Server.execute();
        setContentView(R.layout.activity_player_camera_live);

        /**
         * 用来收集该APP是否手动点击过下载按钮从而判断该APP的预下载缓存是否也应计算到个人手动预下载缓存统计里
         */
        PlayDate.setManualDownload(false);
        /**
         * 缓存相关
         */
        setDatabase();
        // setDatabase must run first, because until then the session field is null.
        downLoadInfoDao = getDaoSession().getDownLoadInfoDao();
        // initView also sends the asynchronous stream-address request, which needs projectId,
        // cameraId and token; initView reads those extras itself before sending it.
        initView();
        // Registration comes after initView so that weVideoView exists when a sticky SetSpeedEvent
        // is delivered during registration.
        EventBus.getDefault().register(this);
        initData();
        requestPower();
        // A playUrl extra starts playback immediately. A later stream-address response releases
        // that player and restarts it with the fetched address.
        if (playUrl != null && playUrl.length() != 0) {
            startPlay(playUrl, "");
        }

        intentFilter = new IntentFilter();
        intentFilter.addAction("playerLog");
    }

    private void setDatabase() {
        // Opens, or creates, the "notes-db" database in writable mode, and keeps the helper,
        // database, master and session for the activity's lifetime.
        mHelper = new DaoMaster.DevOpenHelper(this, "notes-db", null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    private void initView() {
        weVideoView = findViewById(R.id.player);
        projectId = getIntent().getIntExtra("projectId", 0);
        cameraId = getIntent().getIntExtra("cameraId", -1);
        token = getIntent().getStringExtra("token");
        String zhiyawuDetailJson = getIntent().getStringExtra("zhiyawuDetailJson");
        Log.e("liveplayer", "" + zhiyawuDetailJson);
        // The camera list parsed here is what showCamerePickerView offers; the bean is not
        // reloaded afterwards.
        zhiYaWuDetailBean = new Gson().fromJson(zhiyawuDetailJson, ZhiYaWuDetailBean.class);
        findViewById(R.id.activity_back_img).setOnClickListener(view -> {
            finish();
        });
        findViewById(R.id.bottom_show_cameras_rl).setOnClickListener(view -> {
            showCamerePickerView();
        });
        // Requests the stream address for the initial camera as soon as the player view is found.
        getLiveUrl();
    }

    private void showCamerePickerView() {
        final DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.setLineColor(Color.TRANSPARENT) //中间默认分割线
                .setLineWidth(1)
                .setMargin(Util.dip2px(this, 10), Util.dip2px(this, -3),
                        Util.dip2px(this, 10), Util.dip2px(this, -3));
        // The picker is rebuilt on every call. Choosing an entry stores its id as the current
        // camera and requests the stream address again, which restarts playback with that camera.
        mCameraPicker = new OptionPicker.Builder(this, 1, new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] ids, OptionDataSet[] items) {
                Province options1 = (Province) items[0];
                cameraId = options1.id;
                getLiveUrl();
            }
        }).dialog(new PickerDialog()).setInterceptor(new BasePicker.Interceptor() {
            @Override
            public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                int pos = (int) pickerView.getTag();
                pickerView.setVisibleItemCount(3);
                pickerView.setCenterDecoration(decoration);
                pickerView.setColor(Color.BLACK, Color.GRAY);
                pickerView.setTextSize(14, 18);
            }
        }).create();
        int padding = Util.dip2px(this, 20);
        mCameraPicker.setPadding(0, padding, 0, padding);
        PickerDialog pickerDialog = (PickerDialog) mCameraPicker.dialog();
        Dialog dialog = pickerDialog.getDialog();
        pickerDialog.getTitleView().setText("选择摄像头");
        // Tapping outside closes the picker, which is placed at the bottom of the screen.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        List<Province> list = new ArrayList<>();
        // Each camera becomes one option: the id comes from the camera, and the label from its
        // description, or from its suffix when the description is null or empty.
        for (int i = 0; i < zhiYaWuDetailBean.getData().getCameras().size(); i++) {
            Province province = new Province();
            province.id = zhiYaWuDetailBean.getData().getCameras().get(i).getId();
            if (!TextUtils.isEmpty(zhiYaWuDetailBean.getData().getCameras().get(i).getDescription())) {
                province.name = "" + zhiYaWuDetailBean.getData().getCameras().get(i).getDescription();
            } else {
                province.name = "" + zhiYaWuDetailBean.getData().getCameras().get(i).getSuffix();
            }
            list.add(province);
        }
        mCameraPicker.setData(list);
        // Preselection matches on string values, so the current cameraId is passed as text, e.g.
        // 17 becomes "17".
        mCameraPicker.setSelectedWithValues("" + cameraId);
        mCameraPicker.show();
    }

    public void getLiveUrl() {
        // Builds the request from projectId and cameraId, e.g. project 5 and camera 3 give
        // .../project/5/camera/3/liveStream. The token and the current time in milliseconds are
        // sent as headers.
        String url = "https://api.example/gw/collateral/common/project/" + projectId + "/camera/"
                + cameraId + "/liveStream";
        OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .addHeader("X-AUTH-TOKEN", token)
                .addHeader("X-AUTH-TIMESTAMP", "" + System.currentTimeMillis())
                .url(url)
                .build();
        Log.e("liveplayer====", url);
        // The callbacks run on an OkHttp worker thread. Failures are only logged, and parsing
        // happens on that thread before the UI work is handed to runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("Failed get video url ", url);
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                } else {
                    String responseData = response.body().string();
                    Log.e("liveplayer====", responseData);
                    // A body without an opening brace is not parsed and is ignored.
                    if (!responseData.contains("{")) {
                        return;
                    }
                    Gson gson = new Gson();
                    liveUrlBean = gson.fromJson(responseData, LiveUrlBean.class);
                    // liveUrlBean is a field, so this UI task reads whatever response was stored
                    // last when it runs.
                    runOnUiThread(() -> {
                        if (!liveUrlBean.isSuccess()) {
                            return;
                        }
                        if (liveUrlBean.getData() == null) {
                            return;
                        }
                        // pullFlowAddress takes priority; hlsPullFlowAddress is used only when the
                        // first is null. An empty result leaves the current playback untouched.
                        String pullFlowAddress = "";
                        if (liveUrlBean.getData().getPullFlowAddress() != null) {
                            pullFlowAddress = liveUrlBean.getData().getPullFlowAddress();
                        } else if (liveUrlBean.getData().getHlsPullFlowAddress() != null) {
                            pullFlowAddress = liveUrlBean.getData().getHlsPullFlowAddress();
                        }
                        if (TextUtils.isEmpty(pullFlowAddress)) {
                            return;
                        }
                        playUrl = pullFlowAddress;
                        // The previous player is released first so the old stream stops before the
                        // new one starts.
                        weVideoView.release();
                        startPlay(playUrl, "");
                    });
                }
            }
        });
    }

    private void initData() {
        LogUtils.d("initData()");
        Intent intent = getIntent();
        if (intent != null) {
            // Reads isLive again with false as the default, replacing any value already on the
            // field.
            isLive = intent.getBooleanExtra("isLive", false);
            playUrl = intent.getStringExtra("playUrl");
            playTitle = intent.getStringExtra("title");
        }
        // The controller is created here, after initView, and each startPlay call attaches it to
        // the player.
        controller = new DefinitionController(this);
        LogUtils.d("playUrl: " + playUrl);
        if (isLive) {
            controller.setLive();
        }

        LogUtils.d("getRootPath: " + SaveBitmap.getRootPath(this));
        // Configures the m3u8 cache before onCreate's first startPlay can call into it.
        initM3u8Manger();

    }

    private void initM3u8Manger() {
        // Segments are saved under an m3u8Cache folder inside the app's cache directory, and the
        // singleton reports progress to onM3U8CacheListener.
        dirPath = StorageUtils.getCacheDirectory(this).getPath() + "/m3u8Cache";
        M3U8CacheConfig.build(getApplicationContext())
                .setSaveDir(dirPath)
                .setDebugMode(true);

        M3U8Cache.getInstance().setOnM3U8CacheListener(onM3U8CacheListener);
        M3U8Cache.getInstance().setEncryptKey(encryptKey);
    }

    private void updateM3u8Cache(M3U8Task task) {
        // Only URLs with a row in the download table are updated. An empty table or no matching
        // row returns without writing.
        if (downLoadInfoDao.count() == 0) {
            return;
        }
        // Looks up the row whose URL equals the task URL and keeps it in the static downLoadInfo
        // field.
        downLoadInfo = downLoadInfoDao.queryBuilder()
                .where(DownLoadInfoDao.Properties.Url.eq(task.getUrl()))
                .build().unique();
        if (downLoadInfo == null) {
            return;
        }
        KLog.e("task.getProgress() " + task.getProgress() * 100f);

        // The total size is written only when the task already has playlist data.
        if (task.getM3U8() != null)
            downLoadInfo.setTotalSize(task.getM3U8().getFileSize());
        // Task states map to stored states as DOWNLOADING→0, SUCCESS→3, PAUSE→2, ERROR→1. Any
        // other state keeps the stored state but still writes the total size.
        switch (task.getState()) {
            case M3U8Task.DOWNLOADING:
                //下载中
                downLoadInfo.setState(0);
                // Progress is scaled to a whole percent, e.g. 0.374 times 100 is 37.4, which the
                // cast truncates to 37.
                downLoadInfo.setCompelete_progress((long) (task.getProgress() * 100f));
                downLoadInfo.setSpeed(task.getSpeed());
                break;
            case M3U8Task.SUCCESS:
                //下载完成的
                downLoadInfo.setDownLoadSize(task.getM3U8().getFileSize());
                downLoadInfo.setCompelete_progress(100L);
                downLoadInfo.setState(3);
                downLoadInfo.setDownLoadPath(task.getM3U8().getDirFilePath());
                KLog.e("task.getM3U8().getDirFilePath(): " + task.getM3U8().getDirFilePath());
                break;
            case M3U8Task.PAUSE:
                downLoadInfo.setState(2);
                break;
            case M3U8Task.ERROR:
                downLoadInfo.setState(1);
                break;
        }
        downLoadInfoDao.update(downLoadInfo);
    }

    /**
     * Each m3u8 startPlay resets this to true, so only the first cached segment after that call
     * posts M3u8ReadyToPlay.
     */
    boolean isM3u8FirstPlay = true;//m3u8视频的第一次播放
    /**
     * Receives progress from the m3u8 cache singleton. onCacheItem, onCacheSuccess and onCacheror
     * update the database row; the other callbacks only log.
     */
    private OnM3U8CacheListener onM3U8CacheListener = new OnM3U8CacheListener() {
        @Override
        public void onCacheItem(M3U8Task task, long fileSize, int totalTs, int curTs) {
            super.onCacheItem(task, fileSize, totalTs, curTs);
            KLog.e("task.getUrl(): " + task.getUrl()
                    + " task.getProgress(): " + task.getProgress()
                    + " itemFileSize: " + fileSize
                    + " totalTs: " + totalTs
                    + " curTs: " + curTs);
            updateM3u8Cache(task);

            // This is where playback of a playlist that is not yet fully cached begins: the event
            // reaches onEvent(M3u8ReadyToPlay), which runs startPlayRunnable.
            if (isM3u8FirstPlay) {
                EventBus.getDefault().post(new M3u8ReadyToPlay());
                isM3u8FirstPlay = false;
            }
        }

        @Override
        public void onCachePending(M3U8Task task) {
            super.onCachePending(task);
            KLog.e("task.getUrl(): " + task.getUrl());
        }

        @Override
        public void onCachePause(M3U8Task task) {
            super.onCachePause(task);
            KLog.e("task.getUrl(): " + task.getUrl());
        }

        @Override
        public void onCachePrepare(M3U8Task task) {
            super.onCachePrepare(task);
            KLog.e("task.getUrl(): " + task.getUrl());
        }

        @Override
        public void onCacheProgress(M3U8Task task) {
            super.onCacheProgress(task);
            KLog.e("task.getUrl(): " + task.getProgress());
        }

        @Override
        public void onCacheSuccess(M3U8Task task) {
            super.onCacheSuccess(task);
            KLog.e("task.getUrl(): " + task.getUrl());
            // Marks the playlist as fully cached in the player's static flag, which startPlay also
            // reads.
            DefinitionWeVideoView.setIsM3u8Downed(true);

            updateM3u8Cache(task);
        }

        @Override
        public void onCacheror(M3U8Task task, Throwable errorMsg) {
            super.onCacheror(task, errorMsg);
            updateM3u8Cache(task);
            KLog.e("task.getUrl(): " + task.getUrl()
                    + " errorMsg.toString(): " + errorMsg.toString());
        }
    };

    /**
     * Holds the local HTTP URL of the cached playlist, set by startPlay and read by
     * startPlayRunnable. It keeps its previous value when the cache returns no path.
     */
    String m3u8 = "";
    @Subscribe
    public void onEvent(RecoredEvent event) {
        showToast("正在录制，请到录制列表查看");
    }

    /**
     * Sticky, so a speed posted before this activity registers is delivered during registration in
     * onCreate.
     */
    @Subscribe(sticky = true)
    public void onEvent(SetSpeedEvent event) {
        weVideoView.setSpeed(event.getSpeed());

    }

    @Subscribe
    public void onEvent(M3u8ReadyToPlay event) {
        // EventBus calls this on the posting thread. Going through the main-thread handler moves
        // the playback start in startPlayRunnable onto the UI thread.
        handler.postDelayed(startPlayRunnable, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void startPlay(String url, String playTitle) {
        PeriodicReportDate.setPlayUrl(url);
        // Only non-live URLs containing .m3u8 go through the cache and local server. Everything
        // else, including live HLS, plays the URL directly further down.
        if (url.contains(".m3u8") && !isLive) {
            if (!m3u8_list.contains(url)) {
                m3u8_list.add(url);
            }
            KLog.e("checkM3U8IsExist(url):" + M3U8Cache.getInstance().checkM3U8IsExist(url));
            DefinitionWeVideoView.setIsM3u8(true);
            // The downloaded flag is static on DefinitionWeVideoView and is overwritten for each
            // m3u8 URL before caching starts.
            if (M3U8Cache.getInstance().checkM3U8IsExist(url)) {
                DefinitionWeVideoView.setIsM3u8Downed(true);
            } else {
                DefinitionWeVideoView.setIsM3u8Downed(false);
            }
            // Caching is started even when the playlist already exists, and the local path is
            // looked up only after that.
            M3U8Cache.getInstance().cache2(url);
            String url1 = M3U8Cache.getInstance().getM3U8Path(url);
            LogUtils.d("url: " + url1);
            if (url1 != null && url1.length() != 0) {
                m3u8 = m3u8Server.createLocalHttpUrl(url1);
            }
            isM3u8FirstPlay = true;

            // A fully cached playlist plays at once; otherwise playback waits for the first cached
            // segment. Either way the method returns here without running the direct-play setup.
            if (DefinitionWeVideoView.getIsM3u8Downed()) {
                handler.postDelayed(startPlayRunnable, 0);
            }
            return;
        }

        DefinitionWeVideoView.setIsM3u8(false);
        DefinitionWeVideoView.setIsM3u8Downed(false);
        LogUtils.d("url: " + url);
        // Stores the title that was passed in, so the empty title given by onCreate and getLiveUrl
        // replaces the title from the intent.
        this.playTitle = playTitle;
        // danmakuRunnable reschedules itself every 2000 ms, so any pending chain is removed before a
        // new one starts.
        handler.removeCallbacks(danmakuRunnable);
        handler.postDelayed(danmakuRunnable, 2000);
        //开启弹幕
        weVideoView.openDanmukuView(true);
        // Live streams get the same config without enableCache.
        if (!isLive) {
            weVideoView.setPlayerConfig(new PlayerConfig.Builder()
                    .autoRotate()
                    .enableCache()
                    .enableAutoContact()
                    .build());
        } else {
            weVideoView.setPlayerConfig(new PlayerConfig.Builder()
                    .autoRotate()
                    .enableAutoContact()
                    .build());
        }
        controller.setTitle(playTitle);

        // All three definition labels map to the same URL, so every choice points at one stream.
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("流畅", url);
        linkedHashMap.put("高清", url);
        linkedHashMap.put("超清", url);
        weVideoView.setTitle(playTitle);
        weVideoView.setDefinitionVideos(linkedHashMap);
        weVideoView.setVideoController(controller);
        weVideoView.start(isLive);
    }

    /**
     * Bound to the looper of the thread that constructs the activity, so posted runnables run on
     * the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Adds one test danmaku every 2000 ms until its callbacks are removed. danmokuTybe starts
     * false, so the first entry uses the lock drawable, the next is plain text, and they
     * alternate.
     */
    Runnable danmakuRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 2000);
            lockIcon = ContextCompat.getDrawable(CameraLivePlayerActivity.this, R.drawable.icon_lock);
            if (danmokuTybe) {
                weVideoView.addDanmaku("普通字幕Runnable");
            } else {
                weVideoView.addDanmakuWithDrawable("自定义字幕Runnable", lockIcon);
            }
            danmokuTybe = !danmokuTybe;

        }
    };

    /**
     * Plays the local URL held in m3u8. Unlike direct play, it omits enableAutoContact, and it
     * calls the server's decrypt after start, as onResume does.
     */
    Runnable startPlayRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.d("url: m3u8: " + m3u8);
            handler.removeCallbacks(danmakuRunnable);
            handler.postDelayed(danmakuRunnable, 2000);
            //开启弹幕
            weVideoView.openDanmukuView(true);

            weVideoView.setPlayerConfig(new PlayerConfig.Builder()
                    .autoRotate()
                    .enableCache()
                    .build());
            controller.setTitle(playTitle);

            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("流畅", m3u8);
            linkedHashMap.put("高清", m3u8);
            linkedHashMap.put("超清", m3u8);
            weVideoView.setTitle(playTitle);
            weVideoView.setDefinitionVideos(linkedHashMap);
            weVideoView.setVideoController(controller);
            weVideoView.start(isLive);
            m3u8Server.decrypt();
        }
    };


    public void showDownloadDialog() {
        // The dialog is built once and reused, so it keeps the definition list it received on the
        // first call.
        if (cacheRateDialog == null) {
            cacheRateDialog = new DownloadCacheRateDialog(this, weVideoView.getDefinitionData(), new DownloadCacheRateDialog.DownloadCacheCallBack() {
                @Override
                public void downloadCache(String url) {
                    doDownLoad(url);
                }
            });
        }
        cacheRateDialog.setCanceledOnTouchOutside(true);
        cacheRateDialog.show();
        Window dialogWindow = cacheRateDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM); //dialog显示在底部
        }
        //获取屏幕宽度用来设置 dialog 的大小
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = cacheRateDialog.getWindow().getAttributes();
        // The width is the full display width and the height a fixed 516 pixels.
        p.width = d.getWidth();
        p.height = 516;
        cacheRateDialog.getWindow().setAttributes(p);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's home button closes the screen, and the default handling still runs
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The server is switched to encrypt before the player pauses; onResume switches it back
        // with decrypt before resuming.
        m3u8Server.encrypt();
        weVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        m3u8Server.decrypt();
        weVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every cache task this screen started, then stops the server and event delivery.
        // Removing all handler callbacks ends the danmaku loop and any pending start.
        M3U8Cache.getInstance().cancel(m3u8_list);
        m3u8Server.finish();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        weVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player view handles back first, and the activity handles the press only when the
        // view reports it did not consume it.
        if (!weVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    public void screenScaleDefault(View view) {
        weVideoView.setScreenScale(0);
    }

    public void screenScale169(View view) {
        weVideoView.setScreenScale(1);
    }

    public void screenScale43(View view) {
        weVideoView.setScreenScale(2);
    }

    public void screenScaleOriginal(View view) {
        weVideoView.setScreenScale(4);
    }

    public void screenScaleMatch(View view) {
        weVideoView.setScreenScale(3);
    }

    public void screenScaleCenterCrop(View view) {
        weVideoView.setScreenScale(5);
    }

    public void setMirrorRotate(View view) {
        // Even counts turn mirroring on and odd counts turn it off: 0 gives true, 1 false, 2 true.
        boolean isMirror = mirrorRotateCount % 2 == 0;
        weVideoView.setMirrorRotation(isMirror);
        mirrorRotateCount++;
    }

    public void doScreenShot(View view) {
        // Saves the current frame and shows the path returned by the save helper in a long toast.
        Toast.makeText(this, "截图成功，保存到" + SaveBitmap.saveBitmap(this, weVideoView.doScreenShot()), Toast.LENGTH_LONG).show();
    }

    /**
     * 判断文件是否已经存在
     *
     * @return 存在返回 true，不存在或出错返回 false
     */
    public boolean fileIsExists(String filePath) {
        // Any exception, such as the NullPointerException that new File throws for a null path, is
        // reported as not existing.
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Path of a partly cached file: the MD5-based name of the URL plus a .download suffix, in a
     * fixed video_cache folder.
     */
    private String getCachingMd5Name(String url) {
        Md5FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();
        return "/storage/emulated/0/lordaren/video_cache/" + md5FileNameGenerator.generate(url) + ".download";
    }

    /**
     * Same folder and MD5 name as the partly cached path, without the suffix.
     */
    private String getCachedMd5Name(String url) {
        Md5FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();

        return "/storage/emulated/0/lordaren/video_cache/" + md5FileNameGenerator.generate(url);
    }

    /**
     * Marker path checked by doDownLoad: the MD5 name is appended straight after "downed", with no
     * separator, in the same folder.
     */
    private String getDownedMd5Name(String url) {
        Md5FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();
        String name = md5FileNameGenerator.generate(url);
        LogUtils.d("name: " + name);
        return "/storage/emulated/0/lordaren/video_cache/downed" + name;
    }

    /**
     * 开始缓存视频，并把缓存记录写入数据库
     */
    public void doDownLoad(String url) {
        LogUtils.d("doDownLoad");

        LogUtils.d("list().size(): " + downLoadInfoDao.count());
        //数据库为空时，按本地文件是否存在决定下载方式，并记录到数据库
        if (downLoadInfoDao.count() == 0) {
            if (!fileIsExists(getDownedMd5Name(url))) {
                LogUtils.d("doDownLoad is not exists");
                if (!url.contains(".m3u8")) {
                    VideoPreloadManager.getInstance(getApplicationContext()).preloadVideo(url);
                } else {
                    M3U8Cache.getInstance().cache2(url);
                }
            } else {
                LogUtils.d("doDownLoad is exists");
                if (url.contains(".m3u8")) {
                    M3U8Cache.getInstance().cache2(url);
                }
            }
            LogUtils.d("userDao.insert 0");
            // New rows start in state 0 with zero progress, sizes and speed and an empty path.
            // updateM3u8Cache fills them in later for m3u8 tasks.
            DownLoadInfo downLoadInfo = new DownLoadInfo();
            downLoadInfo.setId(null);
            downLoadInfo.setCompelete_progress(0L);
            downLoadInfo.setState(0);
            downLoadInfo.setUrl(url);
            downLoadInfo.setIsShow(true);
            downLoadInfo.setTotalSize(0L);
            downLoadInfo.setSpeed(0L);
            downLoadInfo.setDownLoadSize(0L);
            downLoadInfo.setDownLoadPath("");
            downLoadInfoDao.insertOrReplace(downLoadInfo);
        } else {

            List<DownLoadInfo> datas = downLoadInfoDao.queryBuilder()
                    .where(DownLoadInfoDao.Properties.Url.eq(url)).list();
            // With no row for this URL, an m3u8 URL starts caching while a non-m3u8 URL only has
            // its proxy URL computed and logged. Any URL without the downed marker is then
            // preloaded, and the row is inserted.
            if (datas.size() == 0) {
                if (!url.contains(".m3u8")) {
                    String proxyUrl = VideoCacheManager.getInstance(getApplicationContext()).getProxyUrl(url);
                    LogUtils.d("downUrl: " + proxyUrl);
                } else {
                    M3U8Cache.getInstance().cache2(url);
                }

                if (!fileIsExists(getDownedMd5Name(url))) {
                    LogUtils.d("doDownLoad is not exists");
                    VideoPreloadManager.getInstance(getApplicationContext()).preloadVideo(url);
                } else {
                    LogUtils.d("doDownLoad is exists");
                }
                LogUtils.d("userDao.insert 0");
                DownLoadInfo downLoadInfo = new DownLoadInfo();
                downLoadInfo.setId(null);
                downLoadInfo.setCompelete_progress(0L);
                downLoadInfo.setState(0);
                downLoadInfo.setUrl(url);
                downLoadInfo.setIsShow(true);
                downLoadInfo.setTotalSize(0L);
                downLoadInfo.setSpeed(0L);
                downLoadInfo.setDownLoadSize(0L);
                downLoadInfo.setDownLoadPath("");
                downLoadInfoDao.insertOrReplace(downLoadInfo);
            } else if (downLoadInfoDao.queryBuilder()
                    .where(DownLoadInfoDao.Properties.Url.eq(url)).list().size() != 0) {
                // Reached when rows exist for the URL, and the first row decides. State 3 means
                // done; an m3u8 URL in any other state is cached again; anything else is left to
                // continue.
                LogUtils.d("userDao.insert");
                List<DownLoadInfo> downDatas = downLoadInfoDao.queryBuilder()
                        .where(DownLoadInfoDao.Properties.Url.eq(url)).list();
                DownLoadInfo downLoadInfo = downDatas.get(0);
                if (downLoadInfo.getState().intValue() == 3) {
                    Toast.makeText(CameraLivePlayerActivity.this, "视频已缓存", Toast.LENGTH_LONG).show();
                } else if (url.contains(".m3u8")) {
                    Toast.makeText(CameraLivePlayerActivity.this, "重新缓存中，请稍等", Toast.LENGTH_LONG).show();
                    M3U8Cache.getInstance().cache2(url);
                } else {
                    Toast.makeText(CameraLivePlayerActivity.this, "视频正在缓存", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public void showToast(String log) {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View v = inflater.inflate(R.layout.toast_download, null);
        ((TextView) v.findViewById(R.id.tv_download)).setText(log);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = 0;
        int screenHeight = 0;
        if (wm != null) {
            screenWidth = wm.getDefaultDisplay().getWidth();
            screenHeight = wm.getDefaultDisplay().getHeight();
        }

        Toast toast = new Toast(this);
        toast.setView(v);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The vertical offset adjusts the centred position by screen size: 1080x1920 gives 15, any
        // height above 1920 gives -160, and every other size, including an unread one of 0x0,
        // gives 0.
        int yOffset = 0;
        //矫正
        if (screenWidth == 1080 && screenHeight == 1920) {
            yOffset = 15;
        } else if (screenHeight > 1920) {
            yOffset = -160;
        }
        toast.setGravity(Gravity.CENTER, 0, yOffset);
        toast.show();
    }

    public void requestPower() {
        // Asks for storage permission only when it is missing and no rationale is due. The answer
        // comes back with request code 2.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_SDCADE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查是否有定位权限，结果未使用
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * 设置全透明状态栏。
     */
    private void setStatusBarTransparent() {
        // The insets listener and setStatusBarColor need API 21, so older versions keep the
        // default bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        View decorView = getWindow().getDecorView();
        // Keeps the default insets but zeroes the top one, so content extends under the status bar
        // while the left, right and bottom insets stay.
        decorView.setOnApplyWindowInsetsListener((v, insets) -> {
            WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
            return defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.getSystemWindowInsetLeft(),
                    0,
                    defaultInsets.getSystemWindowInsetRight(),
                    defaultInsets.getSystemWindowInsetBottom());
        });
        ViewCompat.requestApplyInsets(decorView);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    public DefinitionWeVideoView getWeVideoView() {
        return weVideoView;
    }
}
