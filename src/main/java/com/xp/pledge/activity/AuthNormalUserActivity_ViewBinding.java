/*
 * Finds the activity's views by resource id under a root view and stores eight of them in the
 * activity's fields. It also wires four clickable views to the activity's single onViewClicked
 * handler. The constructor does every lookup and listener setup at once, so the activity's layout
 * must already be in place when it runs. unbind later clears the same fields and listeners, and it
 * may be called only once per instance.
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

public class AuthNormalUserActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there is what marks the binding as cleared.
   */
  private AuthNormalUserActivity target;

  /**
   * Each of these fields keeps a clicked view only so unbind can detach its listener. role_type_iv
   * and commit_bt have no activity field, so these references are the only handle on them.
   */
  private View view7f090074;

  private View view7f09048a;

  private View view7f090489;

  private View view7f090150;

  /**
   * Searches from the window's decor view, so it only finds views after the activity has set its
   * content view.
   */
  public AuthNormalUserActivity_ViewBinding(AuthNormalUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthNormalUserActivity_ViewBinding(final AuthNormalUserActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception that names the field and method if the id is absent from the tree,
    // rather than leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view7f090074 = view;
    // Every listener forwards the clicked view to the same handler, which has to tell the views
    // apart by itself. The debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.realNameEt = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'realNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.role_type_tv, "field 'roleTypeTv' and method 'onViewClicked'");
    target.roleTypeTv = Utils.castView(view, R.id.role_type_tv, "field 'roleTypeTv'", TextView.class);
    view7f09048a = view;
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
    view = Utils.findRequiredView(source, R.id.role_type_iv, "method 'onViewClicked'");
    view7f090489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_bt, "method 'onViewClicked'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthNormalUserActivity target = this.target;
    // Checked before anything is cleared, so a second call fails at once instead of calling
    // setOnClickListener on view fields that are already null.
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

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep the activity reachable.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
    view7f090489.setOnClickListener(null);
    view7f090489 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
