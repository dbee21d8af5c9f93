/*
 * Binds WebViewLoadContentActivity's webView and activityTitle fields from a source view. It
 * routes clicks on activity_back_img to onViewClicked through a debouncing listener. unbind()
 * nulls those fields and removes the listener, and throws if called a second time.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class WebViewLoadContentActivity_ViewBinding implements Unbinder {
  private WebViewLoadContentActivity target;

  /**
   * Kept only so unbind() can remove the back image's click listener.
   */
  private View activityBackImgView;

  /**
   * Uses the window's decor view as the root for all id lookups.
   */
  public WebViewLoadContentActivity_ViewBinding(WebViewLoadContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewLoadContentActivity_ViewBinding(final WebViewLoadContentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the layout rather than leaving the field null.
    target.webView = Utils.findRequiredViewAsType(source, R.id.yinsi_webview, "field 'webView'", WebView.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    activityBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewLoadContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.activityTitle = null;

    activityBackImgView.setOnClickListener(null);
    activityBackImgView = null;
  }
}
