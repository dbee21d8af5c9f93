/*
 * Binds a RegisterActivity to its layout and later releases it. The constructor looks up twelve
 * views, the send-code button, eight text fields, the scroll view and two eye icons, and assigns
 * them to the activity's fields. It also attaches a debounced click listener to five views: the
 * send-code button, both eye icons, the register button and the login link. Each listener forwards
 * to the single onViewClicked. Every clickable view is also kept in its own field so unbind can
 * detach its listener. unbind clears the activity fields and those references, and may run only
 * once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296350;

  private View view2131296315;

  private View view2131296316;

  private View view2131296780;

  private View view2131296410;

  /**
   * With no root given, lookups use the window's decor view, so the activity must have set its
   * content view first.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout. castView likewise throws when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.register_send_code_bt, "field 'loginSendCodeBt' and method 'onViewClicked'");
    target.loginSendCodeBt = Utils.castView(view, R.id.register_send_code_bt, "field 'loginSendCodeBt'", TextView.class);
    view2131296350 = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one. doClick
    // passes on the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.registerRealNameEt = Utils.findRequiredViewAsType(source, R.id.register_real_name_et, "field 'registerRealNameEt'", EditText.class);
    target.registerUsernameEt = Utils.findRequiredViewAsType(source, R.id.register_username_et, "field 'registerUsernameEt'", EditText.class);
    target.registerMessageCodeEt = Utils.findRequiredViewAsType(source, R.id.register_message_code_et, "field 'registerMessageCodeEt'", EditText.class);
    target.registerPasswordEt = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'registerPasswordEt'", EditText.class);
    target.registerPasswordConfirmEt = Utils.findRequiredViewAsType(source, R.id.register_password_confirm_et, "field 'registerPasswordConfirmEt'", EditText.class);
    target.registerCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.register_company_name_et, "field 'registerCompanyNameEt'", EditText.class);
    target.registerCompanyRoleEt = Utils.findRequiredViewAsType(source, R.id.register_company_role_et, "field 'registerCompanyRoleEt'", EditText.class);
    target.registerEmailEt = Utils.findRequiredViewAsType(source, R.id.register_email_et, "field 'registerEmailEt'", EditText.class);
    target.registerScrollView = Utils.findRequiredViewAsType(source, R.id.register_scroll_view, "field 'registerScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.pass_bukejian_iv, "field 'passBukejianIv' and method 'onViewClicked'");
    target.passBukejianIv = Utils.castView(view, R.id.pass_bukejian_iv, "field 'passBukejianIv'", ImageView.class);
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_bukejian_iv_2, "field 'passBukejianIv2' and method 'onViewClicked'");
    target.passBukejianIv2 = Utils.castView(view, R.id.pass_bukejian_iv_2, "field 'passBukejianIv2'", ImageView.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register button and the login link are bound only for clicks, because the activity has
    // no fields for them.
    view = Utils.findRequiredView(source, R.id.register_register_bt, "method 'onViewClicked'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "method 'onViewClicked'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views it would otherwise keep after unbinding.
    target.loginSendCodeBt = null;
    target.registerRealNameEt = null;
    target.registerUsernameEt = null;
    target.registerMessageCodeEt = null;
    target.registerPasswordEt = null;
    target.registerPasswordConfirmEt = null;
    target.registerCompanyNameEt = null;
    target.registerCompanyRoleEt = null;
    target.registerEmailEt = null;
    target.registerScrollView = null;
    target.passBukejianIv = null;
    target.passBukejianIv2 = null;

    // Each anonymous listener holds the activity, so removing it breaks the link from the view
    // back to the activity.
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
