/*
 * Binds ApplyOrderList0Activity's back image, list and empty-state view to its fields by id, and
 * sends debounced clicks on the back image to onViewClicked. unbind nulls those fields and removes
 * the listener, and throws if called a second time.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class ApplyOrderList0Activity_ViewBinding implements Unbinder {
    private ApplyOrderList0Activity target;

    /**
     * Kept only so unbind can remove the back image's click listener.
     */
    private View view2131296368;

    @UiThread
    public ApplyOrderList0Activity_ViewBinding(ApplyOrderList0Activity target) {
        // Looks the views up under the window decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyOrderList0Activity_ViewBinding(final ApplyOrderList0Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
        target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.noProjectLl = Utils.findRequiredViewAsType(source, R.id.no_project_ll, "field 'noProjectLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyOrderList0Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any second unbind call fail at the check above.
        this.target = null;

        target.activityBackImg = null;
        target.recyclerView = null;
        target.noProjectLl = null;

        // Removing the listener drops the view's hold on the activity, which the anonymous
        // listener captured.
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
    }
}
