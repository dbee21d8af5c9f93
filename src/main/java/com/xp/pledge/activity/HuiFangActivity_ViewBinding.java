/*
 * Binds HuiFangActivity's view fields and click handler to a layout and releases them again in
 * unbind. The constructor resolves fourteen fields by id, casting each to its declared widget
 * type. It attaches a debouncing click listener that forwards to onViewClicked on four views:
 * tv_activity_quanping, activity_back_img, shexiangtou_ll and date_ll. Of these four, only
 * tv_activity_quanping is also an activity field. The other three are clickable without being
 * stored in the activity, so this class keeps its own references to all four in order to remove
 * their listeners on unbind.
 */
package com.xp.pledge.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class HuiFangActivity_ViewBinding implements Unbinder {
  private HuiFangActivity target;

  /**
   * Clickable views kept here only so that unbind can clear their listeners.
   */
  private View tvActivityQuanpingView;
  private View activityBackImgView;
  private View shexiangtouLlView;
  private View dateLlView;

  public HuiFangActivity_ViewBinding(HuiFangActivity target) {
    // The decor view is the root of the activity's window, so every id is searched for across the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public HuiFangActivity_ViewBinding(final HuiFangActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view is not of the expected class.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", SurfaceView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.shexiangtouTv = Utils.findRequiredViewAsType(source, R.id.shexiangtou_tv, "field 'shexiangtouTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_quanping, "field 'tvActivityQuanping' and method 'onViewClicked'");
    target.tvActivityQuanping = Utils.castView(view, R.id.tv_activity_quanping, "field 'tvActivityQuanping'", ImageView.class);
    tvActivityQuanpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActivityControlRl = Utils.findRequiredViewAsType(source, R.id.tv_activity_control_rl, "field 'tvActivityControlRl'", RelativeLayout.class);
    target.tvActivityTvView = Utils.findRequiredViewAsType(source, R.id.tv_activity_tv_view, "field 'tvActivityTvView'", RelativeLayout.class);
    target.titleTopRl = Utils.findRequiredViewAsType(source, R.id.title_top_rl, "field 'titleTopRl'", RelativeLayout.class);
    target.tvProgressSeekbar = Utils.findRequiredViewAsType(source, R.id.tv_progress_seekbar, "field 'tvProgressSeekbar'", SeekBar.class);
    target.tvActivityProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_progress_tv, "field 'tvActivityProgressTv'", TextView.class);
    target.tvActivitySeekbarTimeLl = Utils.findRequiredViewAsType(source, R.id.tv_activity_seekbar_time_ll, "field 'tvActivitySeekbarTimeLl'", LinearLayout.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.initViewRl = Utils.findRequiredViewAsType(source, R.id.init_view_rl, "field 'initViewRl'", RelativeLayout.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    // The back image is looked up only for its click; no activity field is assigned from it.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    activityBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shexiangtou_ll and date_ll are also bound only for their clicks; the text views inside them
    // were bound above as shexiangtouTv and dateTv.
    view = Utils.findRequiredView(source, R.id.shexiangtou_ll, "method 'onViewClicked'");
    shexiangtouLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_ll, "method 'onViewClicked'");
    dateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuiFangActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.recyclerView = null;
    target.shexiangtouTv = null;
    target.dateTv = null;
    target.tvActivityQuanping = null;
    target.tvActivityControlRl = null;
    target.tvActivityTvView = null;
    target.titleTopRl = null;
    target.tvProgressSeekbar = null;
    target.tvActivityProgressTv = null;
    target.tvActivitySeekbarTimeLl = null;
    target.activityTitle = null;
    target.initViewRl = null;
    target.noDataLl = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold a
    // DebouncingOnClickListener that points back at the activity.
    tvActivityQuanpingView.setOnClickListener(null);
    tvActivityQuanpingView = null;
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
    shexiangtouLlView.setOnClickListener(null);
    shexiangtouLlView = null;
    dateLlView.setOnClickListener(null);
    dateLlView = null;
  }
}
