/*
 * Binds AnLiListActivity's back button and RecyclerView, searching from the window's decor view.
 * The back button is stored in activityBackImg and also given a debounced click listener that
 * forwards to onViewClicked. unbind clears both fields, removes the listener and throws if called
 * a second time.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class AnLiListActivity_ViewBinding implements Unbinder {
  private AnLiListActivity target;

  private View view7f090074;

  @UiThread
  public AnLiListActivity_ViewBinding(AnLiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnLiListActivity_ViewBinding(final AnLiListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; castView then checks that the view is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list view is also required, so a layout without it fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnLiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.recyclerView = null;

    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
