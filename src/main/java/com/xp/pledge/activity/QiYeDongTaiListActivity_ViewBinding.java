/*
 * Connects QiYeDongTaiListActivity to its layout. The back image is stored in its field and its
 * debounced taps go to onViewClicked, and the recycler view is stored as well. unbind clears both
 * fields and the listener, and throws if called a second time.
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

public class QiYeDongTaiListActivity_ViewBinding implements Unbinder {
  private QiYeDongTaiListActivity target;

  private View activityBackImgView;

  @UiThread
  public QiYeDongTaiListActivity_ViewBinding(QiYeDongTaiListActivity target) {
    // The decor view is the lookup root, so ids resolve against the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiYeDongTaiListActivity_ViewBinding(final QiYeDongTaiListActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing from the layout, so binding fails early rather than
    // leaving nulls.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    QiYeDongTaiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.recyclerView = null;

    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
  }
}
