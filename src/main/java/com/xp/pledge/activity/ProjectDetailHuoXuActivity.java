/*
 * Project detail screen with three tabs: basic info, animals and alerts. initData starts four
 * independent loads (project details, animal statistics, alert statistics, cameras), each filling
 * its own part of the screen whenever it returns. The detail load decides what the current user
 * may do: the project manager may edit and save basic info, while the supervisor-organisation
 * admin may rename, change the manager or close the project. Every such change goes through
 * postProjectChange, which tells the project list to refresh and then reloads or closes this
 * screen. Tabs only toggle visibility, and EventBus messages from other screens trigger reloads.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.weplayer.activity.CameraLivePlayerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.pledge.AAChartCoreLib.AAChartCreator.AAChartView;
import com.xp.pledge.R;
import com.xp.pledge.adapter.DialogTopSearchUserAdapter;
import com.xp.pledge.adapter.ProjectDetailHuoXu2Adapter;
import com.xp.pledge.adapter.ProjectDetailHuoXu3Adapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.CameraBean;
import com.xp.pledge.bean.GetGaoJingBean;
import com.xp.pledge.bean.GetHuoXuBean;
import com.xp.pledge.bean.HuiFangResponseBean;
import com.xp.pledge.bean.MuChangBean;
import com.xp.pledge.bean.ProjectDetailBean;
import com.xp.pledge.bean.Province;
import com.xp.pledge.bean.SearchUserListBean;
import com.xp.pledge.bean.UserBean;
import com.xp.pledge.bean.VideoListBean;
import com.xp.pledge.bean.ZhiYaWuDetailBean;
import com.xp.pledge.params.CreateTaiZhangParams;
import com.xp.pledge.params.EditProjectParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.EnumUtils;
import com.xp.pledge.utils.HuoXuUtils;
import com.xp.pledge.utils.InputUtil;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.RequestUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;
import com.xp.pledge.utils.Utils;
import com.xp.pledge.view.PickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

/**
 * 活畜项目详情：基本信息(1)、活畜(2)、告警(3)三个标签页
 */
public class ProjectDetailHuoXuActivity extends AppCompatActivity {
    @BindView(R.id.AAChartView1)
    AAChartView AAChartView1;
    @BindView(R.id.AAChartView2)
    AAChartView AAChartView2;
    @BindView(R.id.AAChartView3)
    AAChartView AAChartView3;
    @BindView(R.id.AAChartView4)
    AAChartView AAChartView4;
    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.add_project_iv)
    ImageView addProjectIv;
    @BindView(R.id.daikuanqiye_right_iv)
    ImageView daikuanqiyeRightIv;
    @BindView(R.id.daikuanqizhidate_right_iv)
    ImageView daikuanqizhidateRightIv;
    @BindView(R.id.data_2_ll)
    LinearLayout data_2_ll;
    @BindView(R.id.duliyonghu_line_1)
    View duliyonghuLine1;
    @BindView(R.id.duliyonghu_line_2)
    View duliyonghuLine2;
    @BindView(R.id.duliyonghu_line_3)
    View duliyonghuLine3;
    @BindView(R.id.duliyonghu_right_iv)
    ImageView duliyonghuRightIv;
    @BindView(R.id.duliyonghu_switch)
    Switch duliyonghuSwitch;
    @BindView(R.id.end_project_line)
    View endProjectLine;
    @BindView(R.id.end_project_ll)
    LinearLayout endProjectLl;
    @BindView(R.id.gaojing_top_title)
    TextView gaojing_top_title;
    @BindView(R.id.gaojing_top_tv_1)
    TextView gaojing_top_tv_1;
    @BindView(R.id.gaojing_top_tv_2)
    TextView gaojing_top_tv_2;
    @BindView(R.id.gaojing_top_tv_3)
    TextView gaojing_top_tv_3;
    @BindView(R.id.gaojing_update_time)
    TextView gaojing_update_time;
    @BindView(R.id.huoxu_top_ll_4)
    LinearLayout huoxu_top_ll_4;
    @BindView(R.id.huoxu_top_tv_1)
    TextView huoxu_top_tv_1;
    @BindView(R.id.huoxu_top_tv_2)
    TextView huoxu_top_tv_2;
    @BindView(R.id.huoxu_top_tv_3)
    TextView huoxu_top_tv_3;
    @BindView(R.id.huoxu_top_tv_4)
    TextView huoxu_top_tv_4;
    @BindView(R.id.huoxu_update_time)
    TextView huoxu_update_time;
    @BindView(R.id.jianguanfangshi_right_iv)
    ImageView jianguanfangshiRightIv;
    @BindView(R.id.jianguanjigou_right_iv)
    ImageView jianguanjigouRightIv;
    @BindView(R.id.jianguanqizhidate_right_iv)
    ImageView jianguanqizhidateRightIv;
    @BindView(R.id.jianguanstatus_right_iv)
    ImageView jianguanstatusRightIv;
    @BindView(R.id.jinrongjigou_right_iv)
    ImageView jinrongjigouRightIv;
    @BindView(R.id.lishihuifang_iv)
    ImageView lishihuifangIv;
    @BindView(R.id.more_tv_gaojing)
    TextView more_tv_gaojing;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.no_data_title)
    TextView noDataTitle;
    @BindView(R.id.no_data_ll_21)
    LinearLayout no_data_ll_21;
    @BindView(R.id.no_data_ll_22)
    LinearLayout no_data_ll_22;
    @BindView(R.id.no_data_ll_23)
    LinearLayout no_data_ll_23;
    @BindView(R.id.no_data_ll_31)
    LinearLayout no_data_ll_31;
    @BindView(R.id.no_data_ll_32)
    LinearLayout no_data_ll_32;
    @BindView(R.id.no_data_ll_33)
    LinearLayout no_data_ll_33;
    @BindView(R.id.page2_bottom_ll)
    LinearLayout bottomToolbarAtAnimalTab;
    @BindView(R.id.project_daikuanqiye_tv)
    TextView projectDaikuanqiyeTv;
    @BindView(R.id.project_daikuanqiyekehujinglixingming_et_add)
    EditText projectDaikuanqiyekehujinglixingmingEtAdd;
    @BindView(R.id.project_daikuanqiyekehujinglixingming_ll_add)
    LinearLayout projectDaikuanqiyekehujinglixingmingLlAdd;
    @BindView(R.id.project_daikuanqiyemingcheng_et_add)
    EditText projectDaikuanqiyemingchengEtAdd;
    @BindView(R.id.project_daikuanqiyemingcheng_ll_add)
    LinearLayout projectDaikuanqiyemingchengLlAdd;
    @BindView(R.id.project_daikuanqiyeyonghu_tv)
    TextView projectDaikuanqiyeyonghuTv;
    @BindView(R.id.project_daikuanqizhidate_tv)
    TextView projectDaikuanqizhidateTv;
    @BindView(R.id.project_duliyonghu_ll)
    LinearLayout projectDuliyonghuLl;
    @BindView(R.id.project_duliyonghu_switch_ll)
    LinearLayout projectDuliyonghuSwitchLl;
    @BindView(R.id.project_duliyonghu_tv)
    TextView projectDuliyonghuTv;
    @BindView(R.id.project_edit_btn)
    Button projectEditBtn;
    @BindView(R.id.project_edit_btn_end)
    Button projectEditBtnEnd;
    @BindView(R.id.project_end_reason_tv)
    TextView projectEndReasonTv;
    @BindView(R.id.project_jianguandiyu_et)
    TextView projectJianguandiyuEt;
    @BindView(R.id.project_jianguanfangshi_tv)
    TextView projectJianguanfangshiTv;
    @BindView(R.id.project_jianguanjigou_tv)
    TextView projectJianguanjigouTv;
    @BindView(R.id.project_jianguanjigouyonghu_tv)
    TextView projectJianguanjigouyonghuTv;
    @BindView(R.id.project_jianguanqizhidate_tv)
    TextView projectJianguanqizhidateTv;
    @BindView(R.id.project_jianguanstatus_iv)
    TextView projectJianguanstatusIv;
    @BindView(R.id.project_jianguanstatus_tv)
    TextView projectJianguanstatusTv;
    @BindView(R.id.project_jiekuanhetongbianhao_et)
    EditText projectJiekuanhetongbianhaoEt;
    @BindView(R.id.project_jinrongjigou_ll)
    LinearLayout projectJinrongjigouLl;
    @BindView(R.id.project_jinrongjigou_tv)
    TextView projectJinrongjigouTv;
    @BindView(R.id.project_jinrongjigoumingcheng_et_add)
    EditText projectJinrongjigoumingchengEtAdd;
    @BindView(R.id.project_jinrongjigoumingcheng_ll_add)
    LinearLayout projectJinrongjigoumingchengLlAdd;
    @BindView(R.id.project_jinrongjigouyonghu_ll)
    LinearLayout projectJinrongjigouyonghuLl;
    @BindView(R.id.project_jinrongjigouyonghu_tv)
    TextView projectJinrongjigouyonghuTv;
    @BindView(R.id.project_kehujinglixingming_et_add)
    EditText projectKehujinglixingmingEtAdd;
    @BindView(R.id.project_kehujinglixingming_ll_add)
    LinearLayout projectKehujinglixingmingLlAdd;
    @BindView(R.id.project_shouxinedu_et)
    EditText projectShouxineduEt;
    @BindView(R.id.project_tab_1)
    TextView projectTab1;
    @BindView(R.id.project_tab_2)
    TextView projectTab2;
    @BindView(R.id.project_tab_3)
    TextView projectTab3;
    @BindView(R.id.project_top_title_tv)
    TextView projectTopTitle;
    @BindView(R.id.project_xiangmujingli_tv)
    TextView projectXiangmujingliTv;
    @BindView(R.id.project_xiangmujinglijob_tv)
    TextView projectXiangmujinglijobTv;
    @BindView(R.id.project_xiangmujingliphone_tv)
    TextView projectXiangmujingliphoneTv;
    @BindView(R.id.project_xieyibianhao_et)
    EditText projectXieyibianhaoEt;
    @BindView(R.id.project_zhiyalv_et)
    EditText projectZhiyalvEt;
    @BindView(R.id.project_zhongzhengdengjibianhao_et)
    EditText projectZhongzhengdengjibianhaoEt;
    @BindView(R.id.project_zuidikongdaizhi_et)
    EditText projectZuidikongdaizhiEt;
    @BindView(R.id.project_fenleitongji_tv)
    TextView project_fenleitongji_tv;
    @BindView(R.id.project_muchang_ll)
    LinearLayout project_muchang_ll;
    @BindView(R.id.project_muchang_tv)
    TextView project_muchang_tv;
    @BindView(R.id.project_name_right_iv)
    ImageView project_name_right_iv;
    @BindView(R.id.project_project_name_et)
    EditText project_project_name_et;
    @BindView(R.id.project_project_name_ll)
    LinearLayout project_project_name_ll;
    @BindView(R.id.project_qitayonghu_ll)
    LinearLayout project_qitayonghu_ll;
    @BindView(R.id.project_qitayonghu_tv)
    TextView project_qitayonghu_tv;
    @BindView(R.id.project_shifouzhiya_switch_ll)
    LinearLayout project_shifouzhiya_switch_ll;
    @BindView(R.id.project_tongjizhouqi_gaojing_tv)
    TextView project_tongjizhouqi_gaojing_tv;
    @BindView(R.id.project_tongjizhouqi_tv)
    TextView project_tongjizhouqi_tv;
    @BindView(R.id.recycler_view_2)
    RecyclerView recyclerView2;
    @BindView(R.id.recycler_view_3)
    RecyclerView recyclerView3;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.scroll_view_2)
    NestedScrollView scroll_view_2;
    @BindView(R.id.scroll_view_3)
    NestedScrollView scroll_view_3;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.shifouzhiya_ll)
    LinearLayout shifouzhiya_ll;
    @BindView(R.id.shifouzhiya_switch)
    Switch shifouzhiya_switch;
    @BindView(R.id.shipinjiankong_iv)
    ImageView shipinjiankongIv;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.taizhang_xuanzeriqi_ll)
    LinearLayout taizhangXuanzeriqiLl;
    @BindView(R.id.taizhang_xuanzeriqi_tv)
    TextView taizhangXuanzeriqiTv;
    @BindView(R.id.xiangmujingli_name_right_iv)
    ImageView xiangmujingliNameRightIv;
    @BindView(R.id.xiangmujingliphone_iv)
    ImageView xiangmujingliphoneIv;
    @BindView(R.id.zhiquanfangduliyonghu_line)
    View zhiquanfangduliyonghuLine;

    /**
     * Shared formatter for every yyyy-MM-dd string on this screen; that fixed-width shape is also
     * what lets pickDateRange compare dates as strings.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    int projectId;
    ProjectDetailBean projectDetailBean;
    GetHuoXuBean huoXuBean;
    GetGaoJingBean gaoJingBean;
    /**
     * Both rights start false, so the screen is read-only until updateDetailView sets them from
     * the loaded project.
     */
    private boolean flag_project_enable_edit = false;//当前用户是否为项目经理
    private boolean flag_admin_can_delete_project = false;//当前用户是否为监管机构管理员
    /**
     * 1-based tab index: 1 info, 2 animals, 3 alerts.
     */
    private int flag_selected_tab_position = 1;
    /**
     * Both lists are handed to their adapters once and refilled in place, so the adapters always
     * see the current data.
     */
    List<GetHuoXuBean.Data.FarmSlotsWithAnimalNumbers> farmSlotList = new ArrayList<>();
    List<GetGaoJingBean.Data.AlertLists> alertList = new ArrayList<>();
    ProjectDetailHuoXu2Adapter huoXu2Adapter;
    ProjectDetailHuoXu3Adapter huoXu3Adapter;
    //统计周期、分类统计的选项，address 为接口参数值
    List<MuChangBean> animalDurationList = createDurations();
    /**
     * Each selector gets its own list from createDurations, so their selection marks stay
     * independent.
     */
    List<MuChangBean> alertDurationList = createDurations();
    List<MuChangBean> classifyList = new ArrayList<>();
    /**
     * Defaults match the options preselected at index 0 of each list, so labels and query values
     * agree before any choice.
     */
    String animalsLineChartTimeDuration = "WEEK";
    String alertsLineChartTimeDuration = "WEEK";
    String animalClassifyType = "CATEGORY";
    /**
     * -1 means no camera; set by getVideoList and checked before opening live video or playback.
     */
    int selectedCameraId = -1;
    /**
     * Carries the project's cameras to the live player as JSON.
     */
    ZhiYaWuDetailBean zhiYaWuDetailBean = new ZhiYaWuDetailBean();
    /**
     * Today at creation; afterwards the last playback date chosen, which the next picker
     * preselects.
     */
    String selectedDateString = sSimpleDateFormat.format(new Date(System.currentTimeMillis()));
    //项目经理编辑的贷款、监管起止日期和质权方独立用户，随编辑提交
    String loanBeginDate, loanEndDate, monitorBeginDate, monitorEndDate;
    /**
     * -1 means no independent user is chosen; commitEdit refuses to save with the switch on and
     * this still at -1.
     */
    int bankNoOrgUserId = -1;
    /**
     * Kept in fields so the listeners built inside each dialog can dismiss it.
     */
    Dialog dialog, mPopDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail_huoxu);
        ButterKnife.bind(this);
        // Registered for the whole screen lifetime so other screens' messages can trigger reloads.
        EventBus.getDefault().register(this);
        // initView creates the adapters that initData's callbacks refill, so it has to run first.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message msg) {
        // Codes other than these two are ignored.
        switch (msg.what) {
            case 10003://活畜操作、牧场变更成功
                getProjectDetailById();
                getHuoXuData();
                getGaoJingData();
                break;
            case 10006://告警已处理
                getGaoJingData();
                break;
        }
    }

    /**
     * Returns a new list on each call, with the first option ("WEEK") preselected to match the
     * default query value.
     */
    private static List<MuChangBean> createDurations() {
        List<MuChangBean> list = new ArrayList<>();
        list.add(new MuChangBean("近7天", "WEEK"));
        list.add(new MuChangBean("近30天", "MONTH"));
        list.add(new MuChangBean("近12个月", "YEAR"));
        list.get(0).setSelected(true);
        return list;
    }

    private void initView() {
        projectId = getIntent().getIntExtra("projectId", 0);
        // Each option's address field holds the value sent as animalClassifyType.
        classifyList.add(new MuChangBean("按类别", "CATEGORY"));
        classifyList.add(new MuChangBean("按品种", "ORIGIN"));
        classifyList.add(new MuChangBean("按毛色", "COLOR"));
        classifyList.add(new MuChangBean("按性别", "GENDER"));
        classifyList.get(0).setSelected(true);
        // The date row is hidden and never shown again in this class.
        taizhangXuanzeriqiLl.setVisibility(View.GONE);

        huoXu2Adapter = new ProjectDetailHuoXu2Adapter(farmSlotList);
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        recyclerView2.setAdapter(huoXu2Adapter);
        huoXu2Adapter.setOnItemClickListener((adapter, view, position) -> {
            //点击圈舍，查看该圈舍的活畜
            Intent intent = projectIntent(ProjectHuoXuListActivity.class);
            // Opens the animal list filtered to the tapped slot and its farm.
            intent.putExtra("farmId", farmSlotList.get(position).getFarmId());
            intent.putExtra("farmSlotId", farmSlotList.get(position).getId());
            startActivity(intent);
        });

        huoXu3Adapter = new ProjectDetailHuoXu3Adapter(alertList);
        recyclerView3.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        recyclerView3.setAdapter(huoXu3Adapter);
        // The whole alert item is also passed as JSON alongside its id.
        huoXu3Adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, GaoJingDetailActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("alertId", alertList.get(position).getId());
            intent.putExtra("gaojingDetailString", new Gson().toJson(alertList.get(position)));
            startActivity(intent);
        });

        // Toggling only swaps the visible rows; bankNoOrgUserId keeps its value until a user is
        // picked or details reload.
        duliyonghuSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> showNoOrgUserRow(isChecked));
        // Pull-to-refresh reruns all four loads; paging is off since nothing here loads more.
        smartLayout.setOnRefreshListener(refreshLayout -> initData());
        smartLayout.setEnableLoadMore(false);
        // Applies the read-only state before details arrive, while both rights are still false.
        switchProjectEditStatus();
        updateTab();
    }

    private void initData() {
        // The four requests are independent and may finish in any order.
        getProjectDetailById();
        getHuoXuData();
        getGaoJingData();
        getVideoList();
    }

    /**
     * 项目经理可编辑文本项、选择项和质权方独立用户；监管机构管理员可更换项目经理
     */
    private void switchProjectEditStatus() {
        // Declared as TextView because the region field is bound as a TextView; all of them share
        // the manager's edit right.
        TextView[] editTexts = {projectJianguandiyuEt, projectZhiyalvEt, projectZuidikongdaizhiEt, projectShouxineduEt, projectXieyibianhaoEt, projectJiekuanhetongbianhaoEt,
                projectZhongzhengdengjibianhaoEt, projectJinrongjigoumingchengEtAdd, projectKehujinglixingmingEtAdd, projectDaikuanqiyemingchengEtAdd,
                projectDaikuanqiyekehujinglixingmingEtAdd};
        for (TextView editText : editTexts) {
            editText.setEnabled(flag_project_enable_edit);
        }
        projectEditBtn.setVisibility(flag_project_enable_edit ? View.VISIBLE : View.GONE);
        // Arrows on editable rows appear only for the manager; INVISIBLE keeps their space in the
        // layout.
        for (ImageView imageView : new ImageView[]{jianguanfangshiRightIv, daikuanqizhidateRightIv, jianguanqizhidateRightIv, jianguanstatusRightIv,
                duliyonghuRightIv}) {
            imageView.setVisibility(flag_project_enable_edit ? View.VISIBLE : View.INVISIBLE);
        }
        // Only the supervisor admin sees the arrow for changing the project manager.
        xiangmujingliNameRightIv.setVisibility(flag_admin_can_delete_project ? View.VISIBLE : View.INVISIBLE);
        duliyonghuSwitch.setEnabled(flag_project_enable_edit);
        // The pledge switch is display-only for everyone.
        shifouzhiya_switch.setEnabled(false);
        // The dial icon is shown only to users who are not the manager.
        xiangmujingliphoneIv.setVisibility(flag_project_enable_edit ? View.GONE : View.VISIBLE);
    }

    private void updateTab() {
        int tab = flag_selected_tab_position;
        TextView[] tabs = {projectTab1, projectTab2, projectTab3};
        // Tab views are indexed from 0 while tabs are numbered from 1, hence i + 1.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setBackgroundResource(i + 1 == tab ? R.drawable.shape_project_white_top_12 : R.drawable.shape_project_blue_top_12);
            tabs[i].setTextColor(i + 1 == tab ? Color.parseColor("#FF3F69B2") : Color.WHITE);
        }
        scrollView.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        scroll_view_2.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        scroll_view_3.setVisibility(tab == 3 ? View.VISIBLE : View.GONE);
        // The top-right menu belongs to the info tab and only the manager gets it.
        addProjectIv.setVisibility(tab == 1 && flag_project_enable_edit ? View.VISIBLE : View.GONE);
        searchIv.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
        //活畜操作：项目经理或监管机构用户
        boolean canHandleAnimals = flag_project_enable_edit || "SUPERVISOR_USER".equals(App.userInfo.getData().getRole());
        bottomToolbarAtAnimalTab.setVisibility(tab == 2 && canHandleAnimals ? View.VISIBLE : View.GONE);
    }

    private void getProjectDetailById() {
        // Non-cancelable loading dialog, dismissed in both callbacks.
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge.example/gw/collateral/common/project/" + projectId + "/details";
        Log.e("pledge-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed and a running refresh ends as soon as any response
                // arrives, valid or not.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    if (smartLayout != null)
                        smartLayout.finishRefresh(true);
                });
                Log.e("pledge-----", url + " -- success -- " + result);
                // A body with no brace is not JSON, so the screen closes.
                if (!result.contains("{")) {
                    finish();
                    return;
                }
                projectDetailBean = new Gson().fromJson(result, ProjectDetailBean.class);
                runOnUiThread(() -> {
                    // A server error shows its message and closes the screen; success without data
                    // changes nothing.
                    if (!projectDetailBean.isSuccess()) {
                        T.showLong(getApplicationContext(), projectDetailBean.getError());
                        finish();
                    } else if (projectDetailBean.getData() != null) {
                        updateDetailView();
                    }
                });
            }

            @Override
            public void onError(String result) {
                // A network failure also closes the screen.
                Log.e("pledge-----", url + "error" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    finish();
                });
            }
        });
    }

    /**
     * Shows "-" for null or empty values.
     */
    private static String text(String s) {
        return TextUtils.isEmpty(s) ? "-" : s;
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Null lists count as zero, so a missing user list reads as "0人".
     */
    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    private void updateDetailView() {
        ProjectDetailBean.DataBean data = projectDetailBean.getData();
        int userId = App.userInfo.getData().getId();
        // Rights are plain id comparisons against the loaded project; one user can hold both.
        flag_project_enable_edit = userId == data.getProjectManagerUserId();
        flag_admin_can_delete_project = data.getSupervisorOrg() != null && userId == data.getSupervisorOrg().getAdminUserId();
        // Saved under two keys with the same value for other screens to read.
        SharedPreferencesUtil.putBool("flag_project_enable_edit", flag_project_enable_edit);
        SharedPreferencesUtil.putBool("flag_project_manager", flag_project_enable_edit);
        // Rights may have just changed, so editability is reapplied before the fields are filled.
        switchProjectEditStatus();

        projectTopTitle.setText(data.getName());
        project_project_name_et.setText(data.getName());
        // Only the supervisor admin may edit the name; saving it goes through the arrow, not
        // through commitEdit.
        project_project_name_et.setEnabled(flag_admin_can_delete_project);
        project_name_right_iv.setVisibility(flag_admin_can_delete_project ? View.VISIBLE : View.INVISIBLE);
        projectXiangmujingliTv.setText(text(data.getProjectManagerUserName()));
        projectXiangmujingliphoneTv.setText(text(data.getProjectManagerTelephone()));
        projectXiangmujinglijobTv.setText(text(data.getProjectManagerJobPosition()));
        projectJianguanjigouTv.setText(data.getSupervisorOrg() == null ? "-" : data.getSupervisorOrg().getName());
        projectJinrongjigouTv.setText(data.getBankOrg() == null ? "-" : data.getBankOrg().getName());
        projectDaikuanqiyeTv.setText(data.getBorrowerOrg() == null ? "-" : data.getBorrowerOrg().getName());
        projectJianguanjigouyonghuTv.setText(size(data.getSupervisorOrgUsers()) + "人");
        projectJinrongjigouyonghuTv.setText(size(data.getBankUsers()) + "人");
        projectDaikuanqiyeyonghuTv.setText(size(data.getBorrowerOrgUsers()) + "人");
        project_qitayonghu_tv.setText(size(data.getOtherUsers()) + "人");
        project_muchang_tv.setText(size(data.getFarms()) + "个");
        shifouzhiya_switch.setChecked(data.isPledged());
        // The minimum-collateral figure on the animal tab only shows for pledged projects.
        huoxu_top_ll_4.setVisibility(data.isPledged() ? View.VISIBLE : View.GONE);

        //质权方独立用户与质权方用户二选一显示
        boolean noOrgUser = data.getBankNoOrgUser() != null;
        duliyonghuSwitch.setChecked(noOrgUser);
        // Shows and remembers the existing independent user so a save without changes resubmits
        // it.
        bankNoOrgUserId = noOrgUser ? data.getBankNoOrgUser().getId() : -1;
        projectDuliyonghuTv.setText(noOrgUser ? data.getBankNoOrgUser().getFullName() : "");
        showNoOrgUserRow(noOrgUser);

        // nullToEmpty keeps editable fields empty instead of showing "-", which would otherwise be
        // submitted back.
        projectJianguandiyuEt.setText(nullToEmpty(data.getAddressId()));
        projectZhiyalvEt.setText(nullToEmpty(data.getCollateralRatio()));
        projectZuidikongdaizhiEt.setText(nullToEmpty(data.getMinValueOfCollateral()));
        projectShouxineduEt.setText(nullToEmpty(data.getCreditLine()));
        projectXieyibianhaoEt.setText(nullToEmpty(data.getMonitorAgreementNo()));
        projectJiekuanhetongbianhaoEt.setText(nullToEmpty(data.getLoanAgreementNo()));
        projectZhongzhengdengjibianhaoEt.setText(nullToEmpty(data.getPbocRegisterNo()));
        projectJinrongjigoumingchengEtAdd.setText(nullToEmpty(data.getBankOrgName()));
        projectKehujinglixingmingEtAdd.setText(nullToEmpty(data.getBankOrgProjectManagerName()));
        projectDaikuanqiyemingchengEtAdd.setText(nullToEmpty(data.getBorrowerOrgName()));
        projectDaikuanqiyekehujinglixingmingEtAdd.setText(nullToEmpty(data.getBorrowerOrgProjectManagerName()));
        // Range labels read "begin至end", or "-" when no begin date is stored.
        projectDaikuanqizhidateTv.setText(data.getLoanBeginDate() == null ? "-" : data.getLoanBeginDate() + "至" + data.getLoanEndDate());
        projectJianguanqizhidateTv.setText(data.getMonitorBeginDate() == null ? "-" : data.getMonitorBeginDate() + "至" + data.getMonitorEndDate());
        // Raw values are kept so commitEdit sends the dates unchanged unless a picker replaces
        // them.
        loanBeginDate = data.getLoanBeginDate();
        loanEndDate = data.getLoanEndDate();
        monitorBeginDate = data.getMonitorBeginDate();
        monitorEndDate = data.getMonitorEndDate();
        // Any monitor type other than DYNAMIC is shown as static, and commitEdit maps the label
        // back the same way.
        projectJianguanfangshiTv.setText("DYNAMIC".equals(data.getMonitorType()) ? "动态监管" : "静态监管");

        String monitorStatus = data.getMonitorStatus();
        // Without a status the label and color keep whatever they showed before.
        if (monitorStatus != null) {
            projectJianguanstatusTv.setText(Utils.getMonitorStatusTextByKey(monitorStatus));
            projectJianguanstatusIv.setBackgroundResource(Utils.getMonitorStatusColorByKey(monitorStatus));
        }
        // A DONE project shows its close reason and hides the close button even from the admin.
        boolean done = "DONE".equals(monitorStatus);
        endProjectLine.setVisibility(done ? View.VISIBLE : View.GONE);
        endProjectLl.setVisibility(done ? View.VISIBLE : View.GONE);
        projectEndReasonTv.setText(text(data.getCloseReason()));
        projectEditBtnEnd.setVisibility(flag_admin_can_delete_project && !done ? View.VISIBLE : View.GONE);
        // The add icon and animal toolbar depend on the rights just computed, so tab visibility is
        // refreshed too.
        updateTab();
    }

    /**
     * Swaps the independent-user row and the bank-users row, so only one of the two is visible at
     * a time.
     */
    private void showNoOrgUserRow(boolean noOrgUser) {
        projectDuliyonghuLl.setVisibility(noOrgUser ? View.VISIBLE : View.GONE);
        duliyonghuLine1.setVisibility(noOrgUser ? View.VISIBLE : View.GONE);
        projectJinrongjigouyonghuLl.setVisibility(noOrgUser ? View.GONE : View.VISIBLE);
        duliyonghuLine3.setVisibility(noOrgUser ? View.GONE : View.VISIBLE);
    }

    /**
     * 活畜统计：总数、在线、离线、图表和圈舍列表
     */
    private void getHuoXuData() {
        // The query carries the current duration and grouping, so each selector change refetches
        // with its new value.
        String url = "https://www.pledge.example/gw/collateral/app/project/" + projectId + "/animal/statistics?animalsLineChartTimeDuration="
                + animalsLineChartTimeDuration + "&animalClassifyType=" + animalClassifyType;
        RequestUtils.get(this, url, result -> {
            GetHuoXuBean bean = new Gson().fromJson(result, GetHuoXuBean.class);
            // A server error only shows its message; success without data keeps the previous view.
            if (!bean.isSuccess()) {
                T.showShort(getApplicationContext(), bean.getError());
            } else if (bean.getData() != null) {
                huoXuBean = bean;
                updateHuoXuView();
            }
        });
    }

    private void updateHuoXuView() {
        GetHuoXuBean.Data data = huoXuBean.getData();
        int online = data.getNumberOfOnlineAnimals();
        int offline = data.getNumberOfOfflineAnimals();
        // The total is derived on the client: 12 online plus 3 offline shows 15.
        huoxu_top_tv_1.setText(String.valueOf(online + offline));
        huoxu_top_tv_2.setText(String.valueOf(online));
        huoxu_top_tv_3.setText(String.valueOf(offline));
        huoxu_top_tv_4.setText(text(data.getMinValueOfCollateral()));
        huoxu_update_time.setText("更新时间：" + text(data.getUpdatedAt()));

        List<String> xs = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        if (data.getAnimalsLineChartData() != null) {
            for (GetHuoXuBean.Data.AnimalsLineChartData item : data.getAnimalsLineChartData()) {
                xs.add(item.getX());
                values.add(item.getValue());
            }
        }
        drawChart(AAChartView1, no_data_ll_21, false, xs, values);

        xs = new ArrayList<>();
        values = new ArrayList<>();
        if (data.getAnimalsPieChartData() != null) {
            for (GetHuoXuBean.Data.AnimalsPieChartData item : data.getAnimalsPieChartData()) {
                // Gender keys are turned into their labels; grouping values that are not gender
                // keys are shown as sent.
                Integer sexRes = EnumUtils.Animals.ANIMAL_SEX_MAP.get(item.getX());
                xs.add(sexRes == null ? item.getX() : getString(sexRes));
                values.add(item.getValue());
            }
        }
        // This series is drawn with the bar flag set.
        drawChart(AAChartView2, no_data_ll_22, true, xs, values);

        // Clearing first means an empty or missing list leaves the slot list empty with its
        // no-data view shown.
        farmSlotList.clear();
        if (data.getFarmSlotsWithAnimalNumbers() != null)
            farmSlotList.addAll(data.getFarmSlotsWithAnimalNumbers());
        huoXu2Adapter.notifyDataSetChanged();
        no_data_ll_23.setVisibility(farmSlotList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 告警统计：总数、未处理、已处理、图表和最新告警
     */
    private void getGaoJingData() {
        // The query carries the current alert duration, refetched when that selector changes.
        String url = "https://www.pledge.example/gw/collateral/app/project/" + projectId + "/alert/statistics?alertsLineChartTimeDuration="
                + alertsLineChartTimeDuration;
        RequestUtils.get(this, url, result -> {
            GetGaoJingBean bean = new Gson().fromJson(result, GetGaoJingBean.class);
            if (!bean.isSuccess()) {
                T.showShort(getApplicationContext(), bean.getError());
            } else if (bean.getData() != null) {
                gaoJingBean = bean;
                updateGaoJingView();
            }
        });
    }

    private void updateGaoJingView() {
        GetGaoJingBean.Data data = gaoJingBean.getData();
        gaojing_top_tv_1.setText(String.valueOf(data.getNumberOfTotalAlerts()));
        gaojing_top_tv_2.setText(String.valueOf(data.getNumberOfUnhandledAlerts()));
        gaojing_top_tv_3.setText(String.valueOf(data.getNumberOfHandledAlerts()));
        gaojing_update_time.setText("更新时间：" + text(data.getUpdatedAt()));

        List<String> xs = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        if (data.getAlertsLineChartData() != null) {
            for (GetGaoJingBean.Data.AlertsLineChartData item : data.getAlertsLineChartData()) {
                xs.add(item.getX());
                values.add(item.getValue());
            }
        }
        drawChart(AAChartView3, no_data_ll_31, false, xs, values);

        xs = new ArrayList<>();
        values = new ArrayList<>();
        if (data.getUnhandledAlertsPieChartData() != null) {
            for (GetGaoJingBean.Data.AlertsLineChartData item : data.getUnhandledAlertsPieChartData()) {
                // Alert type keys become their labels; unknown keys are shown as sent.
                Integer typeRes = EnumUtils.Alerts.ALERT_TYPE_KEY_RES_MAP.get(item.getX());
                xs.add(typeRes == null ? item.getX() : getString(typeRes));
                values.add(item.getValue());
            }
        }
        drawChart(AAChartView4, no_data_ll_32, true, xs, values);

        // Refilled in place so the adapter and the item click handler see the same list.
        alertList.clear();
        if (data.getAlertLists() != null)
            alertList.addAll(data.getAlertLists());
        huoXu3Adapter.notifyDataSetChanged();
        no_data_ll_33.setVisibility(alertList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void drawChart(AAChartView chartView, View noDataView, boolean bars, List<String> xs, List<Integer> values) {
        // An empty series hides the chart and shows its no-data view, but the chart is still given
        // the empty arrays.
        chartView.setVisibility(xs.isEmpty() ? View.GONE : View.VISIBLE);
        noDataView.setVisibility(xs.isEmpty() ? View.VISIBLE : View.GONE);
        // Both lists are built together, so values and labels have the same length and line up by
        // index.
        float[] series = new float[values.size()];
        for (int i = 0; i < series.length; i++) {
            series[i] = values.get(i);
        }
        chartView.drawChart(bars, xs.toArray(new String[0]), series);
    }

    @OnClick({R.id.activity_back_img, R.id.add_project_iv, R.id.daikuanqiye_right_iv, R.id.jianguanjigou_right_iv, R.id.jinrongjigou_right_iv,
            R.id.more_tv_gaojing, R.id.project_duliyonghu_ll, R.id.project_edit_btn, R.id.project_edit_btn_end, R.id.project_jinrongjigou_ll,
            R.id.project_jinrongjigouyonghu_ll, R.id.project_tab_1, R.id.project_tab_2, R.id.project_tab_3, R.id.project_muchang_ll,
            R.id.project_name_right_iv, R.id.project_qitayonghu_ll, R.id.search_iv, R.id.taizhang_xuanzeriqi_ll, R.id.xiangmujingli_name_right_iv,
            R.id.project_tongjizhouqi_ll, R.id.project_tongjizhouqi_gaojing_ll, R.id.project_fenleitongji_ll, R.id.huoxucaozuo_btn,
            R.id.luruxiangquan_btn, R.id.shipinjiankong_ll, R.id.lishihuifang_ll, R.id.project_xiangmujingliphone_ll, R.id.project_jianguanjigou_ll,
            R.id.project_jianguanjigouyonhu_ll, R.id.project_jianguanfangshi_ll, R.id.project_jianguandiyu_ll, R.id.project_daikuanqiye_ll,
            R.id.project_daikuanqiyeyonghu_ll, R.id.project_daikuanqizhidate_ll, R.id.project_jianguanqizhidate_ll, R.id.project_jianguanstatus_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back and tab switching work before the project details arrive.
        if (id == R.id.activity_back_img) {
            finish();
            return;
        }
        if (id == R.id.project_tab_1 || id == R.id.project_tab_2 || id == R.id.project_tab_3) {
            // Maps the tapped view to its 1-based tab number.
            flag_selected_tab_position = id == R.id.project_tab_1 ? 1 : id == R.id.project_tab_2 ? 2 : 3;
            updateTab();
            return;
        }
        //以下操作依赖项目详情
        if (projectDetailBean == null || projectDetailBean.getData() == null)
            return;
        ProjectDetailBean.DataBean data = projectDetailBean.getData();
        Intent intent;
        switch (id) {
            case R.id.project_xiangmujingliphone_ll:
                // ACTION_DIAL only fills in the dialer; the user still places the call.
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + data.getProjectManagerTelephone()));
                startActivity(intent);
                break;
            case R.id.jinrongjigou_right_iv:
            case R.id.project_jinrongjigou_ll:
                // The arrow and the whole row open the same organisation page; openOrgPage ignores
                // missing ids.
                openOrgPage(data.getBankOrgId());
                break;
            case R.id.daikuanqiye_right_iv:
            case R.id.project_daikuanqiye_ll:
                openOrgPage(data.getBorrowerOrgId());
                break;
            case R.id.jianguanjigou_right_iv:
            case R.id.project_jianguanjigou_ll:
                openOrgPage(data.getSupervisorOrgId());
                break;
            case R.id.project_jinrongjigouyonghu_ll:
                openUserList(EnumUtils.Organization.IDX_BANK_ORG, data.getBankOrgId());
                break;
            case R.id.project_daikuanqiyeyonghu_ll:
                openUserList(EnumUtils.Organization.IDX_BORROWER_ORG, data.getBorrowerOrgId());
                break;
            case R.id.project_jianguanjigouyonhu_ll:
                openUserList(EnumUtils.Organization.IDX_SUPERVISOR_ORG, data.getSupervisorOrgId());
                break;
            case R.id.project_qitayonghu_ll:
                // Other users have no organisation, so -1 is passed as the id.
                openUserList(EnumUtils.Organization.IDX_OTHER_ORG, -1);
                break;
            case R.id.project_muchang_ll:
                startActivity(projectIntent(ProjectSearchMuChangActivity.class));
                break;
            case R.id.more_tv_gaojing:
                startActivity(projectIntent(ProjectGaoJingListActivity.class));
                break;
            case R.id.search_iv:
                startActivity(projectIntent(ProjectHuoXuListActivity.class));
                break;
            case R.id.huoxucaozuo_btn:
                startActivity(projectIntent(ProjectHuoXuListEditActivity.class));
                break;
            case R.id.luruxiangquan_btn:
                intent = new Intent(this, LuRuXiangQuanActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.project_tongjizhouqi_ll:
                // Choosing an option updates the label and the query value, then refetches only
                // the animal statistics.
                HuoXuUtils.showOptionDialog(this, animalDurationList, flag_project_enable_edit, Gravity.TOP, position -> {
                    project_tongjizhouqi_tv.setText(animalDurationList.get(position).getName());
                    animalsLineChartTimeDuration = animalDurationList.get(position).getAddress();
                    getHuoXuData();
                });
                break;
            case R.id.project_fenleitongji_ll:
                HuoXuUtils.showOptionDialog(this, classifyList, flag_project_enable_edit, Gravity.TOP, position -> {
                    project_fenleitongji_tv.setText(classifyList.get(position).getName());
                    animalClassifyType = classifyList.get(position).getAddress();
                    getHuoXuData();
                });
                break;
            case R.id.project_tongjizhouqi_gaojing_ll:
                // Alert duration has its own list and field and refetches only the alert
                // statistics.
                HuoXuUtils.showOptionDialog(this, alertDurationList, flag_project_enable_edit, Gravity.TOP, position -> {
                    project_tongjizhouqi_gaojing_tv.setText(alertDurationList.get(position).getName());
                    alertsLineChartTimeDuration = alertDurationList.get(position).getAddress();
                    getGaoJingData();
                });
                break;
            case R.id.shipinjiankong_ll:
                // -1 is set when the project has no camera or the camera list has not loaded yet.
                if (selectedCameraId == -1) {
                    T.showShort(this, "未关联摄像头，无法查看视频监控");
                    return;
                }
                intent = new Intent(this, CameraLivePlayerActivity.class);
                intent.putExtra("zhiyawuDetailJson", new Gson().toJson(zhiYaWuDetailBean));
                intent.putExtra("projectId", projectId);
                intent.putExtra("cameraId", selectedCameraId);
                intent.putExtra("isLive", true);
                intent.putExtra("token", SharedPreferencesUtil.getString("token", ""));
                startActivity(intent);
                break;
            case R.id.lishihuifang_ll:
                if (selectedCameraId == -1) {
                    T.showShort(this, "未关联摄像头，无法查看视频回放");
                    return;
                }
                // Range from the epoch to now, so only past days can be picked for playback.
                showCameraHistorySlicesDatePickerDialog(0, System.currentTimeMillis());
                break;
            case R.id.add_project_iv:
                // Each edit action rechecks the user's right even though its view is hidden or
                // disabled for other users.
                if (flag_project_enable_edit)
                    showPopDialog();
                break;
            case R.id.project_edit_btn:
                if (flag_project_enable_edit)
                    commitEdit();
                break;
            case R.id.project_edit_btn_end:
                if (flag_admin_can_delete_project)
                    showEndDialog();
                break;
            case R.id.project_name_right_iv:
                String name = project_project_name_et.getText().toString().trim();
                // Unless the admin typed a new, non-empty name, the tap only focuses the field
                // with the cursor at the end; otherwise the rename is posted.
                if (!flag_admin_can_delete_project || TextUtils.isEmpty(name) || name.equals(data.getName())) {
                    project_project_name_et.requestFocus();
                    project_project_name_et.setSelection(project_project_name_et.getText().length());
                } else {
                    commitEditProjectName(name);
                }
                break;
            case R.id.project_jianguanfangshi_ll:
                // The chosen label is written to the text view, and commitEdit later maps it back
                // to a key.
                if (flag_project_enable_edit)
                    showOptionPicker("监管方式", new String[]{"动态监管", "静态监管"}, projectJianguanfangshiTv);
                break;
            case R.id.project_jianguanstatus_ll:
                if (flag_project_enable_edit)
                    showOptionPicker("监管状态", new String[]{"正常", "展期", "逾期", "其他"}, projectJianguanstatusTv);
                break;
            case R.id.project_daikuanqizhidate_ll:
                // The callback stores the new range for commitEdit; the label is updated inside
                // pickDateRange.
                if (flag_project_enable_edit)
                    pickDateRange(projectDaikuanqizhidateTv, loanBeginDate, loanEndDate, (begin, end) -> {
                        loanBeginDate = begin;
                        loanEndDate = end;
                    });
                break;
            case R.id.project_jianguanqizhidate_ll:
                if (flag_project_enable_edit)
                    pickDateRange(projectJianguanqizhidateTv, monitorBeginDate, monitorEndDate, (begin, end) -> {
                        monitorBeginDate = begin;
                        monitorEndDate = end;
                    });
                break;
            case R.id.xiangmujingli_name_right_iv:
                // "2" changes the project manager at once, while "1" only picks the independent
                // user for the next save.
                if (flag_admin_can_delete_project)
                    showSearchDialogUser("2");
                break;
            case R.id.project_duliyonghu_ll:
                if (flag_project_enable_edit)
                    showSearchDialogUser("1");
                break;
            default:
                break;
        }
    }

    /**
     * 单列选项：选中项显示在 textView，编辑提交时由显示文字取值
     */
    private void showOptionPicker(String title, String[] names, TextView textView) {
        // Option values are 1..n in array order, so each option's value string is its position
        // plus one.
        List<Province> options = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            options.add(new Province(i + 1, names[i]));
        }
        OptionPicker picker = new OptionPicker.Builder(this, 1, (p, selectedPosition, selectedOptionSet) -> {
            textView.setText(((Province) selectedOptionSet[0]).name);
            // Changing the monitor status also recolors its badge from the new label.
            if (textView == projectJianguanstatusTv)
                projectJianguanstatusIv.setBackgroundResource(Utils.getMonitorStatusColorByTV(projectJianguanstatusTv));
        })
                .dialog(new PickerDialog())
                .setInterceptor((pickerView, layoutParams) -> {
                    pickerView.setVisibleItemCount(3);
                    pickerView.setColor(Color.BLACK, Color.GRAY);
                }).create();
        ((PickerDialog) picker.dialog()).getTitleView().setText(title);
        picker.setData(options);
        // Preselects by matching the current label: the second status gives index 1 and value "2";
        // a label not in the list gives "0", which matches no option.
        picker.setSelectedWithValues(String.valueOf(Arrays.asList(names).indexOf(textView.getText().toString()) + 1));
        picker.show();
    }

    /**
     * Receives the new begin and end as yyyy-MM-dd strings.
     */
    private interface OnDateRange {
        void onRange(String begin, String end);
    }

    /**
     * 两步选择起止日期：先起始日期，再选不早于其次日的终止日期
     */
    private void pickDateRange(TextView textView, String begin, String end, OnDateRange onRange) {
        // The begin date may be any day; its picker preselects the current begin.
        showDatePicker("请选择起始日期", 0, Long.MAX_VALUE, begin, (picker, beginDate) -> {
            String newBegin = sSimpleDateFormat.format(beginDate);
            // yyyy-MM-dd strings compare in date order; if the old end is still after the new
            // begin, the range is applied at once, so closing the end picker keeps a valid pair.
            if (end != null && end.compareTo(newBegin) > 0) {
                textView.setText(newBegin + "至" + end);
                onRange.onRange(newBegin, end);
            }
            // 86,400,000 ms is one day, so the end picker starts the day after the chosen begin
            // and the end is always later than the begin.
            showDatePicker("请选择终止日期", 86400000 + beginDate.getTime(), Long.MAX_VALUE, end, (picker2, endDate) -> {
                String newEnd = sSimpleDateFormat.format(endDate);
                textView.setText(newBegin + "至" + newEnd);
                onRange.onRange(newBegin, newEnd);
            });
        });
    }

    /**
     * 用户搜索：type "1" 选择质权方独立用户，随编辑提交；"2" 更换项目经理，立即提交
     */
    private void showSearchDialogUser(String type) {
        // Built fresh on each call; users is shared between the adapter, the click handler and the
        // search callback.
        Dialog searchDialog = new Dialog(this, R.style.dialog_bottom_full);
        searchDialog.setCanceledOnTouchOutside(true);
        Window window = searchDialog.getWindow();
        window.setGravity(Gravity.TOP);
        View v = View.inflate(this, R.layout.dialog_top_search_user, null);
        // Tapping the background area dismisses the dialog.
        v.findViewById(R.id.top_search_bg_ll).setOnClickListener(v1 -> searchDialog.dismiss());
        TextView searchCountTv = v.findViewById(R.id.search_count_tv);
        View searchDataLl = v.findViewById(R.id.top_search_data_ll);
        EditText searchEt = v.findViewById(R.id.search_et);
        v.findViewById(R.id.search_clear_iv).setOnClickListener(v1 -> searchEt.setText(""));
        List<UserBean> users = new ArrayList<>();
        DialogTopSearchUserAdapter userAdapter = new DialogTopSearchUserAdapter(users);
        RecyclerView dialogRv = v.findViewById(R.id.dialog_rv);
        dialogRv.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        dialogRv.setAdapter(userAdapter);
        // Type "1" stores the id and name for commitEdit; any other type posts the manager change
        // at once with an empty body.
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            searchDialog.dismiss();
            if ("1".equals(type)) {
                bankNoOrgUserId = users.get(position).getId();
                projectDuliyonghuTv.setText(users.get(position).getFullName());
            } else {
                postProjectChange("https://www.pledge.example/gw/collateral/app/project/" + projectId + "/pm/" + users.get(position).getId(), "", "操作成功", false);
            }
        });
        searchEt.setOnEditorActionListener((textView, actionId, event) -> {
            // Only the keyboard search action is handled; returning false leaves other actions to
            // their default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH)
                return false;
            String keyword = searchEt.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                T.showShort(getApplicationContext(), "请输入搜索内容");
                return true;
            }
            // The keyword is URL-encoded and the search is limited to the current user's
            // organisation; independent users are queried only for type "1".
            String url = "https://www.pledge.example/gw/collateral/app/user/list/search?keyword=" + Uri.encode(keyword) + "&orgId="
                    + App.userInfo.getData().getOrganizationId() + "&isQueryBankNoOrgUser=" + "1".equals(type);
            RequestUtils.request(this, "正在搜索...", url, null, result -> {
                SearchUserListBean bean = new Gson().fromJson(result, SearchUserListBean.class);
                if (!bean.isSuccess())
                    return;
                users.clear();
                //当前项目经理不在结果中
                for (UserBean user : bean.getData()) {
                    if (user.getId() != projectDetailBean.getData().getProjectManagerUserId())
                        users.add(user);
                }
                // The same filtered list is handed to the adapter, and the count shows its size
                // after filtering.
                userAdapter.replaceData(users);
                searchCountTv.setText(String.valueOf(users.size()));
                searchDataLl.setVisibility(View.VISIBLE);
            });
            return true;
        });
        window.setContentView(v);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        searchDialog.show();
    }

    /**
     * 打开本项目的下级页面，带项目 id 和是否项目经理
     */
    private Intent projectIntent(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("projectId", projectId);
        intent.putExtra("flag_project_enable_edit", flag_project_enable_edit);
        return intent;
    }

    private void openOrgPage(int orgId) {
        // Ids of 0 or below mean no organisation, so nothing opens.
        if (orgId <= 0)
            return;
        Intent intent = new Intent(this, CompanyHomePageActivity.class);
        intent.putExtra("orgId", orgId);
        startActivity(intent);
    }

    /**
     * 查看项目用户：1质权方 2出质方 3监管机构 4其他
     */
    private void openUserList(int orgType, int orgId) {
        // All four user lists are packed into one JSON object, with missing lists sent as empty
        // arrays so every key is present.
        ProjectDetailBean.DataBean data = projectDetailBean.getData();
        Gson gson = new Gson();
        JsonObject users = new JsonObject();
        users.add("bankUsers", gson.toJsonTree(data.getBankUsers() == null ? new ArrayList<UserBean>() : data.getBankUsers()));
        users.add("borrowerOrgUsers", gson.toJsonTree(data.getBorrowerOrgUsers() == null ? new ArrayList<UserBean>() : data.getBorrowerOrgUsers()));
        users.add("supervisorOrgUsers", gson.toJsonTree(data.getSupervisorOrgUsers() == null ? new ArrayList<UserBean>() : data.getSupervisorOrgUsers()));
        users.add("otherUsers", gson.toJsonTree(data.getOtherUsers() == null ? new ArrayList<UserBean>() : data.getOtherUsers()));
        Intent intent = new Intent(this, ProjectSearchUserActivity.class);
        intent.putExtra("editProjectParamsString", users.toString());
        // The user list always opens read-only from here, whatever the current user's rights.
        intent.putExtra("flag_project_enable_edit", false);
        intent.putExtra("orgType", orgType);
        intent.putExtra("orgId", orgId);
        startActivity(intent);
    }

    /**
     * 右上角菜单：发送通知、关联摄像头
     */
    private void showPopDialog() {
        mPopDialog = new Dialog(this, R.style.dialog_bottom_full);
        mPopDialog.setCanceledOnTouchOutside(true);
        mPopDialog.setCancelable(true);
        Window window = mPopDialog.getWindow();
        window.setGravity(Gravity.TOP);
        View v = View.inflate(this, R.layout.dialog_pop_project, null);
        v.findViewById(R.id.dialog_live_gift_count_ll).setOnClickListener(v1 -> mPopDialog.dismiss());
        // Notification recipients: the independent user first, then bank, borrower and supervisor
        // users; other users are left out and duplicates are not removed.
        v.findViewById(R.id.dialog_tongzhi_ll).setOnClickListener(v1 -> {
            mPopDialog.dismiss();
            ProjectDetailBean.DataBean data = projectDetailBean.getData();
            List<UserBean> users = new ArrayList<>();
            if (data.getBankNoOrgUser() != null)
                users.add(data.getBankNoOrgUser());
            for (List<UserBean> list : java.util.Arrays.asList(data.getBankUsers(), data.getBorrowerOrgUsers(), data.getSupervisorOrgUsers())) {
                if (list != null)
                    users.addAll(list);
            }
            // With no recipients at all the user is told to edit the project first.
            if (users.isEmpty()) {
                T.showShort(this, "请先编辑项目");
                return;
            }
            JsonObject orgUserList = new JsonObject();
            orgUserList.add("data", new Gson().toJsonTree(users));
            Intent intent = new Intent(this, SendNoticeListActivity.class);
            intent.putExtra("orgUserJsonString", orgUserList.toString());
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        });
        v.findViewById(R.id.dialog_camera_ll).setOnClickListener(v1 -> {
            mPopDialog.dismiss();
            Intent intent = new Intent(this, VideoLinkActivity.class);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        });
        window.setContentView(v);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopDialog.show();
    }

    /**
     * 项目经理保存基本信息；项目名称、项目经理和各方用户沿用项目当前值
     */
    private void commitEdit() {
        // Checks run in order and stop at the first failure, each with its own toast.
        if (projectJianguandiyuEt.getText().toString().trim().length() < 1) {
            T.showShort(this, "监管地域不能为空");
            return;
        }
        String ratio = projectZhiyalvEt.getText().toString().trim();
        // The ratio must pass the number-format check before parsing and lie in (0, 100]: "0"
        // fails, "100" and "85.5" pass.
        if (!InputUtil.isOnlyPointNumber(ratio) || Float.parseFloat(ratio) <= 0 || Float.parseFloat(ratio) > 100) {
            T.showShort(this, "质（抵）押率格式错误，请输入0到100之间的数字。");
            return;
        }
        if (projectZuidikongdaizhiEt.getText().toString().trim().length() < 1) {
            T.showShort(this, "最低控货值/量不能为空");
            return;
        }
        if (projectShouxineduEt.getText().toString().trim().length() < 1) {
            T.showShort(this, "授信额度不能为空");
            return;
        }
        // Turning on the independent-user switch requires a user to have been picked.
        if (duliyonghuSwitch.isChecked() && bankNoOrgUserId == -1) {
            T.showShort(this, "请选择质权方独立用户");
            return;
        }
        ProjectDetailBean.DataBean data = projectDetailBean.getData();
        EditProjectParams params = new EditProjectParams();
        params.setId(projectId);
        // The name and parties are taken from the loaded project, not the fields, since renaming
        // and manager changes are posted separately.
        params.setName(data.getName());
        params.setAddressId(projectJianguandiyuEt.getText().toString().trim());
        // Monitor type and status are mapped back from the labels shown in their pickers.
        params.setMonitorType("动态监管".equals(projectJianguanfangshiTv.getText().toString()) ? "DYNAMIC" : "STATIC");
        params.setMonitorStatus(Utils.getMonitorStatusKeyByTV(projectJianguanstatusTv));
        params.setProjectManagerUserId(data.getProjectManagerUserId());
        params.setSupervisorOrgId(data.getSupervisorOrgId());
        params.setBankOrgId(data.getBankOrgId());
        params.setBankOrg(data.getBankOrg());
        params.setBorrowerOrgId(data.getBorrowerOrgId());
        params.setBorrowerOrg(data.getBorrowerOrg());
        //质权方独立用户与质权方用户二选一提交
        params.setEnableBankUserNoOrg(duliyonghuSwitch.isChecked());
        // With the switch on, the independent user is sent and bank users emptied; with it off, -1
        // is sent and the loaded bank users kept.
        params.setBankNoOrgUserId(duliyonghuSwitch.isChecked() ? bankNoOrgUserId : -1);
        params.setSupervisorOrgUsers(data.getSupervisorOrgUsers());
        params.setBankUsers(duliyonghuSwitch.isChecked() ? new ArrayList<>() : data.getBankUsers());
        params.setBorrowerOrgUsers(data.getBorrowerOrgUsers());
        // These come from the loaded values or from pickDateRange, not from the labels.
        params.setLoanBeginDate(loanBeginDate);
        params.setLoanEndDate(loanEndDate);
        params.setMonitorBeginDate(monitorBeginDate);
        params.setMonitorEndDate(monitorEndDate);
        // Parsed again from the already validated text.
        params.setCollateralRatio(Float.parseFloat(ratio));
        params.setMinValueOfCollateral(projectZuidikongdaizhiEt.getText().toString().trim());
        params.setCreditLine(projectShouxineduEt.getText().toString().trim());
        params.setMonitorAgreementNo(projectXieyibianhaoEt.getText().toString().trim());
        params.setLoanAgreementNo(projectJiekuanhetongbianhaoEt.getText().toString().trim());
        params.setPbocRegisterNo(projectZhongzhengdengjibianhaoEt.getText().toString().trim());
        params.setBankOrgName(projectJinrongjigoumingchengEtAdd.getText().toString().trim());
        params.setBankOrgProjectManagerName(projectKehujinglixingmingEtAdd.getText().toString().trim());
        params.setBorrowerOrgName(projectDaikuanqiyemingchengEtAdd.getText().toString().trim());
        params.setBorrowerOrgProjectManagerName(projectDaikuanqiyekehujinglixingmingEtAdd.getText().toString().trim());
        postProjectChange("https://www.pledge.example/gw/collateral/common/project/" + projectId + "/edit", new Gson().toJson(params), "提交成功", false);
    }

    private void commitEditProjectName(String name) {
        // The body is a single-field JSON object holding the new name.
        JsonObject nameObject = new JsonObject();
        nameObject.addProperty("name", name);
        postProjectChange("https://www.pledge.example/gw/collateral/app/project/" + projectId + "/name", nameObject.toString(), "修改成功", false);
    }

    private void showEndDialog() {
        dialog = new Dialog(this, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View v = View.inflate(this, R.layout.dialog_end_project, null);
        EditText dialog_et = v.findViewById(R.id.dialog_et);
        v.findViewById(R.id.tv_cancle).setOnClickListener(v1 -> dialog.dismiss());
        // An empty reason keeps the dialog open; a valid one is URL-encoded into the query and the
        // body stays empty.
        v.findViewById(R.id.tv_confirm).setOnClickListener(v1 -> {
            String closeReason = dialog_et.getText().toString().trim();
            if (closeReason.length() < 1) {
                T.showShort(this, "请输入原因描述");
                return;
            }
            dialog.dismiss();
            // Closing passes true, so this screen finishes instead of reloading.
            postProjectChange("https://www.pledge.example/gw/collateral/app/project/close/" + projectId + "?closeReason=" + Uri.encode(closeReason), "", "操作成功", true);
        });
        window.setContentView(v);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * 提交项目变更；成功后通知项目列表刷新(5007)，并刷新本页或关闭本页
     */
    private void postProjectChange(String url, String json, String okText, boolean finishOnSuccess) {
        // Reloading the details also recomputes the rights, so after a manager change the current
        // user may lose edit access.
        RequestUtils.post(this, url, json, () -> {
            T.showShort(getApplicationContext(), okText);
            Message message = new Message();
            message.what = 5007;
            EventBus.getDefault().post(message);
            if (finishOnSuccess)
                finish();
            else
                getProjectDetailById();
        });
    }

    /**
     * 项目的摄像头；第一个作为视频监控和回放的对象
     */
    public void getVideoList() {
        String url = "https://www.pledge.example/gw/collateral/common/project/" + projectId + "/cameras/available";
        RequestUtils.get(this, url, result -> {
            VideoListBean resultBean = new Gson().fromJson(result, VideoListBean.class);
            // A failed or empty response leaves the camera state as it was.
            if (!resultBean.isSuccess() || resultBean.getData() == null)
                return;
            List<CameraBean> cameras = resultBean.getData();
            // No cameras: the id goes back to -1 and both icons turn gray, so the video rows only
            // show a toast.
            if (cameras.isEmpty()) {
                selectedCameraId = -1;
                shipinjiankongIv.setImageResource(R.mipmap.icon_jiankong_gray);
                lishihuifangIv.setImageResource(R.mipmap.icon_huifang_gray);
                return;
            }
            // The first camera is used for live video and playback, while every camera and its id
            // is packed for the live player.
            selectedCameraId = cameras.get(0).getId();
            ZhiYaWuDetailBean.DataBean dataBean = new ZhiYaWuDetailBean.DataBean();
            dataBean.setCameras(cameras);
            List<Integer> cameraIds = new ArrayList<>();
            for (CameraBean cameraBean : cameras) {
                cameraIds.add(cameraBean.getId());
            }
            dataBean.setCameraIds(cameraIds);
            zhiYaWuDetailBean.setData(dataBean);
            shipinjiankongIv.setImageResource(R.mipmap.icon_jiankong_blue);
            lishihuifangIv.setImageResource(R.mipmap.icon_huifang_blue);
        });
    }

    private void showCameraHistorySlicesDatePickerDialog(long min, long max) {
        // Preselects the last chosen day; the new choice is remembered and queried at once.
        showDatePicker("请选择日期", min, max, selectedDateString, (picker, date) -> {
            selectedDateString = sSimpleDateFormat.format(date);
            queryLiShiHuiFang(selectedDateString);
        });
    }

    /**
     * 年月日选择，selected 为空时选中今天
     */
    private void showDatePicker(String title, long min, long max, String selected, TimePicker.OnTimeSelectListener listener) {
        // The center line is made transparent so the selection band shows no divider.
        final DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.setLineColor(Color.TRANSPARENT);
        // 7：年月日
        TimePicker timePicker = new TimePicker.Builder(this, 7, listener)
                .setRangDate(min, max)
                .dialog(new PickerDialog())
                .setInterceptor((pickerView, layoutParams) -> {
                    pickerView.setVisibleItemCount(5);
                    pickerView.setCenterDecoration(decoration);
                    pickerView.setColor(Color.BLACK, Color.GRAY);
                }).setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int type, int unit, long value) {
                        // 1：年，2：月
                        return type == 1 ? value + "年" : type == 2 ? value + "月" : super.format(picker, type, unit, value);
                    }
                }).create();
        ((PickerDialog) timePicker.dialog()).getTitleView().setText(title);
        try {
            // An empty selection preselects today; an unparseable one is logged and the picker
            // keeps its default.
            timePicker.setSelectedDate(TextUtils.isEmpty(selected) ? System.currentTimeMillis() : sSimpleDateFormat.parse(selected).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        timePicker.show();
    }

    /**
     * 查询所选日期的历史回放，有回放时打开回放页
     */
    public void queryLiShiHuiFang(String selectedDateString) {
        // Queries the first camera's stored slices for the chosen day.
        String url = "https://www.pledge.example/gw/collateral/common/project/" + projectId + "/camera/" + selectedCameraId + "/storedSlices";
        // The body carries only the date.
        CreateTaiZhangParams params = new CreateTaiZhangParams();
        params.setDate(selectedDateString);
        RequestUtils.request(this, "正在加载...", url, new Gson().toJson(params), result -> {
            HuiFangResponseBean huiFangResponseBean = new Gson().fromJson(result, HuiFangResponseBean.class);
            // A server error shows its message, an empty result says there is no playback that
            // day, and any slices open the playback page.
            if (!huiFangResponseBean.isSuccess()) {
                T.showShort(getApplicationContext(), huiFangResponseBean.getError());
            } else if (huiFangResponseBean.getData() == null || huiFangResponseBean.getData().isEmpty()) {
                T.showShort(getApplicationContext(), selectedDateString + "无历史回放");
            } else {
                Intent intent = new Intent(ProjectDetailHuoXuActivity.this, HuiFangActivity.class);
                intent.putExtra("selectedDate", selectedDateString);
                // The raw response JSON is handed to the playback page together with the camera,
                // date and saved token.
                intent.putExtra("huifangJson", result);
                intent.putExtra("projectId", projectId);
                intent.putExtra("cameraId", selectedCameraId);
                intent.putExtra("isLive", false);
                intent.putExtra("token", SharedPreferencesUtil.getString("token", ""));
                startActivity(intent);
            }
        });
    }
}
