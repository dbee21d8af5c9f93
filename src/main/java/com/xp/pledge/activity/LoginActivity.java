/*
 * Runs the login screen, where the user signs in with a phone number plus either a password or an
 * SMS code, and a successful login ends on MainActivity. A login makes three requests in order.
 * loginGetOrgList asks which organisations the phone is registered with. login sends the
 * credentials with the chosen organisation id and stores the returned token. getUserInfoByToken
 * fetches the profile, saves it to App.userInfo and SharedPreferences, then opens MainActivity and
 * finishes. When isLogin is stored, initData calls getUserInfoByToken directly, and until the
 * agreement is accepted a non-cancelable privacy dialog appears at launch.
 */
package com.xp.pledge.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lordaren.mvvmbase.utils.StringUtils;
import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.LoginOrgListBean;
import com.xp.pledge.bean.ProcyBean;
import com.xp.pledge.bean.Province;
import com.xp.pledge.bean.TokenBean;
import com.xp.pledge.bean.UserInfo;
import com.xp.pledge.params.LoginParams;
import com.xp.pledge.params.LoginParamsAndOrgId;
import com.xp.pledge.params.SendSmsCodeParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.InputUtil;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.Sha256;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;
import com.xp.pledge.view.PickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

public class LoginActivity extends AppCompatActivity {
    /**
     * Request code that initPermission hands to requestPermissions.
     */
    private static int REQUEST_PERMISSION_CODE = 1;
    @BindView(R.id.change_login_type_tv)
    TextView changeLoginTypeTv;
    @BindView(R.id.login_username_et)
    EditText loginUsernameEt;
    @BindView(R.id.login_password_et)
    EditText loginPasswordEt;
    @BindView(R.id.login_message_code_et)
    EditText loginMessageCodeEt;
    @BindView(R.id.login_send_code_bt)
    TextView loginSendCodeBt;
    @BindView(R.id.password_line)
    TextView passwordLine;
    @BindView(R.id.sms_login_line)
    TextView smsLoginLine;
    @BindView(R.id.password_ll)
    LinearLayout passwordLl;
    @BindView(R.id.sms_login_ll)
    LinearLayout smsLoginLl;
    @BindView(R.id.login_yinsi_check_img)
    ImageView loginYinsiCheckImg;
    @BindView(R.id.pass_bukejian_iv)
    ImageView passBukejianIv;
    /**
     * Drives the SMS resend countdown. Each startTimer call creates a new Timer, which is
     * cancelled when the count reaches zero or the activity is destroyed.
     */
    private Timer timer;
    Dialog permissionDialog;

    private boolean flag_login_sms = false;//记录是否是短信验证码登录
    private boolean flag_is_cheched = true;//记录是否同意协议
    /**
     * Seconds left before another SMS code may be requested. The timer thread decrements it and
     * the main-thread handler reads it, resetting it to 60 once it reaches 0.
     */
    private int time = 60;

    /**
     * True while the password field shows plain text; the eye icon case in onViewClicked flips it.
     */
    boolean flag_pass_can_see = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onReceive get the 4000 message that getUserInfoByToken posts; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // initView must run before initData, because it loads flag_is_cheched and initData only
        // logs in automatically when that flag is true.
        initView();
        initData();
        // Once the agreement is accepted, is_confirm_Police is true and the request is skipped.
        // Until then the agreement is fetched and shown on every launch.
        boolean boo = SharedPreferencesUtil.getBool("is_confirm_Police", false);
        if (boo) return;
        getPrivacyPolice();
    }

    /**
     * Fetches the agreement HTML with a GET and parses the body as a ProcyBean whose data string
     * becomes the dialog content. A server-side failure only shows the returned error as a toast,
     * and a network error is only logged, so no dialog appears in either case.
     */
    private void getPrivacyPolice() {
        String url = "https://www.pledge-host.example/gw/collateral/app/about/appInstallAgreement";
        Log.e("pledgeLog====", url);
        OkHttpUtils.getInstance().doget(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                Log.e("pledgeLog====", url + "json" + json);
                // An empty body stops here, with no dialog and no toast.
                if (StringUtils.isEmpty((CharSequence) json)) return;
                Gson gson = new Gson();
                ProcyBean gsonModel = gson.fromJson(json, ProcyBean.class);
                LoginActivity.this.runOnUiThread(() -> {
                    if (!gsonModel.isSuccess()) {
                        T.showShort(LoginActivity.this.getApplicationContext(), gsonModel.getError());
                        return;
                    }
                    LoginActivity.this.showPrivacyPoliceDialog(gsonModel.getData());
                });
            }

            @Override
            public void onError(String error) {
                Log.e("pledgeLog-----error", error);
            }
        });
    }

    /**
     * Shared by showPrivacyPoliceDialog and onReceive. The dialog is created once and reused, and
     * content keeps the latest agreement HTML so the WebView can reload it later.
     */
    Dialog privacyPoliceDialog;
    WebView webView;
    String content;

    /**
     * Shows the agreement in a dialog that neither the back key nor an outside touch can dismiss,
     * so the user must choose cancel or confirm.
     */
    public void showPrivacyPoliceDialog(final String content) {
        this.content = content;
        // Created lazily and reused across calls, while its content view is inflated again on
        // every call.
        if (this.privacyPoliceDialog == null)
            this.privacyPoliceDialog = new Dialog(this, R.style.dialog_bottom_full);
        this.privacyPoliceDialog.setCanceledOnTouchOutside(false);
        this.privacyPoliceDialog.setCancelable(false);
        Window window = this.privacyPoliceDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.dialog_privacypolicy, null);
        this.webView = view.findViewById(R.id.dialog_privacypolicy_webview);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.getSettings().setDefaultTextEncodingName("utf-8");
        // The SINGLE_COLUMN call below runs after this SDK branch, so SINGLE_COLUMN is the layout
        // algorithm the WebView keeps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setHorizontalScrollBarEnabled(false);
        // This client replaces the plain WebViewClient set a few lines above.
        WebViewClient client = new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                // onLoadResource fires for every resource the page loads. Any URL containing
                // /gw/collateral/ therefore opens its own WebViewLoadUrlActivity, and the stored
                // content is reloaded so this WebView does not stay on the linked page.
                Log.e("pledgeLog===",url);
                // 协议内的链接在新页面打开，当前页面重新加载协议内容
                if (url.contains("/gw/collateral/")) {
                  startNewActivity(url);
                  view.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                }
            }
        };
        this.webView.setWebViewClient(client);
        this.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        // Cancel closes the dialog and finishes the activity without saving is_confirm_Police, so
        // the agreement is shown again on the next launch.
        view.findViewById(R.id.tv_cancle).setOnClickListener(view1 -> {
            if (this.privacyPoliceDialog != null && this.privacyPoliceDialog.isShowing()) {
                this.privacyPoliceDialog.dismiss();
                finish();
            }
        });
        // Confirm saves is_confirm_Police so onCreate skips the agreement from then on. JPush is
        // initialised here, only after the user has consented.
        view.findViewById(R.id.tv_confirm).setOnClickListener(view12 -> {
            boolean boo = (this.privacyPoliceDialog != null && this.privacyPoliceDialog.isShowing());
            if (!boo) return;
            SharedPreferencesUtil.putBool("is_confirm_Police", true);
            LoginActivity.this.privacyPoliceDialog.dismiss();

            //同意协议后关闭极光调试模式并初始化极光推送
            JPushInterface.setDebugMode(false);
            JPushInterface.init(getApplicationContext());
        });
        // The inflated view is set on the window, and the width is stretched to the full screen
        // before show.
        window.setContentView(view);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.privacyPoliceDialog.show();
    }
    /**
     * Passes the URL to WebViewLoadUrlActivity under the url extra.
     */
    public void startNewActivity(String webUrl){
        Intent intent=new Intent(this,WebViewLoadUrlActivity.class);
        intent.putExtra("url",webUrl);
        startActivity(intent);
    }



    //权限一次性申请

    private void initPermission() {
        // Each permission is added only when it is not granted and isPermRefusedBefore is true for
        // it. The storage check uses WRITE_EXTERNAL_STORAGE but adds both READ and WRITE. The
        // collected list is then requested in a single call.
        List<String> permissions = new ArrayList<>();
        if (isPermNotGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (isPermRefusedBefore(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        if (isPermNotGranted(Manifest.permission.READ_PHONE_STATE)) {
            if (isPermRefusedBefore(Manifest.permission.READ_PHONE_STATE)) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
        }
        if (isPermNotGranted(Manifest.permission.CALL_PHONE)) {
            if (isPermRefusedBefore(Manifest.permission.CALL_PHONE)) {
                permissions.add(Manifest.permission.CALL_PHONE);
            }
        }
        if (isPermNotGranted(Manifest.permission.CAMERA)) {
            if (isPermRefusedBefore(Manifest.permission.CAMERA)) {
                permissions.add(Manifest.permission.CAMERA);
            }
        }
        if (isPermNotGranted(Manifest.permission.ACCESS_NETWORK_STATE)) {
            if (isPermRefusedBefore(Manifest.permission.ACCESS_NETWORK_STATE)) {
                permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
            }
        }
        if (isPermNotGranted(Manifest.permission.ACCESS_WIFI_STATE)) {
            if (isPermRefusedBefore(Manifest.permission.ACCESS_WIFI_STATE)) {
                permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
            }
        }
        String[] strings = new String[permissions.size()];
        permissions.toArray(strings);
        ActivityCompat.requestPermissions(this, strings, REQUEST_PERMISSION_CODE);
    }

    /**
     * 不需要向用户显示权限说明时返回true
     *
     * @param permission
     * @return
     */
    private boolean isPermRefusedBefore(String permission) {
        // shouldShowRequestPermissionRationale returns false both before the first request and
        // after the user chose not to be asked again, so this returns true in both of those cases.
        return !ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }

    /**
     * 判断权限是否未授予
     * true 未授予
     * false 已授予
     *
     * @param permission
     * @return
     */
    private boolean isPermNotGranted(String permission) {
        // Any result other than PERMISSION_GRANTED counts as not granted.
        return !(ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED);
    }


    //初始化视图
    private void initView() {
        // Defaults to true, so with no stored choice the agreement box starts checked.
        flag_is_cheched = SharedPreferencesUtil.getBool("flag_is_cheched", true);
        int login_check_res_id = flag_is_cheched ? R.mipmap.icon_login_checked : R.mipmap.icon_login_no_check;
        loginYinsiCheckImg.setBackgroundResource(login_check_res_id);
        // flag_login_sms starts false, so the screen opens in password mode.
        switchLoginType();
    }


    //初始化数据
    private void initData() {
        // 如果已经登录并且同意了协议，直接获取用户信息进入主页
        if (SharedPreferencesUtil.getBool("isLogin", false) && flag_is_cheched) {
            // If the profile response fails or is not JSON, the user stays on this screen with the
            // progress dialog closed.
            getUserInfoByToken();
        }
    }


    //登录第一步--请求登录机构集合
    private void loginGetOrgList(String telephone, String code, String password) {
        // Shows a blocking progress dialog, which both callbacks below dismiss.
        DialogUtils.showdialog(this, false, "正在登录...");
        String url = "https://www.pledge-host.example/gw/collateral/common/auth/orgList/userRegistered";
        LoginParams params = new LoginParams();
        // In SMS mode the password is null, which Gson leaves out of the JSON by default.
        // Otherwise the password is passed through Sha256.getSHA256 and only that result is sent.
        // In password mode the code is the empty string.
        if (flag_login_sms) {
            params.setPassword(null);
        } else {
            params.setPassword(Sha256.getSHA256(password));
        }
        params.setSmsVerifyCode(code);
        params.setTelephone(telephone);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        Log.e("pledgeLog====", url);
        OkHttpUtils.getInstance().dopostBody(url, json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                DialogUtils.dismissdialog();
                Log.e("pledgeLog-----", url + json);
                LoginOrgListBean gsonModel = gson.fromJson(json, LoginOrgListBean.class);
                LoginActivity.this.runOnUiThread(() -> {
                    if (!gsonModel.isSuccess()) {
                        T.showShort(LoginActivity.this.getApplicationContext(), gsonModel.getError());
                        return;
                    }
                    // The number of organisations decides the next step. With none, login is
                    // called using the current selectedOrgId. With exactly one, that organisation
                    // is chosen automatically, so a list holding only orgId 7 sets selectedOrgId
                    // to 7 and logs straight in. With two or more, a picker opens.
                    List<LoginOrgListBean.Data.RegisteredOrgs> data = gsonModel.getData().getRegisteredOrgs();
                    if (data.size() <= 0) {
                        login(telephone, code, password);
                    } else if (data.size() == 1) {
                        selectedOrgId = data.get(0).getOrgId();
                        login(telephone, code, password);
                    } else {
                        showRegisteredOrgsPickerDialog(data);
                    }
                });
            }

            @Override
            public void onError(String error) {
                DialogUtils.dismissdialog();
                Log.e("pledgeLog-----", url + "error" + error);
                LoginActivity.this.runOnUiThread(() -> T.showShort(LoginActivity.this.getApplicationContext(), "登录失败，请检查网络后重试"));
            }
        });
    }


    private OptionPicker registeredOrgsPicker;

    /**
     * Builds a one-column OptionPicker in a bottom PickerDialog that lists each organisation as a
     * Province built from its orgId and orgName. Picking an entry stores its id and starts login,
     * while an outside tap closes the picker without logging in.
     */
    public void showRegisteredOrgsPickerDialog(List<LoginOrgListBean.Data.RegisteredOrgs> datas) {
        // Centre lines are transparent, with 10dp side margins and -3dp vertical margins, and the
        // interceptor below applies them to the wheel.
        DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.setLineColor(Color.TRANSPARENT).setLineWidth(1f)
                .setMargin(Util.dip2px(this, 10f),
                        Util.dip2px(this, -3f),
                        Util.dip2px(this, 10f),
                        Util.dip2px(this, -3f));

        this.registeredOrgsPicker = new OptionPicker.Builder(this, 1,
                new OptionPicker.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] selectedOptions) {
                        // The cast holds because setData below supplies only Province items.
                        Province p = (Province) selectedOptions[0];
                        selectedOrgId = p.id;

                        // Credentials are read from the fields again rather than passed in, so
                        // whatever the fields hold at pick time is sent. The credential the
                        // current mode does not use is sent as the empty string.
                        if (flag_login_sms) {
                            login(loginUsernameEt.getText().toString().trim(), loginMessageCodeEt.getText().toString().trim(), "");
                        } else {
                            login(loginUsernameEt.getText().toString().trim(), "", loginPasswordEt.getText().toString().trim());
                        }

                    }
                }).dialog(new PickerDialog()).setInterceptor(
                (view, params) -> {
                    ((Integer) view.getTag()).intValue();
                    // The wheel shows three visible rows and uses the decoration, colour pair and
                    // text sizes set here.
                    view.setVisibleItemCount(3);
                    view.setCenterDecoration(decoration);
                    view.setColor(Color.BLACK, Color.GRAY);
                    view.setTextSize(14, 18);
                }).create();
        // Adds 20dp of padding above and below the wheel.
        int padding = Util.dip2px(this, 20.0F);
        this.registeredOrgsPicker.setPadding(0, padding, 0, padding);
        PickerDialog pickerDialog = (PickerDialog) this.registeredOrgsPicker.dialog();
        Dialog dialog = pickerDialog.getDialog();
        pickerDialog.getTitleView().setText("选择登录机构");
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Builds the Province list in server order, so wheel position i corresponds to
        // datas.get(i).
        List<Province> provinces = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            LoginOrgListBean.Data.RegisteredOrgs bean = datas.get(i);
            Province p = new Province(bean.getOrgId(), bean.getOrgName());
            provinces.add(p);
        }
        this.registeredOrgsPicker.setData(provinces);
        this.registeredOrgsPicker.show();
    }


    //登录第二步--带机构id登录获取token
    public void login(String telephone, String code, String password) {
        // Second step of the login, using the same password and code handling as loginGetOrgList
        // and adding the organisation id.
        DialogUtils.showdialog(this, false, "正在登录...");
        String url = "https://www.pledge-host.example/gw/collateral/common/auth/login/user";
        LoginParamsAndOrgId params = new LoginParamsAndOrgId();
        if (flag_login_sms) {
            params.setPassword(null);
        } else {
            params.setPassword(Sha256.getSHA256(password));
        }
        params.setSmsVerifyCode(code);
        params.setTelephone(telephone);
        // Sends selectedOrgId as loginGetOrgList or the picker left it, or -1 if neither has set
        // it.
        params.setOrganizationId(selectedOrgId);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        Log.e("pledgeLog====", url);
        OkHttpUtils.getInstance().dopostBody(url, json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                DialogUtils.dismissdialog();
                Log.e("pledgeLog-----", url);
                // On success the token and userFullName are saved before getUserInfoByToken is
                // called, so the profile request runs only after they are stored. A failure shows
                // the server error as a toast.
                TokenBean gsonModel = gson.fromJson(json, TokenBean.class);
                LoginActivity.this.runOnUiThread(() -> {
                    if (gsonModel.isSuccess()) {
                        SharedPreferencesUtil.putString("token", gsonModel.getData().getToken());
                        SharedPreferencesUtil.putString("userFullName", gsonModel.getData().getUserFullName());
                        SharedPreferencesUtil.putString("token", gsonModel.getData().getToken());
                        LoginActivity.this.getUserInfoByToken();
                    } else {
                        T.showShort(LoginActivity.this.getApplicationContext(), gsonModel.getError());
                    }
                });
            }

            @Override
            public void onError(String error) {
                DialogUtils.dismissdialog();
                Log.e("pledgeLog-----", url + "error" + error);
                LoginActivity.this.runOnUiThread(() -> T.showShort(LoginActivity.this.getApplicationContext(), "登录失败，请检查网络后重试"));
            }
        });

    }

    //登录第三步--根据token获取用户信息
    public void getUserInfoByToken() {
        // Third step of the login. It is also called directly by initData when isLogin is already
        // stored.
        DialogUtils.showdialog(this, false, "正在登录...");
        String url = "https://www.pledge-host.example/gw/collateral/app/profile/user";
        Log.e("pledgeLog-----",url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                DialogUtils.dismissdialog();
                Log.e("pledgeLog-----", url + json);
                // A body without a brace is not treated as JSON and ends the flow here. The
                // progress dialog is already closed, so the user stays on this screen.
                if (!json.contains("{")) return;
                Gson gson = new Gson();
                UserInfo gsonModel = gson.fromJson(json, UserInfo.class);
                if (!gsonModel.isSuccess()) return;
                // Keeps the profile in App.userInfo for the rest of the app, and isLogin lets
                // initData skip straight to this call on the next launch.
                App.userInfo = gsonModel;
                SharedPreferencesUtil.putBool("isLogin", true);
                //视频模块(SPUtils)读取的登录用户
                SharedPreferencesUtil.putString("user_id", String.valueOf(gsonModel.getData().getId()));
                SharedPreferencesUtil.putString("user_name", gsonModel.getData().getFullName());
                LoginActivity.this.runOnUiThread(() -> {
                    // Message 4000 is posted over EventBus to every subscriber, including this
                    // activity's onReceive, before MainActivity starts and this screen finishes.
                    Message message = new Message();
                    message.what = 4000;
                    EventBus.getDefault().post(message);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                });
            }

            @Override
            public void onError(String error) {
                Log.e("pledgeLog-----", url + " -- error -- " + error);
                // An error only closes the dialog and shows no toast.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }


    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getMessageCode(String phone) {
        // Requests a LOGIN-type SMS code for the phone. On success the code field takes focus so
        // the user can type at once, and a network error is only logged.
        String url = "https://www.pledge-host.example/gw/collateral/common/auth/sendSmsCode";
        SendSmsCodeParams params = new SendSmsCodeParams();
        params.setSmsType("LOGIN");
        params.setTelephone(phone);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        Log.e("pledgeLog====", json);
        OkHttpUtils.getInstance().dopostBody(url, json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                Log.e("pledgeLog====", url + "json" + json);
                GsonModel gsonModel = gson.fromJson(json, GsonModel.class);
                LoginActivity.this.runOnUiThread(() -> {
                    if (gsonModel.isSuccess()) {
                        T.showShort(LoginActivity.this.getApplicationContext(), "发送成功");
                        loginMessageCodeEt.setFocusable(true);
                        loginMessageCodeEt.setFocusableInTouchMode(true);
                        loginMessageCodeEt.requestFocus();
                        loginMessageCodeEt.requestFocusFromTouch();
                    } else {
                        T.showShort(LoginActivity.this.getApplicationContext(), gsonModel.getError());
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("pledgeLog-----error", error);
            }
        });
    }


    /**
     * 验证码重发倒计时
     */
    private void startTimer() {
        // Disables the button and shows the full count at once. Ticks begin after 100ms and then
        // repeat every second. The TimerTask runs off the main thread, so it only decrements time
        // and posts message 1 to handler. Traced: the first tick sets time to 59, and the sixtieth
        // sets it to 0, at which point the handler restores the button.
        loginSendCodeBt.setEnabled(false);
        loginSendCodeBt.setText(time + "秒后重发");
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                time--;
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        }, 100, 1000);
    }

    // 每秒刷新倒计时文字，计时结束后恢复按钮
    private final Handler handler = new Handler() {
        // Created as a field while the activity is constructed on the main thread, so this
        // no-argument Handler delivers to the main looper and may touch views.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // While time is positive the label shows the remaining seconds. At 0 the timer is
                // cancelled and time is reset to 60, ready for the next startTimer.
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
    };
    /**
     * Organisation id sent by login. It is -1 until loginGetOrgList or the picker sets it, and it
     * is kept across login attempts.
     */
    private int selectedOrgId = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        // Reacts only to the 4000 message from getUserInfoByToken, reloading the stored agreement
        // HTML if the WebView was ever created.
        if (message.what == 4000) {
            if (webView != null) {
                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, stops the countdown and drops queued ticks, so the handler
        // does not update views after the activity is gone.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        handler.removeMessages(1);
    }

    @OnClick({R.id.change_login_type_tv, R.id.login_send_code_bt, R.id.pass_bukejian_iv, R.id.register_tv, R.id.login_yinsi_check_img, R.id.login_login_bt, R.id.forget_pass_tv})
    public void onViewClicked(View view) {
        // A single ButterKnife handler serves every listed view, switching on the view id.
        switch (view.getId()) {
            case R.id.forget_pass_tv:
                startActivity(new Intent(this, FindPassword1Activity.class));
                break;
            case R.id.register_tv:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_login_bt:
                // Both modes need a phone number that InputUtil.isMobile accepts. SMS mode then
                // needs a non-empty code, and password mode needs a password that passes
                // checkPasswordRule, before loginGetOrgList starts the three-step login.
                if (!InputUtil.isMobile(loginUsernameEt.getText().toString().trim())) {
                    T.showShort(this, "手机号码格式错误，请输入正确的手机号码。");
                    return;
                }
                if (flag_login_sms) {
                    if (loginMessageCodeEt.getText().toString().trim().length() < 1) {
                        T.showShort(this, "请输入验证码");
                        return;
                    }
                    loginGetOrgList(loginUsernameEt.getText().toString().trim(), loginMessageCodeEt.getText().toString().trim(), "");
                } else {
                    if (!InputUtil.checkPasswordRule(loginPasswordEt.getText().toString().trim())) {
                        T.showShort(this, "密码不符合复杂度要求，请输入至少8个字符的数字及字母组合。");
                        return;
                    }
                    loginGetOrgList(loginUsernameEt.getText().toString().trim(), "", loginPasswordEt.getText().toString().trim());
                }
                break;
            case R.id.change_login_type_tv:
                // Flips between SMS and password mode, and switchLoginType swaps the visible rows
                // to match.
                flag_login_sms = !flag_login_sms;
                switchLoginType();
                break;
            case R.id.pass_bukejian_iv:
                flag_pass_can_see = !flag_pass_can_see;
                if (flag_pass_can_see) {
                    passBukejianIv.setImageResource(R.mipmap.icon_pass_kejian);
                    // After the input type and transformation change, the cursor is placed at the
                    // end of the text so typing continues from there.
                    loginPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    loginPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    loginPasswordEt.setSelection(loginPasswordEt.getText().toString().length());
                } else {
                    passBukejianIv.setImageResource(R.mipmap.icon_pass_bukejian);
                    loginPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    loginPasswordEt.setSelection(loginPasswordEt.getText().toString().length());
                }
                break;
            case R.id.login_send_code_bt:
                // The countdown starts before the SMS request, so the button stays disabled for
                // the full countdown whether or not sending succeeds.
                if (!InputUtil.isMobile(loginUsernameEt.getText().toString().trim())) {
                    T.showShort(this, "手机号码格式错误，请输入正确的手机号码。");
                    return;
                }
                startTimer();
                getMessageCode(loginUsernameEt.getText().toString().trim());
                break;
            case R.id.login_yinsi_check_img:
                // The choice is saved under flag_is_cheched, which initView reads back and
                // initData requires for automatic login.
                flag_is_cheched = !flag_is_cheched;
                SharedPreferencesUtil.putBool("flag_is_cheched", flag_is_cheched);
                if (flag_is_cheched) {
                    loginYinsiCheckImg.setBackgroundResource(R.mipmap.icon_login_checked);
                } else {
                    loginYinsiCheckImg.setBackgroundResource(R.mipmap.icon_login_no_check);
                }
                break;
        }
    }

    private void switchLoginType() {
        // Shows either the SMS code row or the password row, and labels the toggle with the name
        // of the other mode.
        if (flag_login_sms) {
            changeLoginTypeTv.setText("密码登录");
            smsLoginLine.setVisibility(View.VISIBLE);
            smsLoginLl.setVisibility(View.VISIBLE);
            passwordLine.setVisibility(View.GONE);
            passwordLl.setVisibility(View.GONE);
        } else {
            changeLoginTypeTv.setText("短信验证码登录");
            smsLoginLine.setVisibility(View.GONE);
            smsLoginLl.setVisibility(View.GONE);
            passwordLine.setVisibility(View.VISIBLE);
            passwordLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置密码可见
     */
    private void setPasswordEye(EditText editText) {
        // Switches the field to visible text only when its input type is not already TEXT with
        // VISIBLE_PASSWORD.
        if ((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) != editText.getInputType()) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }


}
