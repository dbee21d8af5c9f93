/*
 * Plays one fixed remote video through an IjkMediaPlayer drawn on a SurfaceView, with a seek bar,
 * an elapsed/total time label, a replay button and a portrait/landscape toggle. onCreate measures
 * the screen in portrait terms, then initView shows a loading dialog, builds the player, wires the
 * seek bar and calls startLive, which resets the player and prepares the URL asynchronously. The
 * prepared listener stores the duration in videoTime, sets flag_is_playing and starts playback. A
 * one-second Timer then advances now_progress_of_video on the UI thread and redraws the bar and
 * label from it. Size callbacks store the aspect ratio mediaWH, which sizes surfaceRl against
 * areaWH.
 */
package com.xp.pledge.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.pledge.R;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.WindowUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.DataReporting.PeriodicReportDate;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class BigVideoShowActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    @BindView(R.id.tv_activity_quanping)
    ImageView tvActivityQuanping;
    @BindView(R.id.tv_activity_control_rl)
    RelativeLayout tvActivityControlRl;
    @BindView(R.id.tv_activity_tv_view)
    RelativeLayout tvActivityTvView;
    @BindView(R.id.surface_rl)
    RelativeLayout surfaceRl;
    @BindView(R.id.tv_activity_start)
    ImageView tvActivityStart;
    @BindView(R.id.tv_progress_seekbar)
    SeekBar tvProgressSeekbar;
    @BindView(R.id.tv_activity_progress_tv)
    TextView tvActivityProgressTv;
    /**
     * Screen size in portrait terms, measured once in onCreate: width is the portrait width and
     * height the portrait height, even when started in landscape.
     */
    private int width;
    private int height;
    /**
     * Width and a height derived from it at 9/11 of the width; integer division runs first, so
     * 1080 gives 1080/11 = 98, times 9 = 882.
     */
    private int little_width;
    private int little_height;
    int screenWidth;
    int surfaceHeight;
    /**
     * Any message sent here reloads the stream from the start through startLive, which resets the
     * player first.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            startLive();
        }
    };
    /**
     * Video width/height ratio; it stays 0 until the first size callback with non-zero dimensions,
     * and the layout code compares it with areaWH, about 1.22.
     */
    float mediaWH;
    float areaWH = 1.2222222F;
    IjkMediaPlayer mMediaPlayer;
    private IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener
            = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {

            int mVideoWidth = mp.getVideoWidth();
            int mVideoHeight = mp.getVideoHeight();
            // A zero dimension would make the ratio 0, infinite or NaN, so such callbacks are
            // ignored; 1280x720 gives 1.777.
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                mediaWH = (float) mVideoWidth * 1.0f / (float) mVideoHeight;

                changeSurfaceviwSize();
            }
            Log.e("xiaopeng-----live", mVideoWidth + "videoWidth" + mVideoHeight);

        }
    };
    /**
     * 准备成功
     */
    private IMediaPlayer.OnPreparedListener onPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            Log.e("xiaopeng-----live", "prepared22");
            DialogUtils.dismissdialog();
            // Duration in milliseconds; the seek bar and timer divide by it, so until this runs it
            // is 0 and seeking lands at position 0.
            videoTime = mMediaPlayer.getDuration();
            flag_is_playing = true;
            mMediaPlayer.start();
        }
    };
    String videoUrl ="https://734.cdn-vod.huaweicloud.com/asset/c4aec16ec296cb8964f80845000cb958/play_video/fcb8827219c07153131eff228583e5a1_H.264_1280X720_HEAACV1_1500.mp4";
    private long videoTime=0;
    /**
     * Timer ticks run on the timer's own thread; startTimer posts each tick back to the UI thread.
     */
    private Timer timer=new Timer();
    Context context;
private boolean flag_is_playing = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_big_video_show);
        ButterKnife.bind(this);
        context=BigVideoShowActivity.this;
        // Screen size must be known before the player's size callbacks call changeSurfaceviwSize,
        // so this runs before initView.
        getWindowWidth();
        initView();
        initData();
        startTimer();

    }

    private void getWindowWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        // In landscape, widthPixels is the long side, so the two values are swapped to keep width
        // as the short side.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = dm.heightPixels;
            height = dm.widthPixels;
        }
        little_width = width;
        little_height = (little_width / 11) * 9;
    }

    private void initData() {


    }

    private void initView() {
        // The dialog stays up until onPrepared or onSeekComplete dismisses it.
        DialogUtils.showdialog(this,false,"正在加载视频...");
        // surfaceCreated is called only after onCreate returns, by which time initIMediaPlayer
        // below has created the player it attaches to.
        surfaceView.getHolder().addCallback(this);
        initIMediaPlayer();
        initSeekBar();
        PeriodicReportDate.setPlayUrl(videoUrl);
        startLive();
    }

    private void initSeekBar() {
        tvProgressSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                DialogUtils.showdialog(context,false,"正在加载视频...");
                // Clearing the flag stops the timer from advancing during the seek and makes
                // onSeekComplete restart playback and set the flag again.
                flag_is_playing = false;
                // Treats the bar's progress as a percentage of videoTime: progress 25 of a 200000
                // ms video gives 50000 ms. Storing it in now_progress_of_video keeps the timer's
                // label in step with the jump.
                now_progress_of_video = seekBar.getProgress() * videoTime / 100;
                Log.e("xiaopeng===", "" + now_progress_of_video);
                mMediaPlayer.seekTo(now_progress_of_video);
                mMediaPlayer.start();
            }
        });
    }

    /**
     * Sizes tvActivityTvView to the full portrait screen, centred; screenWidth and surfaceHeight
     * are only stored here.
     */
    private void initLiveViewSize() {
        screenWidth = WindowUtil.getScreenWidth(BigVideoShowActivity.this);
        surfaceHeight = (int) (screenWidth / areaWH);

        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(width, height);
        relParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvActivityTvView.setLayoutParams(relParams);

    }

    /**
     * Fits the video inside the portrait screen. A video wider than areaWH fills the width: width
     * 1080 and ratio 1.777 give 1080 x 607. A narrower one fills the height, and its width is
     * height times the ratio.
     */
    private void changeSurfaceviwSize() {
        //自适应，按照屏幕
        if (mediaWH >= areaWH) {
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(width, (int) (width / (mediaWH)));
            relParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            surfaceRl.setLayoutParams(relParams);
        } else {
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams((int) (height * (mediaWH)), height);
            relParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            surfaceRl.setLayoutParams(relParams);
        }
    }

    private void initIMediaPlayer() {

        mMediaPlayer = new IjkMediaPlayer(getApplicationContext(), "2", "2", true, false);
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);

        mMediaPlayer.setOnPreparedListener(onPreparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
        /*关闭硬解码*/
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
        //准确寻帧
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        // Works with enable-accurate-seek so that seekTo lands near the requested time.
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
        mMediaPlayer.setDynamicBuffer(true);
        // At the end of the video the timer stops counting and shows the replay button; the label
        // stays clamped at videoTime.
        mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                flag_is_playing = false;
                tvActivityStart.setVisibility(View.VISIBLE);
            }
        });
        mMediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                // The flag is false after a seek-bar drag or after completion, so playback is
                // restarted here; both paths end with the flag true so the timer counts again.
                if(flag_is_playing==false) {
                    tvActivityStart.setVisibility(View.GONE);
                    mMediaPlayer.start();
                }
                flag_is_playing = true;
                DialogUtils.dismissdialog();
                Log.e("xiaopeng---", "aliyunVodPlayer：拖动结束" + mMediaPlayer.getAudioCachedDuration());
            }
        });
    }


    /**
     * reset returns the player to its idle state so a new data source can be set; the result of
     * prepareAsync arrives in onPreparedListener. Only IOException is caught, and a failure leaves
     * the loading dialog shown.
     */
    private void startLive() {
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.reset();
        try {
            mMediaPlayer.setDataSource(videoUrl);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.activity_back_img, R.id.tv_activity_quanping, R.id.activity_download, R.id.tv_activity_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.tv_activity_quanping:
                showTVScreen();
                break;
            case R.id.activity_download:
                break;
            case R.id.tv_activity_start:
                                // Resets the counter so the label restarts at 00:00:00;
                                // onSeekComplete then sets the flag so the timer resumes counting.
                                now_progress_of_video=0;
                mMediaPlayer.seekTo(0);
                mMediaPlayer.start();
                tvActivityStart.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Requests the opposite orientation and sizes surfaceRl for it right away. Because width and
     * height stay in portrait terms, landscape uses height as the available width and width as the
     * available height: 1080 x 2340 with ratio 1.777 gives 2340 x 1316.
     */
    private void showTVScreen() {
        //  如果为横屏
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //自适应，按照屏幕
            //  判断横竖屏哪个成比例

            if (mediaWH >= areaWH) {
                RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(width, (int) (width / (mediaWH)));
                relParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                surfaceRl.setLayoutParams(relParams);
            } else {
                RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams((int) (height * (mediaWH)), height);
                relParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                surfaceRl.setLayoutParams(relParams);
            }

        }//  如果为竖屏
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (mediaWH >= areaWH) {
                RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(height, (int) (height / (mediaWH)));
                relParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                surfaceRl.setLayoutParams(relParams);
            } else {
                RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams((int) (width * (mediaWH)), width);
                relParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                surfaceRl.setLayoutParams(relParams);
            }
        }
    }

    /**
     * Each tick adds 1000 ms while playing and clamps at videoTime. The percentage is skipped
     * while videoTime is 0 to avoid dividing by zero: 30000 of 120000 ms gives 25.
     */
    private void startTimer(){
        TimerTask task=new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(flag_is_playing) {
                            now_progress_of_video += 1000;
                            if (now_progress_of_video >= videoTime) {
                                now_progress_of_video = videoTime;
                            }
                            if (videoTime != 0) tvProgressSeekbar.setProgress((int) (now_progress_of_video * 100 / videoTime));
                            tvActivityProgressTv.setText(sf.format(now_progress_of_video) + "/" + sf.format(videoTime));
                        }else{
                            tvActivityProgressTv.setText(sf.format(now_progress_of_video) + "/" + sf.format(videoTime));
                        }
                    }
                });
            }
        };
        // UTC makes the formatter print a millisecond count as elapsed time with no local offset,
        // so 65000 shows as 00:01:05. It is set before scheduling because the first tick has no
        // delay.
        sf.setTimeZone(TimeZone.getTimeZone("UTC"));
        timer.schedule(task,0,1000);
    }
    private long now_progress_of_video=0;
    /**
     * Formatted only inside runOnUiThread, so all calls come from one thread.
     */
    SimpleDateFormat sf = new SimpleDateFormat("HH:mm:ss");

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views after destroy; releasing and nulling the
        // player makes a later startLive return at its null check.
        timer.cancel();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.e("xiaopeng---live", "holder");
        // Connects the new surface to the player so decoded frames are drawn on it.
        mMediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

}
