/*
 * Shows a camera's list of HuiFangBean entries in a RecyclerView and plays the selected one in a
 * DefinitionWeVideoView. onCreate parses JSON intent extras into the list and the camera data,
 * opens the greenDAO download table, registers the M3U8Cache listener and starts the local
 * EncryptM3U8Server. Choosing a camera or a date posts a list query, and the response replaces
 * datas on the UI thread. Clicking an entry requests its play URL, and the response calls
 * startPlay. A non-live .m3u8 URL is cached and played through a local server URL, either at once
 * when already cached or after the first segment callback posts M3u8ReadyToPlay. Any other URL
 * plays directly, and cache callbacks copy task state into the DownLoadInfo row that has the same
 * URL.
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
import android.graphics.Bitmap;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaren.m3u8Cache.M3U8Cache;
import com.lordaren.m3u8Cache.M3U8CacheConfig;
import com.lordaren.m3u8Cache.OnM3U8CacheListener;
import com.lordaren.m3u8Cache.bean.M3U8Task;
import com.lordaren.m3u8Cache.server.EncryptM3U8Server;
import com.lordaren.mvvmbase.utils.KLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.google.gson.Gson;
import com.huawei.weplayer.DB.DaoMaster;
import com.huawei.weplayer.DB.DaoSession;
import com.huawei.weplayer.DB.DownLoadInfo;
import com.huawei.weplayer.DB.DownLoadInfoDao;
import com.huawei.weplayer.DataReporting.PlayDate;
import com.huawei.weplayer.R;
import com.huawei.weplayer.adapter.HuiFangAdapter;
import com.huawei.weplayer.bean.Base64;
import com.huawei.weplayer.bean.CreateTaiZhangParams;
import com.huawei.weplayer.bean.HuiFangBean;
import com.huawei.weplayer.bean.HuiFangResponseBean;
import com.huawei.weplayer.bean.HuiFangUrlBean;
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import tv.danmaku.ijk.media.player.DataReporting.PeriodicReportDate;

public class HuiFangPlayerActivity extends AppCompatActivity {

    private DefinitionWeVideoView weVideoView;
    private DefinitionController controller;
    /**
     * Lifecycle is spread across the activity: execute in onCreate, encrypt in onPause, decrypt in
     * onResume and in startPlayRunnable, and finish in onDestroy.
     */
    private EncryptM3U8Server m3u8Server = new EncryptM3U8Server();

    private Drawable lockDrawable;
    private IntentFilter intentFilter;

    /**
     * Public so the ARouter injector can write it. initData later overwrites it from the same
     * extra, with false as the default.
     */
    public boolean isLive;
    private String playUrl;
    private String playTitle;
    /**
     * Created on the first showDownloadDialog call and reused after that.
     */
    private DownloadCacheRateDialog cacheRateDialog;
    /**
     * Flipped on every danmakuRunnable tick, so plain and drawable danmaku alternate.
     */
    private boolean danmokuTybe;

    PickerDialog datedialogPicter;
    private OptionPicker mCameraPicker;


    /**
     * Day-precision pattern. It formats a picked date into selectedDateString, and
     * showDatePickerDialog parses that string back to preselect the picker.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private TimePicker mTimePicker;
    TextView shexiangtouTv;
    TextView dateTv;
    TextView activityTitle;


    /**
     * projectId, cameraId and token come from intent extras and are read when each request is
     * built. cameraId starts at the extra (default -1) and is replaced by the camera picker.
     */
    int projectId;
    int cameraId;
    String token;
    int zhiYaWuId;
    ZhiYaWuDetailBean zhiYaWuDetailBean;

    HuiFangAdapter adapter;
    RecyclerView recyclerView;
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    /**
     * Request code passed to requestPermissions in requestPower.
     */
    private static final int PERMISSION_REQUEST_SDCADE = 2;
    /**
     * greenDAO objects opened by setDatabase. mHelper is closed in onDestroy.
     */
    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;

    /**
     * Static and reassigned on every onCreate. updateM3u8Cache and doDownLoad read and write rows
     * through it.
     */
    public static DownLoadInfoDao downLoadInfoDao;
    /**
     * Holds the row most recently matched in updateM3u8Cache.
     */
    private static DownLoadInfo downLoadInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m3u8Server.execute();
        setContentView(R.layout.activity_player_huifang);
        PlayDate.setManualDownload(false);
        setDatabase();
        // Must come after setDatabase, because getDaoSession returns mDaoSession, which is null
        // until then.
        downLoadInfoDao = getDaoSession().getDownLoadInfoDao();
        initView();
        // Registered after initView because a sticky SetSpeedEvent is delivered during
        // registration and calls weVideoView.setSpeed. It is also registered before any playback,
        // so a later M3u8ReadyToPlay reaches onEvent.
        EventBus.getDefault().register(this);
        initData();
        requestPower();
        // Depends on initView having filled datas. When the list is non-empty, this starts an
        // asynchronous URL request for the first entry.
        setAdapter();
        // Needs controller from initData. If the "playUrl" extra is set, it plays at once, and a
        // URL for the first list entry that arrives later replaces it.
        if (playUrl != null && playUrl.length() != 0)
            startPlay(playUrl, "");
        intentFilter = new IntentFilter();
        intentFilter.addAction("playerLog");
    }

    /**
     * Binds datas to a one-column vertical grid. A click stops the current video, marks just the
     * clicked entry as playing and requests that entry's URL.
     */
    private void setAdapter() {
        adapter = new HuiFangAdapter(datas);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                weVideoView.pause();
                // Sets the playing flag true for the clicked position and false for every other
                // entry, so one row is highlighted.
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setPlaying(i == position);
                }
                // The view is released while the new URL is fetched. startPlay later sets config,
                // definitions and controller again before starting.
                weVideoView.release();
                getHuiFangUrl(datas.get(position));
                adapter.notifyDataSetChanged();
            }
        });
        // With an empty list, nothing is requested, so nothing plays unless the "playUrl" extra
        // was given.
        if (datas.size() > 0) {
            datas.get(0).setPlaying(true);
            getHuiFangUrl(datas.get(0));
            adapter.notifyDataSetChanged();
        }
    }

    private void setDatabase() {
        // Opens or creates the "notes-db" database. The writable handle backs the DaoMaster and
        // the session used for DownLoadInfoDao.
        mHelper = new DaoMaster.DevOpenHelper(this, "notes-db", null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }


    /**
     * 取得Dao Session
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Reads ids, token and two JSON extras. Precondition: zhiyawuDetailJson must parse to data
     * with at least one camera, and huifangJson to a non-null data list; otherwise get(0) or
     * addAll throws here.
     */
    private void initView() {
        weVideoView = findViewById(R.id.player);
        recyclerView = findViewById(R.id.recycler_view);
        shexiangtouTv = findViewById(R.id.shexiangtou_tv);
        dateTv = findViewById(R.id.date_tv);
        activityTitle = findViewById(R.id.activity_title);
        projectId = getIntent().getIntExtra("projectId", 0);
        // Defaults to -1 when the extra is missing, and that value then goes into the request
        // URLs.
        cameraId = getIntent().getIntExtra("cameraId", -1);
        zhiYaWuId = getIntent().getIntExtra("zhiYaWuId", -1);
        token = getIntent().getStringExtra("token");
        String huiFangJsonStr = getIntent().getStringExtra("huifangJson");
        String zhiyawuDetailJson = getIntent().getStringExtra("zhiyawuDetailJson");

        Gson gson = new Gson();

        HuiFangResponseBean responseBean = gson.fromJson(huiFangJsonStr, HuiFangResponseBean.class);
        zhiYaWuDetailBean = gson.fromJson(zhiyawuDetailJson, ZhiYaWuDetailBean.class);
        // Label uses the first camera's description, and falls back to its suffix when the
        // description is null or empty (TextUtils.isEmpty covers both).
        if (!TextUtils.isEmpty(zhiYaWuDetailBean.getData().getCameras().get(0).getDescription())) {
            shexiangtouTv.setText(zhiYaWuDetailBean.getData().getCameras().get(0).getDescription());
        } else {
            shexiangtouTv.setText(zhiYaWuDetailBean.getData().getCameras().get(0).getSuffix());
        }
        activityTitle.setText(zhiYaWuDetailBean.getData().getName() + "视频回放");
        // Initial list content; setAdapter relies on it to start the first entry.
        datas.addAll(responseBean.getData());


        // Must be in sSimpleDateFormat's pattern for the date picker to preselect it. A string
        // that does not parse raises a ParseException, which is printed, and the picker opens on
        // its default date.
        selectedDateString = getIntent().getStringExtra("selectedDate");
        dateTv.setText(selectedDateString);
        findViewById(R.id.activity_back_img).setOnClickListener(view -> finish());
        findViewById(R.id.shexiangtou_ll).setOnClickListener(v -> showCamerePickerView());
        // The range runs from epoch millisecond 0 to now, so days after today cannot be picked.
        findViewById(R.id.date_ll).setOnClickListener(v -> showDatePickerDialog(0, System.currentTimeMillis()));
    }

    /**
     * Builds a bottom dialog with one row per camera. Selecting a row sets cameraId and the label,
     * then queries the list again for the current selectedDateString.
     */
    private void showCamerePickerView() {
        DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.setLineColor(Color.TRANSPARENT)
                // 设置线的宽度
                .setLineWidth(1)
                // 设置线的左右margin，对应于wheelview的paddingStart和paddingEnd，避免线把字体分成两半
                .setMargin(Util.dip2px(this, 10), Util.dip2px(this, -3), Util.dip2px(this, 10),
                        Util.dip2px(this, -3));
        mCameraPicker = new OptionPicker.Builder(this, 1, new OptionPicker.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] options) {
                        // The cast holds because setData below receives only Province items.
                        Province option = (Province) options[0];
                        cameraId = option.id;
                        shexiangtouTv.setText(option.name);
                        queryLiShiHuiFang(selectedDateString);
                    }
                })
                .dialog(new PickerDialog())
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
                        int tag = (int) pickerView.getTag();
                        pickerView.setVisibleItemCount(3);
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setColor(0xFF000000, 0xFF888888);
                        pickerView.setTextSize(14, 18);
                    }
                }).create();


        // 20 dp of vertical padding above and below the wheel.
        int paddingV = Util.dip2px(this, 20);
        mCameraPicker.setPadding(0, paddingV, 0, paddingV);
        PickerDialog dialog = (PickerDialog) mCameraPicker.dialog();
        Dialog realDialog = dialog.getDialog();
        dialog.getTitleView().setText("选择摄像头");
        realDialog.setCanceledOnTouchOutside(true);
        realDialog.getWindow().setGravity(Gravity.BOTTOM);
        List<Province> cityList = new ArrayList<>();
        // One Province per camera: id from the camera, name from the description, or the suffix
        // when the description is empty, the same rule initView uses for the label.
        for (int i = 0; i < zhiYaWuDetailBean.getData().getCameras().size(); i++) {
            Province province = new Province();
            province.id = zhiYaWuDetailBean.getData().getCameras().get(i).getId();
            if (!TextUtils.isEmpty(zhiYaWuDetailBean.getData().getCameras().get(i).getDescription())) {
                province.name = "" + zhiYaWuDetailBean.getData().getCameras().get(i).getDescription();
            } else {
                province.name = "" + zhiYaWuDetailBean.getData().getCameras().get(i).getSuffix();
            }
            cityList.add(province);
        }
        mCameraPicker.setData(cityList);
        mCameraPicker.show();
    }

    /**
     * Shared by the date picker, the camera picker callback and queryLiShiHuiFang, so a camera
     * change reuses the last chosen day.
     */
    String selectedDateString;

    /**
     * min and max are epoch milliseconds bounding the selectable dates. A selection is formatted
     * into selectedDateString, shown, and used to query the list.
     */
    private void showDatePickerDialog(long min, long max) {
        DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.setLineColor(Color.TRANSPARENT);
        TimePicker.Builder builder = new TimePicker.Builder(this, 7,
                new TimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(TimePicker timePicker, Date date) {
                        selectedDateString = sSimpleDateFormat.format(date);
                        dateTv.setText(selectedDateString);
                        queryLiShiHuiFang(selectedDateString);
                    }
                });
        // 设置时间范围
        mTimePicker = builder
                .setRangDate(min, max)
                .dialog(new PickerDialog())
                .setTimeMinuteOffset(20)
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
                        pickerView.setVisibleItemCount(5);
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setColor(0xFF000000, 0xFF888888);
                    }
                })
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker timePicker, int unit, int type, long v) {
                        // Years and months get a suffix appended to their number. Every other unit
                        // uses the default formatter.
                        if (unit == Calendar.YEAR) {
                            return v + "年";
                        } else if (unit == Calendar.MONTH) {
                            return String.format("%d月", v);
                        }
                        return super.format(timePicker, unit, type, v);
                    }
                })
                .create();
        datedialogPicter = (PickerDialog) mTimePicker.dialog();
        datedialogPicter.getTitleView().setText("请选择日期");
        // Starts the wheel on the currently selected day instead of the picker's default.
        try {
            Date parse = sSimpleDateFormat.parse(selectedDateString);
            mTimePicker.setSelectedDate(parse.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePicker.show();
    }

    /**
     * POSTs a JSON body holding the date to the list endpoint for the current projectId and
     * cameraId. The token and a current-millisecond timestamp go in as headers. Parsing runs on
     * OkHttp's callback thread, and the list change is posted to the UI thread.
     */
    private void queryLiShiHuiFang(String date) {
        String queryLiShiHuiFangUrl = "https://api.service.example/gw/collateral/common/project/"
                + projectId + "/camera/" + cameraId + "/storedSlices";
        Gson gson = new Gson();
        CreateTaiZhangParams createTaiZhangParams = new CreateTaiZhangParams();
        createTaiZhangParams.setDate(date);
        String queryLiShiHuiFangBody = gson.toJson(createTaiZhangParams);

        OkHttpClient queryLiShiHuiFangOkhttpClient = new OkHttpClient();
        RequestBody queryLiShiHuiFangMediaType = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                queryLiShiHuiFangBody);
        // Both headers are added to every request built in this class; the timestamp is taken when
        // the request is built.
        Request queryLiShiHuiFangRequest = new Request.Builder()
                .addHeader("X-AUTH-TOKEN", token)
                .addHeader("X-AUTH-TIMESTAMP", "" + System.currentTimeMillis())
                .post(queryLiShiHuiFangMediaType)
                .url(queryLiShiHuiFangUrl).build();
        Log.e("huifang====", queryLiShiHuiFangUrl + date);
        queryLiShiHuiFangOkhttpClient.newCall(queryLiShiHuiFangRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unsuccessful responses are closed and ignored. On the success path
                // body().string() reads the body fully, and OkHttp closes it after that read.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                if (response.isSuccessful()) {
                    String responseBodyStr = response.body().string();
                    Log.e("huifang====", responseBodyStr);
                    // Bodies without a brace are skipped before Gson sees them, so a plain-text
                    // reply does not reach fromJson.
                    if (responseBodyStr.contains("{")) {
                        Gson gson1 = new Gson();
                        HuiFangResponseBean responseBean = gson1.fromJson(responseBodyStr, HuiFangResponseBean.class);
                        // datas and the adapter are changed inside runOnUiThread, the same thread
                        // the click handler uses.
                        runOnUiThread(() -> {
                            // When the server reports failure, the current list stays as it is. A
                            // success with null or empty data clears it.
                            if (responseBean.isSuccess()) {
                                if (responseBean.getData() != null) {
                                    if (responseBean.getData().size() > 0) {
                                        datas.clear();
                                        datas.addAll(responseBean.getData());
                                        adapter.replaceData(datas);
                                    } else {
                                        datas.clear();
                                        adapter.replaceData(datas);
                                    }
                                } else {
                                    datas.clear();
                                    adapter.replaceData(datas);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The adapter is built over this same list, so it is always changed in place (clear and
     * addAll) and never reassigned.
     */
    List<HuiFangBean> datas = new ArrayList<>();

    /**
     * GETs the URL for one entry. The entry's key bytes go through Base64.encode into the path,
     * and the cameraId read at call time is used. A success with non-null data stores it in
     * playUrl and calls startPlay on the UI thread.
     */
    private void getHuiFangUrl(HuiFangBean huiFangBean) {
        String getHuiFangUrl = "https://api.service.example/gw/collateral/common/project/"
                + projectId + "/camera/" + cameraId + "/" +
                "storedSlice/" + Base64.encode(huiFangBean.getKey().getBytes());

        OkHttpClient createProjectOkhttpClient = new OkHttpClient();
        Request createProjectRequest = new Request.Builder()
                .addHeader("X-AUTH-TOKEN", token)
                .addHeader("X-AUTH-TIMESTAMP", "" + System.currentTimeMillis())
                .url(getHuiFangUrl).build();
        Log.e("huifang====", getHuiFangUrl);
        createProjectOkhttpClient.newCall(createProjectRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                if (response.isSuccessful()) {
                    String responseBodyStr = response.body().string();
                    Log.e("huifang====", responseBodyStr);
                    if (responseBodyStr.contains("{")) {
                        Gson gson = new Gson();
                        HuiFangUrlBean bean = gson.fromJson(responseBodyStr, HuiFangUrlBean.class);
                        // isSuccess is checked on the callback thread, and only a successful
                        // result is posted to the UI thread.
                        if (bean.isSuccess()) {
                            runOnUiThread(() -> {
                                if (bean.getData() != null) {
                                    playUrl = bean.getData();
                                    startPlay(playUrl, "");
                                }
                            });
                        }
                    }
                }
            }
        });
    }


    /**
     * Reads the live flag, URL and title from the intent, builds the controller, switches it to
     * live mode when needed and then configures the playlist cache.
     */
    private void initData() {
        LogUtils.d("initData()");
        Intent intent = getIntent();
        if (intent != null) {
            // Replaces the ARouter-injected value. An absent extra gives false.
            isLive = intent.getBooleanExtra("isLive", false);
            playUrl = intent.getStringExtra("playUrl");
            playTitle = intent.getStringExtra("title");
        }
        controller = new DefinitionController(this);
        LogUtils.d("playUrl: " + playUrl);
        if (isLive) {
            controller.setLive();
        }
        LogUtils.d("getRootPath: " + SaveBitmap.getRootPath(this));

        initM3u8Manger();
    }

    /**
     * The cache directory is the app cache directory plus "/m3u8Cache". The listener and key are
     * set on the shared M3U8Cache instance, and onDestroy clears the listener again.
     */
    private void initM3u8Manger() {
        dirPath = StorageUtils.getCacheDirectory(this).getPath() + "/m3u8Cache";
        M3U8CacheConfig
                .build(getApplicationContext())
                .setSaveDir(dirPath)         // 缓存目录
                .setDebugMode(true);

        M3U8Cache.getInstance().setOnM3U8CacheListener(onM3U8CacheListener);
        M3U8Cache.getInstance().setEncryptKey(encryptKey);
    }

    /**
     * startPlay sets this to true for every m3u8 URL. onCacheItem posts M3u8ReadyToPlay once and
     * then clears it, so each startPlay call triggers at most one deferred start.
     */
    boolean isM3u8FirstPlay = true;
    private String encryptKey = "";
    /**
     * Most callbacks only log. The error, success and per-segment callbacks also write the task
     * state to the matching download row.
     */
    private OnM3U8CacheListener onM3U8CacheListener = new OnM3U8CacheListener() {

        // 缓存等待
        @Override
        public void onCachePending(M3U8Task task) {
            super.onCachePending(task);
            KLog.e("task.getUrl(): " + task.getUrl());
        }

        // 缓存准备
        @Override
        public void onCachePrepare(M3U8Task task) {
            super.onCachePrepare(task);
            KLog.e("task.getUrl(): " + task.getUrl());
        }

        // 缓存暂停
        @Override
        public void onCachePause(M3U8Task task) {
            super.onCachePause(task);
            KLog.e("task.getUrl(): " + task.getUrl());
        }

        // 缓存错误
        @Override
        public void onCacheror(M3U8Task task, Throwable errorMsg) {
            super.onCacheror(task, errorMsg);
            // Records the ERROR state (row state 1) for the task's URL.
            updateM3u8Cache(task);

            KLog.e("task.getUrl(): " + task.getUrl() + " errorMsg.toString(): " + errorMsg.toString());
        }

        // 缓存成功
        @Override
        public void onCacheSuccess(M3U8Task task) {
            super.onCacheSuccess(task);
            KLog.e("task.getUrl(): " + task.getUrl());
            // Marks the playlist as downloaded in DefinitionWeVideoView's static flag before the
            // row is updated to state 3.
            DefinitionWeVideoView.setIsM3u8Downed(true);
            updateM3u8Cache(task);

        }

        // 缓存进度
        @Override
        public void onCacheProgress(M3U8Task task) {
            super.onCacheProgress(task);
            KLog.e("task.getUrl(): " + task.getProgress());
        }

        // 每个分片缓存完成，首次回调时开始播放
        @Override
        public void onCacheItem(M3U8Task task, long fileSize, int totalTs, int curTs) {
            super.onCacheItem(task, fileSize, totalTs, curTs);
            KLog.e("task.getUrl(): " + task.getUrl() + " task.getProgress(): " + task.getProgress() + " itemFileSize: " + fileSize + " totalTs: " + totalTs + " curTs: " + curTs);
            updateM3u8Cache(task);
            // Only the first segment after a startPlay call posts the event; later segments just
            // update the row.
            if (isM3u8FirstPlay) {
                EventBus.getDefault().post(new M3u8ReadyToPlay());
                isM3u8FirstPlay = false;
            }
        }
    };

    /**
     * Copies an M3U8Task's size, state and progress into the DownLoadInfo row whose Url equals the
     * task URL. Nothing happens when the table is empty or no row matches.
     */
    private void updateM3u8Cache(M3U8Task task) {
        if (downLoadInfoDao.count() != 0) {
            // greenDAO's unique() returns null when no row matches and throws when more than one
            // row does.
            downLoadInfo = downLoadInfoDao.queryBuilder().where(
                    DownLoadInfoDao.Properties.Url.eq(task.getUrl())).build().unique();
            if (downLoadInfo != null) {
                KLog.e("task.getProgress() " + task.getProgress() * 100f);
                if (task.getM3U8() != null)
                    downLoadInfo.setTotalSize(task.getM3U8().getFileSize());
                // Task state SUCCESS maps to row state 3 with progress 100, DOWNLOADING to 0, PAUSE
                // to 2 and ERROR to 1. Any other state only refreshes the total size.
                switch (task.getState()) {
                    case M3U8Task.SUCCESS:
                        // On success, the downloaded size is set to the playlist's file size and
                        // the row records the directory path of the cached playlist.
                        downLoadInfo.setDownLoadSize(task.getM3U8().getFileSize());
                        downLoadInfo.setCompelete_progress(100L);
                        downLoadInfo.setState(3);
                        downLoadInfo.setDownLoadPath(task.getM3U8().getDirFilePath());
                        KLog.e("task.getM3U8().getDirFilePath(): " + task.getM3U8().getDirFilePath());
                        break;
                    case M3U8Task.DOWNLOADING:
                        downLoadInfo.setState(0);
                        // Progress is scaled by 100 and truncated: for example 0.456 becomes
                        // 45.6f, which is stored as 45.
                        downLoadInfo.setCompelete_progress((long) (task.getProgress() * 100f));
                        downLoadInfo.setSpeed(task.getSpeed());
                        break;
                    case M3U8Task.PAUSE:
                        downLoadInfo.setState(2);
                        break;
                    case M3U8Task.ERROR:
                        downLoadInfo.setState(1);
                        break;
                }
                // Written back whenever a row matched, even for a state the switch does not
                // handle, so the total size refresh is kept.
                downLoadInfoDao.update(downLoadInfo);
            }
        }

    }

    /**
     * Local-server URL of the current playlist. startPlay writes it and startPlayRunnable reads it.
     */
    String m3u8 = "";

    /**
     * Deferred start for a cached playlist. It restarts the danmaku timer, configures the view
     * with the local server URL in m3u8, starts playback and then calls decrypt on the server.
     */
    Runnable startPlayRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.d("url: m3u8: " + m3u8);
            // Removing before posting keeps a single danmaku chain on the handler even when
            // playback restarts.
            handler.removeCallbacks(danmakuRunnable);
            handler.postDelayed(danmakuRunnable, 2000);
            weVideoView.openDanmukuView(true);
            weVideoView.setPlayerConfig(new PlayerConfig.Builder()
                    .autoRotate()
                    .enableCache()
                    .build());
            // playTitle keeps whatever value it had before, because the m3u8 path of startPlay
            // returns before assigning it.
            controller.setTitle(playTitle);

            // LinkedHashMap keeps insertion order, so the three definition labels appear in this
            // order, and all of them point to the same URL.
            LinkedHashMap<String, String> videos = new LinkedHashMap<>();
            videos.put("流畅", m3u8);
            videos.put("高清", m3u8);
            videos.put("超清", m3u8);
            weVideoView.setTitle(playTitle);
            weVideoView.setDefinitionVideos(videos);
            weVideoView.setVideoController(controller);
            weVideoView.start(isLive);
            m3u8Server.decrypt();

        }
    };

    /**
     * Created during field initialisation on the thread that constructs the activity, so its
     * callbacks run on that thread's Looper.
     */
    Handler handler = new Handler();
    /**
     * Reposts itself every 2000 ms before doing anything else. The chain stops only through
     * removeCallbacks in the start paths or removeCallbacksAndMessages in onDestroy.
     */
    Runnable danmakuRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 2000);
            lockDrawable = ContextCompat.getDrawable(HuiFangPlayerActivity.this, R.drawable.icon_lock);
            // Alternates: when the flag is true, a text-only danmaku is added; otherwise one with
            // the lock drawable is added.
            if (danmokuTybe) {
                weVideoView.addDanmaku("普通字幕Runnable");
            } else {
                weVideoView.addDanmakuWithDrawable("自定义字幕Runnable", lockDrawable);
            }
            danmokuTybe = !danmokuTybe;
        }
    };

    private String dirPath;

    /**
     * Any RecoredEvent shows the custom centered toast with a fixed message.
     */
    @Subscribe
    public void onEvent(RecoredEvent event) {
        showToast("正在录制，请到录制列表查看");
    }

    /**
     * Because it is sticky, the last SetSpeedEvent posted anywhere is applied again when this
     * activity registers.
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
     * Entry point for every playback. It records the URL for periodic reporting. A non-live .m3u8
     * URL is handed to M3U8Cache and played through the local server; any other URL is configured
     * and started right away. videoTitle is used only on the direct path.
     */
    public void startPlay(String videoPath, String videoTitle) {
        PeriodicReportDate.setPlayUrl(videoPath);
        if (videoPath.contains(".m3u8") && !isLive) {
            // Duplicate URLs are skipped, so onDestroy cancels each URL once.
            if (!m3u8_list.contains(videoPath)) {
                m3u8_list.add(videoPath);
            }
            KLog.e("checkM3U8IsExist(url):" + M3U8Cache.getInstance().checkM3U8IsExist(videoPath));
            DefinitionWeVideoView.setIsM3u8(true);
            // Sets the static downloaded flag from the cache's own check, and the branch below
            // reads it.
            if (M3U8Cache.getInstance().checkM3U8IsExist(videoPath)) {
                DefinitionWeVideoView.setIsM3u8Downed(true);
            } else {
                DefinitionWeVideoView.setIsM3u8Downed(false);
            }
            // Caching is started even when the playlist already exists.
            M3U8Cache.getInstance().cache2(videoPath);
            String url = M3U8Cache.getInstance().getM3U8Path(videoPath);
            LogUtils.d("url: " + url);
            // If no local path comes back, m3u8 keeps its earlier value.
            if (url != null && url.length() != 0)
                m3u8 = m3u8Server.createLocalHttpUrl(url);
            // Reset so that the first segment of this download can trigger a start.
            isM3u8FirstPlay = true;

            // When the playlist is not yet cached, the first segment callback posts
            // M3u8ReadyToPlay, and that starts startPlayRunnable.
            if (DefinitionWeVideoView.getIsM3u8Downed()) {
                handler.postDelayed(startPlayRunnable, 0);
                return;
            } else {
                return;
            }
        }
        // Clears both static playlist flags that an earlier m3u8 play may have set.
        DefinitionWeVideoView.setIsM3u8(false);
        DefinitionWeVideoView.setIsM3u8Downed(false);
        LogUtils.d("url: " + videoPath);
        // The title passed in becomes playTitle, so a later startPlayRunnable reuses it.
        String title = videoTitle;
        playTitle = title;

        // Same danmaku restart as in startPlayRunnable.
        handler.removeCallbacks(danmakuRunnable);
        handler.postDelayed(danmakuRunnable, 2000);
        weVideoView.openDanmukuView(true);
        // Live streams get the same configuration without enableCache.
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
        controller.setTitle(title);

        LinkedHashMap<String, String> videos = new LinkedHashMap<>();
        videos.put("流畅", videoPath);
        videos.put("高清", videoPath);
        videos.put("超清", videoPath);
        weVideoView.setTitle(playTitle);
        weVideoView.setDefinitionVideos(videos);
        weVideoView.setVideoController(controller);
        weVideoView.start(isLive);
    }

    /**
     * EventBus's default mode delivers on the posting thread. Posting to handler moves
     * startPlayRunnable onto the main thread.
     */
    @Subscribe
    public void onEvent(M3u8ReadyToPlay m3u8ReadyToPlay) {
        handler.postDelayed(startPlayRunnable, 0);
    }

    /**
     * Shows the bottom dialog for choosing a definition to download, and the choice is passed to
     * doDownLoad. The dialog is built with the view's definition data at the first call only;
     * later calls reuse that instance.
     */
    public void showDownloadDialog() {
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
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        // The dialog is sized to the full display width and a fixed height of 516 pixels.
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = cacheRateDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();
        p.height = 516;
        cacheRateDialog.getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the activity, and the event still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // encrypt here and decrypt in onResume and startPlayRunnable are kept paired.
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
        // Teardown: pending handler callbacks, danmaku included, are dropped; cache tasks started
        // by startPlay are cancelled and the listener is detached; then the server, EventBus
        // registration, player and database helper are closed.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        M3U8Cache.getInstance().cancel(m3u8_list);
        M3U8Cache.getInstance().setOnM3U8CacheListener(null);
        m3u8Server.finish();
        EventBus.getDefault().unregister(this);
        weVideoView.release();
        mHelper.close();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, and the activity handles it only when the player
        // returns false.
        if (!weVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    //----------------屏幕比例切换示例代码-----------------
    public void screenScaleDefault(View v) {
        // Each screenScale handler is a view click target that passes a fixed integer mode to
        // setScreenScale.
        weVideoView.setScreenScale(0);
    }

    public void screenScale169(View v) {
        weVideoView.setScreenScale(1);
    }

    public void screenScale43(View v) {
        weVideoView.setScreenScale(2);
    }

    public void screenScaleOriginal(View v) {
        weVideoView.setScreenScale(4);
    }

    public void screenScaleMatch(View v) {
        weVideoView.setScreenScale(3);
    }

    public void screenScaleCenterCrop(View v) {
        weVideoView.setScreenScale(5);
    }

    //----------------镜像旋转示例代码-----------------
    int mirrorCount = 0;

    /**
     * Even counts pass true and odd counts pass false, so clicks alternate between true, false,
     * true and so on.
     */
    public void setMirrorRotate(View v) {
        weVideoView.setMirrorRotation(mirrorCount % 2 == 0);
        mirrorCount++;
    }

    //----------------屏幕截图示例代码-----------------
    public void doScreenShot(View v) {
        // The saved location returned by SaveBitmap is shown in a long toast.
        Bitmap bitmap = weVideoView.doScreenShot();
        String res = SaveBitmap.saveBitmap(this, bitmap);
        Toast toast = Toast.makeText(this, "截图成功，保存到" + res, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Returns true only when a File built from the path exists. A missing file or any exception,
     * such as the NullPointerException new File(null) throws, gives false.
     */
    public boolean fileIsExists(String strFile) {

        try {

            File f = new File(strFile);

            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * All three helpers put the URL's MD5 name from Md5FileNameGenerator under one fixed
     * directory. This one adds ".download", the cached name is bare, and the downed name joins
     * "downed" directly to the hash, for example ".../video_cache/downed<hash>".
     */
    private String getCachingMd5Name(String url) {
        String name = new Md5FileNameGenerator().generate(url);
        return "/storage/emulated/0/lordaren/video_cache/" + name + ".download";
    }

    private String getCachedMd5Name(String url) {
        String name = new Md5FileNameGenerator().generate(url);
        return "/storage/emulated/0/lordaren/video_cache/" + name;
    }

    private String getDownedMd5Name(String url) {
        String name = new Md5FileNameGenerator().generate(url);
        LogUtils.d("name: " + name);
        return "/storage/emulated/0/lordaren/video_cache/downed" + name;
    }

    /**
     * Starts a download for a URL and records it as a DownLoadInfo row. When the table is empty or
     * has no row for the URL, caching or preloading starts and a fresh row is inserted. When a row
     * exists, state 3 only shows a toast, and other states restart m3u8 caching or show a toast.
     */
    public void doDownLoad(String path) {
        LogUtils.d("doDownLoad");
        LogUtils.d("list().size(): " + downLoadInfoDao.count());
        // Empty table: a .m3u8 URL is always cached. Any other URL is preloaded only when the
        // downed file is missing.
        if (downLoadInfoDao.count() == 0) {
            if (fileIsExists(getDownedMd5Name(path))) {//文件已存在
                LogUtils.d("doDownLoad is exists");
                if (path.contains(".m3u8")) {
                    M3U8Cache.getInstance().cache2(path);
                }
            } else {
                LogUtils.d("doDownLoad is not exists");
                if (!path.contains(".m3u8")) {
                    VideoPreloadManager.getInstance(this.getApplicationContext()).preloadVideo(path);
                } else {
                    M3U8Cache.getInstance().cache2(path);
                }
            }
            LogUtils.d("userDao.insert 0");
            // New rows start at state 0 with zero sizes, speed and progress. The id is null so
            // greenDAO assigns the key when it inserts.
            DownLoadInfo downLoadInfo = new DownLoadInfo();
            downLoadInfo.setId(null);
            downLoadInfo.setCompelete_progress(new Long(0));
            downLoadInfo.setState(0);
            downLoadInfo.setUrl(path);
            downLoadInfo.setIsShow(true);
            downLoadInfo.setTotalSize(new Long(0));
            downLoadInfo.setSpeed(new Long(0));
            downLoadInfo.setDownLoadSize(new Long(0));
            downLoadInfo.setDownLoadPath("");
            downLoadInfoDao.insertOrReplace(downLoadInfo);
        } else {
            // The same Url query is run twice: once to test for a row and once to read the first
            // row's state.
            if (downLoadInfoDao.queryBuilder().where(
                    DownLoadInfoDao.Properties.Url.eq(path)).list().size() != 0) {
                LogUtils.d("userDao.insert");
                // State 3 is the value updateM3u8Cache writes on SUCCESS.
                if (downLoadInfoDao.queryBuilder().where(
                        DownLoadInfoDao.Properties.Url.eq(path)).list().get(0).getState() == 3) {
                    Toast.makeText(this, "视频已缓存", Toast.LENGTH_LONG).show();
                } else {
                    if (path.contains(".m3u8")) {
                        Toast.makeText(this, "重新缓存中，请稍等", Toast.LENGTH_LONG).show();
                        M3U8Cache.getInstance().cache2(path);
                    } else {
                        Toast.makeText(this, "视频正在缓存", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // Row missing in a non-empty table: for a non-.m3u8 URL the proxy URL from
                // VideoCacheManager is only logged, while a .m3u8 URL is cached.
                if (!path.contains(".m3u8")) {
                    LogUtils.d("downUrl: " + VideoCacheManager.getInstance(this.getApplicationContext()).getProxyUrl(path));
                } else {
                    M3U8Cache.getInstance().cache2(path);
                }
                // A non-.m3u8 URL is preloaded only when the downed file does not exist yet; then
                // a fresh row is inserted as in the empty-table branch.
                if (fileIsExists(getDownedMd5Name(path))) {//文件已存在
                    LogUtils.d("doDownLoad is exists");
                } else {
                    LogUtils.d("doDownLoad is not exists");
                    if (!path.contains(".m3u8")) {
                        VideoPreloadManager.getInstance(this.getApplicationContext()).preloadVideo(path);
                    }
                }
                LogUtils.d("userDao.insert 0");
                DownLoadInfo downLoadInfo = new DownLoadInfo();
                downLoadInfo.setId(null);
                downLoadInfo.setCompelete_progress(new Long(0));
                downLoadInfo.setState(0);
                downLoadInfo.setUrl(path);
                downLoadInfo.setIsShow(true);
                downLoadInfo.setTotalSize(new Long(0));
                downLoadInfo.setSpeed(new Long(0));
                downLoadInfo.setDownLoadSize(new Long(0));
                downLoadInfo.setDownLoadPath("");
                downLoadInfoDao.insertOrReplace(downLoadInfo);
            }
        }
    }

    /**
     * URLs that startPlay handed to M3U8Cache. onDestroy passes this list to cancel.
     */
    private List<String> m3u8_list = new ArrayList<>();

    /**
     * Shows a short toast using the toast_download layout, centered with a vertical offset chosen
     * from the default display size.
     */
    public void showToast(String toastStr) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.toast_download, null);
        TextView tvDl = view.findViewById(R.id.tv_download);
        tvDl.setText(toastStr);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = 0;
        int height = 0;
        if (wm != null) {
            width = wm.getDefaultDisplay().getWidth();
            height = wm.getDefaultDisplay().getHeight();
        }
        Toast toast = new Toast(this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        int yOff = 0;
        // Exactly 1080x1920 shifts the toast 15 px down, and any height above 1920 shifts it 160
        // px up: for example 1440x2560 gives -160. Other sizes stay centered, and so does a null
        // window manager, because its width and height stay 0.
        if (width == 1080 && height == 1920) {
            yOff = 15;
        } else if (height > 1920) {
            yOff = -160;
        }

        toast.setGravity(Gravity.CENTER, 0, yOff);
        toast.show();
    }


    /**
     * Requests storage write permission only when it is not granted and the system reports no
     * rationale should be shown. When a rationale is due, no request is made.
     */
    public void requestPower() {
        //判断是否已经赋予权限，以及是否需要向用户解释这个权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //请求权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_SDCADE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否已经赋予权限
            int hasLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * From Lollipop on, lets content draw under a transparent status bar by returning the default
     * insets with the top inset set to 0.
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // The view's own onApplyWindowInsets runs first, so default inset handling still
            // happens before the top value is replaced.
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
     * Gives other classes access to the activity's player view.
     */
    public DefinitionWeVideoView getWeVideoView(){
        return weVideoView;
    }
}
