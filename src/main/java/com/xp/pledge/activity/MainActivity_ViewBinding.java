/*
 * Connects MainActivity's view fields to views found by id under a root view, and sends clicks on
 * the cancel text and the four search-type rows to the activity's onViewClicked. The constructor
 * looks up each view, checks that it has the field's type, and stores it on the target. It also
 * keeps the five clickable views in its own fields, so that unbind can detach their listeners
 * later. unbind may run only once: it nulls every activity field it set, removes the listeners and
 * drops its own references.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;
import com.xp.pledge.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs. After that it is null, and this null is what makes a
     * second unbind call throw.
     */
    private MainActivity target;

    /**
     * These clickable views are kept here only so unbind can remove their listeners. The
     * activity's own copies are nulled separately.
     */
    private View view7f090078;
    private View view7f0904b5;
    private View view7f0904b8;
    private View view7f0904bb;
    private View view7f0904be;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content
     * hierarchy can be found. The content view must already be set, or the required lookups below
     * throw.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not under source or the view is not of the
        // given class. The quoted text names the field in that error message.
        target.mainActivitySearchEt = Utils.findRequiredViewAsType(source, R.id.main_activity_search_et, "field 'mainActivitySearchEt'", EditText.class);
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", EasyNavigationBar.class);
        target.mainActivitySearch = Utils.findRequiredViewAsType(source, R.id.main_activity_search, "field 'mainActivitySearch'", LinearLayout.class);
        target.mainActivitySearchRv = Utils.findRequiredViewAsType(source, R.id.main_activity_search_rv, "field 'mainActivitySearchRv'", RecyclerView.class);
        // Clickable views are looked up untyped first so the listener can be attached to the plain
        // view. castView then checks the type before the value is assigned to the field.
        view = Utils.findRequiredView(source, R.id.activity_main_search_cancel_tv, "field 'activityMainSearchCancelTv' and method 'onViewClicked'");
        target.activityMainSearchCancelTv = Utils.castView(view, R.id.activity_main_search_cancel_tv, "field 'activityMainSearchCancelTv'", TextView.class);
        view7f090078 = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still pending, so a quick double tap yields a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share this one handler. It receives the clicked view,
                // so the activity must tell the sources apart itself.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_type_ll_1, "field 'searchTypeLl1' and method 'onViewClicked'");
        target.searchTypeLl1 = Utils.castView(view, R.id.search_type_ll_1, "field 'searchTypeLl1'", LinearLayout.class);
        view7f0904b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_type_ll_2, "field 'searchTypeLl2' and method 'onViewClicked'");
        target.searchTypeLl2 = Utils.castView(view, R.id.search_type_ll_2, "field 'searchTypeLl2'", LinearLayout.class);
        view7f0904b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_type_ll_3, "field 'searchTypeLl3' and method 'onViewClicked'");
        target.searchTypeLl3 = Utils.castView(view, R.id.search_type_ll_3, "field 'searchTypeLl3'", LinearLayout.class);
        view7f0904bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_type_ll_4, "field 'searchTypeLl4' and method 'onViewClicked'");
        target.searchTypeLl4 = Utils.castView(view, R.id.search_type_ll_4, "field 'searchTypeLl4'", LinearLayout.class);
        view7f0904be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Icon and label for each of the four search-type rows. These are bound as fields only,
        // with no listeners.
        target.searchTypeLl1Iv = Utils.findRequiredViewAsType(source, R.id.search_type_ll_1_iv, "field 'searchTypeLl1Iv'", ImageView.class);
        target.searchTypeLl1Tv = Utils.findRequiredViewAsType(source, R.id.search_type_ll_1_tv, "field 'searchTypeLl1Tv'", TextView.class);
        target.searchTypeLl2Iv = Utils.findRequiredViewAsType(source, R.id.search_type_ll_2_iv, "field 'searchTypeLl2Iv'", ImageView.class);
        target.searchTypeLl2Tv = Utils.findRequiredViewAsType(source, R.id.search_type_ll_2_tv, "field 'searchTypeLl2Tv'", TextView.class);
        target.searchTypeLl3Iv = Utils.findRequiredViewAsType(source, R.id.search_type_ll_3_iv, "field 'searchTypeLl3Iv'", ImageView.class);
        target.searchTypeLl3Tv = Utils.findRequiredViewAsType(source, R.id.search_type_ll_3_tv, "field 'searchTypeLl3Tv'", TextView.class);
        target.searchTypeLl4Iv = Utils.findRequiredViewAsType(source, R.id.search_type_ll_4_iv, "field 'searchTypeLl4Iv'", ImageView.class);
        target.searchTypeLl4Tv = Utils.findRequiredViewAsType(source, R.id.search_type_ll_4_tv, "field 'searchTypeLl4Tv'", TextView.class);
        // Placeholder views shown in place of results.
        target.noDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
        target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.no_data_title, "field 'noDataTitle'", TextView.class);
        target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
        target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    }

    /**
     * Reverses the constructor: it clears the activity's fields, then detaches the listeners and
     * drops the stored views.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Because target is nulled on the first call, a repeated unbind fails loudly instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's fields read null. Any code in the activity that touches
        // these views after unbind must handle that.
        target.mainActivitySearchEt = null;
        target.navigationBar = null;
        target.mainActivitySearch = null;
        target.mainActivitySearchRv = null;
        target.activityMainSearchCancelTv = null;
        target.searchTypeLl1 = null;
        target.searchTypeLl2 = null;
        target.searchTypeLl3 = null;
        target.searchTypeLl4 = null;
        target.searchTypeLl1Iv = null;
        target.searchTypeLl1Tv = null;
        target.searchTypeLl2Iv = null;
        target.searchTypeLl2Tv = null;
        target.searchTypeLl3Iv = null;
        target.searchTypeLl3Tv = null;
        target.searchTypeLl4Iv = null;
        target.searchTypeLl4Tv = null;
        target.noDataImg = null;
        target.noDataTitle = null;
        target.noDataContent = null;
        target.noDataLl = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the activity.
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
        view7f0904b5.setOnClickListener(null);
        view7f0904b5 = null;
        view7f0904b8.setOnClickListener(null);
        view7f0904b8 = null;
        view7f0904bb.setOnClickListener(null);
        view7f0904bb = null;
        view7f0904be.setOnClickListener(null);
        view7f0904be = null;
    }
}
