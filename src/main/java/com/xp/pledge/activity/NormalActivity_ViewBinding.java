/*
 * Links NormalActivity's back image to its field and routes that image's clicks to onViewClicked;
 * unbind undoes both. The one-argument constructor searches from the window's decor view. unbind
 * clears target first, so a second call throws instead of touching fields already nulled.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class NormalActivity_ViewBinding implements Unbinder {
  private NormalActivity target;

  private View activityBackImgView;

  @UiThread
  public NormalActivity_ViewBinding(NormalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalActivity_ViewBinding(final NormalActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the layout lacks this view, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    activityBackImgView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;

    // Removing the listener lets go of the anonymous class, which holds the activity.
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
  }
}
