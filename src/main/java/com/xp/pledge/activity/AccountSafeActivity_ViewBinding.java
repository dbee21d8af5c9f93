/*
 * Binds AccountSafeActivity's four clickable views to its onViewClicked handler, and removes those
 * bindings again on unbind. The constructor looks up each view by id in the source view and
 * attaches a debouncing listener that forwards the click. unbind detaches the listeners and drops
 * the references, and it may run only once.
 */
package com.xp.pledge.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View activityBackImgView;
  private View changePasswordLlView;
  private View changeEmailLlView;
  private View unRegisterBtnView;

  /**
   * Without an explicit source view, the activity window's decor view is used as the root for the
   * id lookups.
   */
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text passed with it names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    activityBackImgView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before the click reaches the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_ll, "method 'onViewClicked'");
    changePasswordLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_email_ll, "method 'onViewClicked'");
    changeEmailLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.un_register_btn, "method 'onViewClicked'");
    unRegisterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener stops the views from holding a reference back to the activity after
    // unbind.
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
    changePasswordLlView.setOnClickListener(null);
    changePasswordLlView = null;
    changeEmailLlView.setOnClickListener(null);
    changeEmailLlView = null;
    unRegisterBtnView.setOnClickListener(null);
    unRegisterBtnView = null;
  }
}
