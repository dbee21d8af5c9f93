/*
 * Binds the ledger detail screen's views to fields of a TaiZhangDetailActivity and sends clicks
 * from thirteen views to its one onViewClicked(View) method. The constructor works through the ids
 * in a fixed order. It fills text, list, input and layout fields directly, and for each clickable
 * view it also keeps a private reference and sets a debouncing listener. If an id is missing or a
 * cast fails, it throws at that point, and the fields bound before it stay set. unbind() reverses
 * all of this once: it nulls every activity field it filled and detaches every listener it set.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class TaiZhangDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); its null state is how a repeated unbind() is
   * detected.
   */
  private TaiZhangDetailActivity target;

  /**
   * These thirteen references exist only for unbind(): the activity does not own them, and
   * unbind() needs them to remove the listeners.
   */
  private View backImgView;

  private View commitBtView;

  private View deleteIvView;

  private View etClearIvView;

  private View commentIvView;

  private View sandianIvView;

  private View jianguanzhuangtaiLlView;

  private View tupianXiaoshipinLlView;

  private View addPicVideoBtnView;

  private View taizhangEditBtnView;

  private View pinglunTvView;

  private View shipinjiankongLlView;

  private View lishihuifangLlView;

  /**
   * Searches from the window's decor view, so binding has to happen after the layout is attached
   * to the window.
   */
  public TaiZhangDetailActivity_ViewBinding(TaiZhangDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaiZhangDetailActivity_ViewBinding(final TaiZhangDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views follow one pattern: look up the view, cast it into the activity field,
    // remember it, then attach the listener.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    backImgView = view;
    // All listeners forward the clicked view to the same handler; the view passed in is the only
    // thing that tells the handler which control was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call; nothing is kept here for
    // them because unbind() only needs to null the activity field.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.recyclerViewTaiZhang = Utils.findRequiredViewAsType(source, R.id.recycler_view_tai_zhang, "field 'recyclerViewTaiZhang'", RecyclerView.class);
    target.countEt1 = Utils.findRequiredViewAsType(source, R.id.count_et_1, "field 'countEt1'", EditText.class);
    target.countEt2 = Utils.findRequiredViewAsType(source, R.id.count_et_2, "field 'countEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onViewClicked'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", TextView.class);
    commitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment, "field 'recyclerViewComment'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onViewClicked'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    deleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taizhangTitleTv = Utils.findRequiredViewAsType(source, R.id.taizhang_title_tv, "field 'taizhangTitleTv'", TextView.class);
    // The description uses the field's own underscored name, so error messages for this view name
    // the field as it is declared.
    view = Utils.findRequiredView(source, R.id.et_clear_iv, "field 'et_clear_iv' and method 'onViewClicked'");
    target.et_clear_iv = Utils.castView(view, R.id.et_clear_iv, "field 'et_clear_iv'", ImageView.class);
    etClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_iv, "field 'commentIv' and method 'onViewClicked'");
    target.commentIv = Utils.castView(view, R.id.comment_iv, "field 'commentIv'", ImageView.class);
    commentIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sandian_iv, "field 'sandianIv' and method 'onViewClicked'");
    target.sandianIv = Utils.castView(view, R.id.sandian_iv, "field 'sandianIv'", ImageView.class);
    sandianIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dangriduibiliangEt = Utils.findRequiredViewAsType(source, R.id.dangriduibiliang_et, "field 'dangriduibiliangEt'", EditText.class);
    // This view is cast to TextView, so the layout must inflate a TextView (or subclass) at this
    // id or binding throws.
    target.jianguanzhuangtaiIv = Utils.findRequiredViewAsType(source, R.id.jianguanzhuangtai_iv, "field 'jianguanzhuangtaiIv'", TextView.class);
    target.jianguanzhuangtaiTv = Utils.findRequiredViewAsType(source, R.id.jianguanzhuangtai_tv, "field 'jianguanzhuangtaiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jianguanzhuangtai_ll, "field 'jianguanzhuangtaiLl' and method 'onViewClicked'");
    target.jianguanzhuangtaiLl = Utils.castView(view, R.id.jianguanzhuangtai_ll, "field 'jianguanzhuangtaiLl'", LinearLayout.class);
    jianguanzhuangtaiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tupianXiaoshipinIv = Utils.findRequiredViewAsType(source, R.id.tupian_xiaoshipin_iv, "field 'tupianXiaoshipinIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tupian_xiaoshipin_ll, "field 'tupianXiaoshipinLl' and method 'onViewClicked'");
    target.tupianXiaoshipinLl = Utils.castView(view, R.id.tupian_xiaoshipin_ll, "field 'tupianXiaoshipinLl'", LinearLayout.class);
    tupianXiaoshipinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerPicVideo = Utils.findRequiredViewAsType(source, R.id.recycler_pic_video, "field 'recyclerPicVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_pic_video_btn, "field 'addPicVideoBtn' and method 'onViewClicked'");
    target.addPicVideoBtn = Utils.castView(view, R.id.add_pic_video_btn, "field 'addPicVideoBtn'", ImageView.class);
    addPicVideoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.beizhuLine = Utils.findRequiredView(source, R.id.beizhu_line, "field 'beizhuLine'");
    target.taizhangZhiyawuBeizhuEt = Utils.findRequiredViewAsType(source, R.id.taizhang_zhiyawu_beizhu_et, "field 'taizhangZhiyawuBeizhuEt'", EditText.class);
    target.contentCountTv = Utils.findRequiredViewAsType(source, R.id.content_count_tv, "field 'contentCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.taizhang_edit_btn, "field 'taizhangEditBtn' and method 'onViewClicked'");
    target.taizhangEditBtn = Utils.castView(view, R.id.taizhang_edit_btn, "field 'taizhangEditBtn'", Button.class);
    taizhangEditBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.no_data_title, "field 'noDataTitle'", TextView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pinglun_tv, "field 'pinglunTv' and method 'onViewClicked'");
    // Cast to ImageView even though it is clickable and named like a text view; the layout's view
    // class must match.
    target.pinglunTv = Utils.castView(view, R.id.pinglun_tv, "field 'pinglunTv'", ImageView.class);
    pinglunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Several of the following views are icons or labels that sit inside containers bound as click
    // sources further down.
    target.activityTvCommentBottomLl = Utils.findRequiredViewAsType(source, R.id.activity_tv_comment_bottom_ll, "field 'activityTvCommentBottomLl'", RelativeLayout.class);
    target.shipinjiankongIv = Utils.findRequiredViewAsType(source, R.id.shipinjiankong_iv, "field 'shipinjiankongIv'", ImageView.class);
    target.lishihuifangIv = Utils.findRequiredViewAsType(source, R.id.lishihuifang_iv, "field 'lishihuifangIv'", ImageView.class);
    target.pinglunHasNew = Utils.findRequiredViewAsType(source, R.id.pinglun_has_new, "field 'pinglunHasNew'", TextView.class);
    target.beizhuXianshi = Utils.findRequiredViewAsType(source, R.id.beizhu_xianshi, "field 'beizhuXianshi'", TextView.class);
    target.beizhuRl = Utils.findRequiredViewAsType(source, R.id.beizhu_rl, "field 'beizhuRl'", RelativeLayout.class);
    target.beizhuXianshiLine = Utils.findRequiredView(source, R.id.beizhu_xianshi_line, "field 'beizhuXianshiLine'");
    target.taizhangJianguanZhuangtai = Utils.findRequiredViewAsType(source, R.id.taizhang_jianguan_zhuangtai, "field 'taizhangJianguanZhuangtai'", ImageView.class);
    // This container and the next get only a listener and fill no activity field; their icons were
    // bound separately above.
    view = Utils.findRequiredView(source, R.id.shipinjiankong_ll, "method 'onViewClicked'");
    shipinjiankongLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lishihuifang_ll, "method 'onViewClicked'");
    lishihuifangLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies to a local so the field can be cleared first and the old target still used for the
    // rest of the method.
    TaiZhangDetailActivity target = this.target;
    // A second unbind() throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field this binding filled, 38 in all, so those fields must not be read
    // after unbind.
    target.activityBackImg = null;
    target.dateTv = null;
    target.recyclerViewTaiZhang = null;
    target.countEt1 = null;
    target.countEt2 = null;
    target.commitBt = null;
    target.recyclerViewComment = null;
    target.scrollView = null;
    target.commentEt = null;
    target.deleteIv = null;
    target.taizhangTitleTv = null;
    target.et_clear_iv = null;
    target.noDataLl = null;
    target.commentIv = null;
    target.sandianIv = null;
    target.dangriduibiliangEt = null;
    target.jianguanzhuangtaiIv = null;
    target.jianguanzhuangtaiTv = null;
    target.jianguanzhuangtaiLl = null;
    target.tupianXiaoshipinIv = null;
    target.tupianXiaoshipinLl = null;
    target.recyclerPicVideo = null;
    target.addPicVideoBtn = null;
    target.beizhuLine = null;
    target.taizhangZhiyawuBeizhuEt = null;
    target.contentCountTv = null;
    target.taizhangEditBtn = null;
    target.noDataTitle = null;
    target.noDataContent = null;
    target.pinglunTv = null;
    target.activityTvCommentBottomLl = null;
    target.shipinjiankongIv = null;
    target.lishihuifangIv = null;
    target.pinglunHasNew = null;
    target.beizhuXianshi = null;
    target.beizhuRl = null;
    target.beizhuXianshiLine = null;
    target.taizhangJianguanZhuangtai = null;

    // Removing the listeners breaks the only link from each view back to the activity, which is
    // captured by the anonymous listener classes.
    backImgView.setOnClickListener(null);
    backImgView = null;
    commitBtView.setOnClickListener(null);
    commitBtView = null;
    deleteIvView.setOnClickListener(null);
    deleteIvView = null;
    etClearIvView.setOnClickListener(null);
    etClearIvView = null;
    commentIvView.setOnClickListener(null);
    commentIvView = null;
    sandianIvView.setOnClickListener(null);
    sandianIvView = null;
    jianguanzhuangtaiLlView.setOnClickListener(null);
    jianguanzhuangtaiLlView = null;
    tupianXiaoshipinLlView.setOnClickListener(null);
    tupianXiaoshipinLlView = null;
    addPicVideoBtnView.setOnClickListener(null);
    addPicVideoBtnView = null;
    taizhangEditBtnView.setOnClickListener(null);
    taizhangEditBtnView = null;
    pinglunTvView.setOnClickListener(null);
    pinglunTvView = null;
    shipinjiankongLlView.setOnClickListener(null);
    shipinjiankongLlView = null;
    lishihuifangLlView.setOnClickListener(null);
    lishihuifangLlView = null;
  }
}
