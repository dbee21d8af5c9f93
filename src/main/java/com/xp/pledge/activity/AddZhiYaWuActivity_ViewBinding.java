/*
 * Connects AddZhiYaWuActivity to its layout. The constructor looks up five views into the
 * activity's fields and attaches click listeners to five containers, all forwarding to
 * onViewClicked, which switches on the view id. Each clicked view is also kept in a field so that
 * unbind can detach its listener and drop the reference. Binding must run after setContentView,
 * because the lookups search the content already inflated.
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

public class AddZhiYaWuActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind clears it and uses the resulting null to detect a second call.
   */
  private AddZhiYaWuActivity target;

  /**
   * Held only so unbind can remove the back button's listener; the other four view fields do the
   * same for their containers.
   */
  private View view7f090074;

  private View view7f090607;

  private View view7f090609;

  private View view7f090150;

  private View view7f090602;

  @UiThread
  public AddZhiYaWuActivity_ViewBinding(AddZhiYaWuActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZhiYaWuActivity_ViewBinding(final AddZhiYaWuActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type stops the bind with an
    // exception naming the field.
    target.zhiyawuNameEt = Utils.findRequiredViewAsType(source, R.id.zhiyawu_name_et, "field 'zhiyawuNameEt'", EditText.class);
    target.zhiyawuTypeTv = Utils.findRequiredViewAsType(source, R.id.zhiyawu_type_tv, "field 'zhiyawuTypeTv'", TextView.class);
    target.zhiyawuPriceEt = Utils.findRequiredViewAsType(source, R.id.zhiyawu_price_et, "field 'zhiyawuPriceEt'", EditText.class);
    target.zhiyawuVideoTv = Utils.findRequiredViewAsType(source, R.id.zhiyawu_video_tv, "field 'zhiyawuVideoTv'", TextView.class);
    target.zhiyawuPriceTypeTv = Utils.findRequiredViewAsType(source, R.id.zhiyawu_price_type_tv, "field 'zhiyawuPriceTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    view7f090074 = view;
    // Clicks go through DebouncingOnClickListener, which drops a click that follows too closely on
    // an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiyawu_type_ll, "method 'onViewClicked'");
    view7f090607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiyawu_video_ll, "method 'onViewClicked'");
    view7f090609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_bt, "method 'onViewClicked'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiyawu_price_type_ll, "method 'onViewClicked'");
    view7f090602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddZhiYaWuActivity target = this.target;
    // A second call to unbind throws rather than working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhiyawuNameEt = null;
    target.zhiyawuTypeTv = null;
    target.zhiyawuPriceEt = null;
    target.zhiyawuVideoTv = null;
    target.zhiyawuPriceTypeTv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090607.setOnClickListener(null);
    view7f090607 = null;
    view7f090609.setOnClickListener(null);
    view7f090609 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090602.setOnClickListener(null);
    view7f090602 = null;
  }
}
