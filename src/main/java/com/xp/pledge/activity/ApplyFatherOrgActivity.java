/*
 * Lets the signed-in user ask to join a parent organization: their own organization name is shown
 * read-only, a dialog at the top of the screen searches organizations, tapping a result selects
 * it, and a written description is submitted as an approval ticket. Picking a result fills the
 * three parent-organization text views and stores its id in targetId, which applyFatherOrg later
 * sends together with the description. datas is the one list shared by the search adapter, the
 * search callback and the item click handler; it is cleared and refilled only on the main thread.
 * Network callbacks parse responses on their own thread and post each view change back through
 * runOnUiThread.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.DialogTopSearchOrgAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.OrgBean;
import com.xp.pledge.bean.SearchOrgBean;
import com.xp.pledge.params.RequestTicketParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

public class ApplyFatherOrgActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.my_org_name_et)
    EditText myOrgNameEt;
    @BindView(R.id.father_org_name_tv)
    TextView fatherOrgNameTv;
    @BindView(R.id.father_org_code_tv)
    TextView fatherOrgCodeTv;
    @BindView(R.id.father_org_admin_tv)
    TextView fatherOrgAdminTv;
    @BindView(R.id.apply_content_et)
    EditText applyContentEt;
    @BindView(R.id.content_count_tv)
    TextView contentCountTv;
    /**
     * topSearchdialog is created once and reused for every search; dialog backs the message box
     * built by showDialog.
     */
    Dialog  topSearchdialog, dialog;
    /**
     * Views inside the search dialog; they are reassigned each time showSearchDialog inflates a
     * fresh layout, so search results always land in the layout currently shown.
     */
    TextView search_count_tv;

    LinearLayout top_search_data_ll;
    RecyclerView dialog_rv;
    /**
     * Id of the chosen parent organization; it stays -1 until a search result is tapped, and it is
     * the target sent with the ticket request.
     */
    int targetId = -1;
    /**
     * The same list instance is handed to the adapter and later refilled in place, so item
     * positions from the adapter index straight into it.
     */
    List<OrgBean> datas = new ArrayList<>();

    DialogTopSearchOrgAdapter dialog_adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applay_father_org);
        ButterKnife.bind(this);
        // initView reads the bound fields, so it must run after ButterKnife.bind, or it would
        // touch null views.
        initView();
        initData();
    }

    private void initView() {
        myOrgNameEt.setEnabled(false);
        // Requires App.userInfo to be loaded before this screen opens.
        myOrgNameEt.setText(App.userInfo.getData().getOrganizationName());
        applyContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 300, so 12 typed characters display as "12/300";
                // the watcher only updates the counter.
                contentCountTv.setText(applyContentEt.getText().length()+"/300");
            }
        });

    }

    private void initData() {

    }


    @OnClick({R.id.activity_back_img, R.id.commit_bt, R.id.apply_org_top_search_ll, R.id.search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.commit_bt:
                // A parent name of "-" counts as no parent chosen yet; the search result click
                // handler replaces it with a real name.
                if ("-".equals(fatherOrgNameTv.getText().toString().trim())){
                    T.showShort(this,"请选择上级机构");
                    return;
                }
                // The check trims, so input made only of spaces is rejected, while the text passed
                // on below is sent untrimmed.
                if ( applyContentEt.getText().toString().trim().length()<1){
                    T.showShort(this,"请输入申请描述内容");
                    return;
                }
                applyFatherOrg(applyContentEt.getText().toString());
                break;
            case R.id.apply_org_top_search_ll:
            case R.id.search_iv:
                showSearchDialog();
                break;
        }
    }

    /**
     * 申请父机构--父机构申请审批
     */
    private void applyFatherOrg( String desc ) {
        // Opens a progress dialog that both network callbacks close.
        DialogUtils.showdialog(this,false,"正在提交...");

        RequestTicketParams requestTicketParams = new RequestTicketParams();
        requestTicketParams.setDesc(desc);
        requestTicketParams.setTargetId(targetId);
        // This type string marks the ticket as a parent-organization approval request; targetId
        // names the organization asked to approve.
        requestTicketParams.setType("PARENT_ORG_VERIFY");
        Gson gson = new Gson();
        String json = gson.toJson(requestTicketParams);
        Log.e("pledge====",json);
        OkHttpUtils.getInstance().dopostBodyAndtoken("https://api.pledge.example/gw/collateral/app/ticket/request", json,new OkHttpUtils.MyOkListiner() {
                    @Override
                    public void onSuccess(String json) {
                        // The progress dialog is closed before the body is parsed, so it also goes
                        // away if parsing fails.
                        runOnUiThread(()->{
                            DialogUtils.dismissdialog();
                        });
                        Log.e("pledge-----","https://api.pledge.example/gw/collateral/app/ticket/request"+json);
                        Gson gson = new Gson();

                        // Parsing runs on the callback thread; only the resulting bean is read
                        // inside runOnUiThread.
                        GsonModel bean = gson.fromJson(json, GsonModel.class);
                        runOnUiThread(()->{
                            // On success, a long toast says the request awaits the administrator's
                            // approval, and the screen closes.
                            if (bean.isSuccess()) {
                                T.showLong(getApplicationContext(),"已提交申请，请等待机构管理员审批，审批结果将以App通知和手机短信告知。");
                                finish();
                            } else {
                                // On failure, the server's error text is shown and the form stays
                                // open for another try.
                                T.showShort(getApplicationContext(),bean.getError());
                            }
                        });


                    }

                    @Override
                    public void onError(String error) {
                        Log.e("pledge-----error","https://api.pledge.example/gw/collateral/app/ticket/request"+error);
                        runOnUiThread(()->{
                            DialogUtils.dismissdialog();
                            // Transport failures show a generic "check the network and retry"
                            // message.
                            T.showShort(getApplicationContext(),"提交失败，请检查网络后重试");
                        });
                    }
                });
    }

    private void showSearchDialog() {
        // The Dialog object is reused, but a new content view is inflated each time below.
        if (topSearchdialog == null) {
            topSearchdialog = new Dialog(this, R.style.dialog_bottom_full);
        }

        topSearchdialog.setCanceledOnTouchOutside(true);
        topSearchdialog.setCancelable(true);
        Window window = topSearchdialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.share_animation_top);
        // A fresh layout means earlier search text and results are dropped on each open.
        View view = View.inflate(this, R.layout.dialog_top_search_org, null);
        // Tapping the background area of the dialog closes it.
        view.findViewById(R.id.top_search_bg_ll).setOnClickListener(v -> {
            if (topSearchdialog != null && topSearchdialog.isShowing()) {
                topSearchdialog.dismiss();
            }
        });
        search_count_tv = view.findViewById(R.id.search_count_tv);
        top_search_data_ll = view.findViewById(R.id.top_search_data_ll);
        EditText search_et = view.findViewById(R.id.search_et);
        search_et.setHint("请输入机构名称或统一社会信用代码");
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {       // 执行搜索功能
            @Override
            public boolean onEditorAction(final TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a query; any other action returns
                // false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(search_et.getText().toString().trim())) {
                        T.showShort(getApplicationContext(), "请输入搜索内容");
                        return true;
                    }
                    // The user's role picks the organization type searched: for example
                    // ADMIN_SUPERVISOR searches SUPERVISOR organizations. Any other role runs no
                    // search, but the action is still consumed.
                    switch ( App.userInfo.getData().getRole()) {
                        case "ADMIN_BANK":
                            search(search_et.getText().toString().trim(),"BANK");
                            break;
                        case "ADMIN_SUPERVISOR":
                            search(search_et.getText().toString().trim(),"SUPERVISOR");
                            break;
                        case "ADMIN_BORROWER" :
                            search(search_et.getText().toString().trim(),"BORROWER");
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.search_clear_iv).setOnClickListener(v -> {
            search_et.setText("");
        });

        dialog_rv = view.findViewById(R.id.dialog_rv);
        // The shared list is emptied so the new adapter starts with no rows.
        datas.clear();

        dialog_adapter = new DialogTopSearchOrgAdapter(datas);
        dialog_rv.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        dialog_rv.setAdapter(dialog_adapter);
        dialog_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped organization's name, credit code, administrator and id into
                // the form, so a later submit sends this id.
                fatherOrgNameTv.setText(datas.get(position).getName());
                fatherOrgCodeTv.setText(datas.get(position).getUniformSocialCreditCode());
                fatherOrgAdminTv.setText(datas.get(position).getAdminName());
                targetId = datas.get(position).getId();
                topSearchdialog.dismiss();
            }
        });
        // Content and width are set on the window before show so the dialog opens full width at
        // the top.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topSearchdialog.show();
        // Waits 600 ms on a background thread after show, then toggles the keyboard and focuses
        // the search field on the main thread; sleeping on the main thread would freeze the
        // screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(600);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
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



    /**
     * Builds a centered message dialog that back presses and outside taps cannot close; only its
     * OK button dismisses it.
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
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("已提交申请，请等待机构管理员审批，审批结果将以App通知和手机短信告知。");
        // OK both closes the message and finishes the activity.
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                finish();
            }
        });
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

    }

    /**
     * 搜索机构：
     * /gw/collateral/app/org/list/search/{targetUserType}?keyword={keyword}
     */
    public void search(String keyword, String targetUserType) {
        DialogUtils.showdialog(this,false,"正在搜索...");
        // The keyword is percent-encoded into the query, so "A B" becomes "A%20B"; the
        // organization type goes in the path.
        String url = "https://api.pledge.example/gw/collateral/app/org/list/search/" + targetUserType+"?keyword=" + Uri.encode(keyword);
        Log.e("pledge-----", url+"X-AUTH-TIMESTAMP==="+System.currentTimeMillis());

        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                runOnUiThread(()->{
                    DialogUtils.dismissdialog();
                });
                Log.e("pledge-----", url+json);
                Gson gson = new Gson();
                // Parsing happens on the callback thread; only list and view changes are posted to
                // the main thread.
                SearchOrgBean bean = gson.fromJson(json, SearchOrgBean.class);
                // An unsuccessful response leaves the previous results and count untouched.
                if (bean.isSuccess()) {
                    runOnUiThread(()->{
                        datas.clear();
                        // datas is refilled and handed back to the adapter, then the count view
                        // shows its size and the result area is made visible.
                        datas.addAll(bean.getData());
                        dialog_adapter.replaceData(datas);
                        search_count_tv.setText(""+datas.size());
                        top_search_data_ll.setVisibility(View.VISIBLE);//展示父机构列表
                    });
                }

            }

            @Override
            public void onError(String error) {
                // On error, only the progress dialog is closed; results stay as they were.
                Log.e("pledge-----", url+"error"+error);
                runOnUiThread(()->{
                    DialogUtils.dismissdialog();
                });
            }
        });
    }
}
