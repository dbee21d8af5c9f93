/*
 * Binds the detail activity's view fields to views found under a root view and sends clicks from
 * five of those views to the activity's single onViewClicked method. Each required lookup fails at
 * bind time if the id is absent or the view has the wrong type, so a layout mismatch surfaces at
 * once rather than as a later null. The five clickable views are also kept in this object so
 * unbind can detach their listeners. Binding happens once in the constructor; unbind then clears
 * everything and may be called only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class ZhiYaWuTaiZhangDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ZhiYaWuTaiZhangDetailActivity target;

  /**
   * Each of these five view fields holds one view that got a click listener; no other reference to
   * the listener exists, so unbind needs these to remove it.
   */
  private View view7f090083;

  private View view7f090527;

  private View view7f090074;

  private View view7f090559;

  private View view7f0902ce;

  public ZhiYaWuTaiZhangDetailActivity_ViewBinding(ZhiYaWuTaiZhangDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiYaWuTaiZhangDetailActivity_ViewBinding(final ZhiYaWuTaiZhangDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks up the id under source and casts to the given class; the quoted text only feeds the
    // exception message when the view is missing or of another type.
    target.taizhangDate = Utils.findRequiredViewAsType(source, R.id.taizhang_date, "field 'taizhangDate'", TextView.class);
    target.zhiyawuName = Utils.findRequiredViewAsType(source, R.id.zhiyawu_name, "field 'zhiyawuName'", TextView.class);
    target.zhiyawuTypeTv = Utils.findRequiredViewAsType(source, R.id.zhiyawu_type, "field 'zhiyawuTypeTv'", TextView.class);
    target.dangrirukushuliangEt = Utils.findRequiredViewAsType(source, R.id.dangrirukushuliang_et, "field 'dangrirukushuliangEt'", EditText.class);
    target.dangrichukushuliangEt = Utils.findRequiredViewAsType(source, R.id.dangrichukushuliang_et, "field 'dangrichukushuliangEt'", EditText.class);
    target.dangrikucunliangEt = Utils.findRequiredViewAsType(source, R.id.dangrikucunliang_et, "field 'dangrikucunliangEt'", EditText.class);
    target.dangrizonghuozhiEt = Utils.findRequiredViewAsType(source, R.id.dangrizonghuozhi_et, "field 'dangrizonghuozhiEt'", EditText.class);
    target.dangriduibiliangEt = Utils.findRequiredViewAsType(source, R.id.dangriduibiliang_et, "field 'dangriduibiliangEt'", EditText.class);
    // A single lookup serves both the field and the click listener, so the same view instance is
    // stored in the target and in view7f090083.
    view = Utils.findRequiredView(source, R.id.add_pic_video_btn, "field 'addPicVideoBtn' and method 'onViewClicked'");
    target.addPicVideoBtn = Utils.castView(view, R.id.add_pic_video_btn, "field 'addPicVideoBtn'", ImageView.class);
    view7f090083 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same method, which must tell the views apart by the
        // passed view.
        target.onViewClicked(p0);
      }
    });
    target.recyclerPicVideo = Utils.findRequiredViewAsType(source, R.id.recycler_pic_video, "field 'recyclerPicVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.taizhang_edit_btn, "field 'taizhangEditBtn' and method 'onViewClicked'");
    target.taizhangEditBtn = Utils.castView(view, R.id.taizhang_edit_btn, "field 'taizhangEditBtn'", Button.class);
    view7f090527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is cast to TextView here, so its declared type in the activity must accept a
    // TextView.
    target.jianguanzhuangtaiIv = Utils.findRequiredViewAsType(source, R.id.jianguanzhuangtai_iv, "field 'jianguanzhuangtaiIv'", TextView.class);
    target.jianguanzhuangtaiTv = Utils.findRequiredViewAsType(source, R.id.jianguanzhuangtai_tv, "field 'jianguanzhuangtaiTv'", TextView.class);
    target.tupianXiaoshipinIv = Utils.findRequiredViewAsType(source, R.id.tupian_xiaoshipin_iv, "field 'tupianXiaoshipinIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.taizhangZhiyawuBeizhuEt = Utils.findRequiredViewAsType(source, R.id.taizhang_zhiyawu_beizhu_et, "field 'taizhangZhiyawuBeizhuEt'", EditText.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted.
    target.beizhuLine = Utils.findRequiredView(source, R.id.beizhu_line, "field 'beizhuLine'");
    target.contentCountTv = Utils.findRequiredViewAsType(source, R.id.content_count_tv, "field 'contentCountTv'", TextView.class);
    // These three views get only a listener and no activity field; the view field is their sole
    // reference.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tupian_xiaoshipin_ll, "method 'onViewClicked'");
    view7f090559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianguanzhuangtai_ll, "method 'onViewClicked'");
    view7f0902ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhiYaWuTaiZhangDetailActivity target = this.target;
    // A second unbind throws instead of failing on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taizhangDate = null;
    target.zhiyawuName = null;
    target.zhiyawuTypeTv = null;
    target.dangrirukushuliangEt = null;
    target.dangrichukushuliangEt = null;
    target.dangrikucunliangEt = null;
    target.dangrizonghuozhiEt = null;
    target.dangriduibiliangEt = null;
    target.addPicVideoBtn = null;
    target.recyclerPicVideo = null;
    target.taizhangEditBtn = null;
    target.jianguanzhuangtaiIv = null;
    target.jianguanzhuangtaiTv = null;
    target.tupianXiaoshipinIv = null;
    target.titleTv = null;
    target.taizhangZhiyawuBeizhuEt = null;
    target.beizhuLine = null;
    target.contentCountTv = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090527.setOnClickListener(null);
    view7f090527 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090559.setOnClickListener(null);
    view7f090559 = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
  }
}
