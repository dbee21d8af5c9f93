/*
 * Connects ApplyQuanXianChangeActivity's annotated fields to the views in its layout, and routes
 * clicks on five views to its onViewClicked. The constructor finds each view under the given root
 * through Utils, which fails when a required id is absent, and keeps the clickable views in the
 * view7f fields. unbind uses those fields to remove the listeners and nulls every bound field. It
 * works once; a second call throws.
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

public class ApplyQuanXianChangeActivity_ViewBinding implements Unbinder {
  private ApplyQuanXianChangeActivity target;

  private View view7f090074;

  private View view7f090150;

  private View view7f090461;

  private View view7f090404;

  private View view7f0904b1;

  public ApplyQuanXianChangeActivity_ViewBinding(ApplyQuanXianChangeActivity target) {
    // Uses the window's decor view as the root so that every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyQuanXianChangeActivity_ViewBinding(final ApplyQuanXianChangeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view7f090074 = view;
    // Each listener is a DebouncingOnClickListener, which passes clicks to onViewClicked with the
    // tapped view so the switch there can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amdinNameTv = Utils.findRequiredViewAsType(source, R.id.amdin_name_tv, "field 'amdinNameTv'", TextView.class);
    target.changeAdminNameTv = Utils.findRequiredViewAsType(source, R.id.change_admin_name_tv, "field 'changeAdminNameTv'", TextView.class);
    // phone_num_tv is both stored in a field and made clickable, which lets the activity read its
    // text and also dial it on tap.
    view = Utils.findRequiredView(source, R.id.phone_num_tv, "field 'phoneNumTv' and method 'onViewClicked'");
    target.phoneNumTv = Utils.castView(view, R.id.phone_num_tv, "field 'phoneNumTv'", TextView.class);
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyContentEt = Utils.findRequiredViewAsType(source, R.id.apply_content_et, "field 'applyContentEt'", EditText.class);
    target.contentCountTv = Utils.findRequiredViewAsType(source, R.id.content_count_tv, "field 'contentCountTv'", TextView.class);
    target.callIv = Utils.findRequiredViewAsType(source, R.id.call_iv, "field 'callIv'", ImageView.class);
    // This row gets a click listener but no field; the reference is kept only so unbind can detach
    // the listener later.
    view = Utils.findRequiredView(source, R.id.quanxian_change_top_search_ll, "method 'onViewClicked'");
    view7f090461 = view;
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
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onViewClicked'");
    view7f0904b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyQuanXianChangeActivity target = this.target;
    // target is nulled before the views are cleared, so a repeat call fails at this check instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.amdinNameTv = null;
    target.changeAdminNameTv = null;
    target.phoneNumTv = null;
    target.applyContentEt = null;
    target.contentCountTv = null;
    target.callIv = null;

    // Detaching the listeners stops the views from holding the activity through their anonymous
    // click handlers.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
    view7f090461.setOnClickListener(null);
    view7f090461 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f0904b1.setOnClickListener(null);
    view7f0904b1 = null;
  }
}
