/*
 * Shows one item's detail, fetched by an id taken from the intent, together with its comment list,
 * and sends new comments or replies. onCreate binds the views, reads the id from the "hudongId"
 * extra (default -1), starts the detail request and attaches the adapter over commentDatas. A
 * detail response fills the header text views and replaces commentDatas. Tapping reply on a
 * comment stores that comment's id in sendParentCommentId. The clear icon and a successful post
 * both reset it to -1. Posting serialises sendCommentParams to JSON, then reloads the detail and
 * posts an EventBus message. Network callbacks use runOnUiThread before touching views.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.xp.pledge.adapter.HudongCommentAdapter;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.HuDongDetailBean;
import com.xp.pledge.params.SendHuDongCommentParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HuDongActivity extends AppCompatActivity {

    @BindView(R.id.hudong_title)
    TextView hudongTitle;
    @BindView(R.id.hudong_soure)
    TextView hudongSoure;
    @BindView(R.id.hudong_fabiaoren)
    TextView hudongFabiaoren;
    @BindView(R.id.hudong_content)
    TextView hudongContent;
    @BindView(R.id.hudong_date)
    TextView hudongDate;

    @BindView(R.id.comment_et)
    EditText commentEt;
    @BindView(R.id.recycler_view_comment)
    RecyclerView recyclerViewComment;
    /**
     * Last parsed detail response; replaced on each fetch whose body contains "{" and read by
     * updateView on the UI thread.
     */
    HuDongDetailBean detailBean;
    HudongCommentAdapter hudongCommentAdapter;
    /**
     * Backing list shared with the adapter. updateView clears and refills it, and reply taps index
     * into it by adapter position, so list and adapter must stay in step.
     */
    List<HuDongDetailBean.DataBean.CommentListBean> commentDatas = new ArrayList<>();
    @BindView(R.id.et_clear_iv)
    ImageView et_clear_iv;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;

    /**
     * -1 when the intent has no extra; it is appended to the detail URL and sent as the
     * communication id.
     */
    int hudongId;
    /**
     * -1 means a top-level comment; any other value is the id of the comment being replied to.
     */
    int sendParentCommentId = -1;
    /**
     * One instance is reused for every post, and each post overwrites its three values.
     */
    SendHuDongCommentParams sendCommentParams = new SendHuDongCommentParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hudong);
        // Binding has to come first because initComment uses recyclerViewComment and later steps
        // use the other bound views.
        ButterKnife.bind(this);
        initView();
        // initView runs first so hudongId is set before getHuDongDetail builds its URL.
        initData();

    }

    private void initView() {
        hudongId = getIntent().getIntExtra("hudongId", -1);
    }

    private void initData() {
        // The request runs asynchronously, and updateView relies on hudongCommentAdapter, which
        // initComment creates right after the request starts.
        getHuDongDetail();
        initComment();
    }

    private void initComment() {
        hudongCommentAdapter = new HudongCommentAdapter(commentDatas, getApplicationContext());
        // A vertical GridLayoutManager with one span lays the comments out as a single-column
        // list.
        recyclerViewComment.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerViewComment.setAdapter(hudongCommentAdapter);
        hudongCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only huifu_tv is handled; other child clicks do nothing.
                switch (view.getId()) {
                    case R.id.huifu_tv:
                        // Example: tapping reply on row 2 stores commentDatas.get(2).getId(), so
                        // the next post from the bottom field is sent as a reply to that comment.
                        sendParentCommentId = commentDatas.get(position).getId();
                        commentEt.setHint("回复"+commentDatas.get(position).getUserName() + ": ");
                        et_clear_iv.setVisibility(View.VISIBLE);
                        // The keyboard toggle and focus happen about 100 ms after the tap, and
                        // runOnUiThread moves that step back to the UI thread.
                        new Thread(new Runnable() {
                            public void run() {
                                SystemClock.sleep(100);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        // toggleSoftInput flips the keyboard's state instead of
                                        // forcing it shown, so a keyboard that is already open
                                        // gets closed.
                                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                                        // the view may already be unbound when the delayed task runs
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

                        break;
                }
            }
        });
    }

    /**
     * Created once and reused; each showCommentDialog call inflates a fresh content view into it.
     */
    Dialog dialog;

    /**
     * Builds a centred, full-width reply dialog whose title and detail lines show the given name
     * and content, and whose confirm button sends the typed text with parentId.
     */
    private void showCommentDialog(int parentId, String name, String content) {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_full);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.dialog_comment_send, null);
        EditText dialog_et = view.findViewById(R.id.dialog_et);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("回复" + name);
        TextView tv_detail = view.findViewById(R.id.tv_detail);
        tv_detail.setText(name + ":" + content);
        // Both buttons check isShowing, so a tap after the dialog is dismissed does nothing.
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                // Empty input shows a toast and leaves the dialog open.
                if (dialog_et.getText().toString().length() < 1) {
                    T.showShort(getApplicationContext(), "请输入内容");
                    return;
                }
                dialog.dismiss();
                comment(dialog_et.getText().toString(), parentId);
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void getHuDongDetail() {
        // The loading dialog is closed directly in onSuccess and through runOnUiThread in onError.
        DialogUtils.showdialog(HuDongActivity.this, false, "正在加载...");
        final String url = "https://www.demo-host.example/gw/collateral/app/home/communication/detail/" + hudongId;
        Log.e("debug-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {
                DialogUtils.dismissdialog();
                Log.e("debug-----", url + response);
                Gson gson = new Gson();
                // A body without "{" is ignored after the loading dialog closes, so the views keep
                // their previous content.
                if (response.contains("{")) {
                    detailBean = gson.fromJson(response, HuDongDetailBean.class);
                    runOnUiThread(() -> {
                        // When isSuccess is false, the server's error text is shown as a toast.
                        if (detailBean.isSuccess()) {
                            updateView();
                        } else {
                            T.showShort(getApplicationContext(), detailBean.getError());
                        }
                    });
                }

            }

            @Override
            public void onError(String error) {
                Log.e("debug-----", url + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    private void updateView() {
        // Concatenating with "" turns a null title or content into the text "null" instead of
        // passing null to setText.
        hudongTitle.setText(detailBean.getData().getTitle() + "");
        hudongSoure.setText("发表机构：" + detailBean.getData().getPublishOrgName());
        hudongFabiaoren.setText("发表人：" + detailBean.getData().getPublishUserName());
        hudongContent.setText(detailBean.getData().getContent() + "");
        hudongDate.setText("发表时间：" + detailBean.getData().getDate());
        // A null list and an empty list both show noDataLl. Example: a list of 3 comments gives 3
        // rows and hides noDataLl.
        if (detailBean.getData().getCommentList() != null) {
            commentDatas.clear();
            commentDatas.addAll(detailBean.getData().getCommentList());
            hudongCommentAdapter.replaceData(commentDatas);
            if (commentDatas.size() < 1) {
                noDataLl.setVisibility(View.VISIBLE);
            } else {
                noDataLl.setVisibility(View.GONE);
            }
        } else {
            noDataLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the back image, the clear icon and the send text for the bottom comment field.
     */
    @OnClick({R.id.activity_back_img, R.id.et_clear_iv, R.id.pinglun_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_clear_iv:
                // Returns the field to top-level mode: parent id -1, default hint, empty text and
                // the clear icon hidden.
                sendParentCommentId = -1;
                commentEt.setHint("请输入你的评论");
                commentEt.setText("");
                et_clear_iv.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.pinglun_tv:
                // An empty field shows a toast and sends nothing.
                if (commentEt.getText().toString().length() < 1) {
                    T.showShort(HuDongActivity.this, "请输入评论内容");
                    return;
                }
                comment(commentEt.getText().toString(), -1);
                break;
        }
    }

    /**
     * Fills sendCommentParams from hudongId, the given text and the field sendParentCommentId,
     * serialises it with Gson and posts it with the token header helper.
     */
    private void comment(String name, int parentId) {
        sendCommentParams.setCommunicationId(hudongId);
        sendCommentParams.setContent(name);
        sendCommentParams.setParentId(sendParentCommentId);
        Gson gson = new Gson();
        String senddata = gson.toJson(sendCommentParams);
        DialogUtils.showdialog(HuDongActivity.this, false, "正在提交...");
        final String url = "https://www.demo-host.example/gw/collateral/app/home/communication/comment/add";
        Log.e("debug-----",  senddata + url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, senddata, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {
                DialogUtils.dismissdialog();
                Log.e("debug-----", url + " -- success -- " + response);
                // Only a body containing "{" is parsed; anything else is dropped once the loading
                // dialog closes.
                if (response.contains("{")) {
                    GsonModel gsonModel = gson.fromJson(response, GsonModel.class);
                    runOnUiThread(() -> {
                        if (gsonModel.isSuccess()) {
                            // On success the reply state is reset the same way as with the clear
                            // icon, so the next post is top-level again.
                            commentEt.setText("");
                            sendParentCommentId = -1;
                            commentEt.setHint("请输入你的评论");
                            et_clear_iv.setVisibility(View.GONE);
                            // Reloading the detail refills commentDatas through updateView, so the
                            // new comment appears in the list.
                            getHuDongDetail();
                            Message message = new Message();
                            // Posts a Message whose what is 7001 on the default EventBus, for any
                            // subscriber that handles that value.
                            message.what = 7001;
                            EventBus.getDefault().post(message);//发送消息
                        } else {
                            T.showShort(getApplicationContext(), gsonModel.getError());
                        }


                    });

                }
            }

            @Override
            public void onError(String error) {
                // Errors are only logged; the loading dialog closes and the user sees no message.
                Log.e("debug-----", url + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }
}
