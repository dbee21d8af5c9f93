/*
 * Shows and edits one organization type's user list for a project: bank, borrower, supervisor or
 * other users. initView reads intent extras for the edit flag, orgType, orgId and an
 * EditProjectParams JSON, copies the matching user list into datas and sets texts. initData then
 * shows datas through ProjectSearchUserAdapter. In edit mode the "+" icon opens a top dialog that
 * searches users by keyword within orgId over HTTP, and tapping a result adds that user to datas
 * unless its id is already there. Commit posts datas in an EventBus Message (what 5002 or 5003)
 * and finishes, or for supervisors stores datas in the params and opens
 * ProjectSetUserWriteActivity. The page listens on EventBus from onCreate to onDestroy and closes
 * on message 5004.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.xp.pledge.adapter.ProjectSearchUserAdapter;
import com.xp.pledge.bean.SearchUserListBean;
import com.xp.pledge.bean.UserBean;
import com.xp.pledge.params.EditProjectParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.EnumUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectSearchUserActivity extends AppCompatActivity {

    // 这个页面用到的有：
    // 1、质权方用户
    // 2、出质方用户
    // 3、监管机构用户
    // 4、其他用户

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.commit_bt)
    Button commitBt;
    @BindView(R.id.no_data_title)
    TextView noDataTitle;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    int orgType = EnumUtils.Organization.IDX_BANK_ORG;// 1、质权方用户  2、出质方用户  3、监管机构用户  4、其他用户
    int orgId = -1;// 搜索用户时使用的组织id
    /**
     * Selected users, shared by the list, the delete handler, the search dialog and the commit
     * step. It is changed in place, so each change is followed by notifyDataSetChanged.
     */
    List<UserBean> datas = new ArrayList<>();

    /**
     * Project data parsed from the intent. For supervisors it is changed and passed on again as
     * JSON.
     */
    EditProjectParams editProjectParams;
    ProjectSearchUserAdapter selectedAdapter;
    /**
     * When false, the page is read-only: the add and commit buttons are hidden and commit clicks
     * are ignored.
     */
    boolean flag_project_enable_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_search_user);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        // Registration lets onReceive close this page when message 5004 is posted.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * Fills the texts and datas for orgType. An orgType that matches no case leaves datas empty
     * and the layout's default texts.
     */
    private void initView() {
        flag_project_enable_edit = getIntent().getBooleanExtra("flag_project_enable_edit", false);
        orgType = getIntent().getIntExtra("orgType", EnumUtils.Organization.IDX_BANK_ORG);
        orgId = getIntent().getIntExtra("orgId", -1);
        boolean flag = flag_project_enable_edit;
        // The editProjectParamsString extra is needed, because every case below reads a user list
        // from it.
        editProjectParams = new Gson().fromJson(getIntent().getStringExtra("editProjectParamsString"), EditProjectParams.class);
        switch (orgType) {
            case EnumUtils.Organization.IDX_BANK_ORG: // 质权方用户
                titleTv.setText(flag ? "选择质权方用户" : "质权方用户");
                noDataTitle.setText("暂无质权方用户");
                noDataContent.setText("所有参与本项目的质权方用户，会显示在这里");
                datas.addAll(editProjectParams.getBankUsers());
                break;

            case EnumUtils.Organization.IDX_BORROWER_ORG: // 出质方用户
                titleTv.setText(flag ? "选择出质方用户" : "出质方用户");
                noDataTitle.setText("暂无出质方用户");
                noDataContent.setText("所有参与本项目的出质方用户，会显示在这里");
                datas.addAll(editProjectParams.getBorrowerOrgUsers());
                break;

            case EnumUtils.Organization.IDX_SUPERVISOR_ORG: // 监管机构用户
                titleTv.setText(flag ? "选择监管机构用户" : "监管机构用户");
                noDataTitle.setText("暂无监管机构用户");
                // In edit mode the supervisor commit leads to another page, so the button reads
                // "next step" instead of confirming.
                if (flag) {
                    noDataContent.setText("请点击右上角 “+” 按钮，为本项目添加监管机构用户，并点击“下一步”按钮，选择台账录入员");
                    datas.addAll(editProjectParams.getSupervisorOrgUsers());
                    commitBt.setText("下一步");

                } else {
                    noDataContent.setText("所有参与本项目的监管机构方用户，会显示在这里");
                    datas.addAll(editProjectParams.getSupervisorOrgUsers());
                }
                break;

            case EnumUtils.Organization.IDX_OTHER_ORG: // 其他用户
                titleTv.setText(flag ? "选择其他用户" : "其他用户");
                noDataTitle.setText("暂无其他用户");
                datas.addAll(editProjectParams.getOtherUsers());
                if (flag_project_enable_edit) {
                    noDataContent.setText("请点击右上角 “+” 按钮，为本项目添加其他用户。");
                } else {
                    noDataContent.setText("所有参与本项目的其他用户，会显示在这里");
                }
                break;
        }
        // The commit button is grey and not clickable while datas is empty, and blue and clickable
        // otherwise. The delete and add handlers repeat this rule.
        if (flag_project_enable_edit) {// 当可编辑的时候
            addIv.setVisibility(View.VISIBLE);// 显示添加按钮
            if (datas.isEmpty()) {
                commitBt.setClickable(false);
                commitBt.setBackgroundResource(R.drawable.shape_login_gray_30dp);
            } else {
                commitBt.setClickable(true);
                commitBt.setBackgroundResource(R.drawable.shape_login_blue_30dp);
            }
        } else {// 如果不可编辑的时候
            addIv.setVisibility(View.GONE);// 隐藏添加按钮
            commitBt.setVisibility(View.GONE);// 隐藏确认按钮
        }

        noDataLl.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);// 暂时无数据样式的显示和隐藏

    }

    private void initData() {

        // Single-column vertical list of the selected users, with the edit flag passed to the
        // adapter.
        selectedAdapter = new ProjectSearchUserAdapter(datas, flag_project_enable_edit);
        // 单列竖向列表
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(selectedAdapter);
        // Tapping a row does nothing; only child views inside a row react.
        selectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Runs for any child click, so the button and empty-state refresh also follows a phone
        // tap.
        selectedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete_user_iv) {
                // 点击删除
                datas.remove(position);
                selectedAdapter.notifyDataSetChanged();
            }
            if (datas.isEmpty()) {
                commitBt.setClickable(false);
                commitBt.setBackgroundResource(R.drawable.shape_login_gray_30dp);
                noDataLl.setVisibility(View.VISIBLE);// 暂时无数据样式的显示和隐藏
            } else {
                commitBt.setClickable(true);
                commitBt.setBackgroundResource(R.drawable.shape_login_blue_30dp);
                noDataLl.setVisibility(View.GONE);// 暂时无数据样式的显示和隐藏
            }
            // The phone number is read from datas at position after any delete has already run.
            if (view.getId() == R.id.only_show_shoujihao) {
                // 点击手机号
                callPhone(datas.get(position).getTelephone());
            }
        });

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    public void callPhone(String phoneNum) {
        Intent intent1 = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent1.setData(data);
        startActivity(intent1);
    }

    @OnClick({R.id.activity_back_img, R.id.add_iv, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;

            case R.id.add_iv:
                // 添加按钮
                showSearchDialog();
                break;

            case R.id.commit_bt:
                // Guards commit when the page is read-only.
                if (!flag_project_enable_edit) {
                    return;
                }
                // Posts the same datas list object as the message payload, then closes this page.
                if (orgType == EnumUtils.Organization.IDX_BANK_ORG) {// 质权方用户
                    Message message = new Message();
                    message.what = 5002;
                    message.obj = datas;
                    EventBus.getDefault().post(message);
                    finish();
                }
                if (orgType == EnumUtils.Organization.IDX_BORROWER_ORG) {// 出质方用户
                    Message message = new Message();
                    message.what = 5003;
                    message.obj = datas;
                    EventBus.getDefault().post(message);
                    finish();
                }
                // Supervisors go on to choose ledger entry clerks. This page is not finished here;
                // it closes when a 5004 message arrives.
                if (orgType == EnumUtils.Organization.IDX_SUPERVISOR_ORG) {// 监管机构用户
                    // 跳到 选择台账录入员的页面
                    editProjectParams.setSupervisorOrgUsers(datas);
                    Intent intent = new Intent(this, ProjectSetUserWriteActivity.class);
                    intent.putExtra("editProjectParamsString", new Gson().toJson(editProjectParams));
                    startActivity(intent);
                }
                break;
        }
    }
    /**
     * The dialog object is reused between opens, but its content view and adapter are rebuilt on
     * each call.
     */
    Dialog topSearchdialog;
    RecyclerView dialog_rv;
    DialogTopSearchUserAdapter dialog_adapter;
    TextView search_count_tv;
    LinearLayout top_search_data_ll;
    /**
     * Builds and shows the top search dialog, then focuses the search field.
     */
    private void showSearchDialog() {
        if (topSearchdialog == null) {
            topSearchdialog = new Dialog(this, R.style.dialog_bottom_full);
        }
        topSearchdialog.setCanceledOnTouchOutside(true);
        topSearchdialog.setCancelable(true);
        Window window = topSearchdialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.share_animation_top);
        View dv = View.inflate(this, R.layout.dialog_top_search_user, null);
        // Tapping the dialog's background area dismisses it.
        dv.findViewById(R.id.top_search_bg_ll).setOnClickListener(v -> {
            if (topSearchdialog!=null && topSearchdialog.isShowing()){
                topSearchdialog.dismiss();
            }
        });
        //        搜索结果数量
        search_count_tv = dv.findViewById(R.id.search_count_tv);

//        搜索结果区域
        top_search_data_ll = dv.findViewById(R.id.top_search_data_ll);

//        点击搜索
        EditText search_et = dv.findViewById(R.id.search_et);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search. Empty or whitespace-only input
                // shows a toast and still consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(search_et.getText().toString().trim())){
                        T.showShort(getApplicationContext(),"请输入搜索内容");
                        return true;
                    }
                    search(search_et.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });


//        清空图标
        dv.findViewById(R.id.search_clear_iv).setOnClickListener(v -> {
            search_et.setText("");
        });


//        搜索结果列表
        dialog_rv = dv.findViewById(R.id.dialog_rv);
        // Old results are cleared so that a reopened dialog starts with an empty result list.
        searchDatas.clear();
        dialog_adapter = new DialogTopSearchUserAdapter(searchDatas);
        // 单列竖向列表
        dialog_rv.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        dialog_rv.setAdapter(dialog_adapter);
        // 点击搜索结果，未添加过的用户加入已选列表
        dialog_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks for duplicates by user id. For example, with datas ids [3, 7], tapping
                // result id 7 leaves datas unchanged but still refreshes the list and closes the
                // dialog.
                boolean flag_had_add = false;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getId() == searchDatas.get(position).getId()){
                        flag_had_add = true;
                    }
                }
                if (!flag_had_add) {
                    datas.add(searchDatas.get(position));
                }

                if (datas.isEmpty()) {
                    commitBt.setClickable(false);
                    commitBt.setBackgroundResource(R.drawable.shape_login_gray_30dp);
                    noDataLl.setVisibility(View.VISIBLE);// 暂时无数据样式的显示和隐藏
                } else {
                    commitBt.setClickable(true);
                    commitBt.setBackgroundResource(R.drawable.shape_login_blue_30dp);
                    noDataLl.setVisibility(View.GONE);// 暂时无数据样式的显示和隐藏
                }
                selectedAdapter.notifyDataSetChanged();

                topSearchdialog.dismiss();
            }
        });
        //设置内容
        window.setContentView(dv);
        //设置 Dialog 大小（宽度铺满，高度自适应）
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //显示弹出的对话框
        topSearchdialog.show();

        // Waits 600 ms off the main thread, then on the UI thread toggles the soft keyboard and
        // moves focus to the search field.
        new Thread(() -> {
            SystemClock.sleep(600);
            runOnUiThread(() -> {
                // 打开输入法并让搜索框获取焦点
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                if (search_et != null) {
                    search_et.setFocusable(true);
                    search_et.setFocusableInTouchMode(true);
                    search_et.requestFocus();
                    search_et.requestFocusFromTouch();
                }
            });
        }).start();
    }

    /**
     * Results of the latest search, shown by the dialog adapter.
     */
    List<UserBean> searchDatas = new ArrayList<>();
    int targetId = -1;
    /**
     * Shows a progress dialog and sends a GET request with the keyword URI-encoded (for example "a
     * b" becomes "a%20b") and orgId. Both callbacks dismiss the progress dialog, and views are
     * touched only through runOnUiThread.
     */
    public void search(String keyword) {
        DialogUtils.showdialog(this,false,"正在搜索...");
        String url = "https://pledge.example/gw/collateral/app/user/list/search?keyword="+Uri.encode(keyword)+"&orgId="+orgId;
        Log.e("devlog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("devlog-----", url + result);
                // A body without "{" is not parsed, so the previous results stay on screen.
                if (!result.contains("{")) return;
                SearchUserListBean responseBean = new Gson().fromJson(result, SearchUserListBean.class);
                if (responseBean != null && responseBean.isSuccess()) {
                    runOnUiThread(() -> {
                        searchDatas.clear();
                        // The adapter receives searchDatas itself. Positions in onItemClick
                        // therefore index searchDatas directly.
                        searchDatas.addAll(responseBean.getData());
                        dialog_adapter.replaceData(searchDatas);
                        // Shows the result count as text, for example "0" when nothing matched,
                        // and reveals the results area.
                        search_count_tv.setText(""+searchDatas.size());
                        top_search_data_ll.setVisibility(View.VISIBLE);

                    });
                }
            }

            @Override
            public void onError(String result) {
                Log.e("devlog-----", url + "error" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * Delivered on the main thread so that finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        if (message.what == 5004) {
            // 收到 5004 后关闭本页面
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so no messages reach a destroyed page.
        EventBus.getDefault().unregister(this);
    }
}
