/*
 * Connects an OrgListActivity to its layout. The constructor finds the back image, recycler view
 * and empty-state layout by id, stores them in the activity's fields, and routes debounced
 * back-image clicks to onViewClicked. unbind() clears those fields and detaches the listener, and
 * it throws if called again.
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

public class OrgListActivity_ViewBinding implements Unbinder {
  private OrgListActivity target;

  private View view2131296372;

  public OrgListActivity_ViewBinding(OrgListActivity target) {
    // Searches the decor view, so the activity's content must already be set; onCreate binds right
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public OrgListActivity_ViewBinding(final OrgListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong widget type throws here, with the quoted text naming the field.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noProjectLl = Utils.findRequiredViewAsType(source, R.id.no_project_ll, "field 'noProjectLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrgListActivity target = this.target;
    // A second unbind fails here instead of dereferencing the stored view after it was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.recyclerView = null;
    target.noProjectLl = null;

    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
