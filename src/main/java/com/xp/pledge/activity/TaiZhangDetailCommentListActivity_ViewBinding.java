/*
 * Wires the comment-list activity's layout to its fields and sends clicks on five views to the
 * activity's single onViewClicked handler, then undoes all of it in unbind. The constructor looks
 * up every view by id in the given root, casts it to the field's type and assigns it to the
 * target. Each clickable view is also kept in a field of its own so that unbind can detach its
 * listener later. unbind nulls the target's view fields and listeners and may run only once per
 * binding.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class TaiZhangDetailCommentListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects that the
   * bindings were already cleared.
   */
  private TaiZhangDetailCommentListActivity target;

  /**
   * Holds the back image view so unbind can remove its click listener; the other view fields below
   * play the same role for their own clickable views.
   */
  private View view7f090074;

  private View view7f090150;

  private View view7f090183;

  private View view7f0901c4;

  /**
   * Holds the pinglun_tv view, which has a click handler but no field on the target, so this is
   * its only reference.
   */
  private View view7f09040b;

  public TaiZhangDetailCommentListActivity_ViewBinding(
      TaiZhangDetailCommentListActivity target) {
    // Uses the activity's window decor view as the search root, so the content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TaiZhangDetailCommentListActivity_ViewBinding(
      final TaiZhangDetailCommentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view7f090074 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once; the handler tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.recyclerViewTaiZhang = Utils.findRequiredViewAsType(source, R.id.recycler_view_tai_zhang, "field 'recyclerViewTaiZhang'", RecyclerView.class);
    target.countEt1 = Utils.findRequiredViewAsType(source, R.id.count_et_1, "field 'countEt1'", EditText.class);
    target.countEt2 = Utils.findRequiredViewAsType(source, R.id.count_et_2, "field 'countEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onViewClicked'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", TextView.class);
    view7f090150 = view;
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
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taizhangTitleTv = Utils.findRequiredViewAsType(source, R.id.taizhang_title_tv, "field 'taizhangTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_clear_iv, "field 'et_clear_iv' and method 'onViewClicked'");
    target.et_clear_iv = Utils.castView(view, R.id.et_clear_iv, "field 'et_clear_iv'", ImageView.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    // Only a click handler is bound here, with no field assignment, so the activity reaches this
    // view only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.pinglun_tv, "method 'onViewClicked'");
    view7f09040b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaiZhangDetailCommentListActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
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

    // Listeners are removed so the views stop calling back into the activity once it is unbound.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f09040b.setOnClickListener(null);
    view7f09040b = null;
  }
}
