/*
 * Connects ApplyDetailActivity's fields to the views in its layout and routes clicks on four of
 * those views to the activity's single onViewClicked handler. The constructor looks up each view
 * by resource id under a root view, checks its type, and stores it in the activity's field. For
 * the four clickable views it also keeps the view locally so that unbind can detach the listener
 * later. unbind works once per binding: it nulls every field it set and clears every listener it
 * attached, and calling it a second time throws.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

public class ApplyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; unbind sets it back to null, and that null is how a
     * second unbind call is detected.
     */
    private ApplyDetailActivity target;

    /**
     * These four fields keep the views that got click listeners; they are set only in the
     * constructor and read only by unbind, which needs them to remove the listeners.
     */
    private View view2131296368;
    private View view2131296418;
    private View view2131297088;
    private View view2131297013;

    /**
     * Searches the whole window decor view, so the activity's content view must already be set or
     * the first required lookup fails.
     */
    @UiThread
    public ApplyDetailActivity_ViewBinding(ApplyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyDetailActivity_ViewBinding(final ApplyDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
        target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
        view2131296368 = view;
        // The debouncing listener drops a second tap that arrives before the main thread
        // re-enables clicks, so a double tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same activity method, which tells them apart by the
                // id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        // Views bound only by type get no listener, so unbind only has to null these fields.
        target.applyDetailTitle = Utils.findRequiredViewAsType(source, R.id.apply_detail_title, "field 'applyDetailTitle'", TextView.class);
        target.applyDetailDate = Utils.findRequiredViewAsType(source, R.id.apply_detail_date, "field 'applyDetailDate'", TextView.class);
        target.applyDetailName = Utils.findRequiredViewAsType(source, R.id.apply_detail_name, "field 'applyDetailName'", TextView.class);
        // The phone field is both bound and clickable, so it is looked up once and that one view
        // serves as the field and the listener host.
        view = Utils.findRequiredView(source, R.id.apply_detail_phone, "field 'applyDetailPhone' and method 'onViewClicked'");
        target.applyDetailPhone = Utils.castView(view, R.id.apply_detail_phone, "field 'applyDetailPhone'", TextView.class);
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.applyDetailType = Utils.findRequiredViewAsType(source, R.id.apply_detail_type, "field 'applyDetailType'", TextView.class);
        target.applyDetailIcCard = Utils.findRequiredViewAsType(source, R.id.apply_detail_ic_card, "field 'applyDetailIcCard'", TextView.class);
        target.applyDetailAddress = Utils.findRequiredViewAsType(source, R.id.apply_detail_address, "field 'applyDetailAddress'", TextView.class);
        target.applyDetailOrgName = Utils.findRequiredViewAsType(source, R.id.apply_detail_org_name, "field 'applyDetailOrgName'", TextView.class);
        target.applyDetailOrgCode = Utils.findRequiredViewAsType(source, R.id.apply_detail_org_code, "field 'applyDetailOrgCode'", TextView.class);
        target.applyDetailJob = Utils.findRequiredViewAsType(source, R.id.apply_detail_job, "field 'applyDetailJob'", TextView.class);
        target.applyStatusTv = Utils.findRequiredViewAsType(source, R.id.apply_status_tv, "field 'applyStatusTv'", TextView.class);
        target.applyDetailShenpiDate = Utils.findRequiredViewAsType(source, R.id.apply_detail_shenpi_date, "field 'applyDetailShenpiDate'", TextView.class);
        target.applyDetailShenpiNeirong = Utils.findRequiredViewAsType(source, R.id.apply_detail_shenpi_neirong, "field 'applyDetailShenpiNeirong'", TextView.class);
        target.applyLl1 = Utils.findRequiredViewAsType(source, R.id.apply_ll_1, "field 'applyLl1'", LinearLayout.class);
        target.applyLl2 = Utils.findRequiredViewAsType(source, R.id.apply_ll_2, "field 'applyLl2'", LinearLayout.class);
        target.applyLl3 = Utils.findRequiredViewAsType(source, R.id.apply_ll_3, "field 'applyLl3'", RelativeLayout.class);
        target.applyLl4 = Utils.findRequiredViewAsType(source, R.id.apply_ll_4, "field 'applyLl4'", LinearLayout.class);
        target.applyContentEt = Utils.findRequiredViewAsType(source, R.id.apply_content_et, "field 'applyContentEt'", EditText.class);
        target.contentCountTv = Utils.findRequiredViewAsType(source, R.id.content_count_tv, "field 'contentCountTv'", TextView.class);
        target.applyUserLl = Utils.findRequiredViewAsType(source, R.id.apply_user_ll, "field 'applyUserLl'", LinearLayout.class);
        target.applyZijigouOrgName = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_org_name, "field 'applyZijigouOrgName'", TextView.class);
        target.applyZijigouOrgType = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_org_type, "field 'applyZijigouOrgType'", TextView.class);
        target.applyZijigouFaren = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_faren, "field 'applyZijigouFaren'", TextView.class);
        target.applyZijigouTongyicode = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_tongyicode, "field 'applyZijigouTongyicode'", TextView.class);
        target.applyZijigouGongsileixing = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_gongsileixing, "field 'applyZijigouGongsileixing'", TextView.class);
        target.applyZijigouZhuceziben = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_zhuceziben, "field 'applyZijigouZhuceziben'", TextView.class);
        target.applyZijigouYingyeqixian = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_yingyeqixian, "field 'applyZijigouYingyeqixian'", TextView.class);
        target.applyZijihouChengliriqi = Utils.findRequiredViewAsType(source, R.id.apply_zijihou_chengliriqi, "field 'applyZijihouChengliriqi'", TextView.class);
        target.applyZijigouJingyingfanwei = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_jingyingfanwei, "field 'applyZijigouJingyingfanwei'", TextView.class);
        target.applyZijigouAddress = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_address, "field 'applyZijigouAddress'", TextView.class);
        target.applyZijigouLl = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_ll, "field 'applyZijigouLl'", LinearLayout.class);
        target.itemOpenLl = Utils.findRequiredViewAsType(source, R.id.item_open_ll, "field 'itemOpenLl'", LinearLayout.class);
        // The divider views are bound as plain View with no cast, so any view type under these ids
        // is accepted.
        target.applyDetailLineBotom = Utils.findRequiredView(source, R.id.apply_detail_line_botom, "field 'applyDetailLineBotom'");
        target.shenfenzhengLl = Utils.findRequiredViewAsType(source, R.id.shenfenzheng_ll, "field 'shenfenzhengLl'", LinearLayout.class);
        target.shenfenzhengLine = Utils.findRequiredView(source, R.id.shenfenzheng_line, "field 'shenfenzhengLine'");
        target.jiatingzhuzhiLl = Utils.findRequiredViewAsType(source, R.id.jiatingzhuzhi_ll, "field 'jiatingzhuzhiLl'", LinearLayout.class);
        target.jiatingzhuzhiLine = Utils.findRequiredView(source, R.id.jiatingzhuzhi_line, "field 'jiatingzhuzhiLine'");
        target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
        // The pass and no-pass buttons have no field in the activity; they are bound only for
        // their click, and the view is kept here so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.pass_btn_tv, "method 'onViewClicked'");
        view2131297088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same as the pass button: the only reference to this view is the local field used by
        // unbind.
        view = Utils.findRequiredView(source, R.id.no_pass_btn_tv, "method 'onViewClicked'");
        view2131297013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local and nulls the field before clearing anything, so an
        // exception from a repeated call leaves nothing half-cleared.
        ApplyDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments any code in the activity that reads these fields gets null.
        target.activityBackImg = null;
        target.applyDetailTitle = null;
        target.applyDetailDate = null;
        target.applyDetailName = null;
        target.applyDetailPhone = null;
        target.applyDetailType = null;
        target.applyDetailIcCard = null;
        target.applyDetailAddress = null;
        target.applyDetailOrgName = null;
        target.applyDetailOrgCode = null;
        target.applyDetailJob = null;
        target.applyStatusTv = null;
        target.applyDetailShenpiDate = null;
        target.applyDetailShenpiNeirong = null;
        target.applyLl1 = null;
        target.applyLl2 = null;
        target.applyLl3 = null;
        target.applyLl4 = null;
        target.applyContentEt = null;
        target.contentCountTv = null;
        target.applyUserLl = null;
        target.applyZijigouOrgName = null;
        target.applyZijigouOrgType = null;
        target.applyZijigouFaren = null;
        target.applyZijigouTongyicode = null;
        target.applyZijigouGongsileixing = null;
        target.applyZijigouZhuceziben = null;
        target.applyZijigouYingyeqixian = null;
        target.applyZijihouChengliriqi = null;
        target.applyZijigouJingyingfanwei = null;
        target.applyZijigouAddress = null;
        target.applyZijigouLl = null;
        target.itemOpenLl = null;
        target.applyDetailLineBotom = null;
        target.shenfenzhengLl = null;
        target.shenfenzhengLine = null;
        target.jiatingzhuzhiLl = null;
        target.jiatingzhuzhiLine = null;
        target.activityTitle = null;

        // Each anonymous listener captures the activity, so removing it from its view drops the
        // view's reference to the activity; the view field is then nulled so the binding keeps no
        // view either.
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
        view2131297088.setOnClickListener(null);
        view2131297088 = null;
        view2131297013.setOnClickListener(null);
        view2131297013 = null;
    }
}
