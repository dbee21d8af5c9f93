/*
 * Connects the activity's annotated fields and click method to its layout. The constructor finds
 * each view by id under a root view, which defaults to the window's decor view, and throws if a
 * required view is missing or has the wrong type. Clicks on the fullscreen, start, back and
 * download views all go to onViewClicked through debouncing listeners. unbind clears the fields
 * and listeners, and a second call throws.
 */
package com.xp.pledge.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class BigVideoShowActivity_ViewBinding implements Unbinder {
  private BigVideoShowActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener; the back and download views
   * have no field on the activity.
   */
  private View tvActivityQuanpingView;

  private View tvActivityStartView;

  private View activityBackImgView;

  private View activityDownloadView;

  public BigVideoShowActivity_ViewBinding(BigVideoShowActivity target) {
    // Uses the decor view as the search root so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BigVideoShowActivity_ViewBinding(final BigVideoShowActivity target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_activity_quanping, "field 'tvActivityQuanping' and method 'onViewClicked'");
    target.tvActivityQuanping = Utils.castView(view, R.id.tv_activity_quanping, "field 'tvActivityQuanping'", ImageView.class);
    tvActivityQuanpingView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActivityControlRl = Utils.findRequiredViewAsType(source, R.id.tv_activity_control_rl, "field 'tvActivityControlRl'", RelativeLayout.class);
    target.tvActivityTvView = Utils.findRequiredViewAsType(source, R.id.tv_activity_tv_view, "field 'tvActivityTvView'", RelativeLayout.class);
    target.surfaceRl = Utils.findRequiredViewAsType(source, R.id.surface_rl, "field 'surfaceRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_start, "field 'tvActivityStart' and method 'onViewClicked'");
    target.tvActivityStart = Utils.castView(view, R.id.tv_activity_start, "field 'tvActivityStart'", ImageView.class);
    tvActivityStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProgressSeekbar = Utils.findRequiredViewAsType(source, R.id.tv_progress_seekbar, "field 'tvProgressSeekbar'", SeekBar.class);
    target.tvActivityProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_progress_tv, "field 'tvActivityProgressTv'", TextView.class);
    // Bound only for its click, so the view is found but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    activityBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_download, "method 'onViewClicked'");
    activityDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigVideoShowActivity target = this.target;
    // A cleared target marks bindings already removed, so a repeat call fails here instead of
    // dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.tvActivityQuanping = null;
    target.tvActivityControlRl = null;
    target.tvActivityTvView = null;
    target.surfaceRl = null;
    target.tvActivityStart = null;
    target.tvProgressSeekbar = null;
    target.tvActivityProgressTv = null;

    // Removing listeners drops their references to the activity, so the views no longer hold it.
    tvActivityQuanpingView.setOnClickListener(null);
    tvActivityQuanpingView = null;
    tvActivityStartView.setOnClickListener(null);
    tvActivityStartView = null;
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
    activityDownloadView.setOnClickListener(null);
    activityDownloadView = null;
  }
}
