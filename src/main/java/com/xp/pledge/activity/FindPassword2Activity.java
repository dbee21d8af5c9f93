/*
 * Second step of password recovery. It reads the username, code and mode from the intent, takes
 * the new password twice and submits a reset request. Either eye icon toggles visibility of both
 * password fields together through flag_pass_can_see. On commit, both entries are checked with
 * InputUtil.checkPasswordRule and compared, then hashed with Sha256 and POSTed with the code
 * through dopostBodyAndtoken while a dialog is shown. On success it posts an EventBus Message with
 * what 4005, which closes FindPassword1Activity, and then finishes itself.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.params.FindPasswordParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.InputUtil;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.Sha256;
import com.xp.pledge.utils.T;

import org.greenrobot.eventbus.EventBus;

public class FindPassword2Activity extends AppCompatActivity {

    @BindView(R.id.switch_find_method_tv_title)
    TextView switchFindMethodTvTitle;
    @BindView(R.id.change_pass_et_2)
    EditText changePassEt2;
    @BindView(R.id.pass_bukejian_iv)
    ImageView passBukejianIv;
    @BindView(R.id.change_pass_et_3)
    EditText changePassEt3;
    @BindView(R.id.pass_bukejian_iv_2)
    ImageView passBukejianIv2;
    /**
     * Defaults to phone mode and is overwritten from the intent in initView.
     */
    private boolean flag_find_by_phone_code = true;
    /**
     * username and code are replaced by getStringExtra in initView, so they become null if an
     * extra is missing.
     */
    String username = "";
    String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password2);
        ButterKnife.bind(this);

        initView();
        initData();


    }

    private void initView() {
        // The keys must match those set by FindPassword1Activity before it starts this screen.
        flag_find_by_phone_code = getIntent().getBooleanExtra("flag_find_by_phone_code", true);
        username = getIntent().getStringExtra("usernameEt");
        code = getIntent().getStringExtra("codeEt");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initData() {

    }

    @OnClick({R.id.activity_back_img, R.id.pass_bukejian_iv, R.id.pass_bukejian_iv_2, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;


            case R.id.pass_bukejian_iv:
            case R.id.pass_bukejian_iv_2:
                // Both icons share one flag, so tapping either one switches both fields the same
                // way.
                flag_pass_can_see = !flag_pass_can_see;
                if (flag_pass_can_see) {
                    passBukejianIv.setImageResource(R.mipmap.icon_pass_kejian);
                    // The transformation method decides whether characters are masked.
                    // setSelection puts the cursor back after the last character once the input
                    // type has been reset.
                    changePassEt2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    changePassEt2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    changePassEt2.setSelection(changePassEt2.getText().toString().length());

                } else {
                    passBukejianIv.setImageResource(R.mipmap.icon_pass_bukejian);
                    changePassEt2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    changePassEt2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    changePassEt2.setSelection(changePassEt2.getText().toString().length());
                }
                if (flag_pass_can_see) {
                    passBukejianIv2.setImageResource(R.mipmap.icon_pass_kejian);
                    changePassEt3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    changePassEt3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    changePassEt3.setSelection(changePassEt3.getText().toString().length());
                } else {
                    passBukejianIv2.setImageResource(R.mipmap.icon_pass_bukejian);
                    changePassEt3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    changePassEt3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    changePassEt3.setSelection(changePassEt3.getText().toString().length());
                }
                break;
            case R.id.commit_bt:
                //提交

                if (!InputUtil.checkPasswordRule(changePassEt2.getText().toString().trim())) {
                    T.showShort(this, "新密码不符合复杂度要求，请输入至少8个字符的数字及字母组合。");
                    return;
                }
                if (!InputUtil.checkPasswordRule(changePassEt3.getText().toString().trim())) {
                    T.showShort(this, "确认密码不符合复杂度要求，请输入至少8个字符的数字及字母组合。");
                    return;
                }
                if (!changePassEt2.getText().toString().trim().equals(changePassEt3.getText().toString().trim())) {
                    T.showShort(this, "两次密码输入不一致");
                    return;
                }


                // Both trimmed values are sent. After the equality check above, they are the same
                // string.
                commit(changePassEt2.getText().toString().trim(), changePassEt3.getText().toString().trim());
                break;
        }
    }

    /**
     * @param newPass1 新密码1
     * @param newPass2 新密码2
     */

    private void commit(String newPass1, String newPass2) {
        // The dialog stays up while the request runs. Both listener callbacks dismiss it.
        DialogUtils.showdialog(this, false, "正在提交...");
        FindPasswordParams params = new FindPasswordParams();
        // username goes into both email and telephone whatever the mode. Only resetPasswordType,
        // SMS or EMAIL from the flag, tells them apart.
        params.setEmail(username);
        params.setTelephone(username);
        params.setVerifyCode(code);
        params.setResetPasswordType(flag_find_by_phone_code ? "SMS" : "EMAIL");
        // Both passwords pass through Sha256.getSHA256 before they go into the params, so the JSON
        // carries the results of that call rather than the typed text.
        params.setNewPassword(Sha256.getSHA256(newPass1));
        params.setConfirmNewPassword(Sha256.getSHA256(newPass2));

        Gson gson = new Gson();
        String json = gson.toJson(params);
        String url = "https://www.pledge-service.example/gw/collateral/app/user/resetPassword";
        //上传数据
        OkHttpUtils.getInstance().dopostBodyAndtoken(
                url, //地址
                json, //json数据
                new OkHttpUtils.MyOkListiner() {     //回调
                    @Override
                    public void onSuccess(String json) {
                        DialogUtils.dismissdialog();


                        Log.e("devlog-----", url + json);
                        GsonModel gsonModel = new Gson().fromJson(json, GsonModel.class);
                        runOnUiThread(() -> {
                            if (gsonModel.isSuccess()) {
                                T.showShort(getApplicationContext(), "修改成功");
                                Message msg = new Message();
                                msg.what = 4005;
                                // Posted before finish so that FindPassword1Activity, still
                                // registered underneath, receives 4005 and closes as well.
                                EventBus.getDefault().post(msg);
                                finish();

                            } else {

                                // On a server-side failure the server's error text is shown and
                                // the screen stays open for another try.
                                T.showShort(getApplicationContext(), gsonModel.getError());
                            }
                        });

                    }

                    @Override
                    public void onError(String url) {
                        // On failure the dialog closes and a short message is shown.
                        DialogUtils.dismissdialog();
                        runOnUiThread(() -> T.showShort(getApplicationContext(), "提交失败，请检查网络后重试"));

                    }
                });
    }


    /**
     * Shared visibility state for both password fields. It starts false, so the first tap on an
     * icon makes the passwords visible.
     */
    boolean flag_pass_can_see = false;


}
