/*
 * Binds the views of an application-detail screen to fields of ApplyDetailViewActivity and sends
 * clicks on three of those views to the activity's onViewClicked. The constructor looks up each
 * view by resource id inside a source view, casts it to the field's type and stores it directly in
 * the activity. The layout must therefore already be inflated when binding happens. The binding
 * also keeps its own references to the three clickable views, so unbind can later detach their
 * listeners. unbind then nulls every field the constructor set, and it may run only once per
 * binding.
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

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release all view references
 * through a single unbind call.
 */
public class ApplyDetailViewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is non-null from construction until unbind and null
   * afterward, which is how unbind detects a second call.
   */
  private ApplyDetailViewActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The activity's own
   * activityBackImg field is nulled separately.
   */
  private View activityBackImgView;

  /**
   * Same role as activityBackImgView, for the view bound to applyDetailPhone.
   */
  private View applyDetailPhoneView;

  /**
   * Same role as activityBackImgView, for the view bound to animalTicketValueApplyUserTelephone.
   * The name differs from that field.
   */
  private View animalTicketTelephoneView;

  /**
   * Binds against the window's decor view, so every id in the activity's content view is
   * reachable. Called before setContentView, the required lookups fail because the ids are not yet
   * in the hierarchy.
   */
  public ApplyDetailViewActivity_ViewBinding(ApplyDetailViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing from source, or the view is not of the expected
   * class, ButterKnife throws IllegalStateException and uses the description string to name the
   * field. Fields assigned before the failure stay set, so the activity is left only partly bound.
   */
  public ApplyDetailViewActivity_ViewBinding(final ApplyDetailViewActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, because the raw View is needed
    // for setOnClickListener and for the reference kept for unbind.
    View view;
    // The description names both the field and onViewClicked, so a missing-view error shows which
    // binding required the view.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    activityBackImgView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click while a previous debounced click is
    // still being handled, with the check shared across its listeners. Rapid double taps therefore
    // reach onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views call the same method with the view that was clicked. The
        // activity can tell them apart only through that view, for example by its id, so a newly
        // added clickable view needs matching handling there.
        target.onViewClicked(clickedView);
      }
    });
    // Listener-free fields use findRequiredViewAsType, which does the lookup and the cast in one
    // call.
    target.applyDetailTitle = Utils.findRequiredViewAsType(source, R.id.apply_detail_title, "field 'applyDetailTitle'", TextView.class);
    target.applyDetailDate = Utils.findRequiredViewAsType(source, R.id.apply_detail_date, "field 'applyDetailDate'", TextView.class);
    target.applyDetailName = Utils.findRequiredViewAsType(source, R.id.apply_detail_name, "field 'applyDetailName'", TextView.class);
    // Second clickable view. applyDetailPhone is both a displayed text field and a click target,
    // so it follows the same three-step pattern as the back image.
    view = Utils.findRequiredView(source, R.id.apply_detail_phone, "field 'applyDetailPhone' and method 'onViewClicked'");
    target.applyDetailPhone = Utils.castView(view, R.id.apply_detail_phone, "field 'applyDetailPhone'", TextView.class);
    applyDetailPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.applyDetailType = Utils.findRequiredViewAsType(source, R.id.apply_detail_type, "field 'applyDetailType'", TextView.class);
    target.applyDetailIcCard = Utils.findRequiredViewAsType(source, R.id.apply_detail_ic_card, "field 'applyDetailIcCard'", TextView.class);
    target.applyDetailAddress = Utils.findRequiredViewAsType(source, R.id.apply_detail_address, "field 'applyDetailAddress'", TextView.class);
    target.applyDetailOrgName = Utils.findRequiredViewAsType(source, R.id.apply_detail_org_name, "field 'applyDetailOrgName'", TextView.class);
    target.applyDetailOrgCode = Utils.findRequiredViewAsType(source, R.id.apply_detail_org_code, "field 'applyDetailOrgCode'", TextView.class);
    target.applyDetailJob = Utils.findRequiredViewAsType(source, R.id.apply_detail_job, "field 'applyDetailJob'", TextView.class);
    target.applyStatusTv = Utils.findRequiredViewAsType(source, R.id.apply_status_tv, "field 'applyStatusTv'", TextView.class);
    target.applyDetailShenpiDate = Utils.findRequiredViewAsType(source, R.id.apply_detail_shenpi_date, "field 'applyDetailShenpiDate'", TextView.class);
    target.applyDetailShenpiNeirong = Utils.findRequiredViewAsType(source, R.id.apply_detail_shenpi_neirong, "field 'applyDetailShenpiNeirong'", TextView.class);
    target.applyLl1 = Utils.findRequiredViewAsType(source, R.id.apply_ll_1, "field 'applyLl1'", LinearLayout.class);
    target.applyLl2 = Utils.findRequiredViewAsType(source, R.id.apply_ll_2, "field 'applyLl2'", LinearLayout.class);
    target.applyUserLl = Utils.findRequiredViewAsType(source, R.id.apply_user_ll, "field 'applyUserLl'", LinearLayout.class);
    target.applyZijigouOrgName = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_org_name, "field 'applyZijigouOrgName'", TextView.class);
    target.applyZijigouOrgType = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_org_type, "field 'applyZijigouOrgType'", TextView.class);
    target.applyZijigouFaren = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_faren, "field 'applyZijigouFaren'", TextView.class);
    target.applyZijigouTongyicode = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_tongyicode, "field 'applyZijigouTongyicode'", TextView.class);
    target.applyZijigouGongsileixing = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_gongsileixing, "field 'applyZijigouGongsileixing'", TextView.class);
    target.applyZijigouZhuceziben = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_zhuceziben, "field 'applyZijigouZhuceziben'", TextView.class);
    target.applyZijigouYingyeqixian = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_yingyeqixian, "field 'applyZijigouYingyeqixian'", TextView.class);
    target.applyZijihouChengliriqi = Utils.findRequiredViewAsType(source, R.id.apply_zijihou_chengliriqi, "field 'applyZijihouChengliriqi'", TextView.class);
    target.applyZijigouJingyingfanwei = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_jingyingfanwei, "field 'applyZijigouJingyingfanwei'", TextView.class);
    target.applyZijigouAddress = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_address, "field 'applyZijigouAddress'", TextView.class);
    target.applyZijigouLl = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_ll, "field 'applyZijigouLl'", LinearLayout.class);
    target.itemOpenLl = Utils.findRequiredViewAsType(source, R.id.item_open_ll, "field 'itemOpenLl'", LinearLayout.class);
    // Separator views are stored as plain View with no cast, so the layout may use any view class
    // for them.
    target.applyDetailLineBotom = Utils.findRequiredView(source, R.id.apply_detail_line_botom, "field 'applyDetailLineBotom'");
    target.shenfenzhengLl = Utils.findRequiredViewAsType(source, R.id.shenfenzheng_ll, "field 'shenfenzhengLl'", LinearLayout.class);
    target.shenfenzhengLine = Utils.findRequiredView(source, R.id.shenfenzheng_line, "field 'shenfenzhengLine'");
    target.jiatingzhuzhiLl = Utils.findRequiredViewAsType(source, R.id.jiatingzhuzhi_ll, "field 'jiatingzhuzhiLl'", LinearLayout.class);
    target.jiatingzhuzhiLine = Utils.findRequiredView(source, R.id.jiatingzhuzhi_line, "field 'jiatingzhuzhiLine'");
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.applyStatusTvDaishenpi = Utils.findRequiredViewAsType(source, R.id.apply_status_tv_daishenpi, "field 'applyStatusTvDaishenpi'", TextView.class);
    target.daishenpiLl = Utils.findRequiredViewAsType(source, R.id.daishenpi_ll, "field 'daishenpiLl'", LinearLayout.class);
    // These ids alternate between LinearLayout fields and plain View fields, except 13 and 14,
    // which are both LinearLayout. The class passed here has to be assignable to the field type
    // declared in the activity, or the assignment won't compile.
    target.jigouleixingJujue1 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_1, "field 'jigouleixingJujue1'", LinearLayout.class);
    target.jigouleixingJujue2 = Utils.findRequiredView(source, R.id.jigouleixing_jujue_2, "field 'jigouleixingJujue2'");
    target.jigouleixingJujue3 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_3, "field 'jigouleixingJujue3'", LinearLayout.class);
    target.jigouleixingJujue4 = Utils.findRequiredView(source, R.id.jigouleixing_jujue_4, "field 'jigouleixingJujue4'");
    target.jigouleixingJujue5 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_5, "field 'jigouleixingJujue5'", LinearLayout.class);
    target.jigouleixingJujue6 = Utils.findRequiredView(source, R.id.jigouleixing_jujue_6, "field 'jigouleixingJujue6'");
    target.jigouleixingJujue7 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_7, "field 'jigouleixingJujue7'", LinearLayout.class);
    target.jigouleixingJujue8 = Utils.findRequiredView(source, R.id.jigouleixing_jujue_8, "field 'jigouleixingJujue8'");
    target.jigouleixingJujue9 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_9, "field 'jigouleixingJujue9'", LinearLayout.class);
    target.jigouleixingJujue10 = Utils.findRequiredView(source, R.id.jigouleixing_jujue_10, "field 'jigouleixingJujue10'");
    target.jigouleixingJujue11 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_11, "field 'jigouleixingJujue11'", LinearLayout.class);
    target.jigouleixingJujue12 = Utils.findRequiredView(source, R.id.jigouleixing_jujue_12, "field 'jigouleixingJujue12'");
    target.jigouleixingJujue13 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_13, "field 'jigouleixingJujue13'", LinearLayout.class);
    target.jigouleixingJujue14 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_14, "field 'jigouleixingJujue14'", LinearLayout.class);
    target.jigouleixingJujue15 = Utils.findRequiredView(source, R.id.jigouleixing_jujue_15, "field 'jigouleixingJujue15'");
    target.jigouleixingJujue16 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_16, "field 'jigouleixingJujue16'", LinearLayout.class);
    // The field name and the id differ here (layoutAnimalTicketBlock vs animal_ticket_block).
    // Renaming a layout id means editing the R.id reference, not the field.
    target.layoutAnimalTicketBlock = Utils.findRequiredViewAsType(source, R.id.animal_ticket_block, "field 'layoutAnimalTicketBlock'", LinearLayout.class);
    target.animalTicketValueApplyUserName = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_apply_user_name, "field 'animalTicketValueApplyUserName'", TextView.class);
    // Third and last clickable view. Its retained reference is animalTicketTelephoneView, cleared
    // at the end of unbind.
    view = Utils.findRequiredView(source, R.id.animal_ticket_value_apply_user_telephone, "field 'animalTicketValueApplyUserTelephone' and method 'onViewClicked'");
    target.animalTicketValueApplyUserTelephone = Utils.castView(view, R.id.animal_ticket_value_apply_user_telephone, "field 'animalTicketValueApplyUserTelephone'", TextView.class);
    animalTicketTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining fields get no listener. Adding a click handler to one of them would need the
    // findRequiredView, castView and setOnClickListener pattern above, plus a retained view
    // reference that unbind clears.
    target.animalTicketValueSupervisorOrg = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_supervisor_org, "field 'animalTicketValueSupervisorOrg'", TextView.class);
    target.animalTicketValueProjectName = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_project_name, "field 'animalTicketValueProjectName'", TextView.class);
    // The id uses "line" where the field uses "layout", so ids and fields in this block don't
    // share one naming pattern.
    target.layoutAnimalTicketDeleteReason = Utils.findRequiredViewAsType(source, R.id.animal_ticket_line_delete_reason, "field 'layoutAnimalTicketDeleteReason'", LinearLayout.class);
    target.delimiterAnimalTicketDeleteReason = Utils.findRequiredView(source, R.id.animal_ticket_delimiter_delete_reason, "field 'delimiterAnimalTicketDeleteReason'");
    target.animalTicketValueDeleteReason = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_delete_reason, "field 'animalTicketValueDeleteReason'", TextView.class);
    target.animalTicketKeyEarTags = Utils.findRequiredViewAsType(source, R.id.animal_ticket_key_ear_tags, "field 'animalTicketKeyEarTags'", TextView.class);
    target.animalTicketValueEarTags = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_ear_tags, "field 'animalTicketValueEarTags'", TextView.class);
    target.layoutAnimalTicketDeleteComment = Utils.findRequiredViewAsType(source, R.id.animal_ticket_line_delete_comment, "field 'layoutAnimalTicketDeleteComment'", LinearLayout.class);
    target.delimiterAnimalTicketDeleteComment = Utils.findRequiredView(source, R.id.animal_ticket_delimiter_delete_comment, "field 'delimiterAnimalTicketDeleteComment'");
    target.animalTicketValueDeleteComment = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_delete_comment, "field 'animalTicketValueDeleteComment'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyDetailViewActivity target = this.target;
    // A second call fails at once instead of silently clearing nothing, because this.target is
    // already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity holds no view references after
    // unbinding. A field added to the constructor needs a matching line here.
    target.activityBackImg = null;
    target.applyDetailTitle = null;
    target.applyDetailDate = null;
    target.applyDetailName = null;
    target.applyDetailPhone = null;
    target.applyDetailType = null;
    target.applyDetailIcCard = null;
    target.applyDetailAddress = null;
    target.applyDetailOrgName = null;
    target.applyDetailOrgCode = null;
    target.applyDetailJob = null;
    target.applyStatusTv = null;
    target.applyDetailShenpiDate = null;
    target.applyDetailShenpiNeirong = null;
    target.applyLl1 = null;
    target.applyLl2 = null;
    target.applyUserLl = null;
    target.applyZijigouOrgName = null;
    target.applyZijigouOrgType = null;
    target.applyZijigouFaren = null;
    target.applyZijigouTongyicode = null;
    target.applyZijigouGongsileixing = null;
    target.applyZijigouZhuceziben = null;
    target.applyZijigouYingyeqixian = null;
    target.applyZijihouChengliriqi = null;
    target.applyZijigouJingyingfanwei = null;
    target.applyZijigouAddress = null;
    target.applyZijigouLl = null;
    target.itemOpenLl = null;
    target.applyDetailLineBotom = null;
    target.shenfenzhengLl = null;
    target.shenfenzhengLine = null;
    target.jiatingzhuzhiLl = null;
    target.jiatingzhuzhiLine = null;
    target.activityTitle = null;
    target.applyStatusTvDaishenpi = null;
    target.daishenpiLl = null;
    target.jigouleixingJujue1 = null;
    target.jigouleixingJujue2 = null;
    target.jigouleixingJujue3 = null;
    target.jigouleixingJujue4 = null;
    target.jigouleixingJujue5 = null;
    target.jigouleixingJujue6 = null;
    target.jigouleixingJujue7 = null;
    target.jigouleixingJujue8 = null;
    target.jigouleixingJujue9 = null;
    target.jigouleixingJujue10 = null;
    target.jigouleixingJujue11 = null;
    target.jigouleixingJujue12 = null;
    target.jigouleixingJujue13 = null;
    target.jigouleixingJujue14 = null;
    target.jigouleixingJujue15 = null;
    target.jigouleixingJujue16 = null;
    target.layoutAnimalTicketBlock = null;
    target.animalTicketValueApplyUserName = null;
    target.animalTicketValueApplyUserTelephone = null;
    target.animalTicketValueSupervisorOrg = null;
    target.animalTicketValueProjectName = null;
    target.layoutAnimalTicketDeleteReason = null;
    target.delimiterAnimalTicketDeleteReason = null;
    target.animalTicketValueDeleteReason = null;
    target.animalTicketKeyEarTags = null;
    target.animalTicketValueEarTags = null;
    target.layoutAnimalTicketDeleteComment = null;
    target.delimiterAnimalTicketDeleteComment = null;
    target.animalTicketValueDeleteComment = null;

    // Removing the listeners drops the anonymous DebouncingOnClickListener instances, each of
    // which captures target, so the views stop referencing the activity. The three retained view
    // references are then nulled as well.
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
    applyDetailPhoneView.setOnClickListener(null);
    applyDetailPhoneView = null;
    animalTicketTelephoneView.setOnClickListener(null);
    animalTicketTelephoneView = null;
  }
}
