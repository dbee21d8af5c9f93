/*
 * Wires ApplyDetail0Activity's fields to the views of its layout and later clears them again. The
 * constructor looks up each view by id under the source root and casts it to the field's declared
 * type. The back image and the phone text share one debouncing click listener that forwards to the
 * activity's onViewClicked, so that method must tell them apart by view id. Those two views are
 * also kept in fields because unbind must later detach their listener. unbind nulls every bound
 * field and then removes the listeners, and a second call throws.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

/**
 * Binds the views of ApplyDetail0Activity; the back button and the applicant's phone go to
 * onViewClicked. unbind() may run only once.
 */
public class ApplyDetail0Activity_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while the bindings are live; unbind uses it as its already-cleared flag.
     */
    private ApplyDetail0Activity target;
    /**
     * Kept only so unbind can remove the click listener; the other views are not stored in this
     * class.
     */
    private View backView;
    private View phoneView;

    /**
     * Binds against the window's decor view, so the activity must already have set its content
     * view or the required lookups below fail.
     */
    @UiThread
    public ApplyDetail0Activity_ViewBinding(ApplyDetail0Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id, so a view other than the decor view can be passed
     * to bind against a subtree.
     */
    @UiThread
    public ApplyDetail0Activity_ViewBinding(final ApplyDetail0Activity target, View source) {
        this.target = target;
        // One listener serves both clickable views. It captures the activity, which stays
        // reachable from those views until unbind detaches it.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        // findRequiredView throws with the quoted description when the id is missing, so a layout
        // without this view fails at bind time instead of later through a null field.
        backView = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
        // castView checks the found view against ImageView and reports this field's description on
        // a mismatch.
        target.activityBackImg = Utils.castView(backView, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
        backView.setOnClickListener(click);
        // The phone text takes the same three steps as the back button: find it, cast it to
        // TextView and attach the shared listener.
        phoneView = Utils.findRequiredView(source, R.id.apply_detail_phone, "field 'applyDetailPhone' and method 'onViewClicked'");
        target.applyDetailPhone = Utils.castView(phoneView, R.id.apply_detail_phone, "field 'applyDetailPhone'", TextView.class);
        phoneView.setOnClickListener(click);
        // From here on each view is found and cast in one call and gets no listener. The class
        // passed must match the view the layout declares at that id.
        target.activityTitle = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
        target.applyDetailName = Utils.findRequiredViewAsType(source, R.id.apply_detail_name, "field 'applyDetailName'", TextView.class);
        target.applyDetailIcCard = Utils.findRequiredViewAsType(source, R.id.apply_detail_ic_card, "field 'applyDetailIcCard'", TextView.class);
        target.applyDetailAddress = Utils.findRequiredViewAsType(source, R.id.apply_detail_address, "field 'applyDetailAddress'", TextView.class);
        target.applyDetailOrgName = Utils.findRequiredViewAsType(source, R.id.apply_detail_org_name, "field 'applyDetailOrgName'", TextView.class);
        target.applyDetailOrgCode = Utils.findRequiredViewAsType(source, R.id.apply_detail_org_code, "field 'applyDetailOrgCode'", TextView.class);
        target.applyDetailJob = Utils.findRequiredViewAsType(source, R.id.apply_detail_job, "field 'applyDetailJob'", TextView.class);
        target.applyDetailShenpiNeirong = Utils.findRequiredViewAsType(source, R.id.apply_detail_shenpi_neirong, "field 'applyDetailShenpiNeirong'", TextView.class);
        target.applyDetailDate = Utils.findRequiredViewAsType(source, R.id.apply_detail_date, "field 'applyDetailDate'", TextView.class);
        target.applyDetailShenpiDate = Utils.findRequiredViewAsType(source, R.id.apply_detail_shenpi_date, "field 'applyDetailShenpiDate'", TextView.class);
        target.applyDetailType = Utils.findRequiredViewAsType(source, R.id.apply_detail_type, "field 'applyDetailType'", TextView.class);
        target.applyDetailTitle = Utils.findRequiredViewAsType(source, R.id.apply_detail_title, "field 'applyDetailTitle'", TextView.class);
        // Separator lines are bound as plain View, so any view class in the layout passes the
        // cast.
        target.applyDetailLineBotom = Utils.findRequiredViewAsType(source, R.id.apply_detail_line_botom, "field 'applyDetailLineBotom'", View.class);
        target.applyStatusTv = Utils.findRequiredViewAsType(source, R.id.apply_status_tv, "field 'applyStatusTv'", TextView.class);
        target.applyLl1 = Utils.findRequiredViewAsType(source, R.id.apply_ll_1, "field 'applyLl1'", LinearLayout.class);
        target.applyLl2 = Utils.findRequiredViewAsType(source, R.id.apply_ll_2, "field 'applyLl2'", LinearLayout.class);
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
        // Container rows are bound as LinearLayout; changing one of them to another layout class
        // in the XML breaks the cast here.
        target.applyZijigouLl = Utils.findRequiredViewAsType(source, R.id.apply_zijigou_ll, "field 'applyZijigouLl'", LinearLayout.class);
        target.applyUserLl = Utils.findRequiredViewAsType(source, R.id.apply_user_ll, "field 'applyUserLl'", LinearLayout.class);
        target.shenfenzhengLine = Utils.findRequiredViewAsType(source, R.id.shenfenzheng_line, "field 'shenfenzhengLine'", View.class);
        target.shenfenzhengLl = Utils.findRequiredViewAsType(source, R.id.shenfenzheng_ll, "field 'shenfenzhengLl'", LinearLayout.class);
        target.jiatingzhuzhiLine = Utils.findRequiredViewAsType(source, R.id.jiatingzhuzhi_line, "field 'jiatingzhuzhiLine'", View.class);
        target.jiatingzhuzhiLl = Utils.findRequiredViewAsType(source, R.id.jiatingzhuzhi_ll, "field 'jiatingzhuzhiLl'", LinearLayout.class);
        target.daishenpiLl = Utils.findRequiredViewAsType(source, R.id.daishenpi_ll, "field 'daishenpiLl'", LinearLayout.class);
        target.itemOpenLl = Utils.findRequiredViewAsType(source, R.id.item_open_ll, "field 'itemOpenLl'", LinearLayout.class);
        target.applyStatusTvDaishenpi = Utils.findRequiredViewAsType(source, R.id.apply_status_tv_daishenpi, "field 'applyStatusTvDaishenpi'", TextView.class);
        // The jigouleixingJujue ids alternate between LinearLayout and plain View bindings, except
        // 13 and 14, which are both LinearLayout. Each class must keep matching its view in the
        // layout.
        target.jigouleixingJujue1 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_1, "field 'jigouleixingJujue1'", LinearLayout.class);
        target.jigouleixingJujue2 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_2, "field 'jigouleixingJujue2'", View.class);
        target.jigouleixingJujue3 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_3, "field 'jigouleixingJujue3'", LinearLayout.class);
        target.jigouleixingJujue4 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_4, "field 'jigouleixingJujue4'", View.class);
        target.jigouleixingJujue5 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_5, "field 'jigouleixingJujue5'", LinearLayout.class);
        target.jigouleixingJujue6 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_6, "field 'jigouleixingJujue6'", View.class);
        target.jigouleixingJujue7 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_7, "field 'jigouleixingJujue7'", LinearLayout.class);
        target.jigouleixingJujue8 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_8, "field 'jigouleixingJujue8'", View.class);
        target.jigouleixingJujue9 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_9, "field 'jigouleixingJujue9'", LinearLayout.class);
        target.jigouleixingJujue10 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_10, "field 'jigouleixingJujue10'", View.class);
        target.jigouleixingJujue11 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_11, "field 'jigouleixingJujue11'", LinearLayout.class);
        target.jigouleixingJujue12 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_12, "field 'jigouleixingJujue12'", View.class);
        target.jigouleixingJujue13 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_13, "field 'jigouleixingJujue13'", LinearLayout.class);
        target.jigouleixingJujue14 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_14, "field 'jigouleixingJujue14'", LinearLayout.class);
        target.jigouleixingJujue15 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_15, "field 'jigouleixingJujue15'", View.class);
        target.jigouleixingJujue16 = Utils.findRequiredViewAsType(source, R.id.jigouleixing_jujue_16, "field 'jigouleixingJujue16'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local and clears the field first, so a repeat call sees null
        // and throws IllegalStateException instead of clearing twice.
        ApplyDetail0Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls every bound field so the activity no longer holds its views; activity code that
        // reads them after unbind sees null.
        target.activityBackImg = null;
        target.activityTitle = null;
        target.applyDetailName = null;
        target.applyDetailPhone = null;
        target.applyDetailIcCard = null;
        target.applyDetailAddress = null;
        target.applyDetailOrgName = null;
        target.applyDetailOrgCode = null;
        target.applyDetailJob = null;
        target.applyDetailShenpiNeirong = null;
        target.applyDetailDate = null;
        target.applyDetailShenpiDate = null;
        target.applyDetailType = null;
        target.applyDetailTitle = null;
        target.applyDetailLineBotom = null;
        target.applyStatusTv = null;
        target.applyLl1 = null;
        target.applyLl2 = null;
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
        target.applyUserLl = null;
        target.shenfenzhengLine = null;
        target.shenfenzhengLl = null;
        target.jiatingzhuzhiLine = null;
        target.jiatingzhuzhiLl = null;
        target.daishenpiLl = null;
        target.itemOpenLl = null;
        target.applyStatusTvDaishenpi = null;
        target.jigouleixingJujue1 = null;
        target.jigouleixingJujue2 = null;
        target.jigouleixingJujue3 = null;
        target.jigouleixingJujue4 = null;
        target.jigouleixingJujue5 = null;
        target.jigouleixingJujue6 = null;
        target.jigouleixingJujue7 = null;
        target.jigouleixingJujue8 = null;
        target.jigouleixingJujue9 = null;
        target.jigouleixingJujue10 = null;
        target.jigouleixingJujue11 = null;
        target.jigouleixingJujue12 = null;
        target.jigouleixingJujue13 = null;
        target.jigouleixingJujue14 = null;
        target.jigouleixingJujue15 = null;
        target.jigouleixingJujue16 = null;
        // Detaching the listeners removes the views' hold on the activity through the shared
        // listener. The view fields are nulled afterwards because they are not needed again.
        backView.setOnClickListener(null);
        backView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
    }
}
