/*
 * Connects NewsWebViewActivity's view fields to views found by id, and sends clicks on the clear
 * icon, the back image and the send view to the activity's onViewClicked. The back and send views
 * get listeners but no activity field, so only this object's stored view fields keep them for
 * unbind. unbind may run only once: it nulls the activity's fields and removes all three
 * listeners.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class NewsWebViewActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a second unbind call is detected.
     */
    private NewsWebViewActivity target;

    /**
     * Views holding click listeners, kept so unbind can detach them.
     */
    private View view7f0800ac;
    private View view7f080208;
    private View view7f080292;

    public NewsWebViewActivity_ViewBinding(NewsWebViewActivity target) {
        // Searches from the window's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public NewsWebViewActivity_ViewBinding(final NewsWebViewActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent under source or the view is not of the stated
        // class.
        target.webView = Utils.findRequiredViewAsType(source, R.id.yinsi_webview, "field 'webView'", WebView.class);
        target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
        target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
        target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment, "field 'recyclerViewComment'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.et_clear_iv, "field 'et_clear_iv' and method 'onViewClicked'");
        target.et_clear_iv = Utils.castView(view, R.id.et_clear_iv, "field 'et_clear_iv'", ImageView.class);
        view7f080208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
        target.activityTvCommentBottomLl = Utils.findRequiredViewAsType(source, R.id.activity_tv_comment_bottom_ll, "field 'activityTvCommentBottomLl'", RelativeLayout.class);
        target.pinglunLl = Utils.findRequiredViewAsType(source, R.id.pinglun_ll, "field 'pinglunLl'", LinearLayout.class);
        // This view only needs a listener, so it is neither cast nor assigned to the activity.
        view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
        view7f0800ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pinglun_tv, "method 'onViewClicked'");
        view7f080292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Undoes the constructor: activity fields first, then the listeners.
     */
    @Override
    public void unbind() {
        NewsWebViewActivity target = this.target;
        // A repeated call throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.activityTitle = null;
        target.commentEt = null;
        target.recyclerViewComment = null;
        target.et_clear_iv = null;
        target.noDataLl = null;
        target.activityTvCommentBottomLl = null;
        target.pinglunLl = null;

        // Detaching the listeners stops the views from holding the anonymous listeners, which
        // capture the activity.
        view7f080208.setOnClickListener(null);
        view7f080208 = null;
        view7f0800ac.setOnClickListener(null);
        view7f0800ac = null;
        view7f080292.setOnClickListener(null);
        view7f080292 = null;
    }
}
