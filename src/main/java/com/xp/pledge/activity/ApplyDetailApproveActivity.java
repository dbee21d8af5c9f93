/*
 * Shows one request ticket fetched by id and, in approval mode, lets the user pass or reject it
 * with a written comment. onCreate binds the views, then initView reads the intent extras and sets
 * which sections are visible, then initData starts the GET. On success the parsed reply is stored
 * in applyDetailBean and updateView fills the views, choosing one detail section by ticket type.
 * The pass and reject buttons check the comment and call approveApply, which posts JSON and, on
 * success, posts an EventBus Message and closes the screen. ticketId and apply_detail_type are set
 * in initView and read later by the request URL, the title logic and the submission, so initView
 * must run before any of those.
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
import com.xp.pledge.utils.EnumUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import org.greenrobot.eventbus.EventBus;

/**
 * The same screen serves approving and viewing; apply_detail_type decides both the visible
 * sections and how updateView builds the title.
 */
public class ApplyDetailApproveActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.activity_title)
    TextView activityTitle;
    @BindView(R.id.apply_detail_title)
    TextView applyDetailTitle;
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
    @BindView(R.id.apply_status_tv)
    TextView applyStatusTv;
    @BindView(R.id.content_count_tv)
    TextView contentCountTv;
    @BindView(R.id.apply_user_ll)
    LinearLayout applyUserLl;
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

    @BindView(R.id.apply_content_et)
    EditText applyContentEt;
    @BindView(R.id.apply_ll_1)
    LinearLayout applyLl1;
    @BindView(R.id.apply_ll_2)
    LinearLayout applyLl2;
    @BindView(R.id.apply_ll_3)
    RelativeLayout applyLl3;
    @BindView(R.id.apply_ll_4)
    LinearLayout applyLl4;
    @BindView(R.id.apply_detail_shenpi_date)
    TextView applyDetailShenpiDate;
    @BindView(R.id.apply_detail_shenpi_neirong)
    TextView applyDetailShenpiNeirong;

    /**
     * Screen mode from the intent: 1 means approve (审批) and any other value is treated as
     * view-only (查看); it defaults to 1 when the extra is absent.
     */
    int apply_detail_type;
    @BindView(R.id.apply_detail_line_botom)
    View applyDetailLineBotom;
    @BindView(R.id.apply_detail_type)
    TextView applyDetailType;
    @BindView(R.id.animal_ticket_block)
    LinearLayout layoutAnimalTicketBlock;
    @BindView(R.id.animal_ticket_value_apply_user_name)
    TextView animalTicketValueApplyUserName;
    @BindView(R.id.animal_ticket_value_apply_user_telephone)
    TextView animalTicketValueApplyUserTelephone;
    @BindView(R.id.animal_ticket_value_supervisor_org)
    TextView animalTicketValueSupervisorOrg;
    @BindView(R.id.animal_ticket_key_ear_tags)
    TextView animalTicketKeyEarTags;
    @BindView(R.id.animal_ticket_value_ear_tags)
    TextView animalTicketValueEarTags;
    @BindView(R.id.animal_ticket_value_delete_reason)
    TextView animalTicketValueDeleteReason;
    @BindView(R.id.animal_ticket_value_delete_comment)
    TextView animalTicketValueDeleteComment;
    @BindView(R.id.animal_ticket_line_delete_reason)
    LinearLayout layoutAnimalTicketDeleteReason;
    @BindView(R.id.animal_ticket_line_delete_comment)
    LinearLayout layoutAnimalTicketDeleteComment;
    @BindView(R.id.animal_ticket_delimiter_delete_reason)
    View delimiterAnimalTicketDeleteReason;
    @BindView(R.id.animal_ticket_delimiter_delete_comment)
    View delimiterAnimalTicketDeleteComment;
    @BindView(R.id.animal_ticket_value_project_name)
    TextView animalTicketValueProjectName;
    @BindView(R.id.jiatingzhuzhi_ll)
    LinearLayout jiatingzhuzhiLl;
    @BindView(R.id.item_open_ll)
    LinearLayout itemOpenLl;
    @BindView(R.id.jiatingzhuzhi_line)
    View jiatingzhuzhiLine;
    @BindView(R.id.shenfenzheng_ll)
    LinearLayout shenfenzhengLl;
    @BindView(R.id.shenfenzheng_line)
    View shenfenzhengLine;

    /**
     * Id of the ticket shown, used in the details URL and sent back with the approval; it is 0
     * when the intent has no "ticketId".
     */
    int ticketId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_detail_approve);
        // Binding must come before initView, which touches the bound views at once; bound later,
        // they would still be null there.
        ButterKnife.bind(this);
        initView();
        // Runs after initView so ticketId is already read when the request URL is built.
        initData();
    }

    private void initView() {
        ticketId = getIntent().getIntExtra("ticketId", 0);

        apply_detail_type = getIntent().getIntExtra("apply_detail_type", 1);// 1 审批 2 查看

        // Approval mode hides applyLl1, applyLl2, the status label and the bottom line, and shows
        // applyLl3 and applyLl4; the else branch is the exact inverse, so all six views get an
        // explicit visibility in both modes.
        if (apply_detail_type == 1) {
            applyLl1.setVisibility(View.GONE);
            applyLl2.setVisibility(View.GONE);
            applyLl3.setVisibility(View.VISIBLE);
            applyLl4.setVisibility(View.VISIBLE);
            applyStatusTv.setVisibility(View.GONE);
            applyDetailLineBotom.setVisibility(View.GONE);
            activityTitle.setText("审批申请单");
        } else {
            applyLl1.setVisibility(View.VISIBLE);
            applyLl2.setVisibility(View.VISIBLE);
            applyLl3.setVisibility(View.GONE);
            applyLl4.setVisibility(View.GONE);
            applyStatusTv.setVisibility(View.VISIBLE);
            applyDetailLineBotom.setVisibility(View.VISIBLE);
            activityTitle.setText("查看申请单");
        }


        // Only afterTextChanged does work: the counter shows the current length against the
        // literal 300, so typing 12 characters shows "12/300".
        applyContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                contentCountTv.setText(applyContentEt.getText().length() + "/" + 300);
            }
        });
    }

    private void initData() {
        getApplyDetail();
    }

    private void getApplyDetail() {
        // The loading dialog opened here is dismissed in both onSuccess and onError.
        DialogUtils.showdialog(ApplyDetailApproveActivity.this, false, "正在加载...");
        // ticketId is appended as a path segment, so a missing extra requests ticket 0.
        String url = "https://www.server.example/gw/collateral/common/ticket/details/" + ticketId;
        // The logged timestamp is only part of the log line; it is not added to the request.
        Log.e("app-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {

                DialogUtils.dismissdialog();
                Log.e("app-----", url + " -- success -- " + response);

                // A body with no "{" is treated as not JSON and dropped, leaving the screen
                // unfilled; the dialog has already been dismissed.
                if (!response.contains("{")) {
                    return;
                }

                Gson gson = new Gson();
                // Kept in the field so updateView can read it without parameters.
                applyDetailBean = gson.fromJson(response, ApplyDetailBean.class);

                // View work is posted to the main thread whatever thread the callback runs on.
                runOnUiThread(() -> {
                    // Success with null data leaves the views as laid out; a failure reply passes
                    // the server's error text to T.showShort and closes the screen.
                    if (applyDetailBean.isSuccess()) {
                        if (applyDetailBean.getData() != null) {
                            updateView();
                        }
                    } else {
                        T.showShort(ApplyDetailApproveActivity.this, applyDetailBean.getError());
                        finish();
                    }
                });


            }

            @Override
            public void onError(String error) {
                Log.e("app-----", url + "error" + error);
                // Only the dialog is closed on failure; the fields stay empty and the screen stays
                // open.
                runOnUiThread(() -> DialogUtils.dismissdialog());

            }
        });
    }


    /**
     * Written in getApplyDetail's onSuccess and read only by updateView, which runs after it is
     * set.
     */
    ApplyDetailBean applyDetailBean;

    private void updateView() {
        // item_open_ll is made visible only once a ticket has loaded.
        itemOpenLl.setVisibility(View.VISIBLE);

        // The reply nests a DataBeanX holding the ticket metadata (requester, dates, status, type,
        // comment) and a data part whose fields depend on the ticket type.
        ApplyDetailBean.DataBeanX dataBeanX = applyDetailBean.getData();
        ApplyDetailBean.DataBeanX.DataBean data = dataBeanX.getData();
        ApplyDetailBean.DataBeanX.TicketBean ticket = dataBeanX.getTicket();
        // The personal-user fields are filled for every ticket, even when the switch below hides
        // that section.
        applyDetailDate.setText("申请时间：" + ticket.getCreatedAt());

        applyDetailName.setText(ticket.getRequestUserName());
        applyDetailPhone.setText(ticket.getRequestUserTelephone());
        applyDetailIcCard.setText(data.getResidenceId());
        applyDetailAddress.setText(data.getHomeAddress());

        applyDetailOrgName.setText(data.getOrganizationName());
        applyDetailOrgCode.setText(data.getUniformSocialCreditCode());
        applyDetailJob.setText(data.getJobPosition());

        applyDetailShenpiDate.setText("审批时间：" + ticket.getUpdatedAt());
        applyDetailShenpiNeirong.setText(ticket.getComment());

        // Provisional title: it is overwritten further down in both modes.
        applyDetailTitle.setText(ticket.getRequestUserName() + "申请成为本机构用户");

        String statusKey = ticket.getStatus();
        String typeKey = ticket.getType();

        // The status key is mapped to a string resource id through EnumUtils; statusValue is its
        // resolved text, used in the view-mode title.
        int resIdStatus = EnumUtils.Tickets.TICKET_STATUS_TAG_KEY_RES_MAP.get(statusKey);
        String statusValue = getString(resIdStatus);

        // setText with an int resolves the resource, so the label shows the same text as
        // statusValue.
        applyStatusTv.setText(resIdStatus);

        // Any status other than "APPROVED" switches the label to colour #F36F64 and the
        // shape_apply_bohui_border_5dp background; APPROVED keeps the layout's styling.
        if (!"APPROVED".equals(statusKey)) {
            applyStatusTv.setTextColor(Color.parseColor("#F36F64"));
            applyStatusTv.setBackgroundResource(R.drawable.shape_apply_bohui_border_5dp);
        }

        // The default "机构认证" covers ORG_MOBILE_VERIFY and any unlisted type; only
        // NORMAL_USER_VERIFY and BANK_USER_NO_ORG_VERIFY change it.
        applyDetailType.setText("机构认证");
        if ("ORG_MOBILE_VERIFY".equals(typeKey)) {
            applyDetailType.setText("机构认证");
        } else if ("NORMAL_USER_VERIFY".equals(typeKey)) {
            applyDetailType.setText("普通用户认证");

        } else if ("BANK_USER_NO_ORG_VERIFY".equals(typeKey)) {
            applyDetailType.setText("质权方独立用户认证");

        }

        // Type key mapped to a string resource the same way as the status key.
        int resIdTyp = EnumUtils.Tickets.TICKET_TYPE_KEY_RES_MAP.get(typeKey);
        String typeValue = getString(resIdTyp);


        // Approval mode titles by type alone; view mode joins type text and status text with no
        // separator between them.
        if (apply_detail_type == 1) {
            applyDetailTitle.setText(resIdTyp);
        } else {
            applyDetailTitle.setText(typeValue + statusValue);
        }


        // Chooses the detail section: parent-org fields for PARENT_ORG_VERIFY, the animal block
        // for ANIMAL_DELETE and ANIMAL_LEAVE_PROJECT, and the personal-user section for every
        // other type.
        switch (typeKey) {
            case "PARENT_ORG_VERIFY":
                applyUserLl.setVisibility(View.GONE);
                applyZijigouLl.setVisibility(View.VISIBLE);

                applyZijigouOrgName.setText(data.getName());

                layoutAnimalTicketBlock.setVisibility(View.GONE);

                // Role maps to display text for BANK, SUPERVISOR and BORROWER; any other role
                // leaves the org-type view with its layout text.
                if ("BANK".equals(data.getRole())) {
                    applyZijigouOrgType.setText("质权方");
                }
                if ("SUPERVISOR".equals(data.getRole())) {
                    applyZijigouOrgType.setText("监管机构");
                }
                if ("BORROWER".equals(data.getRole())) {
                    applyZijigouOrgType.setText("出质方");
                }

                applyZijigouFaren.setText(data.getLegalRepresentative());
                applyZijigouTongyicode.setText(data.getUniformSocialCreditCode());
                applyZijigouGongsileixing.setText(data.getCompanyRegisterType());
                applyZijigouZhuceziben.setText(data.getRegisteredCapital());
                applyZijigouYingyeqixian.setText(data.getBusinessPeriod());
                applyZijihouChengliriqi.setText(data.getRegisteredDate());
                applyZijigouJingyingfanwei.setText(data.getBusinessScope());
                applyZijigouAddress.setText(data.getAddress());
                break;

            case "ANIMAL_DELETE": {
                applyUserLl.setVisibility(View.GONE);
                applyZijigouLl.setVisibility(View.GONE);

                layoutAnimalTicketBlock.setVisibility(View.VISIBLE);

                // Looked up as a boxed Integer so an unmapped reason gives null, and the reason
                // view is then left untouched rather than given an invalid resource id.
                Integer animalDeleteReasonRes = EnumUtils.Animals.ANIMAL_DELETE_REASON_KEY_RES_MAP.get(data.getDeleteReason());

                animalTicketValueApplyUserName.setText(ticket.getRequestUserName());
                animalTicketValueApplyUserTelephone.setText(ticket.getRequestUserTelephone());
                animalTicketValueSupervisorOrg.setText(data.getSupervisorOrgName());
                animalTicketValueProjectName.setText(data.getProjectName());
                // Both animal ticket types share this block; only this label and the delete-reason
                // rows differ.
                animalTicketKeyEarTags.setText("删除活畜耳标号");
                animalTicketValueEarTags.setText(data.getAnimalEarTags());
                if (animalDeleteReasonRes != null) {
                    animalTicketValueDeleteReason.setText(animalDeleteReasonRes);
                }
                animalTicketValueDeleteComment.setText(data.getDeleteComment());

            }

            break;

            case "ANIMAL_LEAVE_PROJECT":
                applyUserLl.setVisibility(View.GONE);
                applyZijigouLl.setVisibility(View.GONE);

                layoutAnimalTicketBlock.setVisibility(View.VISIBLE);

                animalTicketValueApplyUserName.setText(ticket.getRequestUserName());
                animalTicketValueApplyUserTelephone.setText(ticket.getRequestUserTelephone());
                animalTicketValueSupervisorOrg.setText(data.getSupervisorOrgName());
                animalTicketValueProjectName.setText(data.getProjectName());
                animalTicketKeyEarTags.setText("解质活畜耳标号");
                animalTicketValueEarTags.setText(data.getAnimalEarTags());

                // Leave-project tickets carry no delete reason or comment, so those rows and their
                // delimiters are hidden; the ANIMAL_DELETE case never sets them, relying on the
                // layout's visibility.
                layoutAnimalTicketDeleteReason.setVisibility(View.GONE);
                layoutAnimalTicketDeleteComment.setVisibility(View.GONE);
                delimiterAnimalTicketDeleteReason.setVisibility(View.GONE);
                delimiterAnimalTicketDeleteComment.setVisibility(View.GONE);
                break;

            default:
                applyUserLl.setVisibility(View.VISIBLE);
                applyZijigouLl.setVisibility(View.GONE);

                layoutAnimalTicketBlock.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * One handler routes all five ids: back closes, the two phone fields dial, the two buttons
     * submit.
     */
    @OnClick({R.id.activity_back_img, R.id.apply_detail_phone, R.id.animal_ticket_value_apply_user_telephone, R.id.pass_btn_tv, R.id.no_pass_btn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;

            // The number dialled is the displayed text, i.e. whatever updateView set from the
            // ticket.
            case R.id.apply_detail_phone: {
                String phoneNumber = applyDetailPhone.getText().toString();
                phoneNumber = "" + phoneNumber;
                callPhone(phoneNumber);
            }
            break;

            case R.id.animal_ticket_value_apply_user_telephone: {
                String phoneNumber = animalTicketValueApplyUserTelephone.getText().toString();
                phoneNumber = "" + phoneNumber;
                callPhone(phoneNumber);
            }
            break;

            case R.id.pass_btn_tv:
                // A comment is required: whitespace-only input counts as empty, and the trimmed
                // text is what gets sent.
                if (applyContentEt.getText().toString().trim().length() < 1) {
                    T.showShort(ApplyDetailApproveActivity.this, "请输入审批意见");
                    return;
                }
                // Flag 1 means pass; the reject button sends 2, which approveApply turns into
                // toApprove false.
                approveApply(1, ticketId, applyContentEt.getText().toString().trim());
                break;

            case R.id.no_pass_btn_tv:
                if (applyContentEt.getText().toString().trim().length() < 1) {
                    T.showShort(ApplyDetailApproveActivity.this, "请输入审批意见");
                    return;
                }
                approveApply(2, ticketId, applyContentEt.getText().toString().trim());
                break;

            default:
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    public void callPhone(String phoneNumber) {
        Intent phoneIntent = new Intent(
                Intent.ACTION_DIAL);
        phoneIntent
                .setData(Uri.parse("tel:" + phoneNumber));
        startActivity(phoneIntent);
    }

    // createChengyuanApplySuccess: 1 approves the ticket, any other value rejects it
    private void approveApply(int createChengyuanApplySuccess, int ticketId, String comment) {
        DialogUtils.showdialog(ApplyDetailApproveActivity.this, false, "正在提交...");

        ApproveApplyParams approveApplyParams = new ApproveApplyParams();
        // Only the value 1 gives true; 2 or any other flag becomes a rejection.
        approveApplyParams.setToApprove(createChengyuanApplySuccess == 1);
        approveApplyParams.setTicketId(ticketId);
        approveApplyParams.setComment(comment);

        Gson gson = new Gson();
        // Serialised once for the body and logged; the same Gson instance parses the reply below.
        String params = gson.toJson(approveApplyParams);
        Log.e("app====", params);

        String url = "https://www.server.example/gw/collateral/common/ticket/approve";
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, params, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {
                DialogUtils.dismissdialog();
                Log.e("app-----", url + response);

                // A body that fails to parse, or parses to null such as an empty one, ends the
                // callback quietly after the dialog is closed.
                GsonModel parsed;
                try {
                    parsed = gson.fromJson(response, GsonModel.class);
                } catch (JsonParseException e) {
                    parsed = null;
                }
                if (parsed == null) {
                    return;
                }
                GsonModel gsonModel = parsed;

                runOnUiThread(() -> {
                    if (gsonModel.isSuccess()) {
                        // A bare Message with what set to 4001 is posted on the default EventBus
                        // for any subscriber listening for it; no other fields are set.
                        Message message = new Message();
                        message.what = 4001;
                        EventBus.getDefault().post(message);
                        T.showShort(ApplyDetailApproveActivity.this.getApplicationContext(), "提交成功");
                        // The screen closes only on success; on failure it stays open with the
                        // comment still entered, so the user can submit again.
                        finish();
                    } else {
                        T.showShort(ApplyDetailApproveActivity.this.getApplicationContext(), gsonModel.getError());
                    }
                });


            }

            @Override
            public void onError(String error) {
                Log.e("app-----", url + "error" + error);
                // Failure only closes the dialog; no message is shown and the screen stays open.
                DialogUtils.dismissdialog();
            }
        });
    }

}
