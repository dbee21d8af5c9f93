/*
 * Binds the views of HuoXuDetailActivity's layout to that activity's fields and routes clicks on
 * twelve of them to its onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor looks each view up by id under a root view and casts it to the field's declared
 * type. For each clickable view it also keeps a private reference and installs a debouncing
 * listener that forwards to the activity. unbind must run at most once, after construction; it
 * nulls the activity's bound fields, detaches each installed listener and drops the stored
 * references, so the binding no longer reaches the activity or its views.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

/**
 * Holds the activity and the clickable views between construction and unbind; an instance serves
 * one activity instance and has no way to be pointed at another after unbind.
 */
public class HuoXuDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind runs; unbind treats null here as a second call.
     */
    private HuoXuDetailActivity target;

    /**
     * Kept only so unbind can call setOnClickListener(null) on the add button; each View field
     * below plays the same role for one clickable view, set in the constructor and cleared in
     * unbind.
     */
    private View view7f090083;

    private View view7f090527;

    private View view7f0900fd;

    private View view7f09032d;

    private View view7f09032f;

    private View view7f09032b;

    private View view7f090333;

    private View view7f090329;

    private View view7f090331;

    private View view7f090074;

    private View view7f090327;

    private View view7f090323;

    public HuoXuDetailActivity_ViewBinding(HuoXuDetailActivity target) {
        // Uses the window's decor view as the search root, so this must run after the activity has
        // set its content view; before that the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent or the view has the wrong type, so a layout missing
     * any of these ids stops construction at that point, with the fields bound so far already set
     * on target; the quoted strings only describe the binding in that error message.
     */
    public HuoXuDetailActivity_ViewBinding(final HuoXuDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that gets a click listener, because the same found view is then
        // cast or stored and given a listener in separate steps.
        View view;
        //view 1
        view = Utils.findRequiredView(source, R.id.add_pic_video_btn, "field 'addPicVideoBtn' and method 'onViewClicked'");
        // castView checks the found view against ImageView, so changing the layout element to
        // another type makes this throw rather than assign.
        target.addPicVideoBtn = Utils.castView(view, R.id.add_pic_video_btn, "field 'addPicVideoBtn'", ImageView.class);
        view7f090083 = view;
        // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
        // view, until a runnable it posts to the view's message queue has run, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so one handler serves all twelve clickable
                // views and must tell them apart from v.
                target.onViewClicked(v);
            }
        });

        //view 2
        target.chushengdi_et = Utils.findRequiredViewAsType(source, R.id.chushengdi_et, "field 'chushengdi_et'", EditText.class);
        //view 3
        target.erbiaohao_et = Utils.findRequiredViewAsType(source, R.id.erbiaohao_et, "field 'erbiaohao_et'", EditText.class);
        //view 4
        target.jinkouguojia_et = Utils.findRequiredViewAsType(source, R.id.jinkouguojia_et, "field 'jinkouguojia_et'", EditText.class);
        //view 5
        target.luruhuoxu_bangdingxiangquan_tv = Utils.findRequiredViewAsType(source, R.id.luruhuoxu_bangdingxiangquan_tv, "field 'luruhuoxu_bangdingxiangquan_tv'", TextView.class);
        //view 6
        target.luruhuoxu_baoxianxinxi_tv = Utils.findRequiredViewAsType(source, R.id.luruhuoxu_baoxianxinxi_tv, "field 'luruhuoxu_baoxianxinxi_tv'", TextView.class);
        //view 7
        target.luruhuoxu_chushengriqi_tv = Utils.findRequiredViewAsType(source, R.id.luruhuoxu_chushengriqi_tv, "field 'luruhuoxu_chushengriqi_tv'", TextView.class);
        //view 8
        target.luruhuoxu_maose_tv = Utils.findRequiredViewAsType(source, R.id.luruhuoxu_maose_tv, "field 'luruhuoxu_maose_tv'", TextView.class);
        //view 9
        target.luruhuoxu_pinzgong_tv = Utils.findRequiredViewAsType(source, R.id.luruhuoxu_pinzgong_tv, "field 'luruhuoxu_pinzgong_tv'", TextView.class);
        //view 10
        target.luruhuoxu_suoshujuanshe_tv = Utils.findRequiredViewAsType(source, R.id.luruhuoxu_suoshujuanshe_tv, "field 'luruhuoxu_suoshujuanshe_tv'", TextView.class);
        //view 11
        target.luruhuoxu_suoshumuchang_tv = Utils.findRequiredViewAsType(source, R.id.luruhuoxu_suoshumuchang_tv, "field 'luruhuoxu_suoshumuchang_tv'", TextView.class);
        //view 12
        target.luruhuoxu_xingbie_tv = Utils.findRequiredViewAsType(source, R.id.luruhuoxu_xingbie_tv, "field 'luruhuoxu_xingbie_tv'", TextView.class);
        //view 13
        target.luruhuoxu_zholnglei_tv = Utils.findRequiredViewAsType(source, R.id.luruhuoxu_zholnglei_tv, "field 'luruhuoxu_zholnglei_tv'", TextView.class);
        //view 14
        target.recyclerPicVideo = Utils.findRequiredViewAsType(source, R.id.recycler_pic_video, "field 'recyclerPicVideo'", RecyclerView.class);
        //view 15
        target.shifouzhiya_switch = Utils.findRequiredViewAsType(source, R.id.shifouzhiya_switch, "field 'shifouzhiya_switch'", Switch.class);
        //view 16
        view = Utils.findRequiredView(source, R.id.taizhang_edit_btn, "field 'taizhangEditBtn' and method 'onViewClicked'");
        // Same find, cast, store and listen steps as the add button, here requiring a Button.
        target.taizhangEditBtn = Utils.castView(view, R.id.taizhang_edit_btn, "field 'taizhangEditBtn'", Button.class);
        view7f090527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //view 17
        view = Utils.findRequiredView(source, R.id.baoxianxinxi_iv, "method 'onViewClicked'");
        // Bound for its click only: target has no field for it, so this private reference is the
        // only one the binding keeps, and views 18 to 26 follow the same shape.
        view7f0900fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //view 18
        view = Utils.findRequiredView(source, R.id.luruhuoxu_suoshujuanshe_ll, "method 'onViewClicked'");
        view7f09032d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //view 19
        view = Utils.findRequiredView(source, R.id.luruhuoxu_suoshumuchang_ll, "method 'onViewClicked'");
        view7f09032f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //view 20
        view = Utils.findRequiredView(source, R.id.luruhuoxu_pinzgong_ll, "method 'onViewClicked'");
        view7f09032b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //view 21
        view = Utils.findRequiredView(source, R.id.luruhuoxu_zholnglei_ll, "method 'onViewClicked'");
        view7f090333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //view 22
        view = Utils.findRequiredView(source, R.id.luruhuoxu_maose_ll, "method 'onViewClicked'");
        view7f090329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //view 23
        view = Utils.findRequiredView(source, R.id.luruhuoxu_xingbie_ll, "method 'onViewClicked'");
        view7f090331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //view 24
        view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClicked'");
        // The back image goes through the same onViewClicked handler as the form rows; nothing in
        // this binding closes the activity by itself.
        view7f090074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //view 25
        view = Utils.findRequiredView(source, R.id.luruhuoxu_chushengriqi_ll, "method 'onViewClicked'");
        view7f090327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //view 26
        view = Utils.findRequiredView(source, R.id.luruhuoxu_bangdingxiangquan_ll, "method 'onViewClicked'");
        view7f090323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared on it after this.target is set to
        // null.
        HuoXuDetailActivity target = this.target;
        if (target == null) {
            // A second call lands here, so callers must unbind exactly once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so the null check above catches any repeat call even if a
        // later step throws.
        this.target = null;

        // view 1
        target.addPicVideoBtn = null;

        // view 2
        target.chushengdi_et = null;

        // view 3
        target.erbiaohao_et = null;

        // view 4
        target.jinkouguojia_et = null;

        // view 5
        target.luruhuoxu_bangdingxiangquan_tv = null;

        // view 6
        target.luruhuoxu_baoxianxinxi_tv = null;

        // view 7
        target.luruhuoxu_chushengriqi_tv = null;

        // view 8
        target.luruhuoxu_maose_tv = null;

        // view 9
        target.luruhuoxu_pinzgong_tv = null;

        // view 10
        target.luruhuoxu_suoshujuanshe_tv = null;

        // view 11
        target.luruhuoxu_suoshumuchang_tv = null;

        // view 12
        target.luruhuoxu_xingbie_tv = null;

        // view 13
        target.luruhuoxu_zholnglei_tv = null;

        // view 14
        target.recyclerPicVideo = null;

        // view 15
        target.shifouzhiya_switch = null;

        // view 16
        target.taizhangEditBtn = null;


        // view 1
        view7f090083.setOnClickListener(null);
        // Removing the listener breaks the chain from the view through the anonymous listener back
        // to the captured target, so a view that outlives the activity does not keep it reachable.
        view7f090083 = null;

        // view 16
        view7f090527.setOnClickListener(null);
        view7f090527 = null;

        // view 17
        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;

        // view 18
        view7f09032d.setOnClickListener(null);
        view7f09032d = null;

        // view 19
        view7f09032f.setOnClickListener(null);
        view7f09032f = null;

        // view 20
        view7f09032b.setOnClickListener(null);
        view7f09032b = null;

        // view 21
        view7f090333.setOnClickListener(null);
        view7f090333 = null;

        // view 22
        view7f090329.setOnClickListener(null);
        view7f090329 = null;

        // view 23
        view7f090331.setOnClickListener(null);
        view7f090331 = null;

        // view 24
        view7f090074.setOnClickListener(null);
        view7f090074 = null;

        // view 25
        view7f090327.setOnClickListener(null);
        view7f090327 = null;

        // view 26
        view7f090323.setOnClickListener(null);
        // After this the binding holds no view or activity references.
        view7f090323 = null;

    }
}
