/*
 * Binds the insurance detail screen's eleven display views to BaoXianDetailActivity's fields and
 * routes the back image's clicks to onViewClicked. unbind clears those fields and removes the
 * listener.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class BaoXianDetailActivity_ViewBinding implements Unbinder {
  private BaoXianDetailActivity target;

  private View activityBackImgView;

  /**
   * Searches from the window's decor view, so the layout must already be set, as it is right after
   * setContentView in onCreate.
   */
  public BaoXianDetailActivity_ViewBinding(BaoXianDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoXianDetailActivity_ViewBinding(final BaoXianDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout and
    // the fields must stay in step.
    target.ear_tag = Utils.findRequiredViewAsType(source, R.id.ear_tag, "field 'ear_tag'", TextView.class);
    target.expire_status_text = Utils.findRequiredViewAsType(source, R.id.expire_status_text, "field 'expire_status_text'", TextView.class);
    target.insured_org = Utils.findRequiredViewAsType(source, R.id.insured_org, "field 'insured_org'", TextView.class);
    target.insurer_org = Utils.findRequiredViewAsType(source, R.id.insurer_org, "field 'insurer_org'", TextView.class);
    target.contract_sn = Utils.findRequiredViewAsType(source, R.id.contract_sn, "field 'contract_sn'", TextView.class);
    target.insurance_type = Utils.findRequiredViewAsType(source, R.id.insurance_type, "field 'insurance_type'", TextView.class);
    target.insured_amount = Utils.findRequiredViewAsType(source, R.id.insured_amount, "field 'insured_amount'", TextView.class);
    target.insured_money = Utils.findRequiredViewAsType(source, R.id.insured_money, "field 'insured_money'", TextView.class);
    target.insurance_valid_from = Utils.findRequiredViewAsType(source, R.id.insurance_valid_from, "field 'insurance_valid_from'", TextView.class);
    target.insurance_expire_at = Utils.findRequiredViewAsType(source, R.id.insurance_expire_at, "field 'insurance_expire_at'", TextView.class);
    target.expire_status_icon = Utils.findRequiredViewAsType(source, R.id.expire_status_icon, "field 'expire_status_icon'", ImageView.class);
    // The back image has no field in the activity; only its view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    activityBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaoXianDetailActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ear_tag = null;
    target.expire_status_text = null;
    target.insured_org = null;
    target.insurer_org = null;
    target.contract_sn = null;
    target.insurance_type = null;
    target.insured_amount = null;
    target.insured_money = null;
    target.insurance_valid_from = null;
    target.insurance_expire_at = null;
    target.expire_status_icon = null;

    // The listener is removed through the reference kept at bind time, because the activity holds
    // no field for this view.
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
  }
}
