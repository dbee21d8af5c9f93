/*
 * Binds the views of a notice-detail screen into fields of NoticeDetailActivity and wires its back
 * image to the activity's onViewClicked handler. The one-argument constructor searches under the
 * activity window's decor view, while the two-argument one accepts any root view, so the same
 * lookups work on whatever layout root the caller passes. Every lookup is required, so a layout
 * lacking any listed id makes construction throw instead of leaving a null field. unbind reverses
 * the work: it nulls each bound field and detaches the click listener, and it can succeed only
 * once per binding instance.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private NoticeDetailActivity target;

  /**
   * Holds the back image so that unbind can remove the click listener attached in the constructor;
   * it is the only view in this binding that gets a listener.
   */
  private View view7f090074;

  /**
   * Searches the window's decor view, so the activity's content view has to be set before this
   * runs, or the required lookups below throw.
   */
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view by id under source and casts it to the field's declared type; the
   * description strings are used only in the exception message when an id is missing or has the
   * wrong class.
   */
  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // This one view serves two bindings, a field and a click method, which is why the description
    // mentions both.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws, naming the field, if the layout
    // uses another class for this id.
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view7f090074 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled and re-enabled on the main thread, so a fast double tap on back reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining lookups use findRequiredViewAsType, which finds and casts in one step and
    // fails the same way for a missing id or a wrong view class.
    target.noticeDetailTitle = Utils.findRequiredViewAsType(source, R.id.notice_detail_title, "field 'noticeDetailTitle'", TextView.class);
    target.noticeDetailDate = Utils.findRequiredViewAsType(source, R.id.notice_detail_date, "field 'noticeDetailDate'", TextView.class);
    target.noticeDetailName = Utils.findRequiredViewAsType(source, R.id.notice_detail_name, "field 'noticeDetailName'", TextView.class);
    target.noticeDetailType = Utils.findRequiredViewAsType(source, R.id.notice_detail_type, "field 'noticeDetailType'", TextView.class);
    target.noticeDetailIcCard = Utils.findRequiredViewAsType(source, R.id.notice_detail_ic_card, "field 'noticeDetailIcCard'", TextView.class);
    target.noticeDetailAddress = Utils.findRequiredViewAsType(source, R.id.notice_detail_address, "field 'noticeDetailAddress'", TextView.class);
    target.noticeDetailOrgName = Utils.findRequiredViewAsType(source, R.id.notice_detail_org_name, "field 'noticeDetailOrgName'", TextView.class);
    target.noticeDetailOrgCode = Utils.findRequiredViewAsType(source, R.id.notice_detail_org_code, "field 'noticeDetailOrgCode'", TextView.class);
    target.noticeDetailJob = Utils.findRequiredViewAsType(source, R.id.notice_detail_job, "field 'noticeDetailJob'", TextView.class);
    target.applyStatusTv = Utils.findRequiredViewAsType(source, R.id.apply_status_tv, "field 'applyStatusTv'", TextView.class);
    target.noticeDetailShenpiNeirong = Utils.findRequiredViewAsType(source, R.id.notice_detail_shenpi_neirong, "field 'noticeDetailShenpiNeirong'", TextView.class);
    target.notProjectLl = Utils.findRequiredViewAsType(source, R.id.not_project_ll, "field 'notProjectLl'", LinearLayout.class);
    target.noticeUserLl = Utils.findRequiredViewAsType(source, R.id.notice_user_ll, "field 'noticeUserLl'", LinearLayout.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'noticeContent'", TextView.class);
    target.noticeSendName = Utils.findRequiredViewAsType(source, R.id.notice_send_name, "field 'noticeSendName'", TextView.class);
    target.noticeProjectName = Utils.findRequiredViewAsType(source, R.id.notice_project_name, "field 'noticeProjectName'", TextView.class);
    target.noticeProjectContentLl = Utils.findRequiredViewAsType(source, R.id.notice_project_content_ll, "field 'noticeProjectContentLl'", LinearLayout.class);
    target.noticeDetailOrgNameOrg = Utils.findRequiredViewAsType(source, R.id.notice_detail_org_name_org, "field 'noticeDetailOrgNameOrg'", TextView.class);
    target.noticeDetailOrgCodeOrg = Utils.findRequiredViewAsType(source, R.id.notice_detail_org_code_org, "field 'noticeDetailOrgCodeOrg'", TextView.class);
    target.noticeOrgLl = Utils.findRequiredViewAsType(source, R.id.notice_org_ll, "field 'noticeOrgLl'", LinearLayout.class);
    target.noticeDetailTongzhibiaoti = Utils.findRequiredViewAsType(source, R.id.notice_detail_tongzhibiaoti, "field 'noticeDetailTongzhibiaoti'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // The line views are bound as plain View with no cast, so only View methods are available on
    // those fields.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.line_3, "field 'line3'");
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line_4, "field 'line4'");
    target.ll0 = Utils.findRequiredViewAsType(source, R.id.ll_0, "field 'll0'", LinearLayout.class);
    target.line0 = Utils.findRequiredView(source, R.id.line_0, "field 'line0'");

    // These fields cover the animal ticket block; the delete reason and delete comment each have a
    // row layout, a value text and a separate delimiter view, so each part can be shown or hidden
    // on its own.
    target.layoutAnimalTicketBlock = Utils.findRequiredViewAsType(source, R.id.animal_ticket_block, "field 'layoutAnimalTicketBlock'", LinearLayout.class);
    target.animalTicketValueSupervisorOrg = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_supervisor_org, "field 'animalTicketValueSupervisorOrg'", TextView.class);
    target.animalTicketValueProjectName = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_project_name, "field 'animalTicketValueProjectName'", TextView.class);
    target.layoutAnimalTicketDeleteReason = Utils.findRequiredViewAsType(source, R.id.animal_ticket_line_delete_reason, "field 'layoutAnimalTicketDeleteReason'", LinearLayout.class);
    target.animalTicketValueDeleteReason = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_delete_reason, "field 'animalTicketValueDeleteReason'", TextView.class);
    target.animalTicketKeyEarTags = Utils.findRequiredViewAsType(source, R.id.animal_ticket_key_ear_tags, "field 'animalTicketKeyEarTags'", TextView.class);
    target.animalTicketValueEarTags = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_ear_tags, "field 'animalTicketValueEarTags'", TextView.class);
    target.layoutAnimalTicketDeleteComment = Utils.findRequiredViewAsType(source, R.id.animal_ticket_line_delete_comment, "field 'layoutAnimalTicketDeleteComment'", LinearLayout.class);
    target.animalTicketValueDeleteComment = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_delete_comment, "field 'animalTicketValueDeleteComment'", TextView.class);
    target.delimiterAnimalTicketDeleteComment = Utils.findRequiredView(source, R.id.animal_ticket_delimiter_delete_comment, "field 'delimiterAnimalTicketDeleteComment'");
    target.delimiterAnimalTicketDeleteReason = Utils.findRequiredView(source, R.id.animal_ticket_delimiter_delete_reason, "field 'delimiterAnimalTicketDeleteReason'");
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // activity while any later call sees null and throws.
    NoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity keeps no references to views from a
    // layout that is being torn down.
    target.activityBackImg = null;
    target.noticeDetailTitle = null;
    target.noticeDetailDate = null;
    target.noticeDetailName = null;
    target.noticeDetailType = null;
    target.noticeDetailIcCard = null;
    target.noticeDetailAddress = null;
    target.noticeDetailOrgName = null;
    target.noticeDetailOrgCode = null;
    target.noticeDetailJob = null;
    target.applyStatusTv = null;
    target.noticeDetailShenpiNeirong = null;
    target.notProjectLl = null;
    target.noticeUserLl = null;
    target.noticeContent = null;
    target.noticeSendName = null;
    target.noticeProjectName = null;
    target.noticeProjectContentLl = null;
    target.noticeDetailOrgNameOrg = null;
    target.noticeDetailOrgCodeOrg = null;
    target.noticeOrgLl = null;
    target.noticeDetailTongzhibiaoti = null;

    target.ll1 = null;
    target.line1 = null;
    target.ll2 = null;
    target.line2 = null;
    target.ll3 = null;
    target.line3 = null;
    target.ll4 = null;
    target.line4 = null;
    target.ll0 = null;
    target.line0 = null;

    target.layoutAnimalTicketBlock = null;
    target.animalTicketValueSupervisorOrg = null;
    target.animalTicketValueProjectName = null;
    target.layoutAnimalTicketDeleteReason = null;
    target.animalTicketValueDeleteReason = null;
    target.animalTicketKeyEarTags = null;
    target.animalTicketValueEarTags = null;
    target.layoutAnimalTicketDeleteComment = null;
    target.animalTicketValueDeleteComment = null;
    target.delimiterAnimalTicketDeleteComment = null;
    target.delimiterAnimalTicketDeleteReason = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity reachable.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
