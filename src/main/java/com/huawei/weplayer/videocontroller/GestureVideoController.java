/*
 * Base FrameLayout for video controllers. Its constructor calls initView, which inflates the
 * subclass layout into this view, adds a hidden CenterView for gesture feedback, and sets up audio
 * and gesture detection. Every touch goes to a GestureDetector whose listener captures volume,
 * position and brightness on down, then uses the first scroll step to fix one mode for the whole
 * drag: seek, brightness or volume. A seek is only previewed while dragging and is applied on
 * release in onTouchEvent. Subclasses supply the layout and override show, hide, setProgress and
 * the state callbacks, and setMediaPlayer must be called before a double tap or toggle reaches the
 * player.
 */
package com.huawei.weplayer.videocontroller;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.weplayer.R;
import com.huawei.weplayer.listener.MediaPlayerControl;
import com.huawei.weplayer.util.PlayerUtils;
import com.huawei.weplayer.widget.CenterView;

import java.util.Locale;

/**
 * 控制器基类：加载布局、显示/隐藏、进度刷新，以及手势(单击显示隐藏、双击暂停播放、
 * 横向滑动快进快退、左侧上下滑动调亮度、右侧上下滑动调音量)。
 * 播放状态见 WeVideoView.STATE_*，播放器状态见 WeVideoView.PLAYER_*。
 */
public abstract class GestureVideoController extends FrameLayout {

    /**
     * inflate with this as the root returns this controller itself, so findViewById on it searches
     * the whole controller.
     */
    protected View mControllerView;
    /**
     * Null until setMediaPlayer is called.
     */
    protected MediaPlayerControl mMediaPlayer;
    protected CenterView mCenterView;
    /** 控制栏是否显示 */
    protected boolean mShowing;
    /** 是否锁屏 */
    protected boolean mIsLocked;
    /** 是否响应滑动手势(全屏时开启) */
    protected boolean mIsGestureEnabled;
    /** 横向滑动后松手时是否需要seek */
    protected boolean mNeedSeek;
    /** 中间提示框最后显示的是音量(true)还是亮度(false) */
    protected boolean isVoice;
    /** 控制栏自动隐藏时间(毫秒) */
    protected int mDefaultTimeout = 4000;

    private GestureDetector mGestureDetector;
    private AudioManager mAudioManager;
    /**
     * True from the down until the first scroll step has chosen a mode.
     */
    private boolean mFirstTouch;
    /**
     * Set on the first scroll step when horizontal movement is at least as large as vertical;
     * stays in effect until the next down.
     */
    private boolean mChangePosition;
    /**
     * Set on the first scroll step when the finger is in the left half; it is consulted only when
     * the mode is not seek.
     */
    private boolean mChangeBrightness;
    /**
     * Volume, brightness and position are captured on down, so each drag step applies the finger's
     * total distance from the down point rather than adding increments.
     */
    private int mStreamVolume;
    private float mBrightness;
    private int mDownPosition;
    /**
     * The pending seek target; it is applied and cleared on release.
     */
    private int mSeekPosition;

    protected Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * 播放中每秒刷新一次进度，对齐到整秒
     */
    protected Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            // The delay brings the next run to the next whole second: at 2300 ms it waits 700. The
            // base setProgress returns 0, which gives 1000.
            int pos = setProgress();
            // Rescheduling stops once playback is not running, so whatever restarts playback has
            // to post this again.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                postDelayed(mShowProgress, 1000 - pos % 1000);
            }
        }
    };

    public GestureVideoController(@NonNull Context context) {
        this(context, null);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs before any subclass field initializers, so subclass overrides must not
        // depend on them, and initializers would overwrite what initView sets.
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        mCenterView = new CenterView(getContext());
        mCenterView.setVisibility(GONE);
        // Added after the inflated layout so it draws above it.
        addView(mCenterView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mGestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /**
     * 播放状态变化，由播放器调用
     */
    public void setPlayState(int playState) {
    }

    /**
     * 普通/全屏切换，由播放器调用
     */
    public void setPlayerState(int playerState) {
    }

    public void show() {
    }

    public void hide() {
    }

    /**
     * 刷新进度，返回当前位置(毫秒)
     */
    protected int setProgress() {
        return 0;
    }

    /**
     * @return true表示已处理返回键
     */
    public boolean onBackPressed() {
        return false;
    }

    protected void doPauseResume() {
        // Requires mMediaPlayer to be set; it is dereferenced without a check.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
    }

    protected void doStartStopFullScreen() {
        if (mMediaPlayer.isFullScreen()) {
            mMediaPlayer.stopFullScreen();
        } else {
            mMediaPlayer.startFullScreen();
        }
    }

    protected String stringForTime(int timeMs) {
        // For example, 3723000 ms gives "1:02:03" and 65000 ms gives "01:05"; the hours field
        // appears only from one hour up.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, but the listener has no callback for the end of a scroll,
        // so release and cancel are handled here.
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mCenterView.setVisibility(GONE);
            if (mNeedSeek) {
                // mNeedSeek is set only by onScroll, which returns early when mMediaPlayer is
                // null, so the player is present here.
                mMediaPlayer.seekTo(mSeekPosition);
                mNeedSeek = false;
            }
        }
        // onDown returns true, so the detector normally reports the down as handled and the
        // controller keeps receiving the gesture.
        return handled || super.onTouchEvent(event);
    }

    /**
     * 横向滑动快进快退，整屏宽度对应2分钟
     *
     * @param deltaX 相对按下点的横向距离，左滑为正
     */
    protected void slideToChangePosition(float deltaX) {
        int width = getMeasuredWidth();
        int duration = (int) mMediaPlayer.getDuration();
        if (width <= 0 || duration <= 0) {
            return;
        }
        // deltaX = start minus current, so dragging right makes it negative and moves forward. For
        // example, width 1080 and deltaX -540 add 60000 ms to the position at down; the result is
        // then clamped to the range 0 to duration.
        int position = (int) (-deltaX / width * 120000 + mDownPosition);
        position = Math.max(0, Math.min(position, duration));
        // The icon compares against the position at down, so dragging back past the start flips it
        // to rewind.
        mCenterView.setIcon(position >= mDownPosition ? android.R.drawable.ic_media_ff : android.R.drawable.ic_media_rew);
        mCenterView.setTextView(stringForTime(position) + "/" + stringForTime(duration));
        mCenterView.setProVisibility(GONE);
        mCenterView.setVisibility(VISIBLE);
        mSeekPosition = position;
        mNeedSeek = true;
    }

    private void slideToChangeBrightness(float deltaY) {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        int height = getMeasuredHeight();
        if (activity == null || height <= 0) {
            return;
        }
        // Moving up makes deltaY positive and brightens the screen, and the full height spans the
        // full range. Starting at 0.5, a swipe up half the height gives 1.0.
        float brightness = Math.max(0.01f, Math.min(1f, mBrightness + deltaY / height));
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
        int percent = (int) (brightness * 100);
        isVoice = false;
        mCenterView.setIcon(R.drawable.weplayer_ic_action_brightness);
        mCenterView.setTextView(percent + "%");
        mCenterView.setProPercent(percent);
        mCenterView.setProVisibility(VISIBLE);
        mCenterView.setVisibility(VISIBLE);
    }

    private void slideToChangeVolume(float deltaY) {
        int height = getMeasuredHeight();
        if (mAudioManager == null || height <= 0) {
            return;
        }
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The full height spans the full volume range; for example, max 15 and start 5 with a
        // swipe up a third of the height gives 10, and fractions are truncated.
        int volume = (int) Math.max(0, Math.min(max, mStreamVolume + deltaY / height * max));
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        // With a maximum of zero the percentage is reported as 0 instead of dividing by zero.
        int percent = max > 0 ? volume * 100 / max : 0;
        isVoice = true;
        mCenterView.setIcon(volume == 0 ? R.drawable.weplayer_ic_action_volume_off : R.drawable.weplayer_ic_action_volume_up);
        mCenterView.setTextView(percent + "%");
        mCenterView.setProPercent(percent);
        mCenterView.setProVisibility(VISIBLE);
        mCenterView.setVisibility(VISIBLE);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            mFirstTouch = true;
            mStreamVolume = mAudioManager != null ? mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
            mDownPosition = mMediaPlayer != null ? (int) mMediaPlayer.getCurrentPosition() : 0;
            Activity activity = PlayerUtils.scanForActivity(getContext());
            mBrightness = activity != null ? activity.getWindow().getAttributes().screenBrightness : -1;
            // A negative screenBrightness means the window follows the system setting, so the drag
            // starts from the midpoint 0.5.
            if (mBrightness < 0) {
                mBrightness = 0.5f;
            }
            // Returning true on down is what makes the detector go on delivering scroll and tap
            // callbacks for the gesture.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // This fires only after the double-tap timeout passes, so a double tap never toggles
            // the controls as well.
            if (mShowing) {
                hide();
            } else {
                show();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!mIsLocked) {
                doPauseResume();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scroll gestures act only when enabled, not locked, and with a player set; the double
            // tap above ignores mIsGestureEnabled.
            if (e1 == null || !mIsGestureEnabled || mIsLocked || mMediaPlayer == null) {
                return false;
            }
            // Both deltas are measured from the down point, not from the previous step.
            float deltaX = e1.getX() - e2.getX();
            float deltaY = e1.getY() - e2.getY();
            if (mFirstTouch) {
                mChangePosition = Math.abs(distanceX) >= Math.abs(distanceY);
                // The left half of the width controls brightness and the right half controls
                // volume.
                mChangeBrightness = e2.getX() < getMeasuredWidth() / 2f;
                mFirstTouch = false;
            }
            if (mChangePosition) {
                slideToChangePosition(deltaX);
            } else if (mChangeBrightness) {
                slideToChangeBrightness(deltaY);
            } else {
                slideToChangeVolume(deltaY);
            }
            return true;
        }
    }
}
