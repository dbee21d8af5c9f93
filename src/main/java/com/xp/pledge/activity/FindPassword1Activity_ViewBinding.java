/*
 * Wires FindPassword1Activity for ButterKnife. The constructor finds each bound view by id under
 * the source view, fills the activity's fields and sends clicks on four views to onViewClicked.
 * unbind clears the fields and removes those listeners, which it can do because the four view
 * fields keep the clickable views.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class FindPassword1Activity_ViewBinding implements Unbinder {
  private FindPassword1Activity target;

  private View view7f09031f;

  private View view7f090511;

  private View view7f090074;

  private View view7f09007c;

  public FindPassword1Activity_ViewBinding(FindPassword1Activity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // content. findRequired* calls throw, naming the field, if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public FindPassword1Activity_ViewBinding(final FindPassword1Activity target, View source) {
    this.target = target;

    View view;
    target.switchFindMethodTvTitle = Utils.findRequiredViewAsType(source, R.id.switch_find_method_tv_title, "field 'switchFindMethodTvTitle'", TextView.class);
    target.findPassTv1 = Utils.findRequiredViewAsType(source, R.id.find_pass_tv_1, "field 'findPassTv1'", TextView.class);
    target.findPassUsernameEt = Utils.findRequiredViewAsType(source, R.id.find_pass_username_et, "field 'findPassUsernameEt'", EditText.class);
    target.findPassTv2 = Utils.findRequiredViewAsType(source, R.id.find_pass_tv_2, "field 'findPassTv2'", TextView.class);
    target.findPassMessageCodeEt = Utils.findRequiredViewAsType(source, R.id.find_pass_message_code_et, "field 'findPassMessageCodeEt'", EditText.class);
    // login_send_code_bt is both a bound field and a click target, so it is found once, cast to
    // TextView, stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.login_send_code_bt, "field 'loginSendCodeBt' and method 'onViewClicked'");
    target.loginSendCodeBt = Utils.castView(view, R.id.login_send_code_bt, "field 'loginSendCodeBt'", TextView.class);
    view7f09031f = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_find_method_tv, "field 'switchFindMethodTv' and method 'onViewClicked'");
    target.switchFindMethodTv = Utils.castView(view, R.id.switch_find_method_tv, "field 'switchFindMethodTv'", TextView.class);
    view7f090511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchFindMethodTvRemark = Utils.findRequiredViewAsType(source, R.id.switch_find_method_tv_remark, "field 'switchFindMethodTvRemark'", TextView.class);
    // activity_back_img and activity_title_right are click targets only, with no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_title_right, "method 'onViewClicked'");
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPassword1Activity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchFindMethodTvTitle = null;
    target.findPassTv1 = null;
    target.findPassUsernameEt = null;
    target.findPassTv2 = null;
    target.findPassMessageCodeEt = null;
    target.loginSendCodeBt = null;
    target.switchFindMethodTv = null;
    target.switchFindMethodTvRemark = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // activity.
    view7f09031f.setOnClickListener(null);
    view7f09031f = null;
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
  }
}
