/*
 * Connects a HomeFragment to the views of its layout and later disconnects it, using ButterKnife's
 * Utils helpers. The constructor looks up each view under source by its R.id and writes it into a
 * field of the fragment. For sixteen of those views it also installs a debouncing click listener,
 * and every one of them forwards to the fragment's single onViewClicked method. The listened-to
 * views are also kept in this object's own fields so that unbind can detach them. Bind once the
 * layout exists and unbind at most once afterwards, because a second unbind throws.
 */
package com.xp.pledge.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.pledge.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Implementing Unbinder gives the owner one unbind() call that undoes everything the constructor
 * set up.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and unbind sets it to
   * null, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each view-prefixed field holds a view that received a click listener, whether or not the
   * fragment also has a field for it, so that unbind can remove the listener. Nothing else reads
   * these fields.
   */
  private View view7f090265;

  private View view7f090374;

  private View view7f090371;

  private View view7f090372;

  private View view7f090373;

  private View view7f090375;

  private View view7f090255;

  private View view7f090256;

  private View view7f090257;

  private View view7f090258;

  private View view7f090259;

  private View view7f090246;

  private View view7f090247;

  private View view7f090248;

  private View view7f090249;

  private View view7f09024a;

  /**
   * Every lookup is required. If an id is absent under source, or the view found is not of the
   * requested class, Utils throws and binding stops partway, with the earlier fields of target
   * already set.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs a listener, whether or not it also needs a
    // field.
    View view;
    // The quoted text only names the field in the error message raised when the view is missing or
    // has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Found first as a plain View so that the same instance can be cast for the field, remembered
    // for unbind and given a listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.home_top_search_ll, "field 'homeTopSearchLl' and method 'onViewClicked'");
    target.homeTopSearchLl = Utils.castView(view, R.id.home_top_search_ll, "field 'homeTopSearchLl'", LinearLayout.class);
    view7f090265 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has finished its pass through the main thread, so a quick double tap reaches onViewClicked
    // once. p0 is the clicked view, and the fragment has to use it to tell all sixteen sources
    // apart because they share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The news tab container and its hint_ counterpart are bound as plain fields. The five
    // clickable tab containers inside each of them are wired further down.
    target.homeNewsTabLlFather = Utils.findRequiredViewAsType(source, R.id.home_news_tab_ll_father, "field 'homeNewsTabLlFather'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.hintHomeNewsTabLlFather = Utils.findRequiredViewAsType(source, R.id.hint_home_news_tab_ll_father, "field 'hintHomeNewsTabLlFather'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
    // Five pairs of a label TextView and a line TextView, numbered 1 to 5, use the same numbering
    // as the five home_news_tab_ll containers that get listeners below.
    target.homeTabTv1 = Utils.findRequiredViewAsType(source, R.id.home_tab_tv_1, "field 'homeTabTv1'", TextView.class);
    target.homeTabLine1 = Utils.findRequiredViewAsType(source, R.id.home_tab_line_1, "field 'homeTabLine1'", TextView.class);
    target.homeTabTv2 = Utils.findRequiredViewAsType(source, R.id.home_tab_tv_2, "field 'homeTabTv2'", TextView.class);
    target.homeTabLine2 = Utils.findRequiredViewAsType(source, R.id.home_tab_line_2, "field 'homeTabLine2'", TextView.class);
    target.homeTabTv3 = Utils.findRequiredViewAsType(source, R.id.home_tab_tv_3, "field 'homeTabTv3'", TextView.class);
    target.homeTabLine3 = Utils.findRequiredViewAsType(source, R.id.home_tab_line_3, "field 'homeTabLine3'", TextView.class);
    target.homeTabTv4 = Utils.findRequiredViewAsType(source, R.id.home_tab_tv_4, "field 'homeTabTv4'", TextView.class);
    target.homeTabLine4 = Utils.findRequiredViewAsType(source, R.id.home_tab_line_4, "field 'homeTabLine4'", TextView.class);
    target.homeTabTv5 = Utils.findRequiredViewAsType(source, R.id.home_tab_tv_5, "field 'homeTabTv5'", TextView.class);
    target.homeTabLine5 = Utils.findRequiredViewAsType(source, R.id.home_tab_line_5, "field 'homeTabLine5'", TextView.class);
    // The hint_ set repeats the same five label and line pairs. Changing the number of tabs means
    // editing both sets here, in the listener wiring and in unbind.
    target.hintHomeNewsTabTv1 = Utils.findRequiredViewAsType(source, R.id.hint_home_news_tab_tv_1, "field 'hintHomeNewsTabTv1'", TextView.class);
    target.hintHomeNewsTabLine1 = Utils.findRequiredViewAsType(source, R.id.hint_home_news_tab_line_1, "field 'hintHomeNewsTabLine1'", TextView.class);
    target.hintHomeNewsTabTv2 = Utils.findRequiredViewAsType(source, R.id.hint_home_news_tab_tv_2, "field 'hintHomeNewsTabTv2'", TextView.class);
    target.hintHomeNewsTabLine2 = Utils.findRequiredViewAsType(source, R.id.hint_home_news_tab_line_2, "field 'hintHomeNewsTabLine2'", TextView.class);
    target.hintHomeNewsTabTv3 = Utils.findRequiredViewAsType(source, R.id.hint_home_news_tab_tv_3, "field 'hintHomeNewsTabTv3'", TextView.class);
    target.hintHomeNewsTabLine3 = Utils.findRequiredViewAsType(source, R.id.hint_home_news_tab_line_3, "field 'hintHomeNewsTabLine3'", TextView.class);
    target.hintHomeNewsTabTv4 = Utils.findRequiredViewAsType(source, R.id.hint_home_news_tab_tv_4, "field 'hintHomeNewsTabTv4'", TextView.class);
    target.hintHomeNewsTabLine4 = Utils.findRequiredViewAsType(source, R.id.hint_home_news_tab_line_4, "field 'hintHomeNewsTabLine4'", TextView.class);
    target.hintHomeNewsTabTv5 = Utils.findRequiredViewAsType(source, R.id.hint_home_news_tab_tv_5, "field 'hintHomeNewsTabTv5'", TextView.class);
    target.hintHomeNewsTabLine5 = Utils.findRequiredViewAsType(source, R.id.hint_home_news_tab_line_5, "field 'hintHomeNewsTabLine5'", TextView.class);
    target.noNewsDataLl = Utils.findRequiredViewAsType(source, R.id.no_newsdata_ll, "field 'noNewsDataLl'", LinearLayout.class);
    // The lookups do not depend on each other. Their order, with 4 before 1, 2 and 3, only decides
    // which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.mine_top_ll_4, "field 'mineTopLl4' and method 'onViewClicked'");
    target.mineTopLl4 = Utils.castView(view, R.id.mine_top_ll_4, "field 'mineTopLl4'", LinearLayout.class);
    view7f090374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentHomeTabRlAll = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab_rl_all, "field 'fragmentHomeTabRlAll'", RelativeLayout.class);
    // Bound as a field only. Any refresh listeners on it are not set here.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.homeApplyOrderCount = Utils.findRequiredViewAsType(source, R.id.home_apply_order_count, "field 'homeApplyOrderCount'", TextView.class);
    target.homeMessageCount = Utils.findRequiredViewAsType(source, R.id.home_message_count, "field 'homeMessageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_top_ll_1, "field 'mineTopLl1' and method 'onViewClicked'");
    target.mineTopLl1 = Utils.castView(view, R.id.mine_top_ll_1, "field 'mineTopLl1'", LinearLayout.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_top_ll_2, "field 'mineTopLl2' and method 'onViewClicked'");
    target.mineTopLl2 = Utils.castView(view, R.id.mine_top_ll_2, "field 'mineTopLl2'", LinearLayout.class);
    view7f090372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_top_ll_3, "field 'mineTopLl3' and method 'onViewClicked'");
    target.mineTopLl3 = Utils.castView(view, R.id.mine_top_ll_3, "field 'mineTopLl3'", LinearLayout.class);
    view7f090373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mineTopLl6 gets a field but no listener, while mine_top_ll_5 just below gets a listener but
    // no field. Only views with listeners have a matching view field in this class.
    target.mineTopLl6 = Utils.findRequiredViewAsType(source, R.id.mine_top_ll_6, "field 'mineTopLl6'", LinearLayout.class);
    // These bindings are listener-only. The fragment has no field for these views, so the
    // reference kept here is what lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.mine_top_ll_5, "method 'onViewClicked'");
    view7f090375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five home_news_tab_ll containers receive the taps for the tabs. The label and line
    // TextViews bound above are fields only.
    view = Utils.findRequiredView(source, R.id.home_news_tab_ll_1, "method 'onViewClicked'");
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_news_tab_ll_2, "method 'onViewClicked'");
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_news_tab_ll_3, "method 'onViewClicked'");
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_news_tab_ll_4, "method 'onViewClicked'");
    view7f090258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_news_tab_ll_5, "method 'onViewClicked'");
    view7f090259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same wiring is used for the five hint_ containers, which are the last of the sixteen
    // listeners.
    view = Utils.findRequiredView(source, R.id.hint_home_news_tab_ll_1, "method 'onViewClicked'");
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_home_news_tab_ll_2, "method 'onViewClicked'");
    view7f090247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_home_news_tab_ll_3, "method 'onViewClicked'");
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_home_news_tab_ll_4, "method 'onViewClicked'");
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_home_news_tab_ll_5, "method 'onViewClicked'");
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor by clearing every view field it set on the fragment and removing
   * every listener it installed.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target null and throws IllegalStateException, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the work below, so if anything afterwards throws, a retry is refused
    // rather than run twice.
    this.target = null;

    // Nulling the fragment's fields lets the views be released while the fragment object lives on.
    // Later use of these fields fails with a NullPointerException instead of touching old views.
    target.recyclerView = null;
    target.homeTopSearchLl = null;
    target.homeNewsTabLlFather = null;
    target.scrollView = null;
    target.hintHomeNewsTabLlFather = null;
    target.bannerView = null;
    target.homeTabTv1 = null;
    target.homeTabLine1 = null;
    target.homeTabTv2 = null;
    target.homeTabLine2 = null;
    target.homeTabTv3 = null;
    target.homeTabLine3 = null;
    target.homeTabTv4 = null;
    target.homeTabLine4 = null;
    target.homeTabTv5 = null;
    target.homeTabLine5 = null;
    target.hintHomeNewsTabTv1 = null;
    target.hintHomeNewsTabLine1 = null;
    target.hintHomeNewsTabTv2 = null;
    target.hintHomeNewsTabLine2 = null;
    target.hintHomeNewsTabTv3 = null;
    target.hintHomeNewsTabLine3 = null;
    target.hintHomeNewsTabTv4 = null;
    target.hintHomeNewsTabLine4 = null;
    target.hintHomeNewsTabTv5 = null;
    target.hintHomeNewsTabLine5 = null;
    target.noNewsDataLl = null;
    target.mineTopLl4 = null;
    target.fragmentHomeTabRlAll = null;
    target.smartLayout = null;
    target.homeApplyOrderCount = null;
    target.homeMessageCount = null;
    target.mineTopLl1 = null;
    target.mineTopLl2 = null;
    target.mineTopLl3 = null;
    // mineTopLl6 is the last of the thirty-six fragment fields set in the constructor. A field
    // added there must be cleared in this list too.
    target.mineTopLl6 = null;

    // Each listener is an anonymous class that captured target, so clearing it breaks the path
    // from the view back to the fragment. The field is nulled next so that this object holds no
    // views either.
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f090374.setOnClickListener(null);
    view7f090374 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f090373.setOnClickListener(null);
    view7f090373 = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f090259.setOnClickListener(null);
    view7f090259 = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
    // This is the last of the sixteen listeners. A view given a listener in the constructor but
    // left out here would keep calling the fragment after unbind.
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
  }
}
