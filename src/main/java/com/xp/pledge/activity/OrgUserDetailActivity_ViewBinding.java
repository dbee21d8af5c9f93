/*
 * Wires OrgUserDetailActivity's ButterKnife fields and click handlers. The constructor looks up
 * each view by id under the source view, stores it on the target, and routes clicks on the phone
 * label, the remove button and the back image to target.onViewClicked. unbind clears the target
 * fields and detaches those three listeners, and it can succeed only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class OrgUserDetailActivity_ViewBinding implements Unbinder {
  private OrgUserDetailActivity target;

  private View view7f0a060b;

  private View view7f0a0425;

  private View view7f0a0402;

  /**
   * Uses the activity's decor view as the root, so each id is searched in the whole window.
   */
  public OrgUserDetailActivity_ViewBinding(OrgUserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrgUserDetailActivity_ViewBinding(final OrgUserDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type makes binding fail, and the
    // failure names the quoted field.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userZhiwu = Utils.findRequiredViewAsType(source, R.id.user_zhiwu, "field 'userZhiwu'", TextView.class);
    target.userRoleType = Utils.findRequiredViewAsType(source, R.id.user_role_type, "field 'userRoleType'", TextView.class);
    target.userIdCard = Utils.findRequiredViewAsType(source, R.id.user_id_card, "field 'userIdCard'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    // The phone label is both a bound field and a click source, so the found view is cast into the
    // field and also kept in view7f0a060b for unbind.
    view = Utils.findRequiredView(source, R.id.user_phone, "field 'userPhone' and method 'onViewClicked'");
    target.userPhone = Utils.castView(view, R.id.user_phone, "field 'userPhone'", TextView.class);
    view7f0a060b = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.un_register_btn, "field 'unRegisterBtn' and method 'onViewClicked'");
    target.unRegisterBtn = Utils.castView(view, R.id.un_register_btn, "field 'unRegisterBtn'", Button.class);
    view7f0a0425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field, only a click handler, so only its listener reference is kept.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    view7f0a0402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrgUserDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userZhiwu = null;
    target.userRoleType = null;
    target.userIdCard = null;
    target.userAddress = null;
    target.userPhone = null;
    target.userEmail = null;
    target.unRegisterBtn = null;

    // Removing the listeners stops the views from holding the activity through them.
    view7f0a060b.setOnClickListener(null);
    view7f0a060b = null;
    view7f0a0425.setOnClickListener(null);
    view7f0a0425 = null;
    view7f0a0402.setOnClickListener(null);
    view7f0a0402 = null;
  }
}
