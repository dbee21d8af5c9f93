/*
 * Connects ProjectSearchMuChangActivity's fields and clicks to the views in a root view. The
 * constructor looks up each required view by id, casts it and assigns it to the matching target
 * field. The add icon, commit button and back image each get a debounced listener, and every
 * listener calls target.onViewClicked. Those three views are kept in fields so that unbind can
 * remove their listeners. unbind works only once, because it clears target and a second call
 * throws.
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

public class ProjectSearchMuChangActivity_ViewBinding implements Unbinder {
  private ProjectSearchMuChangActivity target;

  /**
   * Add icon, kept only so that unbind can detach its click listener.
   */
  private View view7f090082;

  private View view7f090150;

  private View view7f090074;

  public ProjectSearchMuChangActivity_ViewBinding(ProjectSearchMuChangActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectSearchMuChangActivity_ViewBinding(final ProjectSearchMuChangActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source. The text names the field and
    // method for that error.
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
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.no_data_title, "field 'noDataTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.hintFarmRemovalWillRemoveAnimals = Utils.findRequiredViewAsType(source, R.id.hint_farm_removal_will_remove_animals, "field 'hintFarmRemovalWillRemoveAnimals'", TextView.class);
    // The back image gets only a click listener and no field.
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
    ProjectSearchMuChangActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching nulled views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addIv = null;
    target.commitBt = null;
    target.noDataContent = null;
    target.noDataLl = null;
    target.noDataTitle = null;
    target.recyclerView = null;
    target.titleTv = null;
    target.hintFarmRemovalWillRemoveAnimals = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
