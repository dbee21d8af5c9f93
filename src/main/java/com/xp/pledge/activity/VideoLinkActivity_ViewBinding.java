/*
 * Binds VideoLinkActivity's recycler view and empty-state layout, found under the window's decor
 * view or a given root, and routes back-button clicks to onViewClicked. unbind, allowed once,
 * clears these fields and removes the back-button listener.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class VideoLinkActivity_ViewBinding implements Unbinder {
  private VideoLinkActivity target;

  private View viewActivityBackImg;

  public VideoLinkActivity_ViewBinding(VideoLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoLinkActivity_ViewBinding(final VideoLinkActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    viewActivityBackImg = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap normally calls finish
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoLinkActivity target = this.target;
    // The target is nulled right after this check, so calling unbind a second time throws instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataLl = null;

    // The listener is detached before the reference is dropped, so the back view no longer
    // references the activity.
    viewActivityBackImg.setOnClickListener(null);
    viewActivityBackImg = null;
  }
}
