/*
 * Collects an organisation's registration details from a form, validates them and posts them as
 * JSON through OkHttpUtils.dopostBodyAndtoken. onCreate binds the views first, then initView fills
 * the admin name and job fields from App.userInfo and builds two picker dialogs, one for the role
 * and one for the founding date. The picker callbacks store the choice in provinceId and
 * selectedDate and echo it into TextViews. The commit button checks each field in a fixed order
 * and passes the texts to commit, which maps provinceId to a role string and closes the screen
 * when the server reports success.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.xp.pledge.params.VerifyOrgParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.InputUtil;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;
import com.xp.pledge.view.PickerDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

public class AuthOrgActivity extends AppCompatActivity implements OptionPicker.OnOptionSelectListener, TimePicker.OnTimeSelectListener {
    /**
     * Formats the picked date as year-month-day text. commit later sends that text unchanged as
     * the registered date.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.org_name_et)
    EditText orgNameEt;
    @BindView(R.id.xinyongdaima_et)
    EditText xinyongdaimaEt;
    @BindView(R.id.farendaibiao_et)
    EditText farendaibiaoEt;
    @BindView(R.id.zhuceziben_et)
    EditText zhucezibenEt;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.yingyeqixian_et)
    EditText yingyeqixianEt;
    @BindView(R.id.org_address_et)
    EditText orgAddressEt;
    @BindView(R.id.org_admin_et)
    EditText orgAdminEt;
    @BindView(R.id.zhiwu_et)
    EditText zhiwuEt;
    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.role_type_tv)
    TextView roleTypeTv;
    @BindView(R.id.org_type_et)
    EditText orgTypeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_org);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The admin name and job position come from the logged-in user's data and are disabled, so
        // the user cannot edit what commit sends for them.
        orgAdminEt.setEnabled(false);
        orgAdminEt.setText(App.userInfo.getData().getFullName());
        zhiwuEt.setEnabled(false);
        zhiwuEt.setText(App.userInfo.getData().getJobPosition());
        // This runs after ButterKnife.bind in onCreate, so jingyingfanweiEt and contentCountTv are
        // already set when the watcher below is attached.
        initVerifyPickerView();
        initDatePickerDialog();
        jingyingfanweiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit from the full text length. For example, 42
                // characters typed shows "42/300".
                contentCountTv.setText(jingyingfanweiEt.getText().length() + "/300");
            }
        });
    }

    /**
     * Built once in initDatePickerDialog and reused on every click of the date views.
     */
    private TimePicker mTimePicker;
    /**
     * Starts at the current time, so the picker opens on the present until onTimeSelect replaces
     * the value with the user's pick.
     */
    Date selectedDate = new Date(System.currentTimeMillis());

    private void initDatePickerDialog() {
        final DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.setLineColor(Color.TRANSPARENT);
        mTimePicker = new TimePicker.Builder(this, 7, this)
                .dialog(new PickerDialog())
                .setTimeMinuteOffset(20)
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        pickerView.setVisibleItemCount(5);
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setColor(Color.BLACK, Color.GRAY);
                    }
                })
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker timePicker, int type, int unit, long value) {
                        if (type == 1) {
                            return "" + value + "年";
                        } else if (type == 2) {
                            return String.format("%d月", value);
                        }
                        return super.format(timePicker, type, unit, value);
                    }
                }).create();
        ((PickerDialog) mTimePicker.dialog()).getTitleView().setText("请选择时间");
    }


    private void initVerifyPickerView() {
        final DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.setLineColor(Color.TRANSPARENT)
                .setLineWidth(1)
                .setMargin(Util.dip2px(this, 10), Util.dip2px(this, -3), Util.dip2px(this, 10), Util.dip2px(this, -3));
        mPicker = new OptionPicker.Builder(this, 1, this)
                .dialog(new PickerDialog())
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        int tag = (int) pickerView.getTag();
                        pickerView.setVisibleItemCount(3);
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setColor(Color.BLACK, Color.GRAY);
                        pickerView.setTextSize(14, 18);
                    }
                }).create();
        // 设置默认上下padding均20dp
        int padding = Util.dip2px(this, 20);
        mPicker.setPadding(0, padding, 0, padding);

        // The role dialog sits at the bottom of the window and closes when the user touches
        // outside it.
        PickerDialog picker = (PickerDialog) mPicker.dialog();
        Dialog dialog = picker.getDialog();
        picker.getTitleView().setText("身份类别");
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        // The three fixed options from createData are set once here; their order in the list is
        // their order in the picker.
        List<Province> data = createData();
        mPicker.setData(data);
    }

    /**
     * commit compares provinceId, which comes from the selected option's getValue, with "1", "2"
     * and "3". If an option's value matches none of these, no role is set, so this list and those
     * checks must change together.
     */
    private List<Province> createData() {
        List<Province> datas = new ArrayList<>();
        Province province1 = new Province();
        province1.id = 1;
        province1.name = "质权方";
        datas.add(province1);
        Province province2 = new Province();
        province2.id = 2;
        province2.name = "监管机构";
        datas.add(province2);
        Province province3 = new Province();
        province3.id = 3;
        province3.name = "出质方";
        datas.add(province3);
        return datas;
    }

    @OnClick({R.id.activity_back_img, R.id.role_type_tv, R.id.role_type_iv, R.id.date_tv, R.id.date_iv, R.id.commit_bt})
    public void onViewClicked(View view) {
        // Every bound view shares this handler, which branches on the clicked view's id. Each text
        // and icon pair opens the same picker.
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.role_type_tv:
            case R.id.role_type_iv:
                showVerifyPickerView();
                break;
            case R.id.date_tv:
            case R.id.date_iv:
                // Reopens the picker on the last chosen date, or on the present if no date has
                // been chosen yet.
                mTimePicker.setSelectedDate(selectedDate.getTime());
                mTimePicker.show();
                break;
            case R.id.commit_bt:
                // Fields are checked in form order. The first failing check shows a toast and
                // returns, so nothing is sent until every check passes.
                if (orgNameEt.getText().toString().length() < 1) {
                    T.showShort(this, "请输入机构名称");
                    return;
                }
                // The code is accepted if it passes either of the two InputUtil license checks,
                // and rejected only when both fail.
                if (!InputUtil.isLicense15(xinyongdaimaEt.getText().toString()) && !InputUtil.isLicense18(xinyongdaimaEt.getText().toString())) {
                    T.showShort(this, "请输入正确的统一社会信用代码");
                    return;
                }
                if (orgTypeEt.getText().toString().length() < 1) {
                    T.showShort(this, "请输入机构注册类型");
                    return;
                }
                if (orgAddressEt.getText().toString().length() < 1) {
                    T.showShort(this, "请输入机构地址");
                    return;
                }
                if (farendaibiaoEt.getText().toString().length() < 1) {
                    T.showShort(this, "请输入法人代表");
                    return;
                }

                // The date TextView keeps its placeholder text 选择成立日期 until onTimeSelect
                // overwrites it, so a matching value means no date was picked.
                if ("选择成立日期".equals(dateTv.getText().toString().trim())) {
                    T.showShort(this, "请选择成立日期");
                    return;
                }
                if (zhucezibenEt.getText().toString().length() < 1) {
                    T.showShort(this, "请输入注册资本");
                    return;
                }
                if (yingyeqixianEt.getText().toString().length() < 1) {
                    T.showShort(this, "请输入营业期限");
                    return;
                }
                if (jingyingfanweiEt.getText().toString().length() < 1) {
                    T.showShort(this, "请输入经营范围");
                    return;
                }
                // The texts are passed untrimmed, including the two disabled admin fields.
                commit(orgNameEt.getText().toString(), orgTypeEt.getText().toString(), xinyongdaimaEt.getText().toString(), orgAddressEt.getText().toString(), farendaibiaoEt.getText().toString(), zhucezibenEt.getText().toString(), yingyeqixianEt.getText().toString(), jingyingfanweiEt.getText().toString(), orgAdminEt.getText().toString(), zhiwuEt.getText().toString());
                break;
        }
    }

    private void commit(String orgName, String orgType, String xinyongdaima, String orgAddress, String farendaibiao, String zhuceziben, String yingyeqixian, String jingyingfanwei, String orgAdmin, String zhiwu) {
        // The progress dialog opens before the request. Both network callbacks dismiss it on the
        // UI thread, including the success path that ignores the body.
        DialogUtils.showdialog(AuthOrgActivity.this, false, "正在提交...");
        final VerifyOrgParams params = new VerifyOrgParams();
        params.setName(orgName);
        params.setUniformSocialCreditCode(xinyongdaima);
        params.setCompanyRegisterType(orgType);
        params.setAddress(orgAddress);
        params.setLegalRepresentative(farendaibiao);
        params.setRegisteredCapital(zhuceziben);
        // The date is read from the TextView rather than from selectedDate, so the server gets the
        // formatted year-month-day string.
        params.setRegisteredDate(dateTv.getText().toString().trim());
        params.setBusinessPeriod(yingyeqixian);
        params.setBusinessScope(jingyingfanwei);
        params.setAdminUserName(orgAdmin);
        params.setAdminUserJobPosition(zhiwu);
        params.setType("ORG_MOBILE_VERIFY");

        // provinceId defaults to "1", so a user who never opens the role picker is sent with BANK.
        if ("1".equals(provinceId)) {
            params.setRole("BANK");
        }
        if ("2".equals(provinceId)) {
            params.setRole("SUPERVISOR");
        }
        if ("3".equals(provinceId)) {
            params.setRole("BORROWER");
        }
        Gson gson = new Gson();
        final String json = gson.toJson(params);
        Log.e("debug====", json);
        // Both callbacks post their UI work with runOnUiThread, so it runs on the main thread no
        // matter which thread OkHttpUtils calls back on.
        OkHttpUtils.getInstance().dopostBodyAndtoken("https://pledge.example/gw/collateral/app/auth/verify/organization", json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onError(String code) {

                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    T.showShort(getApplicationContext(), "提交失败：" + code);
                });
            }

            @Override
            public void onSuccess(final String responce) {
                runOnUiThread(() -> DialogUtils.dismissdialog());
                Log.e("debug-----", "https://pledge.example/gw/collateral/app/auth/verify/organization" + responce);
                // A response without "{" only dismisses the dialog, with no message shown.
                // Otherwise the body is parsed here, and the parsed model is read inside the
                // posted block.
                if (responce.contains("{")) {
                    final GsonModel gsonModel = new Gson().fromJson(responce, GsonModel.class);
                    runOnUiThread(() -> {
                        // On success a long toast is shown and the activity finishes. On failure
                        // the server's error text is shown and the form stays open for another
                        // try.
                        if (gsonModel.isSuccess()) {
                            T.showLong(getApplicationContext(), "已提交申请，请等待平台管理员审批，审批结果将以App通知和手机短信告知。");
                            finish();
                        } else {
                            T.showShort(getApplicationContext(), gsonModel.getError());
                        }
                    });
                }

            }
        });
    }

    private void initData() {
    }

    private void showVerifyPickerView() {
        // Preselects the current role, so the picker reopens on the last choice, or on the
        // default.
        mPicker.setSelectedWithValues(provinceId);
        mPicker.show();
    }

    @BindView(R.id.jingyingfanwei_et)
    EditText jingyingfanweiEt;
    @BindView(R.id.content_count_tv)
    TextView contentCountTv;
    private OptionPicker mPicker;
    /**
     * The role value the picker last reported. commit reads it, and showVerifyPickerView uses it
     * to preselect the picker.
     */
    private String provinceId = "1";

    @Override
    public void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions) {

        // Only the first column is read. The cast holds because the picker data is the Province
        // list from createData.
        Province province = (Province) selectedOptions[0];
        provinceId = province.getValue();
        roleTypeTv.setText(province.name);
    }

    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        // Stored so the picker reopens on this date, and shown formatted so that both the commit
        // check and commit itself read it from dateTv.
        selectedDate = date;
        String format = sSimpleDateFormat.format(date);
        dateTv.setText("" + format);
    }
}
