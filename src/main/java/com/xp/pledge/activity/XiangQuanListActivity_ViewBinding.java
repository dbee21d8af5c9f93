/*
 * Binds XiangQuanListActivity's back image, device list and scan label into its fields and routes
 * clicks on the back image, scan label and commit button to onViewClicked through debouncing
 * listeners. Each clicked view is also kept in a private field, so that unbind can detach its
 * listener after nulling the activity's fields.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class XiangQuanListActivity_ViewBinding implements Unbinder {
  private XiangQuanListActivity target;

  private View view7f090074;

  private View view7f090502;

  private View view7f090150;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public XiangQuanListActivity_ViewBinding(XiangQuanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiangQuanListActivity_ViewBinding(final XiangQuanListActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click source. A single required lookup serves both
    // uses, and castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lanya_recyclerview = Utils.findRequiredViewAsType(source, R.id.lanya_recyclerview, "field 'lanya_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.start_blue_tv, "field 'start_blue_tv' and method 'onViewClicked'");
    target.start_blue_tv = Utils.castView(view, R.id.start_blue_tv, "field 'start_blue_tv'", TextView.class);
    view7f090502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The commit button only gets a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.commit_bt, "method 'onViewClicked'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XiangQuanListActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.lanya_recyclerview = null;
    target.start_blue_tv = null;

    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090502.setOnClickListener(null);
    view7f090502 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
