/*
 * Binds five views of a FeedBackActivity to its fields and sends clicks on the add-photo text, the
 * back arrow and the commit button to its onViewClicked. The constructor finds each required view
 * under a source root and keeps the three clickable views so that unbind can remove their
 * listeners. unbind may run only once: it nulls the activity's fields and throws if called again.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    private View view7f0901d0;

    private View view7f090074;

    private View view7f0901d1;

    /**
     * Searches the whole activity window through its decor view.
     */
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must run after the activity's content view is set. Each lookup is required, and a missing id
     * stops binding with an exception that names the field.
     */
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.feedBackSelectPhotoRv = Utils.findRequiredViewAsType(source, R.id.feed_back_select_photo_rv, "field 'feedBackSelectPhotoRv'", RecyclerView.class);
        // This view is both stored as a field and made clickable, so it is looked up once and the
        // same reference serves the cast and the listener.
        view = Utils.findRequiredView(source, R.id.feed_back_add_photo, "field 'feedBackAddPhoto' and method 'onViewClicked'");
        target.feedBackAddPhoto = Utils.castView(view, R.id.feed_back_add_photo, "field 'feedBackAddPhoto'", TextView.class);
        view7f0901d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.feedBackRg = Utils.findRequiredViewAsType(source, R.id.feed_back_rg, "field 'feedBackRg'", RadioGroup.class);
        target.feedBackContentEt = Utils.findRequiredViewAsType(source, R.id.feed_back_content_et, "field 'feedBackContentEt'", EditText.class);
        target.feedBackPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.feed_back_phone_number_et, "field 'feedBackPhoneNumberEt'", EditText.class);
        // The back arrow and commit button have no field on the activity; the reference kept here
        // is what unbind uses to clear their listeners.
        view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
        view7f090074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feed_back_commit_bt, "method 'onViewClicked'");
        view7f0901d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedBackSelectPhotoRv = null;
        target.feedBackAddPhoto = null;
        target.feedBackRg = null;
        target.feedBackContentEt = null;
        target.feedBackPhoneNumberEt = null;

        // Clearing the listeners removes the anonymous listeners' hold on the activity, after its
        // fields have been nulled.
        view7f0901d0.setOnClickListener(null);
        view7f0901d0 = null;
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
        view7f0901d1.setOnClickListener(null);
        view7f0901d1 = null;
    }
}
