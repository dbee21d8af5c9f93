/*
 * Binds the verification form's views and click handlers to AuthZhiQuanUserActivity, and clears
 * them again. The constructor looks up each view by id under the source view, stores it in the
 * activity's field, and routes the back image, role type text and submit button to the activity's
 * onViewClicked through debouncing listeners. It keeps its own references to those three clickable
 * views so that unbind can detach their listeners after nulling the activity's fields.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class AuthZhiQuanUserActivity_ViewBinding implements Unbinder {
  private AuthZhiQuanUserActivity target;

  private View activityBackImgView;

  private View roleTypeView;

  private View commitBtView;

  /**
   * The window's decor view is the search root, so setContentView must already have run, as it
   * does in the activity's onCreate.
   */
  public AuthZhiQuanUserActivity_ViewBinding(AuthZhiQuanUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthZhiQuanUserActivity_ViewBinding(final AuthZhiQuanUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout, so a
    // renamed id fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    activityBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType also throws when the view found is not an EditText.
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'realNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.role_type_tv, "field 'roleTypeTv' and method 'onViewClicked'");
    target.roleTypeTv = Utils.castView(view, R.id.role_type_tv, "field 'roleTypeTv'", TextView.class);
    roleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idCardNumEt = Utils.findRequiredViewAsType(source, R.id.id_card_num_et, "field 'idCardNumEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameEt'", EditText.class);
    target.xinyongdaimaEt = Utils.findRequiredViewAsType(source, R.id.xinyongdaima_et, "field 'xinyongdaimaEt'", EditText.class);
    target.zhiwuEt = Utils.findRequiredViewAsType(source, R.id.zhiwu_et, "field 'zhiwuEt'", EditText.class);
    target.jianguanjigouEt = Utils.findRequiredViewAsType(source, R.id.jianguanjigou_et, "field 'jianguanjigouEt'", EditText.class);
    // The submit button has no field in the activity. It is found only so that the click listener
    // can be attached and later removed.
    view = Utils.findRequiredView(source, R.id.commit_bt, "method 'onViewClicked'");
    commitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthZhiQuanUserActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.realNameEt = null;
    target.roleTypeTv = null;
    target.idCardNumEt = null;
    target.addressEt = null;
    target.companyNameEt = null;
    target.xinyongdaimaEt = null;
    target.zhiwuEt = null;
    target.jianguanjigouEt = null;

    // Listeners are removed after the activity's fields are cleared, using the view references
    // held here.
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
    roleTypeView.setOnClickListener(null);
    roleTypeView = null;
    commitBtView.setOnClickListener(null);
    commitBtView = null;
  }
}
