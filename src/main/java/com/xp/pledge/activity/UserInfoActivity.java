/*
 * Shows the signed-in user's profile, read from App.userInfo, and lets the user edit the job
 * position and home address before submitting them to the profile endpoint. onCreate binds the
 * views through ButterKnife before initView fills them. The title-right button gathers the
 * non-blank trimmed field values into UpdateUserInfoParams, turns them into JSON with Gson and
 * posts them with the auth token. On success it posts EventBus message 4000 and closes. The e-mail
 * row sets a "changeEmail" preference flag and opens ChangeEmailActivity, and onResume reloads the
 * e-mail when the user returns.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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
import com.xp.pledge.app.App;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.params.UpdateUserInfoParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends AppCompatActivity {

    @BindView(R.id.userinfo_name)
    TextView userinfoName;
    @BindView(R.id.userinfo_organizationName)
    TextView userinfoOrganizationName;
    @BindView(R.id.userinfo_organizationid)
    TextView userinfoOrganizationid;
    @BindView(R.id.userinfo_email)
    TextView userinfoEmail;
    @BindView(R.id.user_info_id_card_et)
    EditText userInfoIdCardEt;
    @BindView(R.id.user_info_job_et)
    EditText userInfoJobEt;
    @BindView(R.id.user_info_address)
    EditText userInfoAddress;
    @BindView(R.id.userinfo_phone)
    TextView userinfoPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Binding must follow setContentView, because the view ids are looked up in the inflated
        // layout; initView then relies on the bound fields being set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The residence ID is shown but cannot be edited. Its prefilled value is still sent on
        // submit when it is not blank.
        userInfoIdCardEt.setEnabled(false);
        // Every field reads App.userInfo.getData(), so App.userInfo and its data must already be
        // loaded before this screen opens.
        userinfoName.setText(App.userInfo.getData().getFullName());
        userinfoOrganizationName.setText(App.userInfo.getData().getOrganizationName());
        userinfoOrganizationid.setText(App.userInfo.getData().getUniformSocialCreditCode());
        userinfoEmail.setText(App.userInfo.getData().getEmail());
        userInfoIdCardEt.setText(App.userInfo.getData().getResidenceId());
        userInfoJobEt.setText(App.userInfo.getData().getJobPosition());
        userInfoAddress.setText(App.userInfo.getData().getHomeAddress());
        userinfoPhone.setText(App.userInfo.getData().getTelephone());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The e-mail may have been changed in ChangeEmailActivity
        if (userinfoEmail != null) {
            userinfoEmail.setText(App.userInfo.getData().getEmail());
        }
    }

    private void initData() {
    }


    @OnClick({R.id.activity_back_img, R.id.activity_title_right, R.id.change_email_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.activity_title_right:
                UpdateUserInfoParams params = new UpdateUserInfoParams();
                // Blank or whitespace-only fields are left unset in params rather than set to
                // empty strings. For example, an address of "  " sends no home address.
                if (userInfoIdCardEt.getText().toString().trim().length() > 0)
                    params.setResidenceId(userInfoIdCardEt.getText().toString().trim());
                if (userInfoJobEt.getText().toString().trim().length() > 0)
                    params.setJobPosition(userInfoJobEt.getText().toString().trim());
                if (userInfoAddress.getText().toString().trim().length() > 0)
                    params.setHomeAddress(userInfoAddress.getText().toString().trim());
                updateUserInfo(params);
                break;
            case R.id.change_email_ll:
                SharedPreferencesUtil.putString("changeEmail", "1");
                startActivity(new Intent(this, ChangeEmailActivity.class));
                break;
        }
    }

    private void updateUserInfo(UpdateUserInfoParams params) {
        // The progress dialog stays up until one of the callbacks below dismisses it.
        DialogUtils.showdialog(this, false, "正在提交...");
        String json = new Gson().toJson(params);
        Log.e("appdebug====", json);
        OkHttpUtils.getInstance().dopostBodyAndtoken("https://www.service-host.example/gw/collateral/app/profile/user", json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                // Dismissal is posted to the UI thread, so it runs there whichever thread delivers
                // the callback.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("appdebug-----", "https://www.service-host.example/gw/collateral/app/profile/user" + result);
                // Only a body containing "{" is parsed. Any other reply is logged and ignored,
                // with the dialog already dismissed and the screen left open.
                if (result.contains("{")) {
                    GsonModel model = new Gson().fromJson(result, GsonModel.class);
                    runOnUiThread(() -> {
                        // On success it broadcasts a Message with what 4000, shows a toast and
                        // finishes. On failure it shows the server's error text and stays open so
                        // the user can retry.
                        if (model.isSuccess()) {
                            Message message = new Message();
                            message.what = 4000;
                            EventBus.getDefault().post(message);
                            T.showShort(getApplicationContext(), "已修改个人资料");
                            finish();
                        } else {
                            T.showShort(getApplicationContext(), model.getError());
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                Log.e("appdebug-----", "https://www.service-host.example/gw/collateral/app/profile/user" + "===error===" + error);
                // A network error only dismisses the dialog; no message is shown and the edits
                // remain on screen.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

}
