/*
 * Wires OrgUserNoOrgListActivity's ButterKnife fields, all found by id under the given root view:
 * the back image, which is also routed to target.onViewClicked, the recycler view and the
 * empty-state layout. unbind clears those fields and the back image's listener, and it throws if
 * called a second time.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class OrgUserNoOrgListActivity_ViewBinding implements Unbinder {
  private OrgUserNoOrgListActivity target;

  private View view7f0a0402;

  /**
   * Takes the activity's decor view as the lookup root.
   */
  public OrgUserNoOrgListActivity_ViewBinding(OrgUserNoOrgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrgUserNoOrgListActivity_ViewBinding(final OrgUserNoOrgListActivity target,
      View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click source, so the view is found once, cast into the
    // field and kept in view7f0a0402 so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view7f0a0402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookups: a missing id or a wrong view type stops binding here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noProjectLl = Utils.findRequiredViewAsType(source, R.id.no_project_ll, "field 'noProjectLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrgUserNoOrgListActivity target = this.target;
    // target is cleared below, so this check turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.recyclerView = null;
    target.noProjectLl = null;

    // Detaching the listener drops the view's reference to the activity.
    view7f0a0402.setOnClickListener(null);
    view7f0a0402 = null;
  }
}
