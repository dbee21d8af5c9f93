/*
 * Connects a FindPassword2Activity to its layout. The constructor looks up each required view by
 * id, stores five of them in the activity's fields and attaches click listeners to four, all
 * forwarding to the activity's onViewClicked. unbind reverses this by clearing those fields and
 * listeners, and it can run only once per binding.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class FindPassword2Activity_ViewBinding implements Unbinder {
  private FindPassword2Activity target;

  /**
   * Each of these four View fields is kept only so unbind can detach the listener of one clickable
   * view.
   */
  private View view874;

  private View view1045;

  private View view8c4;

  private View view900;

  public FindPassword2Activity_ViewBinding(FindPassword2Activity target) {
    // The window's decor view is the search root, so this constructor must run after
    // setContentView or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public FindPassword2Activity_ViewBinding(final FindPassword2Activity target, View source) {
    this.target = target;

    View view;
    target.switchFindMethodTvTitle = Utils.findRequiredViewAsType(source, R.id.switch_find_method_tv_title, "field 'switchFindMethodTvTitle'", TextView.class);
    target.changePassEt2 = Utils.findRequiredViewAsType(source, R.id.change_pass_et_2, "field 'changePassEt2'", EditText.class);
    target.changePassEt3 = Utils.findRequiredViewAsType(source, R.id.change_pass_et_3, "field 'changePassEt3'", EditText.class);
    // The view is looked up as a plain View first, so one reference can be cast into the field and
    // also receive the listener. The quoted description appears only in the exception thrown when
    // the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.pass_bukejian_iv, "field 'passBukejianIv' and method 'onViewClicked'");
    target.passBukejianIv = Utils.castView(view, R.id.pass_bukejian_iv, "field 'passBukejianIv'", ImageView.class);
    view874 = view;
    // This debounced listener filters rapid repeat taps before they reach onViewClicked, which
    // receives the tapped view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_bukejian_iv_2, "field 'passBukejianIv2' and method 'onViewClicked'");
    target.passBukejianIv2 = Utils.castView(view, R.id.pass_bukejian_iv_2, "field 'passBukejianIv2'", ImageView.class);
    view1045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image and the commit button are bound only for clicks, and no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    view8c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_bt, "method 'onViewClicked'");
    view900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPassword2Activity target = this.target;
    // A second unbind fails here instead of clearing fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchFindMethodTvTitle = null;
    target.changePassEt2 = null;
    target.changePassEt3 = null;
    target.passBukejianIv = null;
    target.passBukejianIv2 = null;

    // Listeners are removed as well as references dropped, because each anonymous listener
    // captures the activity and would keep it reachable from the view.
    view874.setOnClickListener(null);
    view874 = null;
    view1045.setOnClickListener(null);
    view1045 = null;
    view8c4.setOnClickListener(null);
    view8c4 = null;
    view900.setOnClickListener(null);
    view900 = null;
  }
}
