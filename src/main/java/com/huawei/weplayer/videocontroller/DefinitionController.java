/*
 * Adds a definition picker to the standard controller: a rate button opens a popup holding a
 * vertical list of definition names. Each time the base class runs setProgress, the override reads
 * the key set of the player's definition map and pushes it into the list adapter, so the list
 * follows the player's data. Tapping a row casts the player to DefinitionMediaPlayerControl, asks
 * it to switch to that name, and moves the adapter's highlight. The player must implement that
 * interface. initView must run before setProgress or any click, because it builds the popup, the
 * adapter and the item listener.
 */
package com.huawei.weplayer.videocontroller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.weplayer.R;
import com.huawei.weplayer.listener.DefinitionMediaPlayerControl;
import com.huawei.weplayer.util.LogUtils;
import com.huawei.weplayer.weplayer.WeVideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DefinitionController extends StandardVideoController {

    /**
     * 多分辨率
     */
    protected TextView multiRate;
    //清晰度选择的弹窗
    private PopupWindow mPopupWindow;
    private LinearLayout mPopLayout;
    private RateAdapterList rateAdapterList;
    /**
     * Definition names in the player's map order. It is rebuilt on each progress refresh that
     * finds data, and it is indexed by click position, so it has to match the adapter's rows.
     */
    private List<String> mRateStr;
    private RecyclerView rvRate;

    public DefinitionController(Context context) {
        this(context, null);
    }

    public DefinitionController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefinitionController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        multiRate = mControllerView.findViewById(R.id.tv_multi_rate);
        // The controller is the click listener; onClick routes this id to showRateMenu.
        multiRate.setOnClickListener(this);

        // 创建一个PopupWindow
        // 参数1：width 指定PopupWindow的width
        // 参数2：height 指定PopupWindow的height
        mPopupWindow = new PopupWindow(800, ViewGroup.LayoutParams.MATCH_PARENT);

        // The controller is passed as parent only to resolve layout params; attachToRoot is false
        // because the popup, not the controller, holds this view.
        mPopLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_rate_pop, this, false);
        mPopupWindow.setContentView(mPopLayout);

        // 设置PopupWindow的背景
        Drawable drawable = getContext().getResources().getDrawable(R.color.black_10);
        // A non-null background together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(drawable);
        // 设置PopupWindow是否能响应外部点击事件
        mPopupWindow.setOutsideTouchable(true);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.MyPopupWindow);

        rvRate = mPopLayout.findViewById(R.id.rv_rate);
        rateAdapterList = new RateAdapterList(R.layout.item_rate, getContext());
        rvRate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Puts a top gap between rows, skipping the first.
        rvRate.addItemDecoration(new RateItemDecoration());
        rvRate.setAdapter(rateAdapterList);
        setListener();
    }

    private void setListener() {

        rateAdapterList.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.v("---xxb--- :onItemClick=" + position);

                ((DefinitionMediaPlayerControl) mMediaPlayer).switchDefinition(mRateStr.get(position));
                // The highlight moves only after the switch call returns; the adapter then rebinds
                // every row.
                rateAdapterList.setSelectPosition(position);
            }
        });

    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        // Only PLAYER_NORMAL and PLAYER_FULL_SCREEN hide the rate button; every other state leaves
        // its visibility as it was.
        switch (playerState) {
            case WeVideoView.PLAYER_NORMAL:
                multiRate.setVisibility(INVISIBLE);
                break;
            case WeVideoView.PLAYER_FULL_SCREEN:
                multiRate.setVisibility(INVISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_multi_rate) {
            showRateMenu();
        }
    }

    @Override
    public void hide() {
        super.hide();
    }

    private void showRateMenu() {

        // Shows the popup anchored just below the rate button.
        mPopupWindow.showAsDropDown(multiRate);

    }

    @Override
    protected int setProgress() {
        LogUtils.d("multiRate");

        LinkedHashMap<String, String> dataMap = ((DefinitionMediaPlayerControl) mMediaPlayer).getDefinitionData();
        // A null or empty map leaves the previous list and adapter data untouched.
        if (null != dataMap && !dataMap.isEmpty()) {
            mRateStr = new ArrayList<>();
            // LinkedHashMap iterates in insertion order, so rows appear in the order the player
            // added the entries; only the keys are used, never the values.
            for (Map.Entry<String, String> definition : dataMap.entrySet()) {
                mRateStr.add(definition.getKey());
            }
            rateAdapterList.setNewData(mRateStr);
        }

        // Returns the base class's value unchanged; refreshing the list is a side effect of every
        // progress tick.
        return super.setProgress();
    }

}
