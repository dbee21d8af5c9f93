/*
 * Binds views from GaoJingHandleActivity's layout to its fields and sends clicks on six of those
 * views to onViewClick. The one-argument constructor passes the window's decor view as the search
 * root. The two-argument constructor then looks up each view by id, casts it to the field's type
 * and, for clickable views, installs a DebouncingOnClickListener. Each clickable view is also kept
 * in a private field of this class so unbind can detach its listener. unbind works once per
 * binding and throws on a second call.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class GaoJingHandleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private GaoJingHandleActivity target;

  /**
   * View found by gaojing_edit_btn, held so unbind can remove its click listener; each view field
   * below plays the same role for a different clickable id.
   */
  private View view2131296779;

  private View view2131296793;

  private View view2131296787;

  private View view2131296790;

  private View view2131296372;

  private View view2131296785;

  @UiThread
  public GaoJingHandleActivity_ViewBinding(GaoJingHandleActivity target) {
    // Searching from the decor view covers the whole window, so any id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GaoJingHandleActivity_ViewBinding(final GaoJingHandleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is absent under source; the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.gaojing_edit_btn, "field 'gaojing_edit_btn' and method 'onViewClick'");
    // castView fails, using the same description, if the found view is not a Button.
    target.gaojing_edit_btn = Utils.castView(view, R.id.gaojing_edit_btn, "field 'gaojing_edit_btn'", Button.class);
    view2131296779 = view;
    // Taps are debounced before delegating; the tapped view is passed on so onViewClick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.gaojing_handle_et = Utils.findRequiredViewAsType(source, R.id.gaojing_handle_et, "field 'gaojing_handle_et'", EditText.class);
    target.gaojing_handle_leixing_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_handle_leixing_tv, "field 'gaojing_handle_leixing_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gaojing_handle_mubiaojuanshe_ll, "field 'gaojing_handle_mubiaojuanshe_ll' and method 'onViewClick'");
    target.gaojing_handle_mubiaojuanshe_ll = Utils.castView(view, R.id.gaojing_handle_mubiaojuanshe_ll, "field 'gaojing_handle_mubiaojuanshe_ll'", LinearLayout.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The _line views are stored as plain View, so no cast is needed.
    target.gaojing_handle_mubiaojuanshe_ll_line = Utils.findRequiredView(source, R.id.gaojing_handle_mubiaojuanshe_ll_line, "field 'gaojing_handle_mubiaojuanshe_ll_line'");
    target.gaojing_handle_mubiaojuanshe_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_handle_mubiaojuanshe_tv, "field 'gaojing_handle_mubiaojuanshe_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gaojing_handle_mubiaonongchang_ll, "field 'gaojing_handle_mubiaonongchang_ll' and method 'onViewClick'");
    target.gaojing_handle_mubiaonongchang_ll = Utils.castView(view, R.id.gaojing_handle_mubiaonongchang_ll, "field 'gaojing_handle_mubiaonongchang_ll'", LinearLayout.class);
    view2131296790 = view;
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
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.gaojing_handle_shanchuyuanyin_ll_line = Utils.findRequiredView(source, R.id.gaojing_handle_shanchuyuanyin_ll_line, "field 'gaojing_handle_shanchuyuanyin_ll_line'");
    target.gaojing_handle_shanchuyuanyin_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_handle_shanchuyuanyin_tv, "field 'gaojing_handle_shanchuyuanyin_tv'", TextView.class);
    // activity_back_img and gaojing_handle_leixing_ll get only a listener and no activity field,
    // so this class holds the only references to them.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClick'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gaojing_handle_leixing_ll, "method 'onViewClick'");
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GaoJingHandleActivity target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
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

    // The anonymous listeners capture target, so they are removed from every stored view to keep
    // the view tree from still reaching the activity.
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
  }
}
