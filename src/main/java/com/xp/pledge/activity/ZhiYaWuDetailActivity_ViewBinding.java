/*
 * Connects ZhiYaWuDetailActivity to its layout. The constructor stores nineteen views in the
 * activity's fields and attaches a debouncing click listener to eight views, all of which call the
 * same onViewClicked. Five of the clicked views are also stored as fields, and the other three are
 * reached only through their listeners. The eight clicked views are kept in private fields, so
 * that unbind can first null the activity's fields and its own target, then remove each listener
 * and drop the reference.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

/**
 * Holds the activity only between construction and unbind; target becomes null after unbind, which
 * is how a repeated call is detected.
 */
public class ZhiYaWuDetailActivity_ViewBinding implements Unbinder {
  private ZhiYaWuDetailActivity target;

  /**
   * Clicked views are kept here only so unbind can remove their listeners; the activity never
   * reaches them through these fields.
   */
  private View view7f090183;

  private View view7f0904e0;

  private View view7f090304;

  private View view7f090074;

  private View view7f090150;

  private View view7f09060b;

  private View view7f0904db;

  private View view7f090602;

  /**
   * Searches the activity's decor view, so it must run after setContentView or the first required
   * lookup throws.
   */
  public ZhiYaWuDetailActivity_ViewBinding(ZhiYaWuDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhiYaWuDetailActivity_ViewBinding(final ZhiYaWuDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type. Binding therefore stops at the first mismatch and leaves later fields unset.
    target.zhiyawuDetailName = Utils.findRequiredViewAsType(source, R.id.zhiyawu_detail_name, "field 'zhiyawuDetailName'", TextView.class);
    target.zhiyawuDetailType = Utils.findRequiredViewAsType(source, R.id.zhiyawu_detail_type, "field 'zhiyawuDetailType'", TextView.class);
    target.zhiyawuDetailDanjia = Utils.findRequiredViewAsType(source, R.id.zhiyawu_detail_danjia, "field 'zhiyawuDetailDanjia'", TextView.class);
    target.shexiangtouLinkTv = Utils.findRequiredViewAsType(source, R.id.shexiangtou_link_tv, "field 'shexiangtouLinkTv'", TextView.class);
    // Lookup and cast are split because the same view feeds both deleteIv and a click listener.
    // The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onViewClicked'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    view7f090183 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its re-enable step, so rapid repeat taps are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rukuliangTv = Utils.findRequiredViewAsType(source, R.id.rukuliang_tv, "field 'rukuliangTv'", TextView.class);
    target.chukuliangTv = Utils.findRequiredViewAsType(source, R.id.chukuliang_tv, "field 'chukuliangTv'", TextView.class);
    target.kucunliangTv = Utils.findRequiredViewAsType(source, R.id.kucunliang_tv, "field 'kucunliangTv'", TextView.class);
    target.zonghuozhiliangTv = Utils.findRequiredViewAsType(source, R.id.zonghuozhiliang_tv, "field 'zonghuozhiliangTv'", TextView.class);
    target.weiguanlianRightIv = Utils.findRequiredViewAsType(source, R.id.weiguanlian_right_iv, "field 'weiguanlianRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shipinjiankong_ll, "field 'shipinjiankongLl' and method 'onViewClicked'");
    target.shipinjiankongLl = Utils.castView(view, R.id.shipinjiankong_ll, "field 'shipinjiankongLl'", LinearLayout.class);
    view7f0904e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lishihuifang_ll, "field 'lishihuifangLl' and method 'onViewClicked'");
    target.lishihuifangLl = Utils.castView(view, R.id.lishihuifang_ll, "field 'lishihuifangLl'", LinearLayout.class);
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shipinjiankongIv = Utils.findRequiredViewAsType(source, R.id.shipinjiankong_iv, "field 'shipinjiankongIv'", ImageView.class);
    target.lishihuifangIv = Utils.findRequiredViewAsType(source, R.id.lishihuifang_iv, "field 'lishihuifangIv'", ImageView.class);
    target.zhiyawuPriceTypeTv = Utils.findRequiredViewAsType(source, R.id.zhiyawu_price_type_tv, "field 'zhiyawuPriceTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zhiyawuNameEt = Utils.findRequiredViewAsType(source, R.id.zhiyawu_name_et, "field 'zhiyawuNameEt'", EditText.class);
    target.zhiyawuPriceEt = Utils.findRequiredViewAsType(source, R.id.zhiyawu_price_et, "field 'zhiyawuPriceEt'", EditText.class);
    // commit_bt is cast to Button, so any other view type under that id fails here.
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onViewClicked'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the next two are click targets only; the activity keeps no fields for them.
    view = Utils.findRequiredView(source, R.id.zhiyawuleibie_ll, "method 'onViewClicked'");
    view7f09060b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shexiangtou_ll, "method 'onViewClicked'");
    view7f0904db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiyawu_price_type_ll, "method 'onViewClicked'");
    view7f090602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the activity can still be reached
    // to null its views while the binding itself is already marked cleared.
    ZhiYaWuDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhiyawuDetailName = null;
    target.zhiyawuDetailType = null;
    target.zhiyawuDetailDanjia = null;
    target.shexiangtouLinkTv = null;
    target.deleteIv = null;
    target.rukuliangTv = null;
    target.chukuliangTv = null;
    target.kucunliangTv = null;
    target.zonghuozhiliangTv = null;
    target.weiguanlianRightIv = null;
    target.shipinjiankongLl = null;
    target.lishihuifangLl = null;
    target.shipinjiankongIv = null;
    target.lishihuifangIv = null;
    target.zhiyawuPriceTypeTv = null;
    target.activityBackImg = null;
    target.zhiyawuNameEt = null;
    target.zhiyawuPriceEt = null;
    target.commitBt = null;

    // Listeners are removed from the kept views, since each anonymous listener captured target and
    // would otherwise keep referencing the activity.
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f09060b.setOnClickListener(null);
    view7f09060b = null;
    view7f0904db.setOnClickListener(null);
    view7f0904db = null;
    view7f090602.setOnClickListener(null);
    view7f090602 = null;
  }
}
