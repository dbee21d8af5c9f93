/*
 * Plays recorded camera footage for one project camera, with a list of recorded slices, a date
 * picker and a camera picker that reload that list. Intent extras supply the IDs, the first slice
 * list and the camera details. Tapping a slice fetches its stream URL, and a handler message then
 * prepares the IjkMediaPlayer on the surface. A one-second Timer moves the shared progress fields
 * forward while flag_is_playing is set, and seek and reload paths clear that flag to pause it. The
 * full-screen button swaps orientation and resizes the video box between a 16:9 inline size and
 * the whole screen.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.HuiFangAdapter;
import com.xp.pledge.bean.HuiFangBean;
import com.xp.pledge.bean.HuiFangResponseBean;
import com.xp.pledge.bean.HuiFangUrlBean;
import com.xp.pledge.bean.Province;
import com.xp.pledge.bean.ZhiYaWuDetailBean;
import com.xp.pledge.params.CreateTaiZhangParams;
import com.xp.pledge.utils.Base64;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;
import com.xp.pledge.utils.WindowUtil;
import com.xp.pledge.view.PickerDialog;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class HuiFangActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.init_view_rl)
    RelativeLayout initViewRl;
    @BindView(R.id.tv_activity_quanping)
    ImageView tvActivityQuanping;
    @BindView(R.id.tv_activity_tv_view)
    RelativeLayout tvActivityTvView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_top_rl)
    RelativeLayout titleTopRl;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.shexiangtou_tv)
    TextView shexiangtouTv;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.activity_title)
    TextView activityTitle;
    @BindView(R.id.tv_activity_seekbar_time_ll)
    LinearLayout tvActivitySeekbarTimeLl;
    @BindView(R.id.tv_activity_control_rl)
    RelativeLayout tvActivityControlRl;
    @BindView(R.id.tv_progress_seekbar)
    SeekBar tvProgressSeekbar;
    @BindView(R.id.tv_activity_progress_tv)
    TextView tvActivityProgressTv;

    IjkMediaPlayer mMediaPlayer;
    /**
     * Any message, whatever its what value, restarts playback from liveUrl; getHuiFangUrl posts it
     * 2000 ms after storing a new URL, and onDestroy removes pending ones.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startLive();
        }
    };


    /**
     * Portrait-based screen size: width is the portrait width and height the portrait height,
     * whatever orientation the activity starts in.
     */
    private int width;
    private int height;

    /**
     * Inline video box size, a 16:9 strip as wide as the portrait screen.
     */
    private int little_width;
    private int little_height;

    HuiFangAdapter adapter;
    Context context;

    private TimePicker mTimePicker;
    private OptionPicker mCameraPicker;


    /**
     * getHuiFangUrl replaces this before it queues the handler message that leads to startLive.
     */
    String liveUrl = "http://ipc-storage.example:80/channel_0000/2020/10/20/00/1429_0427.flv?AccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1603463172&Signature=YOUR_SIGNATURE";
    List<HuiFangBean> datas = new ArrayList<>();

    PickerDialog datedialogPicter;
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    String selectedDateString;

    /**
     * Duration of the loaded slice in milliseconds, read in onPrepared; 0 until then and after a
     * reload, which keeps the timer from dividing by it.
     */
    private long videoTime = 0;
    private boolean flag_is_loading = true;
    ZhiYaWuDetailBean zhiYaWuDetailBean;
    int projectId;
    int zhiYaWuId;
    /**
     * Camera used in both request URLs; the camera picker can change it.
     */
    int cameraId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huifang);
        ButterKnife.bind(this);
        context = this;
        getWindowWidth();
        initView();
        initData();
        startTimer();
    }

    /**
     * Swaps the metrics when the activity starts in landscape, so later sizing can assume portrait
     * values.
     */
    private void getWindowWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = dm.heightPixels;
            height = dm.widthPixels;
        }

        little_width = width;
        // Integer division runs before the multiply, so a 1080 px width gives 1080 / 16 = 67, then
        // 67 * 9 = 603, a little under the exact 607.5.
        little_height = little_width / 16 * 9;
    }


    private void initView() {
        // A missing projectId becomes 0, and missing zhiYaWuId or cameraId become -1.
        projectId = getIntent().getIntExtra("projectId", 0);
        zhiYaWuId = getIntent().getIntExtra("zhiYaWuId", -1);
        cameraId = getIntent().getIntExtra("cameraId", -1);
        String huifangJson = getIntent().getStringExtra("huifangJson");
        String zhiyawuDetailJson = getIntent().getStringExtra("zhiyawuDetailJson");
        Gson gson = new Gson();
        HuiFangResponseBean liveJsonBean = gson.fromJson(huifangJson, HuiFangResponseBean.class);
        zhiYaWuDetailBean = gson.fromJson(zhiyawuDetailJson, ZhiYaWuDetailBean.class);
        // Needs the detail JSON to hold at least one camera; the label shows its description, or
        // its suffix when the description is empty.
        if (!TextUtils.isEmpty(zhiYaWuDetailBean.getData().getCameras().get(0).getDescription())) {
            shexiangtouTv.setText(zhiYaWuDetailBean.getData().getCameras().get(0).getDescription());
        } else {
            shexiangtouTv.setText(zhiYaWuDetailBean.getData().getCameras().get(0).getSuffix());
        }

        activityTitle.setText("视频回放");
        // The slice list passed in fills datas before initData builds the adapter over the same
        // list.
        datas.addAll(liveJsonBean.getData());
        selectedDateString = getIntent().getStringExtra("selectedDate");
        dateTv.setText(selectedDateString);
        // The callback is registered before the player exists, but surfaceCreated fires only after
        // onCreate returns, by which point initIMediaPlayer has run.
        surfaceView.getHolder().addCallback(this);
        initIMediaPlayer();
        initSeekBar();
    }

    private void initSeekBar() {
        tvProgressSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only the finger release matters. The player pauses and the timer stops, and the seek
            // target comes from the bar's percent. onSeekComplete restarts playback and clears the
            // dialog.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mMediaPlayer.pause();
                DialogUtils.showdialog(context, false, "正在加载视频...");
                flag_is_playing = false;
                // Progress is treated as a percent of videoTime, so 25 on a 600000 ms slice seeks
                // to 150000 ms.
                now_progress_of_video = videoTime * seekBar.getProgress() / 100;
                Log.e("devlog===", now_progress_of_video + "");

                mMediaPlayer.seekTo(now_progress_of_video);
                mMediaPlayer.start();
            }
        });
    }


    private void initIMediaPlayer() {
        mMediaPlayer = new IjkMediaPlayer(getApplicationContext(), "2", "2", false, false);
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);

        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);//关闭硬解码
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);

        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);

        // Accurate seek together with fastseek keeps drag targets close to the chosen time.
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");

        mMediaPlayer.setOnPreparedListener(onPreparedListener);
        // flag_is_playing is false after a drag, so the player restarts here; setting it true
        // again lets the timer resume counting.
        mMediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                if (!flag_is_playing) {
                    mMediaPlayer.start();
                }
                flag_is_playing = true;
                DialogUtils.dismissdialog();
                initViewRl.setVisibility(View.GONE);
                Log.e("devlog---", "aliyunVodPlayer：拖动结束" + mMediaPlayer.getAudioCachedDuration());

            }
        });
    }

    /**
     * Runs once a slice is ready: it hides the loading overlay, stores the duration for the seek
     * bar and timer, and starts playback.
     */
    private IMediaPlayer.OnPreparedListener onPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            Log.e("devlog-----live", "prepared22");
            DialogUtils.dismissdialog();
            initViewRl.setVisibility(View.GONE);
            videoTime = mMediaPlayer.getDuration();
            flag_is_playing = true;
            mMediaPlayer.start();
        }
    };

    /**
     * reset drops the previous slice and its surface, so the display is attached again after
     * preparing starts; onPreparedListener takes over when ready.
     */
    private void startLive() {
        mMediaPlayer.reset();
        try {
            // If the URL cannot be set, the error is only logged and prepareAsync is still called.
            mMediaPlayer.setDataSource(liveUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mMediaPlayer.prepareAsync();
        mMediaPlayer.setDisplay(surfaceView.getHolder());

    }


    /**
     * A one-column grid works as a vertical list.
     */
    private void initData() {
        adapter = new HuiFangAdapter(datas);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Pauses the current slice at once; the new one starts only after its URL request
                // returns and the 2000 ms handler delay passes.
                if (mMediaPlayer != null) {
                    mMediaPlayer.pause();
                }
                // Exactly one item, the tapped one, is marked as playing, so the adapter can
                // highlight it.
                for (int i = 0; i < datas.size(); i++) {
                    if (i == position) {
                        datas.get(i).setPlaying(true);
                    } else {
                        datas.get(i).setPlaying(false);
                    }
                }
                // Clears the counter and stops the timer so the time text restarts from zero for
                // the new slice.
                now_progress_of_video = 0;
                flag_is_playing = false;
                getHuiFangUrl(datas.get(position));
                adapter.notifyDataSetChanged();
            }
        });


        // Selects and loads the first slice at startup; with an empty list nothing plays until a
        // query returns data.
        if (datas.size() > 0) {
            datas.get(0).setPlaying(true);
            getHuiFangUrl(datas.get(0));
            adapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.activity_back_img, R.id.shexiangtou_ll, R.id.date_ll, R.id.tv_activity_quanping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.shexiangtou_ll:
                showCamerePickerView();
                break;
            case R.id.date_ll:
                // Dates run from the epoch up to the current moment, so future days cannot be
                // picked.
                showDatePickerDialog(0, System.currentTimeMillis());
                break;
            case R.id.tv_activity_quanping:
                showTVScreen();
                break;
        }
    }

    /**
     * Offers every camera of the collateral item; choosing one changes cameraId and reloads the
     * slice list for the date already chosen.
     */
    private void showCamerePickerView() {
        final DefaultCenterDecoration centerDecor = new DefaultCenterDecoration(this);
        centerDecor.setLineColor(Color.TRANSPARENT).setLineWidth(1).setMargin(
                Util.dip2px(this, 10), Util.dip2px(this, -3), Util.dip2px(this, 10), Util.dip2px(this, -3)
        );
        // 单列选择器
        mCameraPicker = new OptionPicker.Builder(this, 1, new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] selectedIndex, OptionDataSet[] items) {
                // Items are the Province objects built below, carrying a camera ID and its display
                // name.
                Province province = (Province) items[0];
                cameraId = province.id;
                shexiangtouTv.setText(province.name);
                queryLiShiHuiFang(selectedDateString);
            }
        }).dialog(new PickerDialog()).setInterceptor(new BasePicker.Interceptor() {
            @Override
            public void intercept(PickerView pickerView, LinearLayout.LayoutParams lp) {
                int pos = (int) pickerView.getTag();
                pickerView.setVisibleItemCount(3);   // 可见的条目数
                pickerView.setCenterDecoration(centerDecor); // 中间条目布局
                pickerView.setColor(Color.BLACK, Color.GRAY);
                pickerView.setTextSize(14, 18);
            }
        }).create();
        int pd = Util.dip2px(this, 20);
        mCameraPicker.setPadding(0, pd, 0, pd); // 可设置Picker的padding
        PickerDialog pd1 = (PickerDialog) mCameraPicker.dialog();

        Dialog dl = pd1.getDialog();
        pd1.getTitleView().setText("选择摄像头");
        dl.setCanceledOnTouchOutside(true);
        dl.getWindow().setGravity(Gravity.BOTTOM);

        // Each camera's label uses the same description-else-suffix rule as the label in initView.
        List<OptionDataSet> selectList = new ArrayList<>();
        for (int i = 0; i < zhiYaWuDetailBean.getData().getCameras().size(); i++) {
            Province p0 = new Province();
            p0.id = zhiYaWuDetailBean.getData().getCameras().get(i).getId();
            if (!TextUtils.isEmpty(zhiYaWuDetailBean.getData().getCameras().get(i).getDescription())) {
                p0.name = zhiYaWuDetailBean.getData().getCameras().get(i).getDescription() + "";

            } else {
                p0.name = zhiYaWuDetailBean.getData().getCameras().get(i).getSuffix() + "";
            }
            selectList.add(p0);
        }
        mCameraPicker.setData(selectList);
        mCameraPicker.show();
    }

    /**
     * Builds a date picker bounded by min and max that starts on the date now shown.
     */
    private void showDatePickerDialog(long min, long max) {
        final DefaultCenterDecoration centerDecor = new DefaultCenterDecoration(this);
        centerDecor.setLineColor(Color.TRANSPARENT);
        // 时间选择器
        mTimePicker = new TimePicker.Builder(this, 7, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker picker, Date date) {
                String formatStr = sSimpleDateFormat.format(date);
                selectedDateString = formatStr;
                dateTv.setText(selectedDateString);
                queryLiShiHuiFang(selectedDateString);
            }
        }).setRangDate(min, max).dialog(new PickerDialog()).setTimeMinuteOffset(20)
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams lp) {

                        pickerView.setVisibleItemCount(5);
                        pickerView.setCenterDecoration(centerDecor);
                        pickerView.setColor(Color.BLACK, Color.GRAY);

                    }
                }).setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int type, int wheel, long value) {
                        // Types 1 and 2 get unit suffixes; all other wheels keep the library's
                        // default text.
                        switch (type) {
                            case 1:
                                return value + "年";
                            case 2:
                                return String.format("%d月", value);
                            default:
                                return super.format(picker, type, wheel, value);
                        }
                    }
                }).create();

        datedialogPicter = (PickerDialog) mTimePicker.dialog();
        datedialogPicter.getTitleView().setText("请选择日期");
        try {
            // An unparsable date is only logged, and the picker then opens on its own default
            // date.
            mTimePicker.setSelectedDate(sSimpleDateFormat.parse(selectedDateString).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePicker.show();
    }

    /**
     * Loads the stored slices for a date and the current cameraId, and replaces the list with
     * them. It does not start any slice; the user must tap one.
     */
    private void queryLiShiHuiFang(String date) {
        // A slice that is playing is stopped and its progress display cleared, so old times do not
        // remain beside a new list; a paused player is left as it is.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            flag_is_playing = false;
            mMediaPlayer.reset();
            videoTime = 0;
            now_progress_of_video = 0;
            tvActivityProgressTv.setText("00:00:00/00:00:00");
            tvProgressSeekbar.setProgress(0);
            initViewRl.setVisibility(View.VISIBLE);
        }

        DialogUtils.showdialog(HuiFangActivity.this, false, "正在加载...");
        // The date goes in a JSON body built from CreateTaiZhangParams, sent by POST with the
        // token helper.
        final String url = "https://api.pledge.example/gw/collateral/common/project/" + projectId + "/camera/" + cameraId + "/storedSlices";
        Log.e("devlog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        final Gson gson = new Gson();
        CreateTaiZhangParams createTaiZhangParams = new CreateTaiZhangParams();
        createTaiZhangParams.setDate(date);

        final String body = gson.toJson(createTaiZhangParams);
        Log.e("devlog-----", url + " -- success -- " + body);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, body, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String success) {
                DialogUtils.dismissdialog();
                Log.e("devlog-----", url + " -- success -- " + success);
                // A reply without a brace is treated as not JSON: the dialog is already dismissed
                // and nothing else changes.
                if (success.contains("{")) {
                    final HuiFangResponseBean responseBean = gson.fromJson(success, HuiFangResponseBean.class);
                    HuiFangActivity.this.runOnUiThread(() -> {
                        // An empty or null data list clears the rows and shows the no-data view; a
                        // failed reply keeps the old list and shows the server error.
                        if (responseBean.isSuccess()) {
                            if (responseBean.getData() != null) {
                                if (responseBean.getData().size() > 0) {
                                    datas.clear();
                                    datas.addAll(responseBean.getData());
                                    adapter.replaceData(datas);
                                    noDataLl.setVisibility(View.GONE);
                                } else {
                                    datas.clear();
                                    adapter.replaceData(datas);
                                    noDataLl.setVisibility(View.VISIBLE);
                                }
                            } else {
                                datas.clear();
                                adapter.replaceData(datas);
                                noDataLl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            T.showShort(getApplicationContext(), responseBean.getError());
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                Log.e("devlog-----", url + "error" + error);
                HuiFangActivity.this.runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });

    }

    /**
     * Attaches the player to the new surface; startLive attaches it again after each reset.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        Log.e("devlog---live", "holder");
        mMediaPlayer.setDisplay(holder);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public void surfaceDestroyed(SurfaceHolder holder) {

    }


    /**
     * The timer and pending handler messages are stopped before release, so no tick or delayed
     * startLive reaches the released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }


    /**
     * The Timer thread starts here, but only startTimer gives it a task.
     */
    private Timer timer = new Timer();
    private boolean flag_is_playing = false;
    private long now_progress_of_video = 0;
    SimpleDateFormat sf = new SimpleDateFormat("HH:mm:ss");

    /**
     * Every 1000 ms the tick is posted to the UI thread, and the shown time is estimated there by
     * counting rather than read from the player.
     */
    private void startTimer() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (flag_is_playing) {
                            // Adds one second per tick and clamps at videoTime, so a 600000 ms
                            // slice stops at 10:00 and reads 100 on the bar.
                            now_progress_of_video = now_progress_of_video + 1000;
                            if (now_progress_of_video >= videoTime) {
                                now_progress_of_video = videoTime;
                            }
                            if (videoTime != 0) {
                                // Skipped while videoTime is 0, which avoids dividing by zero
                                // before onPrepared.
                                tvProgressSeekbar.setProgress((int) (100 * now_progress_of_video / videoTime));
                            }
                            // sf formats in UTC, so 0 reads 00:00:00 and 3723000 ms reads 01:02:03.
                            tvActivityProgressTv.setText(sf.format(now_progress_of_video) + "/" + sf.format(videoTime));
                        } else {
                            // Paused or loading: the text is refreshed, but the counter does not
                            // advance.
                            tvActivityProgressTv.setText(sf.format(now_progress_of_video) + "/" + sf.format(videoTime));
                        }
                    }
                });
            }
        };
        // Set before scheduling, so the first posted tick already formats in UTC.
        sf.setTimeZone(TimeZone.getTimeZone("UTC"));
        timer.schedule(task, 0, 1000);
    }


    /**
     * Toggles between inline portrait and full-screen landscape. The window flags and background
     * change first, then the video box is resized for the requested side.
     */
    private void showTVScreen() {

        //判断当前是横屏还是竖屏。
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切换为竖屏
            final WindowManager.LayoutParams attrs1 = getWindow().getAttributes();
            attrs1.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs1);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setBackgroundColor(Color.WHITE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            //切换为横屏
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setBackgroundColor(Color.BLACK);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // setRequestedOrientation does not change the configuration at once, so the check below
        // still sees the old orientation: landscape here means a return to the small 16:9 box.
        ViewGroup.LayoutParams lp = tvActivityTvView.getLayoutParams();
        //判断当前是横屏还是竖屏。
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = little_width;
            lp.height = little_height;
            tvActivityControlRl.setPadding(0, 0, 0, 0);
            titleTopRl.setVisibility(View.VISIBLE);
        } else {
            // Going to landscape, the box takes the portrait height as its width and the portrait
            // width as its height, filling the rotated screen.
            lp.width = height;
            lp.height = width;
            // Status-bar-height padding on both sides keeps the controls inside the full-screen
            // view.
            tvActivityControlRl.setPadding(WindowUtil.getStatusBarHeight(getApplicationContext()), 0, WindowUtil.getStatusBarHeight(getApplicationContext()), 0);
            titleTopRl.setVisibility(View.GONE);
        }

        tvActivityTvView.setLayoutParams(lp);
    }


    /**
     * Asks the server for a playable URL for one slice and hands it to startLive through the
     * handler. The loading dialog stays up on success until onPrepared or onSeekComplete dismisses
     * it.
     */
    private void getHuiFangUrl(HuiFangBean huiFangBean) {
        DialogUtils.showdialog(HuiFangActivity.this, false, "正在加载视频...");
        // The slice key is Base64-encoded, so it can sit inside the URL path.
        final String url = "https://api.pledge.example/gw/collateral/common/project/" + projectId + "/camera/" + cameraId + "/storedSlice/" + Base64.encode(huiFangBean.getKey().getBytes());
        Log.e("devlog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());

        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String success) {
                Log.e("devlog-----", url + " -- success -- " + success);
                if (success.contains("{")) {
                    final HuiFangUrlBean huiFangUrlBean = new Gson().fromJson(success, HuiFangUrlBean.class);

                    if (huiFangUrlBean.isSuccess()) {
                        HuiFangActivity.this.runOnUiThread(() -> {
                            if (huiFangUrlBean.getData() != null) {
                                liveUrl = huiFangUrlBean.getData();
                                // The delay gives the paused player time before startLive resets
                                // it and opens the new URL.
                                mHandler.sendEmptyMessageDelayed(0, 2000);
                            } else {
                                T.showShort(getApplicationContext(), "无数据");
                                DialogUtils.dismissdialog();
                            }
                        });
                    } else {
                        // A failed reply shows the server error and drops the dialog, and the
                        // previous slice stays paused.
                        T.showShort(getApplicationContext(), huiFangUrlBean.getError());
                        DialogUtils.dismissdialog();
                    }
                } else {
                    DialogUtils.dismissdialog();
                }
            }

            @Override
            public void onError(String error) {
                DialogUtils.dismissdialog();
            }
        });
    }
}
