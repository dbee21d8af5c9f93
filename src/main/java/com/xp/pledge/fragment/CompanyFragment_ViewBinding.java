/*
 * Connects CompanyFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches debounced click listeners that all forward
 * to onViewClicked. It keeps its own references to the seven clickable views so that unbind can
 * detach their listeners. unbind clears the fragment's view fields and those listeners; a second
 * call throws IllegalStateException.
 */
package com.xp.pledge.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;
import com.yang.flowlayoutlibrary.FlowLayout;

public class CompanyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as cleared.
   */
  private CompanyFragment target;

  /**
   * Clickable views kept so unbind can remove their listeners. Two of them, chakanjieshao_ll and
   * company_top_banner_content, have no field on the fragment and exist only here.
   */
  private View companyTopImgClickable;
  private View moreDongtaiTvClickable;
  private View moreDongtaiIvClickable;
  private View moreAnliTvClickable;
  private View moreAnliIvClickable;
  private View chakanjieshaoLlClickable;
  private View companyTopBannerContentClickable;

  /**
   * Receives the fragment and the root view passed to ButterKnife.bind. A missing id fails here
   * inside findRequiredView, not later as a null field.
   */
  public CompanyFragment_ViewBinding(final CompanyFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view_3, "field 'recyclerView3'", RecyclerView.class);
    target.companyTitle = Utils.findRequiredViewAsType(source, R.id.company_title, "field 'companyTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field type,
    // stored, and then given a listener. The description names both uses, so a lookup error
    // mentions each.
    view = Utils.findRequiredView(source, R.id.company_top_img, "field 'companyTopImg' and method 'onViewClicked'");
    target.companyTopImg = Utils.castView(view, R.id.company_top_img, "field 'companyTopImg'", ImageView.class);
    companyTopImgClickable = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyIntroduce = Utils.findRequiredViewAsType(source, R.id.company_introduce, "field 'companyIntroduce'", TextView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.more_dongtai_tv, "field 'moreDongtaiTv' and method 'onViewClicked'");
    target.moreDongtaiTv = Utils.castView(view, R.id.more_dongtai_tv, "field 'moreDongtaiTv'", TextView.class);
    moreDongtaiTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_dongtai_iv, "field 'moreDongtaiIv' and method 'onViewClicked'");
    target.moreDongtaiIv = Utils.castView(view, R.id.more_dongtai_iv, "field 'moreDongtaiIv'", ImageView.class);
    moreDongtaiIvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_anli_tv, "field 'moreAnliTv' and method 'onViewClicked'");
    target.moreAnliTv = Utils.castView(view, R.id.more_anli_tv, "field 'moreAnliTv'", TextView.class);
    moreAnliTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_anli_iv, "field 'moreAnliIv' and method 'onViewClicked'");
    target.moreAnliIv = Utils.castView(view, R.id.more_anli_iv, "field 'moreAnliIv'", ImageView.class);
    moreAnliIvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.erweimaIv = Utils.findRequiredViewAsType(source, R.id.erweima_iv, "field 'erweimaIv'", ImageView.class);
    // The no_data_ll id is bound to the fragment field noProjectLl.
    target.noProjectLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noProjectLl'", LinearLayout.class);
    target.gongzhonghaoTv = Utils.findRequiredViewAsType(source, R.id.gongzhonghao_tv, "field 'gongzhonghaoTv'", TextView.class);
    target.bannerTitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannerTitle'", TextView.class);
    target.bannerContent = Utils.findRequiredViewAsType(source, R.id.banner_content, "field 'bannerContent'", TextView.class);
    target.bannerSource = Utils.findRequiredViewAsType(source, R.id.banner_source, "field 'bannerSource'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Bound for its click only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.chakanjieshao_ll, "method 'onViewClicked'");
    chakanjieshaoLlClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_top_banner_content, "method 'onViewClicked'");
    companyTopBannerContentClickable = view;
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
    CompanyFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the fragment.
    this.target = null;

    // Nulling these fields drops the fragment's references to the view tree. Fragment code that
    // runs afterwards sees these views as null.
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.companyTitle = null;
    target.companyTopImg = null;
    target.companyIntroduce = null;
    target.smartLayout = null;
    target.moreDongtaiTv = null;
    target.moreDongtaiIv = null;
    target.moreAnliTv = null;
    target.moreAnliIv = null;
    target.flowLayout = null;
    target.erweimaIv = null;
    target.noProjectLl = null;
    target.gongzhonghaoTv = null;
    target.bannerTitle = null;
    target.bannerContent = null;
    target.bannerSource = null;
    target.scrollView = null;

    // Listeners are removed from the views themselves, because each anonymous listener captures
    // target. Afterwards the binding's own references are dropped.
    companyTopImgClickable.setOnClickListener(null);
    companyTopImgClickable = null;
    moreDongtaiTvClickable.setOnClickListener(null);
    moreDongtaiTvClickable = null;
    moreDongtaiIvClickable.setOnClickListener(null);
    moreDongtaiIvClickable = null;
    moreAnliTvClickable.setOnClickListener(null);
    moreAnliTvClickable = null;
    moreAnliIvClickable.setOnClickListener(null);
    moreAnliIvClickable = null;
    chakanjieshaoLlClickable.setOnClickListener(null);
    chakanjieshaoLlClickable = null;
    companyTopBannerContentClickable.setOnClickListener(null);
    companyTopBannerContentClickable = null;
  }
}
