/*
 * Connects AddTaiZhangActivity's annotated fields to views in its layout and routes clicks on the
 * back image and commit button to onViewClicked. The constructor finds each view by id, checks or
 * casts it to the declared type, and assigns it into the activity's fields. unbind reverses this
 * work: it nulls the activity's fields, removes both click listeners and drops the references.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class AddTaiZhangActivity_ViewBinding implements Unbinder {
  private AddTaiZhangActivity target;

  private View activityBackImgView;
  private View commitBtView;

  /**
   * With no source view given, the lookups start from the activity window's decor view.
   */
  public AddTaiZhangActivity_ViewBinding(AddTaiZhangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTaiZhangActivity_ViewBinding(final AddTaiZhangActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both stored in a field and given a click listener, so one lookup serves
    // both purposes; castView checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    activityBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class,
    // so a layout mismatch fails at bind time rather than later.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.recyclerViewTaiZhang = Utils.findRequiredViewAsType(source, R.id.recycler_view_tai_zhang, "field 'recyclerViewTaiZhang'", RecyclerView.class);
    target.countEt1 = Utils.findRequiredViewAsType(source, R.id.count_et_1, "field 'countEt1'", EditText.class);
    target.countEt2 = Utils.findRequiredViewAsType(source, R.id.count_et_2, "field 'countEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onViewClicked'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", TextView.class);
    commitBtView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, which limits repeated
    // submissions from repeated taps on the commit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local variable before the field is cleared, so the activity's
    // fields can still be nulled afterwards.
    AddTaiZhangActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.dateTv = null;
    target.recyclerViewTaiZhang = null;
    target.countEt1 = null;
    target.countEt2 = null;
    target.commitBt = null;
    target.scrollView = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
    commitBtView.setOnClickListener(null);
    commitBtView = null;
  }
}
