/*
 * Lets the signed-in user file a PERMISSION_TRANSFER ticket naming another user of their
 * organization. A dialog that drops from the top searches users by keyword, and tapping a result
 * fills the selected name, phone and targetId. The commit button then posts the typed reason
 * together with that targetId. The datas list is shared by the search callback, the dialog adapter
 * and the item click handler, so a tapped position indexes the latest filtered results. Commit and
 * the phone tap both wait until the selected-name label no longer reads "-", and network callbacks
 * post all view updates back to the UI thread.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.DialogTopSearchUserAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.SearchUserListBean;
import com.xp.pledge.bean.UserBean;
import com.xp.pledge.params.RequestTicketParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

public class ApplyQuanXianChangeActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.amdin_name_tv)
    TextView amdinNameTv;
    @BindView(R.id.change_admin_name_tv)
    TextView changeAdminNameTv;
    @BindView(R.id.phone_num_tv)
    TextView phoneNumTv;
    @BindView(R.id.apply_content_et)
    EditText applyContentEt;
    @BindView(R.id.content_count_tv)
    TextView contentCountTv;
    @BindView(R.id.call_iv)
    ImageView callIv;
    /**
     * Created lazily and reused on later openings, but showSearchDialog inflates a fresh layout
     * each time and re-points search_count_tv, dialog_rv, top_search_data_ll and dialog_adapter at
     * it.
     */
    Dialog topSearchdialog;
    TextView search_count_tv;
    RecyclerView dialog_rv;
    LinearLayout top_search_data_ll;
    DialogTopSearchUserAdapter dialog_adapter;
    Dialog dialog;

    /**
     * Stays -1 until a search result is tapped; commit checks the name label, not this value, to
     * decide whether a user was picked.
     */
    int targetId = -1;

    /**
     * The same list instance is given to the adapter and later passed back through replaceData, so
     * datas.get(position) matches what the list shows.
     */
    List<UserBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanxian_change);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // App.userInfo must already hold the logged-in user, since its data is read here without a
        // check.
        amdinNameTv.setText(App.userInfo.getData().getFullName());
        applyContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from the field's full length after every edit, so 12 typed characters
                // show "12/300"; this code only displays the 300 and does not enforce it.
                contentCountTv.setText(applyContentEt.getText().length() + "/300");
            }
        });
    }

    @OnClick({R.id.activity_back_img, R.id.quanxian_change_top_search_ll, R.id.commit_bt,R.id.phone_num_tv,R.id.search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            // No break here: the top search row falls through to the search icon case, so both
            // open the same dialog.
            case R.id.quanxian_change_top_search_ll:
                //搜索
            case R.id.search_iv:
                showSearchDialog();
                break;
            case R.id.commit_bt:
                // A label reading "-" means no user has been picked yet, so the request is not
                // sent.
                if ("-".equals(changeAdminNameTv.getText().toString().trim())) {
                    T.showShort(this, "请选择授权管理员");
                } else {
                    applyQuanXianChange(applyContentEt.getText().toString());
                }
                break;
            case R.id.phone_num_tv:
                // Until a user is picked, the phone label holds no number to dial, so the tap is
                // ignored.
                if("-".equals(changeAdminNameTv.getText().toString().trim())){
                    break;
                }else{
                    callPhone(phoneNumTv.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 拨打电话
     *
     * @param phone 电话号码
     */
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * The body carries the free-text reason, the targetId from the last tapped search result and
     * the fixed ticket type.
     */
    private void applyQuanXianChange(String reason) {
        DialogUtils.showdialog(this, false, "正在提交...");
        RequestTicketParams params = new RequestTicketParams();
        params.setDesc(reason);
        params.setTargetId(targetId);
        params.setType("PERMISSION_TRANSFER");
        String json = new Gson().toJson(params);
        Log.e("xiaopeng====", json);
        OkHttpUtils.getInstance().dopostBodyAndtoken("https://api.example/gw/collateral/app/ticket/request", json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                // The progress dialog is dismissed on the UI thread first; the JSON is parsed on
                // whatever thread delivers the callback, and only view work is posted back.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("xiaopeng-----", "https://api.example/gw/collateral/app/ticket/request" + result);
                GsonModel gsonModel = new Gson().fromJson(result, GsonModel.class);
                runOnUiThread(() -> {
                    // On success the activity closes after the toast; otherwise the server's error
                    // text is shown and the form stays open for another attempt.
                    if (gsonModel.isSuccess()) {
                        T.showLong(getApplicationContext(), "已提交申请，请等待平台管理员审批，审批结果将以App通知和手机短信告知。");
                        finish();
                    } else {
                        T.showShort(getApplicationContext(), gsonModel.getError());
                    }
                });
            }

            @Override
            public void onError(String result) {
                Log.e("xiaopeng-----error", "https://api.example/gw/collateral/app/ticket/request" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    T.showShort(getApplicationContext(), "提交失败，请稍后重试");
                });
            }
        });
    }


    /**
     * Centered confirmation dialog that cannot be cancelled by back or an outside tap; its OK
     * button dismisses it and finishes the activity. The Dialog object is reused, but its content
     * view is rebuilt on each call.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_full);

        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.dialog_normal_message, null);
        TextView title_tv = view.findViewById(R.id.tv_title);
        title_tv.setText("已提交申请，请等待平台管理员审批，审批结果将以App通知和手机短信告知。");
        view.findViewById(R.id.tv_ok).setOnClickListener(view1 -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                finish();
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * 选择授权管理员的dialog
     */
    private void showSearchDialog() {
        if (topSearchdialog == null) {
            topSearchdialog = new Dialog(this, R.style.dialog_bottom_full);
        }
        topSearchdialog.setCanceledOnTouchOutside(true);
        topSearchdialog.setCancelable(true);
        Window window = topSearchdialog.getWindow();
        // Anchored to the top with an entry animation, spanning the full width and wrapping its
        // height.
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.share_animation_top); // 添加动画
        View view = View.inflate(this, R.layout.dialog_top_search_user, null);
        // Tapping the layout's background area closes the dialog; the outside-touch setting above
        // also allows this.
        view.findViewById(R.id.top_search_bg_ll).setOnClickListener(v -> {
            if (topSearchdialog != null && topSearchdialog.isShowing()) {
                topSearchdialog.dismiss();
            }
        });
        search_count_tv = view.findViewById(R.id.search_count_tv);
        top_search_data_ll = view.findViewById(R.id.top_search_data_ll);
        EditText search_et = view.findViewById(R.id.search_et);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and it is always consumed. A blank
                // keyword after trimming only shows a prompt; other actions return false so the
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    if (TextUtils.isEmpty(search_et.getText().toString().trim())) {
                        T.showShort(getApplicationContext(), "请输入搜索内容");
                        return true;
                    }
                    search(search_et.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.search_clear_iv).setOnClickListener(view1 -> search_et.setText(""));
        dialog_rv = view.findViewById(R.id.dialog_rv);
        // Clearing before the new adapter is built makes a reopened dialog start with no old
        // results.
        datas.clear();
        dialog_adapter = new DialogTopSearchUserAdapter(datas);
        dialog_rv.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        dialog_rv.setAdapter(dialog_adapter);
        dialog_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped user's name, phone and id into the form, then closes the
                // dialog and shows the call icon so the number can be dialed.
                changeAdminNameTv.setText(datas.get(position).getFullName());
                phoneNumTv.setText(datas.get(position).getTelephone());
                targetId = datas.get(position).getId();
                topSearchdialog.dismiss();
                callIv.setVisibility(View.VISIBLE);
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        topSearchdialog.show();

        //显示软键盘
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(600);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard's current state rather than forcing
                        // it open.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        if (search_et != null) {
                            search_et.setFocusable(true);
                            search_et.setFocusableInTouchMode(true);
                            search_et.requestFocus();
                            search_et.requestFocusFromTouch();
                        }
                    }
                });
            }
        }).start();
    }

    public void search(String keyword) {
        DialogUtils.showdialog(this, false, "正在搜索...");
        // The keyword is URI-encoded, so "a b" is sent as "a%20b", and orgId limits the search to
        // the user's own organization.
        String url = "https://api.example/gw/collateral/app/user/list/search?keyword=" + Uri.encode(keyword) + "&orgId=" + App.userInfo.getData().getOrganizationId();
        Log.e("xiaopeng-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("xiaopeng-----", url + " -- success -- " + result);
                // A body with no "{" counts as an empty result and shows a count of 0; a JSON
                // reply whose success flag is false leaves the previous list and count unchanged.
                if (result.contains("{")) {
                    SearchUserListBean gsonModel = new Gson().fromJson(result, SearchUserListBean.class);
                    if (gsonModel.isSuccess()) {
                        runOnUiThread(() -> {
                            datas.clear();
                            // The count shows the filtered size: 5 users returned, 2 of them with
                            // a role containing "_PM", displays 3.
                            for (int i = 0; i < gsonModel.getData().size(); i++) {
                                if (!gsonModel.getData().get(i).getRole().contains("_PM")) {
                                    // 平台管理员不可被授予权限
                                    datas.add(gsonModel.getData().get(i));
                                }
                            }
                            dialog_adapter.replaceData(datas);
                            search_count_tv.setText("" + datas.size());
                            top_search_data_ll.setVisibility(View.VISIBLE);
                        });
                    }
                } else {
                    runOnUiThread(() -> {
                        datas.clear();
                        dialog_adapter.replaceData(datas);
                        search_count_tv.setText("0");
                        top_search_data_ll.setVisibility(View.VISIBLE);
                    });
                }

            }

            @Override
            public void onError(String result) {
                // On failure only the progress dialog is dismissed; the result list and count keep
                // their previous state.
                Log.e("xiaopeng-----", url + "error" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * Called before initData in onCreate; it currently sets nothing up.
     */
    private void initView() {
    }
}
