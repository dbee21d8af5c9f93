/*
 * Connects ProjectSelectBlueToothActivity to its layout. The constructor looks up each bound view
 * under the given root, stores it in the activity's fields, and routes taps on add_iv, commit_bt
 * and activity_back_img to onViewClicked through debounced listeners. It keeps the three clickable
 * views so unbind can detach their listeners, and unbind clears every field it set so the activity
 * no longer holds the views.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class ProjectSelectBlueToothActivity_ViewBinding implements Unbinder {
  private ProjectSelectBlueToothActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the two view fields
   * below.
   */
  private View addIvView;

  private View commitBtView;

  private View activityBackImgView;

  @UiThread
  public ProjectSelectBlueToothActivity_ViewBinding(ProjectSelectBlueToothActivity target) {
    // Uses the window's decor view as the search root, so the ids are resolved against the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSelectBlueToothActivity_ViewBinding(final ProjectSelectBlueToothActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so a layout missing any of these
    // views fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    addIvView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap on commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onViewClicked'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    commitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainActivitySearchEt = Utils.findRequiredViewAsType(source, R.id.main_activity_search_et, "field 'mainActivitySearchEt'", EditText.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.no_data_title, "field 'noDataTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The back image has no field in the activity, so only its listener is set and remembered.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    activityBackImgView = view;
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
    ProjectSelectBlueToothActivity target = this.target;
    // target also serves as the bound flag: it is nulled here, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addIv = null;
    target.commitBt = null;
    target.mainActivitySearchEt = null;
    target.noDataContent = null;
    target.noDataLl = null;
    target.noDataTitle = null;
    target.recyclerView = null;
    target.titleTv = null;

    addIvView.setOnClickListener(null);
    addIvView = null;
    commitBtView.setOnClickListener(null);
    commitBtView = null;
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
  }
}
