/*
 * Lets the user change the account email. The address box starts filled with the current email
 * from App.userInfo. The send-code button requests a verification code for the typed address and
 * starts a 60-second countdown, and the commit button posts the address and the code. The
 * countdown is shared state: startTimer disables the button and schedules a TimerTask that
 * decrements time and posts message 1 to handler, which relabels the button or, once time reaches
 * 0, cancels the timer, resets time to 60 and re-enables the button. Both network callbacks switch
 * to the UI thread with runOnUiThread before they touch views or show toasts, and onDestroy stops
 * the timer and clears queued messages.
 */
package com.xp.pledge.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.TokenBean;
import com.xp.pledge.params.SendEmailCodeParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.InputUtil;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;

import java.util.Timer;
import java.util.TimerTask;

//修改邮箱地址
public class ChangeEmailActivity extends AppCompatActivity {

    @BindView(R.id.find_pass_username_et)
    EditText findPassUsernameEt;
    @BindView(R.id.find_pass_message_code_et)
    EditText findPassMessageCodeEt;
    @BindView(R.id.login_send_code_bt)
    TextView loginSendCodeBt;
    @BindView(R.id.title)
    TextView title;
    /**
     * Null until the first send-code tap, which is why onDestroy checks it; each startTimer call
     * builds a new one.
     */
    private Timer timer;//创建计时器
    /**
     * Seconds left in the countdown; the timer task decrements it, and handler puts it back to 60
     * when it reaches 0 so the next countdown starts full.
     */
    private int time = 60; //60秒倒计时
    /**
     * Created with the activity on the main thread, so tick messages from the timer thread are
     * handled there, where views may be changed. Example: the tap labels the button 60秒后重发; the
     * first tick at 100 ms makes time 59 and shows 59秒后重发; the tick that brings time to 0 takes
     * the else branch instead of showing 0.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (time > 0) {
                    loginSendCodeBt.setTextColor(Color.GRAY);
                    loginSendCodeBt.setText(time + "秒后重发");
                } else {
                    // Stops further ticks; the next send-code tap creates a fresh Timer in
                    // startTimer.
                    timer.cancel();
                    time = 60;
                    loginSendCodeBt.setEnabled(true);
                    loginSendCodeBt.setTextColor(Color.BLACK);
                    loginSendCodeBt.setText("获取验证码");
                }
            }

        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_email);
        // Binding has to come before initView, which reads findPassUsernameEt and title.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // Prefills the current address; App.userInfo and its data must already be loaded, since a
        // null there makes this call throw.
        findPassUsernameEt.setText(App.userInfo.getData().getEmail());
        if ("1".equals(SharedPreferencesUtil.getString("changeEmail", "1"))) {
            title.setText("修改邮箱地址");
        } else {
            title.setText("修改邮箱地址");
        }
    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Drops tick messages already queued, so handleMessage cannot touch the views after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Shows a progress dialog, then sends the address and code as a JSON body through
     * dopostBodyAndtoken. Both callbacks close the dialog. A parsed TokenBean either updates the
     * cached email and closes the screen, or shows the server's error text. onError only closes
     * the dialog.
     */
    private void commit(String change_email, String code) {//提交

        DialogUtils.showdialog(ChangeEmailActivity.this, false, "正在提交...");
        SendEmailCodeParams emailCodeParams = new SendEmailCodeParams();
        emailCodeParams.setEmail(change_email);
        emailCodeParams.setVerifyCode(code);
        Gson gson1 = new Gson();
        String json = gson1.toJson(emailCodeParams);
        Log.e("debug====", json);
        OkHttpUtils.getInstance().dopostBodyAndtoken("https://api.example/gw/collateral/app/user/verifyNewEmail", json,
                new OkHttpUtils.MyOkListiner() {

                    @Override
                    public void onSuccess(String data) {
                        DialogUtils.dismissdialog();
                        Log.e("debug-----", "https://api.example/gw/collateral/app/user/verifyNewEmail" + data);
                        // Only a reply that contains a brace is parsed, so a non-JSON reply leaves
                        // the screen open with no message.
                        if (data.contains("{")) {
                            Gson gson = new Gson();
                            TokenBean tokenBean = gson.fromJson(data, TokenBean.class);
                            runOnUiThread(() -> {
                                if (tokenBean.isSuccess()) {
                                    T.showShort(getApplicationContext(), "修改成功");
                                    // Keeps the cached user in App.userInfo in step with the
                                    // server so it holds the new address.
                                    App.userInfo.getData().setEmail(change_email);
                                    finish();
                                } else {

                                    T.showShort(getApplicationContext(), tokenBean.getError());

                                }

                            });


                        }
                    }

                    @Override
                    public void onError(String data) {
                        DialogUtils.dismissdialog();
                    }
                });
    }

    private void initData() {
    }


    @OnClick({R.id.activity_back_img, R.id.commit_bt, R.id.login_send_code_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.commit_bt:
                // Both buttons check the same trimmed address; the code only needs at least one
                // non-space character after trimming.
                if (!InputUtil.isEmail(findPassUsernameEt.getText().toString().trim())) {
                    T.showShort(ChangeEmailActivity.this, "邮箱格式错误，请输入正确的邮箱地址。");
                    return;
                }
                if (!(findPassMessageCodeEt.getText().toString().trim().length() >= 1)) {
                    T.showShort(ChangeEmailActivity.this, "输入验证码");
                    return;
                }
                commit(findPassUsernameEt.getText().toString().trim(), findPassMessageCodeEt.getText().toString().trim());
                break;

            case R.id.login_send_code_bt:
                if (!InputUtil.isEmail(findPassUsernameEt.getText().toString().trim())) {
                    T.showShort(ChangeEmailActivity.this, "邮箱格式错误，请输入正确的邮箱地址。");
                    return;
                }
                // The countdown starts before the request is sent and is not stopped if sending
                // fails, so the button stays locked for the full 60 seconds either way.
                startTimer();
                getEmailCode(findPassUsernameEt.getText().toString().trim());
                break;

        }
    }


    /**
     * Sends a GET with the typed address appended to the query string. On a JSON success reply it
     * moves focus to the code box so the user can type the code at once; otherwise it shows the
     * server's error. A network failure is only logged.
     */
    private void getEmailCode(String resetPass_username) {
        String url = "https://api.example/gw/collateral/app/user/sendEmailVerifyCode?email=" + resetPass_username;
        Log.e("debug====", url);
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {

            @Override
            public void onSuccess(String data) {
                Log.e("debug====", url + " -- success -- " + data);
                if (data.contains("{")) {
                    Gson gson = new Gson();
                    GsonModel model = gson.fromJson(data, GsonModel.class);
                    runOnUiThread(() -> {
                        if (model.isSuccess()) {
                            T.showShort(getApplicationContext(), "发送成功");
                            findPassMessageCodeEt.setFocusable(true);
                            findPassMessageCodeEt.setFocusableInTouchMode(true);
                            findPassMessageCodeEt.requestFocus();
                            findPassMessageCodeEt.requestFocusFromTouch();
                        } else {
                            T.showShort(getApplicationContext(), model.getError());
                        }
                    });


                }
            }

            @Override
            public void onError(String data) {
                Log.e("debug-----error", data);
            }
        });

    }

    /**
     * Disables the button and shows the full count before the first tick. The task first runs
     * after 100 ms and then every 1000 ms, and each run decrements time and posts message 1 to
     * handler.
     */
    private void startTimer() { //定时器
        loginSendCodeBt.setEnabled(false);
        loginSendCodeBt.setText(time + "秒后重发");
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                time--;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(timerTask, 100, 1000);
    }

}
