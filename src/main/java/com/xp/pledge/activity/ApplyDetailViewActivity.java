/*
 * Shows one ticket's details, fetched from the server by the id in the launching intent, and lets
 * the user dial the applicant's phone number. onCreate binds the views, initView reads the intent
 * extras and sets which status rows show, then initData starts getApplyDetail. Its network
 * callbacks post every view change back to the UI thread. A parsed response is stored in
 * applyDetailBean, and updateView reads it, so updateView runs only after a successful parse with
 * non-null data. The ticket status sets the status label and which rows hide, and the ticket type
 * picks which of three blocks (applicant, organization or animal ticket) is visible.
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
import com.xp.pledge.utils.EnumUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

public class ApplyDetailViewActivity extends AppCompatActivity {

    /**
     * Parsed server response. It is null until getApplyDetail parses a body, and it is written on
     * the callback thread before the runnable posted to the UI thread reads it.
     */
    ApplyDetailBean applyDetailBean;
    /**
     * ButterKnife fills each annotated field during bind, so these fields must stay non-private
     * and can be used only after onCreate has called ButterKnife.bind.
     */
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
    @BindView(R.id.apply_detail_org_name)
    TextView applyDetailOrgName;
    @BindView(R.id.apply_detail_org_code)
    TextView applyDetailOrgCode;
    @BindView(R.id.apply_detail_job)
    TextView applyDetailJob;
    @BindView(R.id.apply_detail_shenpi_date)
    TextView applyDetailShenpiDate;
    @BindView(R.id.apply_detail_shenpi_neirong)
    TextView applyDetailShenpiNeirong;
    @BindView(R.id.apply_status_tv)
    TextView applyStatusTv;
    @BindView(R.id.apply_status_tv_daishenpi)
    TextView applyStatusTvDaishenpi;
    @BindView(R.id.daishenpi_ll)
    LinearLayout daishenpiLl;
    @BindView(R.id.apply_detail_line_botom)
    View applyDetailLineBotom;
    @BindView(R.id.apply_ll_1)
    LinearLayout applyLl1;
    @BindView(R.id.apply_ll_2)
    LinearLayout applyLl2;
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
    @BindView(R.id.apply_detail_title)
    TextView applyDetailTitle;
    @BindView(R.id.apply_detail_type)
    TextView applyDetailType;

    /**
     * Receives the applyOrderJson extra in initView; everything on screen is built from the
     * network response instead.
     */
    String json = "";
    /**
     * Value 1 is the default when the extra is absent. It hides the two info rows, the status
     * label and the bottom line, and it keeps the status suffix off the title. Any other value
     * shows them and allows the suffix.
     */
    int apply_detail_type;
    /**
     * Appended to the details URL; it is 0 when the launcher passes no ticketId extra.
     */
    int ticketId ;

    @BindView(R.id.apply_user_ll)
    LinearLayout applyUserLl;
    @BindView(R.id.item_open_ll)
    LinearLayout itemOpenLl;
    @BindView(R.id.shenfenzheng_line)
    View shenfenzhengLine;
    @BindView(R.id.shenfenzheng_ll)
    LinearLayout shenfenzhengLl;
    @BindView(R.id.jiatingzhuzhi_line)
    View jiatingzhuzhiLine;
    @BindView(R.id.jiatingzhuzhi_ll)
    LinearLayout jiatingzhuzhiLl;
    @BindView(R.id.apply_zijigou_ll)
    LinearLayout applyZijigouLl;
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
    @BindView(R.id.animal_ticket_block)
    LinearLayout layoutAnimalTicketBlock;
    @BindView(R.id.animal_ticket_value_apply_user_name)
    TextView animalTicketValueApplyUserName;
    @BindView(R.id.animal_ticket_value_apply_user_telephone)
    TextView animalTicketValueApplyUserTelephone;
    @BindView(R.id.animal_ticket_value_supervisor_org)
    TextView animalTicketValueSupervisorOrg;
    @BindView(R.id.animal_ticket_value_project_name)
    TextView animalTicketValueProjectName;
    @BindView(R.id.animal_ticket_key_ear_tags)
    TextView animalTicketKeyEarTags;
    @BindView(R.id.animal_ticket_value_ear_tags)
    TextView animalTicketValueEarTags;
    @BindView(R.id.animal_ticket_line_delete_reason)
    LinearLayout layoutAnimalTicketDeleteReason;
    @BindView(R.id.animal_ticket_delimiter_delete_reason)
    View delimiterAnimalTicketDeleteReason;
    @BindView(R.id.animal_ticket_value_delete_reason)
    TextView animalTicketValueDeleteReason;
    @BindView(R.id.animal_ticket_line_delete_comment)
    LinearLayout layoutAnimalTicketDeleteComment;
    @BindView(R.id.animal_ticket_delimiter_delete_comment)
    View delimiterAnimalTicketDeleteComment;
    @BindView(R.id.animal_ticket_value_delete_comment)
    TextView animalTicketValueDeleteComment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_detail_view);
        // Must run after setContentView so the bound ids exist in the inflated layout, and before
        // initView touches any of these fields.
        ButterKnife.bind(this);

        // initView must run before initData because it sets ticketId, which getApplyDetail appends
        // to the request URL.
        initView();
        initData();
    }

    private void initView() {
        json = getIntent().getStringExtra("applyOrderJson");
        ticketId=getIntent().getIntExtra("ticketId",0);
        apply_detail_type = getIntent().getIntExtra("apply_detail_type", 1);

        // Both branches set the same title text; only the visibility of the info rows, the status
        // label and the divider differs.
        if (apply_detail_type == 1) {
            applyLl1.setVisibility(View.GONE);
            applyLl2.setVisibility(View.GONE);
            applyStatusTv.setVisibility(View.GONE);
            applyDetailLineBotom.setVisibility(View.GONE);
            activityTitle.setText("查看申请");
        } else {
            applyLl1.setVisibility(View.VISIBLE);
            applyLl2.setVisibility(View.VISIBLE);
            applyStatusTv.setVisibility(View.VISIBLE);
            applyDetailLineBotom.setVisibility(View.VISIBLE);
            activityTitle.setText("查看申请");
        }

    }

    private void initData() {
        //获取工单消息详情
        getApplyDetail();

    }

    private void getApplyDetail() {
        // Shows a progress dialog that each callback path dismisses before it shows results or
        // closes the screen.
        DialogUtils.showdialog(ApplyDetailViewActivity.this,false,"正在加载...");
        String url= "https://www.pledge-service.example/gw/collateral/common/ticket/details/"+ticketId;
        // Logs the request URL together with the current time in milliseconds.
        Log.e("devlog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        // The callbacks are not assumed to run on the main thread, so every dialog, toast and view
        // change inside them goes through runOnUiThread.
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(()->DialogUtils.dismissdialog());
                Log.e("devlog-----", url + " -- success -- " + response);
                // A body with no opening brace is dropped without a message and without finishing
                // the activity; the dialog has already been dismissed above.
                if (!response.contains("{")) {
                    return;
                }
                Gson gson=new Gson();
                // Parsing happens on the callback thread, and the bean is read only inside the
                // runnable posted next.
                applyDetailBean=gson.fromJson(response,ApplyDetailBean.class);
                runOnUiThread(()->{
                    // A server-reported failure shows the returned error text and closes the
                    // screen. A success with a null data object is treated as an expired ticket
                    // and closes the screen with a fixed message.
                    if (!applyDetailBean.isSuccess()){
                        T.showShort(ApplyDetailViewActivity.this,applyDetailBean.getError());
                        finish();
                        return;
                    }
                    if (applyDetailBean.getData()==null) {
                        T.showShort(ApplyDetailViewActivity.this, "该申请单已失效，无法查看。");
                        finish();
                        return;
                    }

                    // Reached only when success is true and data is non-null, which updateView
                    // relies on when it dereferences data.
                    updateView();
                });



            }

            @Override
            public void onError(String response) {
                Log.e("devlog-----", url + "error" + response);
                runOnUiThread(()-> {
                    // On a network error the dialog is dismissed, a generic retry message is
                    // shown, and the screen closes, so the user is never left on an empty detail
                    // view.
                    DialogUtils.dismissdialog();
                    T.showShort(ApplyDetailViewActivity.this, "加载失败，请稍后重试。");
                    finish();
                });
            }
        });
    }
    private void updateView(){
        itemOpenLl.setVisibility(View.VISIBLE);//需要更新完数据再显示该view

        // The response data has two parts: ticket holds the shared workflow fields (status, type,
        // requester, timestamps, comment) and detail holds the type-specific payload read by the
        // switch below.
        ApplyDetailBean.DataBeanX data = applyDetailBean.getData();
        ApplyDetailBean.DataBeanX.TicketBean ticket = data.getTicket();
        ApplyDetailBean.DataBeanX.DataBean detail = data.getData();
        // These flags split the status three ways. AUDITING sets dai, APPROVED sets tong, and any
        // other status, including null, falls into the rejected branch further down.
        boolean dai =false;
        boolean tong =false;
        if ("AUDITING".equals(ticket.getStatus())){//待审批
            dai= true;
        }

        if ("APPROVED".equals(ticket.getStatus())){//通过
            tong= true;
        }


        applyDetailDate.setText("申请时间："+ticket.getCreatedAt());

        applyDetailName.setText(ticket.getRequestUserName());

        applyDetailPhone.setText(ticket.getRequestUserTelephone());

        applyDetailIcCard.setText(detail.getResidenceId());

        applyDetailAddress.setText(detail.getHomeAddress());

        applyDetailOrgName.setText(detail.getOrganizationName());

        applyDetailOrgCode.setText(detail.getUniformSocialCreditCode());

        applyDetailJob.setText(detail.getJobPosition());

        applyDetailShenpiDate.setText("审批时间："+ticket.getUpdatedAt());

        applyDetailShenpiNeirong.setText(ticket.getComment());


        // Later steps always replace this title: first for ORG_MOBILE_VERIFY, then unconditionally
        // from the ticket-type resource.
        applyDetailTitle.setText(ticket.getRequestUserName()+"申请成为本机构用户");

        //【待审批】 【通过】【驳回】
        if(tong){
            applyStatusTv.setText("已通过");
        }else {
            if(dai){
                applyStatusTvDaishenpi.setVisibility(View.VISIBLE);
                daishenpiLl.setVisibility(View.GONE);
            }else {
                applyStatusTv.setText("已驳回");
                applyStatusTv.setTextColor(Color.parseColor("#F36F64"));

                applyStatusTv.setBackgroundResource(R.drawable.shape_apply_bohui_border_5dp);//驳回的背景样式
                //隐藏页面显示的数据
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
        }

        // Only these three types get a label here; any other type leaves applyDetailType with
        // whatever text the layout gives it.
        String applyType=ticket.getType();

        if("ORG_MOBILE_VERIFY".equals(applyType)){
            applyDetailType.setText("机构认证申请");
            applyDetailTitle.setText("机构认证申请");
        }else if ("NORMAL_USER_VERIFY".equals(applyType)){
            applyDetailType.setText("普通用户认证");
        }else if(("BANK_USER_NO_ORG_VERIFY").equals(applyType)){
            applyDetailType.setText("质权方独立用户认证");
        }

        // Both maps turn server strings into string resource ids. Example: with apply_detail_type
        // 2 and status APPROVED, the title is the type text followed by the APPROVED title text;
        // with apply_detail_type 1 or status AUDITING, the title is the type text alone.
        String ticketTypeKeyRes=getString(EnumUtils.Tickets.TICKET_TYPE_KEY_RES_MAP.get(ticket.getType()));
        String pass=getString(EnumUtils.Tickets.TICKET_STATUS_TITLE_KEY_RES_MAP.get(ticket.getStatus()));
        if(apply_detail_type==1||dai){
            applyDetailTitle.setText(ticketTypeKeyRes);
        }else {
            applyDetailTitle.setText(ticketTypeKeyRes + pass);
        }

        // The type picks one block. Every case sets the visibility of all three blocks (applicant,
        // organization, animal), so only the chosen block shows whatever the layout defaults are.
        switch (ticket.getType()) {
            case "ANIMAL_LEAVE_PROJECT":
                //动物解押申请
                applyUserLl.setVisibility(View.VISIBLE);
                applyUserLl.setVisibility(View.GONE);
                applyZijigouLl.setVisibility(View.GONE);

                layoutAnimalTicketBlock.setVisibility(View.VISIBLE);
                animalTicketValueApplyUserName.setText(ticket.getRequestUserName());
                animalTicketValueApplyUserTelephone.setText(ticket.getRequestUserTelephone());
                animalTicketValueSupervisorOrg.setText(detail.getSupervisorOrgName());
                animalTicketValueProjectName.setText(detail.getProjectName());
                // A leave request relabels the ear-tag row and hides the delete reason and comment
                // rows and their dividers, which only the deletion case fills.
                animalTicketKeyEarTags.setText("解质活畜耳标号");
                animalTicketValueEarTags.setText(detail.getAnimalEarTags());
                layoutAnimalTicketDeleteReason.setVisibility(View.GONE);
                delimiterAnimalTicketDeleteReason.setVisibility(View.GONE);
                layoutAnimalTicketDeleteComment.setVisibility(View.GONE);
                delimiterAnimalTicketDeleteComment.setVisibility(View.GONE);
                break;
            case "ANIMAL_DELETE":
                //动物删除申请
                applyUserLl.setVisibility(View.VISIBLE);
                applyUserLl.setVisibility(View.GONE);
                applyZijigouLl.setVisibility(View.GONE);


                layoutAnimalTicketBlock.setVisibility(View.VISIBLE);
                // The map may have no entry for the server's reason key. In that case the reason
                // text is left as it was rather than passed to setText, where the Integer would be
                // read as a resource id.
                Integer deleteReasonRes = EnumUtils.Animals.ANIMAL_DELETE_REASON_KEY_RES_MAP.get(detail.getDeleteReason());
                animalTicketValueApplyUserName.setText(ticket.getRequestUserName());
                animalTicketValueApplyUserTelephone.setText(ticket.getRequestUserTelephone());
                animalTicketValueSupervisorOrg.setText(detail.getSupervisorOrgName());
                animalTicketValueProjectName.setText(detail.getProjectName());
                animalTicketValueEarTags.setText(detail.getAnimalEarTags());
                if (deleteReasonRes != null) {
                    animalTicketValueDeleteReason.setText(deleteReasonRes);
                }
                // Unlike the leave case, the reason and comment rows are not hidden here, so they
                // show whatever the layout gives them plus the filled values.
                animalTicketValueDeleteComment.setText(detail.getDeleteComment());
                break;
            // With no break, this case falls through and shares the organization block with
            // ORG_MOBILE_VERIFY.
            case "PARENT_ORG_VERIFY":
                //上级机构关联申请
            case "ORG_MOBILE_VERIFY":
                //机构认证申请
                applyUserLl.setVisibility(View.GONE);
                layoutAnimalTicketBlock.setVisibility(View.GONE);
                applyZijigouLl.setVisibility(View.VISIBLE);
                applyZijigouOrgName.setText(detail.getName());
                // Three independent checks map the role to a label; an unknown or null role leaves
                // the organization type text unchanged.
                if("BANK".equals(detail.getRole())){
                    applyZijigouOrgType.setText("质权方");
                }
                if("SUPERVISOR".equals(detail.getRole())){
                    applyZijigouOrgType.setText("监管机构");
                }
                if("BORROWER".equals(detail.getRole())){
                    applyZijigouOrgType.setText("出质方");
                }


                // The remaining organization fields are copied straight from detail as returned,
                // with no formatting.
                applyZijigouFaren.setText(detail.getLegalRepresentative());
                applyZijigouTongyicode.setText(detail.getUniformSocialCreditCode());
                applyZijigouGongsileixing.setText(detail.getCompanyRegisterType());
                applyZijigouZhuceziben.setText(detail.getRegisteredCapital());
                applyZijigouYingyeqixian.setText(detail.getBusinessPeriod());
                applyZijihouChengliriqi.setText(detail.getRegisteredDate());
                applyZijigouJingyingfanwei.setText(detail.getBusinessScope());
                applyZijigouAddress.setText(detail.getAddress());

                break;
            default:
                applyUserLl.setVisibility(View.VISIBLE);
                applyZijigouLl.setVisibility(View.GONE);
                layoutAnimalTicketBlock.setVisibility(View.GONE);
        }
    }



    /**
     * ButterKnife routes clicks on these three ids here. Both phone views dial whatever text they
     * currently show, so the numbers come from the last updateView.
     */
    @OnClick({R.id.activity_back_img, R.id.apply_detail_phone,R.id.animal_ticket_value_apply_user_telephone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.apply_detail_phone:
                // The empty-string prefix only forces string concatenation; the displayed number
                // is passed through unchanged.
                callPhone(""+applyDetailPhone.getText().toString());
                break;
            case R.id.animal_ticket_value_apply_user_telephone:
                callPhone(""+animalTicketValueApplyUserTelephone.getText().toString());
                break;
        }
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call, so no
     * call permission is needed. The text is appended after tel: without any encoding.
     */
    public  void  callPhone(String phoneNum){
        Intent intent= new Intent(Intent.ACTION_DIAL);
        Uri data=Uri.parse("tel:"+phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

}
