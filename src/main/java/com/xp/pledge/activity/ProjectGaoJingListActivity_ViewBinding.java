/*
 * Wires ProjectGaoJingListActivity's annotated fields and its click method to views found under a
 * source view, and undoes that in unbind. Each required lookup fails with a message that names the
 * field or method when the view is missing or has the wrong type. Four clickable views all route
 * to onViewClicked through debouncing listeners, and each is kept so unbind can detach it.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.pledge.R;

public class ProjectGaoJingListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value afterwards marks the bindings as cleared.
     */
    private ProjectGaoJingListActivity target;

    /**
     * These four fields keep the clickable views so unbind can remove their listeners.
     */
    private View view7f090082;
    private View view7f090074;
    private View view7f0904cf;
    private View view7f0904d0;

    public ProjectGaoJingListActivity_ViewBinding(ProjectGaoJingListActivity target) {
        // Uses the activity window's decor view as the root to search, so every id must be in the
        // activity's own layout.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectGaoJingListActivity_ViewBinding(final ProjectGaoJingListActivity target, View source) {
        this.target = target;

        View view;
        // add_iv is both stored in the field and given a click listener, as its message string
        // states.
        view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
        target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
        view7f090082 = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
        target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
        target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.no_data_title, "field 'noDataTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.shaixuan_et_3 = Utils.findRequiredViewAsType(source, R.id.shaixuan_et_3, "field 'shaixuan_et_3'", EditText.class);
        target.shaixuan_tv_1 = Utils.findRequiredViewAsType(source, R.id.shaixuan_tv_1, "field 'shaixuan_tv_1'", TextView.class);
        target.shaixuan_tv_2 = Utils.findRequiredViewAsType(source, R.id.shaixuan_tv_2, "field 'shaixuan_tv_2'", TextView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // The back image and the two filter rows are wired for clicks only; the activity has no
        // field for them.
        view =
                Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
        view7f090074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.shaixuan_ll_1, "method 'onViewClicked'");
        view7f0904cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.shaixuan_ll_2, "method 'onViewClicked'");
        view7f0904d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ProjectGaoJingListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references.
        target.addIv = null;
        target.noDataContent = null;
        target.noDataLl = null;
        target.noDataTitle = null;
        target.recyclerView = null;
        target.shaixuan_et_3 = null;
        target.shaixuan_tv_1 = null;
        target.shaixuan_tv_2 = null;
        target.smartLayout = null;
        target.titleTv = null;

        // Removing each listener breaks the link from the view back to the activity before the
        // reference is dropped.
        view7f090082.setOnClickListener(null);
        view7f090082 = null;
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
        view7f0904cf.setOnClickListener(null);
        view7f0904cf = null;
        view7f0904d0.setOnClickListener(null);
        view7f0904d0 = null;
    }
}
