/*
 * Connects an OrgDetailActivity to its layout. The two-argument constructor looks up each required
 * view by id, casts it into the activity's fields, and attaches debounced click listeners to three
 * of them, all forwarding to the activity's single onViewClicked. unbind() reverses this by
 * nulling every field it set and detaching those listeners. It can run only once per binding,
 * since a second call throws.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class OrgDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrgDetailActivity target;

  /**
   * Views that were given click listeners are kept here so unbind can detach them later; the
   * numbered names are used as they stand.
   */
  private View view2131296372;

  private View view2131297247;

  private View view2131297250;

  public OrgDetailActivity_ViewBinding(OrgDetailActivity target) {
    // Searches from the window's decor view, so the lookups cover the whole activity layout;
    // setContentView must already have run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrgDetailActivity_ViewBinding(final OrgDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error. The view is held in a local so it can be both cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view2131296372 = view;
    // The debouncing listener suppresses rapid repeat taps. All three clickable views call the
    // same onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step; a wrong widget type raises an
    // exception naming the field.
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.orgDetailName = Utils.findRequiredViewAsType(source, R.id.org_detail_name, "field 'orgDetailName'", TextView.class);
    target.orgCode = Utils.findRequiredViewAsType(source, R.id.org_code, "field 'orgCode'", TextView.class);
    target.orgFaren = Utils.findRequiredViewAsType(source, R.id.org_faren, "field 'orgFaren'", TextView.class);
    target.orgZiben = Utils.findRequiredViewAsType(source, R.id.org_ziben, "field 'orgZiben'", TextView.class);
    target.orgChengliriqi = Utils.findRequiredViewAsType(source, R.id.org_chengliriqi, "field 'orgChengliriqi'", TextView.class);
    target.orgQixian = Utils.findRequiredViewAsType(source, R.id.org_qixian, "field 'orgQixian'", TextView.class);
    target.orgAddress = Utils.findRequiredViewAsType(source, R.id.org_address, "field 'orgAddress'", TextView.class);
    target.orgFanwei = Utils.findRequiredViewAsType(source, R.id.org_fanwei, "field 'orgFanwei'", TextView.class);
    target.orgAdminName = Utils.findRequiredViewAsType(source, R.id.org_admin_name, "field 'orgAdminName'", TextView.class);
    // The phone text is both a field and a click source, so it takes the same find, cast, store
    // and listen path as the back image.
    view = Utils.findRequiredView(source, R.id.org_admin_phone, "field 'orgAdminPhone' and method 'onViewClicked'");
    target.orgAdminPhone = Utils.castView(view, R.id.org_admin_phone, "field 'orgAdminPhone'", TextView.class);
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.org_detail_iv, "field 'orgDetailIv' and method 'onViewClicked'");
    target.orgDetailIv = Utils.castView(view, R.id.org_detail_iv, "field 'orgDetailIv'", ImageView.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrgDetailActivity target = this.target;
    // Checking before clearing makes a second unbind fail with a clear message instead of a null
    // dereference on the stored views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.activityBackImg = null;
    target.activityTitle = null;
    target.orgDetailName = null;
    target.orgCode = null;
    target.orgFaren = null;
    target.orgZiben = null;
    target.orgChengliriqi = null;
    target.orgQixian = null;
    target.orgAddress = null;
    target.orgFanwei = null;
    target.orgAdminName = null;
    target.orgAdminPhone = null;
    target.orgDetailIv = null;

    // Each listener captured the activity, so the listeners are removed and the stored views
    // cleared to release it.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
  }
}
