/*
 * Binds HuDongActivity's views to its @BindView fields and sends clicks on activity_back_img,
 * et_clear_iv and pinglun_tv to onViewClicked. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor finds, casts and stores each view. The three
 * clickable views are kept here so unbind can remove their debounced listeners after nulling the
 * activity's fields.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class HuDongActivity_ViewBinding implements Unbinder {
  private HuDongActivity target;

  /**
   * Clickable views, held only so unbind can clear their listeners.
   */
  private View view2131296372;

  private View view2131296708;

  private View view2131297291;

  @UiThread
  public HuDongActivity_ViewBinding(HuDongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuDongActivity_ViewBinding(final HuDongActivity target, View source) {
    this.target = target;

    View view;
    // activity_back_img is both a field and a click target, so it is found once, cast to ImageView
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hudongTitle = Utils.findRequiredViewAsType(source, R.id.hudong_title, "field 'hudongTitle'", TextView.class);
    target.hudongSoure = Utils.findRequiredViewAsType(source, R.id.hudong_soure, "field 'hudongSoure'", TextView.class);
    target.hudongFabiaoren = Utils.findRequiredViewAsType(source, R.id.hudong_fabiaoren, "field 'hudongFabiaoren'", TextView.class);
    target.hudongContent = Utils.findRequiredViewAsType(source, R.id.hudong_content, "field 'hudongContent'", TextView.class);
    target.hudongDate = Utils.findRequiredViewAsType(source, R.id.hudong_date, "field 'hudongDate'", TextView.class);
    // commentEt must be an EditText, or castView fails naming the field.
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment, "field 'recyclerViewComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_clear_iv, "field 'et_clear_iv' and method 'onViewClicked'");
    target.et_clear_iv = Utils.castView(view, R.id.et_clear_iv, "field 'et_clear_iv'", ImageView.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    // pinglun_tv gets only a listener and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.pinglun_tv, "method 'onViewClicked'");
    view2131297291 = view;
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
    HuDongActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.hudongTitle = null;
    target.hudongSoure = null;
    target.hudongFabiaoren = null;
    target.hudongContent = null;
    target.hudongDate = null;
    target.commentEt = null;
    target.recyclerViewComment = null;
    target.et_clear_iv = null;
    target.noDataLl = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
  }
}
