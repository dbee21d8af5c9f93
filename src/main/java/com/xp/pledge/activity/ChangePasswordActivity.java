/*
 * Lets the user change the password. Three boxes take the old password, the new password and its
 * confirmation; one eye toggle shows or hides all three at once; and the commit button checks the
 * entries and posts them. onViewClicked checks each trimmed entry with
 * InputUtil.checkPasswordRule, then checks that the new password and the confirmation match, and
 * only then calls commit. commit passes each entry through Sha256.getSHA256 and sends the results
 * as a JSON body, then answers on the UI thread: success shows a toast and closes the screen, and
 * a server failure shows the returned error.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.bean.TokenBean;
import com.xp.pledge.params.ChangePasswordParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.InputUtil;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.Sha256;
import com.xp.pledge.utils.T;

//修改密码
public class ChangePasswordActivity extends AppCompatActivity {

    @BindView(R.id.change_pass_et_1)
    EditText changePassEt1;
    @BindView(R.id.change_pass_et_2)
    EditText changePassEt2;
    @BindView(R.id.change_pass_et_3)
    EditText changePassEt3;
    @BindView(R.id.pass_bukejian_iv)
    ImageView passBukejianIv;
    @BindView(R.id.pass_bukejian_iv_2)
    ImageView passBukejianIv2;
    @BindView(R.id.pass_bukejian_iv_3)
    ImageView passBukejianIv3;


    /**
     * One visibility state for all three boxes. A tap on any eye icon flips it and applies it to
     * every box and icon, so they always match.
     */
    boolean flag_pass_can_see = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Expects entries the caller has already checked, and does not check them again. The progress
     * dialog is shown before the request and closed in both callbacks, and only the outputs of
     * Sha256.getSHA256 go into the body.
     */
    private void commit(String change_pass_et_1, String change_pass_et_2, String change_pass_et_3) {//提交

        DialogUtils.showdialog(ChangePasswordActivity.this, false, "正在提交...");
        ChangePasswordParams changePasswordParams = new ChangePasswordParams();
        changePasswordParams.setPassword(Sha256.getSHA256(change_pass_et_1));
        changePasswordParams.setNewPassword(Sha256.getSHA256(change_pass_et_2));
        changePasswordParams.setConfirmPassword(Sha256.getSHA256(change_pass_et_3));
        Gson gson1 = new Gson();
        String json = gson1.toJson(changePasswordParams);
        OkHttpUtils.getInstance().dopostBodyAndtoken("https://api.example/gw/collateral/app/user/changePassword", json,
                new OkHttpUtils.MyOkListiner() {

                    @Override
                    public void onSuccess(String data) {
                        DialogUtils.dismissdialog();
                        Log.e("debug-----", "https://api.example/gw/collateral/app/user/changePassword" + data);
                        Gson gson = new Gson();
                        // The reply is parsed straight into TokenBean, which holds the success
                        // flag and, on failure, the error text shown below.
                        TokenBean gsonModel = gson.fromJson(data, TokenBean.class);
                        runOnUiThread(() -> {
                            if (gsonModel.isSuccess()) {
                                T.showShort(getApplicationContext(), "修改成功");
                                finish();
                            } else {

                                T.showShort(getApplicationContext(), gsonModel.getError());

                            }

                        });



                    }

                    @Override
                    public void onError(String data) {
                        // Closes the dialog and shows the error; the entered passwords stay for another try.
                        DialogUtils.dismissdialog();
                        runOnUiThread(() -> T.showShort(getApplicationContext(), "修改失败，请检查网络后重试"));

                    }
                });
    }

    private void initData() {
    }


    @OnClick({R.id.activity_back_img, R.id.pass_bukejian_iv, R.id.pass_bukejian_iv_2, R.id.pass_bukejian_iv_3, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.commit_bt:
                // Each box has to pass the rule on its own before the two new entries are
                // compared, so a mismatch is reported only once all three pass. Example: if all
                // three pass but the new password is abcd1234 and the confirmation is abcd1235,
                // the equality test fails and 两次密码输入不一致 is shown.
                if (!InputUtil.checkPasswordRule(changePassEt1.getText().toString().trim())){
                    T.showShort(ChangePasswordActivity.this,"旧密码不符合复杂度要求，请输入至少8个字符的数字及字母组合。");
                    return;
                }
                if (!InputUtil.checkPasswordRule(changePassEt2.getText().toString().trim())){
                    T.showShort(ChangePasswordActivity.this,"新密码不符合复杂度要求，请输入至少8个字符的数字及字母组合。");
                    return;
                }
                if (!InputUtil.checkPasswordRule(changePassEt3.getText().toString().trim())){
                    T.showShort(ChangePasswordActivity.this,"确认密码不符合复杂度要求，请输入至少8个字符的数字及字母组合。");
                    return;
                }
                // Compares the trimmed texts, the same values that are later hashed, so spaces
                // around either entry do not cause a mismatch.
                if (!(changePassEt2.getText().toString().trim().equals(changePassEt3.getText().toString().trim()))) {
                    T.showShort(ChangePasswordActivity.this, "两次密码输入不一致");
                    return;
                }
                // The trimmed text is what gets hashed, so spaces typed at either end of a
                // password are dropped before sending.
                commit(changePassEt1.getText().toString().trim(), changePassEt2.getText().toString().trim(), changePassEt3.getText().toString().trim());
                break;


            // All three icons share one case; whichever icon is tapped, the result is the same.
            case R.id.pass_bukejian_iv:
            case R.id.pass_bukejian_iv_2:
            case R.id.pass_bukejian_iv_3:
                flag_pass_can_see = !flag_pass_can_see;
                if (flag_pass_can_see) {
                    passBukejianIv.setImageResource(R.mipmap.icon_pass_kejian);
                    // In visible mode, TYPE_TEXT_VARIATION_VISIBLE_PASSWORD with
                    // HideReturnsTransformationMethod shows the characters. The hidden branch
                    // pairs TYPE_TEXT_VARIATION_PASSWORD with PasswordTransformationMethod to mask
                    // them again.
                    changePassEt1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    changePassEt1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    changePassEt1.setSelection(changePassEt1.getText().toString().length());//将光标移至文字末尾
                } else {
                    passBukejianIv.setImageResource(R.mipmap.icon_pass_bukejian);
                    changePassEt1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    changePassEt1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    changePassEt1.setSelection(changePassEt1.getText().toString().length());//将光标移至文字末尾
                }
                // The same state is applied to the second box and its icon, and then to the third
                // below.
                if (flag_pass_can_see) {
                    passBukejianIv2.setImageResource(R.mipmap.icon_pass_kejian);
                    changePassEt2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    changePassEt2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    changePassEt2.setSelection(changePassEt2.getText().toString().length());//将光标移至文字末尾
                } else {
                    passBukejianIv2.setImageResource(R.mipmap.icon_pass_bukejian);
                    changePassEt2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    changePassEt2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    changePassEt2.setSelection(changePassEt2.getText().toString().length());//将光标移至文字末尾
                }

                if (flag_pass_can_see) {
                    passBukejianIv3.setImageResource(R.mipmap.icon_pass_kejian);
                    changePassEt3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    changePassEt3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    changePassEt3.setSelection(changePassEt3.getText().toString().length());//将光标移至文字末尾
                } else {
                    passBukejianIv3.setImageResource(R.mipmap.icon_pass_bukejian);
                    changePassEt3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    changePassEt3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    changePassEt3.setSelection(changePassEt3.getText().toString().length());//将光标移至文字末尾
                }
                break;
        }
    }
}
