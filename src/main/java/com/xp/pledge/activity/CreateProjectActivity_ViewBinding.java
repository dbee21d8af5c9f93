/*
 * Binds the views of a CreateProjectActivity to its fields and sends clicks on four views to its
 * onViewClicked method. The constructor looks up each view by id under a source view and stores it
 * on the activity. It keeps the clickable ones in its own fields so that unbind can later detach
 * their listeners. unbind may run only once: it nulls the activity's fields and the listeners, and
 * a second call throws.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class CreateProjectActivity_ViewBinding implements Unbinder {
    private CreateProjectActivity target;

    private View view7f090074;

    private View view7f090165;

    private View view7f0904c1;

    private View view7f090150;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public CreateProjectActivity_ViewBinding(CreateProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required, so a layout missing any of these ids stops binding with an
     * exception that names the field or method in the quoted description.
     */
    public CreateProjectActivity_ViewBinding(final CreateProjectActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
        target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
        view7f090074 = view;
        // The debouncing listener drops a click that arrives in quick succession after another, so
        // a double tap reaches onViewClicked once. The tapped view is passed on so the activity
        // can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_project_type_ll, "field 'create_project_type_ll' and method 'onViewClicked'");
        target.create_project_type_ll = Utils.castView(view, R.id.create_project_type_ll, "field 'create_project_type_ll'", LinearLayout.class);
        view7f090165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.create_project_type_tv = Utils.findRequiredViewAsType(source, R.id.create_project_type_tv, "field 'create_project_type_tv'", TextView.class);
        target.jingliTv = Utils.findRequiredViewAsType(source, R.id.jingli_tv, "field 'jingliTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.projectNameEt = Utils.findRequiredViewAsType(source, R.id.project_name_et, "field 'projectNameEt'", EditText.class);
        target.zhiweiTv = Utils.findRequiredViewAsType(source, R.id.zhiwei_tv, "field 'zhiweiTv'", TextView.class);
        // These two views get only a click listener and no activity field, so the reference kept
        // here is the only handle unbind has on them.
        view = Utils.findRequiredView(source, R.id.search_user_iv, "method 'onViewClicked'");
        view7f0904c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_bt, "method 'onViewClicked'");
        view7f090150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateProjectActivity target = this.target;
        // A second unbind fails this check, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityBackImg = null;
        target.create_project_type_ll = null;
        target.create_project_type_tv = null;
        target.jingliTv = null;
        target.phoneTv = null;
        target.projectNameEt = null;
        target.zhiweiTv = null;

        view7f090074.setOnClickListener(null);
        view7f090074 = null;
        view7f090165.setOnClickListener(null);
        view7f090165 = null;
        view7f0904c1.setOnClickListener(null);
        view7f0904c1 = null;
        view7f090150.setOnClickListener(null);
        view7f090150 = null;
    }
}
