/*
 * Read-only view of one ledger entry and its comment thread, where the user can still post
 * top-level comments or replies. onCreate binds views, reads the project and ledger ids from the
 * intent, and loads the entry; the same load runs again after each post's callback, refilling both
 * lists. sendParentCommentId carries reply state between taps: a reply tap sets it, and clearReply
 * resets it to -1 after sending or when the clear icon is pressed. The layout's editing controls
 * are hidden or disabled in initView.
 */
package com.xp.pledge.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.TaiZhangCommentAdapter;
import com.xp.pledge.adapter.TaiZhangItemAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.TaiZhangDetailBean;
import com.xp.pledge.params.SendCommentParams;
import com.xp.pledge.utils.RequestUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 台账全部评论
 */
public class TaiZhangDetailCommentListActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.recycler_view_tai_zhang)
    RecyclerView recyclerViewTaiZhang;
    @BindView(R.id.count_et_1)
    EditText countEt1;
    @BindView(R.id.count_et_2)
    EditText countEt2;
    @BindView(R.id.commit_bt)
    TextView commitBt;
    @BindView(R.id.recycler_view_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.comment_et)
    EditText commentEt;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.taizhang_title_tv)
    TextView taizhangTitleTv;
    @BindView(R.id.et_clear_iv)
    ImageView et_clear_iv;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    /**
     * Read from the intent with 0 as the default; both request addresses are built from these two
     * ids.
     */
    int projectId;
    int taiZhangId;
    List<TaiZhangDetailBean.DataBean.ItemsBean> datas = new ArrayList<>();
    List<TaiZhangDetailBean.DataBean.CommentsBean> commentDatas = new ArrayList<>();
    TaiZhangItemAdapter taiZhangItemAdapter;
    TaiZhangCommentAdapter commentAdapter;
    /**
     * Reused for every post; comment() sets its six fields anew before each send, so values from
     * the previous comment are overwritten.
     */
    SendCommentParams sendCommentParams = new SendCommentParams();
    int sendParentCommentId = -1;//-1 为一级评论

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taizhang_detail_comment_list);
        ButterKnife.bind(this);
        // initView must run first because it reads the ids the request needs and creates the
        // adapters the response fills.
        initView();
        getTaiZhangDetail();
    }

    private void initView() {
        projectId = getIntent().getIntExtra("projectId", 0);
        taiZhangId = getIntent().getIntExtra("taiZhangId", 0);
        //本页只看台账和评论，不提交、不删除台账
        commitBt.setVisibility(View.GONE);
        deleteIv.setVisibility(View.GONE);
        countEt1.setEnabled(false);
        countEt2.setEnabled(false);
        et_clear_iv.setVisibility(View.GONE);

        taiZhangItemAdapter = new TaiZhangItemAdapter(datas);
        recyclerViewTaiZhang.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerViewTaiZhang.setAdapter(taiZhangItemAdapter);

        commentAdapter = new TaiZhangCommentAdapter(commentDatas, getApplicationContext());
        recyclerViewComment.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerViewComment.setAdapter(commentAdapter);
        // Only the reply view of a comment row reacts; it targets that comment's id and shows the
        // clear icon so the user can fall back to a top-level comment.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.huifu_tv) {
                sendParentCommentId = commentDatas.get(position).getId();
                commentEt.setHint("回复" + commentDatas.get(position).getAuthorUserName() + ": ");
                et_clear_iv.setVisibility(View.VISIBLE);
                commentEt.requestFocus();
            }
        });
    }

    private void getTaiZhangDetail() {
        String URL = "https://api.warehouse-ledger.example/gw/collateral/common/project/" + projectId + "/dailylog/" + taiZhangId + "/details";
        RequestUtils.request(this, "正在加载...", URL, null, data -> {
            TaiZhangDetailBean bean = new Gson().fromJson(data, TaiZhangDetailBean.class);
            // A failed or empty response returns early, leaving the previous lists and text on
            // screen.
            if (!bean.isSuccess() || bean.getData() == null) return;
            TaiZhangDetailBean.DataBean detail = bean.getData();
            String date = detail.getDate();
            // Values longer than ten characters keep only their first ten, so a 19-character
            // timestamp is cut to characters 0 to 9; null or shorter values are shown as they are.
            dateTv.setText(date != null && date.length() > 10 ? date.substring(0, 10) : date);
            // TextUtils.isEmpty treats null and empty alike, so both become an empty field.
            countEt1.setText(TextUtils.isEmpty(detail.getTotalValue()) ? "" : detail.getTotalValue());
            countEt2.setText(TextUtils.isEmpty(detail.getMinValue()) ? "" : detail.getMinValue());
            // Lists are cleared before refilling so a reload after posting replaces rather than
            // appends; a null item or comment list leaves them empty.
            datas.clear();
            if (detail.getItems() != null) datas.addAll(detail.getItems());
            taiZhangItemAdapter.replaceData(datas);
            commentDatas.clear();
            if (detail.getComments() != null) commentDatas.addAll(detail.getComments());
            commentAdapter.replaceData(commentDatas);
            // The no-data view depends only on comments, not on ledger items.
            noDataLl.setVisibility(commentDatas.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private void comment(String commentContent) {
        sendCommentParams.setAuthorOrgId(App.userInfo.getData().getOrganizationId());
        sendCommentParams.setAuthorOrgName(App.userInfo.getData().getOrganizationName());
        sendCommentParams.setComment(commentContent);
        sendCommentParams.setDailyLogId(taiZhangId);
        // The timestamp comes from the device clock, formatted by the static formatter on
        // TaiZhangDetailActivity.
        sendCommentParams.setDate(TaiZhangDetailActivity.sSimpleDateFormat2.format(new Date(System.currentTimeMillis())));
        // -1 sends a top-level comment; any other value is the comment id picked by a reply tap.
        sendCommentParams.setParentCommentId(sendParentCommentId);
        String URL = "https://api.warehouse-ledger.example/gw/collateral/common/project/" + projectId + "/dailylog/" + taiZhangId + "/comment";
        RequestUtils.post(this, URL, new Gson().toJson(sendCommentParams), () -> {
            // Resetting before the reload makes the next post a top-level comment unless the user
            // taps reply again.
            clearReply();
            getTaiZhangDetail();//重新获取评论
        });
    }

    private void clearReply() {
        commentEt.setText("");
        commentEt.setHint("请输入你的评论");
        et_clear_iv.setVisibility(View.GONE);
        sendParentCommentId = -1;
    }

    @OnClick({R.id.activity_back_img, R.id.commit_bt, R.id.delete_iv, R.id.et_clear_iv, R.id.pinglun_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.activity_back_img) {
            finish();
        } else if (id == R.id.et_clear_iv) {
            clearReply();
            InputMethodManager inputMm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard along with cancelling the reply.
            inputMm.hideSoftInputFromWindow(commentEt.getWindowToken(), 0);
        } else if (id == R.id.pinglun_tv) {
            String content = commentEt.getText().toString().trim();
            // trim() runs first, so whitespace-only input is rejected as empty too.
            if (content.isEmpty()) {
                T.showShort(getApplicationContext(), "请输入内容");
                return;
            }
            comment(content);
        }
    }
}
