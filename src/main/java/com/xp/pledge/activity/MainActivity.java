/*
 * Hosts the app's four bottom tabs and an overlay search panel that is opened through the public
 * showSearchView method. onCreate binds the views with ButterKnife and registers for EventBus
 * messages. initView then builds the navigation bar from four fragments, initData wires the result
 * list to the shared datas list, and initJpush sets the push alias and a local broadcast receiver.
 * The chosen category is kept in searchType, and the keyboard's search action or a category tap
 * calls search, which fetches results over HTTP and refills datas. Back presses close the panel
 * first, and otherwise need a second press within two seconds to send the app home.
 */
package com.xp.pledge.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.view.EasyNavigationBar;
import com.xp.pledge.R;
import com.xp.pledge.adapter.HomeSearchAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.HomeSearchBean;
import com.xp.pledge.fragment.CompanyFragment;
import com.xp.pledge.fragment.HomeFragment;
import com.xp.pledge.fragment.MineFragment;
import com.xp.pledge.fragment.ProjectFragment;
import com.xp.pledge.jpush.ExampleUtil;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the tabs, this activity owns the search state (searchType, datas,
 * flag_is_show_searching) and the push receiver, so fragments reach the navigation bar and the
 * search panel through its public methods.
 */
public class MainActivity extends AppCompatActivity {


    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;
    @BindView(R.id.activity_main_search_cancel_tv)
    TextView activityMainSearchCancelTv;
    @BindView(R.id.main_activity_search)
    LinearLayout mainActivitySearch;
    @BindView(R.id.search_type_ll_1_iv)
    ImageView searchTypeLl1Iv;
    @BindView(R.id.search_type_ll_1_tv)
    TextView searchTypeLl1Tv;
    @BindView(R.id.search_type_ll_1)
    LinearLayout searchTypeLl1;
    @BindView(R.id.search_type_ll_2_iv)
    ImageView searchTypeLl2Iv;
    @BindView(R.id.search_type_ll_2_tv)
    TextView searchTypeLl2Tv;
    @BindView(R.id.search_type_ll_2)
    LinearLayout searchTypeLl2;
    @BindView(R.id.search_type_ll_3_iv)
    ImageView searchTypeLl3Iv;
    @BindView(R.id.search_type_ll_3_tv)
    TextView searchTypeLl3Tv;
    @BindView(R.id.search_type_ll_3)
    LinearLayout searchTypeLl3;
    @BindView(R.id.search_type_ll_4_iv)
    ImageView searchTypeLl4Iv;
    @BindView(R.id.search_type_ll_4_tv)
    TextView searchTypeLl4Tv;
    @BindView(R.id.search_type_ll_4)
    LinearLayout searchTypeLl4;
    @BindView(R.id.main_activity_search_et)
    EditText mainActivitySearchEt;

    /**
     * Filled once in initView in tab order, so index 0..3 here is the position later passed to the
     * tab click listener.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * True only while the search overlay is visible; onKeyDown reads it to decide whether back
     * closes the overlay or starts the exit sequence.
     */
    public boolean flag_is_show_searching = false;


    //未选中icon
    public int[] normalIcon = new int[]{
            R.mipmap.tab_main_home_normal, R.mipmap.tab_main_project_checked, R.mipmap.tab_main_org_normal, R.mipmap.tab_main_mine_normal
    };

    //选中时icon
    public int[] selectIcon = new int[]{
            R.mipmap.tab_main_home_normal_selected, R.mipmap.tab_main_project_checked_selected, R.mipmap.tab_main_org_normal_selected, R.mipmap.tab_main_mine_normal_selected
    };
    @BindView(R.id.main_activity_search_rv)
    RecyclerView mainActivitySearchRv;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_data_title)
    TextView noDataTitle;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before initView and initData, because
        // both dereference the bound views straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registering here is paired with the unregister in onDestroy; without it a destroyed
        // activity would still receive the 401/4000/4003 messages.
        EventBus.getDefault().register(this);
        initView();
        initData();
        initJpush();

    }

    private void initView() {

        // The order of these four adds must match the title array, normalIcon and selectIcon,
        // since the navigation bar pairs them by index: 0 home, 1 project, 2 company, 3 mine.
        fragments.add(new HomeFragment());
        fragments.add(new ProjectFragment());
        fragments.add(new CompanyFragment());
        fragments.add(new MineFragment());

        // Builds the bottom bar and lets it manage the fragments through the support fragment
        // manager, so tab switching is done by the library rather than by this class.
        navigationBar.titleItems(getResources().getStringArray(R.array.activity_main_bottom_tab))
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .addLayoutRule(0)
                .addLayoutBottom(100)
                .addNormalTextColor(Color.parseColor("#BCBCBC"))
                .addSelectTextColor(Color.parseColor("#666666"))
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        // Tab 1 clears its hint dot while every other tab clears its message
                        // badge, so a badge set on tab 1 by other code is not cleared by this
                        // listener.
                        if(position == 1){
                            navigationBar.clearHintPoint(1);
                        }else{
                            navigationBar.clearMsgPoint(position);
                        }
                        // The project and company tabs need a login; when the stored isLogin flag
                        // is false the login screen opens and true is returned to consume the
                        // click, so the tab does not switch.
                        if (position == 1 || position == 2) {
                            if (!SharedPreferencesUtil.getBool("isLogin", false)) {
                                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                return true;
                            }
                        }
                        return false;
                    }
                })
                .anim(Anim.ZoomIn)
                .build();

        // Called last so the editor listener is attached only after the rest of the view setup has
        // run.
        initEditView();

    }

    private void initEditView() {
        // Only the keyboard's search action is handled; returning false for other actions leaves
        // them to the default editor behaviour.
        mainActivitySearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace-only input is rejected with a toast, but a valid query is sent
                    // untrimmed, so a query like "  abc " reaches the server with its spaces
                    // intact.
                    if (TextUtils.isEmpty(mainActivitySearchEt.getText().toString().trim())) {
                        T.showShort(getApplicationContext(), "请输入搜索内容");
                        return true;
                    }
                    //网络query数据
                    search(mainActivitySearchEt.getText().toString());

                    // Returning true marks the action as handled even though the request is still
                    // running in the background.
                    return true;
                }

                return false;
            }
        });
    }

    private void initData() {
        // The adapter is built over the same datas list that search later clears and refills, so
        // the click handler below can index datas by the adapter position.
        homeSearchAdapter = new HomeSearchAdapter(datas);
        // A grid with one span, which lays results out as a single vertical column.
        mainActivitySearchRv.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        mainActivitySearchRv.setAdapter(homeSearchAdapter);

        homeSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current searchType decides what a row means: in PROJECT mode the item's id
                // is sent as a project id, and in every other mode as an organisation id.
                if(PROJECT.equals(searchType)){
                    Intent intent = new Intent(getApplicationContext(), ProjectDetailActivity.class);
                    intent.putExtra("projectId", datas.get(position).getId());
                    startActivity(intent);

                }else {
                    // Organisation rows open a home page only when the item reports market info;
                    // otherwise a toast explains that the organisation has no home page.
                    if(datas.get(position).isExistMktInfo()){
                        Intent intent = new Intent(getApplicationContext(), CompanyHomePageActivity.class);
                        intent.putExtra("orgId",datas.get(position).getId());
                        startActivity(intent);

                    }else{
                        T.showShort(MainActivity.this,"该机构无主页，无法查看");
                    }

                }
            }
        });
    }

    /**
     * Sets the overlay flag first so a back press during the 200 ms delay already closes the
     * overlay instead of starting the exit sequence.
     */
    public void showSearchView() {
        flag_is_show_searching = true;
        mainActivitySearch.setFocusable(true);
        // INVISIBLE rather than GONE keeps the bar's space in the layout while the search panel
        // covers it.
        navigationBar.setVisibility(View.INVISIBLE);
        mainActivitySearch.setVisibility(View.VISIBLE);
        // A short-lived thread waits 200 ms so the panel is laid out before focus and the keyboard
        // are requested; the UI work itself is posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(200);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //显示或者隐藏输入法
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        // toggleSoftInput flips the keyboard's current state, so if it is already
                        // showing this call hides it; focus is then moved into the search field.
                        if (mainActivitySearchEt != null) {
                            mainActivitySearchEt.setFocusable(true);
                            mainActivitySearchEt.setFocusableInTouchMode(true);
                            mainActivitySearchEt.requestFocus();
                            mainActivitySearchEt.requestFocusFromTouch();
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Reverses showSearchView: hides the keyboard using the search field's window token, clears
     * the flag and brings the navigation bar back; the current query and results are kept.
     */
    public void hideSearchView() {
        //关闭键盘
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(
                    mainActivitySearchEt.getWindowToken(), 0);
        }

        flag_is_show_searching = false;
        navigationBar.setVisibility(View.VISIBLE);
        // GONE removes the panel from layout, unlike the INVISIBLE used for the navigation bar
        // while searching.
        mainActivitySearch.setVisibility(View.GONE);
    }

    /**
     * Exposes the bar so other code can change it, for example its badges, without holding its own
     * reference.
     */
    public EasyNavigationBar getNavigationBar() {
        return navigationBar;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches return false without calling super, so the back key never reaches the
        // default onKeyDown handling here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (flag_is_show_searching) {
                hideSearchView();
            } else {
                exit();
            }


            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Static, so the pending second press is shared by every instance of this activity and
     * outlives a recreated one until the delayed message resets it.
     */
    private static boolean isExit = false;

    /**
     * Created on the thread that builds the activity, so the reset below runs on that thread's
     * looper; every message, whatever its what, clears isExit.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * First press sets isExit, shows a toast and schedules a reset 2000 ms later; a second press
     * before then sends the user home. Example: presses at 0 s and 1.5 s go home, while presses at
     * 0 s and 2.5 s give a second toast instead.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            T.showShort(getApplicationContext(), "再按一次退出程序");
            // 利用handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // Launching the home screen puts the app in the background instead of finishing this
            // activity, so its state survives.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread whatever thread posted the Message, which matters because every
     * branch starts activities or finishes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message msg) {
        switch (msg.what) {
            // Clears the stored login flag, shows the expiry message and replaces this screen with
            // the login screen.
            case 401:
                //退出登录
                SharedPreferencesUtil.putBool("isLogin", false);
                T.showShort(this, "当前登录已过期，或已在其他手机上退出登录，请重新登录。");
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            // Re-runs the push setup, for example after App.userInfo changes;
            // registerMessageReceiver unregisters the previous receiver first, so repeated calls
            // do not stack receivers.
            case 4000:
                //重新init 初始化极光推送
                initJpush();
                break;
            // Sets an empty alias using the current user's id as the int argument, then closes
            // this screen; App.userInfo must still be set when this message arrives.
            case 4003:
                //取消极光推送alias
                JPushInterface.setAlias(getApplicationContext(), App.userInfo.getData().getId(), "");
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Both registrations made in onCreate and initJpush are released here so the activity is
        // not kept alive by EventBus or the local broadcast manager.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
    }

    /**
     * Sent as a path segment in the search URL and read by the item click handler; it starts as
     * PROJECT, matching the first category.
     */
    String searchType = "PROJECT";
    HomeSearchAdapter homeSearchAdapter;
    /**
     * Owned by this activity and shared by reference with homeSearchAdapter; search clears and
     * refills it on the UI thread.
     */
    List<HomeSearchBean.DataBean> datas = new ArrayList<>();

    /**
     * The four category buttons are mutually exclusive: each branch gives the chosen button a
     * white background, a blue icon and text, and resets the other three to grey.
     */
    @OnClick({R.id.search_type_ll_2, R.id.search_type_ll_3, R.id.search_type_ll_4, R.id.search_type_ll_1, R.id.activity_main_search_cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Besides the styling, each branch sets searchType, repeats the search only when the
            // field is not empty, and updates the empty-state text for the new category.
            case R.id.search_type_ll_1: {
                searchTypeLl1.setBackgroundColor(Color.parseColor("#ffffff"));
                searchTypeLl2.setBackgroundColor(Color.parseColor("#F5F5F5"));
                searchTypeLl3.setBackgroundColor(Color.parseColor("#F5F5F5"));
                searchTypeLl4.setBackgroundColor(Color.parseColor("#F5F5F5"));

                searchTypeLl1Iv.setImageResource(R.mipmap.icon_main_jianguanxiangmu_blue);
                searchTypeLl1Tv.setTextColor(Color.parseColor("#3F69B2"));
                searchTypeLl2Iv.setImageResource(R.mipmap.icon_main_jinrongjigou_gray);
                searchTypeLl2Tv.setTextColor(Color.parseColor("#666666"));
                searchTypeLl3Iv.setImageResource(R.mipmap.icon_main_jianguanjigou_gray);
                searchTypeLl3Tv.setTextColor(Color.parseColor("#666666"));
                searchTypeLl4Iv.setImageResource(R.mipmap.icon_main_daikuanqiye_gray);
                searchTypeLl4Tv.setTextColor(Color.parseColor("#666666"));
                searchType = PROJECT;
                // Uses the untrimmed length, unlike the editor action, so a field holding only
                // spaces still triggers a request here.
                if (mainActivitySearchEt.getText().toString().length() > 0) {
                    search(mainActivitySearchEt.getText().toString());
                }
                // Updates the empty-state text even when no new search runs, so the message
                // already on screen matches the chosen category.
                switch (searchType) {
                    case BORROWER:
                        noDataTitle.setText("未搜索到出质方");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                    case BANK:
                        noDataTitle.setText("未搜索到质权方");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                    case PROJECT:
                        noDataTitle.setText("未搜索到监管项目");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                    case SUPERVISOR:
                        noDataTitle.setText("未搜索到监管机构");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                }

                break;
            }
            // Same steps as the first branch, for the BANK category.
            case R.id.search_type_ll_2: {
                searchTypeLl1.setBackgroundColor(Color.parseColor("#F5F5F5"));
                searchTypeLl2.setBackgroundColor(Color.parseColor("#ffffff"));
                searchTypeLl3.setBackgroundColor(Color.parseColor("#F5F5F5"));
                searchTypeLl4.setBackgroundColor(Color.parseColor("#F5F5F5"));

                searchTypeLl1Iv.setImageResource(R.mipmap.icon_main_jianguanxiangmu_gray);
                searchTypeLl1Tv.setTextColor(Color.parseColor("#666666"));
                searchTypeLl2Iv.setImageResource(R.mipmap.icon_main_jinrongjigou_blue);
                searchTypeLl2Tv.setTextColor(Color.parseColor("#3F69B2"));
                searchTypeLl3Iv.setImageResource(R.mipmap.icon_main_jianguanjigou_gray);
                searchTypeLl3Tv.setTextColor(Color.parseColor("#666666"));
                searchTypeLl4Iv.setImageResource(R.mipmap.icon_main_daikuanqiye_gray);
                searchTypeLl4Tv.setTextColor(Color.parseColor("#666666"));
                searchType = BANK;
                if (mainActivitySearchEt.getText().toString().length() > 0) {
                    search(mainActivitySearchEt.getText().toString());
                }
                switch (searchType) {
                    case BORROWER:
                        noDataTitle.setText("未搜索到出质方");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                    case BANK:
                        noDataTitle.setText("未搜索到质权方");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                    case PROJECT:
                        noDataTitle.setText("未搜索到监管项目");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                    case SUPERVISOR:
                        noDataTitle.setText("未搜索到监管机构");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                }

                break;
            }
            // Same steps as the first branch, for the SUPERVISOR category.
            case R.id.search_type_ll_3: {
                searchTypeLl1.setBackgroundColor(Color.parseColor("#F5F5F5"));
                searchTypeLl2.setBackgroundColor(Color.parseColor("#F5F5F5"));
                searchTypeLl3.setBackgroundColor(Color.parseColor("#ffffff"));
                searchTypeLl4.setBackgroundColor(Color.parseColor("#F5F5F5"));

                searchTypeLl1Iv.setImageResource(R.mipmap.icon_main_jianguanxiangmu_gray);
                searchTypeLl1Tv.setTextColor(Color.parseColor("#666666"));
                searchTypeLl2Iv.setImageResource(R.mipmap.icon_main_jinrongjigou_gray);
                searchTypeLl2Tv.setTextColor(Color.parseColor("#666666"));
                searchTypeLl3Iv.setImageResource(R.mipmap.icon_main_jianguanjigou_blue);
                searchTypeLl3Tv.setTextColor(Color.parseColor("#3F69B2"));
                searchTypeLl4Iv.setImageResource(R.mipmap.icon_main_daikuanqiye_gray);
                searchTypeLl4Tv.setTextColor(Color.parseColor("#666666"));
                searchType = SUPERVISOR;
                if (mainActivitySearchEt.getText().toString().length() > 0) {
                    search(mainActivitySearchEt.getText().toString());
                }
                switch (searchType) {
                    case BORROWER:
                        noDataTitle.setText("未搜索到出质方");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                    case BANK:
                        noDataTitle.setText("未搜索到质权方");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                    case PROJECT:
                        noDataTitle.setText("未搜索到监管项目");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                    case SUPERVISOR:
                        noDataTitle.setText("未搜索到监管机构");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                }

                break;
            }
            // Same steps as the first branch, for the BORROWER category.
            case R.id.search_type_ll_4: {
                searchTypeLl1.setBackgroundColor(Color.parseColor("#F5F5F5"));
                searchTypeLl2.setBackgroundColor(Color.parseColor("#F5F5F5"));
                searchTypeLl3.setBackgroundColor(Color.parseColor("#F5F5F5"));
                searchTypeLl4.setBackgroundColor(Color.parseColor("#ffffff"));

                searchTypeLl1Iv.setImageResource(R.mipmap.icon_main_jianguanxiangmu_gray);
                searchTypeLl1Tv.setTextColor(Color.parseColor("#666666"));
                searchTypeLl2Iv.setImageResource(R.mipmap.icon_main_jinrongjigou_gray);
                searchTypeLl2Tv.setTextColor(Color.parseColor("#666666"));
                searchTypeLl3Iv.setImageResource(R.mipmap.icon_main_jianguanjigou_gray);
                searchTypeLl3Tv.setTextColor(Color.parseColor("#666666"));
                searchTypeLl4Iv.setImageResource(R.mipmap.icon_main_daikuanqiye_blue);
                searchTypeLl4Tv.setTextColor(Color.parseColor("#3F69B2"));
                searchType = BORROWER;
                if (mainActivitySearchEt.getText().toString().length() > 0) {
                    search(mainActivitySearchEt.getText().toString());
                }
                switch (searchType) {
                    case BORROWER:
                        noDataTitle.setText("未搜索到出质方");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                    case BANK:
                        noDataTitle.setText("未搜索到质权方");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                    case PROJECT:
                        noDataTitle.setText("未搜索到监管项目");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                    case SUPERVISOR:
                        noDataTitle.setText("未搜索到监管机构");
                        noDataContent.setText("请尝试其他关键字");
                        break;
                }

                break;
            }
            // Closes the overlay the same way a back press does while searching.
            case R.id.activity_main_search_cancel_tv:
                hideSearchView();
                break;
        }
    }

    /**
     * Category keys sent to the server as the URL path segment and compared with equals in the
     * switch statements.
     */
    static final String BORROWER = "BORROWER";
    static final String BANK = "BANK";
    static final String PROJECT = "PROJECT";
    static final String SUPERVISOR = "SUPERVISOR";

    /**
     * Shows a blocking progress dialog and issues an authenticated GET for the current searchType.
     * The keyword is URL-encoded with Uri.encode so spaces or symbols in it cannot break the query
     * string.
     */
    public void search(String q) {
        DialogUtils.showdialog(MainActivity.this, false, "正在搜索...");
        String url = "https://www.pledge-app.example/gw/collateral/app/home/search/list/" + searchType + "?keyword=" + Uri.encode(q);
        Log.e("xiaopeng-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(
                url,

                new OkHttpUtils.MyOkListiner() {
                    @Override
                    public void onSuccess(String json) {
                        // The dialog is dismissed on every success response, including one with no
                        // JSON object, which is otherwise ignored and leaves the previous results
                        // on screen.
                        DialogUtils.dismissdialog();
                        Log.e("xiaopeng-----", url + json);
                        HomeSearchBean obj = null;
                        Gson gson = new Gson();
                        // Only a body containing "{" is parsed; an error page or a plain string
                        // skips parsing, so Gson is never handed text that has no object in it.
                        if (json.contains("{")) {
                            obj = gson.fromJson(json, HomeSearchBean.class);
                            HomeSearchBean finalObj = obj;
                            // The list and the views are changed on the UI thread because the
                            // callback may not run on it.
                            runOnUiThread(() -> {
                                if (finalObj.isSuccess()) {
                                    // Clearing and refilling the shared list, then replaceData,
                                    // swaps in the new results in place so the item click handler
                                    // indexes the same list the adapter shows.
                                    datas.clear();
                                    datas.addAll(finalObj.getData());
                                    homeSearchAdapter.replaceData(datas);
                                    // An empty result shows the no-data panel with text for the
                                    // current searchType; any result hides it.
                                    if (datas.size() < 1) {
                                        noDataLl.setVisibility(View.VISIBLE);
                                        switch (searchType) {
                                            case BORROWER:
                                                noDataTitle.setText("未搜索到出质方");
                                                noDataContent.setText("请尝试其他关键字");
                                                break;
                                            case BANK:
                                                noDataTitle.setText("未搜索到质权方");
                                                noDataContent.setText("请尝试其他关键字");
                                                break;
                                            case PROJECT:
                                                noDataTitle.setText("未搜索到监管项目");
                                                noDataContent.setText("请尝试其他关键字");
                                                break;
                                            case SUPERVISOR:
                                                noDataTitle.setText("未搜索到监管机构");
                                                noDataContent.setText("请尝试其他关键字");
                                                break;
                                        }
                                    } else {
                                        noDataLl.setVisibility(View.GONE);
                                    }

                                } else {
                                    // When the server reports failure, the previous results stay
                                    // visible and only the returned error text is shown.
                                    T.showShort(getApplicationContext(), finalObj.getError());
                                }


                            });
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Log.e("xiaopeng-----", url + "error" + error);
                        runOnUiThread(() -> {
                            DialogUtils.dismissdialog();
                        });
                    }
                }
        );


    }

    /**
     * Each call re-registers the receiver and then sets the push alias: a logged-in user's id is
     * used both as the int argument and, as text, as the alias, and with no user the alias is set
     * to an empty string with 0.
     */
    private void initJpush() {
        registerMessageReceiver();
        if (App.userInfo != null)
            JPushInterface.setAlias(getApplicationContext(), App.userInfo.getData().getId(), App.userInfo.getData().getId() + "");
        else JPushInterface.setAlias(getApplicationContext(), 0, "");
        Log.e("xiaopeng==极光推送id", JPushInterface.getRegistrationID(this));
    }

    /**
     * Set to true in onResume and false in onPause, so it is true only while this activity is
     * resumed; static, so any code can read it without a reference.
     */
    public static boolean isForeground = false;
    /**
     * Only intents with this action reach MessageReceiver, and only through the local broadcast
     * manager that registered it.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Unregistering any previous receiver before creating a new one keeps exactly one registered,
     * even though initJpush can run more than once.
     */
    public void registerMessageReceiver() {
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                filter);
    }

    private MessageReceiver mMessageReceiver;

    /**
     * Inner class, so each receiver holds a reference to its activity, which is why onDestroy
     * unregisters it.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    Log.e("xiaopeng====", showMsg.toString());

                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onResume() {
        // The flag is set before super.onResume and cleared before super.onPause, so it has
        // already changed by the time the framework's resume and pause callbacks run.
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }


}
