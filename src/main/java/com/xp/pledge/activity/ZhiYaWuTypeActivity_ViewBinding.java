/*
 * Binds the type activity's recycler_view into its field and routes clicks on the back and commit
 * views to onViewClicked through debouncing listeners, which ignore rapid repeat taps. unbind
 * clears the field, detaches both listeners and throws if called a second time.
 */
package com.xp.pledge.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class ZhiYaWuTypeActivity_ViewBinding implements Unbinder {
  private ZhiYaWuTypeActivity target;

  /**
   * The two clickable views are kept here because their listeners have no other owner that unbind
   * could reach.
   */
  private View view7f090074;

  private View view7f090150;

  public ZhiYaWuTypeActivity_ViewBinding(ZhiYaWuTypeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiYaWuTypeActivity_ViewBinding(final ZhiYaWuTypeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    view7f090074 = view;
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
    ZhiYaWuTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
