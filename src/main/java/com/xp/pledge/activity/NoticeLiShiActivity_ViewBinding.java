/*
 * Binds NoticeLiShiActivity's recycler and notice text views under a given root view and puts a
 * debounced click listener on the back image that calls the activity's onViewClicked. unbind
 * clears those fields and detaches the listener, and it throws if called a second time.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class NoticeLiShiActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which makes any repeat call throw.
   */
  private NoticeLiShiActivity target;

  /**
   * Kept only so unbind can detach the back image's listener.
   */
  private View view7f090074;

  /**
   * Uses the window's decor view as the search root, so this must run after setContentView.
   */
  public NoticeLiShiActivity_ViewBinding(NoticeLiShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeLiShiActivity_ViewBinding(final NoticeLiShiActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noticeLishiTitle = Utils.findRequiredViewAsType(source, R.id.notice_lishi_title, "field 'noticeLishiTitle'", TextView.class);
    target.noticeLishiDeta = Utils.findRequiredViewAsType(source, R.id.notice_lishi_deta, "field 'noticeLishiDeta'", TextView.class);
    target.noticeLishiSender = Utils.findRequiredViewAsType(source, R.id.notice_lishi_sender, "field 'noticeLishiSender'", TextView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'noticeContent'", TextView.class);
    // The back image is looked up only for its click and is never stored on the activity, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeLiShiActivity target = this.target;
    // Checking and clearing target before the other work lets a repeat unbind fail at once instead
    // of detaching a listener twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noticeLishiTitle = null;
    target.noticeLishiDeta = null;
    target.noticeLishiSender = null;
    target.noticeContent = null;

    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
