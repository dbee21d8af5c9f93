/*
 * Connects CreateHuaTiActivity to its layout. The constructor looks up the two input fields and
 * the counter view by id and stores them in the activity's fields. It also routes clicks on the
 * back image and the commit button to onViewClicked through debouncing listeners. unbind reverses
 * all of this and may be called only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class CreateHuaTiActivity_ViewBinding implements Unbinder {
  private CreateHuaTiActivity target;

  private View view7f090074;

  private View view7f090150;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public CreateHuaTiActivity_ViewBinding(CreateHuaTiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateHuaTiActivity_ViewBinding(final CreateHuaTiActivity target, View source) {
    this.target = target;

    View view;
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.contentCountTv = Utils.findRequiredViewAsType(source, R.id.content_count_tv, "field 'contentCountTv'", TextView.class);
    target.projectNameEt = Utils.findRequiredViewAsType(source, R.id.project_name_et, "field 'projectNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_bt, "method 'onViewClicked'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateHuaTiActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;
    target.contentCountTv = null;
    target.projectNameEt = null;

    // Clearing the listeners drops the references to target that the anonymous listener classes
    // hold.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
