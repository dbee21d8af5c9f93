/*
 * Connects UserInfoActivity's annotated fields to views in its layout and routes three clicks to
 * onViewClicked. The constructor looks up each id under the given root view and stores the three
 * clickable views so that unbind can detach their listeners later. unbind clears the target and
 * every field the constructor set, and it may run only once per binding.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View viewActivityBackImg;

  private View viewActivityTitleRight;

  private View viewChangeEmailLl;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The one-argument form uses the activity window's decor view as the root, so ids are searched
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.userinfoName = Utils.findRequiredViewAsType(source, R.id.userinfo_name, "field 'userinfoName'", TextView.class);
    target.userinfoOrganizationName = Utils.findRequiredViewAsType(source, R.id.userinfo_organizationName, "field 'userinfoOrganizationName'", TextView.class);
    target.userinfoOrganizationid = Utils.findRequiredViewAsType(source, R.id.userinfo_organizationid, "field 'userinfoOrganizationid'", TextView.class);
    target.userinfoEmail = Utils.findRequiredViewAsType(source, R.id.userinfo_email, "field 'userinfoEmail'", TextView.class);
    target.userInfoIdCardEt = Utils.findRequiredViewAsType(source, R.id.user_info_id_card_et, "field 'userInfoIdCardEt'", EditText.class);
    target.userInfoJobEt = Utils.findRequiredViewAsType(source, R.id.user_info_job_et, "field 'userInfoJobEt'", EditText.class);
    target.userInfoAddress = Utils.findRequiredViewAsType(source, R.id.user_info_address, "field 'userInfoAddress'", EditText.class);
    target.userinfoPhone = Utils.findRequiredViewAsType(source, R.id.userinfo_phone, "field 'userinfoPhone'", TextView.class);
    // A plain findRequiredView is enough here because only setOnClickListener is needed, which
    // every View has.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    viewActivityBackImg = view;
    // DebouncingOnClickListener ignores rapid repeated clicks. This limits duplicate submits when
    // the save button is double-tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_title_right, "method 'onViewClicked'");
    viewActivityTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_email_ll, "method 'onViewClicked'");
    viewChangeEmailLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // The target is nulled right after this check, so a second unbind call reaches the exception
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userinfoName = null;
    target.userinfoOrganizationName = null;
    target.userinfoOrganizationid = null;
    target.userinfoEmail = null;
    target.userInfoIdCardEt = null;
    target.userInfoJobEt = null;
    target.userInfoAddress = null;
    target.userinfoPhone = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    viewActivityBackImg.setOnClickListener(null);
    viewActivityBackImg = null;
    viewActivityTitleRight.setOnClickListener(null);
    viewActivityTitleRight = null;
    viewChangeEmailLl.setOnClickListener(null);
    viewChangeEmailLl = null;
  }
}
