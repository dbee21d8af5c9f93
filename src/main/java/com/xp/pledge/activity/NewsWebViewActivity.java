/*
 * Shows one HTML article in a WebView and, for four news categories, a comment list with an input
 * for posting comments or replies. onCreate binds the views, then initView reads the newsType and
 * newsId extras, sets the title and, for commentable types, loads comments. initData then takes
 * the HTML from shared preferences for "banner" and from the intent otherwise, and loads it.
 * getCommentList fills commentDatas, which the adapter shares. Tapping a comment's reply view
 * stores that comment's id in sendParentCommentId, and comment() posts the text with that id,
 * resets the reply state on success and reloads the list.
 */
package com.xp.pledge.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xp.pledge.R;
import com.xp.pledge.adapter.HudongCommentAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.HuDongDetailBean;
import com.xp.pledge.bean.NewsCommentBean;
import com.xp.pledge.params.SendNewsCommentParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

public class NewsWebViewActivity extends AppCompatActivity {

    @BindView(R.id.yinsi_webview)
    WebView webView;
    /**
     * Intent extra that picks the title, decides whether the comment area is shown, and tells
     * initData where to read the HTML from.
     */
    String newsType;
    @BindView(R.id.activity_title)
    TextView activityTitle;
    @BindView(R.id.comment_et)
    EditText commentEt;
    @BindView(R.id.recycler_view_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.et_clear_iv)
    ImageView et_clear_iv;
    HudongCommentAdapter hudongCommentAdapter;
    /**
     * Single list instance shared with the adapter. getCommentList refills it in place, and the
     * reply handler reads it by adapter position.
     */
    List<HuDongDetailBean.DataBean.CommentListBean> commentDatas = new ArrayList<>();
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    /**
     * Intent extra newsId, or -1 if absent. It is used both as the path id for the comment list
     * and as newsId when posting.
     */
    int hudongId;
    @BindView(R.id.activity_tv_comment_bottom_ll)
    RelativeLayout activityTvCommentBottomLl;
    boolean flag_isAuthenticated = false;//是否实名认证
    @BindView(R.id.pinglun_ll)
    LinearLayout pinglunLl;

    /**
     * Parent comment for the next post, where -1 means top level. Tapping a reply view sets it;
     * the clear icon and a successful post reset it to -1.
     */
    int sendParentCommentId = -1;
    /**
     * Reused for every post. comment() overwrites all three of its fields each time.
     */
    SendNewsCommentParams sendCommentParams = new SendNewsCommentParams();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_webview);
        // Binding must come before initView, because initView uses the bound views at once.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // When App.userInfo is null the flag keeps its false default.
        if (App.userInfo!=null){
            flag_isAuthenticated = App.userInfo.getData().isIsAuthenticated();
        }
        newsType = getIntent().getStringExtra("newsType");
        hudongId = getIntent().getIntExtra("newsId", -1);
        // The adapter is attached before the switch, because the commentable cases call
        // getCommentList, whose callback calls replaceData on this adapter.
        initComment();
        // A null or unmatched newsType leaves the layout's default title and visibility, and loads
        // no comments.
        if (newsType != null) {
            switch (newsType){
                case "qiyejieshao":
                    activityTitle.setText("企业介绍");
                    break;
                // Title comes from the title extra. If that extra is missing, the concatenation
                // shows the text "null".
                case "banner"://图片标题
                    activityTitle.setText("" + getIntent().getStringExtra("title"));
                    break;

                // Only these four upper-case type names show the comment area and fetch comments.
                case "INDUSTRY_NEWS":
                    activityTitle.setText("行业动态");
                    showPingLun();
                    getCommentList();
                    break;
                case "FINANCE_AND_ECONOMICS":
                    activityTitle.setText("金融财经");
                    showPingLun();
                    getCommentList();
                    break;
                case "qiyebanner"://图片标题
                    activityTitle.setText("" + getIntent().getStringExtra("title"));
                    break;
                case "qiyedongtai":
                    activityTitle.setText("企业动态");
                    break;
                case "POLICIES_AND_REGULATIONS":
                    activityTitle.setText("政策法规");
                    showPingLun();
                    getCommentList();
                    break;
                case "POLITICS_HIGHLIGHTS":
                    activityTitle.setText("时政要闻");
                    showPingLun();
                    getCommentList();
                    break;
                case "dianxinganli":
                    activityTitle.setText("典型案例");
                    break;
                case "ORG_NEWS":
                    activityTitle.setText("企业动态");
                    break;

            }

        }


    }

    /**
     * Makes the bottom comment bar and the comment section visible. Both branches set the same
     * visibility.
     */
    private void showPingLun() {
        if(flag_isAuthenticated){
            activityTvCommentBottomLl.setVisibility(View.VISIBLE);
            pinglunLl.setVisibility(View.VISIBLE);
        }else {
            activityTvCommentBottomLl.setVisibility(View.VISIBLE);
            pinglunLl.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // For banner the HTML comes from the preference key newsContent, defaulting to "". Every
        // other type reads the newsContent extra, which is null if it was not passed.
        String steam = "";
        if ("banner".equals(newsType)) {
            steam = SharedPreferencesUtil.getString("newsContent", "");
        } else {
            steam = getIntent().getStringExtra("newsContent");
        }
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // This call comes last, so SINGLE_COLUMN is the layout algorithm in effect whichever
        // branch ran above.
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        // With a null base URL the HTML is loaded as a string against about:blank, so relative
        // links inside it have no real base.
        webView.loadDataWithBaseURL(null, steam, "text/html", "utf-8", null);
    }

    /**
     * Loads the comments for hudongId into commentDatas and toggles the no-data view, showing a
     * non-cancelable loading dialog meanwhile.
     */
    private void getCommentList() {
        DialogUtils.showdialog(this,false,"正在加载...");
        String url = "https://www.news-service.example/gw/collateral/app/home/news/comment/" + hudongId;
        Log.e("xiaopeng-----",url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());

        // View changes in these callbacks are posted with runOnUiThread.
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String responseBody) {
                DialogUtils.dismissdialog();
                Log.e("xiaopeng-----",url +  responseBody);
                NewsCommentBean bean;
                // On unparsable JSON the callback ends without touching the list. The dialog was
                // already dismissed above.
                try {
                    bean = new Gson().fromJson(responseBody, NewsCommentBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                // Gson returns null without throwing for an empty body. Such a body has no "{", so
                // this check keeps the null bean from being used.
                if (responseBody.contains("{")) {
                    runOnUiThread(()->{
                        if (bean.isSuccess()){
                            if (bean.getData() != null) {
                                // Clearing and refilling keeps the same list object that the
                                // adapter and the reply handler hold.
                                commentDatas.clear();
                                commentDatas.addAll(bean.getData());
                                hudongCommentAdapter.replaceData(commentDatas);
                                // An empty list, or a null data field below, shows the no-data
                                // view.
                                if (commentDatas.size() < 1) {
                                    noDataLl.setVisibility(View.VISIBLE);
                                } else {
                                    noDataLl.setVisibility(View.GONE);
                                }
                            } else {
                                noDataLl.setVisibility(View.VISIBLE);
                            }
                        } else {
                            T.showShort(getApplicationContext(),bean.getError());
                        }
                    });


                }
            }

            @Override
            public void onError(String responseBody) {
                // On error only the dialog is closed. The list and no-data state stay as they
                // were.
                Log.e("xiaopeng-----",url +  "error" +responseBody);
                runOnUiThread(() -> DialogUtils.dismissdialog());
            }
        });


    }

    private void initComment() {
        hudongCommentAdapter = new HudongCommentAdapter(commentDatas, getApplicationContext());
        // A grid with one vertical span lays items out as a plain vertical list.
        recyclerViewComment.setLayoutManager(new GridLayoutManager(NewsWebViewActivity.this, 1, LinearLayoutManager.VERTICAL, false));
        recyclerViewComment.setAdapter(hudongCommentAdapter);

        hudongCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the reply view reacts. Other child clicks in an item do nothing.
                if (view.getId() == R.id.huifu_tv) {
                    // Sets the tapped comment as parent of the next post, puts its user name in
                    // the hint, and shows the clear icon that cancels the reply.
                    sendParentCommentId = commentDatas.get(position).getId();
                    commentEt.setHint("回复" + commentDatas.get(position).getUserName() + ": ");
                    et_clear_iv.setVisibility(View.VISIBLE);
                    // Waits 100 ms on a background thread, then on the UI thread toggles the soft
                    // keyboard and moves focus to the input.
                    new Thread(new Runnable() {
                        public void run() {
                            SystemClock.sleep(100);
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    InputMethodManager inputManager =
                                            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    // toggleSoftInput hides the keyboard if it is shown and shows
                                    // it otherwise.
                                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                    if (commentEt != null) {
                                        commentEt.setFocusable(true);
                                        commentEt.setFocusableInTouchMode(true);
                                        commentEt.requestFocus();
                                        commentEt.requestFocusFromTouch();
                                    }
                                }
                            });
                        }
                    }).start();


                }

            }
        });


    }

    @OnClick({R.id.activity_back_img, R.id.et_clear_iv, R.id.pinglun_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.et_clear_iv://清空回复信息
                // Leaves reply mode: parent back to -1, hint and text reset, clear icon hidden,
                // keyboard toggled.
                sendParentCommentId = -1;
                commentEt.setHint("请输入你的评论");
                commentEt.setText("");
                et_clear_iv.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.pinglun_tv:
                // Empty input shows a prompt and sends nothing. Text made only of spaces passes
                // this check.
                if (commentEt.getText().toString().length() < 1) {
                    T.showShort(NewsWebViewActivity.this, "请输入评论内容");
                    return;
                }
                // The parent id actually sent comes from sendParentCommentId inside comment(), not
                // from this -1 argument.
                comment(commentEt.getText().toString(), -1);
                break;

        }
    }

    /**
     * Posts hudongId, the text and sendParentCommentId as JSON. On success it clears the input,
     * leaves reply mode and reloads the comment list.
     */
    private void comment(String str, int parentCommentId) {
        sendCommentParams.setNewsId(hudongId);
        sendCommentParams.setContent(str);
        sendCommentParams.setParentId(sendParentCommentId);
        Gson gson = new Gson();
        String params = gson.toJson(sendCommentParams);
        DialogUtils.showdialog(NewsWebViewActivity.this, false, "正在提交...");
        Log.e("xiaopeng-----", params + "https://www.news-service.example/gw/collateral/app/home/news/comment/add" + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dopostBodyAndtoken("https://www.news-service.example/gw/collateral/app/home/news/comment/add", params, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String responseBody) {
                DialogUtils.dismissdialog();
                Log.e("xiaopeng-----", "https://www.news-service.example/gw/collateral/app/home/news/comment/add" + " -- success -- " + responseBody);
                if (responseBody.contains("{")) {
                    // A body without "{" skips this block, so the input text and reply target stay
                    // unchanged.
                    GsonModel model = gson.fromJson(responseBody, GsonModel.class);
                    runOnUiThread(() -> {
                        if (model.isSuccess()) {
                            commentEt.setText("");
                            sendParentCommentId = -1;
                            commentEt.setHint("请输入你的评论");
                            et_clear_iv.setVisibility(View.GONE);
                            // Reloads the list so the new comment appears. This opens its own
                            // loading dialog.
                            getCommentList();
                        } else {
                            T.showShort(getApplicationContext(), model.getError());
                        }
                    });

                }
            }

            @Override
            public void onError(String responseBody) {
                // On error the dialog is closed, and the typed text and reply target are kept.
                Log.e("xiaopeng-----", "https://www.news-service.example/gw/collateral/app/home/news/comment/add" + "error" + responseBody);
                runOnUiThread(() -> DialogUtils.dismissdialog());
            }
        });
    }

}
