/*
 * Shows one organization user's details, decoded from the JSON string extra "orgUserDetail", and
 * lets an admin remove that user from the organization. onCreate binds the views, then initView
 * parses the extra into userBean and fills the labels through updateView. Without a parsable
 * extra, the labels keep their layout defaults and unRegisterBtn keeps its layout visibility.
 * Tapping unRegisterBtn opens a confirm dialog whose confirm button calls unRegiser, which sends
 * an HTTP DELETE for the user's id. On success it posts a Message with what 4006 on the default
 * EventBus and closes the screen, while tapping the phone label opens the dialer.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.UserBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import org.greenrobot.eventbus.EventBus;

public class OrgUserDetailActivity extends AppCompatActivity {
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_zhiwu)
    TextView userZhiwu;
    @BindView(R.id.user_role_type)
    TextView userRoleType;
    @BindView(R.id.user_id_card)
    TextView userIdCard;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_email)
    TextView userEmail;
    @BindView(R.id.un_register_btn)
    Button unRegisterBtn;

    /**
     * Parsed from the intent extra in initView, then read by updateView, the phone click and
     * unRegiser, so each of those paths needs it to have been set.
     */
    UserBean userBean;
    /**
     * Created on first use and reused by later showUnRegisterDialog calls; the success callback of
     * unRegiser also dismisses it if it is still showing.
     */
    Dialog deleteDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_user_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }
    private void initView() {
        // The extra is a UserBean written with Gson.toJson, as OrgUserNoOrgListActivity does when
        // a list row is tapped.
        String orgUserDetail = getIntent().getStringExtra("orgUserDetail");
        if (orgUserDetail != null) {
            userBean = new Gson().fromJson(orgUserDetail, UserBean.class);
            if (userBean != null) {
                updateView();
            }
        }
    }

    private void updateView() {
        userName.setText(userBean.getFullName());
        // Optional text fields fall back to an em dash when null or empty, so a missing job
        // position shows "—"; name, phone and email are set as they come.
        userZhiwu.setText(TextUtils.isEmpty(userBean.getJobPosition()) ? "—" : userBean.getJobPosition());
        userIdCard.setText(TextUtils.isEmpty(userBean.getResidenceId()) ? "—" : userBean.getResidenceId());
        userAddress.setText(TextUtils.isEmpty(userBean.getHomeAddress()) ? "—" : userBean.getHomeAddress());
        userPhone.setText(userBean.getTelephone());
        userEmail.setText(userBean.getEmail());
        // Maps the server role code to a Chinese label; any code not listed here shows the generic
        // user label.
        switch (userBean.getRole()) {
            case "SUPERVISOR_USER":
                userRoleType.setText("监管用户");
                break;
            case "BANK_USER":
                userRoleType.setText("银行用户");
                break;
            case "BORROWER_USER":
                userRoleType.setText("出质方用户");
                break;
            case "ADMIN_SUPERVISOR":
                userRoleType.setText("监管管理员");
                break;
            case "ADMIN_BANK":
                userRoleType.setText("银行管理员");
                break;
            case "ADMIN_BORROWER":
                userRoleType.setText("出质方管理员");
                break;
            case "BANK_USER_NO_ORG":
                userRoleType.setText("质权方独立用户");
                break;
            default:
                // 如果注销用户的角色是普通用户   那么显示“普通用户”
                userRoleType.setText("普通用户");
                break;
        }

        // The remove button becomes visible only when the signed-in user has one of the three
        // admin roles and the shown user's id differs from the signed-in one; every other case
        // leaves it at its layout visibility.
        switch (App.userInfo.getData().getRole()) {
            case "ADMIN_SUPERVISOR":
            case "ADMIN_BANK":
            case "ADMIN_BORROWER":
                if (App.userInfo.getData().getId() == userBean.getId()) {
                    // 如果注销用户id和自己用户id相同   那么不显示 注销用户按钮
                } else {
                    unRegisterBtn.setVisibility(View.VISIBLE);
                }
                break;
            case "SUPERVISOR_USER":
            case "BANK_USER":
            case "BANK_USER_NO_ORG":
            case "BORROWER_USER":
            default:
                break;
        }
    }

    private void initData() {

    }

    /**
     * Receives taps for the back image, the remove button and the phone label, wired by
     * ButterKnife from the ids in this annotation.
     */
    @OnClick({R.id.activity_back_img, R.id.un_register_btn, R.id.user_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.un_register_btn:
                showUnRegisterDialog();
                break;
            case R.id.user_phone:
                callPhone(userBean.getTelephone());
                break;
        }
    }

    /**
     * Builds a "tel:" URI from the number and fires ACTION_DIAL, which opens the dialer with the
     * number filled in but does not place the call.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Each call inflates dialog_un_register afresh and sets it as the window content, so the
     * cancel and confirm listeners are bound again every time while the Dialog object itself is
     * reused.
     */
    private void showUnRegisterDialog() {
        if (deleteDialog == null) {
            deleteDialog = new Dialog(this, R.style.dialog_bottom_full);
        }
        // Tapping outside or pressing back closes the dialog without sending any request.
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.setCancelable(true);
        Window window = deleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.dialog_un_register, null);
        TextView title = view.findViewById(R.id.tv_title);
        TextView tv_detail = view.findViewById(R.id.tv_detail);
        View tv_cancle = view.findViewById(R.id.tv_cancle);
        View tv_confirm = view.findViewById(R.id.tv_confirm);
        title.setText("确认注销账号？");
        tv_detail.setText("确认注销后，该用户将被移出本机构，且不再是押品管家App的用户。");
        tv_cancle.setOnClickListener(view1 -> {
            if (deleteDialog != null && deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
        });
        // Confirm closes the dialog and then starts the removal request; the request is sent only
        // if the dialog was still showing at the time of the tap.
        tv_confirm.setOnClickListener(view12 -> {
            if (deleteDialog != null && deleteDialog.isShowing()) {
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
                // 调用注销接口
                unRegiser();
            }
        });
        window.setContentView(view);
        // Full width, with height fitted to the content, centered by the gravity set above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();
    }

    /**
     * Sends a DELETE to the orgUser endpoint with the shown user's id as the last path segment and
     * an empty body, while a progress dialog is up.
     */
    private void unRegiser() {
        DialogUtils.showdialog(this, false, "正在提交...");
        String url = "https://www.pledge-app.example/gw/collateral/common/auth/orgUser/" + userBean.getId();
        Log.e("pledge-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dodeleteBodyAndtoken(url, "", new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String success) {
                DialogUtils.dismissdialog();
                Log.e("pledge-----", url + " -- success -- " + success);
                // Only a body containing "{" is parsed as JSON; any other body just dismisses the
                // progress dialog and leaves the screen as it is.
                if (success.contains("{")) {
                    GsonModel orgUserListBean = new Gson().fromJson(success, GsonModel.class);
                    // On success, the toast, the EventBus post and finish all run inside
                    // runOnUiThread; on failure, the server's error text is toasted and the screen
                    // stays open.
                    if (orgUserListBean.isSuccess()) {
                        runOnUiThread(() -> {
                            if (deleteDialog != null && deleteDialog.isShowing()) {
                                deleteDialog.dismiss();
                            }
                            T.showShort(getApplicationContext(), "注销成功");
                            // Subscribers to Message on the default EventBus receive this with
                            // what set to 4006, after which this screen closes.
                            Message message = new Message();
                            message.what = 4006;
                            EventBus.getDefault().post(message);
                            finish();
                        });
                    } else {
                        runOnUiThread(() -> {
                            T.showShort(getApplicationContext(), orgUserListBean.getError());
                        });
                    }
                }
            }

            @Override
            public void onError(String error) {
                Log.e("pledge-----", url + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    finish();
                });
            }
        });
    }
}
