/*
 * Provides the standard on-screen controls for a video player, built on the gesture controller.
 * initView finds the layout's widgets and registers this object as their click and seek-bar
 * listener. The player then pushes window changes through setPlayerState and playback changes
 * through setPlayState, and both decide which widgets are visible. show and hide flip the shared
 * mShowing flag and schedule the inherited mFadeOut task, while setProgress refreshes the seek bar
 * and time labels. Lock, live, live-room and interface/cached-video flags change what later show,
 * hide and state calls display. Buttons either call the media player directly or post download,
 * record and sticky speed events on the default EventBus.
 */
package com.huawei.weplayer.videocontroller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.weplayer.R;
import com.huawei.weplayer.activity.SettingWindow;
import com.huawei.weplayer.event.DownloadEvent;
import com.huawei.weplayer.event.RecoredEvent;
import com.huawei.weplayer.event.SetSpeedEvent;
import com.huawei.weplayer.util.LogUtils;
import com.huawei.weplayer.util.PlayerUtils;
import com.huawei.weplayer.util.PreviewSpriteUtil;
import com.huawei.weplayer.weplayer.WeVideoView;
import com.huawei.weplayer.widget.SpriteImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both listener interfaces, so this single instance handles every registered button in
 * onClick, dispatching by view id, and receives all seek-bar callbacks.
 */
public class StandardVideoController extends GestureVideoController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected ImageView mFullScreenButton;
    protected ConstraintLayout mBottomContainer;
    protected SeekBar mVideoProgress;
    protected TextView mTotalTime, mCurrentTime;
    protected ImageView mLockButton;
    private ImageView ivRePlay;

    protected ImageView mBackButton;
    private ImageView mPlayButton;
    protected ImageView mPauseButton;
    private ImageView mStartPlayButton;

    private LinearLayout mCompleteContainer;

    protected TextView mTitle;

    protected TextView tvCurrentTime;
    protected TextView tvDurationTime;

    protected SpriteImageView spriteImageView;
    private PreviewSpriteUtil previewSpriteUtil;

    protected ConstraintLayout clSeekPreview;

    protected ConstraintLayout mTopContainer;
    private ProgressBar mLoadingProgress;

    private ImageView ivBarrage;
    private ImageView ivSubtitle;
    private ImageView ivDownload;
    private ImageView ivRecord;

    private ImageView ivSendMessage;
    private ImageView ivSetting;

    /**
     * Has two roles depending on mIsLive: in live mode it toggles recording, otherwise it posts a
     * download request. Its icon is swapped to match whichever role applies.
     */
    protected ImageView ivRecordOrDownload;

    /**
     * Barrage and subtitle toggles; each flag is mirrored into its button's selected state and
     * passed on to the player on every click.
     */
    private boolean isClickBarrage;
    private boolean isClickSubtitle;

    /**
     * Local toggles only: onClick flips them and the selected state of their buttons, and nothing
     * else in this class reads them.
     */
    private boolean isRecording;
    private boolean isSendMessage;

    /**
     * Set by isDownloadCacheVideo and updatePlayUI; each of those sets one flag and clears the
     * other. isPlayInterfaceVideo decides whether download buttons appear in setPlayerState and
     * show.
     */
    private boolean isDownloadCacheVideo;
    private boolean isPlayInterfaceVideo;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, setProgress returns
     * early so the periodic refresh cannot move the thumb under the user's finger.
     */
    private boolean mIsDragging;

    /**
     * The same fade animation instances are shared by both containers and by the show and hide
     * paths.
     */
    private Animation mShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.weplayer_anim_alpha_in);
    private Animation mHideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.weplayer_anim_alpha_out);

    private boolean mIsLive;
    private boolean isLiveRecord;
    private boolean isLiveRoom;
    private boolean isPlayError;

    /**
     * Holds the most recently opened settings popup so that the error and completion states can
     * dismiss it; null until the settings button is first clicked.
     */
    private SettingWindow settingWindow;
    private ConstraintLayout clPortrait;
    private TextView tvPortraitTitle;


    /**
     * All constructors chain to the three-argument form, which defers entirely to the superclass.
     */
    public StandardVideoController(@NonNull Context context) {
        this(context, null);
    }

    public StandardVideoController(@NonNull Context context,
                                   @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(@NonNull Context context,
                                   @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Layout inflated by the superclass; every id looked up in initView must exist in it, or the
     * listener wiring fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.weplayer_layout_standard_controller;
    }

    @Override
    protected void initView() {
        // The superclass runs first; every lookup below reads from mControllerView. initListener
        // is called last because it dereferences the views found here.
        super.initView();
        mFullScreenButton = mControllerView.findViewById(R.id.fullscreen);
        ivRePlay = mControllerView.findViewById(R.id.iv_replay);
        mBottomContainer = mControllerView.findViewById(R.id.bottom_container);
        mVideoProgress = mControllerView.findViewById(R.id.seekBar);
        mTotalTime = mControllerView.findViewById(R.id.total_time);
        mCurrentTime = mControllerView.findViewById(R.id.curr_time);
        mBackButton = mControllerView.findViewById(R.id.back);
        mPlayButton = mControllerView.findViewById(R.id.iv_play);
        mTitle = mControllerView.findViewById(R.id.title);
        mTopContainer = mControllerView.findViewById(R.id.top_container);
        mLockButton = mControllerView.findViewById(R.id.lock);
        mLoadingProgress = mControllerView.findViewById(R.id.loading);
        mStartPlayButton = mControllerView.findViewById(R.id.start_play);
        mCompleteContainer = mControllerView.findViewById(R.id.complete_container);
        ivBarrage = mControllerView.findViewById(R.id.iv_barrage);
        ivSubtitle = mControllerView.findViewById(R.id.iv_subtitle);
        ivDownload = mControllerView.findViewById(R.id.iv_download);
        ivRecord = mControllerView.findViewById(R.id.iv_record);
        ivRecordOrDownload = mControllerView.findViewById(R.id.iv_record_or_download);
        ivSendMessage = mControllerView.findViewById(R.id.iv_message);
        ivSetting = mControllerView.findViewById(R.id.iv_setting);
        mPauseButton = mControllerView.findViewById(R.id.pause_play);
        clPortrait = mControllerView.findViewById(R.id.cl_portrait);
        tvPortraitTitle = mControllerView.findViewById(R.id.portrait_title);

        clSeekPreview = mControllerView.findViewById(R.id.cl_seek_preview);
        spriteImageView = mControllerView.findViewById(R.id.spriteImageView_speed_slide);
        tvCurrentTime = mControllerView.findViewById(R.id.tv_current_time);
        tvDurationTime = mControllerView.findViewById(R.id.tv_duration_time);
        initListener();
    }

    /**
     * Wires a single handler for all buttons. mStartPlayButton and mPauseButton receive no click
     * listener here.
     */
    protected void initListener() {
        mFullScreenButton.setOnClickListener(this);
        ivRePlay.setOnClickListener(this);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mBackButton.setOnClickListener(this);
        mCompleteContainer.setOnClickListener(this);
        mLockButton.setOnClickListener(this);
        mPlayButton.setOnClickListener(this);
        ivBarrage.setOnClickListener(this);
        ivSubtitle.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
        ivRecord.setOnClickListener(this);
        ivRecordOrDownload.setOnClickListener(this);
        ivSendMessage.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters only when currently subscribed, so detaching a controller that never
        // registered skips the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The fullscreen and back buttons share one action: doStartStopFullScreen toggles the mode
        // in either direction.
        int id = v.getId();
        if (id == R.id.fullscreen || id == R.id.back) {
            doStartStopFullScreen();
        } else if (id == R.id.lock) {
            doLockUnlock();
        } else if (id == R.id.iv_play) {
            doPauseResume();
        } else if (id == R.id.iv_replay) {
            mMediaPlayer.retry();
        } else if (id == R.id.iv_barrage) {
            // Each click flips the flag and then passes the new value to setDanmuku, so the view
            // selection and the player stay in step; the subtitle branch below follows the same
            // pattern.
            if (!isClickBarrage) {
                isClickBarrage = true;
                ivBarrage.setSelected(true);
                mMediaPlayer.setDanmuku(isClickBarrage);
            } else {
                isClickBarrage = false;
                ivBarrage.setSelected(false);
                mMediaPlayer.setDanmuku(isClickBarrage);
            }
        } else if (id == R.id.iv_subtitle) {
            if (!isClickSubtitle) {
                isClickSubtitle = true;
                ivSubtitle.setSelected(true);
                mMediaPlayer.setSubtitle(isClickSubtitle);
            } else {
                isClickSubtitle = false;
                ivSubtitle.setSelected(false);
                mMediaPlayer.setSubtitle(isClickSubtitle);
            }
        } else if (id == R.id.iv_download) {
            LogUtils.d("iv_download");
            EventBus.getDefault().post(new DownloadEvent());
        } else if (id == R.id.iv_record_or_download) {
            LogUtils.d("iv_download r");
            // In live mode the first click switches to the focused icon and posts a RecoredEvent;
            // the second click only restores the idle icon and posts nothing. The return skips the
            // download post that non-live playback falls through to.
            if (mIsLive) {
                if (!isLiveRecord) {
                    isLiveRecord = true;
                    ivRecordOrDownload.setImageResource(R.mipmap.icon_recording_focus);
                    EventBus.getDefault().post(new RecoredEvent());
                } else {
                    isLiveRecord = false;
                    ivRecordOrDownload.setImageResource(R.mipmap.icon_recording);
                }
                return;
            }
            EventBus.getDefault().post(new DownloadEvent());

        } else if (id == R.id.iv_record) {
            // Recording and message toggles only change their flag and their selected look; no
            // event or player call follows.
            if (!isRecording) {
                isRecording = true;
                ivRecord.setSelected(true);
            } else {
                isRecording = false;
                ivRecord.setSelected(false);
            }
        } else if (id == R.id.iv_message) {
            if (!isSendMessage) {
                isSendMessage = true;
                ivSendMessage.setSelected(true);
            } else {
                isSendMessage = false;
                ivSendMessage.setSelected(false);
            }
        } else if (id == R.id.iv_setting) {
            showSettingDialog(mIsLive);
        }

    }

    private void showSettingDialog(boolean isLive) {

        // Creates a new popup on every click and replaces the stored reference. The speed is
        // posted as a sticky event, so a subscriber that registers later still receives the last
        // chosen speed.
        settingWindow = new SettingWindow(getContext(), mCenterView, isLive, new SettingWindow.ControlCallBack() {
            @Override
            public void setSpeed(float speed) {
                EventBus.getDefault().postSticky(new SetSpeedEvent(speed));
            }
        });
        settingWindow.showAsDropDown(ivSetting);
        // The inherited isVoice flag chooses which slider to seed with mCenterView's current
        // percentage: volume when true, brightness otherwise.
        if (isVoice) {
            settingWindow.setVoiceProgress(mCenterView.getProPercent());
        } else {
            settingWindow.setBrightnessProgress(mCenterView.getProPercent());
        }
    }


    /**
     * While locked, both player states are ignored and the current layout stays.
     */
    @Override
    public void setPlayerState(int playerState) {
        // Both branches return before touching any view when the screen is locked. In the normal
        // (embedded) state the controller fills its parent, gestures are disabled, and the
        // portrait bar replaces the top container.
        switch (playerState) {
            case WeVideoView.PLAYER_NORMAL:
                LogUtils.v("PLAYER_NORMAL");
                if (mIsLocked) return;
                setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mIsGestureEnabled = false;
                mFullScreenButton.setVisibility(View.VISIBLE);
                clPortrait.setVisibility(View.VISIBLE);
                mTopContainer.setVisibility(View.GONE);
                ivRecord.setVisibility(View.GONE);
                ivSendMessage.setVisibility(View.GONE);
                mLockButton.setVisibility(View.GONE);
                // The icon is chosen before the visibility, so it is already correct when the
                // isPlayInterfaceVideo check below reveals the button.
                ivRecordOrDownload.setImageResource(mIsLive ? R.mipmap.icon_recording : R.mipmap.icon_download);
                ivRecordOrDownload.setVisibility(View.GONE);
                if (isPlayInterfaceVideo) {
                    ivRecordOrDownload.setVisibility(View.VISIBLE);
                }
                if (mIsLive) {
                    mPlayButton.setVisibility(View.GONE);
                }

                break;
            case WeVideoView.PLAYER_FULL_SCREEN:
                LogUtils.v("PLAYER_FULL_SCREEN");
                if (mIsLocked) return;
                clPortrait.setVisibility(View.GONE);
                // Full screen enables gestures. The lock button and top container appear only if
                // the controls are showing at this moment; otherwise show() reveals them later.
                mIsGestureEnabled = true;

                mFullScreenButton.setVisibility(View.GONE);
                ivRecord.setVisibility(View.GONE);
                ivSendMessage.setVisibility(View.GONE);

                ivDownload.setVisibility(View.GONE);
                if (isPlayInterfaceVideo) {
                    ivDownload.setVisibility(View.VISIBLE);
                }
                if (mShowing) {
                    mLockButton.setVisibility(View.VISIBLE);
                    mTopContainer.setVisibility(View.VISIBLE);
                } else {
                    mLockButton.setVisibility(View.GONE);
                }
                // The live check runs last, so it overrides the download visibility set just above
                // for interface videos.
                if (mIsLive) {
                    mPlayButton.setVisibility(View.GONE);
                    ivDownload.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void setPlayState(int playState) {
        // The superclass handles the state first; the switch then adjusts only this layout's
        // widgets.
        super.setPlayState(playState);
        switch (playState) {
            case WeVideoView.STATE_IDLE:
                LogUtils.v("STATE_IDLE");
                // The idle reset hides the controls, clears the lock in the view, the button and
                // the player, and zeroes both progress tracks, leaving only the start button
                // visible.
                hide();
                mIsLocked = false;
                mLockButton.setSelected(false);
                mMediaPlayer.setLock(false);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                mCompleteContainer.setVisibility(View.GONE);
                mLoadingProgress.setVisibility(View.GONE);
                mPauseButton.setVisibility(View.GONE);

                mStartPlayButton.setVisibility(View.VISIBLE);
                ivRecord.setVisibility(View.GONE);
                ivSendMessage.setVisibility(View.GONE);
                break;
            case WeVideoView.STATE_ERROR:
                LogUtils.v("STATE_ERROR");
                mPauseButton.setVisibility(View.GONE);
                mStartPlayButton.setVisibility(View.GONE);
                mLoadingProgress.setVisibility(View.GONE);
                clPortrait.setVisibility(View.GONE);
                mTopContainer.setVisibility(View.GONE);
                ivRecord.setVisibility(View.GONE);
                ivSendMessage.setVisibility(View.GONE);
                if (settingWindow != null) {
                    settingWindow.dismiss();
                }
                // Set when an error state arrives; isPlayError() reports it to callers. Nothing in
                // this class clears it.
                isPlayError = true;
                break;
            case WeVideoView.STATE_PREPARING:
                LogUtils.v("STATE_PREPARING");
                mCompleteContainer.setVisibility(View.GONE);
                mStartPlayButton.setVisibility(View.GONE);
                mLoadingProgress.setVisibility(View.VISIBLE);
                mPauseButton.setVisibility(View.GONE);
                ivRecord.setVisibility(View.GONE);
                ivSendMessage.setVisibility(View.GONE);
                break;
            case WeVideoView.STATE_PREPARED:
                LogUtils.v("STATE_PREPARED");
                ivRecord.setVisibility(View.GONE);
                mPauseButton.setVisibility(View.GONE);
                ivSendMessage.setVisibility(View.GONE);
                mLoadingProgress.setVisibility(View.GONE);
                mStartPlayButton.setVisibility(View.GONE);
                break;
            case WeVideoView.STATE_PLAYING:
                LogUtils.v("STATE_PLAYING");
                mPauseButton.setVisibility(View.GONE);
                // Starts the periodic progress refresh. It is removed again on completion and
                // while the user drags the seek bar.
                post(mShowProgress);
                mPlayButton.setSelected(true);
                mLoadingProgress.setVisibility(View.GONE);
                mCompleteContainer.setVisibility(View.GONE);
                mStartPlayButton.setVisibility(View.GONE);
                break;
            case WeVideoView.STATE_PAUSED:
                LogUtils.v("STATE_PAUSED");
                // An unselected play button together with the visible mPauseButton marks the
                // paused look; STATE_PLAYING sets the button back to selected.
                mPlayButton.setSelected(false);
                mStartPlayButton.setVisibility(View.GONE);
                mPauseButton.setVisibility(View.VISIBLE);
                break;
            case WeVideoView.STATE_BUFFERING:
                LogUtils.v("STATE_BUFFERING");
                mPauseButton.setVisibility(View.GONE);
                mStartPlayButton.setVisibility(View.GONE);
                mLoadingProgress.setVisibility(View.VISIBLE);
                break;
            case WeVideoView.STATE_BUFFERED:
                mLoadingProgress.setVisibility(View.GONE);
                mStartPlayButton.setVisibility(View.GONE);
                LogUtils.v("STATE_BUFFERED");
                break;
            case WeVideoView.STATE_PLAYBACK_COMPLETED:
                LogUtils.v("STATE_PLAYBACK_COMPLETED");
                // hide() runs while mIsLocked may still be true, so a locked full-screen view
                // skips hideAllViews; its containers were already hidden when the lock was
                // applied. The lock is then cleared in both the view and the player.
                hide();
                mPauseButton.setVisibility(View.GONE);
                removeCallbacks(mShowProgress);
                mStartPlayButton.setVisibility(View.GONE);
                mCompleteContainer.setVisibility(View.VISIBLE);
                ivRecord.setVisibility(View.GONE);
                ivSendMessage.setVisibility(View.GONE);
                if (settingWindow != null) {
                    settingWindow.dismiss();
                }
                mIsLocked = false;
                mMediaPlayer.setLock(false);
                break;
        }
    }

    public boolean isPlayError() {
        return isPlayError;
    }

    /**
     * 锁定/解锁屏幕
     */
    protected void doLockUnlock() {
        // To unlock, mShowing is forced false so that show() passes its not-showing check and
        // rebuilds the full controls. The lock button is deselected and a toast confirms the
        // change.
        if (mIsLocked) {
            mIsLocked = false;
            mShowing = false;
            mIsGestureEnabled = true;
            show();
            mLockButton.setSelected(false);
            Toast.makeText(getContext(), R.string.weplayer_unlocked, Toast.LENGTH_SHORT).show();
        } else {
            // To lock, hide() runs before mIsLocked is set, so in full screen it still calls
            // hideAllViews and leaves only the gesture layer.
            hide();
            mIsLocked = true;
            mIsGestureEnabled = false;
            mLockButton.setSelected(true);
            Toast.makeText(getContext(), R.string.weplayer_locked, Toast.LENGTH_SHORT).show();
        }
        // The lock state is pushed to the player after either branch, so both sides agree.
        mMediaPlayer.setLock(mIsLocked);
    }

    /**
     * 直播时调用。隐藏进度条、播放时间和播放按钮
     */
    public void setLive() {
        // Progress and time views use INVISIBLE so they keep their layout space, while the play
        // button uses GONE. mIsLive is read later by onClick, setPlayerState, show, setProgress
        // and slideToChangePosition.
        mIsLive = true;
        mVideoProgress.setVisibility(INVISIBLE);
        mTotalTime.setVisibility(INVISIBLE);
        mCurrentTime.setVisibility(INVISIBLE);
        mPlayButton.setVisibility(View.GONE);
    }

    /**
     * Read only by show(), which then hides the fullscreen and play buttons in the embedded
     * layout.
     */
    public void setLiveRoom() {
        isLiveRoom = true;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the progress refresh and the pending auto-hide while the user holds the thumb.
        mIsDragging = true;
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Maps the thumb to a time: for example, duration 120000, max 1000 and progress 250 give
        // 120000*250/1000 = 30000. The multiplication happens in long before the division, so the
        // fraction is not truncated away. The refresh is then restarted, and show() re-arms the
        // auto-hide.
        long duration = mMediaPlayer.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / mVideoProgress.getMax();
        mMediaPlayer.seekTo((int) newPosition);
        mIsDragging = false;
        post(mShowProgress);
        show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code, such as the refresh in setProgress, hide the seek preview and
        // return early. Only user drags update the labels.
        if (!fromUser) {
            clSeekPreview.setVisibility(View.GONE);
            //不是用户拖动引起的
            return;
        }
        // Uses the same mapping as onStopTrackingTouch, so during a drag the time labels show the
        // position that will be sought on release.
        long duration = mMediaPlayer.getDuration();
        long newPosition = (duration * progress) / mVideoProgress.getMax();
        mCurrentTime.setText(stringForTime((int) newPosition));
        tvCurrentTime.setText(String.format("%s", stringForTime((int) newPosition)));
    }

    /**
     * Fixed sprite-sheet URLs that seekSlide feeds to PreviewSpriteUtil.
     */
    private String[] previewPictures = {
            "http://ip:port/aaa/bbb/ccc/preview_272_204_12_25_12_1000.jpg",
            "http://ip:port/aaa/bbb/ccc/preview_272_204_12_25_1100_2000.jpg",
            "http://ip:port/aaa/bbb/ccc/preview_272_204_12_25_2100_3000.jpg",
            "http://ip:port/aaa/bbb/ccc/preview_272_204_12_25_3100_4000.jpg"
    };

    private List<String> allPreviewPictures;

    /**
     * Clamps position into the range 0 to duration; with no player the duration is 0, so the
     * position becomes 0.
     */
    private void seekSlide(int position) {
        long duration = 0;
        if (mMediaPlayer != null) {
            duration = mMediaPlayer.getDuration();
        }
        if (position >= duration) {
            position = (int) duration;
        } else if (position <= 0) {
            position = 0;
        }

        tvDurationTime.setText(String.format("/ %s", stringForTime((int) duration)));

        if (allPreviewPictures == null) {
            allPreviewPictures = new ArrayList<>();
        }

        // Appends the array on every call, while previewSpriteUtil is built only on the first
        // call.
        Collections.addAll(allPreviewPictures, previewPictures);
        if (previewSpriteUtil == null) {
            previewSpriteUtil = new PreviewSpriteUtil(allPreviewPictures);
        }

        // The preview panel appears only when the util reports a preview URL; otherwise it keeps
        // its current visibility.
        if (previewSpriteUtil.hasPreviewPicUrl()) {
            clSeekPreview.setVisibility(View.VISIBLE);
            previewSpriteUtil.showPreViewPic(getContext(), spriteImageView, position, R.mipmap.player_slide_default);
        }

    }

    @Override
    public void hide() {
        // Acts only while the controls are showing. In full screen with the lock on, the
        // containers are left alone, because locking has already hidden them.
        if (mShowing) {
            if (mMediaPlayer.isFullScreen()) {
                mLockButton.setVisibility(GONE);
                if (!mIsLocked) {
                    hideAllViews();
                }
                clPortrait.setVisibility(GONE);

                // Resyncs the play button's selected state with actual playback each time the
                // controls hide.
                mPlayButton.setSelected(mMediaPlayer.isPlaying());
                ivSendMessage.setVisibility(GONE);
                ivRecord.setVisibility(GONE);
            } else {
                // In the embedded layout only the bottom bar fades out; the portrait bar is left
                // as it is.
                mPlayButton.setSelected(mMediaPlayer.isPlaying());
                mLockButton.setVisibility(GONE);
                ivSendMessage.setVisibility(GONE);
                ivRecord.setVisibility(GONE);
                mBottomContainer.setVisibility(GONE);
                mBottomContainer.startAnimation(mHideAnim);
            }
            mShowing = false;
        }
    }

    /**
     * 隐藏所有view
     */
    private void hideAllViews() {
        mTopContainer.setVisibility(GONE);
        mTopContainer.startAnimation(mHideAnim);
        mBottomContainer.setVisibility(GONE);
        mBottomContainer.startAnimation(mHideAnim);
    }

    /**
     * Despite its name this changes state: it switches to cached-video mode and reveals the
     * record/download button.
     */
    public void isDownloadCacheVideo() {
        isDownloadCacheVideo = true;
        isPlayInterfaceVideo = false;
        ivRecordOrDownload.setVisibility(VISIBLE);
    }

    public void updatePlayUI() {
        // Switches to interface-video mode, shows both download buttons, and picks the icon by
        // mIsLive so the dual button matches its current role.
        isPlayInterfaceVideo = true;
        isDownloadCacheVideo = false;
        ivDownload.setVisibility(VISIBLE);
        ivRecordOrDownload.setVisibility(VISIBLE);
        ivRecordOrDownload.setImageResource(mIsLive ? R.mipmap.icon_recording : R.mipmap.icon_download);
    }

    public void hidePortrait() {
        clPortrait.setVisibility(GONE);
    }

    /**
     * @param timeout 显示timeout毫秒后隐藏ControllerView
     */
    private void show(int timeout) {
        // Visibility is rebuilt only when the controls are hidden. In full screen with the lock
        // on, only the lock button appears.
        if (!mShowing) {
            if (mMediaPlayer.isFullScreen()) {
                mLockButton.setVisibility(VISIBLE);
                if (!mIsLocked) {
                    showAllViews();
                }
                clPortrait.setVisibility(GONE);

                mPlayButton.setSelected(mMediaPlayer.isPlaying());
                if (isPlayInterfaceVideo) {
                    ivDownload.setVisibility(GONE);
                }
                ivRecord.setVisibility(GONE);
                ivSendMessage.setVisibility(GONE);
                if (mIsLocked) {
                    ivSendMessage.setVisibility(GONE);
                    ivRecord.setVisibility(GONE);
                }
                if (mIsLive) {
                    ivDownload.setVisibility(GONE);
                }
            } else {
                mPlayButton.setSelected(mMediaPlayer.isPlaying());
                // In a live room the embedded layout hides the fullscreen and play buttons each
                // time it is shown.
                if (isLiveRoom) {
                    mFullScreenButton.setVisibility(GONE);
                    mPlayButton.setVisibility(GONE);
                }
                if (isPlayInterfaceVideo) {
                    ivRecordOrDownload.setVisibility(GONE);
                }
                ivRecord.setVisibility(GONE);
                ivSendMessage.setVisibility(GONE);
                mLockButton.setVisibility(GONE);
                mBottomContainer.setVisibility(VISIBLE);
                mBottomContainer.startAnimation(mShowAnim);
            }
            mShowing = true;
        }
        // The fade-out is re-armed on every call, even when the controls are already showing, so
        // repeated calls keep extending the display. A timeout of 0 keeps the controls up until
        // hide() is called.
        removeCallbacks(mFadeOut);
        if (timeout != 0) {
            postDelayed(mFadeOut, timeout);
        }
    }

    /**
     * 显示所有的view
     */
    private void showAllViews() {
        mBottomContainer.setVisibility(VISIBLE);
        mBottomContainer.startAnimation(mShowAnim);
        mTopContainer.setVisibility(VISIBLE);
        mTopContainer.startAnimation(mShowAnim);
    }

    @Override
    public void show() {
        // Shows the controls with the inherited default timeout.
        show(mDefaultTimeout);
    }

    public void setTitle(String title) {
        // Both the full-screen title and the portrait title are updated; getTitle reads only the
        // full-screen one.
        mTitle.setText(title);
        tvPortraitTitle.setText(title);
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    @Override
    protected int setProgress() {
        // Returns 0 with no player or during a drag, so the refresh does not fight the user's
        // thumb.
        if (mMediaPlayer == null || mIsDragging) {
            return 0;
        }
        LogUtils.v("---xb--- mMediaPlayer=" + mMediaPlayer);
        // An empty title is filled from the player on a refresh pass. This runs before the live
        // check, so live playback gets a title too.
        if (mTitle != null && TextUtils.isEmpty(mTitle.getText())) {
            mTitle.setText(mMediaPlayer.getTitle());
        }
        // Live playback leaves the progress widgets untouched and reports position 0.
        if (mIsLive) {
            return 0;
        }
        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();
        if (mVideoProgress != null) {
            if (duration > 0) {
                // 计算播放进度
                double pos = 1.0 * position / duration * mVideoProgress.getMax();
                mVideoProgress.setProgress((int) pos);
            } else {
                mVideoProgress.setProgress(0);
            }
            int percent = mMediaPlayer.getBufferedPercentage();
            // Buffering at 95 percent or more fills the secondary track to max; below that, the
            // percentage is set as it is.
            if (percent >= 95) {
                mVideoProgress.setSecondaryProgress(mVideoProgress.getMax());
            } else {
                mVideoProgress.setSecondaryProgress(percent);
            }
        }
        mCurrentTime.setText(stringForTime(position));
        mTotalTime.setText(String.format(" / %s", stringForTime(duration)));
        LogUtils.v("---xb--- setProgress duration=" + duration + "position=" + position);
        return position;
    }

    @Override
    protected void slideToChangePosition(float deltaX) {
        // During live playback the horizontal swipe only clears mNeedSeek, so the gesture ends
        // without seeking.
        if (mIsLive) {
            mNeedSeek = false;
        } else {
            super.slideToChangePosition(deltaX);
        }
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back is consumed: the controls (only the lock button in full screen)
        // appear along with a tip.
        if (mIsLocked) {
            show();
            Toast.makeText(getContext(), R.string.weplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        // With no Activity reachable from the context, the superclass decides.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return super.onBackPressed();
        }
        // In full screen, back forces portrait orientation, leaves full screen and consumes the
        // event. Otherwise the superclass decides.
        if (mMediaPlayer.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mMediaPlayer.stopFullScreen();
            return true;
        }
        return super.onBackPressed();
    }


}
