/*
 * Vertical swipe video screen: one WeVideoView with looping playback and a DoutestController is
 * created once and moved between the pages of a RecyclerView paged by ViewPagerLayoutManager. Page
 * callbacks drive playback: the first layout plays item 0, selecting a new page calls startPlay,
 * and releasing the playing page releases the player. mCurrentPosition ties these callbacks
 * together, and the activity lifecycle pauses, resumes and finally releases the same player.
 */
package com.huawei.weplayer.doutest;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huawei.base.bean.VideoBean;
import com.huawei.base.util.NewTitleBar;
import com.huawei.weplayer.R;
import com.huawei.weplayer.weplayer.PlayerConfig;
import com.huawei.weplayer.weplayer.WeVideoView;

import java.util.List;

/**
 * DoutestActivity class 抖音效果Activity
 */
public class DoutestSingleActivity extends AppCompatActivity {
    private static final String TAG = "DoutestActivity";

    private NewTitleBar newTitleBar;
    private RecyclerView mRecyclerView;
    private WeVideoView mweVideoView;
    private DoutestController mdoutestController;
    private List<VideoBean> mVideoList;
    private int mCurrentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doutest);
        newTitleBar = findViewById(R.id.player_title);
        newTitleBar.setTitle("抖音播放器");
        mweVideoView = new WeVideoView(this);
        PlayerConfig playerConfig = new PlayerConfig.Builder().setLooping().build();
        mweVideoView.setPlayerConfig(playerConfig);

        mdoutestController = new DoutestController(this);
        mweVideoView.setVideoController(mdoutestController);

        mRecyclerView = super.findViewById(R.id.rv);
        mVideoList = DataUtil.getWeshowList();
        DoutestAdapter mDoutestAdapter = new DoutestAdapter(mVideoList, this);
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mDoutestAdapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Plays page 0 without setting mCurrentPosition, which already holds 0 by default.
                startPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the page that is playing owns the player, so releasing any other page
                // leaves playback running.
                if (mCurrentPosition == position) {
                    mweVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                // Keeps the same page from restarting: after onInitComplete plays page 0, a later
                // onPageSelected(0, ...) returns here, while selecting 3 plays item 3 and then
                // records 3.
                if (mCurrentPosition == position) return;
                startPlay(position);
                mCurrentPosition = position;
            }
        });
    }

    /**
     * 初始化播放器，开始播放
     */
    private void startPlay(int position) {
        // The container comes from the RecyclerView's first attached child, and the cover image is
        // loaded into the controller's thumb view before playback starts.
        FrameLayout frameLayout = mRecyclerView.getChildAt(0).findViewById(R.id.container);
        Glide.with(this).load(mVideoList.get(position).getThumb()).into(mdoutestController.getThumb());
        // A View can have only one parent, and addView throws IllegalStateException for a view
        // that still has one, so the player is first detached from its previous page.
        ViewParent parent = mweVideoView.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mweVideoView);
        }
        frameLayout.addView(mweVideoView);
        mweVideoView.setUrl(mVideoList.get(position).getUrl());
        mweVideoView.setScreenScale(5);
        mweVideoView.start(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mweVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mweVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mweVideoView.release();
    }

    public void onClickHeadButton(View v) {
    }
}
