/*
 * Lets a signed-in user open the password and email change screens, or delete their account after
 * a role check and a confirmation dialog. ButterKnife routes every click to onViewClicked, which
 * either navigates, finishes, or calls showUnRegisterDialog. The dialog's confirm button calls
 * unRegiser, which sends an authenticated DELETE request. On a successful JSON reply it clears the
 * stored token and login flag, posts an EventBus message, opens LoginActivity and finishes. The
 * role and authentication flag are read from App.userInfo, which must already be populated because
 * it is dereferenced without checks.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;

import org.greenrobot.eventbus.EventBus;

public class AccountSafeActivity extends AppCompatActivity {

    /**
     * Created on the first unregister request and reused after that; every dismiss path checks it
     * for null and for being shown before closing it.
     */
    Dialog deleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * This method and initData have empty bodies, so all behaviour on this screen comes from the
     * click handler that ButterKnife binds.
     */
    private void initView() {

    }

    private void initData() {

    }

    /**
     * One handler serves all four bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.activity_back_img, R.id.change_password_ll, R.id.change_email_ll, R.id.un_register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.change_password_ll:
                Intent intent = new Intent(AccountSafeActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.change_email_ll:
                // The value "2" is stored under the "changeEmail" key before ChangeEmailActivity
                // is launched.
                SharedPreferencesUtil.putString("changeEmail", "2");
                Intent intent1 = new Intent(AccountSafeActivity.this, ChangeEmailActivity.class);
                startActivity(intent1);
                break;
            case R.id.un_register_btn:

                String roleType = App.userInfo.getData().getRole();

                // Unauthenticated users and authenticated users with an empty role go straight to
                // the confirmation dialog. The three admin roles and SUPERVISOR_PM get a toast
                // instead of the dialog. Any other non-empty role matches no case, so the tap has
                // no visible effect.
                if (App.userInfo.getData().isIsAuthenticated()) {
                    if (!TextUtils.isEmpty(roleType)) {
                        switch (roleType) {
                            case "SUPERVISOR_USER":
                            case "BANK_USER":
                            case "BORROWER_USER":
                            case "BANK_USER_NO_ORG":
                                showUnRegisterDialog();
                                break;
                            case "ADMIN_BANK":
                            case "ADMIN_BORROWER":
                            case "ADMIN_SUPERVISOR":
                                T.showShort(this, "机构管理员无法注销账号，请您将管理员权限转移给其他用户之后，再注销账号。");
                                break;
                            case "SUPERVISOR_PM":
                                T.showShort(this, "项目经理无法注销账号，请您联系机构管理员将项目移交给其他用户后，再注销账户。");
                                break;
                        }
                    } else {
                        showUnRegisterDialog();
                    }
                } else {
                    showUnRegisterDialog();
                }
                break;
        }
    }

    /**
     * Each call inflates a fresh content view and attaches new listeners to the shared dialog. It
     * is shown centred, full width and wrap-content height, and it can be cancelled by tapping
     * outside it or pressing back.
     */
    private void showUnRegisterDialog() {
        if (deleteDialog == null) {
            deleteDialog = new Dialog(AccountSafeActivity.this, R.style.dialog_bottom_full);
        }
        deleteDialog.setCanceledOnTouchOutside(true); // 点击屏幕外Dialog消失
        deleteDialog.setCancelable(true);// 点击返回键dialog消失
        Window window = deleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(AccountSafeActivity.this, R.layout.dialog_un_register, null);

        TextView tvTitle = view.findViewById(R.id.tv_title);

        TextView tvTest = view.findViewById(R.id.tv_detail);
        tvTest.setText("确认注销后，您将不再是押品管家App的用户，无法使用相关服务。");

        tvTitle.setText("确认注销账号？");

        // The detail text is chosen by the same role and authentication rules as the click
        // handler. For a role matching no case, the default text set above stays in place.
        String roleType = App.userInfo.getData().getRole();

        if (App.userInfo.getData().isIsAuthenticated()) {
            if (!TextUtils.isEmpty(roleType)) {
                switch (roleType) {
                    case "SUPERVISOR_USER":
                    case "BANK_USER":
                    case "BORROWER_USER":
                    case "BANK_USER_NO_ORG":
                        tvTest.setText("确认注销后，您将不再是押品管家App的用户，无法使用相关服务。");
                        break;
                    case "ADMIN_BANK":
                    case "ADMIN_BORROWER":
                    case "ADMIN_SUPERVISOR":
                        tvTest.setText("机构管理员无法注销账号，请您将管理员权限转移给其他用户之后，再注销账号。");
                        break;
                    case "SUPERVISOR_PM":
                        tvTest.setText("项目经理无法注销账号，请您联系机构管理员将项目移交给其他用户后，再注销账户。");
                        break;
                }
            } else {
                tvTest.setText("确认注销后，您将不再是押品管家App的用户，无法使用相关服务。");
            }
        } else {
            tvTest.setText("确认注销后，您将不再是押品管家App的用户，无法使用相关服务。");
        }

        // The cancel button only closes the dialog. No request is sent.
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            if (deleteDialog != null && deleteDialog.isShowing())
                deleteDialog.dismiss();
        });
        // The account is deleted only if the dialog is still showing when confirm is tapped. In
        // that case the dialog is dismissed before the request starts.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (deleteDialog != null && deleteDialog.isShowing()) {
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
                //此处做注销操作
                unRegiser();
            }
        });
        window.setContentView(view);
        // setLayout runs after setContentView so that the dialog window spans the screen width and
        // sizes its height to the inflated layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();
    }


    /**
     * Shows a non-cancellable loading dialog, then sends an authenticated DELETE request with an
     * empty body through OkHttpUtils. The listener's callbacks post all UI work through
     * runOnUiThread.
     */
    private void unRegiser() {
        DialogUtils.showdialog(this, false, "正在提交...");
        String url = "https://www.app-server.example/gw/collateral/common/auth/account";
        Log.e("devlog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());

        OkHttpUtils.getInstance().dodeleteBodyAndtoken(url, "",
                new OkHttpUtils.MyOkListiner() {
                    @Override
                    public void onSuccess(String response) {
                        runOnUiThread(() -> {
                            DialogUtils.dismissdialog();
                        });
                        Log.e("devlog-----", url + " -- success -- " + response);

                        // Only a reply containing "{" is parsed with Gson. A non-JSON reply, or
                        // one whose success flag is false, only dismisses the loading dialog, with
                        // no message to the user.
                        if (response.contains("{")) {
                            Gson gson = new Gson();
                            GsonModel gsonModel = gson.fromJson(response, GsonModel.class);
                            if (gsonModel.isSuccess()) {
                                runOnUiThread(() -> {
                                    if (deleteDialog != null && deleteDialog.isShowing())
                                        deleteDialog.dismiss();
                                    T.showShort(getApplicationContext(), "注销成功");
                                    // Clearing the saved token and setting isLogin to false logs
                                    // the user out locally before the login screen opens.
                                    SharedPreferencesUtil.putString("token", "");
                                    SharedPreferencesUtil.putBool("isLogin", false);
                                    // Message code 4003 is posted on the default EventBus so that
                                    // registered subscribers can react to the account deletion.
                                    Message message = new Message();
                                    message.what = 4003;
                                    EventBus.getDefault().post(message);
                                    startActivity(new Intent(AccountSafeActivity.this,
                                            LoginActivity.class));
                                    finish();
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(String response) {
                        // On failure the error is logged and the loading dialog is closed. The
                        // user sees no toast and stays on this screen.
                        Log.e("devlog-----", url + "error" + response);
                        runOnUiThread(() -> {
                            DialogUtils.dismissdialog();
                        });
                    }
                });
    }
}
