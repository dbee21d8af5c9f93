/*
 * Connects SendNoticeActivity to its layout. The constructor looks up the five bound views in the
 * source view and assigns them to the activity's fields, then gives the back button, the submit
 * button and the select-all row click listeners that all forward to onViewClicked. The three
 * clickable views are kept so unbind can detach their listeners later. unbind clears every
 * reference and can succeed only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class SendNoticeActivity_ViewBinding implements Unbinder {
  private SendNoticeActivity target;

  private View view7f090074;

  private View view7f090150;

  private View view7f090463;

  /**
   * Uses the window's decor view as the search root, so the whole activity layout is searched.
   */
  public SendNoticeActivity_ViewBinding(SendNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendNoticeActivity_ViewBinding(final SendNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws at bind time
    // instead of leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.quanxuanIv = Utils.findRequiredViewAsType(source, R.id.quanxuan_iv, "field 'quanxuanIv'", ImageView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.contentCountTv = Utils.findRequiredViewAsType(source, R.id.content_count_tv, "field 'contentCountTv'", TextView.class);
    target.projectNameEt = Utils.findRequiredViewAsType(source, R.id.project_name_et, "field 'projectNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    view7f090074 = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap on submit does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_bt, "method 'onViewClicked'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanxuan_ll, "method 'onViewClicked'");
    view7f090463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendNoticeActivity target = this.target;
    // A second call fails because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.quanxuanIv = null;
    target.contentEt = null;
    target.contentCountTv = null;
    target.projectNameEt = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f090463.setOnClickListener(null);
    view7f090463 = null;
  }
}
