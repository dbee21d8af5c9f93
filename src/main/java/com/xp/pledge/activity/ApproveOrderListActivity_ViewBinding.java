/*
 * Connects the pending-approval screen's layout to its fields. Each view is looked up by id under
 * the given root and cast into the matching field. The back button and both tabs get click
 * listeners that forward to onViewClicked, and unbind clears the fields and listeners and can run
 * only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class ApproveOrderListActivity_ViewBinding implements Unbinder {
  private ApproveOrderListActivity target;

  private View view7f090074;

  private View view7f090519;

  private View view7f09051a;

  public ApproveOrderListActivity_ViewBinding(ApproveOrderListActivity target) {
    // The single-argument form uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ApproveOrderListActivity_ViewBinding(final ApproveOrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description text names
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    // Held so unbind can remove this click listener later.
    view7f090074 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab_1, "field 'tab1'", TextView.class);
    view7f090519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = Utils.castView(view, R.id.tab_2, "field 'tab2'", TextView.class);
    view7f09051a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noProjectLl = Utils.findRequiredViewAsType(source, R.id.no_project_ll, "field 'noProjectLl'", LinearLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApproveOrderListActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.tab1 = null;
    target.tab2 = null;
    target.recyclerView = null;
    target.noProjectLl = null;
    target.recyclerView2 = null;

    // The listeners are removed so these views no longer hold a reference back to the activity.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090519.setOnClickListener(null);
    view7f090519 = null;
    view7f09051a.setOnClickListener(null);
    view7f09051a = null;
  }
}
