/*
 * Binds the views of ProjectFragment's layout to the fragment's fields by resource id and routes
 * six clickable views to the fragment's onViewClicked handler. The constructor resolves and casts
 * each view, failing fast if one is missing or has the wrong class. It also keeps each clicked
 * view so the listener can be detached later. unbind reverses this once: it nulls the fragment's
 * fields, removes the listeners and drops its own references.
 */
package com.xp.pledge.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class ProjectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to reject a repeated call.
   */
  private ProjectFragment target;

  /**
   * Six listener fields, one per view that got a click listener. unbind uses them to detach the
   * listeners.
   */
  private View addProjectIvClicked;

  private View projectSelectTopFenleiClicked;

  private View projectSelectTopRlClicked;

  private View projectTab1Clicked;

  private View projectTab2Clicked;

  private View searchIvClicked;

  /**
   * target is final so the anonymous listeners can capture it. Any id absent from source, or a
   * view of the wrong class, makes the lookup throw IllegalStateException naming the field, and
   * the binding is never created.
   */
  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    this.target = target;

    View view;
    // The add button is looked up once as a View, cast to ImageView for the field, and the uncast
    // view keeps the listener.
    view = Utils.findRequiredView(source, R.id.add_project_iv, "field 'addProjectIv' and method 'onViewClicked'");
    target.addProjectIv = Utils.castView(view, R.id.add_project_iv, "field 'addProjectIv'", ImageView.class);
    addProjectIvClicked = view;
    // The debouncing listener filters quick repeat clicks, then passes the clicked view to the
    // fragment's shared handler. That handler tells the six sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fragment_project_status_1 to 5 fill the normal, extended, overdue, done and others counters
    // in that order. The total count comes from a separately named id below.
    target.kpiNumberOfNormalProjects = Utils.findRequiredViewAsType(source, R.id.fragment_project_status_1, "field 'kpiNumberOfNormalProjects'", TextView.class);
    target.kpiNumberOfExtendedProjects = Utils.findRequiredViewAsType(source, R.id.fragment_project_status_2, "field 'kpiNumberOfExtendedProjects'", TextView.class);
    target.kpiNumberOfOverdueProjects = Utils.findRequiredViewAsType(source, R.id.fragment_project_status_3, "field 'kpiNumberOfOverdueProjects'", TextView.class);
    target.kpiNumberOfDoneProjects = Utils.findRequiredViewAsType(source, R.id.fragment_project_status_4, "field 'kpiNumberOfDoneProjects'", TextView.class);
    target.kpiNumberOfOthersProjects = Utils.findRequiredViewAsType(source, R.id.fragment_project_status_5, "field 'kpiNumberOfOthersProjects'", TextView.class);
    target.fragmentProjectTitle = Utils.findRequiredViewAsType(source, R.id.fragment_project_title, "field 'fragmentProjectTitle'", TextView.class);
    target.fragmentProjectTopTabLl = Utils.findRequiredViewAsType(source, R.id.fragment_project_top_tab_ll, "field 'fragmentProjectTopTabLl'", LinearLayout.class);
    target.kpiNumberOfTotalProjects = Utils.findRequiredViewAsType(source, R.id.fragment_project_total_count, "field 'kpiNumberOfTotalProjects'", TextView.class);
    target.fragmentProjectWhiteBg = Utils.findRequiredViewAsType(source, R.id.fragment_project_white_bg, "field 'fragmentProjectWhiteBg'", LinearLayout.class);
    // The no-data title, content and image are bound as individual views, and no_data_ll supplies
    // the container stored as noProjectLl.
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.no_data_title, "field 'noDataTitle'", TextView.class);
    target.noProjectLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noProjectLl'", LinearLayout.class);
    // Both top selectors must be RelativeLayouts in the layout, because castView rejects any other
    // class.
    view = Utils.findRequiredView(source, R.id.project_select_top_fenlei, "field 'projectSelectTopFenlei' and method 'onViewClicked'");
    target.projectSelectTopFenlei = Utils.castView(view, R.id.project_select_top_fenlei, "field 'projectSelectTopFenlei'", RelativeLayout.class);
    projectSelectTopFenleiClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_select_top_rl, "field 'projectSelectTopRl' and method 'onViewClicked'");
    target.projectSelectTopRl = Utils.castView(view, R.id.project_select_top_rl, "field 'projectSelectTopRl'", RelativeLayout.class);
    projectSelectTopRlClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two tabs are TextViews and share the same click handler.
    view = Utils.findRequiredView(source, R.id.project_tab_1, "field 'projectTab1' and method 'onViewClicked'");
    target.projectTab1 = Utils.castView(view, R.id.project_tab_1, "field 'projectTab1'", TextView.class);
    projectTab1Clicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_tab_2, "field 'projectTab2' and method 'onViewClicked'");
    target.projectTab2 = Utils.castView(view, R.id.project_tab_2, "field 'projectTab2'", TextView.class);
    projectTab2Clicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // In this layout smart_layout is cast to the androidx SwipeRefreshLayout, so the view there
    // must be that class.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SwipeRefreshLayout.class);
    target.tvSelectedProject = Utils.findRequiredViewAsType(source, R.id.tv_selected_project, "field 'tvSelectedProject'", TextView.class);
    target.tvSelectedProjectFenlei = Utils.findRequiredViewAsType(source, R.id.tv_selected_project_fenlei, "field 'tvSelectedProjectFenlei'", TextView.class);
    target.tvTabShowTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_show_title, "field 'tvTabShowTitle'", TextView.class);
    // The search icon has no fragment field, so the description names only the method. The stored
    // view exists so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onViewClicked'");
    searchIvClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears this.target first, so a second unbind call throws at the null check instead of running
   * again.
   */
  @Override
  public void unbind() {
    ProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each fragment field set in the constructor so the fragment stops referencing the views
    // once they are unbound.
    target.addProjectIv = null;
    target.kpiNumberOfNormalProjects = null;
    target.kpiNumberOfExtendedProjects = null;
    target.kpiNumberOfOverdueProjects = null;
    target.kpiNumberOfDoneProjects = null;
    target.kpiNumberOfOthersProjects = null;
    target.fragmentProjectTitle = null;
    target.fragmentProjectTopTabLl = null;
    target.kpiNumberOfTotalProjects = null;
    target.fragmentProjectWhiteBg = null;
    target.noDataContent = null;
    target.noDataImg = null;
    target.noDataTitle = null;
    target.noProjectLl = null;
    target.projectSelectTopFenlei = null;
    target.projectSelectTopRl = null;
    target.projectTab1 = null;
    target.projectTab2 = null;
    target.recyclerView = null;
    target.smartLayout = null;
    target.tvSelectedProject = null;
    target.tvSelectedProjectFenlei = null;
    target.tvTabShowTitle = null;

    // Detaching each listener breaks the view's link to the listener that captures the fragment,
    // and nulling the field releases the view. No null checks are needed because all six fields
    // are set whenever a binding exists.
    addProjectIvClicked.setOnClickListener(null);
    addProjectIvClicked = null;
    projectSelectTopFenleiClicked.setOnClickListener(null);
    projectSelectTopFenleiClicked = null;
    projectSelectTopRlClicked.setOnClickListener(null);
    projectSelectTopRlClicked = null;
    projectTab1Clicked.setOnClickListener(null);
    projectTab1Clicked = null;
    projectTab2Clicked.setOnClickListener(null);
    projectTab2Clicked = null;
    searchIvClicked.setOnClickListener(null);
    searchIvClicked = null;
  }
}
