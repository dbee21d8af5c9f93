/*
 * Binds the views of a project detail screen to fields of ProjectDetailHuoXuActivity and sends
 * their taps to it. The two-argument constructor looks up each id under a root view, casts the
 * result to the field's declared type and stores it on the activity. Views that react to taps also
 * get a DebouncingOnClickListener that forwards to the activity's single onViewClicked handler,
 * and the binding keeps its own reference to each such view. unbind reverses this work: it nulls
 * the activity fields, detaches every listener and drops its own references, and it may run only
 * once per binding.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.pledge.AAChartCoreLib.AAChartCreator.AAChartView;
import com.xp.pledge.R;

/**
 * Implements Unbinder so the activity can release everything bound here through one call. Between
 * construction and unbind, the binding holds both the activity and every view that was given a
 * click listener.
 */
public class ProjectDetailHuoXuActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. unbind treats null in this field as the
   * sign that the bindings were already cleared.
   */
  private ProjectDetailHuoXuActivity target;

  /**
   * Each private View field below holds one view that was given a click listener. unbind uses
   * these fields rather than the activity's fields because it nulls the activity's fields first.
   * Also, the views bound from project_tongjizhouqi_ll onward have no activity field at all, so
   * these references are the only way to reach them.
   */
  private View activityBackImgView;

  private View addProjectIvView;

  private View daikuanqiyeRightIvView;

  private View jianguanjigouRightIvView;

  private View jinrongjigouRightIvView;

  private View moreTvGaojingView;

  private View projectDuliyonghuLlView;

  private View projectEditBtnView;

  private View projectEditBtnEndView;

  private View projectJinrongjigouLlView;

  private View projectJinrongjigouyonghuLlView;

  private View projectTab1View;

  private View projectTab2View;

  private View projectTab3View;

  private View projectMuchangLlView;

  private View projectNameRightIvView;

  private View projectQitayonghuLlView;

  private View searchIvView;

  private View taizhangXuanzeriqiLlView;

  private View xiangmujingliNameRightIvView;

  private View projectTongjizhouqiLlView;

  private View projectTongjizhouqiGaojingLlView;

  private View projectFenleitongjiLlView;

  private View huoxucaozuoBtnView;

  private View luruxiangquanBtnView;

  private View shipinjiankongLlView;

  private View lishihuifangLlView;

  /**
   * This view and the other click-only rows are reachable only through this binding. If one of
   * these fields is dropped, its listener can no longer be removed in unbind.
   */
  private View projectXiangmujingliphoneLlView;

  private View projectJianguanjigouLlView;

  private View projectJianguanjigouyonhuLlView;

  private View projectJianguanfangshiLlView;

  private View projectJianguandiyuLlView;

  private View projectDaikuanqiyeLlView;

  private View projectDaikuanqiyeyonghuLlView;

  private View projectDaikuanqizhidateLlView;

  private View projectJianguanqizhidateLlView;

  /**
   * This is the last click-holder field. Any new click-bound id needs a field here, an assignment
   * in the constructor and a matching pair of lines in unbind.
   */
  private View projectJianguanstatusLlView;

  /**
   * Uses the window's decor view as the root for every lookup. The activity's content layout must
   * therefore already be set before this constructor runs. Otherwise the first required lookup
   * finds nothing and throws.
   */
  public ProjectDetailHuoXuActivity_ViewBinding(ProjectDetailHuoXuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds all the ids below. target is final because every
   * anonymous click listener captures this parameter directly, not the field.
   */
  public ProjectDetailHuoXuActivity_ViewBinding(final ProjectDetailHuoXuActivity target,
      View source) {
    // The activity is stored before any lookup runs. If a lookup throws, the constructor never
    // returns, but listeners already attached to earlier views stay attached to them.
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // It throws IllegalStateException when the id is absent or the view has another class. The
    // quoted text is used only in that error message: if R.id.AAChartView1 were missing, the
    // message would name field 'AAChartView1'.
    target.AAChartView1 = Utils.findRequiredViewAsType(source, R.id.AAChartView1, "field 'AAChartView1'", AAChartView.class);
    target.AAChartView2 = Utils.findRequiredViewAsType(source, R.id.AAChartView2, "field 'AAChartView2'", AAChartView.class);
    target.AAChartView3 = Utils.findRequiredViewAsType(source, R.id.AAChartView3, "field 'AAChartView3'", AAChartView.class);
    target.AAChartView4 = Utils.findRequiredViewAsType(source, R.id.AAChartView4, "field 'AAChartView4'", AAChartView.class);
    // One scratch variable is reused for every click-bound view. Each pass overwrites it, so its
    // value matters only until it is copied into the matching private field.
    View view;
    // Click-bound views take two steps instead of one. findRequiredView returns the plain View,
    // which is kept for the listener and for unbind, and castView then casts it for the activity's
    // typed field.
    view = Utils.findRequiredView(source, R.id.activity_back_img, "field 'activityBackImg' and method 'onViewClicked'");
    target.activityBackImg = Utils.castView(view, R.id.activity_back_img, "field 'activityBackImg'", ImageView.class);
    // This reference is what lets unbind remove the listener later, after the activity field has
    // already been set to null.
    activityBackImgView = view;
    // ButterKnife's DebouncingOnClickListener turns off a flag shared by all such listeners when a
    // click arrives, and posts a step to the main thread that turns it back on. Until that step
    // runs, further taps on this or any other debounced view are dropped. A quick double tap
    // therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed through. The one handler serves every click-bound view
        // in this file, so it can tell the sources apart only by p0's id. A new clickable id here
        // needs a matching case in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // The add-project icon follows the same pattern: it gets a typed ImageView field on the
    // activity, a private holder here and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.add_project_iv, "field 'addProjectIv' and method 'onViewClicked'");
    target.addProjectIv = Utils.castView(view, R.id.add_project_iv, "field 'addProjectIv'", ImageView.class);
    addProjectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loan-company icon is clickable on its own, while project_daikuanqiye_ll is wired
    // separately further down. A tap on either goes to the same handler with a different view id.
    view = Utils.findRequiredView(source, R.id.daikuanqiye_right_iv, "field 'daikuanqiyeRightIv' and method 'onViewClicked'");
    target.daikuanqiyeRightIv = Utils.castView(view, R.id.daikuanqiye_right_iv, "field 'daikuanqiyeRightIv'", ImageView.class);
    daikuanqiyeRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This icon gets a typed field but no listener, so the activity can show, hide or change it,
    // but taps on it are not routed to onViewClicked by this binding.
    target.daikuanqizhidateRightIv = Utils.findRequiredViewAsType(source, R.id.daikuanqizhidate_right_iv, "field 'daikuanqizhidateRightIv'", ImageView.class);
    target.data_2_ll = Utils.findRequiredViewAsType(source, R.id.data_2_ll, "field 'data_2_ll'", LinearLayout.class);
    // findRequiredView without a class leaves the field typed as plain View. Any widget class
    // under this id is accepted, because no cast is made and the lookup fails only if the id is
    // absent.
    target.duliyonghuLine1 = Utils.findRequiredView(source, R.id.duliyonghu_line_1, "field 'duliyonghuLine1'");
    target.duliyonghuLine2 = Utils.findRequiredView(source, R.id.duliyonghu_line_2, "field 'duliyonghuLine2'");
    target.duliyonghuLine3 = Utils.findRequiredView(source, R.id.duliyonghu_line_3, "field 'duliyonghuLine3'");
    target.duliyonghuRightIv = Utils.findRequiredViewAsType(source, R.id.duliyonghu_right_iv, "field 'duliyonghuRightIv'", ImageView.class);
    // The layout element under duliyonghu_switch must be android.widget.Switch or a subclass of
    // it. A different toggle class there makes the cast fail and aborts binding.
    target.duliyonghuSwitch = Utils.findRequiredViewAsType(source, R.id.duliyonghu_switch, "field 'duliyonghuSwitch'", Switch.class);
    target.endProjectLine = Utils.findRequiredView(source, R.id.end_project_line, "field 'endProjectLine'");
    target.endProjectLl = Utils.findRequiredViewAsType(source, R.id.end_project_ll, "field 'endProjectLl'", LinearLayout.class);
    // Underscored field names appear here next to camel-case ones. Each description string repeats
    // the field's name exactly as the activity declares it, so error messages match the field.
    target.gaojing_top_title = Utils.findRequiredViewAsType(source, R.id.gaojing_top_title, "field 'gaojing_top_title'", TextView.class);
    target.gaojing_top_tv_1 = Utils.findRequiredViewAsType(source, R.id.gaojing_top_tv_1, "field 'gaojing_top_tv_1'", TextView.class);
    target.gaojing_top_tv_2 = Utils.findRequiredViewAsType(source, R.id.gaojing_top_tv_2, "field 'gaojing_top_tv_2'", TextView.class);
    target.gaojing_top_tv_3 = Utils.findRequiredViewAsType(source, R.id.gaojing_top_tv_3, "field 'gaojing_top_tv_3'", TextView.class);
    target.gaojing_update_time = Utils.findRequiredViewAsType(source, R.id.gaojing_update_time, "field 'gaojing_update_time'", TextView.class);
    // huoxu_top_ll_4 is bound as a LinearLayout container, while its neighbours are TextViews. The
    // layout must keep that element a LinearLayout, or a subclass of it, for the cast to pass.
    target.huoxu_top_ll_4 = Utils.findRequiredViewAsType(source, R.id.huoxu_top_ll_4, "field 'huoxu_top_ll_4'", LinearLayout.class);
    target.huoxu_top_tv_1 = Utils.findRequiredViewAsType(source, R.id.huoxu_top_tv_1, "field 'huoxu_top_tv_1'", TextView.class);
    target.huoxu_top_tv_2 = Utils.findRequiredViewAsType(source, R.id.huoxu_top_tv_2, "field 'huoxu_top_tv_2'", TextView.class);
    target.huoxu_top_tv_3 = Utils.findRequiredViewAsType(source, R.id.huoxu_top_tv_3, "field 'huoxu_top_tv_3'", TextView.class);
    target.huoxu_top_tv_4 = Utils.findRequiredViewAsType(source, R.id.huoxu_top_tv_4, "field 'huoxu_top_tv_4'", TextView.class);
    target.huoxu_update_time = Utils.findRequiredViewAsType(source, R.id.huoxu_update_time, "field 'huoxu_update_time'", TextView.class);
    target.jianguanfangshiRightIv = Utils.findRequiredViewAsType(source, R.id.jianguanfangshi_right_iv, "field 'jianguanfangshiRightIv'", ImageView.class);
    // This icon is both stored in a typed field and wired for clicks, so the activity can change
    // it and also react when it is tapped.
    view = Utils.findRequiredView(source, R.id.jianguanjigou_right_iv, "field 'jianguanjigouRightIv' and method 'onViewClicked'");
    target.jianguanjigouRightIv = Utils.castView(view, R.id.jianguanjigou_right_iv, "field 'jianguanjigouRightIv'", ImageView.class);
    jianguanjigouRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jianguanqizhidateRightIv = Utils.findRequiredViewAsType(source, R.id.jianguanqizhidate_right_iv, "field 'jianguanqizhidateRightIv'", ImageView.class);
    target.jianguanstatusRightIv = Utils.findRequiredViewAsType(source, R.id.jianguanstatus_right_iv, "field 'jianguanstatusRightIv'", ImageView.class);
    // Same dual binding as the icon above, for jinrongjigou_right_iv. Its holder field lets unbind
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.jinrongjigou_right_iv, "field 'jinrongjigouRightIv' and method 'onViewClicked'");
    target.jinrongjigouRightIv = Utils.castView(view, R.id.jinrongjigou_right_iv, "field 'jinrongjigouRightIv'", ImageView.class);
    jinrongjigouRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lishihuifangIv = Utils.findRequiredViewAsType(source, R.id.lishihuifang_iv, "field 'lishihuifangIv'", ImageView.class);
    // more_tv_gaojing is a TextView that acts as a tap target. Its taps pass through the same
    // shared debounce as the buttons and icons.
    view = Utils.findRequiredView(source, R.id.more_tv_gaojing, "field 'more_tv_gaojing' and method 'onViewClicked'");
    target.more_tv_gaojing = Utils.castView(view, R.id.more_tv_gaojing, "field 'more_tv_gaojing'", TextView.class);
    moreTvGaojingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-data views are bound without listeners. The activity reads and toggles them directly,
    // and this binding does nothing else with them.
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noDataImg = Utils.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.noDataLl = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'noDataLl'", LinearLayout.class);
    target.noDataTitle = Utils.findRequiredViewAsType(source, R.id.no_data_title, "field 'noDataTitle'", TextView.class);
    // The numbered no-data containers from 21 to 33 are separate ids. Each must exist in the
    // layout, because a single missing one makes the constructor throw.
    target.no_data_ll_21 = Utils.findRequiredViewAsType(source, R.id.no_data_ll_21, "field 'no_data_ll_21'", LinearLayout.class);
    target.no_data_ll_22 = Utils.findRequiredViewAsType(source, R.id.no_data_ll_22, "field 'no_data_ll_22'", LinearLayout.class);
    target.no_data_ll_23 = Utils.findRequiredViewAsType(source, R.id.no_data_ll_23, "field 'no_data_ll_23'", LinearLayout.class);
    target.no_data_ll_31 = Utils.findRequiredViewAsType(source, R.id.no_data_ll_31, "field 'no_data_ll_31'", LinearLayout.class);
    target.no_data_ll_32 = Utils.findRequiredViewAsType(source, R.id.no_data_ll_32, "field 'no_data_ll_32'", LinearLayout.class);
    target.no_data_ll_33 = Utils.findRequiredViewAsType(source, R.id.no_data_ll_33, "field 'no_data_ll_33'", LinearLayout.class);
    // The field name and the resource id differ here. The activity's bottomToolbarAtAnimalTab is
    // looked up under R.id.page2_bottom_ll, so a search for the field name will not find the
    // layout entry.
    target.bottomToolbarAtAnimalTab = Utils.findRequiredViewAsType(source, R.id.page2_bottom_ll, "field 'bottomToolbarAtAnimalTab'", LinearLayout.class);
    target.projectDaikuanqiyeTv = Utils.findRequiredViewAsType(source, R.id.project_daikuanqiye_tv, "field 'projectDaikuanqiyeTv'", TextView.class);
    // EditText fields are cast to EditText, so the layout elements under these ids must be
    // EditText or a subclass. A plain TextView in their place would fail the cast.
    target.projectDaikuanqiyekehujinglixingmingEtAdd = Utils.findRequiredViewAsType(source, R.id.project_daikuanqiyekehujinglixingming_et_add, "field 'projectDaikuanqiyekehujinglixingmingEtAdd'", EditText.class);
    target.projectDaikuanqiyekehujinglixingmingLlAdd = Utils.findRequiredViewAsType(source, R.id.project_daikuanqiyekehujinglixingming_ll_add, "field 'projectDaikuanqiyekehujinglixingmingLlAdd'", LinearLayout.class);
    target.projectDaikuanqiyemingchengEtAdd = Utils.findRequiredViewAsType(source, R.id.project_daikuanqiyemingcheng_et_add, "field 'projectDaikuanqiyemingchengEtAdd'", EditText.class);
    target.projectDaikuanqiyemingchengLlAdd = Utils.findRequiredViewAsType(source, R.id.project_daikuanqiyemingcheng_ll_add, "field 'projectDaikuanqiyemingchengLlAdd'", LinearLayout.class);
    target.projectDaikuanqiyeyonghuTv = Utils.findRequiredViewAsType(source, R.id.project_daikuanqiyeyonghu_tv, "field 'projectDaikuanqiyeyonghuTv'", TextView.class);
    target.projectDaikuanqizhidateTv = Utils.findRequiredViewAsType(source, R.id.project_daikuanqizhidate_tv, "field 'projectDaikuanqizhidateTv'", TextView.class);
    // This row is a LinearLayout wired for clicks. The whole row's area sends its view to
    // onViewClicked, with project_duliyonghu_ll as the id to branch on.
    view = Utils.findRequiredView(source, R.id.project_duliyonghu_ll, "field 'projectDuliyonghuLl' and method 'onViewClicked'");
    target.projectDuliyonghuLl = Utils.castView(view, R.id.project_duliyonghu_ll, "field 'projectDuliyonghuLl'", LinearLayout.class);
    projectDuliyonghuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectDuliyonghuSwitchLl = Utils.findRequiredViewAsType(source, R.id.project_duliyonghu_switch_ll, "field 'projectDuliyonghuSwitchLl'", LinearLayout.class);
    target.projectDuliyonghuTv = Utils.findRequiredViewAsType(source, R.id.project_duliyonghu_tv, "field 'projectDuliyonghuTv'", TextView.class);
    // The edit and end buttons are both Buttons with separate holder fields. onViewClicked
    // receives each one under its own id, project_edit_btn or project_edit_btn_end.
    view = Utils.findRequiredView(source, R.id.project_edit_btn, "field 'projectEditBtn' and method 'onViewClicked'");
    target.projectEditBtn = Utils.castView(view, R.id.project_edit_btn, "field 'projectEditBtn'", Button.class);
    projectEditBtnView = view;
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
    target.projectEndReasonTv = Utils.findRequiredViewAsType(source, R.id.project_end_reason_tv, "field 'projectEndReasonTv'", TextView.class);
    // This field is typed TextView, so the cast passes whether the layout places a TextView or an
    // EditText there. Because of that type, the activity sees only TextView methods on it.
    target.projectJianguandiyuEt = Utils.findRequiredViewAsType(source, R.id.project_jianguandiyu_et, "field 'projectJianguandiyuEt'", TextView.class);
    target.projectJianguanfangshiTv = Utils.findRequiredViewAsType(source, R.id.project_jianguanfangshi_tv, "field 'projectJianguanfangshiTv'", TextView.class);
    target.projectJianguanjigouTv = Utils.findRequiredViewAsType(source, R.id.project_jianguanjigou_tv, "field 'projectJianguanjigouTv'", TextView.class);
    target.projectJianguanjigouyonghuTv = Utils.findRequiredViewAsType(source, R.id.project_jianguanjigouyonghu_tv, "field 'projectJianguanjigouyonghuTv'", TextView.class);
    target.projectJianguanqizhidateTv = Utils.findRequiredViewAsType(source, R.id.project_jianguanqizhidate_tv, "field 'projectJianguanqizhidateTv'", TextView.class);
    // Despite its Iv suffix, this field is cast to TextView. The element under
    // project_jianguanstatus_iv must therefore be a TextView or a subclass, and an ImageView under
    // that id would make the cast throw.
    target.projectJianguanstatusIv = Utils.findRequiredViewAsType(source, R.id.project_jianguanstatus_iv, "field 'projectJianguanstatusIv'", TextView.class);
    target.projectJianguanstatusTv = Utils.findRequiredViewAsType(source, R.id.project_jianguanstatus_tv, "field 'projectJianguanstatusTv'", TextView.class);
    target.projectJiekuanhetongbianhaoEt = Utils.findRequiredViewAsType(source, R.id.project_jiekuanhetongbianhao_et, "field 'projectJiekuanhetongbianhaoEt'", EditText.class);
    // This row goes to the handler as project_jinrongjigou_ll, next to the jinrongjigou_right_iv
    // icon wired earlier. Each of them arrives with its own id.
    view = Utils.findRequiredView(source, R.id.project_jinrongjigou_ll, "field 'projectJinrongjigouLl' and method 'onViewClicked'");
    target.projectJinrongjigouLl = Utils.castView(view, R.id.project_jinrongjigou_ll, "field 'projectJinrongjigouLl'", LinearLayout.class);
    projectJinrongjigouLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectJinrongjigouTv = Utils.findRequiredViewAsType(source, R.id.project_jinrongjigou_tv, "field 'projectJinrongjigouTv'", TextView.class);
    target.projectJinrongjigoumingchengEtAdd = Utils.findRequiredViewAsType(source, R.id.project_jinrongjigoumingcheng_et_add, "field 'projectJinrongjigoumingchengEtAdd'", EditText.class);
    target.projectJinrongjigoumingchengLlAdd = Utils.findRequiredViewAsType(source, R.id.project_jinrongjigoumingcheng_ll_add, "field 'projectJinrongjigoumingchengLlAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.project_jinrongjigouyonghu_ll, "field 'projectJinrongjigouyonghuLl' and method 'onViewClicked'");
    target.projectJinrongjigouyonghuLl = Utils.castView(view, R.id.project_jinrongjigouyonghu_ll, "field 'projectJinrongjigouyonghuLl'", LinearLayout.class);
    projectJinrongjigouyonghuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectJinrongjigouyonghuTv = Utils.findRequiredViewAsType(source, R.id.project_jinrongjigouyonghu_tv, "field 'projectJinrongjigouyonghuTv'", TextView.class);
    target.projectKehujinglixingmingEtAdd = Utils.findRequiredViewAsType(source, R.id.project_kehujinglixingming_et_add, "field 'projectKehujinglixingmingEtAdd'", EditText.class);
    target.projectKehujinglixingmingLlAdd = Utils.findRequiredViewAsType(source, R.id.project_kehujinglixingming_ll_add, "field 'projectKehujinglixingmingLlAdd'", LinearLayout.class);
    target.projectShouxineduEt = Utils.findRequiredViewAsType(source, R.id.project_shouxinedu_et, "field 'projectShouxineduEt'", EditText.class);
    // The three tab labels are TextViews that share the handler. onViewClicked tells them apart by
    // the ids project_tab_1, project_tab_2 and project_tab_3.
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
    // The field projectTopTitle is looked up under R.id.project_top_title_tv, so the id carries a
    // _tv suffix that the field name lacks.
    target.projectTopTitle = Utils.findRequiredViewAsType(source, R.id.project_top_title_tv, "field 'projectTopTitle'", TextView.class);
    target.projectXiangmujingliTv = Utils.findRequiredViewAsType(source, R.id.project_xiangmujingli_tv, "field 'projectXiangmujingliTv'", TextView.class);
    target.projectXiangmujinglijobTv = Utils.findRequiredViewAsType(source, R.id.project_xiangmujinglijob_tv, "field 'projectXiangmujinglijobTv'", TextView.class);
    target.projectXiangmujingliphoneTv = Utils.findRequiredViewAsType(source, R.id.project_xiangmujingliphone_tv, "field 'projectXiangmujingliphoneTv'", TextView.class);
    target.projectXieyibianhaoEt = Utils.findRequiredViewAsType(source, R.id.project_xieyibianhao_et, "field 'projectXieyibianhaoEt'", EditText.class);
    target.projectZhiyalvEt = Utils.findRequiredViewAsType(source, R.id.project_zhiyalv_et, "field 'projectZhiyalvEt'", EditText.class);
    target.projectZhongzhengdengjibianhaoEt = Utils.findRequiredViewAsType(source, R.id.project_zhongzhengdengjibianhao_et, "field 'projectZhongzhengdengjibianhaoEt'", EditText.class);
    target.projectZuidikongdaizhiEt = Utils.findRequiredViewAsType(source, R.id.project_zuidikongdaizhi_et, "field 'projectZuidikongdaizhiEt'", EditText.class);
    target.project_fenleitongji_tv = Utils.findRequiredViewAsType(source, R.id.project_fenleitongji_tv, "field 'project_fenleitongji_tv'", TextView.class);
    // Both project_muchang_ll and project_name_right_iv below are wired for clicks and also kept
    // as typed fields, which are a LinearLayout and an ImageView.
    view = Utils.findRequiredView(source, R.id.project_muchang_ll, "field 'project_muchang_ll' and method 'onViewClicked'");
    target.project_muchang_ll = Utils.castView(view, R.id.project_muchang_ll, "field 'project_muchang_ll'", LinearLayout.class);
    projectMuchangLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.project_muchang_tv = Utils.findRequiredViewAsType(source, R.id.project_muchang_tv, "field 'project_muchang_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.project_name_right_iv, "field 'project_name_right_iv' and method 'onViewClicked'");
    target.project_name_right_iv = Utils.castView(view, R.id.project_name_right_iv, "field 'project_name_right_iv'", ImageView.class);
    projectNameRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.project_project_name_et = Utils.findRequiredViewAsType(source, R.id.project_project_name_et, "field 'project_project_name_et'", EditText.class);
    target.project_project_name_ll = Utils.findRequiredViewAsType(source, R.id.project_project_name_ll, "field 'project_project_name_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.project_qitayonghu_ll, "field 'project_qitayonghu_ll' and method 'onViewClicked'");
    target.project_qitayonghu_ll = Utils.castView(view, R.id.project_qitayonghu_ll, "field 'project_qitayonghu_ll'", LinearLayout.class);
    projectQitayonghuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.project_qitayonghu_tv = Utils.findRequiredViewAsType(source, R.id.project_qitayonghu_tv, "field 'project_qitayonghu_tv'", TextView.class);
    target.project_shifouzhiya_switch_ll = Utils.findRequiredViewAsType(source, R.id.project_shifouzhiya_switch_ll, "field 'project_shifouzhiya_switch_ll'", LinearLayout.class);
    target.project_tongjizhouqi_gaojing_tv = Utils.findRequiredViewAsType(source, R.id.project_tongjizhouqi_gaojing_tv, "field 'project_tongjizhouqi_gaojing_tv'", TextView.class);
    target.project_tongjizhouqi_tv = Utils.findRequiredViewAsType(source, R.id.project_tongjizhouqi_tv, "field 'project_tongjizhouqi_tv'", TextView.class);
    // These lists must be androidx RecyclerView elements in the layout. The cast is to
    // androidx.recyclerview.widget.RecyclerView, so any other RecyclerView class would not pass.
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view_3, "field 'recyclerView3'", RecyclerView.class);
    // Three separate androidx NestedScrollView containers are bound, one per id. The casts require
    // that exact class or a subclass.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.scroll_view_2 = Utils.findRequiredViewAsType(source, R.id.scroll_view_2, "field 'scroll_view_2'", NestedScrollView.class);
    target.scroll_view_3 = Utils.findRequiredViewAsType(source, R.id.scroll_view_3, "field 'scroll_view_3'", NestedScrollView.class);
    // The search icon is wired for clicks like the icons above. Its holder field is cleared near
    // the end of unbind.
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shifouzhiya_ll = Utils.findRequiredViewAsType(source, R.id.shifouzhiya_ll, "field 'shifouzhiya_ll'", LinearLayout.class);
    target.shifouzhiya_switch = Utils.findRequiredViewAsType(source, R.id.shifouzhiya_switch, "field 'shifouzhiya_switch'", Switch.class);
    target.shipinjiankongIv = Utils.findRequiredViewAsType(source, R.id.shipinjiankong_iv, "field 'shipinjiankongIv'", ImageView.class);
    // The refresh container must be the SmartRefreshLayout class imported above, or a subclass of
    // it, for the cast to pass.
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    // The date-picker row is both a typed field and a click source, while its label
    // taizhangXuanzeriqiTv just below is bound without a listener.
    view = Utils.findRequiredView(source, R.id.taizhang_xuanzeriqi_ll, "field 'taizhangXuanzeriqiLl' and method 'onViewClicked'");
    target.taizhangXuanzeriqiLl = Utils.castView(view, R.id.taizhang_xuanzeriqi_ll, "field 'taizhangXuanzeriqiLl'", LinearLayout.class);
    taizhangXuanzeriqiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taizhangXuanzeriqiTv = Utils.findRequiredViewAsType(source, R.id.taizhang_xuanzeriqi_tv, "field 'taizhangXuanzeriqiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiangmujingli_name_right_iv, "field 'xiangmujingliNameRightIv' and method 'onViewClicked'");
    target.xiangmujingliNameRightIv = Utils.castView(view, R.id.xiangmujingli_name_right_iv, "field 'xiangmujingliNameRightIv'", ImageView.class);
    xiangmujingliNameRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xiangmujingliphoneIv = Utils.findRequiredViewAsType(source, R.id.xiangmujingliphone_iv, "field 'xiangmujingliphoneIv'", ImageView.class);
    // This is the last view bound to an activity field. The lookups that follow give the activity
    // no field, and only attach listeners.
    target.zhiquanfangduliyonghuLine = Utils.findRequiredView(source, R.id.zhiquanfangduliyonghu_line, "field 'zhiquanfangduliyonghuLine'");
    // From here on, each view is bound only for clicks. Its description names just the method, the
    // activity has no field for it, and the private holder is its only reference outside the view
    // tree.
    view = Utils.findRequiredView(source, R.id.project_tongjizhouqi_ll, "method 'onViewClicked'");
    projectTongjizhouqiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_tongjizhouqi_gaojing_ll, "method 'onViewClicked'");
    projectTongjizhouqiGaojingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_fenleitongji_ll, "method 'onViewClicked'");
    projectFenleitongjiLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button and luruxiangquan_btn below are found as plain Views with no cast. Any widget
    // class under these ids is accepted, as long as the id exists.
    view = Utils.findRequiredView(source, R.id.huoxucaozuo_btn, "method 'onViewClicked'");
    huoxucaozuoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.luruxiangquan_btn, "method 'onViewClicked'");
    luruxiangquanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shipinjiankong_ll row is the click target, while shipinjiankongIv, bound earlier, is
    // only a field and has no listener of its own.
    view = Utils.findRequiredView(source, R.id.shipinjiankong_ll, "method 'onViewClicked'");
    shipinjiankongLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lishihuifang_ll, "method 'onViewClicked'");
    lishihuifangLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The id and the holder field keep the spelling jianguanjigouyonhu. A new reference to them
    // must use that spelling, or the id lookup will not compile.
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
    // This is the last click binding. Every holder assigned in this constructor has a matching
    // clear-and-null pair in unbind.
    view = Utils.findRequiredView(source, R.id.project_jianguanstatus_ll, "method 'onViewClicked'");
    projectJianguanstatusLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings set up by the constructor. It must be called at most once, and after it
   * returns none of the activity's bound fields may be used.
   */
  @Override
  public void unbind() {
    // A local copy lets the remaining steps clear the activity's fields after this.target has
    // already been set to null.
    ProjectDetailHuoXuActivity target = this.target;
    // A second call finds null here and throws IllegalStateException, so code that might unbind
    // twice must guard the call itself.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any field is touched, so the null check above catches
    // any later call.
    this.target = null;

    // Nulling the activity's fields means a later callback that reads one of them gets null. Work
    // that can run after unbind, such as posted tasks or network replies, has to check for that.
    target.AAChartView1 = null;
    target.AAChartView2 = null;
    target.AAChartView3 = null;
    target.AAChartView4 = null;
    target.activityBackImg = null;
    target.addProjectIv = null;
    target.daikuanqiyeRightIv = null;
    target.daikuanqizhidateRightIv = null;
    target.data_2_ll = null;
    target.duliyonghuLine1 = null;
    target.duliyonghuLine2 = null;
    target.duliyonghuLine3 = null;
    target.duliyonghuRightIv = null;
    target.duliyonghuSwitch = null;
    target.endProjectLine = null;
    target.endProjectLl = null;
    target.gaojing_top_title = null;
    target.gaojing_top_tv_1 = null;
    target.gaojing_top_tv_2 = null;
    target.gaojing_top_tv_3 = null;
    target.gaojing_update_time = null;
    target.huoxu_top_ll_4 = null;
    target.huoxu_top_tv_1 = null;
    target.huoxu_top_tv_2 = null;
    target.huoxu_top_tv_3 = null;
    target.huoxu_top_tv_4 = null;
    target.huoxu_update_time = null;
    target.jianguanfangshiRightIv = null;
    target.jianguanjigouRightIv = null;
    target.jianguanqizhidateRightIv = null;
    target.jianguanstatusRightIv = null;
    target.jinrongjigouRightIv = null;
    target.lishihuifangIv = null;
    target.more_tv_gaojing = null;
    target.noDataContent = null;
    target.noDataImg = null;
    target.noDataLl = null;
    target.noDataTitle = null;
    target.no_data_ll_21 = null;
    target.no_data_ll_22 = null;
    target.no_data_ll_23 = null;
    target.no_data_ll_31 = null;
    target.no_data_ll_32 = null;
    target.no_data_ll_33 = null;
    target.bottomToolbarAtAnimalTab = null;
    target.projectDaikuanqiyeTv = null;
    target.projectDaikuanqiyekehujinglixingmingEtAdd = null;
    target.projectDaikuanqiyekehujinglixingmingLlAdd = null;
    target.projectDaikuanqiyemingchengEtAdd = null;
    target.projectDaikuanqiyemingchengLlAdd = null;
    target.projectDaikuanqiyeyonghuTv = null;
    target.projectDaikuanqizhidateTv = null;
    target.projectDuliyonghuLl = null;
    target.projectDuliyonghuSwitchLl = null;
    target.projectDuliyonghuTv = null;
    target.projectEditBtn = null;
    target.projectEditBtnEnd = null;
    target.projectEndReasonTv = null;
    target.projectJianguandiyuEt = null;
    target.projectJianguanfangshiTv = null;
    target.projectJianguanjigouTv = null;
    target.projectJianguanjigouyonghuTv = null;
    target.projectJianguanqizhidateTv = null;
    target.projectJianguanstatusIv = null;
    target.projectJianguanstatusTv = null;
    target.projectJiekuanhetongbianhaoEt = null;
    target.projectJinrongjigouLl = null;
    target.projectJinrongjigouTv = null;
    target.projectJinrongjigoumingchengEtAdd = null;
    target.projectJinrongjigoumingchengLlAdd = null;
    target.projectJinrongjigouyonghuLl = null;
    target.projectJinrongjigouyonghuTv = null;
    target.projectKehujinglixingmingEtAdd = null;
    target.projectKehujinglixingmingLlAdd = null;
    target.projectShouxineduEt = null;
    target.projectTab1 = null;
    target.projectTab2 = null;
    target.projectTab3 = null;
    target.projectTopTitle = null;
    target.projectXiangmujingliTv = null;
    target.projectXiangmujinglijobTv = null;
    target.projectXiangmujingliphoneTv = null;
    target.projectXieyibianhaoEt = null;
    target.projectZhiyalvEt = null;
    target.projectZhongzhengdengjibianhaoEt = null;
    target.projectZuidikongdaizhiEt = null;
    target.project_fenleitongji_tv = null;
    target.project_muchang_ll = null;
    target.project_muchang_tv = null;
    target.project_name_right_iv = null;
    target.project_project_name_et = null;
    target.project_project_name_ll = null;
    target.project_qitayonghu_ll = null;
    target.project_qitayonghu_tv = null;
    target.project_shifouzhiya_switch_ll = null;
    target.project_tongjizhouqi_gaojing_tv = null;
    target.project_tongjizhouqi_tv = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.scrollView = null;
    target.scroll_view_2 = null;
    target.scroll_view_3 = null;
    target.searchIv = null;
    target.shifouzhiya_ll = null;
    target.shifouzhiya_switch = null;
    target.shipinjiankongIv = null;
    target.smartLayout = null;
    target.taizhangXuanzeriqiLl = null;
    target.taizhangXuanzeriqiTv = null;
    target.xiangmujingliNameRightIv = null;
    target.xiangmujingliphoneIv = null;
    target.zhiquanfangduliyonghuLine = null;

    // Each anonymous listener captured the activity. Setting it to null removes that path from the
    // view back to the activity, and stops later taps from reaching onViewClicked. The private
    // holder is used here because the activity's field was already set to null above.
    activityBackImgView.setOnClickListener(null);
    // The reference is dropped after the listener is removed, so this binding no longer holds the
    // view either.
    activityBackImgView = null;
    addProjectIvView.setOnClickListener(null);
    addProjectIvView = null;
    daikuanqiyeRightIvView.setOnClickListener(null);
    daikuanqiyeRightIvView = null;
    jianguanjigouRightIvView.setOnClickListener(null);
    jianguanjigouRightIvView = null;
    jinrongjigouRightIvView.setOnClickListener(null);
    jinrongjigouRightIvView = null;
    moreTvGaojingView.setOnClickListener(null);
    moreTvGaojingView = null;
    projectDuliyonghuLlView.setOnClickListener(null);
    projectDuliyonghuLlView = null;
    projectEditBtnView.setOnClickListener(null);
    projectEditBtnView = null;
    projectEditBtnEndView.setOnClickListener(null);
    projectEditBtnEndView = null;
    projectJinrongjigouLlView.setOnClickListener(null);
    projectJinrongjigouLlView = null;
    projectJinrongjigouyonghuLlView.setOnClickListener(null);
    projectJinrongjigouyonghuLlView = null;
    projectTab1View.setOnClickListener(null);
    projectTab1View = null;
    projectTab2View.setOnClickListener(null);
    projectTab2View = null;
    projectTab3View.setOnClickListener(null);
    projectTab3View = null;
    projectMuchangLlView.setOnClickListener(null);
    projectMuchangLlView = null;
    projectNameRightIvView.setOnClickListener(null);
    projectNameRightIvView = null;
    projectQitayonghuLlView.setOnClickListener(null);
    projectQitayonghuLlView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    taizhangXuanzeriqiLlView.setOnClickListener(null);
    taizhangXuanzeriqiLlView = null;
    xiangmujingliNameRightIvView.setOnClickListener(null);
    xiangmujingliNameRightIvView = null;
    // The click-only rows start here. Because the activity has no fields for them, this is the
    // only place where their listeners are removed.
    projectTongjizhouqiLlView.setOnClickListener(null);
    projectTongjizhouqiLlView = null;
    projectTongjizhouqiGaojingLlView.setOnClickListener(null);
    projectTongjizhouqiGaojingLlView = null;
    projectFenleitongjiLlView.setOnClickListener(null);
    projectFenleitongjiLlView = null;
    huoxucaozuoBtnView.setOnClickListener(null);
    huoxucaozuoBtnView = null;
    luruxiangquanBtnView.setOnClickListener(null);
    luruxiangquanBtnView = null;
    shipinjiankongLlView.setOnClickListener(null);
    shipinjiankongLlView = null;
    lishihuifangLlView.setOnClickListener(null);
    lishihuifangLlView = null;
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
    // This is the last clear-and-null pair. It mirrors the final binding in the constructor, and
    // after it the binding refers to no view and no activity.
    projectJianguanstatusLlView.setOnClickListener(null);
    projectJianguanstatusLlView = null;
  }
}
