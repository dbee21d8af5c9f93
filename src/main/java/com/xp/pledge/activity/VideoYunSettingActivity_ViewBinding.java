/*
 * Connects VideoYunSettingActivity's annotated fields and its click handler to the layout views,
 * and releases them again. The constructor looks up each view by id under a source view and
 * assigns the seven field views into the activity. It also attaches a DebouncingOnClickListener to
 * each of the nine clickable views, forwarding to onViewClicked. The clickable views are kept in
 * this object so unbind() can remove their listeners later. unbind() nulls the activity's fields
 * and can run only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class VideoYunSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and that null also marks the binding as already
   * cleared.
   */
  private VideoYunSettingActivity target;

  /**
   * The clickable-view fields are kept only so unbind() can clear their listeners. hourTv and
   * minTv are also stored as fields on the activity.
   */
  private View hourTvView;

  private View minTvView;

  private View activityBackImgView;

  private View hourLeftBtnView;

  private View hourRightBtnView;

  private View minLeftBtnView;

  private View minRightBtnView;

  private View cancelBtView;

  private View commitBtView;

  /**
   * Uses the window's decor view as the search root, so every id below must be present in the
   * activity's content.
   */
  public VideoYunSettingActivity_ViewBinding(VideoYunSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoYunSettingActivity_ViewBinding(final VideoYunSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // A findRequiredView* call throws an exception naming the field when the id is missing from
    // the layout, instead of leaving the field null.
    target.saveSwitch = Utils.findRequiredViewAsType(source, R.id.save_switch, "field 'saveSwitch'", Switch.class);
    // hourTv is both a bound field and a click source, so one lookup feeds both the cast into the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.hour_tv, "field 'hourTv' and method 'onViewClicked'");
    target.hourTv = Utils.castView(view, R.id.hour_tv, "field 'hourTv'", TextView.class);
    hourTvView = view;
    // Each listener hands the clicked view to the single onViewClicked, which tells sources apart
    // by id; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_tv, "field 'minTv' and method 'onViewClicked'");
    target.minTv = Utils.castView(view, R.id.min_tv, "field 'minTv'", TextView.class);
    minTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cunchushichangLl = Utils.findRequiredViewAsType(source, R.id.cunchushichang_ll, "field 'cunchushichangLl'", LinearLayout.class);
    target.cunchushichangLine = Utils.findRequiredView(source, R.id.cunchushichang_line, "field 'cunchushichangLine'");
    target.openOrCloseSwitch = Utils.findRequiredViewAsType(source, R.id.open_or_close_switch, "field 'openOrCloseSwitch'", Switch.class);
    target.kaiqiOrOpenLlView = Utils.findRequiredViewAsType(source, R.id.kaiqi_or_open_ll_view, "field 'kaiqiOrOpenLlView'", LinearLayout.class);
    // The back, step, cancel and commit views are bound only for clicks, and the activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    activityBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hour_left_btn, "method 'onViewClicked'");
    hourLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hour_right_btn, "method 'onViewClicked'");
    hourRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_left_btn, "method 'onViewClicked'");
    minLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_right_btn, "method 'onViewClicked'");
    minRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_bt, "method 'onViewClicked'");
    cancelBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_bt, "method 'onViewClicked'");
    commitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoYunSettingActivity target = this.target;
    // A second unbind() throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveSwitch = null;
    target.hourTv = null;
    target.minTv = null;
    target.cunchushichangLl = null;
    target.cunchushichangLine = null;
    target.openOrCloseSwitch = null;
    target.kaiqiOrOpenLlView = null;

    // Clearing each listener drops the anonymous listener objects, which hold a reference to the
    // activity.
    hourTvView.setOnClickListener(null);
    hourTvView = null;
    minTvView.setOnClickListener(null);
    minTvView = null;
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
    hourLeftBtnView.setOnClickListener(null);
    hourLeftBtnView = null;
    hourRightBtnView.setOnClickListener(null);
    hourRightBtnView = null;
    minLeftBtnView.setOnClickListener(null);
    minLeftBtnView = null;
    minRightBtnView.setOnClickListener(null);
    minRightBtnView = null;
    cancelBtView.setOnClickListener(null);
    cancelBtView = null;
    commitBtView.setOnClickListener(null);
    commitBtView = null;
  }
}
