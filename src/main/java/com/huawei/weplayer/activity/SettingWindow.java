/*
 * Builds a popup panel whose brightness bar sets the hosting activity's window brightness and
 * whose volume bar sets the music stream volume. While a bar is dragged, both bars mirror their
 * value on a shared CenterView, which hides again when the touch ends. Four speed labels act as a
 * single-choice group and report the chosen rate through ControlCallBack. The constructor calls
 * initView before initData because initData uses the views initView finds. The speed row is hidden
 * when isLive is true.
 */
package com.huawei.weplayer.activity;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.huawei.weplayer.R;
import com.huawei.weplayer.util.LogUtils;
import com.huawei.weplayer.widget.CenterView;

/**
 * Side panel for brightness, volume and playback speed. The context must be an activity,
 * because brightness changes set its window.
 */
public class SettingWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private SeekBar seekBrightness;
    private SeekBar seekVoice;
    private AudioManager manager;
    private int position;
    private TextView tvSpeed1;
    private TextView tvSpeed125;
    private TextView tvSpeed15;
    private TextView tvSpeed2;
    private ControlCallBack controlCallBack;
    private boolean isLive;
    private View inflater;
    private String TAG = "SettingWindow";

    public SettingWindow(Context context, CenterView centerView, boolean isLive, ControlCallBack controlCallBack) {
        super(context);
        this.context = context;
        this.isLive = isLive;
        this.controlCallBack = controlCallBack;
        inflater = LayoutInflater.from(context).inflate(R.layout.dialog_setting, null);
        setContentView(inflater);
        initView(inflater);
        initData(inflater, centerView);
        // The width is 800 raw pixels, not density-independent units.
        this.setWidth(800);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.black_10));
        this.setAnimationStyle(R.style.MyPopupWindow);
        this.setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Returning true consumes ACTION_OUTSIDE events before the popup's own touch handling sees
        // them. All other events pass through.
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
    }

    private void initData(View viewGroup, CenterView mCenterView) {
        viewGroup.findViewById(R.id.ll_speed).setVisibility(isLive ? View.GONE : View.VISIBLE);
        int voice = 0;
        int maxVoice = 0;
        // The AudioManager can be null, so the volume bar's maximum is only set when it exists.
        manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (manager != null) {
            voice = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
            maxVoice = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            seekVoice.setMax(maxVoice);
        }
        // Without an AudioManager both values stay 0, so the bar starts at 0.
        seekVoice.setProgress(voice);
        seekBrightness.setMax(100);
        // System brightness runs from 0 to 255 and is scaled to 0–100 with integer division, e.g.
        // 128 * 100 / 255 = 50. These initial setProgress calls come before the listeners are
        // attached, so they neither change anything nor show the CenterView.
        seekBrightness.setProgress(getSystemBrightness() * 100 / 255);
        tvSpeed1.setOnClickListener(this);
        tvSpeed125.setOnClickListener(this);
        tvSpeed15.setOnClickListener(this);
        tvSpeed2.setOnClickListener(this);
        seekBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so programmatic changes from setBrightnessProgress also
                // apply brightness and show the CenterView.
                changeAppBrightness(progress);
                mCenterView.setIcon(R.drawable.weplayer_ic_action_brightness);
                mCenterView.setTextView(progress + "%");
                mCenterView.setProPercent(progress);
                mCenterView.setVisibility(View.VISIBLE);
                mCenterView.setProVisibility(View.VISIBLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mCenterView.setVisibility(View.GONE);
                mCenterView.setProVisibility(View.GONE);

            }
        });
        seekVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar value is passed straight through as the stream index, since the bar's
                // maximum is the stream maximum. Flag 0 requests no system volume UI.
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                if (progress == 0) {
                    mCenterView.setIcon(R.drawable.weplayer_ic_action_volume_off);
                } else {
                    mCenterView.setIcon(R.drawable.weplayer_ic_action_volume_up);
                }
                // Float division keeps the percentage from collapsing to 0, e.g. 7 of 15 gives
                // 46.67, which is shown as 46%.
                mCenterView.setTextView((int) ((float) progress / seekVoice.getMax() * 100) + "%");
                mCenterView.setProPercent((int) ((float) progress / seekVoice.getMax() * 100));
                mCenterView.setVisibility(View.VISIBLE);
                mCenterView.setProVisibility(View.VISIBLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mCenterView.setVisibility(View.GONE);
                mCenterView.setProVisibility(View.GONE);
            }
        });
    }

    /**
     * The context is cast to Activity, so any other context type throws here. A value of -1 hands
     * control back to the system brightness. Any other value at or below 0 becomes 1, so the bar
     * at 0 gives 0.01 and 50 gives 0.5.
     */
    private void changeAppBrightness(int brightness) {
        Window window = ((android.app.Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            if (brightness <= 0) {
                brightness = 1;
            }
            lp.screenBrightness = brightness / 100F;
        }
        window.setAttributes(lp);
    }


    /**
     * A 0 is ignored, so this cannot move the bar to 0. A nonzero value fires the bar's listener,
     * which applies it and shows the CenterView.
     */
    public void setBrightnessProgress(int brightness) {
        if (brightness != 0) {
            seekBrightness.setProgress(brightness);
        }
    }

    /**
     * Like setBrightnessProgress, a 0 is ignored, and a nonzero value goes through the listener
     * and sets the stream volume.
     */
    public void setVoiceProgress(int voice) {
        if (voice != 0) {
            seekVoice.setProgress(voice);
        }
    }

    /**
     * 获取系统亮度
     *
     * @return 系统屏幕亮度
     */
    private int getSystemBrightness() {
        // This stays 0 when the setting is missing, which puts the brightness bar at 0.
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            LogUtils.e("" + e);
        }
        return systemBrightness;
    }


    private void initView(View view) {
        seekBrightness = view.findViewById(R.id.seek_brightness);
        seekVoice = view.findViewById(R.id.seek_voice);
        tvSpeed1 = view.findViewById(R.id.tv_speed_1);
        tvSpeed125 = view.findViewById(R.id.tv_speed_1_25);
        tvSpeed15 = view.findViewById(R.id.tv_speed_1_5);
        tvSpeed2 = view.findViewById(R.id.tv_speed_2);
        // 1x is marked as the starting choice before any click.
        tvSpeed1.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        // Each branch selects exactly one of the four labels and passes the matching rate. Clicks
        // on any other id do nothing.
        int id = view.getId();
        if (id == R.id.tv_speed_1) {
            tvSpeed1.setSelected(true);
            tvSpeed125.setSelected(false);
            tvSpeed15.setSelected(false);
            tvSpeed2.setSelected(false);
            controlCallBack.setSpeed(1);
        } else if (id == R.id.tv_speed_1_25) {
            tvSpeed1.setSelected(false);
            tvSpeed125.setSelected(true);
            tvSpeed15.setSelected(false);
            tvSpeed2.setSelected(false);
            controlCallBack.setSpeed(1.25f);
        } else if (id == R.id.tv_speed_1_5) {
            tvSpeed1.setSelected(false);
            tvSpeed125.setSelected(false);
            tvSpeed15.setSelected(true);
            tvSpeed2.setSelected(false);
            controlCallBack.setSpeed(1.5f);
        } else if (id == R.id.tv_speed_2) {
            tvSpeed1.setSelected(false);
            tvSpeed125.setSelected(false);
            tvSpeed15.setSelected(false);
            tvSpeed2.setSelected(true);
            controlCallBack.setSpeed(2f);
        }
    }

    public interface ControlCallBack {
        void setSpeed(float speed);
    }
}
