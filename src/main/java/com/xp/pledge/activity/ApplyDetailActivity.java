/*
 * Loads one approval ticket by id from the server, shows it, and lets the user pass or reject it
 * with a written comment. onCreate binds the views, initView reads the intent extras and switches
 * the screen between approve and view layouts, and initData starts the fetch. The network callback
 * parses the JSON into applyDetailBean, and updateView then fills the screen on the UI thread. The
 * pass and reject buttons check that the comment is not blank before calling approveApply, which
 * posts the decision and, on success, sends an EventBus Message and closes the screen. ticketId
 * and apply_detail_type are read once from the intent and used by the fetch, the rendering and the
 * submission.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.xp.pledge.R;
import com.xp.pledge.bean.ApplyDetailBean;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.params.ApproveApplyParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state beyond the bound views, the two intent values and the last parsed ticket, so a
 * recreated activity fetches the ticket again.
 */
public class ApplyDetailActivity extends AppCompatActivity {
    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.activity_title)
    TextView activityTitle;
    @BindView(R.id.apply_detail_date)
    TextView applyDetailDate;
    @BindView(R.id.apply_detail_name)
    TextView applyDetailName;
    @BindView(R.id.apply_detail_phone)
    TextView applyDetailPhone;
    @BindView(R.id.apply_detail_ic_card)
    TextView applyDetailIcCard;
    @BindView(R.id.apply_detail_address)
    TextView applyDetailAddress;
    @BindView(R.id.apply_status_tv)
    TextView applyStatusTv;
    @BindView(R.id.apply_detail_job)
    TextView applyDetailJob;
    @BindView(R.id.apply_detail_org_name)
    TextView applyDetailOrgName;
    @BindView(R.id.apply_detail_org_code)
    TextView applyDetailOrgCode;
    @BindView(R.id.apply_detail_shenpi_date)
    TextView applyDetailShenpiDate;
    @BindView(R.id.apply_detail_shenpi_neirong)
    TextView applyDetailShenpiNeirong;
    @BindView(R.id.apply_detail_type)
    TextView applyDetailType;
    @BindView(R.id.apply_zijigou_org_name)
    TextView applyZijigouOrgName;
    @BindView(R.id.apply_zijigou_org_type)
    TextView applyZijigouOrgType;
    @BindView(R.id.apply_zijigou_faren)
    TextView applyZijigouFaren;
    @BindView(R.id.apply_zijigou_tongyicode)
    TextView applyZijigouTongyicode;
    @BindView(R.id.apply_zijigou_gongsileixing)
    TextView applyZijigouGongsileixing;
    @BindView(R.id.apply_zijigou_zhuceziben)
    TextView applyZijigouZhuceziben;
    @BindView(R.id.apply_zijigou_yingyeqixian)
    TextView applyZijigouYingyeqixian;
    @BindView(R.id.apply_zijihou_chengliriqi)
    TextView applyZijihouChengliriqi;
    @BindView(R.id.apply_zijigou_jingyingfanwei)
    TextView applyZijigouJingyingfanwei;
    @BindView(R.id.apply_zijigou_address)
    TextView applyZijigouAddress;
    @BindView(R.id.apply_ll_1)
    LinearLayout applyLl1;
    @BindView(R.id.apply_ll_2)
    LinearLayout applyLl2;
    @BindView(R.id.apply_ll_3)
    RelativeLayout applyLl3;
    @BindView(R.id.apply_ll_4)
    LinearLayout applyLl4;
    @BindView(R.id.apply_detail_title)
    TextView applyDetailTitle;
    @BindView(R.id.apply_detail_line_botom)
    View applyDetailLineBotom;
    @BindView(R.id.apply_user_ll)
    LinearLayout applyUserLl;
    @BindView(R.id.apply_zijigou_ll)
    LinearLayout applyZijigouLl;

    /**
     * Made visible only in updateView, so this block appears once a successful response with data
     * has been rendered.
     */
    @BindView(R.id.item_open_ll)
    LinearLayout itemOpenLl;
    /**
     * The approval comment; both the pass and the reject buttons refuse to submit while its
     * trimmed text is empty.
     */
    @BindView(R.id.apply_content_et)
    EditText applyContentEt;
    @BindView(R.id.content_count_tv)
    TextView contentCountTv;
    @BindView(R.id.shenfenzheng_line)
    View shenfenzhengLine;
    @BindView(R.id.shenfenzheng_ll)
    LinearLayout shenfenzhengLl;
    @BindView(R.id.jiatingzhuzhi_line)
    View jiatingzhuzhiLine;
    @BindView(R.id.jiatingzhuzhi_ll)
    LinearLayout jiatingzhuzhiLl;

    /**
     * Defaults to 0 when the intent has no "ticketId" extra; it is appended to the details URL and
     * sent as the ticket id on approval.
     */
    int ticketId;
    /**
     * A value of 1, which is also the default, selects the approve layout; any other value selects
     * the read-only view layout.
     */
    int apply_detail_type;
    /**
     * Assigned on the network callback thread and read by updateView inside runOnUiThread.
     */
    ApplyDetailBean applyDetailBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initView
        // because initView touches bound views.
        setContentView(R.layout.activity_apply_detail);
        ButterKnife.bind(this);
        initView();
        // Runs after initView because the fetch URL uses the ticketId that initView reads from the
        // intent.
        initData();
    }

    private void initView() {
        ticketId=getIntent().getIntExtra("ticketId",0);
        apply_detail_type=getIntent().getIntExtra("apply_detail_type",1);
        // For example, an extra of 1 hides blocks 1 and 2, the status label and the bottom line,
        // and shows blocks 3 and 4; an extra of 2 gives the reverse.
        if(apply_detail_type==1){//先隐藏
            applyLl1.setVisibility(View.GONE);
            applyLl2.setVisibility(View.GONE);
            applyLl3.setVisibility(View.VISIBLE);
            applyLl4.setVisibility(View.VISIBLE);
            applyStatusTv.setVisibility(View.GONE);
            applyDetailLineBotom.setVisibility(View.GONE);
            activityTitle.setText("审批申请单");
        }else {
            applyLl1.setVisibility(View.VISIBLE);
            applyLl2.setVisibility(View.VISIBLE);
            applyLl3.setVisibility(View.GONE);
            applyLl4.setVisibility(View.GONE);
            applyStatusTv.setVisibility(View.VISIBLE);
            applyDetailLineBotom.setVisibility(View.VISIBLE);
            activityTitle.setText("查看申请单");
        }

        applyContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 300; typing 12 characters shows "12/300". Nothing
                // here stops input past 300.
                contentCountTv.setText(applyContentEt.getText().length()+"/300");
            }
        });
    }

    private void initData() {
        getApplyDetail();
    }
    /**
     * Fetches the ticket with the token-bearing GET and hands a parsed result to updateView on the
     * UI thread.
     */
    private void getApplyDetail() {
        DialogUtils.showdialog(ApplyDetailActivity.this, false, "正在加载...");
        String url = "https://api.pledge.example/gw/collateral/common/ticket/details/" + ticketId;
        // Logs the request URL together with the current epoch milliseconds.
        Log.e("devlog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                DialogUtils.dismissdialog();
                Log.e("devlog-----", url + "success" + result);
                // Only a body containing '{' is parsed; any other body leaves the dialog dismissed
                // and the screen unfilled.
                if (result.contains("{")) {
                    Gson gson = new Gson();
                    applyDetailBean = gson.fromJson(result, ApplyDetailBean.class);
                    // Parsing happens on the callback thread, while the view changes and the Toast
                    // are posted to the UI thread.
                    runOnUiThread(() -> {
                        if (applyDetailBean.isSuccess()) {//成功
                            // A successful response whose data is null updates nothing, so the
                            // detail block stays hidden.
                            if (applyDetailBean.getData() != null)
                            updateView();
                        } else {
                            // A failed response shows the server's error text and closes the
                            // screen.
                            T.showShort(ApplyDetailActivity.this, applyDetailBean.getError());
                        finish();
                        }
                    });

                }
            }

            @Override
            public void onError(String msdg) {
                Log.e("devlog-----", url + "error" + msdg);
                // On a network error only the loading dialog is removed; no message is shown and
                // the screen stays open.
                runOnUiThread(() -> DialogUtils.dismissdialog());

            }
        });
    }
    /**
     * Expects applyDetailBean and its data to be non-null, and reads both the ticket and the
     * nested data object through getData().
     */
    final void updateView(){
        itemOpenLl.setVisibility(View.VISIBLE);
        applyDetailDate.setText("申请时间："+applyDetailBean.getData().getTicket().getCreatedAt());
        applyDetailName.setText(applyDetailBean.getData().getTicket().getRequestUserName());
        applyDetailPhone.setText(applyDetailBean.getData().getTicket().getRequestUserTelephone());
        applyDetailIcCard.setText(applyDetailBean.getData().getData().getResidenceId());
        applyDetailAddress.setText(applyDetailBean.getData().getData().getHomeAddress());
        applyDetailOrgName.setText(applyDetailBean.getData().getData().getOrganizationName());
        applyDetailOrgCode.setText(applyDetailBean.getData().getData().getUniformSocialCreditCode());
        applyDetailJob.setText(applyDetailBean.getData().getData().getJobPosition());
        applyDetailShenpiDate.setText("审批时间："+applyDetailBean.getData().getTicket().getUpdatedAt());
        applyDetailShenpiNeirong.setText(applyDetailBean.getData().getTicket().getComment());
        applyDetailTitle.setText(applyDetailBean.getData().getTicket().getRequestUserName()+"申请成为本机构用户");

        // Every status other than "APPROVED", null included, is shown as rejected; only that
        // branch changes the label's color and background.
        if ("APPROVED".equals(applyDetailBean.getData().getTicket().getStatus())){
            applyStatusTv.setText("已通过");
        }else {
            applyStatusTv.setText("已驳回");
            applyStatusTv.setTextColor( Color.parseColor("#F36F64"));
            applyStatusTv.setBackgroundResource(R.drawable.shape_apply_bohui_border_5dp);

        }
        // A type outside these three leaves applyDetailType with whatever text the layout gave it.
        if ("ORG_MOBILE_VERIFY".equals(applyDetailBean.getData().getTicket().getType())){
            applyDetailType.setText("机构认证");
        }else if ("NORMAL_USER_VERIFY".equals(applyDetailBean.getData().getTicket().getType())){
            applyDetailType.setText("普通用户认证");
        }else if ("BANK_USER_NO_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())){
            applyDetailType.setText("质权方独立用户认证");
        }
        // In approve mode the title names only the request type. In view mode the outcome is
        // appended: a PARENT_ORG_VERIFY ticket with status "APPROVED" gets the sub-organization
        // title plus the approved suffix. Types not matched keep the title set just above from the
        // requester's name.
        if (apply_detail_type==1) {
            if ("PERMISSION_TRANSFER".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("管理员权限转移申请");
            } else if ("DEPEND_ON_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("质权方独立用户挂靠申请");
            } else if ("PARENT_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("子机构挂靠申请");
            }else if ("BANK_USER_NO_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("质权方独立用户认证申请");
            }else if ("NORMAL_USER_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("用户认证申请");
            }

        }else{
            if ("PERMISSION_TRANSFER".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("管理员权限转移申请"+("APPROVED".equals(applyDetailBean.getData().getTicket().getStatus())?"已审批通过": "已驳回") );
            } else if ("DEPEND_ON_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("质权方独立用户挂靠申请"+("APPROVED".equals(applyDetailBean.getData().getTicket().getStatus())?"已审批通过": "已驳回"));
            } else if ("PARENT_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("子机构挂靠申请"+("APPROVED".equals(applyDetailBean.getData().getTicket().getStatus())?"已审批通过": "已驳回"));
            }else if ("BANK_USER_NO_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("质权方独立用户认证申请"+("APPROVED".equals(applyDetailBean.getData().getTicket().getStatus())?"已审批通过": "已驳回"));
            }else if ("NORMAL_USER_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("用户认证申请"+("APPROVED".equals(applyDetailBean.getData().getTicket().getStatus())?"已审批通过": "已驳回"));
            }
        }
        // Sub-organization tickets hide the user section and fill the organization section from
        // the nested data object instead.
        if ("PARENT_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())){
            applyUserLl.setVisibility(View.GONE);
            applyZijigouLl.setVisibility(View.VISIBLE);
            applyZijigouOrgName.setText(applyDetailBean.getData().getData().getName());
            // The three role checks are separate ifs; an unmatched role leaves the organization
            // type text unchanged.
            if ("BANK".equals(applyDetailBean.getData().getData().getRole())){
                applyZijigouOrgType.setText("质权方");
            }
            if ("SUPERVISOR".equals(applyDetailBean.getData().getData().getRole())){
                applyZijigouOrgType.setText("监管机构");
            }
            if ("BORROWER".equals(applyDetailBean.getData().getData().getRole())){
                applyZijigouOrgType.setText("出质方");
            }
            applyZijigouFaren.setText(applyDetailBean.getData().getData().getLegalRepresentative());
            applyZijigouTongyicode.setText(applyDetailBean.getData().getData().getUniformSocialCreditCode());
            applyZijigouGongsileixing.setText(applyDetailBean.getData().getData().getCompanyRegisterType());
            applyZijigouZhuceziben.setText(applyDetailBean.getData().getData().getRegisteredCapital());
            applyZijigouYingyeqixian.setText(applyDetailBean.getData().getData().getBusinessPeriod());
            applyZijihouChengliriqi.setText(applyDetailBean.getData().getData().getRegisteredDate());
            applyZijigouJingyingfanwei.setText(applyDetailBean.getData().getData().getBusinessScope());
            applyZijigouAddress.setText(applyDetailBean.getData().getData().getAddress());
        }else {
            applyUserLl.setVisibility(View.VISIBLE);
            applyZijigouLl.setVisibility(View.GONE);
        }
    }

    /**
     * Handles back, the phone number, and the pass and reject buttons through one ButterKnife
     * click binding.
     */
    @OnClick({R.id.activity_back_img, R.id.pass_btn_tv, R.id.apply_detail_phone, R.id.no_pass_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.apply_detail_phone:
                // Uses whatever text the phone view currently shows, which is the layout's text if
                // the ticket has not loaded yet.
                callPhone(""+applyDetailPhone.getText().toString());
                break;
            case R.id.no_pass_btn_tv:
                // Trimming means a comment made only of whitespace counts as empty.
                if(applyContentEt.getText().toString().trim().length()<1){
                    T.showShort(this,"请输入审批意见");
                    return;
                }
                // Type 2 asks approveApply to reject the ticket.
                approveApply(2,ticketId,applyContentEt.getText().toString().trim());

                break;
            case R.id.pass_btn_tv:
                if(applyContentEt.getText().toString().trim().length()<1){
                    T.showShort(this,"请输入审批意见");
                    return;
                }
            // Type 1 asks approveApply to approve the ticket.
            approveApply(1,ticketId,applyContentEt.getText().toString().trim());
                break;
        }
    }
    /**
     * 打电话
     */
    public void callPhone(String phoneNumer) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the
        // call.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        // The number is prefixed with the tel: scheme so the dialer receives it as a phone URI.
        phoneIntent.setData(Uri.parse("tel:" +phoneNumer));
        startActivity(phoneIntent);
    }
    /**
     * 申请审批通过/驳回
     *
     * @param type 1:通过  2：驳回
     */
    private void approveApply(int type, int ticketId, String comment) {
        // Sends the decision as JSON through the token-bearing POST and, on a successful reply,
        // notifies subscribers and closes.
        DialogUtils.showdialog(ApplyDetailActivity.this, false, "正在提交...");
        ApproveApplyParams params = new ApproveApplyParams();
        // Only type 1 sets toApprove to true; 2 and any other value are sent as a rejection.
        params.setToApprove(type == 1);
        params.setTicketId(ticketId);
        params.setComment(comment);
        Gson gson = new Gson();
        String str = gson.toJson(params);
        Log.e("devlog====", str);

        OkHttpUtils.getInstance().dopostBodyAndtoken("https://api.pledge.example/gw/collateral/common/ticket/approve", str, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                DialogUtils.dismissdialog();
                Log.e("devlog-----", "https://api.pledge.example/gw/collateral/common/ticket/approve" + result);
                GsonModel parsed;
                // Malformed JSON is caught and treated like an empty parse.
                try {
                    parsed = new Gson().fromJson(result, GsonModel.class);
                } catch (JsonParseException e) {
                    parsed = null;
                }
                // With no parsed reply the method returns quietly, after the dialog has already
                // been dismissed.
                if (parsed == null) {
                    return;
                }
                // Copied into a local that never changes so the UI-thread lambda can capture it.
                GsonModel data = parsed;
                runOnUiThread(() -> {
                    if (data.isSuccess()) {//成功
                        Message msg = new Message();
                        // Posts a Message with what set to 4001 on the default EventBus for any
                        // subscriber to handle.
                        msg.what = 4001;
                        EventBus.getDefault().post(msg);
                        T.showShort(getApplicationContext(), "提交成功");
                        // The screen closes only after a successful submission.
                        finish();
                    } else {//失败
                        // On failure the server's error is shown and the screen stays open, so the
                        // comment can be sent again.
                        T.showShort(getApplicationContext(), data.getError());
                    }
                });

            }

            @Override
            public void onError(String msdg) {
                Log.e("devlog-----", "https://api.pledge.example/gw/collateral/common/ticket/approve" + "error" + msdg);
                // A network error only removes the dialog, with no message shown to the user.
                DialogUtils.dismissdialog();
            }
        });
    }
}
