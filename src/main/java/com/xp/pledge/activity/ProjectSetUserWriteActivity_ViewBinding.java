/*
 * Connects ProjectSetUserWriteActivity to its layout. It resolves the four bound views under the
 * given root into the activity's fields and sends debounced taps on add_iv, commit_bt and
 * activity_back_img to onViewClicked. unbind reverses this, clearing the fields and detaching the
 * three listeners, and may be called only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class ProjectSetUserWriteActivity_ViewBinding implements Unbinder {
  private ProjectSetUserWriteActivity target;

  private View addIvView;

  private View commitBtView;

  private View activityBackImgView;

  @UiThread
  public ProjectSetUserWriteActivity_ViewBinding(ProjectSetUserWriteActivity target) {
    // Binds against the window's decor view, so every id is looked up in the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSetUserWriteActivity_ViewBinding(final ProjectSetUserWriteActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing recycler_view or title_tv id makes these lookups throw during binding rather than
    // leaving null fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onViewClicked'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    commitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // activity_back_img has no matching field, so it is held only to remove its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    activityBackImgView = view;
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
    ProjectSetUserWriteActivity target = this.target;
    // target doubles as the bound flag: it is nulled here, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
    target.addIv = null;
    target.commitBt = null;

    addIvView.setOnClickListener(null);
    addIvView = null;
    commitBtView.setOnClickListener(null);
    commitBtView = null;
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
  }
}
