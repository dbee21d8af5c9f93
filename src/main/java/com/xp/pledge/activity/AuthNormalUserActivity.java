/*
 * Collects a person's identity details and role and submits them for verification. On creation it
 * fills the form from the cached user in App, locks the name field and builds the role picker. For
 * a user who is already authenticated, it also takes the role from the stored role text and clears
 * the company and credit-code fields. Tapping the role label opens the picker unless the user is
 * authenticated, and a pick updates the role index and label. Submit checks the fields in order,
 * stops at the first failure with a toast, then posts the fields and the mapped role as JSON and
 * closes the screen on success.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.xp.pledge.bean.Province;
import com.xp.pledge.bean.UserInfo;
import com.xp.pledge.params.VerifyUserParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.InputUtil;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;
import com.xp.pledge.utils.Utils;
import com.xp.pledge.view.PickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

/*自然人认证*/
public class AuthNormalUserActivity extends AppCompatActivity implements OptionPicker.OnOptionSelectListener {


    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.real_name_et)
    EditText realNameEt;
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

    //当前认证的用户角色类型
    @BindView(R.id.role_type_tv)
    TextView roleTypeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_normal_user);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // Reads the cached user from App.userInfo, which has to be loaded before this screen
        // opens; the real name is filled from it and cannot be edited.
        UserInfo.DataBean userBean = App.userInfo.getData();

        realNameEt.setEnabled(false);
        realNameEt.setText(userBean.getFullName());

        addressEt.setText(Utils.normalizeString(userBean.getHomeAddress()));
        companyNameEt.setText(Utils.normalizeString(userBean.getOrganizationName()));
        zhiwuEt.setText(Utils.normalizeString(userBean.getJobPosition()));

        // The picker is built here, before any tap can reach showVerifyPickerView, which uses it
        // without checking.
        initVerifyPickerView();
        //已经认证过了
        if (userBean.isIsAuthenticated()) {
            companyNameEt.setText("");
            xinyongdaimaEt.setText("");
            idCardNumEt.setText(Utils.normalizeString(userBean.getResidenceId()));
            if (userBean.getRole() != null) {
                // These checks run one after another and are not exclusive, so the last match
                // wins; a role text containing both BANK and BORROWER ends with index "3". If none
                // match, the default index "1" stays.
                if (userBean.getRole().contains("BANK")) {
                    idxSelectedUserRole = "1";
                    roleTypeTv.setText("质权方普通用户");
                }
                if (userBean.getRole().contains("SUPERVISOR")) {
                    idxSelectedUserRole = "2";
                    roleTypeTv.setText("监管机构普通用户");
                }
                if (userBean.getRole().contains("BORROWER")) {
                    idxSelectedUserRole = "3";
                    roleTypeTv.setText("出质方普通用户");
                }
            }
        }
    }

    private void initData() {

    }

    @OnClick({R.id.activity_back_img, R.id.role_type_tv, R.id.role_type_iv, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.role_type_tv:
            case R.id.role_type_iv:
                // An authenticated user keeps the role set in initView; only an unauthenticated
                // user may change it.
                if (App.userInfo.getData().isIsAuthenticated()) {
                    T.showShort(AuthNormalUserActivity.this, "您已经认证过，无法选择其他的身份类型");
                } else {
                    showVerifyPickerView();  //修改自然人角色类型
                }
                break;
            case R.id.commit_bt:
                // Checking stops at the first failing field, so each tap shows at most one toast.
                if (realNameEt.getText().toString().length() < 1) {
                    T.showShort(AuthNormalUserActivity.this, "请输入真实姓名");
                    return;
                }
                // The ID number is optional: an empty field passes, and only a non-empty one must
                // satisfy InputUtil.isIdCardNum.
                if (idCardNumEt.getText().toString().trim().length() > 0 && !InputUtil.isIdCardNum(idCardNumEt.getText().toString().trim())) {
                    T.showShort(AuthNormalUserActivity.this, "请输入正确的身份证号码");
                    return;
                }
                if (addressEt.getText().toString().length() < 1) {
                    T.showShort(AuthNormalUserActivity.this, "请输入家庭地址");
                    return;
                }
                if (companyNameEt.getText().toString().length() < 1) {
                    T.showShort(AuthNormalUserActivity.this, "请输入公司全称");
                    return;
                }
                // The credit code is accepted when either InputUtil.isLicense15 or
                // InputUtil.isLicense18 accepts the trimmed text; otherwise submission stops here.
                if (!InputUtil.isLicense15(xinyongdaimaEt.getText().toString().trim()) && !InputUtil.isLicense18(xinyongdaimaEt.getText().toString().trim())) {
                    T.showShort(AuthNormalUserActivity.this, "请输入正确的统一社会信用代码");
                    return;
                }
                if (zhiwuEt.getText().toString().length() < 1) {
                    T.showShort(AuthNormalUserActivity.this, "请输入职务");
                    return;
                }
                // The ID number and code are sent trimmed, as they were validated; other fields are
                // sent raw.
                commit(realNameEt.getText().toString(), idCardNumEt.getText().toString().trim(), addressEt.getText().toString(), companyNameEt.getText().toString(), xinyongdaimaEt.getText().toString().trim(), zhiwuEt.getText().toString());
                break;
        }
    }


    /************实名身份************/
    private OptionPicker userRolePicker;            //认证类型图选择器
    /**
     * The chosen role as a string index, starting at "1". initView and onOptionSelect set it, the
     * picker opens on it, and commit maps it to the role name that is sent.
     */
    private String idxSelectedUserRole = "1";//选择的身份角色类型idx


    /**
     * 初始化身份验证类型选择器
     */
    private void initVerifyPickerView() {
        DefaultCenterDecoration centerDecoration = new DefaultCenterDecoration(this);
        // The center lines are transparent, so only the text colors and sizes set in the
        // interceptor mark the selected row.
        centerDecoration.setLineColor(Color.TRANSPARENT)
                .setLineWidth(1)
                .setMargin(Util.dip2px(this, 10), Util.dip2px(this, -3), Util.dip2px(this, 10), Util.dip2px(this, -3));

        // The 1 passed to the builder gives a single-level picker, matching the flat list from
        // createRoleOptions; the selection comes back through onOptionSelect on this activity.
        userRolePicker = new OptionPicker.Builder(this, 1, this)
                .dialog(new PickerDialog())
                .setInterceptor((v, cfg) -> {
                    int type = (int) v.getTag();
                    // Each wheel view is styled as it is created, with three visible rows, black
                    // and gray text colors and two text sizes.
                    v.setVisibleItemCount(3);
                    v.setCenterDecoration(centerDecoration);
                    v.setColor(Color.BLACK, Color.GRAY);
                    v.setTextSize(14, 18);
                }).create();
        int padding = Util.dip2px(this, 20);
        userRolePicker.setPadding(0, padding, 0, padding);
        PickerDialog pickerDialog = (PickerDialog) userRolePicker.dialog();
        Dialog dialog = pickerDialog.getDialog();
        pickerDialog.getTitleView().setText("身份类别");

        // Tapping outside dismisses the picker without a selection, leaving the role unchanged;
        // the window is pinned to the bottom of the screen.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);


        userRolePicker.setData(createRoleOptions());
    }

    private void showVerifyPickerView() {
        // Opens the wheel on the current index, so it starts at the role the label already shows.
        userRolePicker.setSelectedWithValues(idxSelectedUserRole);
        userRolePicker.show();
    }


    /**
     * The three options, with ids 1, 2 and 3, carry the same labels that initView uses for the
     * indices "1", "2" and "3".
     */
    private List<Province> createRoleOptions() {
        List<Province> data2 = new ArrayList<>();
        data2.add(new Province(1, "质权方普通用户"));
        data2.add(new Province(2, "监管机构普通用户"));
        data2.add(new Province(3, "出质方普通用户"));
        return data2;
    }

    @Override
    public void onOptionSelect(OptionPicker picker, int[] selectedIndexes, OptionDataSet[] selectedData) {
        // With a single level only the first entry is read; the option's value becomes the role
        // index and its name becomes the label.
        Province province = (Province) selectedData[0];
        idxSelectedUserRole = province.getValue();
        roleTypeTv.setText(province.name);
    }

    // 开始认证
    private void commit(String realName,
                        String idCardNum,
                        String familyAddr,
                        String companyName,
                        String xinyongdaima,
                        String zhiwu
    ) {
        DialogUtils.showdialog(AuthNormalUserActivity.this, false, "正在提交...");

        VerifyUserParams params = new VerifyUserParams();
        params.setFullName(realName);
        params.setResidenceId(idCardNum);
        params.setFamilyAddress(familyAddr);
        params.setOrganizationName(companyName);
        params.setUniformSocialCreditCode(xinyongdaima);
        params.setJobPosition(zhiwu);
        // Maps the role index to the role name that is sent; for example, index "2" sends
        // SUPERVISOR_USER. An index other than "1" to "3" leaves the role unset.
        if ("1".equals(idxSelectedUserRole)) {
            params.setUserRole("BANK_USER");
        }
        if ("2".equals(idxSelectedUserRole)) {
            params.setUserRole("SUPERVISOR_USER");
        }
        if ("3".equals(idxSelectedUserRole)) {
            params.setUserRole("BORROWER_USER");
        }
        String jsonParams = new Gson().toJson(params);
        Log.e("applog====", "verify user request");

        String url = "https://www.pledge.example/gw/collateral/app/auth/verify/user";

        OkHttpUtils.getInstance().dopostBodyAndtoken(url, jsonParams, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                // The dialog closes before the reply is parsed, so loading ends whether or not the
                // reply reports success.
                DialogUtils.dismissdialog();
                Log.e("applog-----", url + result);
                GsonModel resultBean = new Gson().fromJson(result, GsonModel.class);
                runOnUiThread(() -> {
                    // On success the user is told the request awaits approval and the screen
                    // closes; otherwise the server's error text is shown and the form stays open.
                    if (resultBean.isSuccess()) {
                        T.showLong(getApplicationContext(), "已提交申请，请等待机构管理员审批，审批结果将以App通知和手机短信告知。");
                        finish();
                    } else {
                        T.showShort(getApplicationContext(), resultBean.getError());
                    }
                });

            }

            @Override
            public void onError(String error) {
                // On error the dialog is closed and the error is shown. The form stays filled so
                // the user can resubmit.
                DialogUtils.dismissdialog();
                runOnUiThread(() -> T.showShort(getApplicationContext(), "提交失败，请检查网络后重试"));
            }
        });
    }
}
