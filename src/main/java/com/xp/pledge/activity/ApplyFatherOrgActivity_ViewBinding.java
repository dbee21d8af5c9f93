/*
 * Connects ApplyFatherOrgActivity's annotated fields and click handler to its layout through
 * ButterKnife. The constructor finds each view under a root view, assigns it to the activity's
 * fields, and routes clicks on the back image, commit button, search row and search icon to
 * onViewClicked. The four clickable views are kept here so unbind can detach their listeners and
 * drop every reference, and unbind may run only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class ApplyFatherOrgActivity_ViewBinding implements Unbinder {
  private ApplyFatherOrgActivity target;

  private View activityBackImgView;

  private View commitBtView;

  private View applyOrgTopSearchLlView;

  private View searchIvView;

  @UiThread
  public ApplyFatherOrgActivity_ViewBinding(ApplyFatherOrgActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFatherOrgActivity_ViewBinding(final ApplyFatherOrgActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    activityBackImgView = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, then forwards
    // each accepted click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myOrgNameEt = Utils.findRequiredViewAsType(source, R.id.my_org_name_et, "field 'myOrgNameEt'", EditText.class);
    target.fatherOrgNameTv = Utils.findRequiredViewAsType(source, R.id.father_org_name_tv, "field 'fatherOrgNameTv'", TextView.class);
    target.fatherOrgCodeTv = Utils.findRequiredViewAsType(source, R.id.father_org_code_tv, "field 'fatherOrgCodeTv'", TextView.class);
    target.fatherOrgAdminTv = Utils.findRequiredViewAsType(source, R.id.father_org_admin_tv, "field 'fatherOrgAdminTv'", TextView.class);
    target.applyContentEt = Utils.findRequiredViewAsType(source, R.id.apply_content_et, "field 'applyContentEt'", EditText.class);
    target.contentCountTv = Utils.findRequiredViewAsType(source, R.id.content_count_tv, "field 'contentCountTv'", TextView.class);
    // The commit button has no field in the activity; only its listener is attached, and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.commit_bt, "method 'onViewClicked'");
    commitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_org_top_search_ll, "method 'onViewClicked'");
    applyOrgTopSearchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onViewClicked'");
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFatherOrgActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.myOrgNameEt = null;
    target.fatherOrgNameTv = null;
    target.fatherOrgCodeTv = null;
    target.fatherOrgAdminTv = null;
    target.applyContentEt = null;
    target.contentCountTv = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
    commitBtView.setOnClickListener(null);
    commitBtView = null;
    applyOrgTopSearchLlView.setOnClickListener(null);
    applyOrgTopSearchLlView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
  }
}
