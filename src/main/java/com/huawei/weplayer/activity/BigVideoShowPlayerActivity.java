/*
 * Full-screen player activity that reads isLive, playUrl and title from its intent and plays the
 * URL in a DefinitionWeVideoView. Non-live .m3u8 URLs go through the M3U8Cache singleton, and the
 * player is given a local HTTP URL from EncryptM3U8Server. That playback starts at once when the
 * playlist is already downloaded; otherwise it starts when the first cached segment makes the
 * cache listener post an M3u8ReadyToPlay EventBus event. Any other URL is handed to the view
 * directly. doDownLoad inserts a greenDAO DownLoadInfo row per URL, and the cache callbacks later
 * write progress and state into that row.
 */
package com.huawei.weplayer.activity;

import android.Manifest;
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
import com.huawei.weplayer.DB.DaoMaster;
import com.huawei.weplayer.DB.DaoSession;
import com.huawei.weplayer.DB.DownLoadInfo;
import com.huawei.weplayer.DB.DownLoadInfoDao;
import com.huawei.weplayer.DataReporting.PlayDate;
import com.huawei.weplayer.R;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.danmaku.ijk.media.player.DataReporting.PeriodicReportDate;

public class BigVideoShowPlayerActivity extends AppCompatActivity {
    /**
     * Assigned both by the generated injector, which defaults to its current value, and by
     * initData, which defaults to false; true switches the controller to live mode and sends even
     * .m3u8 URLs down the direct-play branch of startPlay.
     */
    public boolean isLive;
    private DefinitionWeVideoView weVideoView;
    private DefinitionController controller;
    /**
     * Flips on every tick of danmakuRunnable, so entries alternate between plain text and text
     * with the lock drawable.
     */
    private boolean danmokuTybe;
    private Drawable drawable_2;
    private DownloadCacheRateDialog cacheRateDialog;
    private String playTitle;
    private IntentFilter intentFilter;
    private String playUrl;

    private String dirPath;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper mHelper;
    /**
     * Static, so it holds the DAO of the most recently created instance; it is read by
     * updateM3u8Cache and doDownLoad.
     */
    public static DownLoadInfoDao downLoadInfoDao;
    /**
     * Scratch holder for the row that updateM3u8Cache finds for a task URL; it is overwritten on
     * every lookup.
     */
    private static DownLoadInfo downLoadInfo;
    /**
     * Started in onCreate before any startPlay asks it for a local URL; encrypt and decrypt follow
     * the pause and resume cycle, and finish is called in onDestroy.
     */
    private EncryptM3U8Server m3u8Server = new EncryptM3U8Server();
    /**
     * URLs that startPlay queued for caching, without duplicates; onDestroy cancels them as one
     * batch.
     */
    private List<String> m3u8_list = new ArrayList<>();
    private String encryptKey = "";
    /**
     * Reset to true by each m3u8 startPlay; the next onCacheItem posts M3u8ReadyToPlay once and
     * clears it, so one cached segment is enough to begin playback.
     */
    boolean isM3u8FirstPlay = true;
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    /**
     * Request code passed with the storage permission request in requestPower.
     */
    private static final int PERMISSION_REQUEST_SDCADE = 2;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so these two calls stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The server has to run before startPlay below calls createLocalHttpUrl.
        m3u8Server.execute();
        setContentView(R.layout.activity_player_big_video_show);
        //设置非手动缓存
        PlayDate.setManualDownload(false);
        // The session must exist before the DAO lookup on the next line, and the DAO before any
        // cache callback reaches updateM3u8Cache.
        setDatabase();
        downLoadInfoDao = getDaoSession().getDownLoadInfoDao();
        initView();
        // A sticky SetSpeedEvent is delivered during registration and calls weVideoView.setSpeed,
        // so initView must come first; registering before startPlay also ensures an
        // M3u8ReadyToPlay posted by the cache listener finds a subscriber.
        EventBus.getDefault().register(this);
        // Creates the controller and the listener that startPlay depends on, so it must stay
        // before the call below.
        initData();
        requestPower();

        // With a missing or empty playUrl the layout is shown but nothing plays.
        if (null != playUrl && playUrl.length() != 0) {
            startPlay(playUrl, "");
        }

        intentFilter = new IntentFilter();
        intentFilter.addAction("playerLog");

    }

    /**
     * greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises, so
     * stored download rows do not survive a schema upgrade.
     */
    private void setDatabase() {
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
        findViewById(R.id.activity_back_img).setOnClickListener((View v) -> {
            finish();
        });
    }

    private void initData() {
        LogUtils.d("initData()");
        Intent intent = getIntent();
        if (intent != null) {
            isLive = intent.getBooleanExtra("isLive", false);
            playUrl = intent.getStringExtra("playUrl");
            playTitle = intent.getStringExtra("title");
        }
        // The controller is created here rather than in initView so it can be switched to live
        // mode as soon as isLive is known.
        controller = new DefinitionController(this);
        LogUtils.d("playUrl: " + playUrl);
        if (isLive) {
            controller.setLive();
        }
        LogUtils.d("getRootPath: " + SaveBitmap.getRootPath(this));
        initM3u8Manger();
    }

    /**
     * M3U8Cache is a process-wide singleton, so the listener set here keeps a reference to this
     * activity until onDestroy replaces it with null.
     */
    private void initM3u8Manger() {
        dirPath = StorageUtils.getCacheDirectory(this).getPath() + "/m3u8Cache";
        // 配置M3U8CacheConfig
        M3U8CacheConfig.build(getApplicationContext())
                .setSaveDir(dirPath)
                .setDebugMode(true);

        // init M3U8Cache listener
        M3U8Cache.getInstance().setOnM3U8CacheListener(onM3U8CacheListener);
        M3U8Cache.getInstance().setEncryptKey(encryptKey);

    }


    /**
     * Every callback logs; onCacheItem, onCacheSuccess and onCacheror also copy the task into its
     * DownLoadInfo row.
     */
    private OnM3U8CacheListener onM3U8CacheListener = new OnM3U8CacheListener() {
        @Override
        public void onCachePending(M3U8Task task) {
            super.onCachePending(task);
            KLog.e("task.getUrl(): " + task.getUrl());
        }

        @Override
        public void onCachePrepare(M3U8Task task) {
            super.onCachePrepare(task);
            KLog.e("task.getUrl(): " + task.getUrl());
        }

        @Override
        public void onCacheItem(M3U8Task task, long itemFileSize, int totalTs, int curTs) {
            super.onCacheItem(task, itemFileSize, totalTs, curTs);
            KLog.e("task.getUrl(): " + task.getUrl() + " task.getProgress(): " + task.getProgress() + " itemFileSize: " + itemFileSize + " totalTs: " + totalTs + " curTs: " + curTs);
            updateM3u8Cache(task);

            // Only the first segment after a startPlay triggers playback; later segments just
            // update the row.
            if (isM3u8FirstPlay) {
                EventBus.getDefault().post(new M3u8ReadyToPlay());
                isM3u8FirstPlay = false;
            }
        }

        @Override
        public void onCacheProgress(M3U8Task task) {
            super.onCacheProgress(task);
            KLog.e("task.getUrl(): " + task.getProgress());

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
            // Static flag read by startPlay on later calls to choose between starting at once and
            // waiting for a segment.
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

    private void updateM3u8Cache(M3U8Task task) {
        // Rows exist only for URLs registered through doDownLoad, so tasks started by plain
        // playback return here without touching the database. unique() expects at most one row per
        // URL, which doDownLoad keeps by inserting only when no row for the URL exists.
        if (downLoadInfoDao.count() == 0 || (downLoadInfo = downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(task.getUrl())).build().unique()) == null) {
            return;
        }
        KLog.e("task.getProgress() " + task.getProgress() * 100);
        // The playlist object can be absent in early task states, so the total size is copied only
        // when it is present.
        if (task.getM3U8() != null) {
            downLoadInfo.setTotalSize(task.getM3U8().getFileSize());
        }
        // Task states are stored under different numbers: DOWNLOADING becomes 0, SUCCESS
        // becomes 3, PAUSE becomes 2 and ERROR becomes 1. Any other state keeps the stored state, but the
        // row is still written with the new total size.
        switch (task.getState()) {
            case M3U8Task.DOWNLOADING://缓存中
                downLoadInfo.setState(0);
                // Progress is a fraction scaled to a percentage and truncated by the cast: 0.457
                // gives 45.
                downLoadInfo.setCompelete_progress((long) (task.getProgress() * 100));
                downLoadInfo.setSpeed(task.getSpeed());
                break;
            case M3U8Task.SUCCESS:// 缓存成功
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


    String m3u8 = "";

    Handler handler = new Handler();
    int mirrorCount = 0;
    Runnable danmakuRunnable = new Runnable() {
        // Reposts itself before doing any work, so it keeps ticking every 2000 ms until onDestroy
        // clears the handler.
        @Override
        public void run() {
            handler.postDelayed(this, 2000);
            drawable_2 = ContextCompat.getDrawable(BigVideoShowPlayerActivity.this, R.drawable.icon_lock);
            if (danmokuTybe) {
                weVideoView.addDanmaku("普通字幕Runnable");
            } else {
                weVideoView.addDanmakuWithDrawable("自定义字幕Runnable", drawable_2);
            }
            danmokuTybe = !danmokuTybe;
        }
    };
    /**
     * Start path for cached m3u8 playback, run either straight from startPlay or from the
     * M3u8ReadyToPlay event; it plays the local URL held in m3u8.
     */
    Runnable startPlayRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.d("url: " + "m3u8: " + m3u8);

            handler.postDelayed(danmakuRunnable, 2000);
            weVideoView.openDanmukuView(true);
            weVideoView.setPlayerConfig(new PlayerConfig.Builder()
                    .autoRotate()// 启用重力旋转
                    .enableCache()// 启用边播边存
                    .build());
            controller.setTitle(playTitle);

            // One URL sits under all three definition keys, so switching definition replays the
            // same stream; LinkedHashMap keeps the keys in insertion order.
            LinkedHashMap<String, String> videos = new LinkedHashMap<>();
            videos.put("流畅", m3u8);
            videos.put("高清", m3u8);
            videos.put("超清", m3u8);
            weVideoView.setTitle(playTitle);
            weVideoView.setDefinitionVideos(videos);

            weVideoView.setVideoController(controller);
            weVideoView.start(isLive);
            //恢复
            m3u8Server.decrypt();
        }
    };


    @Subscribe
    public void onEvent(RecoredEvent event) {
        showToast("正在录制，请到录制列表查看");
    }


    /**
     * Sticky delivery hands over the last posted speed on registration, even if it was posted
     * before this activity existed.
     */
    @Subscribe(sticky = true)
    public void onEvent(SetSpeedEvent event) {
        weVideoView.setSpeed(event.getSpeed());
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Branches on two conditions: a URL containing ".m3u8" with isLive false takes the cache path,
     * and everything else, including a live .m3u8 URL, plays the given URL directly with the given
     * title.
     */
    public void startPlay(String url, String title) {

        PeriodicReportDate.setPlayUrl(url);

        if (url.contains(".m3u8") && !isLive) {
            if (!m3u8_list.contains(url)) {
                m3u8_list.add(url);
            }

            KLog.e("checkM3U8IsExist(url):" + M3U8Cache.getInstance().checkM3U8IsExist(url));
            DefinitionWeVideoView.setIsM3u8(true);
            // The downloaded flag set here decides below whether playback starts now or waits for
            // the first cached segment.
            if (M3U8Cache.getInstance().checkM3U8IsExist(url)) {
                DefinitionWeVideoView.setIsM3u8Downed(true);
            } else {
                DefinitionWeVideoView.setIsM3u8Downed(false);
            }
            // Caching is requested even when the playlist already exists.
            M3U8Cache.getInstance().cache2(url);
            String url1 = M3U8Cache.getInstance().getM3U8Path(url);
            LogUtils.d("url: " + url1);
            // When no local path is returned yet, m3u8 keeps its previous value.
            if (null != url1 && url1.length() != 0) {
                m3u8 = m3u8Server.createLocalHttpUrl(url1);
            }
            isM3u8FirstPlay = true;
            // If nothing is downloaded, startPlayRunnable is posted later by
            // onEvent(M3u8ReadyToPlay) once onCacheItem fires.
            if (DefinitionWeVideoView.getIsM3u8Downed()) {
                handler.postDelayed(startPlayRunnable, 0);
            }
        } else {
            DefinitionWeVideoView.setIsM3u8(false);
            DefinitionWeVideoView.setIsM3u8Downed(false);
            LogUtils.d("url: " + url);
            // The title argument is used only in this branch; the m3u8 branch shows the title read
            // from the intent.
            playTitle = title;
            handler.postDelayed(danmakuRunnable, 2000);
            weVideoView.openDanmukuView(true);
            // Only on-demand playback enables caching; both configurations enable auto rotation
            // and auto contact.
            if (!isLive) {
                weVideoView.setPlayerConfig(new PlayerConfig.Builder()
                        .autoRotate()// 启用重力旋转
                        .enableCache()// 启用边播边存
                        .enableAutoContact()
                        .build());
            } else {
                weVideoView.setPlayerConfig(new PlayerConfig.Builder()
                        .autoRotate()// 启用重力旋转
                        .enableAutoContact()
                        .build());
            }

            controller.setTitle(title);
            LinkedHashMap<String, String> videos = new LinkedHashMap<>();
            videos.put("流畅", url);
            videos.put("高清", url);
            videos.put("超清", url);
            weVideoView.setTitle(title);
            weVideoView.setDefinitionVideos(videos);

            weVideoView.setVideoController(controller);
            weVideoView.start(isLive);
        }


    }


    @Subscribe
    public void onEvent(M3u8ReadyToPlay m3u8ReadyToPlay) {
        // Posting through a Handler created with the activity on the main thread moves the start
        // onto that thread, whatever thread posted the event.
        handler.postDelayed(startPlayRunnable, 0);
    }

    public void showDownloadDialog() {
        // The dialog is built once, so it keeps the definition data the view had on the first
        // call.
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

        // 调节对话框大小
        Display display = getWindowManager().getDefaultDisplay();
        // The dialog is sized to the full display width and a fixed height of 516 pixels, after
        // show() so the window exists.
        WindowManager.LayoutParams attributes = cacheRateDialog.getWindow().getAttributes();
        attributes.width = display.getWidth();
        attributes.height = 516;
        cacheRateDialog.getWindow().setAttributes(attributes);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Encrypting here is paired with decrypting in onResume and in startPlayRunnable.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //保持
        m3u8Server.encrypt();

        weVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //恢复
        m3u8Server.decrypt();


        weVideoView.resume();
    }


    @Override
    protected void onDestroy() {
        // onDestroy cancels the queued cache tasks and detaches the listener from the singleton so
        // callbacks stop reaching this activity; removeCallbacksAndMessages(null) then clears
        // every pending runnable, including the self-reposting danmakuRunnable.
        super.onDestroy();
        M3U8Cache.getInstance().cancel(m3u8_list);
        M3U8Cache.getInstance().setOnM3U8CacheListener(null);
        m3u8Server.finish();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        weVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // When the view reports that it handled back, the activity stays open.
        if (!weVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }


    /**
     * The scale handlers pass fixed numbers straight to setScreenScale and ignore the View
     * argument; the numbers do not follow the method order (Match is 3, Original is 4).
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

    public void setMirrorRotate(View view) {
        // Even counts mirror and odd counts unmirror: count 0 passes true, 1 passes false, 2
        // passes true.
        weVideoView.setMirrorRotation(mirrorCount % 2 == 0);
        mirrorCount++;
    }

    public void doScreenShot(View view) {
        // The toast shows whatever path saveBitmap returns for the captured frame.
        Toast.makeText(this, "截图成功，保存到" + SaveBitmap.saveBitmap(this, weVideoView.doScreenShot()), Toast.LENGTH_LONG).show();
    }


    public boolean fileIsExists(String path) {
        // Any exception counts as not existing; for example, a null path makes the File
        // constructor throw NullPointerException, which gives false.
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private String getCachingMd5Name(String url) {
        return "/storage/emulated/0/lordaren/video_cache/" + new Md5FileNameGenerator().generate(url) + ".download";
    }

    private String getCachedMd5Name(String url) {
        return "/storage/emulated/0/lordaren/video_cache/" + new Md5FileNameGenerator().generate(url);
    }

    /**
     * A finished download is recognised by the MD5-derived name with the "downed" prefix in that
     * fixed directory.
     */
    private String getDownedMd5Name(String url) {
        String name = new Md5FileNameGenerator().generate(url);
        LogUtils.d("name: " + name);
        return "/storage/emulated/0/lordaren/video_cache/" + "downed" + name;
    }

    /**
     * doDownLoad has three cases. With an empty table it starts caching and inserts a row. If a
     * row for the URL exists, it only shows a toast (and recaches unfinished m3u8) and returns. If
     * other rows exist but none for this URL, it starts caching and inserts a row.
     */
    public void doDownLoad(String url) {
        LogUtils.d("doDownLoad");
        LogUtils.d("list().size(): " + downLoadInfoDao.count());
        //没有插入过任何数据
        if (downLoadInfoDao.count() == 0) {
            // With the downed file present, only m3u8 URLs are cached again; a non-m3u8 URL is
            // preloaded only when that file is absent.
            if (fileIsExists(getDownedMd5Name(url))) {
                //缓存过
                LogUtils.d("doDownLoad is exists");
                if (url.contains(".m3u8")) {
                    M3U8Cache.getInstance().cache2(url);
                }
            } else {
                LogUtils.d("doDownLoad is not exists");
                //没有缓存过
                if (!url.contains(".m3u8")) {
                    VideoPreloadManager.getInstance(getApplicationContext()).preloadVideo(url);
                } else {
                    M3U8Cache.getInstance().cache2(url);
                }
            }
            LogUtils.d("userDao.insert 0");
            DownLoadInfo downLoadInfo1 = new DownLoadInfo();
            // A null id lets the database assign a new key; state 0 matches the DOWNLOADING code
            // written by updateM3u8Cache.
            downLoadInfo1.setId(null);
            downLoadInfo1.setCompelete_progress(0L);
            downLoadInfo1.setState(0);
            downLoadInfo1.setUrl(url);
            downLoadInfo1.setIsShow(true);
            downLoadInfo1.setTotalSize(0L);
            downLoadInfo1.setSpeed(0L);
            downLoadInfo1.setDownLoadSize(0L);
            downLoadInfo1.setDownLoadPath("");
            downLoadInfoDao.insertOrReplace(downLoadInfo1);//增加时使用，更新时也可使用


        } else {
            //已有数据 判断此视频地址是否已存在
            if (downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(url)).list().size() != 0) {
                LogUtils.d("userDao.insert");
                DownLoadInfo info = downLoadInfoDao.queryBuilder().where(DownLoadInfoDao.Properties.Url.eq(url)).list().get(0);
                // State 3 is the code updateM3u8Cache writes for SUCCESS.
                if (info.getState() == 3) {
                    Toast.makeText(this, "视频已缓存", Toast.LENGTH_LONG).show();
                } else {

                    if (url.contains(".m3u8")) {
                        Toast.makeText(this, "重新缓存中，请稍等", Toast.LENGTH_LONG).show();
                        M3U8Cache.getInstance().cache2(url);
                    } else {
                        Toast.makeText(this, "视频正在缓存", Toast.LENGTH_LONG).show();
                    }

                }
                // Returning here keeps one row per URL, which the unique() lookup in
                // updateM3u8Cache relies on.
                return;


            } else {
                //已有数据但是此视频地址未存在
                if (!url.contains(".m3u8")) {
                    // For non-m3u8 URLs the proxy URL is only logged; the preload below is skipped
                    // when the downed file already exists.
                    String downUrl = VideoCacheManager.getInstance(getApplicationContext()).getProxyUrl(url);
                    LogUtils.d("downUrl: " + downUrl);

                } else {
                    M3U8Cache.getInstance().cache2(url);
                }

                if (fileIsExists(getDownedMd5Name(url))) {
                    //缓存过
                    LogUtils.d("doDownLoad is exists");
                } else {
                    LogUtils.d("doDownLoad is not exists");
                    //没有缓存过
                    VideoPreloadManager.getInstance(getApplicationContext()).preloadVideo(url);
                }
                LogUtils.d("userDao.insert 0");
                DownLoadInfo downLoadInfo1 = new DownLoadInfo();
                downLoadInfo1.setId(null);
                downLoadInfo1.setCompelete_progress(0L);
                downLoadInfo1.setState(0);
                downLoadInfo1.setUrl(url);
                downLoadInfo1.setIsShow(true);
                downLoadInfo1.setTotalSize(0L);
                downLoadInfo1.setSpeed(0L);
                downLoadInfo1.setDownLoadSize(0L);
                downLoadInfo1.setDownLoadPath("");
                downLoadInfoDao.insertOrReplace(downLoadInfo1);//增加时使用，更新时也可使用
            }
        }


    }


    public void showToast(String text) {
        View toast_view = LayoutInflater.from(this).inflate(R.layout.toast_download, null);
        TextView textView = toast_view.findViewById(R.id.tv_download);
        textView.setText(text);

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // Both stay 0 when the window service is missing, which selects the zero offset below.
        int width = 0;
        int height = 0;

        if (manager != null) {


            width = manager.getDefaultDisplay().getWidth();
            height = manager.getDefaultDisplay().getHeight();

        }

        Toast toast = new Toast(this);
        toast.setView(toast_view);
        toast.setDuration(Toast.LENGTH_SHORT);
        int torYposition = 0;
        // Vertical offset from screen size: exactly 1080x1920 gives 15, any height above 1920
        // (such as 2340) gives -160, and every other size gives 0.
        if (width == 1080 && height == 1920) {
            torYposition = 15;
        } else if (height > 1920) {
            torYposition = -160;
        }
        toast.setGravity(Gravity.CENTER, 0, torYposition);
        toast.show();
    }


    //****************************权限申请部分********************

    public void requestPower() {

        //检查是否缺少读取文件权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {


            // 应用之前是否询问过该权限 也就是用户是否点击过不再提示
            // 第一次申请or点击了不再提示，shouldShowRequestPermissionRationale返回false
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 没有不再提示，证明第二次申请
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST_SDCADE);
            } else {
                // 第一次申请or点击了不再提示
                // 申请SD卡读写权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST_SDCADE);
            }
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
    }


    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View rootView = getWindow().getDecorView();
            // The listener zeroes only the top system inset so content draws under the status bar;
            // requestApplyInsets forces a new pass so the listener takes effect at once.
            rootView.setOnApplyWindowInsetsListener((v, insets) -> {
                WindowInsets defaultInsets = v.onApplyWindowInsets(insets);

                return defaultInsets.replaceSystemWindowInsets(
                        defaultInsets.getSystemWindowInsetLeft(),
                        0,
                        defaultInsets.getSystemWindowInsetRight(),
                        defaultInsets.getSystemWindowInsetBottom()
                );
            });

            ViewCompat.requestApplyInsets(rootView);

            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    public DefinitionWeVideoView getWeVideoView() {
        return weVideoView;
    }


}
