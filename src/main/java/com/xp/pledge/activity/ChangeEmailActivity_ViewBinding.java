/*
 * Connects ChangeEmailActivity to its layout. The constructor finds the title, the two text boxes
 * and the send-code button in the given root view and stores them in the activity's fields. It
 * then routes clicks on the send-code, back and commit views to onViewClicked through debouncing
 * listeners. Each clicked view is also kept in a field so that unbind can detach its listener;
 * unbind may run only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

//修改邮箱地址
public class ChangeEmailActivity_ViewBinding implements Unbinder {
  private ChangeEmailActivity target;

  private View view2131296592;

  private View view2131296372;

  private View view2131297055;

  @UiThread
  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target) {
    // With no root view given, this searches the window's decor view, so the layout must already
    // be set; onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeEmailActivity_ViewBinding(final ChangeEmailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is missing from the
    // layout or the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.findPassUsernameEt = Utils.findRequiredViewAsType(source, R.id.find_pass_username_et, "field 'findPassUsernameEt'", EditText.class);
    target.findPassMessageCodeEt = Utils.findRequiredViewAsType(source, R.id.find_pass_message_code_et, "field 'findPassMessageCodeEt'", EditText.class);
    // The send-code button is both a bound field and a click source, so one lookup feeds both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.login_send_code_bt, "field 'loginSendCodeBt' and method 'onViewClicked'");
    target.loginSendCodeBt = Utils.castView(view, R.id.login_send_code_bt, "field 'loginSendCodeBt'", TextView.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_bt, "method 'onViewClicked'");
    view2131296592 = view;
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
    ChangeEmailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.findPassUsernameEt = null;
    target.findPassMessageCodeEt = null;
    target.loginSendCodeBt = null;

    // Clearing each listener stops later clicks from calling into the released activity.
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
