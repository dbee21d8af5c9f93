/*
 * Connects ProjectSearchUserActivity's fields and clicks to the views in a root view. The
 * constructor assigns each required view to its field, and it attaches debounced listeners to the
 * add icon, commit button and back image, each calling target.onViewClicked. unbind nulls those
 * fields and detaches the listeners, and it can run only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class ProjectSearchUserActivity_ViewBinding implements Unbinder {
  private ProjectSearchUserActivity target;

  /**
   * Add icon, kept so that unbind can remove its click listener.
   */
  private View view7f090082;

  private View view7f090150;

  private View view7f090074;

  public ProjectSearchUserActivity_ViewBinding(ProjectSearchUserActivity target) {
    // Uses the window's decor view, so setContentView must run before this constructor, as it does
    // in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectSearchUserActivity_ViewBinding(final ProjectSearchUserActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // This view is both stored in addIv and wired to onViewClicked. The lookup fails if add_iv is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onViewClicked'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.no_data_title, "field 'noDataTitle'", TextView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    // The back image gets only a listener and no field.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectSearchUserActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
    target.addIv = null;
    target.commitBt = null;
    target.noDataTitle = null;
    target.noDataContent = null;
    target.noDataLl = null;

    // Detaching the listeners stops clicks from calling into an activity whose fields are now
    // null.
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
