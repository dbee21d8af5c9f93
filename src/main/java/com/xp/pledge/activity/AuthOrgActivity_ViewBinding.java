/*
 * Finds the organisation form's views by id under a root view and stores fourteen of them in the
 * activity's fields. It also attaches debounced click listeners to six views, all of which forward
 * to the activity's one onViewClicked handler. The constructor does every lookup at once and fails
 * at once if any id is missing or has the wrong widget type. unbind clears the fields and
 * listeners and may run only once per instance.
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

public class AuthOrgActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the binding has already been cleared.
   */
  private AuthOrgActivity target;

  /**
   * Each of these fields keeps a clicked view only so unbind can remove its listener later. The
   * icon and commit views have no activity field, so these references are the only handle on them.
   */
  private View view7f090074;

  private View view7f09048a;

  private View view7f09017e;

  private View view7f090489;

  private View view7f09017c;

  private View view7f090150;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * this runs.
   */
  public AuthOrgActivity_ViewBinding(AuthOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthOrgActivity_ViewBinding(final AuthOrgActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids cause an exception naming the field and method, so no field is left null after
    // the constructor returns.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view7f090074 = view;
    // Each listener passes the clicked view to the same handler, which branches on its id. The
    // debouncing base class drops rapid repeated clicks, so one tap on commit_bt does not trigger
    // two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.role_type_tv, "field 'roleTypeTv' and method 'onViewClicked'");
    target.roleTypeTv = Utils.castView(view, R.id.role_type_tv, "field 'roleTypeTv'", TextView.class);
    view7f09048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orgNameEt = Utils.findRequiredViewAsType(source, R.id.org_name_et, "field 'orgNameEt'", EditText.class);
    target.xinyongdaimaEt = Utils.findRequiredViewAsType(source, R.id.xinyongdaima_et, "field 'xinyongdaimaEt'", EditText.class);
    target.farendaibiaoEt = Utils.findRequiredViewAsType(source, R.id.farendaibiao_et, "field 'farendaibiaoEt'", EditText.class);
    target.zhucezibenEt = Utils.findRequiredViewAsType(source, R.id.zhuceziben_et, "field 'zhucezibenEt'", EditText.class);
    // date_tv is stored in a field and also made clickable, because the activity reads its text
    // when validating and committing and also opens the date picker from it.
    view = Utils.findRequiredView(source, R.id.date_tv, "field 'dateTv' and method 'onViewClicked'");
    target.dateTv = Utils.castView(view, R.id.date_tv, "field 'dateTv'", TextView.class);
    view7f09017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yingyeqixianEt = Utils.findRequiredViewAsType(source, R.id.yingyeqixian_et, "field 'yingyeqixianEt'", EditText.class);
    target.orgAddressEt = Utils.findRequiredViewAsType(source, R.id.org_address_et, "field 'orgAddressEt'", EditText.class);
    target.orgAdminEt = Utils.findRequiredViewAsType(source, R.id.org_admin_et, "field 'orgAdminEt'", EditText.class);
    target.zhiwuEt = Utils.findRequiredViewAsType(source, R.id.zhiwu_et, "field 'zhiwuEt'", EditText.class);
    // These two must be bound before the activity's initView attaches the text watcher that
    // updates the counter from the field's length.
    target.jingyingfanweiEt = Utils.findRequiredViewAsType(source, R.id.jingyingfanwei_et, "field 'jingyingfanweiEt'", EditText.class);
    target.orgTypeEt = Utils.findRequiredViewAsType(source, R.id.org_type_et, "field 'orgTypeEt'", EditText.class);
    target.contentCountTv = Utils.findRequiredViewAsType(source, R.id.content_count_tv, "field 'contentCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.role_type_iv, "method 'onViewClicked'");
    view7f090489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_iv, "method 'onViewClicked'");
    view7f09017c = view;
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
    AuthOrgActivity target = this.target;
    // Checked before any field is cleared, so a second call throws instead of calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.roleTypeTv = null;
    target.orgNameEt = null;
    target.xinyongdaimaEt = null;
    target.farendaibiaoEt = null;
    target.zhucezibenEt = null;
    target.dateTv = null;
    target.yingyeqixianEt = null;
    target.orgAddressEt = null;
    target.orgAdminEt = null;
    target.zhiwuEt = null;
    target.jingyingfanweiEt = null;
    target.orgTypeEt = null;
    target.contentCountTv = null;

    // Detaching the listeners removes the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f090489.setOnClickListener(null);
    view7f090489 = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
