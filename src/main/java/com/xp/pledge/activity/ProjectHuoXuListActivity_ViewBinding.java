/*
 * Wires a ProjectHuoXuListActivity to its layout: the constructor looks up each required view by
 * id, stores it in the activity's fields and attaches click listeners, and unbind later reverses
 * that. Four views (add, two filter rows, back image) send their clicks to the single
 * target.onViewClicked(View), so that method must tell them apart by the view it receives. Binding
 * happens once per instance, and unbind may be called only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.pledge.R;

public class ProjectHuoXuListActivity_ViewBinding implements Unbinder {
  private ProjectHuoXuListActivity target;

  /**
   * Clickable views are kept here as well as on the target so unbind can detach their listeners;
   * the back image has no target field, so this is its only reference.
   */
  private View addIvView;
  private View shaixuanLl1View;
  private View shaixuanLl2View;
  private View activityBackImgView;

  public ProjectHuoXuListActivity_ViewBinding(ProjectHuoXuListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectHuoXuListActivity_ViewBinding(final ProjectHuoXuListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and castView throws if
    // the view is not an ImageView; the description string is used in those messages.
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    addIvView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step, for views that need a field but
    // no listener.
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.no_data_title, "field 'noDataTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.shaixuan_et_3 = Utils.findRequiredViewAsType(source, R.id.shaixuan_et_3, "field 'shaixuan_et_3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shaixuan_ll_1, "field 'shaixuan_ll_1' and method 'onViewClicked'");
    target.shaixuan_ll_1 = Utils.castView(view, R.id.shaixuan_ll_1, "field 'shaixuan_ll_1'", LinearLayout.class);
    shaixuanLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaixuan_ll_2, "field 'shaixuan_ll_2' and method 'onViewClicked'");
    target.shaixuan_ll_2 = Utils.castView(view, R.id.shaixuan_ll_2, "field 'shaixuan_ll_2'", LinearLayout.class);
    shaixuanLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shaixuan_ll_3 = Utils.findRequiredViewAsType(source, R.id.shaixuan_ll_3, "field 'shaixuan_ll_3'", RelativeLayout.class);
    target.shaixuan_tv_1 = Utils.findRequiredViewAsType(source, R.id.shaixuan_tv_1, "field 'shaixuan_tv_1'", TextView.class);
    target.shaixuan_tv_2 = Utils.findRequiredViewAsType(source, R.id.shaixuan_tv_2, "field 'shaixuan_tv_2'", TextView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The back image gets only a click listener; the activity holds no field for it.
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
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw instead of silently running on
    // null views.
    ProjectHuoXuListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addIv = null;
    target.noDataContent = null;
    target.noDataLl = null;
    target.noDataTitle = null;
    target.recyclerView = null;
    target.shaixuan_et_3 = null;
    target.shaixuan_ll_1 = null;
    target.shaixuan_ll_2 = null;
    target.shaixuan_ll_3 = null;
    target.shaixuan_tv_1 = null;
    target.shaixuan_tv_2 = null;
    target.smartLayout = null;
    target.titleTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    addIvView.setOnClickListener(null);
    addIvView = null;
    shaixuanLl1View.setOnClickListener(null);
    shaixuanLl1View = null;
    shaixuanLl2View.setOnClickListener(null);
    shaixuanLl2View = null;
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
  }
}
