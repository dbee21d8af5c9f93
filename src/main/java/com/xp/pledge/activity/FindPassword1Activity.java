/*
 * Runs the first step of password recovery: the user enters a phone number or an email address,
 * asks for a verification code, types the code and moves on to FindPassword2Activity.
 * flag_find_by_phone_code picks the mode. Tapping switch_find_method_tv flips it, and
 * changeFindMethod relabels the form to match. Asking for a code checks the input, starts a
 * 60-second countdown on the send button, and calls getMessageCode (a JSON POST) or getEmailCode
 * (a GET with the address in the query). A Timer drives the countdown, and its ticks go through
 * handler so the button is updated on the main thread. The activity registers with EventBus in
 * onCreate and finishes when a Message with what 4005 arrives; FindPassword2Activity posts that
 * message after a successful reset.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.params.SendSmsCodeParams;
import com.xp.pledge.utils.InputUtil;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindPassword1Activity extends AppCompatActivity {

    @BindView(R.id.switch_find_method_tv_title)
    TextView switchFindMethodTvTitle;
    @BindView(R.id.find_pass_tv_1)
    TextView findPassTv1;
    @BindView(R.id.find_pass_username_et)
    EditText findPassUsernameEt;
    @BindView(R.id.find_pass_tv_2)
    TextView findPassTv2;
    @BindView(R.id.find_pass_message_code_et)
    EditText findPassMessageCodeEt;
    @BindView(R.id.login_send_code_bt)
    TextView loginSendCodeBt;
    @BindView(R.id.switch_find_method_tv)
    TextView switchFindMethodTv;
    @BindView(R.id.switch_find_method_tv_remark)
    TextView switchFindMethodTvRemark;
    /**
     * True means phone/SMS mode and false means email mode. Both click branches and
     * changeFindMethod read it, and it is passed to the next step as an extra.
     */
    private boolean flag_find_by_phone_code = true;
    /**
     * Each startTimer call creates a new one. It is cancelled by handler when the count reaches
     * zero, and in onDestroy.
     */
    private Timer timer;
    /**
     * Seconds left in the resend countdown. It is decremented on the Timer thread and read on the
     * main thread by handler. It is reset to 60 when a countdown ends so that the next request
     * starts from the full count.
     */
    private int time = 60;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views. Timer ticks reach the UI only through this handler.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Example: the ticks take time from 60 to 59 and on down to 1, and each value is
                // shown on the button. The tick that brings it to 0 takes the else branch, which
                // stops the timer, restores 60 and enables the button again.
                if (time > 0) {
                    loginSendCodeBt.setTextColor(Color.GRAY);
                    loginSendCodeBt.setText(time + "秒后重发");
                } else {
                    timer.cancel();
                    time = 60;
                    loginSendCodeBt.setEnabled(true);
                    loginSendCodeBt.setTextColor(Color.BLACK);
                    loginSendCodeBt.setText("获取验证码");
                }
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password1);
        ButterKnife.bind(this);
        // onReceive gets the 4005 message only while registered; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        initData();


    }

    /**
     * Disables the send button for the countdown and shows the full count at once. The first tick
     * comes 100 ms later and then one each second. Each tick decrements time and sends what=1 to
     * handler.
     */
    private void startTimer() {
        loginSendCodeBt.setEnabled(false);
        loginSendCodeBt.setText(time + "秒后重发");
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                time--;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, 100, 1000);

    }


    private void initView() {


    }

    private void initData() {

    }


    /**
     * One handler for the four views wired in FindPassword1Activity_ViewBinding. It branches on
     * the id of the clicked view.
     */
    @OnClick({R.id.activity_back_img, R.id.activity_title_right, R.id.login_send_code_bt, R.id.switch_find_method_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.activity_title_right:
                //验证信息正确后，跳设置新密码
                if (flag_find_by_phone_code) {
                    // The input is trimmed before it is checked and again when it is passed on, so
                    // surrounding spaces never reach the next step.
                    if (!InputUtil.isMobile(findPassUsernameEt.getText().toString().trim())) {
                        T.showShort(this, "手机号码格式错误，请输入正确的手机号码。");
                        return;
                    }
                } else {
                    if (!InputUtil.isEmail(findPassUsernameEt.getText().toString().trim())) {
                        T.showShort(this, "邮箱格式错误，请输入正确的邮箱地址。");
                        return;
                    }
                }
                // Only checks that the code is not empty. FindPassword2Activity later sends the
                // code itself together with the new password.
                if (findPassMessageCodeEt.getText().toString().trim().length() < 1) {
                    T.showShort(this, "请输入验证码");
                    return;
                }
                //传递参数， 用户名、 验证码
                Intent intent = new Intent(FindPassword1Activity.this, FindPassword2Activity.class);
                // The keys usernameEt, codeEt and flag_find_by_phone_code must match those read in
                // FindPassword2Activity.initView. This activity stays open and closes on the 4005
                // event.
                intent.putExtra("usernameEt", findPassUsernameEt.getText().toString().trim());
                intent.putExtra("codeEt", findPassMessageCodeEt.getText().toString().trim());
                intent.putExtra("flag_find_by_phone_code", flag_find_by_phone_code);
                startActivity(intent);
                break;
            case R.id.login_send_code_bt:
                //发送验证码
                //判断手机号码有效性、邮箱有效性
                //验证有效，从后台获取验证码。倒计时60秒。
                if (flag_find_by_phone_code) {
                    if (!InputUtil.isMobile(findPassUsernameEt.getText().toString().trim())) {
                        T.showShort(this, "手机号码格式错误，请输入正确的手机号码。");
                        return;
                    }
                    // The countdown starts before the request is sent and runs its full 60 seconds
                    // whatever the response is.
                    startTimer();
                    getMessageCode(findPassUsernameEt.getText().toString().trim());
                } else {
                    // Email mode only requires at least 6 trimmed characters before asking for a
                    // code. InputUtil.isEmail runs only when the user moves to the next step.
                    if (findPassUsernameEt.getText().toString().trim().length() < 6) {
                        T.showShort(this, "邮箱格式错误，请输入正确的邮箱地址。");
                        return;
                    }
                    startTimer();
                    getEmailCode(findPassUsernameEt.getText().toString().trim());
                }
                break;
            case R.id.switch_find_method_tv://切换找回方式

                // Flipping the mode clears the username field through changeFindMethod. A typed
                // code and a running countdown are left as they are.
                flag_find_by_phone_code = !flag_find_by_phone_code;
                changeFindMethod();//改变界面
                break;

        }
    }

    /**
     * Serializes a SendSmsCodeParams with type RESET_PWD and the phone number to JSON and POSTs
     * it. The result comes back through the OkHttpUtils.MyOkListiner callbacks.
     */
    private void getMessageCode(String mobile) {
        SendSmsCodeParams params = new SendSmsCodeParams();
        params.setSmsType("RESET_PWD");
        params.setTelephone(mobile);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        String url = "https://www.pledge-service.example/gw/collateral/common/auth/sendSmsCode";
        Log.e("devlog====", json);
        //上传数据
        OkHttpUtils.getInstance().dopostBody(
                url, //地址
                json, //json数据
                new OkHttpUtils.MyOkListiner() {     //回调
                    @Override
                    public void onSuccess(String json) {
                        Log.e("devlog====", url + "json" + json);
                        // A reply with no '{' is not parsed, and nothing is reported to the user.
                        if (!json.contains("{")) {
                            return;
                        }
                        GsonModel gsonModel = new Gson().fromJson(json, GsonModel.class);
                        // Switches to the main thread before touching views or calling
                        // T.showShort.
                        runOnUiThread(() -> {
                            if (gsonModel.isSuccess()) {
                                T.showShort(getApplicationContext(), "发送成功");
                                // On success, focus moves to the code field so the user can type
                                // the code that was sent.
                                findPassMessageCodeEt.setFocusable(true);
                                findPassMessageCodeEt.setFocusableInTouchMode(true);
                                findPassMessageCodeEt.requestFocus();
                                findPassMessageCodeEt.requestFocusFromTouch();
                            } else {

                                T.showShort(getApplicationContext(), gsonModel.getError());
                            }
                        });

                    }

                    @Override
                    public void onError(String url) {
                        // Errors are only logged, and the countdown keeps running.
                        Log.e("devlog-----error", url);
                    }
                });
    }

    /**
     * 通过邮箱获取验证码
     *
     * @param email
     */
    private void getEmailCode(String email) {
        // Uri.encode escapes characters such as '@' and '+' so the address arrives intact as a
        // query value.
        String url = "https://www.pledge-service.example/gw/collateral/common/auth/sendEmailVerifyCode?email=" + Uri.encode(email);
        Log.e("devlog====", url);
        OkHttpUtils.getInstance().doget(
                url, //地址

                new OkHttpUtils.MyOkListiner() {     //回调
                    @Override
                    public void onSuccess(String json) {
                        Log.e("devlog====", url + " -- success -- " + json);
                        if (!json.contains("{")) {
                            return;
                        }
                        GsonModel gsonModel = new Gson().fromJson(json, GsonModel.class);
                        runOnUiThread(() -> {
                            // Unlike the SMS path, success here leaves focus where it is.
                            if (gsonModel.isSuccess()) {
                                T.showShort(getApplicationContext(), "发送成功");
                            } else {

                                T.showShort(getApplicationContext(), gsonModel.getError());
                            }
                        });

                    }

                    @Override
                    public void onError(String url) {
                        Log.e("devlog-----error", url);
                    }
                });
    }


    /**
     * 改变找回方式
     */
    private void changeFindMethod() {
        // Called after the flag has been flipped, so it shows the mode the flag now holds, and the
        // switch link offers the other mode. The input type picks a phone keyboard or an email
        // text keyboard.
        if (flag_find_by_phone_code) {
            findPassUsernameEt.setText("");
            switchFindMethodTvTitle.setText("通过短信验证码找回");
            findPassTv1.setText("手机号码");
            findPassUsernameEt.setHint("输入手机号码");
            findPassTv2.setText("短信验证码");
            findPassUsernameEt.setInputType(InputType.TYPE_CLASS_PHONE);
            switchFindMethodTv.setText("通过邮箱验证码找回");
            switchFindMethodTvRemark.setText("(也可以通过邮箱验证码找回密码)");
        } else {
            findPassUsernameEt.setText("");
            switchFindMethodTvTitle.setText("通过邮箱验证码找回");
            findPassTv1.setText("邮箱地址");
            findPassUsernameEt.setHint("输入邮箱地址");
            findPassTv2.setText("邮箱验证码");
            findPassUsernameEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            switchFindMethodTv.setText("通过短信验证码找回");
            switchFindMethodTvRemark.setText("(也可以通过手机短信验证码找回密码)");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message msg) {
        // Receives every EventBus Message on the main thread. Only what 4005, which
        // FindPassword2Activity posts after a successful reset, closes this screen.
        switch (msg.what) {

            case 4005:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // timer is null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        // Drops pending tick messages so that handleMessage cannot run against views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
