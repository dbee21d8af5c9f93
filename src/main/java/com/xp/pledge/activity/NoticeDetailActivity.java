/*
 * Loads one notice by the id in the "noticeid" intent extra. One layout holds a section for each
 * kind of notice, and only the sections that fit the notice's type are shown. initData reads the
 * id and starts the fetch, and the success callback stores the reply in noticeData and calls
 * updateView on the UI thread. updateView chooses sections by type, fills the approval status and
 * personal fields, and calls read if the server reports the notice unread. read marks the notice
 * on the server and posts an EventBus message once the server confirms. A failed load only
 * dismisses the dialog, so the layout stays as inflated.
 */
package com.xp.pledge.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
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
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.NoticeBean;
import com.xp.pledge.bean.NoticeDetailBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.EnumUtils;
import com.xp.pledge.utils.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

public class NoticeDetailActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    // 附加批复内容
    @BindView(R.id.notice_detail_shenpi_neirong)
    TextView noticeDetailShenpiNeirong;
    // 申请状态
    @BindView(R.id.apply_status_tv)
    TextView applyStatusTv;
    // 姓名
    @BindView(R.id.notice_detail_name)
    TextView noticeDetailName;
    // 身份证号
    @BindView(R.id.notice_detail_ic_card)
    TextView noticeDetailIcCard;
    // 联系地址
    @BindView(R.id.notice_detail_address)
    TextView noticeDetailAddress;
    // 单位名称
    @BindView(R.id.notice_detail_org_name)
    TextView noticeDetailOrgName;
    // 统一社会信用代码
    @BindView(R.id.notice_detail_org_code)
    TextView noticeDetailOrgCode;
    // 职位
    @BindView(R.id.notice_detail_job)
    TextView noticeDetailJob;
    @BindView(R.id.notice_detail_type)
    TextView noticeDetailType;
    @BindView(R.id.notice_detail_date)
    TextView noticeDetailDate;
    @BindView(R.id.notice_detail_title)
    TextView noticeDetailTitle;
    /**
     * Row and divider hidden by updateView's default branch when the notice was not approved; the
     * other numbered rows and dividers keep their layout visibility.
     */
    @BindView(R.id.ll_0)
    LinearLayout ll0;
    @BindView(R.id.line_0)
    View line0;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.line_3)
    View line3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.line_4)
    View line4;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    /**
     * Personal-user section, made visible only by the default branch.
     */
    @BindView(R.id.notice_user_ll)
    LinearLayout noticeUserLl;

    /**
     * Approval-comment section, shown for every type except PROJECT.
     */
    @BindView(R.id.not_project_ll)
    LinearLayout notProjectLl;
    @BindView(R.id.notice_project_name)
    TextView noticeProjectName;
    /**
     * Project-content section, made visible only for PROJECT notices.
     */
    @BindView(R.id.notice_project_content_ll)
    LinearLayout noticeProjectContentLl;
    @BindView(R.id.notice_send_name)
    TextView noticeSendName;
    @BindView(R.id.notice_content)
    TextView noticeContent;

    /**
     * Null until the detail request succeeds, and updateView returns early while it is null.
     */
    NoticeBean.DataBean noticeData;
    @BindView(R.id.animal_ticket_block)
    LinearLayout layoutAnimalTicketBlock;
    /**
     * The ear-tag label is replaced for leave-project notices; the delete branch keeps the label
     * from the layout.
     */
    @BindView(R.id.animal_ticket_key_ear_tags)
    TextView animalTicketKeyEarTags;
    // 监管企业
    @BindView(R.id.animal_ticket_value_supervisor_org)
    TextView animalTicketValueSupervisorOrg;
    // 所属项目
    @BindView(R.id.animal_ticket_value_project_name)
    TextView animalTicketValueProjectName;
    // 耳标编号
    @BindView(R.id.animal_ticket_value_ear_tags)
    TextView animalTicketValueEarTags;
    // 删除原因
    @BindView(R.id.animal_ticket_value_delete_reason)
    TextView animalTicketValueDeleteReason;
    // 删除备注
    @BindView(R.id.animal_ticket_value_delete_comment)
    TextView animalTicketValueDeleteComment;
    /**
     * These reason and comment rows and their dividers are hidden for leave-project notices; no
     * branch sets them back to visible.
     */
    @BindView(R.id.animal_ticket_line_delete_reason)
    LinearLayout layoutAnimalTicketDeleteReason;
    @BindView(R.id.animal_ticket_line_delete_comment)
    LinearLayout layoutAnimalTicketDeleteComment;
    @BindView(R.id.animal_ticket_delimiter_delete_reason)
    View delimiterAnimalTicketDeleteReason;
    @BindView(R.id.animal_ticket_delimiter_delete_comment)
    View delimiterAnimalTicketDeleteComment;
    /**
     * Organisation section, made visible only for the two organisation-verification types.
     */
    @BindView(R.id.notice_org_ll)
    LinearLayout noticeOrgLl;
    @BindView(R.id.notice_detail_org_name_org)
    TextView noticeDetailOrgNameOrg;
    @BindView(R.id.notice_detail_org_code_org)
    TextView noticeDetailOrgCodeOrg;
    /**
     * Overwritten in initData with the intent extra, which is null if the caller passed none; the
     * request URL would then end in "null".
     */
    String noticeid = "";
    @BindView(R.id.notice_detail_tongzhibiaoti)
    TextView noticeDetailTongzhibiaoti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void updateView() {
        if (null == noticeData) {
            return;
        }
        // Switching on a String calls its hashCode, so a null type throws a NullPointerException
        // here.
        switch (noticeData.getType()) {
            case "ANIMAL_DELETE":
                noticeUserLl.setVisibility(View.GONE);
                noticeProjectContentLl.setVisibility(View.GONE);
                noticeOrgLl.setVisibility(View.GONE);
                layoutAnimalTicketBlock.setVisibility(View.VISIBLE);
                noticeDetailTitle.setText(noticeData.getTitle());
                noticeDetailDate.setText(noticeData.getNotifyDate());
                noticeDetailType.setText(R.string.ticket_type_animal_delete);
                // Maps the delete reason code to a string resource id; a code with no entry gives
                // null, and the reason text then keeps whatever the layout set.
                Integer reason = EnumUtils.Animals.ANIMAL_DELETE_REASON_KEY_RES_MAP.get(noticeData.getDeleteReason());
                animalTicketValueSupervisorOrg.setText(noticeData.getSupervisorOrgName());
                animalTicketValueProjectName.setText(noticeData.getProjectName());
                animalTicketValueEarTags.setText(noticeData.getAnimalEarTags());
                if (reason != null) {
                    // The value is a resource id, so setText shows the text it refers to, not the
                    // number.
                    animalTicketValueDeleteReason.setText(reason.intValue());
                }
                animalTicketValueDeleteComment.setText(noticeData.getDeleteComment());
                notProjectLl.setVisibility(View.VISIBLE);
                noticeDetailShenpiNeirong.setText(noticeData.getComment());
                break;
            case "ANIMAL_LEAVE_PROJECT":
                noticeUserLl.setVisibility(View.GONE);
                noticeProjectContentLl.setVisibility(View.GONE);
                noticeOrgLl.setVisibility(View.GONE);
                layoutAnimalTicketBlock.setVisibility(View.VISIBLE);
                noticeDetailTitle.setText(noticeData.getTitle());
                noticeDetailDate.setText(noticeData.getNotifyDate());
                noticeDetailType.setText(R.string.ticket_type_animal_leave_project);
                animalTicketValueSupervisorOrg.setText(noticeData.getSupervisorOrgName());
                animalTicketValueProjectName.setText(noticeData.getProjectName());
                // Relabels the ear-tag row for leave-project notices.
                animalTicketKeyEarTags.setText("解质活畜耳标号");
                animalTicketValueEarTags.setText(noticeData.getAnimalEarTags());
                layoutAnimalTicketDeleteComment.setVisibility(View.GONE);
                layoutAnimalTicketDeleteReason.setVisibility(View.GONE);
                delimiterAnimalTicketDeleteReason.setVisibility(View.GONE);
                delimiterAnimalTicketDeleteComment.setVisibility(View.GONE);
                notProjectLl.setVisibility(View.VISIBLE);
                noticeDetailShenpiNeirong.setText(noticeData.getComment());
                break;
            case "PROJECT":
                noticeOrgLl.setVisibility(View.GONE);
                notProjectLl.setVisibility(View.GONE);
                noticeUserLl.setVisibility(View.GONE);
                noticeProjectContentLl.setVisibility(View.VISIBLE);
                layoutAnimalTicketBlock.setVisibility(View.GONE);
                // Project notices use a fixed heading, put the notice's own title in a separate
                // field, and show comment in the project-name field.
                noticeDetailTitle.setText("项目通知");
                noticeDetailDate.setText(noticeData.getNotifyDate());
                noticeContent.setText(noticeData.getContent());
                // Appending "" turns a null name into the text "null" instead of passing null to
                // setText.
                noticeSendName.setText(noticeData.getName() + "");
                noticeProjectName.setText(noticeData.getComment() + "");
                noticeDetailTongzhibiaoti.setText(noticeData.getTitle());
                break;
            // Both organisation-verification types share this branch by falling through.
            case "PARENT_ORG_VERIFY":
            case "ORG_MOBILE_VERIFY":
                noticeDetailTitle.setText(noticeData.getTitle());
                noticeDetailDate.setText(noticeData.getNotifyDate());
                noticeDetailType.setText("机构认证");
                noticeOrgLl.setVisibility(View.VISIBLE);
                noticeProjectContentLl.setVisibility(View.GONE);
                noticeUserLl.setVisibility(View.GONE);
                layoutAnimalTicketBlock.setVisibility(View.GONE);
                notProjectLl.setVisibility(View.VISIBLE);
                noticeDetailShenpiNeirong.setText(noticeData.getComment());
                noticeDetailOrgNameOrg.setText(noticeData.getOrgName());
                noticeDetailOrgCodeOrg.setText(noticeData.getUniformSocialCreditCode());
                break;
            // Any other type, including unknown ones, is shown as an ordinary user verification.
            default:
                layoutAnimalTicketBlock.setVisibility(View.GONE);
                noticeDetailTitle.setText(noticeData.getTitle());
                noticeDetailDate.setText(noticeData.getNotifyDate());
                noticeDetailType.setText("普通用户认证");
                noticeUserLl.setVisibility(View.VISIBLE);
                noticeProjectContentLl.setVisibility(View.GONE);
                notProjectLl.setVisibility(View.VISIBLE);
                noticeOrgLl.setVisibility(View.GONE);
                noticeDetailShenpiNeirong.setText(noticeData.getComment());
                if (!noticeData.isIsApproved()) {
                    ll0.setVisibility(View.GONE);
                    line0.setVisibility(View.GONE);
                }
                break;

        }
        // Approval status is filled for every type except PROJECT. Example: isApproved false shows
        // 已驳回 with grey text and a grey border, while true shows 已通过 with the layout's styling.
        if (!"PROJECT".equals(noticeData.getType())) {
            if (noticeData.isIsApproved()) {
                applyStatusTv.setText("已通过");
            } else {
                applyStatusTv.setText("已驳回");
                applyStatusTv.setTextColor(Color.parseColor("#999999"));
                applyStatusTv.setBackgroundResource(R.drawable.shape_mine_gray_border_5dp);
            }
        }

        // These personal fields are filled for every type, even when their section is hidden.
        noticeDetailName.setText(noticeData.getName());
        noticeDetailIcCard.setText(noticeData.getResidenceId());
        noticeDetailAddress.setText(noticeData.getHomeAddress());
        noticeDetailOrgName.setText(noticeData.getOrgName());
        noticeDetailOrgCode.setText(noticeData.getUniformSocialCreditCode());
        noticeDetailJob.setText(noticeData.getJobPosition());
        // Only a notice the server reports as unread triggers the update, so reopening a read
        // notice sends no request.
        if (!noticeData.isIsRead()) {
            read(noticeData.getId());
        }
    }

    private void initView() {

    }

    private void initData() {
        noticeid = getIntent().getStringExtra("noticeid");
        getNoticeDetail();
    }

    public void getNoticeDetail() {
        DialogUtils.showdialog(this, false, "正在加载...");
        // The notice id is appended as the last path segment of the detail request.
        String url = "https://api.pledge.example/gw/collateral/app/notify/detail/" + noticeid;
        Log.e("devlog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String s) {
                // The dialog is dismissed before the body is checked, so it closes even when the
                // body is dropped or success is false.
                DialogUtils.dismissdialog();
                Log.e("devlog-----", url + " -- success -- " + s);
                // A body with no brace is dropped, leaving the sections as inflated.
                if (!s.contains("{")) {
                    return;
                }
                NoticeDetailBean bean = new Gson().fromJson(s, NoticeDetailBean.class);
                if (bean.isSuccess()) {
                    // noticeData is set and the views are filled together on the UI thread, so
                    // updateView reads the new reply.
                    runOnUiThread(() -> {
                        noticeData = bean.getData();
                        updateView();
                    });
                }
            }

            @Override
            public void onError(String s) {
                Log.e("devlog-----", url + "error" + s);
                // A failure keeps the screen open, whereas the list screen finishes on a failed
                // load.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });

            }
        });
    }

    @OnClick(R.id.activity_back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;

        }
    }

    /**
     * Sends the read update through doputBodyAndToken with an empty body. Errors are ignored, so
     * the EventBus message goes out only after a successful reply.
     */
    private void read(int id) {
        String url = "https://api.pledge.example/gw/collateral/app/notify/isRead/" + id;
        Log.e("devlog-----", url);
        OkHttpUtils.getInstance().doputBodyAndToken(url, "", new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String s) {
                Log.e("devlog-----", url + s);
                if (!s.contains("{")) {
                    return;
                }
                GsonModel gsonModel = new Gson().fromJson(s, GsonModel.class);
                // Only the reply's success flag is used.
                if (gsonModel.isSuccess()) {
                    // tell subscribers that the notice is now marked as read
                    Message message = new Message();
                    message.what = 4001;
                    EventBus.getDefault().post(message);
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }
}
