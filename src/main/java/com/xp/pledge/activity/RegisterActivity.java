/*
 * Drives a registration screen. The user enters name, mobile number, SMS code, the password twice,
 * company, role and email, asks for a code and then submits. onViewClicked is the single click
 * entry point: it validates fields in order and either starts the countdown and calls
 * getMessageCode, or builds a RegisterUserParams with hashed passwords for register. A
 * java.util.Timer posts a message each second to handler, which alone counts time down and
 * restores the send button. The timer field identifies the live countdown, and onDestroy cancels
 * it and drops queued ticks. Network replies update the UI through runOnUiThread.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.bean.UserInfo;
import com.xp.pledge.params.RegisterUserParams;
import com.xp.pledge.params.SendSmsCodeParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.InputUtil;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.Sha256;
import com.xp.pledge.utils.T;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends AppCompatActivity {


    @BindView(R.id.register_send_code_bt)
    TextView loginSendCodeBt;
    @BindView(R.id.register_real_name_et)
    EditText registerRealNameEt;
    @BindView(R.id.register_username_et)
    EditText registerUsernameEt;
    @BindView(R.id.register_message_code_et)
    EditText registerMessageCodeEt;
    @BindView(R.id.register_password_et)
    EditText registerPasswordEt;
    @BindView(R.id.register_password_confirm_et)
    EditText registerPasswordConfirmEt;
    @BindView(R.id.register_company_name_et)
    EditText registerCompanyNameEt;
    @BindView(R.id.register_company_role_et)
    EditText registerCompanyRoleEt;
    @BindView(R.id.register_email_et)
    EditText registerEmailEt;
    @BindView(R.id.register_scroll_view)
    NestedScrollView registerScrollView;
    private boolean flag_is_cheched = true;
    /**
     * The countdown that is running, or null. handler compares each tick's Timer with this field,
     * so replacing it or setting it to null silences older ticks.
     */
    private Timer timer;
    /**
     * Seconds left before another code can be requested. It is put back to 60 when a countdown
     * runs out or when sending the code fails.
     */
    private int time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView because the generated binding finds views in the
        // window's decor view.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Created while the activity is constructed, this Handler uses that thread's looper, so the
     * send button can be updated directly in handleMessage.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // A message whose obj is not the current timer comes from a cancelled countdown, or
            // arrives after timer was nulled, and is dropped.
            if (msg.what == 1 && msg.obj == timer) {
                // Example: starting from 60, the tick at 100 ms makes it 59, and tick k leaves 60
                // − k. The 60th tick, about 59.1 s in, reaches 0 and takes the else branch.
                time--;
                if (time > 0) {
                    loginSendCodeBt.setTextColor(Color.GRAY);
                    loginSendCodeBt.setText(time + "秒后重发");
                } else {
                    // Nulling timer makes any tick already queued fail the identity check above
                    // before it can decrement again.
                    timer.cancel();
                    timer = null;
                    time = 60;
                    loginSendCodeBt.setEnabled(true);
                    loginSendCodeBt.setTextColor(Color.BLACK);
                    loginSendCodeBt.setText("获取验证码");
                }
            }
        }
    };
    @BindView(R.id.pass_bukejian_iv)
    ImageView passBukejianIv;
    @BindView(R.id.pass_bukejian_iv_2)
    ImageView passBukejianIv2;
    /**
     * One flag drives both password fields and both eye icons, so they show or hide together.
     */
    boolean flag_pass_can_see = false;

    /**
     * 请求注册
     */
    private void register(final RegisterUserParams params) {
        // The dialog is dismissed first thing in both onSuccess and onError, so every reply closes
        // it before any message appears.
        DialogUtils.showdialog(RegisterActivity.this, false, "正在注册...");
        // The whole params object becomes the request body, and by this point its password fields
        // already hold hashes.
        String json = new Gson().toJson(params);
        OkHttpUtils.getInstance().doputBody("https://www.server.example/gw/collateral/app/auth/register/user", json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                RegisterActivity.this.runOnUiThread(() -> DialogUtils.dismissdialog());
                Log.e("tag-----", "https://www.server.example/gw/collateral/app/auth/register/user" + json);
                // Only a body containing '{' is parsed. Any other body is reported as a failed
                // registration.
                if (json.contains("{")) {
                    Gson gson = new Gson();
                    UserInfo userInfo = gson.fromJson(json, UserInfo.class);
                    // isSuccess chooses between showing success and closing this screen, or
                    // showing the text from getError and staying here for another try.
                    if (userInfo.isSuccess()) {
                        RegisterActivity.this.runOnUiThread(() -> {
                            T.showShort(RegisterActivity.this.getApplicationContext(), "注册成功");
                            finish();
                        });
                    } else {
                        RegisterActivity.this.runOnUiThread(() -> T.showShort(RegisterActivity.this.getApplicationContext(), userInfo.getError()));
                    }
                } else {
                    RegisterActivity.this.runOnUiThread(() -> T.showShort(RegisterActivity.this.getApplicationContext(), "注册失败"));
                }

            }

            @Override
            public void onError(String json) {
                // A failed request closes the dialog and shows the same failure text as a reply
                // body without '{'.
                RegisterActivity.this.runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    T.showShort(RegisterActivity.this.getApplicationContext(), "注册失败");
                });
            }
        });

    }

    /**
     * 获取验证码
     */
    private void getMessageCode(String tel) {
        SendSmsCodeParams sendSmsCodeParams = new SendSmsCodeParams();
        // Only the SMS type and the trimmed number are set before the object is serialised.
        sendSmsCodeParams.setSmsType("REGISTER");
        sendSmsCodeParams.setTelephone(tel);
        String json = new Gson().toJson(sendSmsCodeParams);
        Log.e("tag====", json);
        OkHttpUtils.getInstance().dopostBody("https://www.server.example/gw/collateral/common/auth/sendSmsCode", json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                Log.e("tag====", "https://www.server.example/gw/collateral/common/auth/sendSmsCode" + "json" + json);
                // Success is detected by this exact substring, with no space after the colon. Any
                // other body shows nothing and leaves the countdown running.
                if (json.contains("\"success\":true")) {
                    RegisterActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            T.showShort(RegisterActivity.this.getApplicationContext(), "发送成功");
                            // The code field is made focusable and given focus so the code can be
                            // typed straight away.
                            registerMessageCodeEt.setFocusable(true);
                            registerMessageCodeEt.setFocusableInTouchMode(true);
                            registerMessageCodeEt.requestFocus();
                            registerMessageCodeEt.requestFocusFromTouch();
                        }
                    });
                }
            }

            @Override
            public void onError(String json) {
                Log.e("tag-----error", json);
                RegisterActivity.this.runOnUiThread(() -> {
                    T.showShort(RegisterActivity.this.getApplicationContext(), "发送失败");
                    // This undoes what startTimer did before the request, so the button is usable
                    // again at once and a retry starts a fresh 60-second count.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    time = 60;
                    loginSendCodeBt.setEnabled(true);
                    loginSendCodeBt.setTextColor(Color.BLACK);
                    loginSendCodeBt.setText("获取验证码");
                });
            }
        });
    }

    // 验证码倒计时
    private void startTimer() {
        // Disabling the button keeps further taps from starting another countdown while this one
        // runs. The text shows the full 60 until the first tick.
        loginSendCodeBt.setEnabled(false);
        loginSendCodeBt.setText(time + "秒后重发");
        // The task captures this local rather than the field, which may already be null or point
        // to a newer Timer when the task fires.
        final Timer current = new Timer();
        timer = current;
        TimerTask timerTask = new TimerTask() {

            @Override
            public void run() {
                // time is decremented and read only in the handler on the main thread. Each tick
                // carries its Timer so ticks from a cancelled timer are ignored.
                Message message = new Message();
                message.what = 1;
                message.obj = current;
                handler.sendMessage(message);
            }
        };
        // The first tick comes after 100 ms and then one arrives every 1000 ms until the timer is
        // cancelled.
        timer.schedule(timerTask, 100, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and clearing the queue keeps late ticks from touching views after
        // the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    private void initView() {

    }

    private void initData() {

    }

    @OnClick({R.id.login_tv, R.id.pass_bukejian_iv, R.id.pass_bukejian_iv_2, R.id.register_register_bt, R.id.register_send_code_bt})
    public void onViewClicked(View view) {
        // All five click-bound views arrive here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.login_tv:
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                // finish removes this screen, so leaving the login screen does not come back to
                // registration.
                finish();
                break;
            case R.id.pass_bukejian_iv:
            case R.id.pass_bukejian_iv_2:
                flag_pass_can_see = !flag_pass_can_see;
                if (flag_pass_can_see) {
                    passBukejianIv.setImageResource(R.mipmap.icon_pass_kejian);
                    // Input type and transformation method are switched together. The cursor is
                    // then moved to the end of the text, since changing them can reset the
                    // selection.
                    registerPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    registerPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    registerPasswordEt.setSelection(registerPasswordEt.getText().toString().length());
                } else {
                    passBukejianIv.setImageResource(R.mipmap.icon_pass_bukejian);
                    registerPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    registerPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    registerPasswordEt.setSelection(registerPasswordEt.getText().toString().length());
                }
                if (flag_pass_can_see) {
                    passBukejianIv2.setImageResource(R.mipmap.icon_pass_kejian);
                    registerPasswordConfirmEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    registerPasswordConfirmEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    registerPasswordConfirmEt.setSelection(registerPasswordConfirmEt.getText().toString().length());
                } else {
                    passBukejianIv2.setImageResource(R.mipmap.icon_pass_bukejian);
                    registerPasswordConfirmEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    registerPasswordConfirmEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    registerPasswordConfirmEt.setSelection(registerPasswordConfirmEt.getText().toString().length());
                }
                break;
            case R.id.register_register_bt:
                RegisterUserParams registerUserParams = new RegisterUserParams();
                // Checks run in screen order and stop at the first failure, which shows its own
                // message. No request is sent until every check passes.
                if (registerRealNameEt.getText().toString().trim().length() < 1) {
                    T.showShort(RegisterActivity.this, "请输入姓名");
                    return;
                }
                if (!InputUtil.isMobile(registerUsernameEt.getText().toString().trim())) {
                    T.showShort(RegisterActivity.this, "手机号码格式错误，请输入正确的手机号码。");
                    return;
                }
                // A number that isMobile accepted is still rejected here if its trimmed length is
                // under 11.
                if (registerUsernameEt.getText().toString().trim().length() < 11) {
                    T.showShort(RegisterActivity.this, "手机号码格式错误，请输入正确的手机号码。");
                    return;
                }
                if (registerMessageCodeEt.getText().toString().trim().length() < 1) {
                    T.showShort(RegisterActivity.this, "请输入验证码");
                    return;
                }
                // Both password fields must pass checkPasswordRule and then match each other after
                // trimming.
                if (!InputUtil.checkPasswordRule(registerPasswordEt.getText().toString().trim())) {
                    T.showShort(RegisterActivity.this, "密码格式错误，请参考密码规则重新输入。");
                    return;
                }
                if (!InputUtil.checkPasswordRule(registerPasswordConfirmEt.getText().toString().trim())) {
                    T.showShort(RegisterActivity.this, "确认密码格式错误，请参考密码规则重新输入。");
                    return;
                }
                if (!registerPasswordEt.getText().toString().trim().equals(registerPasswordConfirmEt.getText().toString().trim())) {
                    T.showShort(RegisterActivity.this, "两次密码输入不一致");
                    return;
                }
                if (registerCompanyNameEt.getText().toString().trim().length() < 1) {
                    T.showShort(RegisterActivity.this, "请输入工作单位");
                    return;
                }
                if (registerCompanyRoleEt.getText().toString().trim().length() < 1) {
                    T.showShort(RegisterActivity.this, "请输入工作职务");
                    return;
                }
                if (!InputUtil.isEmail(registerEmailEt.getText().toString().trim())) {
                    T.showShort(RegisterActivity.this, "邮箱格式错误，请输入正确的邮箱地址。");
                    return;
                }
                // Only the telephone is trimmed when stored. The name, code, passwords, company,
                // role and email are taken as typed, so surrounding spaces that passed the trimmed
                // checks are sent, and for passwords they are hashed.
                registerUserParams.setFullName(registerRealNameEt.getText().toString());
                registerUserParams.setTelephone(registerUsernameEt.getText().toString().trim());
                registerUserParams.setSmsVerifyCode(registerMessageCodeEt.getText().toString());
                registerUserParams.setPassword(registerPasswordEt.getText().toString());
                registerUserParams.setConfirmPassword(registerPasswordConfirmEt.getText().toString());
                registerUserParams.setOrganizationName(registerCompanyNameEt.getText().toString());
                registerUserParams.setJobPosition(registerCompanyRoleEt.getText().toString());
                registerUserParams.setEmail(registerEmailEt.getText().toString());
                registerUserParams.setOrganizationId(0);
                // SHA-256 哈希
                registerUserParams.setPassword(Sha256.getSHA256(registerUserParams.getPassword()));
                // Both password fields are replaced by their hashes before register is called, so
                // the JSON body carries hashes and not the typed text.
                registerUserParams.setConfirmPassword(Sha256.getSHA256(registerUserParams.getConfirmPassword()));
                register(registerUserParams);
                break;
            case R.id.register_send_code_bt:
                // Only isMobile guards the code request. The 11-character length check applies
                // only when submitting.
                if (!InputUtil.isMobile(registerUsernameEt.getText().toString().trim())) {
                    T.showShort(RegisterActivity.this, "手机号码格式错误，请输入正确的手机号码。");
                    return;
                }
                // The countdown starts before the request is sent, and it is reset if sending
                // fails.
                startTimer();
                getMessageCode(registerUsernameEt.getText().toString().trim());
                break;
            default:
                break;
        }
    }
}
