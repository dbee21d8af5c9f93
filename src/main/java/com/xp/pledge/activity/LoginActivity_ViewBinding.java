/*
 * Connects a LoginActivity to its layout: the constructor looks up each required view by id,
 * stores typed views in the activity's fields, and routes clicks on seven views to the activity's
 * onViewClicked. Four of those seven are also stored as fields; login_login_bt, register_tv and
 * forget_pass_tv are bound only for their clicks. The clickable views are kept here so unbind can
 * remove their listeners, and unbind may be called only once, after construction.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which makes a second unbind throw.
   */
  private LoginActivity target;

  /**
   * Views that received a listener, kept only so unbind can clear it; their declaration order
   * differs from the order they are bound in.
   */
  private View view7f09012c;

  private View view7f09031c;

  private View view7f09031f;

  private View view7f090322;

  private View view7f0903fa;

  private View view7f090480;

  private View view7f0901e9;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole decor view, so setContentView must already have placed the layout, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // If change_login_type_tv is absent this throws with this description, naming the field and
    // the handler.
    view = Utils.findRequiredView(source, R.id.change_login_type_tv, "field 'changeLoginTypeTv' and method 'onViewClicked'");
    target.changeLoginTypeTv = Utils.castView(view, R.id.change_login_type_tv, "field 'changeLoginTypeTv'", TextView.class);
    view7f09012c = view;
    // Every click on these seven views is passed to onViewClicked with the clicked view, so that
    // one method branches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listener; the lookup also checks that each is an EditText, and a
    // mismatch throws.
    target.loginMessageCodeEt = Utils.findRequiredViewAsType(source, R.id.login_message_code_et, "field 'loginMessageCodeEt'", EditText.class);
    target.loginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'loginPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_send_code_bt, "field 'loginSendCodeBt' and method 'onViewClicked'");
    target.loginSendCodeBt = Utils.castView(view, R.id.login_send_code_bt, "field 'loginSendCodeBt'", TextView.class);
    view7f09031f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginUsernameEt = Utils.findRequiredViewAsType(source, R.id.login_username_et, "field 'loginUsernameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_yinsi_check_img, "field 'loginYinsiCheckImg' and method 'onViewClicked'");
    target.loginYinsiCheckImg = Utils.castView(view, R.id.login_yinsi_check_img, "field 'loginYinsiCheckImg'", ImageView.class);
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_bukejian_iv, "field 'passBukejianIv' and method 'onViewClicked'");
    target.passBukejianIv = Utils.castView(view, R.id.pass_bukejian_iv, "field 'passBukejianIv'", ImageView.class);
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two line views are cast to TextView, so the layout must use that class, or a subclass of
    // it, for both ids.
    target.passwordLine = Utils.findRequiredViewAsType(source, R.id.password_line, "field 'passwordLine'", TextView.class);
    target.passwordLl = Utils.findRequiredViewAsType(source, R.id.password_ll, "field 'passwordLl'", LinearLayout.class);
    target.smsLoginLine = Utils.findRequiredViewAsType(source, R.id.sms_login_line, "field 'smsLoginLine'", TextView.class);
    target.smsLoginLl = Utils.findRequiredViewAsType(source, R.id.sms_login_ll, "field 'smsLoginLl'", LinearLayout.class);
    // Bound only for its click; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.login_login_bt, "method 'onViewClicked'");
    view7f09031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "method 'onViewClicked'");
    view7f090480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pass_tv, "method 'onViewClicked'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated unbind stops here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields read null once unbind finishes.
    target.changeLoginTypeTv = null;
    target.loginMessageCodeEt = null;
    target.loginPasswordEt = null;
    target.loginSendCodeBt = null;
    target.loginUsernameEt = null;
    target.loginYinsiCheckImg = null;
    target.passBukejianIv = null;
    target.passwordLine = null;
    target.passwordLl = null;
    target.smsLoginLine = null;
    target.smsLoginLl = null;

    // Each listener captures the activity, so clearing it keeps the views from holding the
    // activity after unbind.
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f09031f.setOnClickListener(null);
    view7f09031f = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
    view7f09031c.setOnClickListener(null);
    view7f09031c = null;
    view7f090480.setOnClickListener(null);
    view7f090480 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
  }
}
