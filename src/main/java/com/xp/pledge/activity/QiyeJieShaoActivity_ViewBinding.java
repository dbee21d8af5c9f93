/*
 * Binds a QiyeJieShaoActivity's views and later releases them. The constructor looks up the back
 * image and a text view in the given root, assigns both to the activity's fields, and sends clicks
 * on the image to the activity's onViewClicked. unbind undoes this, and it may run only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class QiyeJieShaoActivity_ViewBinding implements Unbinder {
  private QiyeJieShaoActivity target;

  private View view2131296308;

  /**
   * With no root given, lookups run against the window's decor view, so the activity must already
   * have set its content view.
   */
  public QiyeJieShaoActivity_ViewBinding(QiyeJieShaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QiyeJieShaoActivity_ViewBinding(final QiyeJieShaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qiyejieshaoTv = Utils.findRequiredViewAsType(source, R.id.qiyejieshao_tv, "field 'qiyejieshaoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    QiyeJieShaoActivity target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityBackImg = null;
    target.qiyejieshaoTv = null;

    // The clicked view is kept in its own field so this line can detach the listener that refers
    // back to the activity.
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
