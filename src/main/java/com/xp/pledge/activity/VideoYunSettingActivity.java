/*
 * Screen that edits a camera's cloud-storage settings and submits them with one HTTP POST.
 * initView reads the camera id, project id and zhiYaWuId and a CameraBean JSON from the launching
 * Intent. It then fills the hour and minute counters and the two switches, and wires the switches
 * to show or hide their rows. Step buttons and a numeric input dialog change the counters within
 * fixed ranges. On commit, onViewClicked fills one of three parameter objects chosen by the two
 * switches; commit() serializes that same object, posts it, and on a successful reply broadcasts
 * an EventBus Message and closes.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.bean.CameraBean;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.params.CameraSettingCloseAllParams;
import com.xp.pledge.params.CameraSettingCloseParams;
import com.xp.pledge.params.CameraSettingOpenParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import org.greenrobot.eventbus.EventBus;

public class VideoYunSettingActivity extends AppCompatActivity {

    @BindView(R.id.save_switch)
    Switch saveSwitch;
    @BindView(R.id.hour_tv)
    TextView hourTv;
    @BindView(R.id.min_tv)
    TextView minTv;
    @BindView(R.id.cunchushichang_ll)
    LinearLayout cunchushichangLl;
    @BindView(R.id.cunchushichang_line)
    View cunchushichangLine;
    @BindView(R.id.open_or_close_switch)
    Switch openOrCloseSwitch;

    @BindView(R.id.kaiqi_or_open_ll_view)
    LinearLayout kaiqiOrOpenLlView;
    /**
     * The three parameter objects live as long as the screen. onViewClicked fills one, and
     * commit() must pick the same one using the same switch tests, since each shape carries
     * different fields.
     */
    CameraSettingCloseAllParams cameraSettingCloseAllParams = new CameraSettingCloseAllParams();
    CameraSettingOpenParams cameraSettingOpenParams = new CameraSettingOpenParams();

    CameraSettingCloseParams cameraSettingCloseParams = new CameraSettingCloseParams();


    /**
     * Ids come from Intent extras and default to 0 when the extra is missing. They go into both
     * the request URL and the request body.
     */
    int cameraId;
    int projectId;

    /** 质押物id */
    int zhiYaWuId;
    /**
     * Parsed from the "cameraJson" extra. It stays null when that extra is absent, and then the
     * counters and switches keep their layout defaults.
     */
    CameraBean cameraBean;

    /**
     * One Dialog is reused by every showInputDialog call; only its content view is replaced each
     * time.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_yun_setting);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        cameraId = getIntent().getIntExtra("cameraId", 0);
        projectId = getIntent().getIntExtra("projectId", 0);
        zhiYaWuId = getIntent().getIntExtra("zhiYaWuId", 0);
        // Both listeners are attached before the saved state is applied further down, so the
        // setChecked calls driven by cameraBean also update row visibility.
        saveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked saveSwitch hides the storage-duration row with GONE, freeing its
                // space. This matches the commit path, which sends no total hours in that case.
                if (isChecked) {
                    cunchushichangLl.setVisibility(View.GONE);
                    cunchushichangLine.setVisibility(View.GONE);
                } else {
                    cunchushichangLl.setVisibility(View.VISIBLE);
                    cunchushichangLine.setVisibility(View.VISIBLE);
                }
            }
        });

        openOrCloseSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses INVISIBLE rather than GONE, so kaiqiOrOpenLlView keeps its space in the
                // layout while hidden.
                if (isChecked) {
                    kaiqiOrOpenLlView.setVisibility(View.VISIBLE);
                } else {
                    kaiqiOrOpenLlView.setVisibility(View.INVISIBLE);
                }
            }
        });
        // CompoundButton notifies only when the state changes. If the switch is already unchecked,
        // no callback fires and kaiqiOrOpenLlView keeps whatever visibility the layout gives it.
        openOrCloseSwitch.setChecked(false);

        String cameraJson = getIntent().getStringExtra("cameraJson");
        Gson gson = new Gson();
        if (cameraJson != null) {
            cameraBean = gson.fromJson(cameraJson, CameraBean.class);
            if (cameraBean != null) {
                // A counter is overwritten only when the bean holds a non-empty value. Otherwise
                // the layout text stays, and the step buttons later parse that text.
                if (!TextUtils.isEmpty(cameraBean.getStoreTotalHours())) {
                    hourTv.setText(cameraBean.getStoreTotalHours() + "");
                }
                if (!TextUtils.isEmpty(cameraBean.getStoreSliceMins())) {
                    minTv.setText(cameraBean.getStoreSliceMins() + "");
                }
                openOrCloseSwitch.setChecked(cameraBean.isCloudStorageEnabled());
                saveSwitch.setChecked(cameraBean.isStoreAlwaysEnabled());
            }
        }


    }

    private void initData() {

    }

    /**
     * A single handler serves every bound click, telling the sources apart by view id.
     */
    @OnClick({R.id.min_right_btn, R.id.min_left_btn, R.id.hour_left_btn, R.id.hour_right_btn, R.id.activity_back_img, R.id.hour_tv, R.id.min_tv, R.id.cancel_bt, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Minute step-up stops at 60: at 60 the click returns unchanged, and at 59 it shows
            // 60.
            case R.id.min_right_btn:
                int minRight = Integer.parseInt(minTv.getText().toString());
                if (minRight == 60) return;
                minRight = minRight + 1;
                minTv.setText(minRight + "");
                break;
            case R.id.min_left_btn:
                int minleft = Integer.parseInt(minTv.getText().toString());
                // Minute step-down never goes below 1: 2 becomes 1, and 1 or any lower value is
                // reset to "1".
                if (minleft <= 1) {
                    minTv.setText("1");
                } else {
                    minleft = minleft - 1;
                    minTv.setText(minleft + "");
                }
                break;
            case R.id.hour_left_btn:
                // Hour step-down stops at 0: 1 becomes 0, and at 0 the click returns unchanged.
                int hour = Integer.parseInt(hourTv.getText().toString());
                if (hour == 0) return;
                hour = hour - 1;
                hourTv.setText(hour + "");
                break;
            case R.id.hour_right_btn:
                int hourRight = Integer.parseInt(hourTv.getText().toString());
                // Hour step-up caps at 87600: 87599 becomes 87600, and 87600 or anything above is
                // shown as 87600.
                if (hourRight >= 87600) {
                    hourTv.setText("87600");
                } else {
                    hourRight = hourRight + 1;
                    hourTv.setText(hourRight + "");
                }
                break;
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.hour_tv:
                // "1" opens the dialog for hours and "2" for minutes; showInputDialog treats any
                // value other than "1" as minutes.
                showInputDialog("1");
                break;
            case R.id.min_tv:
                showInputDialog("2");
                break;
            case R.id.cancel_bt:
                finish();
                break;
            case R.id.commit_bt:
                // There are three cases. With the open switch off, the closeAll object gets cloud
                // storage false and no durations. With it on and saveSwitch on, the open object
                // gets slice minutes only. With it on and saveSwitch off, the close object gets
                // both total hours and slice minutes.
                if (openOrCloseSwitch.isChecked()) {
                    if (saveSwitch.isChecked()) {
                        cameraSettingOpenParams.setCameraDeviceId(cameraId);
                        cameraSettingOpenParams.setProjectId(projectId);
                        cameraSettingOpenParams.setCollateralId(zhiYaWuId);
                        cameraSettingOpenParams.setStoreAlwaysEnabled(saveSwitch.isChecked());
                        cameraSettingOpenParams.setStoreSliceMins(Integer.parseInt(minTv.getText().toString()));
                        cameraSettingOpenParams.setCloudStorageEnabled(openOrCloseSwitch.isChecked());
                    } else {
                        cameraSettingCloseParams.setCameraDeviceId(cameraId);
                        cameraSettingCloseParams.setProjectId(projectId);
                        cameraSettingCloseParams.setCollateralId(zhiYaWuId);
                        cameraSettingCloseParams.setStoreAlwaysEnabled(saveSwitch.isChecked());
                        cameraSettingCloseParams.setStoreTotalHours(Integer.parseInt(hourTv.getText().toString()));
                        cameraSettingCloseParams.setStoreSliceMins(Integer.parseInt(minTv.getText().toString()));
                        cameraSettingCloseParams.setCloudStorageEnabled(openOrCloseSwitch.isChecked());
                    }
                } else {
                    cameraSettingCloseAllParams.setCameraDeviceId(cameraId);
                    cameraSettingCloseAllParams.setProjectId(projectId);
                    cameraSettingCloseAllParams.setCollateralId(zhiYaWuId);
                    cameraSettingCloseAllParams.setCloudStorageEnabled(false);
                }
                // commit() reads whichever object was just filled, so it has to run after these
                // setters.
                commit();
                break;
        }
    }

    private void commit() {
        // The progress dialog stays up until onSuccess or onError dismisses it.
        DialogUtils.showdialog(this, false, "正在提交...");
        // Project and camera ids go into the path as well as the body.
        String url = "https://api.pledge-service.example/gw/collateral/common/project/" + projectId + "/camera/" + cameraId + "/cloudStorage";
        Gson gson = new Gson();
        String s = "";
        // Keeps the same branch order as the commit case in onViewClicked, so the object
        // serialized is the one just filled.
        if (!openOrCloseSwitch.isChecked()) {
            s = gson.toJson(cameraSettingCloseAllParams);
        } else if (saveSwitch.isChecked()) {
            s = gson.toJson(cameraSettingOpenParams);
        } else {
            s = gson.toJson(cameraSettingCloseParams);
        }
        Log.e("xiaopeng====", s);
        // Both callbacks post their view and dialog work through runOnUiThread rather than
        // touching views directly.
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, s, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                // The progress dialog is dismissed before the reply is inspected, so it closes
                // even when the body is not JSON.
                runOnUiThread(() -> DialogUtils.dismissdialog());
                Log.e("xiaopeng-----", url + result);
                // A reply with no "{" is not parsed and leads to no toast and no navigation.
                if (result.contains("{")) {
                    GsonModel gsonModel = new Gson().fromJson(result, GsonModel.class);
                    runOnUiThread(() -> {
                        // On success the screen shows a toast, posts an EventBus Message with what
                        // = 6003 to other subscribers, and closes. Otherwise it stays open and
                        // shows the server's error text.
                        if (gsonModel.isSuccess()) {
                            T.showShort(getApplicationContext(), "修改成功");
                            Message message = new Message();
                            message.what = 6003;
                            EventBus.getDefault().post(message);
                            finish();
                        } else {
                            T.showShort(getApplicationContext(), gsonModel.getError());
                        }
                    });
                }
            }

            @Override
            public void onError(String result) {
                Log.e("xiaopeng-----", url + "===error===" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    T.showShort(getApplicationContext(), "提交失败");
                });
            }
        });
    }

    /**
     * A type of "1" edits hours; any other value edits minutes.
     */
    private void showInputDialog(String type) {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_full);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // A fresh view is inflated on each call, so the listeners below capture this call's type
        // and EditText.
        View view = View.inflate(this, R.layout.dialog_yun_setting_number, null);
        EditText commentEt = view.findViewById(R.id.dialog_et);
        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Strips one leading zero when the text has two or more characters. Because
                // setText fires this watcher again, "007" becomes "07" and then "7", while a lone
                // "0" is kept.
                if (editable.length() >=2) {
                    if("0".equals(commentEt.getText().toString().substring(0,1))){
                        commentEt.setText(commentEt.getText().toString().substring(1));
                    }
                }
            }
        });
        TextView titleTv = view.findViewById(R.id.tv_title);
        if ("1".equals(type)) {
            titleTv.setText("存储时长（小时）");
            commentEt.setText(hourTv.getText().toString());
            // Places the cursor after the prefilled counter value.
            commentEt.setSelection(hourTv.getText().length());
        } else {
            titleTv.setText("分片时长（分钟）");
            commentEt.setText(minTv.getText().toString());
            commentEt.setSelection(minTv.getText().length());
        }
        view.findViewById(R.id.tv_cancle).setOnClickListener(
                (View v) -> {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
        );

        view.findViewById(R.id.tv_confirm).setOnClickListener(
                (View v) -> {
                    if (dialog != null && dialog.isShowing()) {
                        // Empty input is rejected with a prompt, and the dialog stays open.
                        if (commentEt.getText().toString().length() < 1) {
                            T.showShort(getApplicationContext(), "请输入");
                            return;
                        }
                        if ("1".equals(type)) {
                            // The length test short-circuits first, so parseInt only sees at most
                            // 5 digits. The accepted range is 0 to 87600: "87601" is rejected and
                            // "0" is accepted.
                            if (commentEt.getText().length() > 5 || Integer.parseInt(commentEt.getText().toString()) > 87600) {
                                T.showShort(getApplicationContext(), "请输入0到87600范围内的数字。");
                                return;
                            }
                            hourTv.setText(commentEt.getText().toString());
                        } else {
                            // Minutes must be 1 to 60 with at most 2 digits: "60" passes, while
                            // "0" and "61" are rejected.
                            if (commentEt.getText().length() > 2 || Integer.parseInt(commentEt.getText().toString()) > 60 || Integer.parseInt(commentEt.getText().toString()) <= 0) {
                                T.showShort(getApplicationContext(), "请输入1到60范围内的数字。");
                                return;
                            }
                            minTv.setText(commentEt.getText().toString());
                        }
                        // The dialog closes only after the value passes validation and has been
                        // written to its counter.
                        dialog.dismiss();
                    }
                }
        );

        window.setContentView(view);
        // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
        window.setLayout(-1, -2);
        dialog.show();

        // A background thread waits 300 ms after show(), then on the UI thread toggles the soft
        // keyboard and gives focus to the dialog's EditText.
        new Thread(new Runnable() {
            @Override
            public void run() {

                SystemClock.sleep(300);
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        if (commentEt != null) {
                            commentEt.setFocusable(true);
                            commentEt.setFocusableInTouchMode(true);
                            commentEt.requestFocus();
                            commentEt.requestFocusFromTouch();
                        }
                    }
                });
            }
        }).start();
    }

}
