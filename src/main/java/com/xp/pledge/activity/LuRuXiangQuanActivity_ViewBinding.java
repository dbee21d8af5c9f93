/*
 * Connects a LuRuXiangQuanActivity to its layout: the constructor finds each required view by id,
 * sets the activity's three view fields, and routes clicks on activity_back_img, commit_bt and
 * luruxiangquan_mac_ll to onViewClicked. Those three clickable views are kept so unbind can remove
 * their listeners. A missing id or wrong view class throws during construction, and unbind may run
 * only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class LuRuXiangQuanActivity_ViewBinding implements Unbinder {
  private LuRuXiangQuanActivity target;

  private View view7f090074;

  private View view7f090150;

  private View view7f090336;

  public LuRuXiangQuanActivity_ViewBinding(LuRuXiangQuanActivity target) {
    // The decor view is the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public LuRuXiangQuanActivity_ViewBinding(final LuRuXiangQuanActivity target, View source) {
    this.target = target;

    View view;
    // activity_back_img is both stored as a field and given a listener.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // erbiaohao_et is cast to TextView, matching the field's declared type in the activity.
    target.erbiaohao_et = Utils.findRequiredViewAsType(source, R.id.erbiaohao_et, "field 'erbiaohao_et'", TextView.class);
    target.luruhuoxu_pinzgong_tv = Utils.findRequiredViewAsType(source, R.id.luruhuoxu_pinzgong_tv, "field 'luruhuoxu_pinzgong_tv'", TextView.class);
    // commit_bt and luruxiangquan_mac_ll are bound only for clicks; no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.commit_bt, "method 'onViewClicked'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.luruxiangquan_mac_ll, "method 'onViewClicked'");
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LuRuXiangQuanActivity target = this.target;
    // A second unbind throws here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.erbiaohao_et = null;
    target.luruhuoxu_pinzgong_tv = null;

    // The listeners capture the activity, so they are cleared so the views no longer reference it.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
  }
}
