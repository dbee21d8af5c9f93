/*
 * Connects CompanyHomePageActivity's view fields and its onViewClicked to the views found under a
 * root view; ButterKnife.bind(this) in the activity locates this class by name and calls the
 * one-argument constructor. The two-argument constructor looks up every required view by id and
 * casts it to the field's type. For the eight click targets it also keeps the view and sets a
 * listener that forwards to onViewClicked. unbind undoes all of this and is valid only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;
import com.yang.flowlayoutlibrary.FlowLayout;

public class CompanyHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the bindings as cleared.
   */
  private CompanyHomePageActivity target;

  /**
   * Only views that received a click listener are kept, so unbind can detach those listeners;
   * views bound only as fields are not stored.
   */
  private View activityBackImgView;
  private View companyTopImgView;
  private View moreDongtaiTvView;
  private View moreDongtaiIvView;
  private View moreAnliTvView;
  private View moreAnliIvView;
  private View chakanjieshaoLlView;
  private View companyTopBannerContentView;

  public CompanyHomePageActivity_ViewBinding(CompanyHomePageActivity target) {
    // The decor view holds the whole window's content, so ids from the activity's layout are found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyHomePageActivity_ViewBinding(final CompanyHomePageActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent the lookup fails with an error that names the field and the method from
    // this description string, so a layout missing this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    activityBackImgView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and cast in a single call and are not kept here.
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_top_img, "field 'companyTopImg' and method 'onViewClicked'");
    target.companyTopImg = Utils.castView(view, R.id.company_top_img, "field 'companyTopImg'", ImageView.class);
    companyTopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.companyIntroduce = Utils.findRequiredViewAsType(source, R.id.company_introduce, "field 'companyIntroduce'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view_3, "field 'recyclerView3'", RecyclerView.class);
    target.erweimaIv = Utils.findRequiredViewAsType(source, R.id.erweima_iv, "field 'erweimaIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more_dongtai_tv, "field 'moreDongtaiTv' and method 'onViewClicked'");
    target.moreDongtaiTv = Utils.castView(view, R.id.more_dongtai_tv, "field 'moreDongtaiTv'", TextView.class);
    moreDongtaiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_dongtai_iv, "field 'moreDongtaiIv' and method 'onViewClicked'");
    target.moreDongtaiIv = Utils.castView(view, R.id.more_dongtai_iv, "field 'moreDongtaiIv'", ImageView.class);
    moreDongtaiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_anli_tv, "field 'moreAnliTv' and method 'onViewClicked'");
    target.moreAnliTv = Utils.castView(view, R.id.more_anli_tv, "field 'moreAnliTv'", TextView.class);
    moreAnliTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_anli_iv, "field 'moreAnliIv' and method 'onViewClicked'");
    target.moreAnliIv = Utils.castView(view, R.id.more_anli_iv, "field 'moreAnliIv'", ImageView.class);
    moreAnliIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.bannerTitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannerTitle'", TextView.class);
    target.bannerContent = Utils.findRequiredViewAsType(source, R.id.banner_content, "field 'bannerContent'", TextView.class);
    target.bannerSource = Utils.findRequiredViewAsType(source, R.id.banner_source, "field 'bannerSource'", TextView.class);
    target.gongzhonghaoTv = Utils.findRequiredViewAsType(source, R.id.gongzhonghao_tv, "field 'gongzhonghaoTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    // chakanjieshao_ll and company_top_banner_content have no field in the activity; they are
    // bound only so that their clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.chakanjieshao_ll, "method 'onViewClicked'");
    chakanjieshaoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_top_banner_content, "method 'onViewClicked'");
    companyTopBannerContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyHomePageActivity target = this.target;
    // A second call to unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; activity code that runs
    // after unbind sees null fields.
    target.activityBackImg = null;
    target.activityTitle = null;
    target.companyTopImg = null;
    target.companyIntroduce = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.erweimaIv = null;
    target.moreDongtaiTv = null;
    target.moreDongtaiIv = null;
    target.moreAnliTv = null;
    target.moreAnliIv = null;
    target.flowLayout = null;
    target.bannerTitle = null;
    target.bannerContent = null;
    target.bannerSource = null;
    target.gongzhonghaoTv = null;
    target.scrollView = null;
    target.noDataLl = null;

    // Each listener is removed before its stored view is dropped, so the view no longer holds an
    // anonymous listener that refers back to the activity.
    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
    companyTopImgView.setOnClickListener(null);
    companyTopImgView = null;
    moreDongtaiTvView.setOnClickListener(null);
    moreDongtaiTvView = null;
    moreDongtaiIvView.setOnClickListener(null);
    moreDongtaiIvView = null;
    moreAnliTvView.setOnClickListener(null);
    moreAnliTvView = null;
    moreAnliIvView.setOnClickListener(null);
    moreAnliIvView = null;
    chakanjieshaoLlView.setOnClickListener(null);
    chakanjieshaoLlView = null;
    companyTopBannerContentView.setOnClickListener(null);
    companyTopBannerContentView = null;
  }
}
