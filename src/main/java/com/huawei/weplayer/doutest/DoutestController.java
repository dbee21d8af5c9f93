/*
 * Drives the cover image and play icon of a full-screen paging feed from the player's state
 * changes, which arrive through setPlayState after the base class has handled them. Both views are
 * found in the controller's own inflated layout during initView. A single tap reaches show()
 * through the base class's gesture listener, and here it toggles pause or resume on the attached
 * player instead of revealing any controls. getThumb hands the cover view to callers so they can
 * load an image into it.
 */
package com.huawei.weplayer.doutest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.weplayer.R;
import com.huawei.weplayer.videocontroller.GestureVideoController;
import com.huawei.weplayer.weplayer.WeVideoView;

/**
 * Controller of the full-screen pager: the cover (getThumb) shows until the video plays, a tap
 * pauses or resumes, and the play icon shows while paused.
 */
public class DoutestController extends GestureVideoController {
    private ImageView thumb;
    private ImageView playButton;

    public DoutestController(@NonNull Context context) {
        this(context, null);
    }

    public DoutestController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoutestController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.weplayer_layout_doutest_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        // initView runs inside the GestureVideoController constructor, so these fields are set
        // before this class's own constructor body runs; giving thumb or playButton an initializer
        // would wipe them out after initView.
        thumb = mControllerView.findViewById(R.id.iv_thumb);
        playButton = mControllerView.findViewById(R.id.iv_play);
    }

    public ImageView getThumb() {
        return thumb;
    }

    @Override
    public void setPlayState(int playState) {
        // The base handling runs first, and only then are the two views updated for the new state.
        super.setPlayState(playState);
        switch (playState) {
            case WeVideoView.STATE_IDLE:
            case WeVideoView.STATE_PREPARING:
            case WeVideoView.STATE_ERROR:
                thumb.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                break;
            case WeVideoView.STATE_PLAYING:
                thumb.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
                break;
            // Paused only reveals the play icon; the cover keeps whatever visibility it had, which
            // is hidden if playback had started.
            case WeVideoView.STATE_PAUSED:
                playButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * A single tap (which asks the controller to show itself) pauses or resumes instead.
     */
    @Override
    public void show() {
        // doPauseResume reads mMediaPlayer without a null check, so a tap before setMediaPlayer
        // would throw without this guard.
        if (mMediaPlayer != null) {
            doPauseResume();
        }
    }
}
