/*
 * A FrameLayout that owns one IjkMediaPlayer at a time plus a container. The container stacks a
 * TextureView, a danmaku layer, a subtitle TextView and an optional controller. Playback runs
 * start, then openVideo, which builds a fresh player, wires one PlayerListener and prepares
 * asynchronously; onPrepared seeks to mCurrentPosition and starts. Every state change passes
 * through setPlayState, which sets keep-screen-on, informs the controller and posts a
 * PlayerStatusEvent on EventBus. Errors, and completions while an m3u8 is still caching, schedule
 * retry after 2000 ms, at most MAX_RETRY times in a row. Full screen moves only the container into
 * the activity content, and the SurfaceTexture is kept so the picture survives the move.
 */
package com.huawei.weplayer.weplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.weplayer.DataReporting.PlayDate;
import com.huawei.weplayer.download.VideoCacheManager;
import com.huawei.weplayer.event.PlayerStatusEvent;
import com.huawei.weplayer.listener.MediaPlayerControl;
import com.huawei.weplayer.util.LogUtils;
import com.huawei.weplayer.util.PlayerUtils;
import com.huawei.weplayer.videocontroller.GestureVideoController;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 播放器View：用IjkMediaPlayer播放，TextureView显示画面，上面依次叠加弹幕层、字幕和控制器。
 * 全屏时把播放区域移到Activity的content中并横屏，退出全屏时移回。
 */
public class WeVideoView extends FrameLayout implements MediaPlayerControl {

    /**
     * These states reach the controller as ints and EventBus as names from stateName.
     * isInPlaybackState treats ERROR, IDLE and PREPARING as not playable.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    /**
     * Passed to controller.setPlayerState to choose the normal or full-screen layout.
     */
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /**
     * Scale modes read by RenderView.onMeasure. DEFAULT keeps the video's own aspect ratio and
     * fits it inside the available space.
     */
    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_16_9 = 1;
    public static final int SCREEN_SCALE_4_3 = 2;
    public static final int SCREEN_SCALE_MATCH_PARENT = 3;
    public static final int SCREEN_SCALE_ORIGINAL = 4;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    /** 自动重连/续播的最大连续次数 */
    private static final int MAX_RETRY = 3;

    /**
     * Replaced on each openVideo and set to null by release. PlayerListener ignores callbacks
     * whose mp is not this instance.
     */
    protected IjkMediaPlayer mMediaPlayer;
    protected GestureVideoController mVideoController;
    /**
     * Starts with all flags off until setPlayerConfig is called.
     */
    protected PlayerConfig mPlayerConfig = new PlayerConfig.Builder().build();
    protected String mUrl;
    protected String mTitle;
    protected boolean mIsLive;
    protected int mCurrentState = STATE_IDLE;
    protected boolean mIsFullScreen;
    /** 准备好后要seek到的位置 */
    protected long mCurrentPosition;

    /**
     * URL the current player was opened with. start(boolean) compares it with mUrl to choose
     * between reopening and resuming.
     */
    private String mOpenedUrl;
    private int mBufferedPercentage;
    /**
     * Remembered so that a new player created by openVideo gets the same speed in onPrepared.
     */
    private float mSpeed = 1f;
    /**
     * Automatic retries in a row, compared with MAX_RETRY. It is reset by a successful prepare or
     * by start(boolean) reopening.
     */
    private int mRetryCount;
    private boolean mIsLocked;
    private boolean mDanmakuOpened;
    private boolean mDanmakuShown;
    /**
     * Last danmaku row used; addDanmakuWithDrawable advances it round-robin.
     */
    private int mDanmakuRow;

    private FrameLayout mPlayerContainer;
    private RenderView mRenderView;
    /**
     * Kept while the render view is still attached elsewhere, such as in full screen, and reused
     * on reattach so the player keeps drawing into one surface.
     */
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private FrameLayout mDanmakuLayer;
    private TextView mSubtitleView;

    /**
     * Posted for automatic retries. retry, openVideo and release all remove it first, so a stale
     * retry cannot reopen later.
     */
    private final Runnable mRetry = new Runnable() {
        @Override
        public void run() {
            retry();
        }
    };

    public WeVideoView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Layer order is render view at the bottom, then danmaku, then subtitle, and
     * setVideoController adds the controller on top. The subtitle margin is 48 dp scaled by
     * density, e.g. 144 px at density 3.
     */
    public WeVideoView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mRenderView = new RenderView(context);
        mRenderView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                if (mSurfaceTexture != null) {
                    // 重新挂到窗口上(全屏切换、换容器)时继续用原来的画面
                    mRenderView.setSurfaceTexture(mSurfaceTexture);
                    return;
                }
                // With no player yet, the Surface is only stored here, and openVideo attaches it
                // when the player is created.
                mSurfaceTexture = surfaceTexture;
                mSurface = new Surface(surfaceTexture);
                if (mMediaPlayer != null) {
                    mMediaPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
                // Returning false stops the system from releasing the texture when the view leaves
                // the window. onDetachedFromWindow releases it when it is really gone.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
            }
        });
        // WRAP_CONTENT with CENTER lets RenderView size itself in onMeasure and sit centred, with
        // the black container showing around it.
        mPlayerContainer.addView(mRenderView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mDanmakuLayer = new FrameLayout(context);
        mDanmakuLayer.setVisibility(GONE);
        mPlayerContainer.addView(mDanmakuLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mSubtitleView = new TextView(context);
        mSubtitleView.setTextColor(Color.WHITE);
        mSubtitleView.setShadowLayer(2, 1, 1, Color.BLACK);
        mSubtitleView.setVisibility(GONE);
        LayoutParams subtitleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        subtitleParams.bottomMargin = (int) (48 * getResources().getDisplayMetrics().density);
        mPlayerContainer.addView(mSubtitleView, subtitleParams);
    }

    /**
     * Looping is applied to a live player now. The other flags are read later, by openVideo,
     * release, startFullScreen, setLock and onPlayError.
     */
    public void setPlayerConfig(PlayerConfig config) {
        mPlayerConfig = config;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(config.isLooping);
        }
    }

    /**
     * Only records the URL; nothing reopens until start or retry.
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * The title also serves as the subtitle text.
     */
    public void setTitle(String title) {
        mTitle = title;
        mSubtitleView.setText(title);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    /**
     * 设置控制器，控制器加在画面之上
     */
    public void setVideoController(GestureVideoController controller) {
        // The old controller leaves the container first, and null just clears it. A new controller
        // is taken from any previous parent, since a view can have only one. It is then given the
        // current screen and play state.
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller == null) {
            return;
        }
        ViewParent parent = controller.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(controller);
        }
        controller.setMediaPlayer(this);
        mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setPlayerState(mIsFullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        controller.setPlayState(mCurrentState);
    }

    /**
     * 开始播放。地址变了、未打开或出错时重新打开，暂停时继续播放
     *
     * @param isLive 是否直播(直播不缓存、不续播位置)
     */
    public void start(boolean isLive) {
        // Reopens from position 0 with a fresh retry count when there is no player, the state is
        // ERROR, or mUrl differs from the opened URL. Otherwise it behaves like start(). For
        // example, setUrl with a new address followed by start(false) always reopens.
        mIsLive = isLive;
        if (mMediaPlayer == null || mCurrentState == STATE_ERROR || !TextUtils.equals(mUrl, mOpenedUrl)) {
            mCurrentPosition = 0;
            mRetryCount = 0;
            openVideo();
        } else {
            start();
        }
    }

    @Override
    public void start() {
        // From COMPLETED the player is rewound to 0 before starting. During PREPARING nothing
        // happens, because onPrepared starts playback itself.
        if (isInPlaybackState()) {
            if (mCurrentState == STATE_PLAYBACK_COMPLETED) {
                mMediaPlayer.seekTo(0);
            }
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        } else if (mMediaPlayer == null || mCurrentState == STATE_ERROR) {
            openVideo();
        }
    }

    @Override
    public void pause() {
        // Only a player that is actually playing gets paused; in other states the call does
        // nothing.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    /**
     * Acts only from PAUSED, so it never restarts a completed, idle or failed video.
     */
    public void resume() {
        if (mCurrentState == STATE_PAUSED) {
            start();
        }
    }

    /**
     * 释放播放器，View可以继续用来播放别的地址
     */
    public void release() {
        // Removing the pending retry keeps a released view from reopening by itself. The cache
        // listener is unregistered only when a player existed and caching is enabled.
        removeCallbacks(mRetry);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            if (mPlayerConfig.enableCache) {
                VideoCacheManager.getInstance(getContext()).unregisterCacheListener();
            }
        }
        // A null opened URL makes the next start(boolean) reopen.
        mOpenedUrl = null;
        mCurrentPosition = 0;
        mBufferedPercentage = 0;
        mDanmakuLayer.removeAllViews();
        setPlayState(STATE_IDLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 画面仍挂在窗口上(全屏时在content中)时继续保留
        if (mSurfaceTexture == null || mRenderView.isAttachedToWindow()) {
            return;
        }
        // The player is unhooked from the Surface before both are released and cleared, so the
        // next onSurfaceTextureAvailable builds new ones.
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        mSurface.release();
        mSurfaceTexture.release();
        mSurface = null;
        mSurfaceTexture = null;
    }

    /**
     * 从出错或当前的位置重新打开当前地址(播放完成后从头开始)
     */
    @Override
    public void retry() {
        // Position rules: live or completed restarts at 0, and a playable state takes the player's
        // current position. In ERROR, IDLE or PREPARING, the mCurrentPosition already saved (for
        // instance by onError) is kept.
        removeCallbacks(mRetry);
        if (mIsLive || mCurrentState == STATE_PLAYBACK_COMPLETED) {
            mCurrentPosition = 0;
        } else if (isInPlaybackState()) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
        }
        openVideo();
    }

    /**
     * The old player is always discarded first. Its late callbacks are then filtered out by the mp
     * checks in PlayerListener.
     */
    protected void openVideo() {
        removeCallbacks(mRetry);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mBufferedPercentage = 0;
        mOpenedUrl = mUrl;
        // An empty or null URL leaves the view IDLE with no player.
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_IDLE);
            return;
        }
        String playUrl = mUrl;
        // Only non-live URLs starting with http that do not contain .m3u8 go through the cache
        // proxy. The player gets the proxy URL, while the cache listener is registered with the
        // original.
        if (mPlayerConfig.enableCache && !mIsLive && mUrl.startsWith("http") && !mUrl.contains(".m3u8")) {
            VideoCacheManager cacheManager = VideoCacheManager.getInstance(getContext());
            playUrl = cacheManager.getProxyUrl(mUrl);
            cacheManager.registerCacheListener(mUrl);
        }
        LogUtils.d("openVideo: " + playUrl);
        mMediaPlayer = new IjkMediaPlayer();
        PlayerListener listener = new PlayerListener();
        mMediaPlayer.setOnPreparedListener(listener);
        mMediaPlayer.setOnCompletionListener(listener);
        mMediaPlayer.setOnErrorListener(listener);
        mMediaPlayer.setOnInfoListener(listener);
        mMediaPlayer.setOnBufferingUpdateListener(listener);
        mMediaPlayer.setOnVideoSizeChangedListener(listener);
        mMediaPlayer.setLooping(mPlayerConfig.isLooping);
        // If the texture is not ready yet, onSurfaceTextureAvailable attaches the surface later.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        // PREPARING is set before setDataSource, so a failure thrown here moves straight to ERROR
        // through onPlayError.
        setPlayState(STATE_PREPARING);
        try {
            mMediaPlayer.setDataSource(playUrl);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.e("openVideo: " + e);
            onPlayError();
        }
    }

    protected boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    /**
     * 正在播放边下边存的m3u8(未缓存完)，播完已缓存部分或出错时继续从当前位置播放
     */
    protected boolean isCachingM3u8() {
        return false;
    }

    private void onPlayError() {
        setPlayState(STATE_ERROR);
        // Retrying needs either an incomplete m3u8 cache or enableAutoContact. With the count at
        // 0, 1 or 2, a retry is posted after 2000 ms; on the fourth failure in a row the view
        // stays in ERROR.
        if ((isCachingM3u8() || mPlayerConfig.enableAutoContact) && mRetryCount < MAX_RETRY) {
            mRetryCount++;
            postDelayed(mRetry, 2000);
        }
    }

    protected void setPlayState(int state) {
        mCurrentState = state;
        // The screen stays on while preparing, playing or buffering. Paused, completed, idle and
        // error let it turn off.
        mPlayerContainer.setKeepScreenOn(state == STATE_PLAYING || state == STATE_BUFFERING
                || state == STATE_BUFFERED || state == STATE_PREPARING);
        if (mVideoController != null) {
            mVideoController.setPlayState(state);
        }
        EventBus.getDefault().post(new PlayerStatusEvent(stateName(state)));
    }

    /**
     * IDLE and any unknown value both map to STATE_IDLE.
     */
    private static String stateName(int state) {
        switch (state) {
            case STATE_ERROR:
                return "STATE_ERROR";
            case STATE_PREPARING:
                return "STATE_PREPARING";
            case STATE_PREPARED:
                return "STATE_PREPARED";
            case STATE_PLAYING:
                return "STATE_PLAYING";
            case STATE_PAUSED:
                return "STATE_PAUSED";
            case STATE_PLAYBACK_COMPLETED:
                return "STATE_PLAYBACK_COMPLETED";
            case STATE_BUFFERING:
                return "STATE_BUFFERING";
            case STATE_BUFFERED:
                return "STATE_BUFFERED";
            default:
                return "STATE_IDLE";
        }
    }

    @Override
    public long getDuration() {
        // Live streams report a duration of 0, and so does any state that is not playable.
        return isInPlaybackState() && !mIsLive ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int pos) {
        // Seeking is ignored for live. Before the player is playable, the target is stored and
        // onPrepared applies it.
        if (mIsLive) {
            return;
        }
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(pos);
        } else {
            mCurrentPosition = pos;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        return mBufferedPercentage;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mMediaPlayer != null) {
            mMediaPlayer.setSpeed(speed);
        }
    }

    /**
     * Only measurement changes; RenderView.onMeasure reads the value on the next layout.
     */
    public void setScreenScale(int screenScale) {
        mRenderView.screenScale = screenScale;
        mRenderView.requestLayout();
    }

    /**
     * 画面上下翻转
     */
    public void setMirrorRotation(boolean enable) {
        // A scaleY of -1 flips the picture vertically around the view's centre.
        mRenderView.setScaleY(enable ? -1 : 1);
    }

    /**
     * 截取当前画面，画面不可用时返回null
     */
    public Bitmap doScreenShot() {
        return mRenderView.isAvailable() ? mRenderView.getBitmap() : null;
    }

    @Override
    public void startFullScreen() {
        // Uses sensor landscape when autoRotate is on and the screen is not locked, otherwise
        // fixed landscape. The container moves from this view into android.R.id.content to cover
        // the whole activity. The render view stays attached to the window, so
        // onDetachedFromWindow keeps the texture.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || mIsFullScreen) {
            return;
        }
        activity.setRequestedOrientation(mPlayerConfig.autoRotate && !mIsLocked
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeView(mPlayerContainer);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIsFullScreen = true;
        if (mVideoController != null) {
            mVideoController.setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    @Override
    public void stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || !mIsFullScreen) {
            return;
        }
        // Always returns to portrait, whatever the orientation was before. The container is
        // removed from its current parent and put back into this view.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) mPlayerContainer.getParent()).removeView(mPlayerContainer);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIsFullScreen = false;
        if (mVideoController != null) {
            mVideoController.setPlayerState(PLAYER_NORMAL);
        }
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * 锁屏时全屏方向固定，不再跟随重力感应
     */
    @Override
    public void setLock(boolean isLocked) {
        // Stored even outside full screen, because startFullScreen reads it. The orientation
        // changes right away only in full screen with autoRotate on.
        mIsLocked = isLocked;
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null && mIsFullScreen && mPlayerConfig.autoRotate) {
            activity.setRequestedOrientation(isLocked
                    ? ActivityInfo.SCREEN_ORIENTATION_LOCKED : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * @return true表示已处理返回键(控制器处理或退出全屏)
     */
    public boolean onBackPressed() {
        // The controller gets the first chance to handle back; otherwise back leaves full screen.
        if (mVideoController != null && mVideoController.onBackPressed()) {
            return true;
        }
        if (mIsFullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    /**
     * 字幕：在画面底部显示标题
     */
    @Override
    public void setSubtitle(boolean show) {
        mSubtitleView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 打开弹幕层，弹幕显示与否由控制器的弹幕按钮(setDanmuku)决定
     */
    public void openDanmukuView(boolean open) {
        mDanmakuOpened = open;
        updateDanmakuLayer();
    }

    @Override
    public void setDanmuku(boolean show) {
        mDanmakuShown = show;
        updateDanmakuLayer();
    }

    private void updateDanmakuLayer() {
        // The layer shows only when it was opened and the controller's button is on. Hiding it
        // drops every danmaku still moving.
        boolean visible = mDanmakuOpened && mDanmakuShown;
        mDanmakuLayer.setVisibility(visible ? VISIBLE : GONE);
        if (!visible) {
            mDanmakuLayer.removeAllViews();
        }
    }

    public void addDanmaku(String text) {
        addDanmakuWithDrawable(text, null);
    }

    /**
     * 添加一条从右向左滚动的弹幕，drawable显示在文字左边，弹幕层不显示时忽略
     */
    public void addDanmakuWithDrawable(String text, Drawable drawable) {
        int layerWidth = mDanmakuLayer.getWidth();
        // Nothing is added while the layer is hidden or not laid out yet (width 0).
        if (mDanmakuLayer.getVisibility() != VISIBLE || layerWidth == 0) {
            return;
        }
        final TextView danmaku = new TextView(getContext());
        danmaku.setText(text);
        danmaku.setTextColor(Color.WHITE);
        danmaku.setShadowLayer(2, 1, 1, Color.BLACK);
        danmaku.setSingleLine();
        if (drawable != null) {
            int size = (int) danmaku.getTextSize();
            drawable.setBounds(0, 0, size, size);
            danmaku.setCompoundDrawables(drawable, null, null, null);
        }
        // Measured unconstrained to get the single-line size before adding. Rows fill the top half
        // of the layer: a 600 px layer with 50 px lines gives 6 rows, and successive items take
        // rows 1, 2, 3, 4, 5, 0.
        danmaku.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int lineHeight = danmaku.getMeasuredHeight();
        int rows = Math.max(1, mDanmakuLayer.getHeight() / 2 / Math.max(1, lineHeight));
        mDanmakuRow = (mDanmakuRow + 1) % rows;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = mDanmakuRow * lineHeight;
        // Starts just past the right edge and moves at constant speed until fully past the left
        // edge, removing itself after 8000 ms. So it moves faster across wider layers.
        danmaku.setTranslationX(layerWidth);
        mDanmakuLayer.addView(danmaku, params);
        danmaku.animate().translationX(-danmaku.getMeasuredWidth()).setDuration(8000)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mDanmakuLayer.removeView(danmaku);
                    }
                }).start();
    }

    /**
     * One instance is created per player in openVideo. Size and buffering updates are taken from
     * any player, while the other callbacks first compare mp with mMediaPlayer.
     */
    private class PlayerListener implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
            IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener,
            IMediaPlayer.OnVideoSizeChangedListener {

        @Override
        public void onPrepared(IMediaPlayer mp) {
            if (mp != mMediaPlayer) {
                return;
            }
            // A successful prepare resets the retry count. PREPARED is announced first, then speed
            // and saved position are restored, then PLAYING.
            mRetryCount = 0;
            setPlayState(STATE_PREPARED);
            if (mSpeed != 1f) {
                mMediaPlayer.setSpeed(mSpeed);
            }
            if (mCurrentPosition > 0 && !mIsLive) {
                mMediaPlayer.seekTo(mCurrentPosition);
            }
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }

        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (mp != mMediaPlayer) {
                return;
            }
            // While an m3u8 is still caching, reaching the end means the stored part ran out. The
            // position is kept, the state shows BUFFERING and a retry is posted. After MAX_RETRY
            // such attempts it is reported as a real completion.
            if (isCachingM3u8() && mRetryCount < MAX_RETRY) {
                // 已缓存的分片播完了，稍后从当前位置接着播
                mCurrentPosition = mMediaPlayer.getCurrentPosition();
                mRetryCount++;
                setPlayState(STATE_BUFFERING);
                postDelayed(mRetry, 2000);
                return;
            }
            mCurrentPosition = 0;
            setPlayState(STATE_PLAYBACK_COMPLETED);
        }

        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            LogUtils.e("onError: what=" + what + " extra=" + extra);
            if (mp != mMediaPlayer) {
                return true;
            }
            // Saves the position so retry can resume there. During PREPARING the earlier saved
            // target is kept, and live always restarts at 0.
            if (mCurrentState != STATE_PREPARING && !mIsLive) {
                mCurrentPosition = mMediaPlayer.getCurrentPosition();
            }
            onPlayError();
            return true;
        }

        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            // Ignored while paused, so buffering info cannot pull the state out of PAUSED.
            // BUFFERING_END reports BUFFERED and then PLAYING.
            if (mp != mMediaPlayer || mCurrentState == STATE_PAUSED) {
                return true;
            }
            switch (what) {
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    setPlayState(STATE_BUFFERING);
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    setPlayState(STATE_BUFFERED);
                    setPlayState(STATE_PLAYING);
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (mCurrentState != STATE_PLAYING) {
                        setPlayState(STATE_PLAYING);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            mBufferedPercentage = percent;
        }

        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            // The size feeds RenderView's aspect ratio, and the same width x height string goes to
            // PlayDate.
            mRenderView.videoWidth = width;
            mRenderView.videoHeight = height;
            mRenderView.requestLayout();
            PlayDate.setRes(width + "x" + height);
        }
    }

    /**
     * 按视频宽高和缩放方式测量自身大小的TextureView
     */
    private static class RenderView extends TextureView {
        /**
         * Set by the player listener and by setScreenScale. A width or height of 0 means the size
         * is not known yet.
         */
        int videoWidth;
        int videoHeight;
        int screenScale;

        RenderView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Takes the full space until the video size is known, or in MATCH_PARENT mode.
            // ORIGINAL uses the video's own pixel size.
            if (videoWidth == 0 || videoHeight == 0 || height == 0 || screenScale == SCREEN_SCALE_MATCH_PARENT) {
                setMeasuredDimension(width, height);
                return;
            }
            if (screenScale == SCREEN_SCALE_ORIGINAL) {
                setMeasuredDimension(videoWidth, videoHeight);
                return;
            }
            float ratio;
            if (screenScale == SCREEN_SCALE_16_9) {
                ratio = 16f / 9;
            } else if (screenScale == SCREEN_SCALE_4_3) {
                ratio = 4f / 3;
            } else {
                ratio = (float) videoWidth / videoHeight;
            }
            // 居中裁剪时铺满较短的一边，其余方式完整显示
            boolean wider = (float) width / height > ratio;
            // Example, a 1080x1920 space with a 16:9 video. DEFAULT: 0.5625 is not wider, so width
            // stays 1080 and height becomes 607. CENTER_CROP takes the other branch, giving height
            // 1920 and width 3413, which overflows sideways.
            if (wider == (screenScale == SCREEN_SCALE_CENTER_CROP)) {
                height = (int) (width / ratio);
            } else {
                width = (int) (height * ratio);
            }
            setMeasuredDimension(width, height);
        }
    }
}
