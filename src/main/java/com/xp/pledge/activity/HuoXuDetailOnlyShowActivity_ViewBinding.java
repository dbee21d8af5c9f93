/*
 * Binds the views of HuoXuDetailOnlyShowActivity's layout to forty-three of that activity's fields
 * and routes clicks on four views to its onViewClick method, following ButterKnife's Unbinder
 * contract. The constructor finds each view by id under a root view and casts it to the field's
 * type. For the four clickable ones it also keeps a private reference and installs a debouncing
 * listener that forwards the clicked view. The bound types include a banner view, a
 * pull-to-refresh layout and two recycler views, alongside many text, image and layout views.
 * unbind, called once after construction, nulls those fields, detaches the four listeners and
 * drops the stored references.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.pledge.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Each instance belongs to one activity instance; after unbind its target is null and the instance
 * cannot be used again.
 */
public class HuoXuDetailOnlyShowActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which treats null as already cleared.
     */
    private HuoXuDetailOnlyShowActivity target;

    /**
     * Stores the clickable huoxucaozuo_btn for unbind; the three View fields after it do the same
     * for bianji_btn, chakangengduo_tv and the back image, and none of the four is read anywhere
     * else in this class.
     */
    private View view7f090280;

    private View view7f090106;

    private View view7f090128;

    private View view7f090074;

    public HuoXuDetailOnlyShowActivity_ViewBinding(HuoXuDetailOnlyShowActivity target) {
        // Searches from the window decor view, so call this only after the content view is set, or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups go by the ids written here, which do not always match the field name:
     * baoxian_status_iv comes from expire_status_icon, more_lifecycles_ll from chakangengduo_ll,
     * and animal_toubao_status_tv and animal_toubao_status_iv from toubao_status and
     * toubao_status_iv. Renaming a field or an id means editing both sides. A missing id or wrong
     * element type throws at that lookup, leaving earlier fields already set on target.
     */
    public HuoXuDetailOnlyShowActivity_ViewBinding(final HuoXuDetailOnlyShowActivity target, View source) {
        this.target = target;

        // Reused for the four views that are both kept in a binding field and given a listener.
        View view;
        //view 1
        target.animal_chushengdi_tv = Utils.findRequiredViewAsType(source, R.id.animal_chushengdi_tv, "field 'animal_chushengdi_tv'", TextView.class);
        //view 2
        target.animal_chushengriqi = Utils.findRequiredViewAsType(source, R.id.animal_chushengriqi, "field 'animal_chushengriqi'", TextView.class);
        //view 3
        target.animal_erbiaohao = Utils.findRequiredViewAsType(source, R.id.animal_erbiaohao, "field 'animal_erbiaohao'", TextView.class);
        //view 4
        target.animal_jinkouguojia = Utils.findRequiredViewAsType(source, R.id.animal_jinkouguojia, "field 'animal_jinkouguojia'", TextView.class);
        //view 5
        target.animal_leibie = Utils.findRequiredViewAsType(source, R.id.animal_leibie, "field 'animal_leibie'", TextView.class);
        //view 6
        target.animal_maose = Utils.findRequiredViewAsType(source, R.id.animal_maose, "field 'animal_maose'", TextView.class);
        //view 7
        target.animal_pinzhong = Utils.findRequiredViewAsType(source, R.id.animal_pinzhong, "field 'animal_pinzhong'", TextView.class);
        //view 8
        target.animal_xiangquanbianhao = Utils.findRequiredViewAsType(source, R.id.animal_xiangquanbianhao, "field 'animal_xiangquanbianhao'", TextView.class);
        //view 9
        target.animal_xingbie = Utils.findRequiredViewAsType(source, R.id.animal_xingbie, "field 'animal_xingbie'", TextView.class);
        //view 10
        target.animal_yuanerbiaohao = Utils.findRequiredViewAsType(source, R.id.animal_yuanerbiaohao, "field 'animal_yuanerbiaohao'", TextView.class);
        //view 11
        target.animal_yueling = Utils.findRequiredViewAsType(source, R.id.animal_yueling, "field 'animal_yueling'", TextView.class);
        //view 12
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", MZBannerView.class);
        //view 13
        target.baoxian_baodanhao = Utils.findRequiredViewAsType(source, R.id.baoxian_baodanhao, "field 'baoxian_baodanhao'", TextView.class);
        //view 14
        target.baoxian_chengbaodanwei = Utils.findRequiredViewAsType(source, R.id.baoxian_chengbaodanwei, "field 'baoxian_chengbaodanwei'", TextView.class);
        //view 15
        target.baoxian_dantibaoe = Utils.findRequiredViewAsType(source, R.id.baoxian_dantibaoe, "field 'baoxian_dantibaoe'", TextView.class);
        //view 16
        target.baoxian_daoqiriqi = Utils.findRequiredViewAsType(source, R.id.baoxian_daoqiriqi, "field 'baoxian_daoqiriqi'", TextView.class);
        //view 17
        target.baoxian_line = Utils.findRequiredView(source, R.id.baoxian_line, "field 'baoxian_line'");
        //view 18
        target.baoxian_ll = Utils.findRequiredViewAsType(source, R.id.baoxian_ll, "field 'baoxian_ll'", LinearLayout.class);
        //view 19
        target.baoxian_shifouguoqi = Utils.findRequiredViewAsType(source, R.id.baoxian_shifouguoqi, "field 'baoxian_shifouguoqi'", TextView.class);
        //view 20
        target.baoxian_toubaodanwei = Utils.findRequiredViewAsType(source, R.id.baoxian_toubaodanwei, "field 'baoxian_toubaodanwei'", TextView.class);
        //view 21
        target.baoxian_toubaofangshi = Utils.findRequiredViewAsType(source, R.id.baoxian_toubaofangshi, "field 'baoxian_toubaofangshi'", TextView.class);
        //view 22
        target.baoxian_toubaoshijian = Utils.findRequiredViewAsType(source, R.id.baoxian_toubaoshijian, "field 'baoxian_toubaoshijian'", TextView.class);
        //view 23
        target.baoxian_toubaoshuliang = Utils.findRequiredViewAsType(source, R.id.baoxian_toubaoshuliang, "field 'baoxian_toubaoshuliang'", TextView.class);
        //view 24
        target.baoxian_status_iv = Utils.findRequiredViewAsType(source, R.id.expire_status_icon, "field 'baoxian_status_iv'", ImageView.class);
        //view 25
        target.bottom_ll_detail = Utils.findRequiredViewAsType(source, R.id.bottom_ll_detail, "field 'bottom_ll_detail'", LinearLayout.class);
        //view 26
        view = Utils.findRequiredView(source, R.id.huoxucaozuo_btn, "field 'huoxucaozuo_btn' and method 'onViewClick'");
        // castView requires a Button here; clicks go to onViewClick, the single click handler this
        // activity exposes to the binding.
        target.huoxucaozuo_btn = Utils.castView(view, R.id.huoxucaozuo_btn, "field 'huoxucaozuo_btn'", Button.class);
        // Kept only so unbind can remove the listener.
        view7f090280 = view;
        // Debounced by ButterKnife: after one click, further clicks on any debounced view are
        // ignored until a posted runnable re-enables them, so two quick taps on different buttons
        // fire only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        //view 27
        view = Utils.findRequiredView(source, R.id.bianji_btn, "field 'bianji_btn' and method 'onViewClick'");
        // The edit button uses the same handler, so onViewClick must separate it from
        // huoxucaozuo_btn by the view it receives.
        target.bianji_btn = Utils.castView(view, R.id.bianji_btn, "field 'bianji_btn'", Button.class);
        view7f090106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        //view 28
        target.more_lifecycles_ll = Utils.findRequiredViewAsType(source, R.id.chakangengduo_ll, "field 'more_lifecycles_ll'", LinearLayout.class);
        //view 29
        view = Utils.findRequiredView(source, R.id.chakangengduo_tv, "field 'chakangengduo_tv' and method 'onViewClick'");
        // Only the text view gets the listener; the surrounding chakangengduo_ll, bound just above
        // as more_lifecycles_ll, gets no listener from this binding, so taps elsewhere in that
        // layout are not forwarded.
        target.chakangengduo_tv = Utils.castView(view, R.id.chakangengduo_tv, "field 'chakangengduo_tv'", TextView.class);
        view7f090128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        //view 30
        target.no_data_ll = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'no_data_ll'", LinearLayout.class);
        //view 31
        target.no_data_ll2 = Utils.findRequiredViewAsType(source, R.id.no_data_ll2, "field 'no_data_ll2'", LinearLayout.class);
        //view 32
        target.no_data_ll3 = Utils.findRequiredViewAsType(source, R.id.no_data_ll3, "field 'no_data_ll3'", LinearLayout.class);
        //view 33
        target.recycler_huoxujinggao = Utils.findRequiredViewAsType(source, R.id.recycler_huoxujinggao, "field 'recycler_huoxujinggao'", RecyclerView.class);
        //view 34
        target.recycler_shengming = Utils.findRequiredViewAsType(source, R.id.recycler_shengming, "field 'recycler_shengming'", RecyclerView.class);
        //view 35
        target.animal_toubao_status_tv = Utils.findRequiredViewAsType(source, R.id.toubao_status, "field 'animal_toubao_status_tv'", TextView.class);
        //view 36
        target.animal_toubao_status_iv = Utils.findRequiredViewAsType(source, R.id.toubao_status_iv, "field 'animal_toubao_status_iv'", ImageView.class);
        //view 37
        target.zhiya_status = Utils.findRequiredViewAsType(source, R.id.zhiya_status, "field 'zhiya_status'", TextView.class);
        //view 38
        target.zhiya_status_iv = Utils.findRequiredViewAsType(source, R.id.zhiya_status_iv, "field 'zhiya_status_iv'", ImageView.class);
        //view 39
        target.online_status = Utils.findRequiredViewAsType(source, R.id.online_status, "field 'online_status'", TextView.class);
        //view 40
        target.online_status_iv = Utils.findRequiredViewAsType(source, R.id.online_status_iv, "field 'online_status_iv'", ImageView.class);
        //view 41
        target.animal_farm_name = Utils.findRequiredViewAsType(source, R.id.animal_farm_name, "field 'animal_farm_name'", TextView.class);
        //view 42
        target.animal_farm_slot_name = Utils.findRequiredViewAsType(source, R.id.animal_farm_slot_name, "field 'animal_farm_slot_name'", TextView.class);
        //view 43
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
        //view 44
        view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClick'");
        // The back image has no field on target; this reference exists only so unbind can detach
        // its listener.
        view7f090074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the back image to the same onViewClick handler; whether the screen closes
                // is decided by the activity, not here.
                target.onViewClick(v);
            }
        });

    }

    /**
     * Must follow construction and run at most once; a repeat throws before touching anything.
     */
    @Override
    public void unbind() {
        // Copied locally because this.target is nulled before the fields are cleared.
        HuoXuDetailOnlyShowActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so any repeat call fails the check above even if a later step throws.
        this.target = null;

        // view 1
        target.animal_chushengdi_tv = null;

        // view 2
        target.animal_chushengriqi = null;

        // view 3
        target.animal_erbiaohao = null;

        // view 4
        target.animal_jinkouguojia = null;

        // view 5
        target.animal_leibie = null;

        // view 6
        target.animal_maose = null;

        // view 7
        target.animal_pinzhong = null;

        // view 8
        target.animal_xiangquanbianhao = null;

        // view 9
        target.animal_xingbie = null;

        // view 10
        target.animal_yuanerbiaohao = null;

        // view 11
        target.animal_yueling = null;

        // view 12
        target.bannerView = null;

        // view 13
        target.baoxian_baodanhao = null;

        // view 14
        target.baoxian_chengbaodanwei = null;

        // view 15
        target.baoxian_dantibaoe = null;

        // view 16
        target.baoxian_daoqiriqi = null;

        // view 17
        target.baoxian_line = null;

        // view 18
        target.baoxian_ll = null;

        // view 19
        target.baoxian_shifouguoqi = null;

        // view 20
        target.baoxian_toubaodanwei = null;

        // view 21
        target.baoxian_toubaofangshi = null;

        // view 22
        target.baoxian_toubaoshijian = null;

        // view 23
        target.baoxian_toubaoshuliang = null;

        // view 24
        target.baoxian_status_iv = null;

        // view 25
        target.bottom_ll_detail = null;

        // view 26
        target.huoxucaozuo_btn = null;

        // view 27
        target.bianji_btn = null;

        // view 28
        target.more_lifecycles_ll = null;

        // view 29
        target.chakangengduo_tv = null;

        // view 30
        target.no_data_ll = null;

        // view 31
        target.no_data_ll2 = null;

        // view 32
        target.no_data_ll3 = null;

        // view 33
        target.recycler_huoxujinggao = null;

        // view 34
        target.recycler_shengming = null;

        // view 35
        target.animal_toubao_status_tv = null;

        // view 36
        target.animal_toubao_status_iv = null;

        // view 37
        target.zhiya_status = null;

        // view 38
        target.zhiya_status_iv = null;

        // view 39
        target.online_status = null;

        // view 40
        target.online_status_iv = null;

        // view 41
        target.animal_farm_name = null;

        // view 42
        target.animal_farm_slot_name = null;

        // view 43
        target.smartLayout = null;


        // view 26
        view7f090280.setOnClickListener(null);
        // Detaching the listener drops the view's hold on the anonymous listener and, through it,
        // on the activity it captured.
        view7f090280 = null;

        // view 27
        view7f090106.setOnClickListener(null);
        view7f090106 = null;

        // view 29
        view7f090128.setOnClickListener(null);
        view7f090128 = null;

        // view 44
        view7f090074.setOnClickListener(null);
        // Last of the four stored views; afterwards the binding references neither the activity
        // nor any view.
        view7f090074 = null;

    }
}
