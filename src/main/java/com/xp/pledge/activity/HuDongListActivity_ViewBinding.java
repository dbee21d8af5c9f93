/*
 * Connects HuDongListActivity's annotated fields and click handler to views in a layout, and
 * undoes that connection on unbind. The one-argument constructor searches the window's decor view.
 * The two-argument constructor looks up each required id and casts the view to the field's type.
 * It routes clicks on the back and add icons to onViewClicked through a debouncing listener. It
 * keeps the two clickable views in its own fields so unbind can detach their listeners after
 * clearing the target's references.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.pledge.R;

public class HuDongListActivity_ViewBinding implements Unbinder {
  private HuDongListActivity target;

  private View activityBackImgView;
  private View addHudongIvView;

  public HuDongListActivity_ViewBinding(HuDongListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuDongListActivity_ViewBinding(final HuDongListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    activityBackImgView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so
    // onViewClicked runs once for each burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_hudong_iv, "field 'addHudongIv' and method 'onViewClicked'");
    target.addHudongIv = Utils.castView(view, R.id.add_hudong_iv, "field 'addHudongIv'", ImageView.class);
    addHudongIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HuDongListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.recyclerView = null;
    target.addHudongIv = null;
    target.smartLayout = null;
    target.noDataLl = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back at the activity.
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
    addHudongIvView.setOnClickListener(null);
    addHudongIvView = null;
  }
}
