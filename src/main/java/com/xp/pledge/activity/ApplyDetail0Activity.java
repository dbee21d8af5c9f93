/*
 * Shows the details of one application ticket fetched from the server by id. onCreate binds the
 * views. initView then reads the ticket id and a display mode from the launching Intent and
 * toggles the approval rows. getApplyDetail issues an authenticated GET and parses the reply into
 * applyDetailBean. On a successful reply with data, updateView fills the labels and picks which
 * sections show from the ticket's status and type; otherwise a toast appears and the screen
 * closes. Tapping the phone label opens the dialer, and the back image closes the screen.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.bean.ApplyDetailBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

public class ApplyDetail0Activity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.activity_title)
    TextView activityTitle;
    @BindView(R.id.apply_detail_name)
    TextView applyDetailName;
    @BindView(R.id.apply_detail_phone)
    TextView applyDetailPhone;
    @BindView(R.id.apply_detail_ic_card)
    TextView applyDetailIcCard;
    @BindView(R.id.apply_detail_address)
    TextView applyDetailAddress;
    @BindView(R.id.apply_detail_org_name)
    TextView applyDetailOrgName;
    @BindView(R.id.apply_detail_org_code)
    TextView applyDetailOrgCode;
    @BindView(R.id.apply_detail_job)
    TextView applyDetailJob;
    @BindView(R.id.apply_detail_shenpi_neirong)
    TextView applyDetailShenpiNeirong;
    @BindView(R.id.apply_detail_date)
    TextView applyDetailDate;
    @BindView(R.id.apply_detail_shenpi_date)
    TextView applyDetailShenpiDate;
    @BindView(R.id.apply_detail_type)
    TextView applyDetailType;
    @BindView(R.id.apply_detail_title)
    TextView applyDetailTitle;
    @BindView(R.id.apply_detail_line_botom)
    View applyDetailLineBotom;
    @BindView(R.id.apply_status_tv)
    TextView applyStatusTv;
    @BindView(R.id.apply_ll_1)
    LinearLayout applyLl1;
    @BindView(R.id.apply_ll_2)
    LinearLayout applyLl2;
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
    @BindView(R.id.apply_zijigou_ll)
    LinearLayout applyZijigouLl;
    @BindView(R.id.apply_user_ll)
    LinearLayout applyUserLl;
    @BindView(R.id.shenfenzheng_line)
    View shenfenzhengLine;
    @BindView(R.id.shenfenzheng_ll)
    LinearLayout shenfenzhengLl;
    @BindView(R.id.jiatingzhuzhi_line)
    View jiatingzhuzhiLine;
    @BindView(R.id.jiatingzhuzhi_ll)
    LinearLayout jiatingzhuzhiLl;
    @BindView(R.id.daishenpi_ll)
    LinearLayout daishenpiLl;
    @BindView(R.id.item_open_ll)
    LinearLayout itemOpenLl;
    @BindView(R.id.apply_status_tv_daishenpi)
    TextView applyStatusTvDaishenpi;
    @BindView(R.id.jigouleixing_jujue_1)
    LinearLayout jigouleixingJujue1;
    @BindView(R.id.jigouleixing_jujue_2)
    View jigouleixingJujue2;
    @BindView(R.id.jigouleixing_jujue_3)
    LinearLayout jigouleixingJujue3;
    @BindView(R.id.jigouleixing_jujue_4)
    View jigouleixingJujue4;
    @BindView(R.id.jigouleixing_jujue_5)
    LinearLayout jigouleixingJujue5;
    @BindView(R.id.jigouleixing_jujue_6)
    View jigouleixingJujue6;
    @BindView(R.id.jigouleixing_jujue_7)
    LinearLayout jigouleixingJujue7;
    @BindView(R.id.jigouleixing_jujue_8)
    View jigouleixingJujue8;
    @BindView(R.id.jigouleixing_jujue_9)
    LinearLayout jigouleixingJujue9;
    @BindView(R.id.jigouleixing_jujue_10)
    View jigouleixingJujue10;
    @BindView(R.id.jigouleixing_jujue_11)
    LinearLayout jigouleixingJujue11;
    @BindView(R.id.jigouleixing_jujue_12)
    View jigouleixingJujue12;
    @BindView(R.id.jigouleixing_jujue_13)
    LinearLayout jigouleixingJujue13;
    @BindView(R.id.jigouleixing_jujue_14)
    LinearLayout jigouleixingJujue14;
    @BindView(R.id.jigouleixing_jujue_15)
    View jigouleixingJujue15;
    @BindView(R.id.jigouleixing_jujue_16)
    LinearLayout jigouleixingJujue16;
    String json = "";
    /**
     * Ticket id from the Intent, appended to the details URL; it defaults to 0 when the extra is
     * missing.
     */
    int ticketId;
    /**
     * Display mode from the Intent. A value of 1, which is also the default, hides the approval
     * rows and the status label; any other value shows them. updateView also uses it to choose the
     * title wording.
     */
    int apply_detail_type;
    /**
     * Assigned inside the network callback and read by updateView on the UI thread; null until the
     * first reply has been parsed.
     */
    ApplyDetailBean applyDetailBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_detail0);
        // Binding must come before initView, which immediately changes the visibility of bound
        // views; ButterKnife fails here if the layout lacks a required bound id.
        ButterKnife.bind(this);
        initView();
        // Loading starts after the visibility defaults are set, so updateView only overrides what
        // initView chose.
        initData();

    }

    private void initView() {
        json = getIntent().getStringExtra("applyOrderJson");
        ticketId = getIntent().getIntExtra("ticketId", 0);
        apply_detail_type = getIntent().getIntExtra("apply_detail_type", 1);
        // Only the value 1 collapses the extra rows; 0, 2 or any other value takes the else
        // branch. Both branches set the same title.
        if (apply_detail_type==1){
            applyLl1.setVisibility(View.GONE);
            applyLl2.setVisibility(View.GONE);
            applyStatusTv.setVisibility(View.GONE);
            applyDetailLineBotom.setVisibility(View.GONE);
            activityTitle.setText("查看申请");
        }else{
            applyLl1.setVisibility(View.VISIBLE);
            applyLl2.setVisibility(View.VISIBLE);
            applyStatusTv.setVisibility(View.VISIBLE);
            applyDetailLineBotom.setVisibility(View.VISIBLE);
            activityTitle.setText("查看申请");
        }
    }


    private void initData() {
        getApplyDetail();
    }


    private void getApplyDetail() {
        // The loading dialog is dismissed in both onSuccess and onError, so each reply path closes
        // it.
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge-app.example/gw/collateral/common/ticket/details/"+ticketId;
        Log.e("applog-----", url+"X-AUTH-TIMESTAMP==="+System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken( url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {
                // Dialog and view work is posted with runOnUiThread, which runs it at once if the
                // callback already arrives on the UI thread.
                ApplyDetail0Activity.this.runOnUiThread(() -> DialogUtils.dismissdialog());
                Log.e("applog-----", url+"success" + response);
                // A body with no opening brace cannot be a JSON object, so it is dropped without a
                // message. The dialog is gone, but no fields are filled and the screen stays open.
                if (!response.contains("{")) {
                    return;
                }
                Gson gson =new Gson();
                // Parsing runs on whatever thread delivers the callback; the lambda below reads
                // the field only after this assignment.
                applyDetailBean = gson.fromJson(response,   ApplyDetailBean.class);
                ApplyDetail0Activity.this.runOnUiThread(()->{
                    // There are three outcomes. Success with data fills the screen. Success
                    // without data means the ticket is no longer valid. Failure shows the server's
                    // error text. The last two both close the activity.
                    if(applyDetailBean.isSuccess()){
                        if (applyDetailBean.getData()!=null){
                            updateView();
                        }else{
                            T.showShort(ApplyDetail0Activity.this, "该申请单已失效，无法查看。");
                            finish();
                        }
                    }else  {
                        T.showShort(ApplyDetail0Activity.this,applyDetailBean.getError());
                        finish();
                    }
                });
            }

            @Override
            public void onError(String error) {
                // Errors only close the dialog: no message is shown and the activity stays open
                // with unfilled views.
                Log.e("applog-----", url+"error" + error);
                ApplyDetail0Activity.this.runOnUiThread(() -> DialogUtils.dismissdialog());
            }
        });
    }

    /**
     * Fills the screen from applyDetailBean, assuming data, its ticket and its inner data are
     * non-null; getApplyDetail only ensures data is non-null before calling. Later steps overwrite
     * the title set here, so the order of the blocks decides the final title.
     */
    void updateView() {
        // Reveals the detail block only once data has arrived.
        itemOpenLl.setVisibility(View.VISIBLE);
        applyDetailDate.setText("申请时间："+applyDetailBean.getData().getTicket().getCreatedAt());
        applyDetailName.setText(applyDetailBean.getData().getTicket().getRequestUserName());
        applyDetailPhone.setText(applyDetailBean.getData().getTicket().getRequestUserTelephone());

        applyDetailIcCard.setText( applyDetailBean.getData().getData().getResidenceId());
        applyDetailAddress.setText(applyDetailBean.getData().getData().getHomeAddress());

        applyDetailOrgName.setText( applyDetailBean.getData().getData().getOrganizationName());
        applyDetailOrgCode.setText(applyDetailBean.getData().getData().getUniformSocialCreditCode());
        applyDetailJob.setText( applyDetailBean.getData().getData().getJobPosition());

        applyDetailShenpiDate.setText("审批时间："+applyDetailBean.getData().getTicket().getUpdatedAt());
        applyDetailShenpiNeirong.setText(applyDetailBean.getData().getTicket().getComment());
        // Default title is the requester's name plus a fixed suffix; it survives only when no
        // later type check replaces it.
        applyDetailTitle.setText(applyDetailBean.getData().getTicket().getRequestUserName() + "申请成为本机构用户");
        // Any status other than APPROVED or AUDITING, including null, is treated as rejected. That
        // means a red label, the rejection background, and all sixteen jigouleixing rows hidden.
        if ("APPROVED".equals(applyDetailBean.getData().getTicket().getStatus())) {
            applyStatusTv.setText("已通过");
        } else if ("AUDITING".equals(applyDetailBean.getData().getTicket().getStatus())) {
            // For a pending ticket, the separate pending label is shown and the daishenpi group is
            // hidden; applyStatusTv keeps its layout text.
            applyStatusTvDaishenpi.setVisibility(View.VISIBLE);
            daishenpiLl.setVisibility(View.GONE);
        } else {
            applyStatusTv.setText("已驳回");
            applyStatusTv.setTextColor(Color.parseColor("#F36F64"));
            applyStatusTv.setBackgroundResource(R.drawable.shape_apply_bohui_border_5dp);
            jigouleixingJujue1.setVisibility(View.GONE);
            jigouleixingJujue2.setVisibility(View.GONE);
            jigouleixingJujue3.setVisibility(View.GONE);
            jigouleixingJujue4.setVisibility(View.GONE);
            jigouleixingJujue5.setVisibility(View.GONE);
            jigouleixingJujue6.setVisibility(View.GONE);
            jigouleixingJujue7.setVisibility(View.GONE);
            jigouleixingJujue8.setVisibility(View.GONE);
            jigouleixingJujue9.setVisibility(View.GONE);
            jigouleixingJujue10.setVisibility(View.GONE);
            jigouleixingJujue11.setVisibility(View.GONE);
            jigouleixingJujue12.setVisibility(View.GONE);
            jigouleixingJujue13.setVisibility(View.GONE);
            jigouleixingJujue14.setVisibility(View.GONE);
            jigouleixingJujue15.setVisibility(View.GONE);
            jigouleixingJujue16.setVisibility(View.GONE);

        }
        // Sets the type label for three types; any other type keeps the layout's default text.
        // ORG_MOBILE_VERIFY also replaces the title, and no later title branch matches that type,
        // so this title is final for it.
        if ("ORG_MOBILE_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {

            applyDetailType.setText("机构认证申请");
            applyDetailTitle.setText("机构认证申请");
        } else if ("NORMAL_USER_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {

            applyDetailType.setText("普通用户认证");
        } else if ("BANK_USER_NO_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {

            applyDetailType.setText("质权方独立用户认证");
        }

        // Mode 1 or a pending ticket gets a bare title. Otherwise the title gains an approved or
        // rejected suffix, chosen only by whether the status equals APPROVED. Example: mode 2,
        // type PARENT_ORG_VERIFY and status REJECTED give that type's title followed by the
        // rejected suffix. Types not listed keep the earlier title.
        if (apply_detail_type == 1 || "AUDITING".equals(applyDetailBean.getData().getTicket().getStatus())) {
            if ("PERMISSION_TRANSFER".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("管理员权限转移申请" );
            } else if ("DEPEND_ON_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("质权方独立用户挂靠申请" );
            } else if ("PARENT_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("子机构挂靠申请" );
            } else if ("BANK_USER_NO_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("质权方独立用户认证申请");
            } else if ("NORMAL_USER_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText( "用户认证申请");
            }
        } else {
            if ("PERMISSION_TRANSFER".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("管理员权限转移申请" + ("APPROVED".equals(applyDetailBean.getData().getTicket().getStatus()) ? "已审批通过" : "已驳回"));
            } else if ("DEPEND_ON_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("质权方独立用户挂靠申请" + ("APPROVED".equals(applyDetailBean.getData().getTicket().getStatus()) ? "已审批通过" : "已驳回"));
            } else if ("PARENT_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("子机构挂靠申请" + ("APPROVED".equals(applyDetailBean.getData().getTicket().getStatus()) ? "已审批通过" : "已驳回"));
            } else if ("BANK_USER_NO_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("质权方独立用户认证申请" + ("APPROVED".equals(applyDetailBean.getData().getTicket().getStatus()) ? "已审批通过" : "已驳回"));
            } else if ("NORMAL_USER_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
                applyDetailTitle.setText("用户认证申请" + ("APPROVED".equals(applyDetailBean.getData().getTicket().getStatus()) ? "已审批通过" : "已驳回"));
            }
        }

        //隐藏不用的分组
        if ("PARENT_ORG_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
            applyUserLl.setVisibility(View.GONE);
            applyZijigouLl.setVisibility(View.VISIBLE);
            applyZijigouOrgName.setText(applyDetailBean.getData().getData().getName());
            // Role maps to one of three labels; an unknown or null role leaves the
            // organisation-type text as the layout set it.
            if ("BANK".equals(applyDetailBean.getData().getData().getRole())) {
                applyZijigouOrgType.setText("质权方");
            }
            if ("SUPERVISOR".equals(applyDetailBean.getData().getData().getRole())) {
                applyZijigouOrgType.setText("监管机构");
            }
            if ("BORROWER".equals(applyDetailBean.getData().getData().getRole())) {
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
        } else if ("ORG_MOBILE_VERIFY".equals(applyDetailBean.getData().getTicket().getType())) {
            applyUserLl.setVisibility(View.GONE);
            applyZijigouLl.setVisibility(View.VISIBLE);
            applyZijigouOrgName.setText(applyDetailBean.getData().getData().getName());
            if ("BANK".equals(applyDetailBean.getData().getData().getRole())) {
                applyZijigouOrgType.setText("质权方");
            }
            if ("SUPERVISOR".equals(applyDetailBean.getData().getData().getRole())) {
                applyZijigouOrgType.setText("监管机构");
            }
            if ("BORROWER".equals(applyDetailBean.getData().getData().getRole())) {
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
        } else {
            applyUserLl.setVisibility(View.VISIBLE);
            applyZijigouLl.setVisibility(View.GONE);
        }

    }


    /**
     * ACTION_DIAL only opens the dialer with the number prefilled, so no call permission is
     * needed; an empty number gives a bare tel: URI.
     */
    public void callPhone(String phoneNumber){
        Intent intent = new Intent(Intent.ACTION_DIAL);//手机拨号面板
        Uri data = Uri.parse("tel:"+phoneNumber);//设置拨号号码
        intent.setData(data);
        startActivity(intent);
    }






    /**
     * Handles only the two bound ids; the switch has no default case.
     */
    @OnClick({R.id.activity_back_img, R.id.apply_detail_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;

            case R.id.apply_detail_phone:
                // Uses the displayed text, so before the details load it dials whatever the layout
                // shows in that label.
                callPhone(""+applyDetailPhone.getText().toString());
                break;
        }
    }
}
