/*
 * Binds the settings screen's views to fields of a SettingActivity and routes clicks on eight
 * views to its single onViewClicked(View) handler. The constructor looks up every view under the
 * given root and fails with an exception as soon as a required id is missing or has the wrong
 * type. It keeps each click source in a private field so that unbind() can later detach its
 * listener. unbind() must run at most once; it clears the activity's view fields and these
 * listeners, and a second call throws.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as "already cleared".
   */
  private SettingActivity target;

  /**
   * Each of these fields holds a view that has a click listener, so unbind() can remove that
   * listener later.
   */
  private View mineUserHeadIvView;

  private View feedbackLlView;

  private View backImgView;

  private View userinfoLlView;

  private View accountSafeLlView;

  private View verifyLlView;

  private View aboutLlView;

  private View exitLoginBtView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mineUserNameTv = Utils.findRequiredViewAsType(source, R.id.mine_user_name_tv, "field 'mineUserNameTv'", TextView.class);
    target.mineUserRoleTv = Utils.findRequiredViewAsType(source, R.id.mine_user_role_tv, "field 'mineUserRoleTv'", TextView.class);
    // The description names both the field and the handler, so the error on a missing view shows
    // which binding needs it.
    view = Utils.findRequiredView(source, R.id.mine_user_head_iv, "field 'mineUserHeadIv' and method 'onViewClicked'");
    // The head view is stored as a TextView; castView throws if the inflated view is of a
    // different class.
    target.mineUserHeadIv = Utils.castView(view, R.id.mine_user_head_iv, "field 'mineUserHeadIv'", TextView.class);
    mineUserHeadIvView = view;
    // The debouncing listener drops rapid repeat clicks, and the handler gets the clicked view so
    // the activity can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isAuthTv = Utils.findRequiredViewAsType(source, R.id.is_auth_tv, "field 'isAuthTv'", TextView.class);
    // From here on the views only get a listener and fill no activity field, so the stored
    // reference is the only handle unbind() has.
    view = Utils.findRequiredView(source, R.id.fragment_mine_feedback_ll, "method 'onViewClicked'");
    feedbackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_userinfo_ll, "method 'onViewClicked'");
    userinfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_account_safe_ll, "method 'onViewClicked'");
    accountSafeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_verify_ll, "method 'onViewClicked'");
    verifyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_about_ll, "method 'onViewClicked'");
    aboutLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login_bt, "method 'onViewClicked'");
    exitLoginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Reading the field and then nulling it makes a second unbind() fail loudly instead of working
    // on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineUserNameTv = null;
    target.mineUserRoleTv = null;
    target.mineUserHeadIv = null;
    target.isAuthTv = null;

    // Each anonymous listener captures the activity, so removing it stops the views from holding
    // the activity after unbind.
    mineUserHeadIvView.setOnClickListener(null);
    mineUserHeadIvView = null;
    feedbackLlView.setOnClickListener(null);
    feedbackLlView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    userinfoLlView.setOnClickListener(null);
    userinfoLlView = null;
    accountSafeLlView.setOnClickListener(null);
    accountSafeLlView = null;
    verifyLlView.setOnClickListener(null);
    verifyLlView = null;
    aboutLlView.setOnClickListener(null);
    aboutLlView = null;
    exitLoginBtView.setOnClickListener(null);
    exitLoginBtView = null;
  }
}
