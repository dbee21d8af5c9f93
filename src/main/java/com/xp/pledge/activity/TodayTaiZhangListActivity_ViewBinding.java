/*
 * Binds the today-list activity's back image, list and empty-state layout to its fields and sends
 * back-image clicks to onViewClicked. unbind clears the fields and the listener and throws if
 * called a second time.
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

public class TodayTaiZhangListActivity_ViewBinding implements Unbinder {
  private TodayTaiZhangListActivity target;

  /**
   * Kept so unbind can detach the back image's click listener.
   */
  private View view7f090074;

  public TodayTaiZhangListActivity_ViewBinding(TodayTaiZhangListActivity target) {
    // Searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TodayTaiZhangListActivity_ViewBinding(final TodayTaiZhangListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes this throw with a message naming the field and handler.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TodayTaiZhangListActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.recyclerView = null;
    target.noDataLl = null;

    // Clearing the listener stops the back image from calling into the activity after unbinding.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
