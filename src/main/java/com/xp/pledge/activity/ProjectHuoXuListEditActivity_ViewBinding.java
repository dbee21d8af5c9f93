/*
 * Binds a ProjectHuoXuListEditActivity to its layout, filling sixteen view fields and attaching
 * click listeners that all route to target.onViewClicked(View). Six views are clickable: add,
 * select-all image, commit button, two filter rows and the back image, so onViewClicked has to
 * branch on the clicked view. The constructor must run after the layout exists, and unbind clears
 * the same fields and listeners exactly once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.Button;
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

public class ProjectHuoXuListEditActivity_ViewBinding implements Unbinder {
  private ProjectHuoXuListEditActivity target;

  /**
   * One reference per clickable view, held so unbind can clear listeners even for the back image,
   * which the activity has no field for.
   */
  private View addIvView;
  private View chechedIvAllView;
  private View commitBtView;
  private View shaixuanLl1View;
  private View shaixuanLl2View;
  private View activityBackImgView;

  public ProjectHuoXuListEditActivity_ViewBinding(ProjectHuoXuListEditActivity target) {
    // The decor view is the search root; lookups throw if the activity's layout has not been set
    // yet.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectHuoXuListEditActivity_ViewBinding(final ProjectHuoXuListEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with this description if the id is
    // missing, and castView throws if the view has the wrong class.
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    addIvView = view;
    // Clicks pass through a debouncing listener, so a quick double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select-all image is both a field and a click source, so the activity can change its
    // image and react to taps on it.
    view = Utils.findRequiredView(source, R.id.cheched_iv_all, "field 'cheched_iv_all' and method 'onViewClicked'");
    target.cheched_iv_all = Utils.castView(view, R.id.cheched_iv_all, "field 'cheched_iv_all'", ImageView.class);
    chechedIvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button is bound as a Button and shares the same onViewClicked handler as every
    // other clickable view here.
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commit_bt' and method 'onViewClicked'");
    target.commit_bt = Utils.castView(view, R.id.commit_bt, "field 'commit_bt'", Button.class);
    commitBtView = view;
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
    // The field searchKeywordET is filled from the shaixuan_et_3 id, so the field name and the
    // layout id differ; renaming either side must keep this pairing.
    target.searchKeywordET = Utils.findRequiredViewAsType(source, R.id.shaixuan_et_3, "field 'searchKeywordET'", EditText.class);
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
    // shaixuanjieguo_tv is bound without a listener, like the other TextViews in this block, and
    // is only read or written by the activity.
    target.shaixuanjieguo_tv = Utils.findRequiredViewAsType(source, R.id.shaixuanjieguo_tv, "field 'shaixuanjieguo_tv'", TextView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The back image is bound only for its listener; no target field is assigned.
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
    // Copying target, then nulling the field, makes a repeated unbind throw "Bindings already
    // cleared." rather than reach the null view references below.
    ProjectHuoXuListEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released even if the activity object itself
    // stays reachable.
    target.addIv = null;
    target.cheched_iv_all = null;
    target.commit_bt = null;
    target.noDataContent = null;
    target.noDataLl = null;
    target.noDataTitle = null;
    target.recyclerView = null;
    target.searchKeywordET = null;
    target.shaixuan_ll_1 = null;
    target.shaixuan_ll_2 = null;
    target.shaixuan_ll_3 = null;
    target.shaixuan_tv_1 = null;
    target.shaixuan_tv_2 = null;
    target.shaixuanjieguo_tv = null;
    target.smartLayout = null;
    target.titleTv = null;

    // Listeners are removed from the kept views, since each anonymous listener captures the
    // activity.
    addIvView.setOnClickListener(null);
    addIvView = null;
    chechedIvAllView.setOnClickListener(null);
    chechedIvAllView = null;
    commitBtView.setOnClickListener(null);
    commitBtView = null;
    shaixuanLl1View.setOnClickListener(null);
    shaixuanLl1View = null;
    shaixuanLl2View.setOnClickListener(null);
    shaixuanLl2View = null;
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
  }
}
