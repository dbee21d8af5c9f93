/*
 * Shows a form for a user to request verification, prefilled from the logged-in user's stored
 * profile, checks each field on submit, and posts the entries as JSON to the server. onCreate
 * binds views through the generated binding, then initView fills name, address, company and job
 * from App.userInfo, so that profile must already be loaded when this screen opens. Clicks go
 * through onViewClicked: the back image closes the screen, and the submit button runs the checks
 * in order and, once all pass, hands the values to commit. commit shows a progress dialog and
 * sends the request with the token. On success the screen closes; on failure it stays open for
 * another try.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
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
import com.xp.pledge.app.App;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.params.VerifyUserParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.InputUtil;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

public class AuthZhiQuanUserActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.real_name_et)
    EditText realNameEt;
    @BindView(R.id.role_type_tv)
    TextView roleTypeTv;
    @BindView(R.id.id_card_num_et)
    EditText idCardNumEt;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.company_name_et)
    EditText companyNameEt;
    @BindView(R.id.xinyongdaima_et)
    EditText xinyongdaimaEt;
    @BindView(R.id.zhiwu_et)
    EditText zhiwuEt;
    @BindView(R.id.jianguanjigou_et)
    EditText jianguanjigouEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_zhiquan_user);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {

    }

    /**
     * The name is shown read-only from the profile, so the user cannot change it here. The ID
     * number, credit code and supervising body start empty and must be typed.
     */
    private void initView() {
        realNameEt.setEnabled(false);
        realNameEt.setText(App.userInfo.getData().getFullName());
        addressEt.setText(App.userInfo.getData().getHomeAddress());
        companyNameEt.setText(App.userInfo.getData().getOrganizationName());
        zhiwuEt.setText(App.userInfo.getData().getJobPosition());
    }

    @OnClick({R.id.activity_back_img, R.id.role_type_tv,R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.commit_bt:
                // Checks stop at the first failure: a toast names the field and the handler
                // returns, so commit runs only when all seven checks pass. The length checks count
                // raw text, so a single space passes them.
                if (realNameEt.getText().toString().length() < 1) {
                    T.showShort(this, "请输入真实姓名");
                    return;
                }
                if (!InputUtil.isIdCardNum(idCardNumEt.getText().toString().trim())) {
                    T.showShort(this, "请输入正确的身份证号码");
                    return;
                }
                if (addressEt.getText().toString().length() < 1) {
                    T.showShort(this, "请输入家庭地址");
                    return;
                }
                if (companyNameEt.getText().toString().length() < 1) {
                    T.showShort(this, "请输入公司全称");
                    return;
                }
                if (zhiwuEt.getText().toString().length() < 1) {
                    T.showShort(this, "请输入职务");
                    return;
                }
                if (jianguanjigouEt.getText().toString().length() < 1) {
                    T.showShort(this, "请输入监管机构名称");
                    return;
                }
                // The code passes if it satisfies either of InputUtil's two licence checks, and
                // both checks see the trimmed text.
                if (!InputUtil.isLicense15(xinyongdaimaEt.getText().toString().trim()) && !InputUtil.isLicense18(xinyongdaimaEt.getText().toString().trim())) {
                    T.showShort(this, "请输入正确的统一社会信用代码");
                    return;
                }
                // The ID number and code are sent trimmed, as they were validated; other fields are
                // sent raw.
                commit(realNameEt.getText().toString(), idCardNumEt.getText().toString().trim(), addressEt.getText().toString(), companyNameEt.getText().toString(), xinyongdaimaEt.getText().toString().trim(), zhiwuEt.getText().toString(), jianguanjigouEt.getText().toString());
                break;
        }
    }

    /**
     * The ID number goes to the residence ID field. The credit code and the supervisor name both
     * go to supervisor fields, not company fields. The role sent is always BANK_USER_NO_ORG.
     */
    private void commit(String fullName, String idcard, String address, String company, String creditCode, String jobPosition, String supervisorOrgName) {
        DialogUtils.showdialog(this, false, "正在提交...");
        VerifyUserParams verifyUserParams = new VerifyUserParams();
        verifyUserParams.setFullName(fullName);
        verifyUserParams.setResidenceId(idcard);
        verifyUserParams.setFamilyAddress(address);
        verifyUserParams.setOrganizationName(company);
        verifyUserParams.setSupervisorOrganizationName(supervisorOrgName);
        verifyUserParams.setSupervisorUniformSocialCreditCode(creditCode);
        verifyUserParams.setJobPosition(jobPosition);
        verifyUserParams.setUserRole("BANK_USER_NO_ORG");
        Gson gson = new Gson();
        String json = gson.toJson(verifyUserParams);
        Log.e("zhangsan====", "verify user request");
        String url_verify_user = "https://www.pledge-app.example/gw/collateral/app/auth/verify/user";
        // The JSON is posted together with the stored token. Both callbacks close the progress
        // dialog as their first step.
        OkHttpUtils.getInstance().dopostBodyAndtoken(url_verify_user, json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {
                DialogUtils.dismissdialog();
                Log.e("zhangsan-----", url_verify_user + response);
                // Parsing runs on the callback thread, and only the toast and finish are posted to
                // the main thread. On error the dialog is closed and a message is shown.
                GsonModel gsonModel = new Gson().fromJson(response,GsonModel.class);
                runOnUiThread(() -> {
                    // Success shows a long notice and closes the form. Otherwise the server's
                    // error text is shown and the form keeps its entries for correction.
                    if (gsonModel.isSuccess()){
                        T.showLong(getApplicationContext(),"已提交申请，请等待机构管理员审批，审批结果将以App通知和手机短信告知。");
                        finish();
                    }else
                        T.showShort(getApplicationContext(),gsonModel.getError());
                });

            }

            @Override
            public void onError(String error) {
                // A failed request leaves every field as typed, so pressing submit again resends
                // the same values.
                DialogUtils.dismissdialog();
                runOnUiThread(() -> T.showShort(getApplicationContext(), "提交失败，请检查网络后重试"));
            }
        });

    }
}
