/*
 * Connects ZhiYaWuVideoListActivity's list and no-data fields and its back-button handler to views
 * under a layout root, then clears those links in unbind. The one-argument constructor uses the
 * window's decor view as that root. unbind may run only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class ZhiYaWuVideoListActivity_ViewBinding implements Unbinder {
  private ZhiYaWuVideoListActivity target;

  /**
   * The back-button view is kept so unbind can detach its listener.
   */
  private View view7f090074;

  public ZhiYaWuVideoListActivity_ViewBinding(ZhiYaWuVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhiYaWuVideoListActivity_ViewBinding(final ZhiYaWuVideoListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    view7f090074 = view;
    // DebouncingOnClickListener forwards clicks to onViewClicked and drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ZhiYaWuVideoListActivity target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataLl = null;

    // Detaching the listener releases its reference to the activity.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
