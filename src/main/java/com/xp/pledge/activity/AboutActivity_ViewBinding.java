/*
 * Wires AboutActivity's views and click handling. The constructor looks up each view by id in a
 * source view, assigns the activity's bound fields, and attaches a debouncing listener that
 * forwards clicks to onViewClicked. It keeps its own reference to every clickable view so unbind
 * can detach the listeners and null the activity fields. unbind may be called only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View backImgView;

  private View versionCodeView;

  private View yinsiView;

  private View xieyiView;

  private View versionInfoView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView has
   * inflated the layout.
   */
  public AboutActivity_ViewBinding(AboutActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_code_tv, "field 'versionCodeTv' and method 'onViewClicked'");
    target.versionCodeTv = Utils.castView(view, R.id.version_code_tv, "field 'versionCodeTv'", TextView.class);
    versionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so no View reference is kept for unbind.
    target.company_show_tv = Utils.findRequiredViewAsType(source, R.id.company_show_tv, "field 'company_show_tv'", TextView.class);
    // The three rows have no activity field, so only this binding holds them.
    view = Utils.findRequiredView(source, R.id.xieyi_ll, "method 'onViewClicked'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi_ll, "method 'onViewClicked'");
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_info_ll, "method 'onViewClicked'");
    versionInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.versionCodeTv = null;
    target.company_show_tv = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    versionCodeView.setOnClickListener(null);
    versionCodeView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    versionInfoView.setOnClickListener(null);
    versionInfoView = null;
  }
}
