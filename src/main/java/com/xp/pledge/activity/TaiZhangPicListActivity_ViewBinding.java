/*
 * Binds the picture-list activity's back image, title, list and empty-state layout to its fields
 * and sends back-image clicks to onViewClicked. unbind clears those fields and the listener, and
 * may run only once.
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

public class TaiZhangPicListActivity_ViewBinding implements Unbinder {
  private TaiZhangPicListActivity target;

  /**
   * Kept so unbind can remove the back image's click listener.
   */
  private View view7f090074;

  public TaiZhangPicListActivity_ViewBinding(TaiZhangPicListActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TaiZhangPicListActivity_ViewBinding(final TaiZhangPicListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the activity's fields are all required views.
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
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaiZhangPicListActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.recyclerView = null;
    target.activityTitle = null;
    target.noDataLl = null;

    // Detaching the listener stops clicks reaching the activity after it is unbound.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
