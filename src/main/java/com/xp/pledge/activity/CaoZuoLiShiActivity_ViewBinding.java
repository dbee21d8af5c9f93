/*
 * Sets the activity's back image, RecyclerView and empty-state layout fields from the layout, and
 * sends back-image clicks to onViewClicked. unbind clears those fields and the listener, and
 * throws if called again.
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

public class CaoZuoLiShiActivity_ViewBinding implements Unbinder {
  private CaoZuoLiShiActivity target;

  private View activityBackImgView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public CaoZuoLiShiActivity_ViewBinding(CaoZuoLiShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaoZuoLiShiActivity_ViewBinding(final CaoZuoLiShiActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type throws here, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    activityBackImgView = view;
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
    CaoZuoLiShiActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.recyclerView = null;
    target.noDataLl = null;

    // Detaching the listener drops the view's reference to the activity.
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
  }
}
