/*
 * Connects ChangePasswordActivity to its layout. The constructor finds the three password boxes
 * and the three eye icons in the given root view and stores them in the activity's fields. It
 * wires each icon, the back view and the commit view to onViewClicked through debouncing
 * listeners. The five clickable views are also kept in fields so that unbind can detach their
 * listeners. unbind nulls the activity's fields, detaches the listeners and may run only once; a
 * second call throws.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

//修改密码
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view2131296592;

  private View view2131297274;

  private View view2131297275;

  private View view2131297276;

  private View view2131296372;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // With no root view given, this searches the window's decor view, so the layout must be set
    // before binding; onCreate binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is missing from the
    // layout or the view has a different type.
    target.changePassEt1 = Utils.findRequiredViewAsType(source, R.id.change_pass_et_1, "field 'changePassEt1'", EditText.class);
    target.changePassEt2 = Utils.findRequiredViewAsType(source, R.id.change_pass_et_2, "field 'changePassEt2'", EditText.class);
    target.changePassEt3 = Utils.findRequiredViewAsType(source, R.id.change_pass_et_3, "field 'changePassEt3'", EditText.class);
    // Each icon is both a bound field and a click source, so one lookup feeds the field through
    // castView and also receives the listener.
    view = Utils.findRequiredView(source, R.id.pass_bukejian_iv, "field 'passBukejianIv' and method 'onViewClicked'");
    target.passBukejianIv = Utils.castView(view, R.id.pass_bukejian_iv, "field 'passBukejianIv'", ImageView.class);
    view2131297274 = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_bukejian_iv_2, "field 'passBukejianIv2' and method 'onViewClicked'");
    target.passBukejianIv2 = Utils.castView(view, R.id.pass_bukejian_iv_2, "field 'passBukejianIv2'", ImageView.class);
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_bukejian_iv_3, "field 'passBukejianIv3' and method 'onViewClicked'");
    target.passBukejianIv3 = Utils.castView(view, R.id.pass_bukejian_iv_3, "field 'passBukejianIv3'", ImageView.class);
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and commit views are click sources only, so no activity field is set for them; only
    // the listener fields keep them.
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
    ChangePasswordActivity target = this.target;
    // target doubles as the bound flag; a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePassEt1 = null;
    target.changePassEt2 = null;
    target.changePassEt3 = null;
    target.passBukejianIv = null;
    target.passBukejianIv2 = null;
    target.passBukejianIv3 = null;

    // Clearing each listener stops later clicks from calling into the released activity.
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
