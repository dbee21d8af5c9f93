/*
 * Binds WebViewLoadUrlActivity's views. The constructor looks up the WebView and the title
 * TextView by id and stores them in the activity's fields, and routes clicks on the back image to
 * the activity's onViewClicked; unbind undoes both steps.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class WebViewLoadUrlActivity_ViewBinding implements Unbinder {
  private WebViewLoadUrlActivity target;

  private View view7f090074;

  /**
   * Searches the window's decor view, so it finds the views only after the activity's content view
   * has been set.
   */
  public WebViewLoadUrlActivity_ViewBinding(WebViewLoadUrlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewLoadUrlActivity_ViewBinding(final WebViewLoadUrlActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.yinsi_webview, "field 'webView'", WebView.class);
    target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewLoadUrlActivity target = this.target;
    // A second unbind throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.activityTitle = null;

    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
