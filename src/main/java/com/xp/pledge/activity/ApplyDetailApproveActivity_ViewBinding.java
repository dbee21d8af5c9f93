/*
 * Wires an approval-detail activity to its layout: it looks up every view the activity keeps in a
 * field, checks each one's type, and hooks five clickable views to the activity's single click
 * handler. Binding happens once, in the constructor, against a root view that must already hold
 * the inflated layout. The object then holds the activity and the five clickable views until
 * unbind runs. unbind nulls every field it filled, detaches the five listeners and refuses a
 * second call, so binding and unbinding must happen in that order, once each.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

/**
 * Each binding instance belongs to exactly one activity instance; to bind again after unbind, a
 * new instance has to be created.
 */
public class ApplyDetailApproveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeated call.
   */
  private ApplyDetailApproveActivity target;

  /**
   * The five View fields below hold the views that got click listeners, so unbind can remove those
   * listeners without searching the layout again.
   */
  private View view7f090074;

  private View view7f0900c1;

  private View view7f0900a7;

  private View view7f0903f9;

  private View view7f0903aa;

  public ApplyDetailApproveActivity_ViewBinding(ApplyDetailApproveActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; any id that is missing, or whose view has the wrong
   * class, makes the ButterKnife utility throw, and the message names the field or method from the
   * description string.
   */
  public ApplyDetailApproveActivity_ViewBinding(final ApplyDetailApproveActivity target,
      View source) {
    this.target = target;

    View view;
    // The back image is both stored in a field and made clickable, so it is found once as a plain
    // View, then cast and kept for unbind.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view7f090074 = view;
    // All five listeners call the same onViewClicked with the clicked view, so that view is the
    // only thing telling the handler which control fired; the listener base class also debounces
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.applyDetailTitle = Utils.findRequiredViewAsType(source, R.id.apply_detail_title, "field 'applyDetailTitle'", TextView.class);
    target.applyDetailDate = Utils.findRequiredViewAsType(source, R.id.apply_detail_date, "field 'applyDetailDate'", TextView.class);
    target.applyDetailName = Utils.findRequiredViewAsType(source, R.id.apply_detail_name, "field 'applyDetailName'", TextView.class);
    // The phone text is both shown and clickable, and it is bound the same way as the back image.
    view = Utils.findRequiredView(source, R.id.apply_detail_phone, "field 'applyDetailPhone' and method 'onViewClicked'");
    target.applyDetailPhone = Utils.castView(view, R.id.apply_detail_phone, "field 'applyDetailPhone'", TextView.class);
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // applyLl1, applyLl2 and applyLl4 are cast to LinearLayout but applyLl3 to RelativeLayout, so
    // the layout file and the activity field types must agree on each one or the cast throws.
    target.applyLl1 = Utils.findRequiredViewAsType(source, R.id.apply_ll_1, "field 'applyLl1'", LinearLayout.class);
    target.applyLl2 = Utils.findRequiredViewAsType(source, R.id.apply_ll_2, "field 'applyLl2'", LinearLayout.class);
    target.applyLl3 = Utils.findRequiredViewAsType(source, R.id.apply_ll_3, "field 'applyLl3'", RelativeLayout.class);
    target.applyLl4 = Utils.findRequiredViewAsType(source, R.id.apply_ll_4, "field 'applyLl4'", LinearLayout.class);
    // The editable text and its counter are bound separately; any link between them is left to the
    // activity.
    target.applyContentEt = Utils.findRequiredViewAsType(source, R.id.apply_content_et, "field 'applyContentEt'", EditText.class);
    target.contentCountTv = Utils.findRequiredViewAsType(source, R.id.content_count_tv, "field 'contentCountTv'", TextView.class);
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
    // Views bound with findRequiredView and no cast stay plain View, so any view type in the
    // layout is accepted for these separator fields.
    target.applyDetailLineBotom = Utils.findRequiredView(source, R.id.apply_detail_line_botom, "field 'applyDetailLineBotom'");
    target.shenfenzhengLl = Utils.findRequiredViewAsType(source, R.id.shenfenzheng_ll, "field 'shenfenzhengLl'", LinearLayout.class);
    target.shenfenzhengLine = Utils.findRequiredView(source, R.id.shenfenzheng_line, "field 'shenfenzhengLine'");
    target.jiatingzhuzhiLl = Utils.findRequiredViewAsType(source, R.id.jiatingzhuzhi_ll, "field 'jiatingzhuzhiLl'", LinearLayout.class);
    target.jiatingzhuzhiLine = Utils.findRequiredView(source, R.id.jiatingzhuzhi_line, "field 'jiatingzhuzhiLine'");
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    // The field name and the resource id differ here and on several animal-ticket lines below, so
    // renaming either side means updating this mapping by hand.
    target.layoutAnimalTicketBlock = Utils.findRequiredViewAsType(source, R.id.animal_ticket_block, "field 'layoutAnimalTicketBlock'", LinearLayout.class);
    target.animalTicketValueApplyUserName = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_apply_user_name, "field 'animalTicketValueApplyUserName'", TextView.class);
    // The animal-ticket telephone is the third view that is both a field and a click target, bound
    // like the phone view above.
    view = Utils.findRequiredView(source, R.id.animal_ticket_value_apply_user_telephone, "field 'animalTicketValueApplyUserTelephone' and method 'onViewClicked'");
    target.animalTicketValueApplyUserTelephone = Utils.castView(view, R.id.animal_ticket_value_apply_user_telephone, "field 'animalTicketValueApplyUserTelephone'", TextView.class);
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.animalTicketValueSupervisorOrg = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_supervisor_org, "field 'animalTicketValueSupervisorOrg'", TextView.class);
    target.animalTicketValueProjectName = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_project_name, "field 'animalTicketValueProjectName'", TextView.class);
    // The delete-reason and delete-comment rows each get a layout, a value and a delimiter field,
    // so the activity can show or hide a whole row.
    target.layoutAnimalTicketDeleteReason = Utils.findRequiredViewAsType(source, R.id.animal_ticket_line_delete_reason, "field 'layoutAnimalTicketDeleteReason'", LinearLayout.class);
    target.animalTicketValueDeleteReason = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_delete_reason, "field 'animalTicketValueDeleteReason'", TextView.class);
    target.animalTicketKeyEarTags = Utils.findRequiredViewAsType(source, R.id.animal_ticket_key_ear_tags, "field 'animalTicketKeyEarTags'", TextView.class);
    target.animalTicketValueEarTags = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_ear_tags, "field 'animalTicketValueEarTags'", TextView.class);
    target.layoutAnimalTicketDeleteComment = Utils.findRequiredViewAsType(source, R.id.animal_ticket_line_delete_comment, "field 'layoutAnimalTicketDeleteComment'", LinearLayout.class);
    target.animalTicketValueDeleteComment = Utils.findRequiredViewAsType(source, R.id.animal_ticket_value_delete_comment, "field 'animalTicketValueDeleteComment'", TextView.class);
    target.delimiterAnimalTicketDeleteComment = Utils.findRequiredView(source, R.id.animal_ticket_delimiter_delete_comment, "field 'delimiterAnimalTicketDeleteComment'");
    target.delimiterAnimalTicketDeleteReason = Utils.findRequiredView(source, R.id.animal_ticket_delimiter_delete_reason, "field 'delimiterAnimalTicketDeleteReason'");
    // The pass button has no field in the activity; view7f0903f9 is the only reference kept, and
    // unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.pass_btn_tv, "method 'onViewClicked'");
    view7f0903f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The no-pass button is bound like the pass button, with view7f0903aa as its only stored
    // reference.
    view = Utils.findRequiredView(source, R.id.no_pass_btn_tv, "method 'onViewClicked'");
    view7f0903aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the method clear this.target first and still reach the
    // activity to null its fields.
    ApplyDetailApproveActivity target = this.target;
    // A second unbind, or one after a failed constructor left target unset, throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; after this, any
    // activity code that reads these fields gets null.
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
    target.applyLl3 = null;
    target.applyLl4 = null;
    target.applyContentEt = null;
    target.contentCountTv = null;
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
    target.layoutAnimalTicketBlock = null;
    target.animalTicketValueApplyUserName = null;
    target.animalTicketValueApplyUserTelephone = null;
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

    // Each anonymous listener captured the final target parameter, so removing the listeners drops
    // the views' references to the activity, and clearing the fields lets the views themselves be
    // released.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0903f9.setOnClickListener(null);
    view7f0903f9 = null;
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
  }
}
