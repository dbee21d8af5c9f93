/*
 * Connects a GaoJingDetailActivity to its layout when ButterKnife.bind runs in the activity's
 * onCreate. Each of the twenty-one annotated fields is filled with the required view of matching
 * id and type. The edit button, the gaojing_erbiaohao_iv icon and the back image get debounced
 * listeners that forward to onViewClick. unbind nulls all twenty-one fields and detaches the three
 * listeners, and it can run only once.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.pledge.R;

public class GaoJingDetailActivity_ViewBinding implements Unbinder {
  /**
   * target is set by the constructor and cleared by unbind, and null marks a binding that has
   * already been released.
   */
  private GaoJingDetailActivity target;

  /**
   * These three View fields exist only for unbind, and each holds a clickable view whose listener
   * captures the activity.
   */
  private View view5dc;

  private View view4cb;

  private View view8c4;

  public GaoJingDetailActivity_ViewBinding(GaoJingDetailActivity target) {
    // The decor view is the search root, so setContentView must have run first or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public GaoJingDetailActivity_ViewBinding(final GaoJingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a missing id or a view of another type throws with the
    // quoted field name in the message.
    target.baodandaoqi_ll_gone = Utils.findRequiredViewAsType(source, R.id.baodandaoqi_ll_gone, "field 'baodandaoqi_ll_gone'", LinearLayout.class);
    target.gaojing_chufashijian_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_chufashijian_tv, "field 'gaojing_chufashijian_tv'", TextView.class);
    target.gaojing_chulicaozuo_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_chulicaozuo_tv, "field 'gaojing_chulicaozuo_tv'", TextView.class);
    target.gaojing_chuliren_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_chuliren_tv, "field 'gaojing_chuliren_tv'", TextView.class);
    target.gaojing_chulishijian_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_chulishijian_tv, "field 'gaojing_chulishijian_tv'", TextView.class);
    target.gaojing_chulizhuangtai_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_chulizhuangtai_tv, "field 'gaojing_chulizhuangtai_tv'", TextView.class);
    // Fields that also take clicks are fetched as a View, kept in a View field and then cast, so
    // one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.gaojing_edit_btn, "field 'gaojing_edit_btn' and method 'onViewClick'");
    target.gaojing_edit_btn = Utils.castView(view, R.id.gaojing_edit_btn, "field 'gaojing_edit_btn'", Button.class);
    view5dc = view;
    // The debounced listener filters rapid repeat taps before they reach onViewClick, which tells
    // the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.gaojing_erbiaohao_line = Utils.findRequiredViewAsType(source, R.id.gaojing_erbiaohao_line, "field 'gaojing_erbiaohao_line'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gaojing_erbiaohao_iv, "field 'gaojing_erbiaohao_iv' and method 'onViewClick'");
    target.gaojing_erbiaohao_iv = Utils.castView(view, R.id.gaojing_erbiaohao_iv, "field 'gaojing_erbiaohao_iv'", ImageView.class);
    view4cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.gaojing_erbiaohao_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_erbiaohao_tv, "field 'gaojing_erbiaohao_tv'", TextView.class);
    target.gaojing_gaojingleixing_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_gaojingleixing_tv, "field 'gaojing_gaojingleixing_tv'", TextView.class);
    target.gaojing_juanshe_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_juanshe_tv, "field 'gaojing_juanshe_tv'", TextView.class);
    target.gaojing_muchang_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_muchang_tv, "field 'gaojing_muchang_tv'", TextView.class);
    target.gaojing_shangbaoshijian_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_shangbaoshijian_tv, "field 'gaojing_shangbaoshijian_tv'", TextView.class);
    target.gaojing_shebeibianhao_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_shebeibianhao_tv, "field 'gaojing_shebeibianhao_tv'", TextView.class);
    target.gaojing_shebeileixing_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_shebeileixing_tv, "field 'gaojing_shebeileixing_tv'", TextView.class);
    target.gaojing_status_iv = Utils.findRequiredViewAsType(source, R.id.gaojing_status_iv, "field 'gaojing_status_iv'", ImageView.class);
    target.gaojing_yuanyinpaicha_tv = Utils.findRequiredViewAsType(source, R.id.gaojing_yuanyinpaicha_tv, "field 'gaojing_yuanyinpaicha_tv'", TextView.class);
    target.guzhangyuanyin_title_tv = Utils.findRequiredViewAsType(source, R.id.guzhangyuanyin_title_tv, "field 'guzhangyuanyin_title_tv'", TextView.class);
    target.is_handler_ll = Utils.findRequiredViewAsType(source, R.id.is_handler_ll, "field 'is_handler_ll'", LinearLayout.class);
    // Binding smartLayout here is what lets the activity's initSmartFresh attach its refresh
    // listener.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    // The back image has no field in the activity and is bound only to route clicks to
    // onViewClick.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "method 'onViewClick'");
    view8c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GaoJingDetailActivity target = this.target;
    // Calling unbind a second time throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity's null check on smartLayout is what stops a late
    // fetch callback from finishing a released refresh layout.
    target.baodandaoqi_ll_gone = null;
    target.gaojing_chufashijian_tv = null;
    target.gaojing_chulicaozuo_tv = null;
    target.gaojing_chuliren_tv = null;
    target.gaojing_chulishijian_tv = null;
    target.gaojing_chulizhuangtai_tv = null;
    target.gaojing_edit_btn = null;
    target.gaojing_erbiaohao_line = null;
    target.gaojing_erbiaohao_iv = null;
    target.gaojing_erbiaohao_tv = null;
    target.gaojing_gaojingleixing_tv = null;
    target.gaojing_juanshe_tv = null;
    target.gaojing_muchang_tv = null;
    target.gaojing_shangbaoshijian_tv = null;
    target.gaojing_shebeibianhao_tv = null;
    target.gaojing_shebeileixing_tv = null;
    target.gaojing_status_iv = null;
    target.gaojing_yuanyinpaicha_tv = null;
    target.guzhangyuanyin_title_tv = null;
    target.is_handler_ll = null;
    target.smartLayout = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // activity through target.
    view5dc.setOnClickListener(null);
    view5dc = null;
    view4cb.setOnClickListener(null);
    view4cb = null;
    view8c4.setOnClickListener(null);
    view8c4 = null;
  }
}
