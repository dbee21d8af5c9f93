/*
 * Connects ApplyOrderList2Activity's fields to the views in its layout and routes clicks on the
 * back icon and both tabs to onViewClicked. The constructor looks up each view by id under the
 * given root, failing if one is missing or has the wrong type. It keeps the three clickable views
 * so that unbind can later detach their listeners. unbind clears every field and listener once and
 * throws if called a second time.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class ApplyOrderList2Activity_ViewBinding implements Unbinder {
  private ApplyOrderList2Activity target;

  private View backImgClickView;
  private View tab1ClickView;
  private View tab2ClickView;

  @UiThread
  public ApplyOrderList2Activity_ViewBinding(ApplyOrderList2Activity target) {
    // Uses the activity's decor view as the root, so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyOrderList2Activity_ViewBinding(final ApplyOrderList2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    backImgClickView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab_1, "field 'tab1'", TextView.class);
    tab1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = Utils.castView(view, R.id.tab_2, "field 'tab2'", TextView.class);
    tab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are only looked up, cast and stored.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noProjectLl = Utils.findRequiredViewAsType(source, R.id.no_project_ll, "field 'noProjectLl'", LinearLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyOrderList2Activity target = this.target;
    // target doubles as the bound flag: it is set to null below, so a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.tab1 = null;
    target.tab2 = null;
    target.recyclerView = null;
    target.noProjectLl = null;
    target.recyclerView2 = null;

    // Removing the listeners drops their references to the activity.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    tab2ClickView.setOnClickListener(null);
    tab2ClickView = null;
  }
}
