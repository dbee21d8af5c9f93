/*
 * Runs a live or on-demand video player screen: it reads the mode and an optional URL from the
 * intent, then fills three tabbed fragments and the URL box from a paged list request, or plays
 * the given URL at once. On-demand m3u8 URLs are cached through M3U8Cache and played from a local
 * server URL, either at once when the file is already cached or when the first cached segment
 * arrives as an M3u8ReadyToPlay event. Other URLs play directly on the player view with a
 * repeating danmaku loop. Download requests and cache callbacks keep one greenDAO DownLoadInfo row
 * per URL. EventBus events and a "playerLog" broadcast feed the badge, log tab, speed and toasts.
 */
package com.huawei.weplayer.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lordaren.m3u8Cache.M3U8Cache;
import com.lordaren.m3u8Cache.M3U8CacheConfig;
import com.lordaren.m3u8Cache.OnM3U8CacheListener;
import com.lordaren.m3u8Cache.bean.M3U8Task;
import com.lordaren.m3u8Cache.server.EncryptM3U8Server;
import com.lordaren.mvvmbase.utils.KLog;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.google.android.material.tabs.TabLayout;
import com.huawei.base.http.BaseSubscriber;
import com.huawei.base.http.HttpHelper;
import com.huawei.base.http.qrcode.android.CaptureActivity;
import com.huawei.base.http.qrcode.bean.ZxingConfig;
import com.huawei.base.http.retrofit.VideoServiceManager;
import com.huawei.base.http.retrofit.response.KitQueryLiveListResponse;
import com.huawei.base.http.retrofit.response.KitQueryPlayListResponse;
import com.huawei.base.http.util.NetUtil;
import com.huawei.base.util.NewTitleBar;
import com.huawei.weplayer.DB.DaoMaster;
import com.huawei.weplayer.DB.DaoSession;
import com.huawei.weplayer.DB.DownLoadInfo;
import com.huawei.weplayer.DB.DownLoadInfoDao;
import com.huawei.weplayer.DataReporting.PlayDate;
import com.huawei.weplayer.R;
import com.huawei.weplayer.adapter.LiveOrVodPagerAdapter;
import com.huawei.weplayer.download.VideoCacheManager;
import com.huawei.weplayer.download.VideoPreloadManager;
import com.huawei.weplayer.event.DownloadCacheEvent;
import com.huawei.weplayer.event.DownloadEvent;
import com.huawei.weplayer.event.M3u8ReadyToPlay;
import com.huawei.weplayer.event.PlayerStatusEvent;
import com.huawei.weplayer.event.RecoredEvent;
import com.huawei.weplayer.event.SetSpeedEvent;
import com.huawei.weplayer.event.SoftInputEvent;
import com.huawei.weplayer.util.LogUtils;
import com.huawei.weplayer.util.SaveBitmap;
import com.huawei.weplayer.util.StorageUtils;
import com.huawei.weplayer.videocontroller.DefinitionController;
import com.huawei.weplayer.weplayer.DefinitionWeVideoView;
import com.huawei.weplayer.weplayer.PlayerConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.player.DataReporting.PeriodicReportDate;

public class PlayerActivity extends AppCompatActivity {
    public static final String IS_LIVE = "isLive";
    public static final String PLAY_TITLE = "playTitle";
    public static final String FILE_LINE = "/";
    public static final String LIVE_PLAY_LIST = "list";
    public static final String DOWNLOAD_CACHE_CONFIG = "downloadCache";
    /**
     * Public and static so that listener callbacks and other classes can reach the table; assigned
     * in onCreate before any download or cache callback uses it.
     */
    public static DownLoadInfoDao downLoadInfoDao;
    /**
     * Shared scratch row: updateM3u8Cache overwrites it with the row that matches each callback's
     * task URL.
     */
    private static DownLoadInfo downLoadInfo;
    /**
     * Set from the intent in initData; it picks the tab titles, the list request, the controller
     * mode and whether m3u8 caching applies.
     */
    public boolean isLive;
    private DefinitionWeVideoView weVideoView;
    private NewTitleBar newTitleBar;
    private EncryptM3U8Server m3u8Server = new EncryptM3U8Server();
    private EditText edPlayUrl;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Fragment[] fragments;
    private LiveOrVodPagerAdapter adapter;
    private ImageView ivPlayVideo;
    private ImageView ivErVideo;
    private DefinitionController controller;
    private List<String> liveStreamInfos;
    private List<String> assetInfos;
    private PlayerLogBroadCastReceive playerLogBroadCastReceive;
    private IntentFilter intentFilter;
    private String livePlayUrl;
    /**
     * Used for the three tabs when isLive is true; the count must match the three-slot fragments
     * array built in initData.
     */
    private String[] liveTabs = {"直播列表", "日志", "录制列表"};
    /**
     * Used for the three on-demand tabs; the third tab is the one that gets the cache-count badge
     * in setTabStyle.
     */
    private String[] vodTabs = {"点播列表", "日志", "缓存列表"};
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    private static final int PERMISSION_REQUEST_SDCADE = 2;
    private TextView tvDownloadCacheCount;
    private DownloadCacheRateDialog cacheRateDialog;
    private String dirPath;
    /**
     * Every m3u8 URL handed to the cache during this activity, without duplicates; onDestroy
     * cancels all of them at once.
     */
    private List<String> m3u8_list = new ArrayList<>();
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private String cover;
    private String playUrl;
    private String playTitle;
    private final String TAG = "PlayerActivity";
    /**
     * limit and page are private and never reassigned here, so every list request asks for page 0
     * with 20 items.
     */
    private int limit = 20;
    private int page = 0;
    private String contentID;
    private String encryptKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the local m3u8 server first, so that createLocalHttpUrl in startPlay and the
        // decrypt in onResume have a running server.
        m3u8Server.execute();
        // Must run before setContentView so the inset listener is in place when the layout is
        // first laid out.
        setStatusBarTransparent();
        liveStreamInfos = new ArrayList<>();
        assetInfos = new ArrayList<>();
        setContentView(R.layout.activity_player);
        PlayDate.setManualDownload(false);
        // The database must be open before downLoadInfoDao is read from the session on the next
        // line.
        setDatabase();
        downLoadInfoDao = getDaoSession().getDownLoadInfoDao();
        // initView has to come before the EventBus registration: the sticky SetSpeedEvent is
        // delivered on register and its handler calls weVideoView at once.
        initView();
        EventBus.getDefault().register(this);
        // initData fills isLive, playUrl and the fragments array that the list callbacks and event
        // handlers cast into.
        initData();
        requestPower();
        initListener();
        // With no playUrl extra, the list request decides what plays. Posting it to the view pager
        // queue defers it until after onCreate returns.
        if (playUrl == null || playUrl.length() == 0) {
            viewPager.post(this::queryList);
        } else {
            // A URL passed in the intent plays right away under a fixed custom-video title, and no
            // list is requested.
            startPlay(playUrl, "自定义视频");
        }
        intentFilter = new IntentFilter();
        intentFilter.addAction("playerLog");
        playerLogBroadCastReceive = new PlayerLogBroadCastReceive();
        LogUtils.d("PlayerLogBroadCastReceive");
        // The receiver stays registered until onDestroy unregisters it, so log steps reach the log
        // tab while the activity lives.
        registerReceiver(playerLogBroadCastReceive, intentFilter);

    }

    private void setDatabase() {
        // DevOpenHelper opens or creates the "notes-db" file. getWritableDatabase may create
        // tables on first use.
        mHelper = new DaoMaster.DevOpenHelper(this, "notes-db",
                null);
        db = mHelper.getWritableDatabase();
        // 注意：该数据库连接属于 DaoMaster，所以多个 Session 指的是相同的数据库连接。
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();

    }

    /**
     * Returns the single session built in setDatabase; it is null if called before onCreate has
     * run setDatabase.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }


    /**
     * 事件
     */
    private void initListener() {
        // Releases the current playback, then plays whatever URL is in the text box with an empty
        // title. If that URL is not in the last fetched list for the current mode, the first
        // fragment is told to refresh.
        ivPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weVideoView != null) {
                    weVideoView.release();
                    startPlay(edPlayUrl.getText().toString(), "");
                    if (isLive) {
                        if (!liveStreamInfos.contains(edPlayUrl.getText().toString())) {
                            ((LiveFragment) fragments[0]).setRefresh();
                        }
                    } else {
                        if (!assetInfos.contains(edPlayUrl.getText().toString())) {
                            ((LiveFragment) fragments[0]).setRefresh();
                        }
                    }


                }
            }
        });
        // Request code 11 must match the check in onActivityResult, which copies the scanned text
        // into the URL box.
        ivErVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //二维码扫描
                Intent intent = new Intent(PlayerActivity.this, CaptureActivity.class);
                /*ZxingConfig是配置类  可以设置是否显示底部布局，闪光灯，相册，是否播放提示音  震动等功能
                 * 也可以不传这个参数
                 * */
                ZxingConfig config = new ZxingConfig();
                config.setFullScreenScan(false);
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, 11);
            }
        });
        // Only tabs with a custom view react. setTabStyle gives a custom view only to the third
        // on-demand tab, so other tabs return early.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                View tabCustom = tab.getCustomView();
                if (tabCustom == null) {
                    return;
                }
                TextView tv = tabCustom.findViewById(R.id.tv_cache_list);
                tv.setSelected(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                View tabCustom = tab.getCustomView();
                if (tabCustom == null) {
                    return;
                }
                TextView tv = tabCustom.findViewById(R.id.tv_cache_list);
                tv.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * @description隐藏输入法
     */
    public void hideSoftInput() {
        // The window token comes from the URL box, so the keyboard is hidden only if it belongs to
        // that window.
        Context context = edPlayUrl.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(this.edPlayUrl.getApplicationWindowToken(), 0);
            }
        }
    }

    /**
     * Picks the request by mode: live mode calls queryLiveList and on-demand mode calls
     * queryPlayList, both with the same limit and page.
     */
    public void queryList() {
        if (isLive)
            queryLiveList();
        else
            queryPlayList();
    }

    /**
     * 获取直播列表
     */
    public void queryLiveList() {
        // Results are delivered through HttpHelper's scheduler transform. onDoNext updates the
        // list, the URL box and the playback.
        VideoServiceManager.get().getApiService().queryLiveList(limit, page)
                .compose(HttpHelper.applySchedulers())
                .subscribe(new BaseSubscriber<KitQueryLiveListResponse>(getApplicationContext()) {
                    @Override
                    protected void onDoNext(KitQueryLiveListResponse response) {
                        // Cleared before the null and empty checks, so an empty or missing
                        // response leaves no stale URLs for the play button's contains check.
                        liveStreamInfos.clear();
                        if (response == null || response.getLiveStreamInfos() == null || response.getLiveStreamInfos().isEmpty())
                            return;
                        for (KitQueryLiveListResponse.LiveStreamInfo liveStreamInfo : response.getLiveStreamInfos()) {
                            liveStreamInfos.add(liveStreamInfo.getPlayUrl());
                        }
                        ((LiveFragment) fragments[0]).setLiveList(response.getLiveStreamInfos());
                        // The first stream in the response becomes the URL box text and, if the
                        // player view exists, it starts playing with its own cover and title.
                        edPlayUrl.setText(response.getLiveStreamInfos().get(0).getPlayUrl());

                        if (weVideoView != null) {
                            weVideoView.release();
                            cover = response.getLiveStreamInfos().get(0).getCoverUrl();
                            startPlay(edPlayUrl.getText().toString(), response.getLiveStreamInfos().get(0).getTitle());
                        }

                    }

                });
    }


    /**
     * 获取点播列表
     */
    public void queryPlayList() {
        LogUtils.d("queryPlayList: ");
        VideoServiceManager.get().getApiService().queryPlayList(limit, page).compose(HttpHelper.applySchedulers())
                .subscribe(new BaseSubscriber<KitQueryPlayListResponse>(getApplicationContext()) {
                    @Override
                    protected void onDoNext(KitQueryPlayListResponse response) {
                        // Cleared first for the same reason as in queryLiveList. Unlike that
                        // method, this one also returns early when the first fragment has not been
                        // created yet.
                        assetInfos.clear();
                        if (response == null || response.getAssetInfos() == null || response.getAssetInfos().isEmpty()) {
                            return;
                        }
                        if (fragments[0] == null) {
                            return;
                        }
                        ((LiveFragment) fragments[0]).setPlayList(response.getAssetInfos());
                        edPlayUrl.setText(response.getAssetInfos().get(0).getVideoUrl());
                        // livePlayUrl keeps the first asset's URL even though this is the
                        // on-demand list.
                        livePlayUrl = response.getAssetInfos().get(0).getVideoUrl();
                        for (KitQueryPlayListResponse.AssetInfo assetInfo : response.getAssetInfos()) {
                            assetInfos.add(assetInfo.getVideoUrl());
                        }
                        if (weVideoView != null) {
                            weVideoView.release();
                            cover = response.getAssetInfos().get(0).getCoverUrl();
                            startPlay(edPlayUrl.getText().toString(), response.getAssetInfos().get(0).getTitle());
                        }

                    }

                });
    }

    /**
     * 加载fragment
     *
     * @param position
     */
    public void initFragment(int position) {
        // Creates each tab's fragment lazily and only once, passing the tab index, the mode and
        // the title read from the intent.
        if (fragments[position] == null) {
            fragments[position] = LiveFragment.newInstance(position, isLive, playTitle);
        }
    }


    /**
     * 初始化view
     */
    private void initView() {
        weVideoView = findViewById(R.id.player);
        newTitleBar = findViewById(R.id.player_title);
        edPlayUrl = findViewById(R.id.ed_url);
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.view_page);
        ivPlayVideo = findViewById(R.id.iv_play_video);
        ivErVideo = findViewById(R.id.iv_er_video);

    }

    /**
     * 初始化参数
     */
    private void initData() {
        LogUtils.d("initData()");
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra means on-demand mode. playUrl and playTitle stay null when their
            // extras are absent.
            isLive = intent.getBooleanExtra(IS_LIVE, false);
            playUrl = intent.getStringExtra("playUrl");
            playTitle = intent.getStringExtra("title");
            newTitleBar.setTitle(isLive ? "直播播放器" : "点播播放器");
        }


        //初始化fragment和viewpager
        fragments = new Fragment[3];
        // The adapter gets the still-empty three-slot array. Slots are filled by initFragment, and
        // the list callbacks read slot 0, the log handlers slot 1 and the badge code slot 2.
        adapter = new LiveOrVodPagerAdapter(getSupportFragmentManager(),
                this, fragments, isLive ? liveTabs : vodTabs);
        viewPager.setAdapter(adapter);

        // A limit of 3 keeps pages next to the visible one from being destroyed, so slots 1 and 2
        // can stay filled while another tab is shown.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager builds the tabs from the adapter, so setTabStyle must come after it
        // to find tab index 2.
        tabLayout.setupWithViewPager(viewPager);
        setTabStyle();
        viewPager.setCurrentItem(tabLayout.getSelectedTabPosition());

        // The controller is created once and reused by every startPlay and startPlayRunnable call.
        // In live mode it is switched to live before first use.
        controller = new DefinitionController(this);


        LogUtils.d("playUrl: " + playUrl);
        if (isLive) {
            controller.setLive();
        }
        LogUtils.d("getRootPath: " + SaveBitmap.getRootPath(this));


        initM3u8Manger();
    }

    private void initM3u8Manger() {
        // The cache folder is a fixed "m3u8Cache" subfolder of the app's cache directory. The
        // config must be built before the listener and key are set on the singleton.
        dirPath = StorageUtils.getCacheDirectory(this).getPath() + FILE_LINE + "m3u8Cache";
        M3U8CacheConfig.build(getApplicationContext())
                .setSaveDir(dirPath).setDebugMode(true);
        // The listener is registered on a process-wide singleton, so it keeps this activity
        // reachable until onDestroy posts its removal.
        M3U8Cache.getInstance().setOnM3U8CacheListener(onM3U8CacheListener);
        M3U8Cache.getInstance().setEncryptKey(encryptKey);
    }

    /**
     * Most callbacks only log. onCacheItem, onCacheSuccess and onCacheror also update the download
     * row, and onCacheItem can also start playback.
     */
    private OnM3U8CacheListener onM3U8CacheListener = new OnM3U8CacheListener() {
        @Override
        public void onCachePrepare(M3U8Task task) {
            super.onCachePrepare(task);
            KLog.e("task.getUrl(): " + task.getUrl());
        }

        @Override
        public void onCachePending(M3U8Task task) {
            super.onCachePending(task);
            KLog.e("task.getUrl(): " + task.getUrl());
        }

        @Override
        public void onCacheProgress(M3U8Task task) {
            super.onCacheProgress(task);
            KLog.e("task.getUrl(): " + task.getProgress());
        }

        @Override
        public void onCacheItem(M3U8Task task, long length, int totalTs, int curTs) {
            super.onCacheItem(task, length, totalTs, curTs);
            KLog.e("task.getUrl(): " + task.getUrl() + " task.getProgress(): " + task.getProgress() + " itemFileSize: " + length
                    + " totalTs: " + totalTs + " curTs: " + curTs
            );
            // The row is updated on every segment, so stored progress and speed follow the
            // download.
            updateM3u8Cache(task);
            // The first segment after an m3u8 startPlay posts M3u8ReadyToPlay, and its handler
            // starts playback. Clearing the flag stops later segments from restarting the player.
            if (isM3u8FirstPlay) {
                EventBus.getDefault().post(new M3u8ReadyToPlay());
                isM3u8FirstPlay = false;
            }
        }

        @Override
        public void onCachePause(M3U8Task task) {
            super.onCachePause(task);
            KLog.e("task.getUrl(): " + task.getUrl());
        }

        @Override
        public void onCacheSuccess(M3U8Task task) {
            super.onCacheSuccess(task);
            KLog.e("task.getUrl(): " + task.getUrl());
            // Marks the whole file as downloaded, which is the flag startPlay checks when choosing
            // whether to play at once.
            DefinitionWeVideoView.setIsM3u8Downed(true);
            updateM3u8Cache(task);
        }


        @Override
        public void onCacheror(M3U8Task task, Throwable errorMsg) {
            super.onCacheror(task, errorMsg);
            updateM3u8Cache(task);
            KLog.e("task.getUrl(): " + task.getUrl() + " errorMsg.toString(): " + errorMsg.toString());
        }
    };

    /**
     * Looks up the row whose URL equals the task URL and copies the task state into it, then
     * writes it back. An empty table or no matching row means the URL was never queued through
     * doDownLoad, so nothing is stored.
     */
    private void updateM3u8Cache(M3U8Task task) {
        if (downLoadInfoDao.count() == 0) {
            return;
        }
        downLoadInfo = downLoadInfoDao.queryBuilder()
                .where(DownLoadInfoDao.Properties.Url.eq(task.getUrl()))
                .build().unique();
        if (downLoadInfo == null) {
            return;
        }
        // getProgress is a fraction; it is scaled by 100 for storage, and a success stores 100.
        KLog.e("task.getProgress() " + task.getProgress() * 100);
        if (task.getM3U8() != null) {
            // Runs before the switch, so every matching callback refreshes the total size whenever
            // the task has its m3u8 data.
            downLoadInfo.setTotalSize(task.getM3U8().getFileSize());

        }
        // Task states map to stored states: PAUSE becomes 2, DOWNLOADING becomes 0, SUCCESS
        // becomes 3 and ERROR becomes 1. Any other state only refreshes the total size.
        switch (task.getState()) {
            case M3U8Task.PAUSE:
                //暂停,则更新状态
                downLoadInfo.setState(2);
                break;

            case M3U8Task.DOWNLOADING:
                //下载中,则更新进度,速度
                downLoadInfo.setState(0);
                // The long cast truncates, for example a progress of 0.425 gives 42.5 and is
                // stored as 42.
                downLoadInfo.setCompelete_progress((long) (task.getProgress() * 100));
                downLoadInfo.setSpeed(task.getSpeed());
                break;

            case M3U8Task.SUCCESS:
                //下载完毕,则更新大小、进度、状态和路径
                downLoadInfo.setDownLoadSize(task.getM3U8().getFileSize());
                downLoadInfo.setCompelete_progress(100L);
                downLoadInfo.setState(3);
                downLoadInfo.setDownLoadPath(task.getM3U8().getDirFilePath());
                KLog.e("task.getM3U8().getDirFilePath(): " + task.getM3U8().getDirFilePath());
                break;
            case M3U8Task.ERROR:
                //下载出错,则更新状态
                downLoadInfo.setState(1);

                break;
        }
        // Writes the row back even when the state matched no case, so the total-size refresh above
        // is still saved.
        downLoadInfoDao.update(downLoadInfo);
    }

    /**
     * 设置刷新UI
     */
    private void setTabStyle() {
        if (isLive) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(2);
        if (tab == null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.tab_download_count, null);
        tvDownloadCacheCount = view.findViewById(R.id.tv_download_cache);
        tab.setCustomView(view);
    }

    @Subscribe
    public void onEvent(DownloadCacheEvent downloadCacheEvent) {
        updateDownloadCacheCount(downloadCacheEvent.getCount());
    }

    @Subscribe
    public void onEvent(SoftInputEvent softInputEvent) {
        hideSoftInput();
    }

    @Subscribe
    public void onEvent(RecoredEvent recoredEvent) {
        showToast("正在录制，请到录制列表查看");
    }

    @Subscribe
    public void onEvent(PlayerStatusEvent playerStatusEvent) {
        ((LiveFragment) fragments[1]).setVodStatus(playerStatusEvent.getStatus());
    }

    /**
     * Sticky, so a speed posted before this activity registered is applied as soon as onCreate
     * registers it.
     */
    @Subscribe(sticky = true)
    public void onEvent(SetSpeedEvent setSpeedEvent) {
        weVideoView.setSpeed(setSpeedEvent.getSpeed());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    String m3u8 = "";

    /**
     * 播放
     *
     * @param url
     */
    public void startPlay(String url, String playTitle) {
        PeriodicReportDate.setPlayUrl(url);
        // A URL counts as m3u8 if ".m3u8" appears anywhere in it, so query strings after the
        // extension still match.
        if (url.contains(".m3u8") && !isLive) {
            if (!m3u8_list.contains(url)) {
                m3u8_list.add(url);
            }
            KLog.e("checkM3U8IsExist(url):" + M3U8Cache.getInstance().checkM3U8IsExist(url));
            DefinitionWeVideoView.setIsM3u8(true);
            // Checked before cache2 is called, so the flag reflects whether a complete file
            // already existed. If not, playback waits for the first onCacheItem event.
            if (M3U8Cache.getInstance().checkM3U8IsExist(url)) {
                DefinitionWeVideoView.setIsM3u8Downed(true);
            } else {
                DefinitionWeVideoView.setIsM3u8Downed(false);
            }
            M3U8Cache.getInstance().cache2(url);
            // If the cache returns no local path, m3u8 keeps the URL from the previous m3u8
            // startPlay, or "" on the first call.
            String urlOK = M3U8Cache.getInstance().getM3U8Path(url);
            LogUtils.d("url: " + urlOK);
            if (urlOK != null && urlOK.length() != 0) {
                this.m3u8 = m3u8Server.createLocalHttpUrl(urlOK);
            }
            isM3u8FirstPlay = true;
            this.playTitle = playTitle;
            // Already cached files play at once. Otherwise only the cache download runs now, and
            // the return skips the direct-play code below.
            if (DefinitionWeVideoView.getIsM3u8Downed()) {
                handler.postDelayed(startPlayRunnable, 0);
            }
            return;
        } else {
            // Both flags are cleared so the player view treats this URL as a normal stream.
            DefinitionWeVideoView.setIsM3u8(false);
            DefinitionWeVideoView.setIsM3u8Downed(false);
        }
        LogUtils.d("url: " + url);
        this.playTitle = playTitle;
        // Removing pending callbacks first keeps one danmaku loop running when startPlay is called
        // again.
        handler.removeCallbacks(danmakuRunnable);
        handler.postDelayed(danmakuRunnable, 2000);
        weVideoView.openDanmukuView(true);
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
        // All three definition entries point at the same URL, so switching definition in the
        // controller plays the same stream.
        LinkedHashMap<String, String> videos = new LinkedHashMap<>();
        videos.put("流畅", url);
        videos.put("高清", url);
        videos.put("超清", url);
        weVideoView.setTitle(playTitle);
        weVideoView.setDefinitionVideos(videos);
        weVideoView.setVideoController(controller);
        weVideoView.start(isLive);
    }

    /**
     * Reset to true by each m3u8 startPlay and cleared by the first onCacheItem after it.
     */
    boolean isM3u8FirstPlay = true;

    /**
     * 下载
     */
    @Subscribe
    public void onEvent(DownloadEvent downloadEvent) {
        // A download needs a network connection and a URL box text that ends in ".mp4" or contains
        // ".m3u8"; anything else only shows a toast.
        if (NetUtil.checkNetWorkStatus(this)) {
            if (edPlayUrl.getText().toString().endsWith(".mp4") || edPlayUrl.getText().toString().contains(".m3u8")) {
                doDownLoad(edPlayUrl.getText().toString());
            } else {
                showToast("不支持其他格式的视频缓存");
            }
        } else {
            showToast("当前网络不可用，请检查你的网络设置");
        }
    }


    @Subscribe
    public void onEvent(M3u8ReadyToPlay m3u8ReadyToPlay) {

        handler.postDelayed(startPlayRunnable, 0);
    }

    /**
     * 下载框
     */
    public void showDownloadDialog() {
        // The dialog is created once with the definition data at that moment. Later calls reuse
        // it, so that data is not read again.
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
        Window window = cacheRateDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);

        }
        //获取屏幕的宽度
        Display display = getWindowManager().getDefaultDisplay();
        //获取Dialog的窗口属性
        WindowManager.LayoutParams lp = cacheRateDialog.getWindow().getAttributes();
        //指定Dialog的宽度等于屏幕的宽度
        lp.width = display.getWidth();
        //指定Dialog的高度
        lp.height = 516;
        //将属性重新设置给Dialog的Window
        cacheRateDialog.getWindow().setAttributes(lp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 更新下载缓存个数
     *
     * @param count
     */
    public void updateDownloadCacheCount(int count) {
        // A null badge means on-demand setup never ran (live mode). A count of 0 hides both the
        // badge and the cache fragment's content, and any other count shows it.
        if (tvDownloadCacheCount != null) {
            if (count == 0) {
                tvDownloadCacheCount.setVisibility(View.GONE);
                ((LiveFragment) fragments[2]).setHide();
            } else {
                tvDownloadCacheCount.setText(String.valueOf(count));
                tvDownloadCacheCount.setVisibility(View.VISIBLE);
                ((LiveFragment) fragments[2]).setVisibility();
            }
        }
    }

    /**
     * Created on the main thread with the activity, so both runnables run on the UI thread and can
     * touch the views.
     */
    Handler handler = new Handler();
    Runnable danmakuRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself before drawing, so it keeps adding a danmaku every 2000 ms until
            // removeCallbacks stops it.
            handler.postDelayed(this, 2000);
            drawable_2 = ContextCompat.getDrawable(PlayerActivity.this, R.drawable.icon_lock);
            // The flag starts false, so the first item is the one with the lock drawable. Then it
            // alternates with plain text.
            if (danmokuTybe)
                weVideoView.addDanmaku("普通字幕Runnable");
            else
                weVideoView.addDanmakuWithDrawable("自定义字幕Runnable", drawable_2);
            danmokuTybe = !danmokuTybe;
        }
    };
    private boolean danmokuTybe;
    private Drawable drawable_2;
    /**
     * Posted either directly by startPlay for a cached file or by the M3u8ReadyToPlay handler once
     * the first segment is cached.
     */
    Runnable startPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // Plays the local server URL of the cached m3u8, reusing the title set by the last
            // startPlay.
            LogUtils.d("url: m3u8: " + m3u8);
            handler.removeCallbacks(danmakuRunnable);
            handler.postDelayed(danmakuRunnable, 2000);
            weVideoView.openDanmukuView(true);
            weVideoView.setPlayerConfig(new PlayerConfig.Builder()
                    .autoRotate()
                    .enableCache()
                    .build());
            controller.setTitle(playTitle);
            LinkedHashMap<String, String> videos = new LinkedHashMap<>();
            videos.put("流畅", m3u8);
            videos.put("高清", m3u8);
            videos.put("超清", m3u8);
            weVideoView.setTitle(playTitle);
            weVideoView.setDefinitionVideos(videos);
            weVideoView.setVideoController(controller);
            weVideoView.start(isLive);
            // Called after start, so the local server is in its decrypted state while this
            // playback runs.
            m3u8Server.decrypt();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with decrypt in onResume and in startPlayRunnable.
        m3u8Server.encrypt();
        // Paused after the encrypt call, so the player stops reading while the server is in that
        // state.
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
        // 停止弹幕循环，避免页面销毁后继续操作播放器
        handler.removeCallbacks(danmakuRunnable);
        handler.removeCallbacks(startPlayRunnable);
        // Cancels every m3u8 URL cached during this activity. The posted listener removal below
        // relies on this cancel having run first.
        M3U8Cache.getInstance().cancel(m3u8_list);
        if (!isChangingConfigurations()) {
            // Cleared after the pause callbacks that cancel just posted, so the rows are still marked paused.
            handler.post(() -> M3U8Cache.getInstance().setOnM3U8CacheListener(null));
        }
        // Stops the local server started in onCreate.
        m3u8Server.finish();
        EventBus.getDefault().unregister(this);
        weVideoView.release();
        unregisterReceiver(playerLogBroadCastReceive);

    }

    @Override
    public void onBackPressed() {
        // The player view gets the back press first, and the activity closes only when the view
        // does not handle it.
        if (!weVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }


    /**
     * Each screen-scale handler passes a fixed scale code to the player view.
     */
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

    int mirrorCount = 0;

    /**
     * 上下旋转
     *
     * @param view
     */
    public void setMirrorRotate(View view) {
        // The flag alternates on each call: the first call passes true (count 0), the second false
        // (count 1), and so on.
        weVideoView.setMirrorRotation(mirrorCount % 2 == 0);
        mirrorCount++;
    }

    /**
     * 截图
     *
     * @param view
     */
    public void doScreenShot(View view) {
        // Saves the view's current frame and shows the returned path in a long toast.
        String path = SaveBitmap.saveBitmap(this, weVideoView.doScreenShot());
        Toast.makeText(this, "截图成功，保存到" + path, Toast.LENGTH_LONG).show();
    }

    /**
     * 判断缓存文件是否存在
     *
     * @param dirFilePath
     * @return
     */
    public boolean fileIsExists(String dirFilePath) {
        // Returns false for a missing file and for any exception while checking, such as a null
        // path, which makes the File constructor throw.
        try {
            File fileExists = new File(dirFilePath);
            if (!fileExists.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private String getCachingMd5Name(String url) {
        String dir = "/storage/emulated/0/lordaren/video_cache/";
        String name = new Md5FileNameGenerator().generate(url) + ".download";
        return dir + name;
    }

    private String getCachedMd5Name(String url) {
        String dir = "/storage/emulated/0/lordaren/video_cache/";
        String name = new Md5FileNameGenerator().generate(url);
        return dir + name;
    }

    /**
     * The file name is the MD5-based name the video cache library generates for the URL, joined to
     * a fixed directory string.
     */
    private String getDownedMd5Name(String url) {
        String name = new Md5FileNameGenerator().generate(url);
        LogUtils.d("name: " + name);
        String dir = "/storage/emulated/0/lordaren/video_cache/downed";
        return dir + name;
    }

    /**
     * 下载缓存视频
     *
     * @param url
     */
    public void doDownLoad(String url) {
        LogUtils.d("doDownLoad");
        LogUtils.d("list().size(): " + downLoadInfoDao.count());
        if (downLoadInfoDao.count() == 0) {
            // With an empty table, an already downloaded file skips preloading, and m3u8 URLs are
            // still passed to cache2.
            if (fileIsExists(getDownedMd5Name(url))) {
                LogUtils.d("doDownLoad is exists");
                if (url.contains(".m3u8")) {
                    M3U8Cache.getInstance().cache2(url);
                }
            } else {
                LogUtils.d("doDownLoad is not exists");
                if (!url.contains(".m3u8")) {
                    VideoPreloadManager.getInstance(getApplicationContext()).preloadVideo(url);
                } else {
                    M3U8Cache.getInstance().cache2(url);
                }
            }
            LogUtils.d("userDao.insert 0");
            // The null id lets greenDAO assign a key. State 0 and zero sizes match what
            // updateM3u8Cache treats as downloading until callbacks fill in real values.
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
            if (downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(url)).list().size() != 0) {
                LogUtils.d("userDao.insert");
                // The list query is run a second time here to read the state of the first matching
                // row; state 3 is the value updateM3u8Cache stores on success.
                if (downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(url)).list().get(0).getState() == 3) {
                    Toast.makeText(this, "视频已缓存", Toast.LENGTH_LONG).show();
                } else if (url.contains(".m3u8")) {
                    Toast.makeText(this, "重新缓存中，请稍等", Toast.LENGTH_LONG).show();
                    M3U8Cache.getInstance().cache2(url);
                } else {
                    Toast.makeText(this, "视频正在缓存", Toast.LENGTH_LONG).show();
                }

            } else {
                if (!url.contains(".m3u8")) {
                    // For non-m3u8 URLs the proxy URL is requested only so it can be logged;
                    // preloading, if needed, is done below.
                    String downUrl = VideoCacheManager.getInstance(getApplicationContext()).getProxyUrl(url);
                    LogUtils.d("downUrl: " + downUrl);
                } else {
                    M3U8Cache.getInstance().cache2(url);
                }
                // Only non-m3u8 URLs whose downloaded file is missing are preloaded, since m3u8
                // caching already started above.
                if (fileIsExists(getDownedMd5Name(url))) {
                    LogUtils.d("doDownLoad is exists");
                } else {
                    LogUtils.d("doDownLoad is not exists");
                    if (!url.contains(".m3u8")) {
                        VideoPreloadManager.getInstance(getApplicationContext()).preloadVideo(url);
                    }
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
            }
        }

    }


    /**
     * Inner class, so it reads the activity's fragments array directly. Each "step" extra is
     * forwarded to the log tab in slot 1.
     */
    class PlayerLogBroadCastReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("playerLog")) {
                String str = intent.getStringExtra("step");
                LiveFragment vodFragment = (LiveFragment) fragments[1];
                vodFragment.setVodStatus(str);
                LogUtils.d("PlayerLogBroadCastReceive str： " + str);

            }

        }
    }


    /**
     * toast提示
     *
     * @param toastStr
     */
    public void showToast(String toastStr) {
        //自定义吐司
        View layout = LayoutInflater.from(this).inflate(R.layout.toast_download, null);
        TextView toast = layout.findViewById(R.id.tv_download);
        //显示的内容
        toast.setText(toastStr);
        // The display size picks the vertical offset: 1080 by 1920 gives 15, any height above 1920
        // gives -160, and anything else, including a missing window manager, gives 0.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = 0;
        int height = 0;
        if (wm != null) {
            width = wm.getDefaultDisplay().getWidth();
            height = wm.getDefaultDisplay().getHeight();

        }
        Toast toast2 = new Toast(this);
        //居中显示
        toast2.setView(layout);
        toast2.setDuration(Toast.LENGTH_SHORT);
        toast2.setGravity(Gravity.CENTER, 0, (width == 1080) && (height == 1920) ? 15 : ((height > 1920) ? -160 : 0));
        //显示
        toast2.show();
    }

    /**
     * Sets contentID to "" and does nothing else.
     */
    public void clearContentId() {
        contentID = "";
    }

    /**
     * 权限申请
     */
    public void requestPower() {
        // The storage permission is requested with code 2 only when it is missing and no rationale
        // should be shown. If a rationale is due, nothing is requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // No explanation needed, we can request the permission.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST_SDCADE);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(PlayerActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);

        }
    }

    /**
     * @description 设置状态栏透明
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Keeps the default left, right and bottom insets but zeroes the top one, so the
            // content draws under the transparent status bar.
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
    }

    /**
     * Returns the player view found in initView, which is null before onCreate has run it.
     */
    public DefinitionWeVideoView getWeVideoView() {
        return weVideoView;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == 11 && resultCode == RESULT_OK) {
            if (null != data) {
                // The scanned text is only placed in the URL box; the play button must be pressed
                // to start it.
                String result = data.getStringExtra("codedContent");
                edPlayUrl.setText(result);

            }
        }
    }
}
