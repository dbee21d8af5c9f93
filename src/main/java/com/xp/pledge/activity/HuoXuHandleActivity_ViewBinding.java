/*
 * Connects a HuoXuHandleActivity to the views of its layout: the constructor finds each required
 * view by id under a root view, stores typed views in the activity's fields, and sends clicks on
 * six of them to the activity's onViewClick. References to those six clickable views are kept here
 * so unbind can detach their listeners later. A missing id or a view of the wrong class throws
 * before the constructor returns, so a finished binding means every field is set. unbind may run
 * once after construction; it clears the activity's fields and the kept references, and a second
 * call throws.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class HuoXuHandleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private HuoXuHandleActivity target;

  /**
   * Each of these fields keeps one view that was given a click listener, so unbind can remove it;
   * views bound only as fields are not kept here.
   */
  private View view7f09020b;

  private View view7f090213;

  private View view7f090216;

  private View view7f090219;

  private View view7f090074;

  private View view7f090211;

  public HuoXuHandleActivity_ViewBinding(HuoXuHandleActivity target) {
    // The decor view is the search root, so the ids can sit anywhere in the window's content; this
    // needs setContentView to have run first, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity is final because the anonymous click listeners below capture it.
   */
  public HuoXuHandleActivity_ViewBinding(final HuoXuHandleActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the id is absent, naming both the
    // field and the handler that rely on it.
    view = Utils.findRequiredView(source, R.id.gaojing_edit_btn, "field 'gaojing_edit_btn' and method 'onViewClick'");
    // castView checks the found view against Button, so a layout that uses another widget class
    // for this id fails here instead of at first use.
    target.gaojing_edit_btn = Utils.castView(view, R.id.gaojing_edit_btn, "field 'gaojing_edit_btn'", Button.class);
    view7f09020b = view;
    // Each click reaches doClick, which hands the clicked view to onViewClick; all six listeners
    // call the same method, so the activity must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views get no listener; findRequiredViewAsType does the lookup and the cast in one
    // step.
    target.gaojing_handle_et = Utils.findRequiredViewAsType(source, R.id.gaojing_handle_et, "field 'gaojing_handle_et'", EditText.class);
    target.gaojing_handle_leixing_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_handle_leixing_tv, "field 'gaojing_handle_leixing_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gaojing_handle_mubiaojuanshe_ll, "field 'gaojing_handle_mubiaojuanshe_ll' and method 'onViewClick'");
    target.gaojing_handle_mubiaojuanshe_ll = Utils.castView(view, R.id.gaojing_handle_mubiaojuanshe_ll, "field 'gaojing_handle_mubiaojuanshe_ll'", LinearLayout.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The _line views are stored as plain View, so no cast is applied to them.
    target.gaojing_handle_mubiaojuanshe_ll_line = Utils.findRequiredView(source, R.id.gaojing_handle_mubiaojuanshe_ll_line, "field 'gaojing_handle_mubiaojuanshe_ll_line'");
    target.gaojing_handle_mubiaojuanshe_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_handle_mubiaojuanshe_tv, "field 'gaojing_handle_mubiaojuanshe_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gaojing_handle_mubiaonongchang_ll, "field 'gaojing_handle_mubiaonongchang_ll' and method 'onViewClick'");
    target.gaojing_handle_mubiaonongchang_ll = Utils.castView(view, R.id.gaojing_handle_mubiaonongchang_ll, "field 'gaojing_handle_mubiaonongchang_ll'", LinearLayout.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.gaojing_handle_mubiaonongchang_ll_line = Utils.findRequiredView(source, R.id.gaojing_handle_mubiaonongchang_ll_line, "field 'gaojing_handle_mubiaonongchang_ll_line'");
    target.gaojing_handle_mubiaonongchang_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_handle_mubiaonongchang_tv, "field 'gaojing_handle_mubiaonongchang_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gaojing_handle_shanchuyuanyin_ll, "field 'gaojing_handle_shanchuyuanyin_ll' and method 'onViewClick'");
    target.gaojing_handle_shanchuyuanyin_ll = Utils.castView(view, R.id.gaojing_handle_shanchuyuanyin_ll, "field 'gaojing_handle_shanchuyuanyin_ll'", LinearLayout.class);
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.gaojing_handle_shanchuyuanyin_ll_line = Utils.findRequiredView(source, R.id.gaojing_handle_shanchuyuanyin_ll_line, "field 'gaojing_handle_shanchuyuanyin_ll_line'");
    target.gaojing_handle_shanchuyuanyin_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_handle_shanchuyuanyin_tv, "field 'gaojing_handle_shanchuyuanyin_tv'", TextView.class);
    target.handle_title_2 = Utils.findRequiredViewAsType(source, R.id.handle_title_2, "field 'handle_title_2'", TextView.class);
    target.handle_type_tv = Utils.findRequiredViewAsType(source, R.id.handle_type_tv, "field 'handle_type_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // activity_back_img and gaojing_handle_leixing_ll are bound only for clicks; the activity has
    // no field for them, so they appear here only through the kept references.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClick'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gaojing_handle_leixing_ll, "method 'onViewClick'");
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuoXuHandleActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops the activity even if a later step fails.
    this.target = null;

    // After this the activity's view fields read null, so code running after unbind must not touch
    // them.
    target.gaojing_edit_btn = null;
    target.gaojing_handle_et = null;
    target.gaojing_handle_leixing_tv = null;
    target.gaojing_handle_mubiaojuanshe_ll = null;
    target.gaojing_handle_mubiaojuanshe_ll_line = null;
    target.gaojing_handle_mubiaojuanshe_tv = null;
    target.gaojing_handle_mubiaonongchang_ll = null;
    target.gaojing_handle_mubiaonongchang_ll_line = null;
    target.gaojing_handle_mubiaonongchang_tv = null;
    target.gaojing_handle_shanchuyuanyin_ll = null;
    target.gaojing_handle_shanchuyuanyin_ll_line = null;
    target.gaojing_handle_shanchuyuanyin_tv = null;
    target.handle_title_2 = null;
    target.handle_type_tv = null;
    target.title_tv = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
  }
}
