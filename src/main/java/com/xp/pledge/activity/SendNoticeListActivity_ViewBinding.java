/*
 * Connects SendNoticeListActivity's annotated fields and its click method to views under a root
 * view. The one-argument constructor uses the activity window's decor view as that root. The
 * two-argument one finds each required view by id, casts it and stores it on the target. For the
 * back and add images it also installs a debouncing listener that forwards to onViewClicked.
 * unbind reverses all of this once: it clears the target's fields and detaches both listeners.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class SendNoticeListActivity_ViewBinding implements Unbinder {
  private SendNoticeListActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f090074;

  private View view7f090081;

  public SendNoticeListActivity_ViewBinding(SendNoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendNoticeListActivity_ViewBinding(final SendNoticeListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so the error raised when the id is
    // missing from the layout says what needed it.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view7f090074 = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding the click to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_hudong_iv, "field 'addHudongIv' and method 'onViewClicked'");
    target.addHudongIv = Utils.castView(view, R.id.add_hudong_iv, "field 'addHudongIv'", ImageView.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendNoticeListActivity target = this.target;
    // target is set to null right after this check, so a second call to unbind ends here with the
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.recyclerView = null;
    target.addHudongIv = null;
    target.noDataLl = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which capture
    // the activity, alive.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
