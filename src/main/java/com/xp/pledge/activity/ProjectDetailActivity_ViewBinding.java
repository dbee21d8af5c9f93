/*
 * Connects the views of a ProjectDetailActivity layout to the activity's fields and routes their
 * clicks to the activity's single onViewClicked handler. The two-argument constructor looks up
 * each view id under a source view and casts it to the field's declared widget type. It stores
 * each view on the target, and for clickable ids it also keeps the view in a private field and
 * attaches a debouncing click listener. unbind reverses this: it clears the target reference,
 * nulls every view field it set on the activity, then detaches each listener through the privately
 * kept views. Binding must happen after the layout is inflated, and unbind may be called only once
 * per binding.
 */
package com.xp.pledge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.pledge.R;

/**
 * Implements the Butter Knife Unbinder interface, so the owner can keep one handle and release
 * every binding through unbind. The instance carries state from the constructor until that call.
 */
public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until the first unbind, and its null
   * value is what marks the binding as already cleared.
   */
  private ProjectDetailActivity target;

  /**
   * Each private View field below holds one clickable view so unbind can remove its listener. They
   * are kept here because unbind nulls the activity's own fields before detaching listeners. Also,
   * the views from projectXiangmujingliphoneLlView onward have no activity field at all.
   */
  private View activityBackImgView;

  private View projectTab1View;

  private View projectTab2View;

  private View projectTab3View;

  private View addProjectIvView;

  private View searchIvView;

  private View projectEditBtnView;

  private View taizhangXuanzeriqiLlView;

  private View jinrongjigouRightIvView;

  private View daikuanqiyeRightIvView;

  private View projectDuliyonghuLlView;

  private View projectJinrongjigouLlView;

  private View projectJinrongjigouyonghuLlView;

  private View jianguanjigouRightIvView;

  private View xiangmujingliNameRightIvView;

  private View projectEditBtnEndView;

  private View projectNameRightIvView;

  private View projectXiangmujingliphoneLlView;

  private View projectJianguanjigouLlView;

  private View projectJianguanjigouyonhuLlView;

  private View projectJianguanfangshiLlView;

  private View projectJianguandiyuLlView;

  private View projectDaikuanqiyeLlView;

  private View projectDaikuanqiyeyonghuLlView;

  private View projectDaikuanqizhidateLlView;

  private View projectJianguanqizhidateLlView;

  private View projectJianguanstatusLlView;

  private View shipinjiankongLlView;

  private View lishihuifangLlView;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view.
   * Otherwise the required lookups below find none of the ids and throw.
   */
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every id found under source; target is final so the anonymous listeners can capture it
   * and call onViewClicked on it.
   */
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable: for each clickable id it holds the found view long enough to cast
    // it, save it in a private field and attach the listener.
    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source, and the
    // message includes this description. A layout missing any of these ids therefore fails here
    // instead of leaving a null field. The string names both the field and the method so the
    // message points at what needed the view.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    // castView checks the view against ImageView and throws, quoting the field description, if the
    // layout puts an incompatible widget type at this id.
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    activityBackImgView = view;
    // Debouncing listener: after one click is dispatched, further clicks are ignored until a
    // re-enable posted to the main thread runs, so a fast double tap reaches onViewClicked once.
    // The gate is shared by all Butter Knife debouncing listeners, so a tap on another bound view
    // in that same moment is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards itself as p0, so onViewClicked must tell the sources apart
        // by the view's id; adding a clickable id here means handling that id there too.
        target.onViewClicked(p0);
      }
    });
    // The three tab headers are cast to TextView, so the layout may use a TextView or any subclass
    // of it at these ids, and all three share onViewClicked.
    view = Utils.findRequiredView(source, R.id.project_tab_1, "field 'projectTab1' and method 'onViewClicked'");
    target.projectTab1 = Utils.castView(view, R.id.project_tab_1, "field 'projectTab1'", TextView.class);
    projectTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_tab_2, "field 'projectTab2' and method 'onViewClicked'");
    target.projectTab2 = Utils.castView(view, R.id.project_tab_2, "field 'projectTab2'", TextView.class);
    projectTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_tab_3, "field 'projectTab3' and method 'onViewClicked'");
    target.projectTab3 = Utils.castView(view, R.id.project_tab_3, "field 'projectTab3'", TextView.class);
    projectTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one call. It is used for views that get
    // no listener, so nothing about them is kept in this class apart from clearing the activity
    // field in unbind.
    target.layoutProjectBasicTab = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'layoutProjectBasicTab'", NestedScrollView.class);
    // The ids here do not follow the field names (recycler_view_2, recycler_view_3, data_3_ll). A
    // layout change must keep these exact ids, or the lookup throws when the activity is bound.
    target.recyclerViewCollateralTab = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerViewCollateralTab'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view_3, "field 'recyclerView3'", RecyclerView.class);
    target.layoutDailyLogTab = Utils.findRequiredViewAsType(source, R.id.data_3_ll, "field 'layoutDailyLogTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_project_iv, "field 'addProjectIv' and method 'onViewClicked'");
    target.addProjectIv = Utils.castView(view, R.id.add_project_iv, "field 'addProjectIv'", ImageView.class);
    addProjectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and detail text views bound without listeners; a tap on one of their rows is handled
    // only where the row container or its right image is bound for clicks.
    target.projectTopTitle = Utils.findRequiredViewAsType(source, R.id.project_top_title_tv, "field 'projectTopTitle'", TextView.class);
    target.projectJianguanfangshiTv = Utils.findRequiredViewAsType(source, R.id.project_jianguanfangshi_tv, "field 'projectJianguanfangshiTv'", TextView.class);
    // projectJianguandiyuEt is cast to TextView, so the view at this id may be an EditText or a
    // plain TextView, and the activity can use only TextView methods through this field.
    target.projectJianguandiyuEt = Utils.findRequiredViewAsType(source, R.id.project_jianguandiyu_et, "field 'projectJianguandiyuEt'", TextView.class);
    target.projectJianguanjigouTv = Utils.findRequiredViewAsType(source, R.id.project_jianguanjigou_tv, "field 'projectJianguanjigouTv'", TextView.class);
    target.projectXiangmujingliTv = Utils.findRequiredViewAsType(source, R.id.project_xiangmujingli_tv, "field 'projectXiangmujingliTv'", TextView.class);
    target.projectXiangmujingliphoneTv = Utils.findRequiredViewAsType(source, R.id.project_xiangmujingliphone_tv, "field 'projectXiangmujingliphoneTv'", TextView.class);
    target.projectXiangmujinglijobTv = Utils.findRequiredViewAsType(source, R.id.project_xiangmujinglijob_tv, "field 'projectXiangmujinglijobTv'", TextView.class);
    target.projectJinrongjigouTv = Utils.findRequiredViewAsType(source, R.id.project_jinrongjigou_tv, "field 'projectJinrongjigouTv'", TextView.class);
    target.projectJinrongjigouyonghuTv = Utils.findRequiredViewAsType(source, R.id.project_jinrongjigouyonghu_tv, "field 'projectJinrongjigouyonghuTv'", TextView.class);
    target.projectDaikuanqiyeTv = Utils.findRequiredViewAsType(source, R.id.project_daikuanqiye_tv, "field 'projectDaikuanqiyeTv'", TextView.class);
    target.projectDaikuanqiyeyonghuTv = Utils.findRequiredViewAsType(source, R.id.project_daikuanqiyeyonghu_tv, "field 'projectDaikuanqiyeyonghuTv'", TextView.class);
    // These input fields are cast to EditText, so the layout must place an EditText or a subclass
    // at each of these ids.
    target.projectZhiyalvEt = Utils.findRequiredViewAsType(source, R.id.project_zhiyalv_et, "field 'projectZhiyalvEt'", EditText.class);
    target.projectZuidikongdaizhiEt = Utils.findRequiredViewAsType(source, R.id.project_zuidikongdaizhi_et, "field 'projectZuidikongdaizhiEt'", EditText.class);
    target.projectShouxineduEt = Utils.findRequiredViewAsType(source, R.id.project_shouxinedu_et, "field 'projectShouxineduEt'", EditText.class);
    target.projectDaikuanqizhidateTv = Utils.findRequiredViewAsType(source, R.id.project_daikuanqizhidate_tv, "field 'projectDaikuanqizhidateTv'", TextView.class);
    target.projectJianguanqizhidateTv = Utils.findRequiredViewAsType(source, R.id.project_jianguanqizhidate_tv, "field 'projectJianguanqizhidateTv'", TextView.class);
    target.projectXieyibianhaoEt = Utils.findRequiredViewAsType(source, R.id.project_xieyibianhao_et, "field 'projectXieyibianhaoEt'", EditText.class);
    target.projectJiekuanhetongbianhaoEt = Utils.findRequiredViewAsType(source, R.id.project_jiekuanhetongbianhao_et, "field 'projectJiekuanhetongbianhaoEt'", EditText.class);
    target.projectZhongzhengdengjibianhaoEt = Utils.findRequiredViewAsType(source, R.id.project_zhongzhengdengjibianhao_et, "field 'projectZhongzhengdengjibianhaoEt'", EditText.class);
    target.projectJianguanstatusTv = Utils.findRequiredViewAsType(source, R.id.project_jianguanstatus_tv, "field 'projectJianguanstatusTv'", TextView.class);
    // projectEditBtn is a Button whose click goes through the same onViewClicked as every other
    // clickable view, as does projectEditBtnEnd bound further down.
    view = Utils.findRequiredView(source, R.id.project_edit_btn, "field 'projectEditBtn' and method 'onViewClicked'");
    target.projectEditBtn = Utils.castView(view, R.id.project_edit_btn, "field 'projectEditBtn'", Button.class);
    projectEditBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectJianguanjigouyonghuTv = Utils.findRequiredViewAsType(source, R.id.project_jianguanjigouyonghu_tv, "field 'projectJianguanjigouyonghuTv'", TextView.class);
    // The date text view is bound for display only. Its enclosing layout, taizhangXuanzeriqiLl, is
    // the view that receives the click listener.
    target.taizhangXuanzeriqiTv = Utils.findRequiredViewAsType(source, R.id.taizhang_xuanzeriqi_tv, "field 'taizhangXuanzeriqiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.taizhang_xuanzeriqi_ll, "field 'taizhangXuanzeriqiLl' and method 'onViewClicked'");
    target.taizhangXuanzeriqiLl = Utils.castView(view, R.id.taizhang_xuanzeriqi_ll, "field 'taizhangXuanzeriqiLl'", LinearLayout.class);
    taizhangXuanzeriqiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // projectJianguanstatusIv is cast to TextView as written in the activity, so the layout view
    // at this id must be a TextView or a subclass.
    target.projectJianguanstatusIv = Utils.findRequiredViewAsType(source, R.id.project_jianguanstatus_iv, "field 'projectJianguanstatusIv'", TextView.class);
    target.xiangmujingliphoneIv = Utils.findRequiredViewAsType(source, R.id.xiangmujingliphone_iv, "field 'xiangmujingliphoneIv'", ImageView.class);
    target.jianguanfangshiRightIv = Utils.findRequiredViewAsType(source, R.id.jianguanfangshi_right_iv, "field 'jianguanfangshiRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jinrongjigou_right_iv, "field 'jinrongjigouRightIv' and method 'onViewClicked'");
    target.jinrongjigouRightIv = Utils.castView(view, R.id.jinrongjigou_right_iv, "field 'jinrongjigouRightIv'", ImageView.class);
    jinrongjigouRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daikuanqiye_right_iv, "field 'daikuanqiyeRightIv' and method 'onViewClicked'");
    target.daikuanqiyeRightIv = Utils.castView(view, R.id.daikuanqiye_right_iv, "field 'daikuanqiyeRightIv'", ImageView.class);
    daikuanqiyeRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The daikuanqizhidate, jianguanqizhidate and jianguanstatus right images get no listener.
    // Clicks for those rows are bound on their _ll containers near the end of the constructor.
    target.daikuanqizhidateRightIv = Utils.findRequiredViewAsType(source, R.id.daikuanqizhidate_right_iv, "field 'daikuanqizhidateRightIv'", ImageView.class);
    target.jianguanqizhidateRightIv = Utils.findRequiredViewAsType(source, R.id.jianguanqizhidate_right_iv, "field 'jianguanqizhidateRightIv'", ImageView.class);
    target.jianguanstatusRightIv = Utils.findRequiredViewAsType(source, R.id.jianguanstatus_right_iv, "field 'jianguanstatusRightIv'", ImageView.class);
    // The Switch receives no listener from this class; any checked-change handling has to be
    // registered by the activity itself.
    target.duliyonghuSwitch = Utils.findRequiredViewAsType(source, R.id.duliyonghu_switch, "field 'duliyonghuSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.project_duliyonghu_ll, "field 'projectDuliyonghuLl' and method 'onViewClicked'");
    target.projectDuliyonghuLl = Utils.castView(view, R.id.project_duliyonghu_ll, "field 'projectDuliyonghuLl'", LinearLayout.class);
    projectDuliyonghuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as plain View through findRequiredView with no cast, so any widget type is accepted at
    // these ids; only their presence is required.
    target.duliyonghuLine1 = Utils.findRequiredView(source, R.id.duliyonghu_line_1, "field 'duliyonghuLine1'");
    view = Utils.findRequiredView(source, R.id.project_jinrongjigou_ll, "field 'projectJinrongjigouLl' and method 'onViewClicked'");
    target.projectJinrongjigouLl = Utils.castView(view, R.id.project_jinrongjigou_ll, "field 'projectJinrongjigouLl'", LinearLayout.class);
    projectJinrongjigouLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.duliyonghuLine2 = Utils.findRequiredView(source, R.id.duliyonghu_line_2, "field 'duliyonghuLine2'");
    view = Utils.findRequiredView(source, R.id.project_jinrongjigouyonghu_ll, "field 'projectJinrongjigouyonghuLl' and method 'onViewClicked'");
    target.projectJinrongjigouyonghuLl = Utils.castView(view, R.id.project_jinrongjigouyonghu_ll, "field 'projectJinrongjigouyonghuLl'", LinearLayout.class);
    projectJinrongjigouyonghuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.duliyonghuLine3 = Utils.findRequiredView(source, R.id.duliyonghu_line_3, "field 'duliyonghuLine3'");
    // projectDuliyonghuTv is a separate id from the clickable projectDuliyonghuLl container above,
    // and it gets no listener of its own.
    target.projectDuliyonghuTv = Utils.findRequiredViewAsType(source, R.id.project_duliyonghu_tv, "field 'projectDuliyonghuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jianguanjigou_right_iv, "field 'jianguanjigouRightIv' and method 'onViewClicked'");
    target.jianguanjigouRightIv = Utils.castView(view, R.id.jianguanjigou_right_iv, "field 'jianguanjigouRightIv'", ImageView.class);
    jianguanjigouRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // projectDuliyonghuSwitchLl gets no listener here, unlike projectDuliyonghuLl; the two are
    // distinct ids and must both exist in the layout.
    target.projectDuliyonghuSwitchLl = Utils.findRequiredViewAsType(source, R.id.project_duliyonghu_switch_ll, "field 'projectDuliyonghuSwitchLl'", LinearLayout.class);
    target.zhiquanfangduliyonghuLine = Utils.findRequiredView(source, R.id.zhiquanfangduliyonghu_line, "field 'zhiquanfangduliyonghuLine'");
    target.duliyonghuRightIv = Utils.findRequiredViewAsType(source, R.id.duliyonghu_right_iv, "field 'duliyonghuRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xiangmujingli_name_right_iv, "field 'xiangmujingliNameRightIv' and method 'onViewClicked'");
    target.xiangmujingliNameRightIv = Utils.castView(view, R.id.xiangmujingli_name_right_iv, "field 'xiangmujingliNameRightIv'", ImageView.class);
    xiangmujingliNameRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_edit_btn_end, "field 'projectEditBtnEnd' and method 'onViewClicked'");
    target.projectEditBtnEnd = Utils.castView(view, R.id.project_edit_btn_end, "field 'projectEditBtnEnd'", Button.class);
    projectEditBtnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-data title, content, layout and image are bound for display only; none takes part in
    // click handling.
    target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.no_data_title, "field 'noDataTitle'", TextView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    target.noDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.endProjectLine = Utils.findRequiredView(source, R.id.end_project_line, "field 'endProjectLine'");
    target.endProjectLl = Utils.findRequiredViewAsType(source, R.id.end_project_ll, "field 'endProjectLl'", LinearLayout.class);
    target.projectEndReasonTv = Utils.findRequiredViewAsType(source, R.id.project_end_reason_tv, "field 'projectEndReasonTv'", TextView.class);
    // The *Add edit texts and their layouts are bound without listeners; each EditText id must
    // hold an EditText and each layout id a LinearLayout.
    target.projectJinrongjigoumingchengEtAdd = Utils.findRequiredViewAsType(source, R.id.project_jinrongjigoumingcheng_et_add, "field 'projectJinrongjigoumingchengEtAdd'", EditText.class);
    target.projectJinrongjigoumingchengLlAdd = Utils.findRequiredViewAsType(source, R.id.project_jinrongjigoumingcheng_ll_add, "field 'projectJinrongjigoumingchengLlAdd'", LinearLayout.class);
    target.projectKehujinglixingmingEtAdd = Utils.findRequiredViewAsType(source, R.id.project_kehujinglixingming_et_add, "field 'projectKehujinglixingmingEtAdd'", EditText.class);
    target.projectKehujinglixingmingLlAdd = Utils.findRequiredViewAsType(source, R.id.project_kehujinglixingming_ll_add, "field 'projectKehujinglixingmingLlAdd'", LinearLayout.class);
    target.projectDaikuanqiyemingchengEtAdd = Utils.findRequiredViewAsType(source, R.id.project_daikuanqiyemingcheng_et_add, "field 'projectDaikuanqiyemingchengEtAdd'", EditText.class);
    target.projectDaikuanqiyemingchengLlAdd = Utils.findRequiredViewAsType(source, R.id.project_daikuanqiyemingcheng_ll_add, "field 'projectDaikuanqiyemingchengLlAdd'", LinearLayout.class);
    target.projectDaikuanqiyekehujinglixingmingEtAdd = Utils.findRequiredViewAsType(source, R.id.project_daikuanqiyekehujinglixingming_et_add, "field 'projectDaikuanqiyekehujinglixingmingEtAdd'", EditText.class);
    target.projectDaikuanqiyekehujinglixingmingLlAdd = Utils.findRequiredViewAsType(source, R.id.project_daikuanqiyekehujinglixingming_ll_add, "field 'projectDaikuanqiyekehujinglixingmingLlAdd'", LinearLayout.class);
    // shipinjiankongIv and lishihuifangIv get no listener; their clicks come from
    // shipinjiankong_ll and lishihuifang_ll, bound at the end of the constructor.
    target.shipinjiankongIv = Utils.findRequiredViewAsType(source, R.id.shipinjiankong_iv, "field 'shipinjiankongIv'", ImageView.class);
    target.lishihuifangIv = Utils.findRequiredViewAsType(source, R.id.lishihuifang_iv, "field 'lishihuifangIv'", ImageView.class);
    // These three fields keep underscore names, and the description strings use the same spelling.
    // Any error message therefore names the field exactly as it is declared in the activity.
    target.project_project_name_ll = Utils.findRequiredViewAsType(source, R.id.project_project_name_ll, "field 'project_project_name_ll'", LinearLayout.class);
    target.project_project_name_et = Utils.findRequiredViewAsType(source, R.id.project_project_name_et, "field 'project_project_name_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.project_name_right_iv, "field 'project_name_right_iv' and method 'onViewClicked'");
    target.project_name_right_iv = Utils.castView(view, R.id.project_name_right_iv, "field 'project_name_right_iv'", ImageView.class);
    projectNameRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCollateralTab = Utils.findRequiredViewAsType(source, R.id.data_2_ll, "field 'layoutCollateralTab'", LinearLayout.class);
    target.scrollViewTabCollateral = Utils.findRequiredViewAsType(source, R.id.scroll_view_tab_collateral, "field 'scrollViewTabCollateral'", NestedScrollView.class);
    // From here on the views are bound only for clicks. The description mentions just the method,
    // and the activity gets no field. The reference lives only in this class so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.project_xiangmujingliphone_ll, "method 'onViewClicked'");
    projectXiangmujingliphoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_jianguanjigou_ll, "method 'onViewClicked'");
    projectJianguanjigouLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is spelled jianguanjigouyonhu, unlike the jianguanjigouyonghu text view id, and the
    // private field follows the id spelling.
    view = Utils.findRequiredView(source, R.id.project_jianguanjigouyonhu_ll, "method 'onViewClicked'");
    projectJianguanjigouyonhuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_jianguanfangshi_ll, "method 'onViewClicked'");
    projectJianguanfangshiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_jianguandiyu_ll, "method 'onViewClicked'");
    projectJianguandiyuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_daikuanqiye_ll, "method 'onViewClicked'");
    projectDaikuanqiyeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_daikuanqiyeyonghu_ll, "method 'onViewClicked'");
    projectDaikuanqiyeyonghuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_daikuanqizhidate_ll, "method 'onViewClicked'");
    projectDaikuanqizhidateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_jianguanqizhidate_ll, "method 'onViewClicked'");
    projectJianguanqizhidateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_jianguanstatus_ll, "method 'onViewClicked'");
    projectJianguanstatusLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipinjiankong_ll, "method 'onViewClicked'");
    shipinjiankongLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Any missing or mistyped id in the constructor throws partway through. The fields and
    // listeners set before that point stay in place, and no Unbinder is returned to the caller to
    // clear them.
    view = Utils.findRequiredView(source, R.id.lishihuifang_ll, "method 'onViewClicked'");
    lishihuifangLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so the field can be nulled before the clearing work. A second call
    // then sees null and throws IllegalStateException instead of repeating the teardown.
    ProjectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as cleared even if a later step in this method
    // throws.
    this.target = null;

    // Nulls every activity field the constructor assigned, display-only ones included. Activity
    // code that touches these fields after unbind gets a NullPointerException, so it must not run
    // once the binding is cleared.
    target.activityBackImg = null;
    target.projectTab1 = null;
    target.projectTab2 = null;
    target.projectTab3 = null;
    target.layoutProjectBasicTab = null;
    target.recyclerViewCollateralTab = null;
    target.recyclerView3 = null;
    target.layoutDailyLogTab = null;
    target.addProjectIv = null;
    target.searchIv = null;
    target.projectTopTitle = null;
    target.projectJianguanfangshiTv = null;
    target.projectJianguandiyuEt = null;
    target.projectJianguanjigouTv = null;
    target.projectXiangmujingliTv = null;
    target.projectXiangmujingliphoneTv = null;
    target.projectXiangmujinglijobTv = null;
    target.projectJinrongjigouTv = null;
    target.projectJinrongjigouyonghuTv = null;
    target.projectDaikuanqiyeTv = null;
    target.projectDaikuanqiyeyonghuTv = null;
    target.projectZhiyalvEt = null;
    target.projectZuidikongdaizhiEt = null;
    target.projectShouxineduEt = null;
    target.projectDaikuanqizhidateTv = null;
    target.projectJianguanqizhidateTv = null;
    target.projectXieyibianhaoEt = null;
    target.projectJiekuanhetongbianhaoEt = null;
    target.projectZhongzhengdengjibianhaoEt = null;
    target.projectJianguanstatusTv = null;
    target.projectEditBtn = null;
    target.projectJianguanjigouyonghuTv = null;
    target.taizhangXuanzeriqiTv = null;
    target.taizhangXuanzeriqiLl = null;
    target.projectJianguanstatusIv = null;
    target.xiangmujingliphoneIv = null;
    target.jianguanfangshiRightIv = null;
    target.jinrongjigouRightIv = null;
    target.daikuanqiyeRightIv = null;
    target.daikuanqizhidateRightIv = null;
    target.jianguanqizhidateRightIv = null;
    target.jianguanstatusRightIv = null;
    target.duliyonghuSwitch = null;
    target.projectDuliyonghuLl = null;
    target.duliyonghuLine1 = null;
    target.projectJinrongjigouLl = null;
    target.duliyonghuLine2 = null;
    target.projectJinrongjigouyonghuLl = null;
    target.duliyonghuLine3 = null;
    target.projectDuliyonghuTv = null;
    target.jianguanjigouRightIv = null;
    target.projectDuliyonghuSwitchLl = null;
    target.zhiquanfangduliyonghuLine = null;
    target.duliyonghuRightIv = null;
    target.xiangmujingliNameRightIv = null;
    target.projectEditBtnEnd = null;
    target.noDataTitle = null;
    target.noDataContent = null;
    target.noDataLl = null;
    target.noDataImg = null;
    target.endProjectLine = null;
    target.endProjectLl = null;
    target.projectEndReasonTv = null;
    target.projectJinrongjigoumingchengEtAdd = null;
    target.projectJinrongjigoumingchengLlAdd = null;
    target.projectKehujinglixingmingEtAdd = null;
    target.projectKehujinglixingmingLlAdd = null;
    target.projectDaikuanqiyemingchengEtAdd = null;
    target.projectDaikuanqiyemingchengLlAdd = null;
    target.projectDaikuanqiyekehujinglixingmingEtAdd = null;
    target.projectDaikuanqiyekehujinglixingmingLlAdd = null;
    target.shipinjiankongIv = null;
    target.lishihuifangIv = null;
    target.project_project_name_ll = null;
    target.project_project_name_et = null;
    target.project_name_right_iv = null;
    target.layoutCollateralTab = null;
    target.scrollViewTabCollateral = null;

    // Listeners are removed through the private View fields because the activity fields are
    // already null and the click-only containers never had one. Each removed listener captured
    // target, so dropping it breaks the link from the view tree back to the activity.
    activityBackImgView.setOnClickListener(null);
    // Nulling each private reference right after detaching means this object no longer keeps the
    // view alive. Calling unbind again would have failed at the target check before reaching these
    // lines.
    activityBackImgView = null;
    projectTab1View.setOnClickListener(null);
    projectTab1View = null;
    projectTab2View.setOnClickListener(null);
    projectTab2View = null;
    projectTab3View.setOnClickListener(null);
    projectTab3View = null;
    addProjectIvView.setOnClickListener(null);
    addProjectIvView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    projectEditBtnView.setOnClickListener(null);
    projectEditBtnView = null;
    taizhangXuanzeriqiLlView.setOnClickListener(null);
    taizhangXuanzeriqiLlView = null;
    jinrongjigouRightIvView.setOnClickListener(null);
    jinrongjigouRightIvView = null;
    daikuanqiyeRightIvView.setOnClickListener(null);
    daikuanqiyeRightIvView = null;
    projectDuliyonghuLlView.setOnClickListener(null);
    projectDuliyonghuLlView = null;
    projectJinrongjigouLlView.setOnClickListener(null);
    projectJinrongjigouLlView = null;
    projectJinrongjigouyonghuLlView.setOnClickListener(null);
    projectJinrongjigouyonghuLlView = null;
    jianguanjigouRightIvView.setOnClickListener(null);
    jianguanjigouRightIvView = null;
    xiangmujingliNameRightIvView.setOnClickListener(null);
    xiangmujingliNameRightIvView = null;
    projectEditBtnEndView.setOnClickListener(null);
    projectEditBtnEndView = null;
    projectNameRightIvView.setOnClickListener(null);
    projectNameRightIvView = null;
    projectXiangmujingliphoneLlView.setOnClickListener(null);
    projectXiangmujingliphoneLlView = null;
    projectJianguanjigouLlView.setOnClickListener(null);
    projectJianguanjigouLlView = null;
    projectJianguanjigouyonhuLlView.setOnClickListener(null);
    projectJianguanjigouyonhuLlView = null;
    projectJianguanfangshiLlView.setOnClickListener(null);
    projectJianguanfangshiLlView = null;
    projectJianguandiyuLlView.setOnClickListener(null);
    projectJianguandiyuLlView = null;
    projectDaikuanqiyeLlView.setOnClickListener(null);
    projectDaikuanqiyeLlView = null;
    projectDaikuanqiyeyonghuLlView.setOnClickListener(null);
    projectDaikuanqiyeyonghuLlView = null;
    projectDaikuanqizhidateLlView.setOnClickListener(null);
    projectDaikuanqizhidateLlView = null;
    projectJianguanqizhidateLlView.setOnClickListener(null);
    projectJianguanqizhidateLlView = null;
    projectJianguanstatusLlView.setOnClickListener(null);
    projectJianguanstatusLlView = null;
    shipinjiankongLlView.setOnClickListener(null);
    shipinjiankongLlView = null;
    lishihuifangLlView.setOnClickListener(null);
    // The last container is detached like the others. After this point every click listener set by
    // the constructor is gone, and both this object and the activity hold no bound views.
    lishihuifangLlView = null;
  }
}
