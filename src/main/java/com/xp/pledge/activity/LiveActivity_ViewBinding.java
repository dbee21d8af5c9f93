/*
 * Connects the views of a LiveActivity layout to the activity's fields and sends clicks from seven
 * of them to its single onViewClicked method. The constructor looks up each view by id in the
 * given root and casts it into a target field. For each clickable view it also keeps the view in a
 * field here and attaches a debouncing listener. unbind reverses this: it clears the target
 * fields, detaches every listener and drops the stored views. Construction must come before
 * unbind, and unbind may run only once.
 */
package com.xp.pledge.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private LiveActivity target;

  /**
   * This field and the six click-view fields below exist only so unbind can detach the listeners;
   * three of those views have no field on the activity.
   */
  private View quanpingClickView;

  private View leftShowCameraClickView;

  private View bottomShowCamerasClickView;

  private View leftCloseCameraClickView;

  private View activityBackImg2ClickView;

  private View activityBackImgClickView;

  private View tvActivityRlClickView;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    // The view is found and cast in two steps because the untyped view is also kept below as the
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_activity_quanping, "field 'tvActivityQuanping' and method 'onViewClicked'");
    target.tvActivityQuanping = Utils.castView(view, R.id.tv_activity_quanping, "field 'tvActivityQuanping'", ImageView.class);
    quanpingClickView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same method and passes itself, so onViewClicked has
        // to branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvActivityControlRl = Utils.findRequiredViewAsType(source, R.id.tv_activity_control_rl, "field 'tvActivityControlRl'", RelativeLayout.class);
    target.tvActivityTvView = Utils.findRequiredViewAsType(source, R.id.tv_activity_tv_view, "field 'tvActivityTvView'", RelativeLayout.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_show_camera, "field 'leftShowCamera' and method 'onViewClicked'");
    target.leftShowCamera = Utils.castView(view, R.id.left_show_camera, "field 'leftShowCamera'", RelativeLayout.class);
    leftShowCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_show_cameras_rl, "field 'bottomShowCamerasRl' and method 'onViewClicked'");
    target.bottomShowCamerasRl = Utils.castView(view, R.id.bottom_show_cameras_rl, "field 'bottomShowCamerasRl'", RelativeLayout.class);
    bottomShowCamerasClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityTitle2 = Utils.findRequiredViewAsType(source, R.id.activity_title_2, "field 'activityTitle2'", TextView.class);
    target.activityTitle2Rl = Utils.findRequiredViewAsType(source, R.id.activity_title_2_rl, "field 'activityTitle2Rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.left_close_camera, "field 'leftCloseCamera' and method 'onViewClicked'");
    target.leftCloseCamera = Utils.castView(view, R.id.left_close_camera, "field 'leftCloseCamera'", RelativeLayout.class);
    leftCloseCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.surfaceRl = Utils.findRequiredViewAsType(source, R.id.surface_rl, "field 'surfaceRl'", RelativeLayout.class);
    // The two back images and tv_activity_rl are bound for clicks only, and nothing is assigned on
    // the activity for them.
    view = Utils.findRequiredView(source, R.id.activity_back_img_2, "method 'onViewClicked'");
    activityBackImg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    activityBackImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_rl, "method 'onViewClicked'");
    tvActivityRlClickView = view;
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
    LiveActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null, so such reads must not
    // happen after teardown.
    target.surfaceView = null;
    target.tvActivityQuanping = null;
    target.tvActivityControlRl = null;
    target.tvActivityTvView = null;
    target.activityTitle = null;
    target.recyclerView = null;
    target.leftShowCamera = null;
    target.bottomShowCamerasRl = null;
    target.activityTitle2 = null;
    target.activityTitle2Rl = null;
    target.leftCloseCamera = null;
    target.surfaceRl = null;

    // Each listener captures target, so removing the listeners breaks the path from the views back
    // to the activity.
    quanpingClickView.setOnClickListener(null);
    quanpingClickView = null;
    leftShowCameraClickView.setOnClickListener(null);
    leftShowCameraClickView = null;
    bottomShowCamerasClickView.setOnClickListener(null);
    bottomShowCamerasClickView = null;
    leftCloseCameraClickView.setOnClickListener(null);
    leftCloseCameraClickView = null;
    activityBackImg2ClickView.setOnClickListener(null);
    activityBackImg2ClickView = null;
    activityBackImgClickView.setOnClickListener(null);
    activityBackImgClickView = null;
    tvActivityRlClickView.setOnClickListener(null);
    tvActivityRlClickView = null;
  }
}
