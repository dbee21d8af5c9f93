/*
 * Profile and settings screen that shows the user's name, organization or role label and
 * authentication state. It has menu rows leading to other screens, a logout action and an
 * authentication-type picker. initView reads App.userInfo and runs from both onCreate and
 * onResume, so the labels refresh each time the screen returns. The picker is built once in
 * initData. Its last selection is stored in provinceId, which preselects the next showing and
 * chooses which authentication screen opens. Logout posts a 4003 message on EventBus, and this
 * activity also listens for 4003 and finishes.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.Province;
import com.xp.pledge.bean.TokenBean;
import com.xp.pledge.params.LoginParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;
import com.xp.pledge.view.PickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

public class SettingActivity extends AppCompatActivity implements OptionPicker.OnOptionSelectListener {

    private OptionPicker mPicker;//认证方式选择器
    /**
     * It starts as "1" so that the first showing of the picker preselects the first option.
     */
    private String provinceId = "1";//当前选中的认证方式id

    @BindView(R.id.mine_user_name_tv)
    TextView mineUserNameTv;
    @BindView(R.id.mine_user_head_iv)
    TextView mineUserHeadIv;
    @BindView(R.id.mine_user_role_tv)
    TextView mineUserRoleTv;
    @BindView(R.id.is_auth_tv)
    TextView isAuthTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        if (App.userInfo != null && App.userInfo.getData() != null) {
            mineUserNameTv.setText(App.userInfo.getData().getFullName());
            mineUserRoleTv.setText(App.userInfo.getData().getOrganizationName());
            // 头像处显示姓名的最后两个字
            String fullName = App.userInfo.getData().getFullName();
            // For example, a four-character name shows its third and fourth characters, while a
            // name of one or two characters is shown whole.
            mineUserHeadIv.setText(fullName.length() > 2 ? fullName.substring(fullName.length() - 2) : fullName);

            // The authenticated branch sets only the text, keeping the layout's color and
            // background; the other branch restyles the badge yellow.
            if (App.userInfo.getData().isIsAuthenticated()) {
                isAuthTv.setText("已认证");
            } else {
                isAuthTv.setText("未认证");
                isAuthTv.setTextColor(Color.parseColor("#FFB114"));
                isAuthTv.setBackgroundResource(R.drawable.shape_weirenzheng_yellow_border_5dp);
            }
        }

        // This block overrides the organization name set above. An authenticated user with a
        // listed role gets the role label, and an unlisted role keeps the organization name. A
        // null role or an unauthenticated user gets the new-user label.
        if (App.userInfo != null && App.userInfo.getData() != null) {
            if (App.userInfo.getData().isIsAuthenticated()) {
                if (App.userInfo.getData().getRole() != null) {
                    switch (App.userInfo.getData().getRole()) {
                        case "BANK_USER_NO_ORG"://质权方独立用户
                            mineUserRoleTv.setText("质权方独立用户");
                            break;
                        case "BORROWER_USER"://出质方普通用户
                            mineUserRoleTv.setText("出质方普通用户");
                            break;
                        case "ADMIN_BORROWER"://出质方管理员
                            mineUserRoleTv.setText("出质方管理员");
                            break;
                        case "BANK_USER"://质权方普通用户
                            mineUserRoleTv.setText("质权方普通用户");
                            break;
                        case "ADMIN_BANK"://质权方管理员
                            mineUserRoleTv.setText("质权方管理员");
                            break;
                        case "SUPERVISOR_PM"://监管机构项目经理
                            mineUserRoleTv.setText("监管机构项目经理");
                            break;
                        case "SUPERVISOR_USER"://监管机构普通用户
                            mineUserRoleTv.setText("监管机构普通用户");
                            break;
                        case "ADMIN_SUPERVISOR"://监管机构管理员
                            mineUserRoleTv.setText("监管机构管理员");
                            break;
                        default:
                            break;
                    }
                } else {
                    mineUserRoleTv.setText("新用户");
                }
            } else {
                mineUserRoleTv.setText("新用户");
            }
        }
    }

    private void initData() {
        initVerifyPickerView();
    }


    /**
     * 认证方式选择器
     */
    private void initVerifyPickerView() {
        // The center decoration has a line of color 0, which is fully transparent, 1 unit wide
        // with 10dp side margins, and the interceptor applies it to every column.
        final DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.setLineColor(0)
                .setLineWidth(1)
                .setMargin(Util.dip2px(this, 10),
                        Util.dip2px(this, -3),
                        Util.dip2px(this, 10),
                        Util.dip2px(this, -3));
        // This builds one column, with this activity as the listener so that a confirmed choice
        // reaches onOptionSelect.
        mPicker = new OptionPicker.Builder(this, 1, SettingActivity.this)
                .dialog(new PickerDialog())
                .setInterceptor(new BasePicker.Interceptor() {

                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        int position = (int) pickerView.getTag();
                        // Every column gets the same styling: three visible rows, two text colors
                        // and two text sizes.
                        pickerView.setVisibleItemCount(3);
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setColor(0xFF000000, 0xFF888888);
                        pickerView.setTextSize(14, 18);
                    }
                })
                .create();
        int padding = Util.dip2px(this, 20);
        mPicker.setPadding(0, padding, 0, padding);

        // The cast holds because a PickerDialog was passed to dialog() in the builder above.
        PickerDialog cdialog = (PickerDialog) mPicker.dialog();
        Dialog dialog = cdialog.getDialog();
        cdialog.getTitleView().setText("身份认证/机构认证");
        dialog.setCanceledOnTouchOutside(true);
        // The dialog sits at the bottom of the screen and closes on a touch outside it.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        List<Province> Provinces = createData();
        mPicker.setData(Provinces);
    }






    @OnClick({R.id.activity_back_img, R.id.fragment_mine_userinfo_ll,
            R.id.fragment_mine_verify_ll, R.id.fragment_mine_account_safe_ll,
            R.id.fragment_mine_feedback_ll, R.id.fragment_mine_about_ll,
            R.id.exit_login_bt, 2131297144})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.fragment_mine_userinfo_ll:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.fragment_mine_verify_ll:
                // Authenticated users get a toast instead of the picker; when getData() is null,
                // the picker is shown.
                if (App.userInfo.getData() != null && App.userInfo.getData().isIsAuthenticated()) {
                    T.showShort(getApplicationContext(), "您已认证");
                } else {
                    showVerifyPickerView();
                }
                break;
            case R.id.fragment_mine_account_safe_ll:
                startActivity(new Intent(this, AccountSafeActivity.class));
                break;
            case R.id.fragment_mine_feedback_ll:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.fragment_mine_about_ll:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.exit_login_bt:
                logout();
                break;

            default:
                break;
        }
    }

    private void logout() {
        DialogUtils.showdialog(SettingActivity.this, false, "退出登录...");

        LoginParams loginParams = new LoginParams();
        // A default LoginParams is serialised as the request body.
        String params = new Gson().toJson(loginParams);
        Log.e("applog====", params);

        String url = "https://www.pledge.example/gw/collateral/common/auth/logout/user";
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, params,
                new OkHttpUtils.MyOkListiner() {
                    @Override
                    public void onSuccess(final String success) {
                        DialogUtils.dismissdialog();
                        Log.e("applog-----", url + success);
                        final TokenBean tokenBean = new Gson().fromJson(success, TokenBean.class);
                        runOnUiThread(() -> {
                            if (tokenBean.isSuccess()) {
                                // The token and the login flag are cleared before the broadcast,
                                // so any subscriber reacting to 4003 sees the logged-out state.
                                SharedPreferencesUtil.putString("token", "");
                                SharedPreferencesUtil.putBool("isLogin", false);
                                Message msg = new Message();
                                // Because this activity subscribes to 4003 as well, its own
                                // onReceive also finishes it; other subscribers may react too.
                                msg.what = 4003;
                                EventBus.getDefault().post(msg);
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                finish();
                            } else {
                                T.showShort(getApplicationContext(), tokenBean.getError());
                            }
                        });
                    }

                    @Override
                    public void onError(String error) {
                        DialogUtils.dismissdialog();
                        Log.e("applog==", "===" + error);
                        // Any error is treated as an expired session, and the same local logout is
                        // done. There is no explicit finish here, but the posted 4003 reaches
                        // onReceive, which finishes the activity.
                        runOnUiThread(() -> {
                            T.showShort(SettingActivity.this, "当前登录已过期，或已在其他手机上退出登录，请重新登录。");
                            SharedPreferencesUtil.putString("token", "");
                            SharedPreferencesUtil.putBool("isLogin", false);
                            Message msg = new Message();
                            msg.what = 4003;
                            EventBus.getDefault().post(msg);
                            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        });

                    }
                });
    }

    /**
     * 创建滚动选择器数据源
     */
    private List<Province> createData() {
        // Each option's id is what later comes back as provinceId; only ids 1 and 3 are offered.
        List<Province> list = new ArrayList<>();
        Province province = new Province();
        province.id = 1;
        province.name = "普通用户认证";
        list.add(province);

        Province province1 = new Province();
        province1.id = 3;
        province1.name = "机构认证";
        list.add(province1);

        return list;
    }

    // 显示选择器
    private void showVerifyPickerView() {
        // The stored provinceId is used to preselect an option, so the picker reopens at the last
        // confirmed choice.
        mPicker.setSelectedWithValues(provinceId);

        mPicker.show();
    }


    @Override
    public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] selectedItem) {
        // Only index 0 is read because the picker has a single column. The chosen value is then
        // matched against the string ids to pick the authentication screen.
        provinceId = ((Province) selectedItem[0]).getValue();
        if ("1".equals(provinceId)) {
            //认证选择：普通用户
            startActivity(new Intent(SettingActivity.this, AuthNormalUserActivity.class));
        }
        if ("2".equals(provinceId)) {
            //认证选择：质权方独立用户
            startActivity(new Intent(SettingActivity.this, AuthZhiQuanUserActivity.class));
        }
        if ("3".equals(provinceId)) {
            startActivity(new Intent(SettingActivity.this, AuthOrgActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rerunning initView refreshes the name, role and authentication labels from App.userInfo
        // whenever the screen comes back to the foreground.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(final Message msgA) {
        // Only 4003, the message that logout itself posts, closes this screen; other messages are
        // ignored.
        if (msgA.what == 4003) {
            finish();
        }
    }
}
