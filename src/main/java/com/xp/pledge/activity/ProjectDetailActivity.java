/*
 * Shows one project, chosen by the projectId intent extra, across three tabs: editable basic
 * terms, a collateral list, and a daily-log list filtered by a date range. onCreate binds the
 * views and registers for EventBus messages. initData then starts the detail, collateral,
 * daily-log and camera requests, and each callback refills shared fields or lists before calling
 * updateTab. updateDetailView sets the permission flags by comparing the logged-in user with the
 * project manager, the supervisor org admin and the daily-log writers; switchProjectEditStatus,
 * updateTab and most click handlers read those flags. Edits collect in editProjectParams, and the
 * date ranges are picked in two steps that onTimeSelect chains through flag_show_date_picker_type.
 * Successful writes post an EventBus Message and then either reload through initData or close the
 * screen.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.weplayer.activity.CameraLivePlayerActivity;
import com.xp.pledge.R;
import com.xp.pledge.adapter.DialogTopSearchOrgAdapter;
import com.xp.pledge.adapter.DialogTopSearchUserAdapter;
import com.xp.pledge.adapter.ProjectCollateralAdapter;
import com.xp.pledge.adapter.ProjectDailyLogAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.CameraBean;
import com.xp.pledge.bean.CreateTaiZhangResponseBean;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.HuiFangResponseBean;
import com.xp.pledge.bean.OrgBean;
import com.xp.pledge.bean.OrgUserListBean;
import com.xp.pledge.bean.ProjectDetailBean;
import com.xp.pledge.bean.Province;
import com.xp.pledge.bean.SearchOrgBean;
import com.xp.pledge.bean.SearchUserListBean;
import com.xp.pledge.bean.TaiZhangBean;
import com.xp.pledge.bean.TaiZhangListBean;
import com.xp.pledge.bean.UserBean;
import com.xp.pledge.bean.VideoListBean;
import com.xp.pledge.bean.ZhiYaWuBean;
import com.xp.pledge.bean.ZhiYaWuDetailBean;
import com.xp.pledge.bean.ZhiYaWuListBean;
import com.xp.pledge.params.CreateTaiZhangParams;
import com.xp.pledge.params.EditProjectParams;
import com.xp.pledge.params.QueryDailyLogParam;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.EnumUtils;
import com.xp.pledge.utils.InputUtil;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;
import com.xp.pledge.utils.Utils;
import com.xp.pledge.view.PickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * Implements TimePicker.OnTimeSelectListener so that every picker built by initDatePickerDialog
 * reports its selection to onTimeSelect. The camera-replay picker is the one exception: it carries
 * its own lambda listener and never reaches onTimeSelect.
 */
public class ProjectDetailActivity extends AppCompatActivity implements TimePicker.OnTimeSelectListener {
    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.project_top_title_tv)
    TextView projectTopTitle;
    @BindView(R.id.project_xiangmujingli_tv)
    TextView projectXiangmujingliTv;
    @BindView(R.id.project_xiangmujinglijob_tv)
    TextView projectXiangmujinglijobTv;
    @BindView(R.id.project_xiangmujingliphone_tv)
    TextView projectXiangmujingliphoneTv;
    @BindView(R.id.project_jianguanjigou_tv)
    TextView projectJianguanjigouTv;
    @BindView(R.id.project_jianguanjigouyonghu_tv)
    TextView projectJianguanjigouyonghuTv;
    @BindView(R.id.project_jinrongjigou_tv)
    TextView projectJinrongjigouTv;
    @BindView(R.id.project_jinrongjigouyonghu_tv)
    TextView projectJinrongjigouyonghuTv;
    @BindView(R.id.project_daikuanqiye_tv)
    TextView projectDaikuanqiyeTv;
    @BindView(R.id.project_daikuanqiyeyonghu_tv)
    TextView projectDaikuanqiyeyonghuTv;
    @BindView(R.id.project_zhiyalv_et)
    EditText projectZhiyalvEt;
    @BindView(R.id.project_zuidikongdaizhi_et)
    EditText projectZuidikongdaizhiEt;
    @BindView(R.id.project_shouxinedu_et)
    EditText projectShouxineduEt;
    @BindView(R.id.project_daikuanqizhidate_tv)
    TextView projectDaikuanqizhidateTv;
    @BindView(R.id.project_jianguanqizhidate_tv)
    TextView projectJianguanqizhidateTv;
    @BindView(R.id.project_xieyibianhao_et)
    EditText projectXieyibianhaoEt;
    @BindView(R.id.project_jiekuanhetongbianhao_et)
    EditText projectJiekuanhetongbianhaoEt;
    @BindView(R.id.project_zhongzhengdengjibianhao_et)
    EditText projectZhongzhengdengjibianhaoEt;
    /**
     * Declared as a TextView despite its name. Its text is sent as addressId on commit, and the
     * edit button refuses to submit while it is blank.
     */
    @BindView(R.id.project_jianguandiyu_et)
    TextView projectJianguandiyuEt;
    @BindView(R.id.project_jianguanfangshi_tv)
    TextView projectJianguanfangshiTv;
    @BindView(R.id.project_jianguanstatus_tv)
    TextView projectJianguanstatusTv;
    @BindView(R.id.project_edit_btn)
    Button projectEditBtn;
    @BindView(R.id.project_edit_btn_end)
    Button projectEditBtnEnd;
    /**
     * This container, recyclerViewCollateralTab, scrollViewTabCollateral, layoutProjectBasicTab
     * and layoutDailyLogTab are shown and hidden together by updateTab. Only the group for
     * flag_selected_tab_position stays visible.
     */
    @BindView(R.id.data_2_ll)
    LinearLayout layoutCollateralTab;
    @BindView(R.id.recycler_view_2)
    RecyclerView recyclerViewCollateralTab;
    @BindView(R.id.recycler_view_3)
    RecyclerView recyclerView3;
    @BindView(R.id.xiangmujingliphone_iv)
    ImageView xiangmujingliphoneIv;
    @BindView(R.id.jianguanfangshi_right_iv)
    ImageView jianguanfangshiRightIv;
    @BindView(R.id.jinrongjigou_right_iv)
    ImageView jinrongjigouRightIv;
    @BindView(R.id.daikuanqiye_right_iv)
    ImageView daikuanqiyeRightIv;
    @BindView(R.id.daikuanqizhidate_right_iv)
    ImageView daikuanqizhidateRightIv;
    @BindView(R.id.jianguanqizhidate_right_iv)
    ImageView jianguanqizhidateRightIv;
    @BindView(R.id.jianguanstatus_right_iv)
    ImageView jianguanstatusRightIv;
    @BindView(R.id.jianguanjigou_right_iv)
    ImageView jianguanjigouRightIv;
    @BindView(R.id.project_jinrongjigou_ll)
    LinearLayout projectJinrongjigouLl;
    @BindView(R.id.add_project_iv)
    ImageView addProjectIv;
    @BindView(R.id.xiangmujingli_name_right_iv)
    ImageView xiangmujingliNameRightIv;
    @BindView(R.id.end_project_ll)
    LinearLayout endProjectLl;
    @BindView(R.id.end_project_line)
    View endProjectLine;
    @BindView(R.id.scroll_view)
    NestedScrollView layoutProjectBasicTab;
    @BindView(R.id.data_3_ll)
    LinearLayout layoutDailyLogTab;
    @BindView(R.id.project_duliyonghu_switch_ll)
    LinearLayout projectDuliyonghuSwitchLl;
    @BindView(R.id.project_jinrongjigouyonghu_ll)
    LinearLayout projectJinrongjigouyonghuLl;
    @BindView(R.id.duliyonghu_line_2)
    View duliyonghuLine2;
    @BindView(R.id.duliyonghu_line_3)
    View duliyonghuLine3;
    @BindView(R.id.project_duliyonghu_ll)
    LinearLayout projectDuliyonghuLl;
    /**
     * When checked, the project uses one bank no-org user instead of a list of bank org users.
     * initView's listener swaps the two rows, and the edit commit clears whichever side is
     * switched off.
     */
    @BindView(R.id.duliyonghu_switch)
    Switch duliyonghuSwitch;
    @BindView(R.id.zhiquanfangduliyonghu_line)
    View zhiquanfangduliyonghuLine;
    @BindView(R.id.duliyonghu_line_1)
    View duliyonghuLine1;
    @BindView(R.id.project_tab_1)
    TextView projectTab1;
    @BindView(R.id.project_tab_2)
    TextView projectTab2;
    @BindView(R.id.project_tab_3)
    TextView projectTab3;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_data_title)
    TextView noDataTitle;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.taizhang_xuanzeriqi_tv)
    TextView taizhangXuanzeriqiTv;
    @BindView(R.id.taizhang_xuanzeriqi_ll)
    LinearLayout taizhangXuanzeriqiLl;
    @BindView(R.id.duliyonghu_right_iv)
    ImageView duliyonghuRightIv;
    @BindView(R.id.project_duliyonghu_tv)
    TextView projectDuliyonghuTv;
    @BindView(R.id.shipinjiankong_iv)
    ImageView shipinjiankongIv;
    @BindView(R.id.lishihuifang_iv)
    ImageView lishihuifangIv;
    @BindView(R.id.scroll_view_tab_collateral)
    NestedScrollView scrollViewTabCollateral;
    @BindView(R.id.project_jianguanstatus_iv)
    TextView projectJianguanstatusIv;
    @BindView(R.id.project_end_reason_tv)
    TextView projectEndReasonTv;
    @BindView(R.id.project_project_name_et)
    EditText project_project_name_et;
    @BindView(R.id.project_name_right_iv)
    ImageView project_name_right_iv;
    @BindView(R.id.project_project_name_ll)
    LinearLayout project_project_name_ll;
    @BindView(R.id.project_daikuanqiyekehujinglixingming_et_add)
    EditText projectDaikuanqiyekehujinglixingmingEtAdd;
    @BindView(R.id.project_daikuanqiyekehujinglixingming_ll_add)
    LinearLayout projectDaikuanqiyekehujinglixingmingLlAdd;
    @BindView(R.id.project_daikuanqiyemingcheng_et_add)
    EditText projectDaikuanqiyemingchengEtAdd;
    @BindView(R.id.project_daikuanqiyemingcheng_ll_add)
    LinearLayout projectDaikuanqiyemingchengLlAdd;
    @BindView(R.id.project_jinrongjigoumingcheng_et_add)
    EditText projectJinrongjigoumingchengEtAdd;
    @BindView(R.id.project_jinrongjigoumingcheng_ll_add)
    LinearLayout projectJinrongjigoumingchengLlAdd;
    @BindView(R.id.project_kehujinglixingming_et_add)
    EditText projectKehujinglixingmingEtAdd;
    @BindView(R.id.project_kehujinglixingming_ll_add)
    LinearLayout projectKehujinglixingmingLlAdd;

    /**
     * -1 means no camera is linked. getVideoList replaces it with the id of the first available
     * camera, and the live and replay clicks refuse to start while it is still -1.
     */
    int selectedCameraId = -1;
    /**
     * Last date picked for camera replay, starting at today in yyyy-MM-dd form, and preselected
     * the next time that picker opens. Using sSimpleDateFormat here works because static fields
     * are initialized before instance fields.
     */
    String selectedDateString = sSimpleDateFormat.format(new Date(System.currentTimeMillis()));
    int zhiYaWuId = -1;


    /**
     * Both option pickers are rebuilt from scratch each time their row is tapped; the fields just
     * hold the latest instance.
     */
    private OptionPicker mJianGuanPicker;
    private OptionPicker mProjectStatusPicker;

    /**
     * Filled by getVideoList with the available cameras and their ids, then serialized to JSON for
     * the live and replay player screens. It stays an empty bean until that request succeeds with
     * at least one camera.
     */
    ZhiYaWuDetailBean zhiYaWuDetailBean = new ZhiYaWuDetailBean();
    /**
     * Rebuilt on every showPopDialog call and kept in a field so the menu item listeners can
     * dismiss it.
     */
    Dialog mPopDialog;


    ProjectDailyLogAdapter dailyLogAdapter;
    ProjectCollateralAdapter collateralAdapter;

    /**
     * Dialog of the most recently built mTimePicker, cast to PickerDialog so its title and cancel
     * button can be adjusted after creation.
     */
    PickerDialog datedialogPicter;
    /**
     * Shared by every date flow. Each initDatePickerDialog or
     * showCameraHistorySlicesDatePickerDialog call replaces it, so callers build it immediately
     * before setSelectedDate and show.
     */
    private TimePicker mTimePicker;
    /**
     * Step code for the date pickers. 1 is the date of a new daily log; 2 and 3 are loan begin and
     * end; 4 and 5 are monitoring begin and end; 6 and 7 are the daily-log filter begin and end.
     * It must be set before initDatePickerDialog, which reads it to choose the title.
     */
    private int flag_show_date_picker_type = 1;
    /**
     * The four range ends are stored as yyyy-MM-dd strings. They stay empty until updateDetailView
     * loads them or a picker sets them, and the edit button refuses to submit while either half of
     * a range is empty.
     */
    private String loanBeginDate = "";
    private String loanEndDate = "";
    private String monitorBeginDate = "";
    private String monitorEndDate = "";
    /**
     * True only when the logged-in user is the project manager, and false until the detail request
     * completes, so the screen opens read-only.
     */
    private boolean flag_project_enable_edit = false;
    /**
     * True when the logged-in user is listed among the supervisor org users with the daily-log
     * writer flag. updateTab uses it to offer daily-log creation.
     */
    private boolean flag_taizhang_enable_edit = false;
    /**
     * Set true when the logged-in user is the supervisor org admin. No code in this class sets it
     * back to false. It gates completing, deleting and renaming the project and changing its
     * manager.
     */
    private boolean flag_admin_can_delete_project = false;


    /**
     * Selected tab: 1 is basic terms, 2 is collateral, 3 is daily logs. Only updateTab turns this
     * value into visibility changes.
     */
    private int flag_selected_tab_position = 1;

    /**
     * yyyy-MM-dd formatter used for every date string this screen sends to requests, shows in
     * labels, or parses back for a picker's preselection.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Both strings also serve as the daily-log filter's end and begin. initView seeds them, and
     * onTimeSelect overwrites them in steps 7 and 6, so after a filter they no longer mean today
     * and a week ago.
     */
    String currentDate;//当前日期
    String befor7DayDate;//当前日期前7天时间



    /**
     * Read from the projectId intent extra, with 0 if it is absent. Every request URL on this
     * screen embeds it.
     */
    int projectId;
    int flag_first_in=1;

    /**
     * Last parsed detail response. It is null until getProjectDetailById succeeds, and the click
     * handlers that call getData() assume it has loaded.
     */
    ProjectDetailBean projectDetailBean;
    /**
     * End-project reason dialog, created on first use and reused afterwards; showEndDialog gives
     * it a fresh content view each time.
     */
    Dialog dialog;

    /**
     * Backing lists owned by this activity and handed to the adapters. The list requests clear and
     * refill them in place, and updateTab reads their sizes to decide the empty state.
     */
    List<ZhiYaWuBean> zhiYaWuList = new ArrayList<>();
    List<TaiZhangBean> taiZhangList = new ArrayList<>();

    /**
     * Begin and end dates sent as the JSON body of the daily-log list request. initView seeds
     * them, and filter steps 6 and 7 change them.
     */
    QueryDailyLogParam queryDailyLogParam = new QueryDailyLogParam();
    /**
     * Collects the edit payload. updateDetailView seeds the org ids, orgs and user lists; the
     * search dialogs and onReceive replace pieces; the edit button fills the rest before
     * commitEdit serializes the whole object.
     */
    public EditProjectParams editProjectParams = new EditProjectParams();
    /**
     * Taken from the end dialog's text before the confirmation dialog opens, then URL-encoded into
     * the close request by endProject.
     */
    String closeReason = "";
    /**
     * Holds the date chosen in picker step 1. createTaiZhang posts it, then reads it back to pass
     * the date to the detail screen.
     */
    CreateTaiZhangParams createTaiZhangParams = new CreateTaiZhangParams();
    /**
     * -1 until an org is known. Set from the loaded detail or a search pick, and used as the orgId
     * for the user-list screen and the company page.
     */
    private int jinrongjigouselectedId = -1;
    private int daikuanqiyeselectedId = -1;
    /**
     * Results of the latest user search, shared with dialog_user_adapter; showSearchDialogUser
     * empties it on every open.
     */
    List<UserBean> searchUserDatas = new ArrayList<>();
    /**
     * Last no-org user picked in the user search dialog; only its id and full name are used, for
     * editProjectParams and the row label.
     */
    UserBean selectedNoOrgUserBean = new UserBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        switchProjectEditStatus();
    }

    /**
     * Puts each editable field into edit or read mode according to flag_project_enable_edit. In
     * edit mode the bank and borrower rows show blue search icons that open showSearchDialog. In
     * read mode each org icon is visible only when that org reports isExistMktInfo, and
     * onViewClicked then treats a tap on it as a link to CompanyHomePageActivity. Runs once at
     * start and again from updateDetailView.
     */
    private void switchProjectEditStatus() {
        if (flag_project_enable_edit){
            projectZhiyalvEt.setEnabled(true);
            projectZhiyalvEt.setEnabled(true);
            projectZuidikongdaizhiEt.setEnabled(true);
            projectShouxineduEt.setEnabled(true);
            projectXieyibianhaoEt.setEnabled(true);
            projectJiekuanhetongbianhaoEt.setEnabled(true);
            projectZhongzhengdengjibianhaoEt.setEnabled(true);
            projectJianguandiyuEt.setEnabled(true);
            projectEditBtn.setVisibility(View.VISIBLE);
            // In edit mode the manager's phone turns gray and loses its call icon. The row's click
            // handler still dials in both modes.
            projectXiangmujingliphoneTv.setTextColor(Color.parseColor("#999999"));
            xiangmujingliphoneIv.setVisibility(View.GONE);
            jianguanfangshiRightIv.setVisibility(View.VISIBLE);
            jinrongjigouRightIv.setVisibility(View.VISIBLE);
            daikuanqiyeRightIv.setVisibility(View.VISIBLE);
            daikuanqizhidateRightIv.setVisibility(View.VISIBLE);
            jianguanqizhidateRightIv.setVisibility(View.VISIBLE);
            jianguanstatusRightIv.setVisibility(View.VISIBLE);
            duliyonghuSwitch.setEnabled(true);
            // The supervisor org cannot be changed on this screen, so its icon stays hidden in
            // edit mode, and its click handler also does nothing when editing.
            jianguanjigouRightIv.setVisibility(View.INVISIBLE);
            jinrongjigouRightIv.setVisibility(View.VISIBLE);
            jinrongjigouRightIv.setImageResource(R.mipmap.icon_search_blue);
            daikuanqiyeRightIv.setVisibility(View.VISIBLE);
            daikuanqiyeRightIv.setImageResource(R.mipmap.icon_search_blue);
            projectDuliyonghuSwitchLl.setVisibility(View.VISIBLE);
            zhiquanfangduliyonghuLine.setVisibility(View.VISIBLE);
            duliyonghuRightIv.setImageResource(R.mipmap.icon_search_blue);
            duliyonghuRightIv.setVisibility(View.VISIBLE);
            projectJinrongjigoumingchengEtAdd.setEnabled(true);
            projectKehujinglixingmingEtAdd.setEnabled(true);
            projectDaikuanqiyemingchengEtAdd.setEnabled(true);
            projectDaikuanqiyekehujinglixingmingEtAdd.setEnabled(true);
        }else {
            // Read mode shows the edit icon on the top-right button; updateTab may replace this
            // image when a tab is drawn.
            addProjectIv.setImageResource(R.mipmap.icon_edit);
            projectZhiyalvEt.setEnabled(false);
            projectZhiyalvEt.setEnabled(false);
            projectZuidikongdaizhiEt.setEnabled(false);
            projectShouxineduEt.setEnabled(false);
            projectXieyibianhaoEt.setEnabled(false);
            projectJiekuanhetongbianhaoEt.setEnabled(false);
            projectZhongzhengdengjibianhaoEt.setEnabled(false);
            projectJianguandiyuEt.setEnabled(false);
            projectEditBtn.setVisibility(View.GONE);
            projectXiangmujingliphoneTv.setTextColor(Color.parseColor("#2699FB"));
            xiangmujingliphoneIv.setVisibility(View.VISIBLE);
            jianguanfangshiRightIv.setVisibility(View.INVISIBLE);
            jinrongjigouRightIv.setVisibility(View.INVISIBLE);
            daikuanqiyeRightIv.setVisibility(View.INVISIBLE);
            daikuanqizhidateRightIv.setVisibility(View.INVISIBLE);
            jianguanqizhidateRightIv.setVisibility(View.INVISIBLE);
            jianguanstatusRightIv.setVisibility(View.INVISIBLE);
            duliyonghuSwitch.setEnabled(false);

            // Org icons depend on the loaded detail. Before the first response they keep whatever
            // state the layout gave them; the INVISIBLE calls above already cover the bank and
            // borrower icons.
            if (projectDetailBean != null){
                if (projectDetailBean.getData().getSupervisorOrg() != null){
                    if (projectDetailBean.getData().getSupervisorOrg().isExistMktInfo()){
                        jianguanjigouRightIv.setVisibility(View.VISIBLE);
                        jianguanjigouRightIv.setImageResource(R.mipmap.tab_main_project_checked_selected);
                    }else {
                        jianguanjigouRightIv.setVisibility(View.INVISIBLE);
                        jianguanjigouRightIv.setImageResource(R.mipmap.tab_main_project_checked_selected);
                    }
                }else {
                    jianguanjigouRightIv.setVisibility(View.INVISIBLE);
                    jianguanjigouRightIv.setImageResource(R.mipmap.tab_main_project_checked_selected);
                }

                if (projectDetailBean.getData().getBankOrg() != null){
                    if (projectDetailBean.getData().getBankOrg().isExistMktInfo()){
                        jinrongjigouRightIv.setVisibility(View.VISIBLE);
                        jinrongjigouRightIv.setImageResource(R.mipmap.tab_main_project_checked_selected);
                    }else {
                        jinrongjigouRightIv.setVisibility(View.INVISIBLE);
                        jinrongjigouRightIv.setImageResource(R.mipmap.tab_main_project_checked_selected);
                    }
                }else {
                    jinrongjigouRightIv.setVisibility(View.INVISIBLE);
                    jinrongjigouRightIv.setImageResource(R.mipmap.tab_main_project_checked_selected);
                }

                if (projectDetailBean.getData().getBorrowerOrg() != null){
                    if (projectDetailBean.getData().getBorrowerOrg().isExistMktInfo()){
                        daikuanqiyeRightIv.setVisibility(View.VISIBLE);
                        daikuanqiyeRightIv.setImageResource(R.mipmap.tab_main_project_checked_selected);
                    }else {
                        daikuanqiyeRightIv.setVisibility(View.INVISIBLE);
                        daikuanqiyeRightIv.setImageResource(R.mipmap.tab_main_project_checked_selected);
                    }
                }else {
                    daikuanqiyeRightIv.setVisibility(View.INVISIBLE);
                    daikuanqiyeRightIv.setImageResource(R.mipmap.tab_main_project_checked_selected);
                }
            }

            // The no-org switch row exists only in edit mode. Read mode keeps just the chosen
            // user's row, and only if updateDetailView found a no-org user.
            projectDuliyonghuSwitchLl.setVisibility(View.GONE);
            zhiquanfangduliyonghuLine.setVisibility(View.GONE);
            duliyonghuRightIv.setVisibility(View.INVISIBLE);

            projectJinrongjigoumingchengEtAdd.setEnabled(false);
            projectKehujinglixingmingEtAdd.setEnabled(false);
            projectDaikuanqiyemingchengEtAdd.setEnabled(false);
            projectDaikuanqiyekehujinglixingmingEtAdd.setEnabled(false);

        }
    }

    /**
     * Reads the intent and seeds the daily-log filter. When the screen is opened with
     * from_home_taizhang_position 3, it jumps to the daily-log tab before any data arrives;
     * updateTab runs again as each list loads.
     */
    private void initView() {
        projectId = getIntent().getIntExtra("projectId", 0);
        int fromHomeTaiZhangPosition = getIntent().getIntExtra("from_home_taizhang_position", 1);
        if (fromHomeTaiZhangPosition == 3){
            flag_selected_tab_position = 3;
            updateTab();
        }
        long current = System.currentTimeMillis();
        currentDate = sSimpleDateFormat.format(new Date(current));
        // 7*24*60*60*1000 is 604,800,000 ms. That fits in an int, so the product does not overflow
        // before it is subtracted from the long current time.
        befor7DayDate = sSimpleDateFormat.format(new Date(current - 7*24 * 60 * 60 * 1000));
        queryDailyLogParam.setBeginDate(befor7DayDate);
        queryDailyLogParam.setEndDate(currentDate);

        // The label reads begin, a separator, end. onTimeSelect rebuilds it in the same shape in
        // steps 6 and 7.
        taizhangXuanzeriqiTv.setText(befor7DayDate+"至"+currentDate);

        // Fires both on user taps and on updateDetailView's setChecked. Checked shows the no-org
        // user row and hides the bank users row; unchecked does the reverse and also shows the
        // bank org row.
        duliyonghuSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    projectDuliyonghuLl.setVisibility(View.VISIBLE);
                    duliyonghuLine1.setVisibility(View.VISIBLE);
                    projectJinrongjigouyonghuLl.setVisibility(View.GONE);
                    duliyonghuLine3.setVisibility(View.GONE);
                }else {
                    projectDuliyonghuLl.setVisibility(View.GONE);
                    duliyonghuLine1.setVisibility(View.GONE);
                    projectJinrongjigouLl.setVisibility(View.VISIBLE);
                    duliyonghuLine2.setVisibility(View.VISIBLE);
                    projectJinrongjigouyonghuLl.setVisibility(View.VISIBLE);
                    duliyonghuLine3.setVisibility(View.VISIBLE);
                }
            }
        });

        // Either the Send action or an Enter key commits the trimmed name, toggles the keyboard
        // and drops focus. Returning true consumes the event; any other action falls through with
        // false.
        project_project_name_et.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i==EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                commitEditProjectName(project_project_name_et.getText().toString().trim());
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                project_project_name_et.clearFocus();
                return true;
            }
            return false;
        });
    }

    /**
     * Starts the four loads and wires both adapters and their click listeners. It also runs again
     * after commitEdit and setNewPMUser succeed, which creates new adapters over the same lists
     * and re-fetches everything rather than patching single views.
     */
    private void initData() {

        getProjectDetailById(projectId);
        getProjectZhiYaWuListById(projectId);
        getProjectTaiZhangListById(projectId);
        getVideoList();

        // The adapter is given zhiYaWuList itself, so the clear and addAll in the load callback
        // change the same data the adapter shows.
        collateralAdapter = new ProjectCollateralAdapter(zhiYaWuList);
        //创建默认的线性LayoutManager
        recyclerViewCollateralTab.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        recyclerViewCollateralTab.setAdapter(collateralAdapter);

        collateralAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the collateral detail with this project's id and the tapped item's id,
                // read from the shared list by position.
                Intent intent = new Intent(getApplicationContext(), ZhiYaWuDetailActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("zhiYaWuId", zhiYaWuList.get(position).getId());
                startActivity(intent);
            }
        });


        dailyLogAdapter = new ProjectDailyLogAdapter(taiZhangList);
        //创建默认的线性LayoutManager
        recyclerView3.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        recyclerView3.setAdapter(dailyLogAdapter);

        dailyLogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // dateLong carries the current time, while dateString carries the tapped log's own
                // date.
                Date date = new Date(System.currentTimeMillis());
                String dateString = sSimpleDateFormat.format(date);

                Intent intent = new Intent(getApplicationContext(), TaiZhangDetailActivity.class);
                intent.putExtra("dateString", taiZhangList.get(position).getDate());
                intent.putExtra("dateLong", date.getTime());
                intent.putExtra("projectId", projectId);
                intent.putExtra("taiZhangId", taiZhangList.get(position).getId());
                intent.putExtra("taizhangStatus", taiZhangList.get(position).getStatus());
                startActivity(intent);
                // The item is marked read locally right after the detail screen starts, so the
                // list redraws without another request.
                taiZhangList.get(position).setRead(true);
                dailyLogAdapter.notifyDataSetChanged();

            }
        });
        // Builds a default picker (step 1 title, no upper bound) so mTimePicker exists before any
        // handler uses it.
        initDatePickerDialog(0, Long.MAX_VALUE);
    }

    /**
     * POSTs an empty body to the collateral list endpoint. The contains("{") test is a cheap check
     * that the body looks like JSON before Gson parses it; otherwise only the loader is dismissed.
     * On success the shared list is refilled and updateTab recomputes the empty state for tab 2.
     */
    private void getProjectZhiYaWuListById(int projectId) {
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge-service.example/gw/collateral/common/project/" + projectId + "/collateral/list";
        Log.e("pledge-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());

        OkHttpUtils.getInstance().dopostBodyAndtoken(url, "", new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("pledge-----", url + " -- success -- " + result);
                if (result.contains("{")) {
                    Gson gson = new Gson();
                    ZhiYaWuListBean resultBean = gson.fromJson(result, ZhiYaWuListBean.class);
                    if (resultBean.isSuccess()) {
                        runOnUiThread(() -> {
                            zhiYaWuList.clear();
                            zhiYaWuList.addAll(resultBean.getData());
                            collateralAdapter.replaceData(zhiYaWuList);
                            updateTab();

                        });
                    }

                }

            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + "error" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * Sends queryDailyLogParam as the body, so the result covers the currently chosen begin and
     * end dates. Here parsing happens inside the UI-thread runnable, and the Gson built above is
     * reused by the callback.
     */
    private void getProjectTaiZhangListById(int projectId) {
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge-service.example/gw/collateral/common/project/" + projectId + "/dailylog/list";
        Gson gson = new Gson();
        String params = gson.toJson(queryDailyLogParam);
        Log.e("pledge-----", url + params + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, params, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    Log.e("pledge-----", url + " -- success -- " + result);
                    if (result.contains("{")) {
                        TaiZhangListBean resultBean = gson.fromJson(result, TaiZhangListBean.class);
                        if (resultBean.isSuccess()) {
                            taiZhangList.clear();
                            taiZhangList.addAll(resultBean.getData());
                            dailyLogAdapter.replaceData(taiZhangList);
                            updateTab();
                        }
                    }
                });

            }

            @Override
            public void onError(String result) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * GETs the detail and treats it as required. A failed response shows the server error and
     * closes the screen, and so do a body without a brace and a transport error. Only a successful
     * response with non-null data fills the views and redraws the tab bar.
     */
    private void getProjectDetailById(int projectId) {
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge-service.example/gw/collateral/common/project/" + projectId + "/details";
        Log.e("pledge-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());

        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();

                });

                if (result.contains("{")) {
                    Gson gson = new Gson();
                    projectDetailBean = gson.fromJson(result, ProjectDetailBean.class);
                    runOnUiThread(() -> {
                        if (!projectDetailBean.isSuccess()) {
                            T.showLong(getApplicationContext(), projectDetailBean.getError());
                            finish();
                        } else {
                            if (projectDetailBean.getData() != null) {
                                updateDetailView();
                                updateTab();
                            }
                        }
                    });
                } else {
                    finish();
                }
            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + "error" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    finish();
                });

            }
        });

    }

    /**
     * Copies the loaded detail into views and editProjectParams, and derives the three permission
     * flags. Example: logged-in id 12 and projectManagerUserId 12 give flag_project_enable_edit
     * true, so switchProjectEditStatus enables the fields and the daily-log flag in
     * SharedPreferences is forced to true as well.
     */
    private void updateDetailView() {
        ProjectDetailBean.DataBean data = projectDetailBean.getData();
        flag_project_enable_edit = App.userInfo.getData().getId() == data.getProjectManagerUserId();
        // Both manager flags are also written to SharedPreferences under the keys shown. Each load
        // overwrites the previous project's values.
        SharedPreferencesUtil.putBool("flag_project_enable_edit", flag_project_enable_edit);
        SharedPreferencesUtil.putBool("flag_project_manager", App.userInfo.getData().getId() == data.getProjectManagerUserId());
        switchProjectEditStatus();
        if (data.getProjectManager() != null) {
            projectXiangmujingliTv.setText("" + data.getProjectManager().getFullName());
            projectXiangmujingliphoneTv.setText("" + data.getProjectManager().getTelephone());
            projectXiangmujinglijobTv.setText("" + data.getProjectManager().getJobPosition());
        }
        // The flat manager fields written next replace whatever the nested projectManager object
        // put into the same three views.
        projectTopTitle.setText("" + data.getName());
        project_project_name_et.setText("" + data.getName());
        projectXiangmujingliTv.setText("" + data.getProjectManagerUserName());
        projectXiangmujingliphoneTv.setText("" + data.getProjectManagerTelephone());
        projectXiangmujinglijobTv.setText("" + data.getProjectManagerJobPosition());
        if (data.getSupervisorOrg() != null) {
            projectJianguanjigouTv.setText("" + data.getSupervisorOrg().getName());
            // Only the supervisor org's admin gets flag_admin_can_delete_project. It drives the
            // end button, the manager-change icon, name editing and the delete icon on tab 1.
            if (App.userInfo.getData().getId() == data.getSupervisorOrg().getAdminUserId()){
                flag_admin_can_delete_project = true;
            }
        }
        if (data.getSupervisorOrgUsers() != null) {
            editProjectParams.setSupervisorOrgUsers(data.getSupervisorOrgUsers());
            projectJianguanjigouyonghuTv.setText("" + data.getSupervisorOrgUsers().size() + "人");
            // Counts entries that are the logged-in user and are also marked as daily-log writers;
            // any count above zero grants daily-log editing. Example: the user listed once with
            // isDailyLogWriter true gives a count of 1; listed without the flag, the count is 0.
            int dailyLogWriterCount = 0;
            for (int i = 0; i < data.getSupervisorOrgUsers().size(); i++) {
                if (App.userInfo.getData().getId() == data.getSupervisorOrgUsers().get(i).getId() && data.getSupervisorOrgUsers().get(i).isDailyLogWriter()) {
                    dailyLogWriterCount++;
                }
            }
            flag_taizhang_enable_edit = dailyLogWriterCount > 0;
            SharedPreferencesUtil.putBool("flag_taizhang_enable_edit", flag_taizhang_enable_edit);
            // The project manager is always given daily-log editing in SharedPreferences, while
            // the in-memory flag keeps the computed value. updateTab ORs both flags, so tab 3
            // behaves the same either way.
            if (flag_project_enable_edit){
                SharedPreferencesUtil.putBool("flag_taizhang_enable_edit", true);
            }
        }
        if (data.getBankUsers() != null) {
            editProjectParams.setBankUsers(data.getBankUsers());
            projectJinrongjigouyonghuTv.setText("" + data.getBankUsers().size() + "人");
        }
        if (data.getBorrowerOrgUsers() != null) {
            editProjectParams.setBorrowerOrgUsers(data.getBorrowerOrgUsers());
            projectDaikuanqiyeyonghuTv.setText("" + data.getBorrowerOrgUsers().size() + "人");
        }
        // Loading the bank and borrower orgs seeds the selected ids. Without this the user-row
        // checks in onViewClicked would still see -1 and ask for an org first.
        if (data.getBankOrg() != null) {
            jinrongjigouselectedId = data.getBankOrgId();
            editProjectParams.setBankOrgId(jinrongjigouselectedId);
            editProjectParams.setBankOrg(data.getBankOrg());

            projectJinrongjigouTv.setText("" + data.getBankOrg().getName());
        }
        if (data.getBorrowerOrg() != null) {
            daikuanqiyeselectedId = data.getBorrowerOrgId();
            editProjectParams.setBorrowerOrgId(daikuanqiyeselectedId);
            editProjectParams.setBorrowerOrg(data.getBorrowerOrg());
            projectDaikuanqiyeTv.setText("" + data.getBorrowerOrg().getName());
        }

        // A non-empty collateral ratio is taken to mean the project's terms are filled in. When it
        // is empty, the term fields, date labels and name fields keep their layout defaults and
        // the four date strings stay empty.
        if (!TextUtils.isEmpty(data.getCollateralRatio())) {
            projectJianguandiyuEt.setText(data.getAddressId());
            projectZhiyalvEt.setText("" + data.getCollateralRatio());
            projectZuidikongdaizhiEt.setText("" + data.getMinValueOfCollateral());
            projectShouxineduEt.setText("" + data.getCreditLine());

            loanBeginDate = data.getLoanBeginDate();
            loanEndDate = data.getLoanEndDate();
            monitorBeginDate = data.getMonitorBeginDate();
            monitorEndDate = data.getMonitorEndDate();
            projectDaikuanqizhidateTv.setText(data.getLoanBeginDate() + "至" + data.getLoanEndDate());
            projectJianguanqizhidateTv.setText(data.getMonitorBeginDate() + "至" + data.getMonitorEndDate());

            projectXieyibianhaoEt.setText("" + data.getMonitorAgreementNo());
            projectJiekuanhetongbianhaoEt.setText("" + data.getLoanAgreementNo());
            projectZhongzhengdengjibianhaoEt.setText("" + data.getPbocRegisterNo());
            // Only the exact key DYNAMIC shows the dynamic label; any other value, including null,
            // shows the static one. The edit button maps the label back the same way.
            projectJianguanfangshiTv.setText("DYNAMIC".equals(data.getMonitorType()) ? "动态监管" : "静态监管");

            projectJinrongjigoumingchengEtAdd.setText(TextUtils.isEmpty(data.getBankOrgName()) ? "" : data.getBankOrgName());
            projectKehujinglixingmingEtAdd.setText(TextUtils.isEmpty(data.getBankOrgProjectManagerName()) ? "" : data.getBankOrgProjectManagerName());
            projectDaikuanqiyemingchengEtAdd.setText(TextUtils.isEmpty(data.getBorrowerOrgName()) ? "" : data.getBorrowerOrgName());
            projectDaikuanqiyekehujinglixingmingEtAdd.setText(TextUtils.isEmpty(data.getBorrowerOrgProjectManagerName()) ? "" : data.getBorrowerOrgProjectManagerName());
        }
        // The admin sees the end button only while the project has no close reason, and always
        // sees the manager-change icon here. A DONE status later hides that icon again.
        if (flag_admin_can_delete_project) {
            projectEditBtnEnd.setVisibility(View.VISIBLE);
            xiangmujingliNameRightIv.setVisibility(View.VISIBLE);
            if (data.getCloseReason() != null){
                projectEditBtnEnd.setVisibility(View.GONE);
            }
        } else {
            projectEditBtnEnd.setVisibility(View.GONE);
            xiangmujingliNameRightIv.setVisibility(View.INVISIBLE);
        }

        if (flag_admin_can_delete_project){
            project_project_name_et.setEnabled(true);
            project_name_right_iv.setVisibility(View.VISIBLE);
        }else {
            project_project_name_et.setEnabled(false);
            project_name_right_iv.setVisibility(View.INVISIBLE);
        }

        // Status text and color come from Utils lookups keyed by the raw status string. The picker
        // later changes only the label and color, and the commit reads the key back from the
        // label.
        String monitorStatus = data.getMonitorStatus();
        String monitorStatusText = Utils.getMonitorStatusTextByKey(monitorStatus);
        Integer monitorStatusColorByKey = Utils.getMonitorStatusColorByKey(monitorStatus);
        projectJianguanstatusTv.setText(monitorStatusText);
        projectJianguanstatusIv.setBackgroundResource(monitorStatusColorByKey);

        // A finished project shows the end-reason section and loses the manager-change icon. Other
        // statuses leave these views as the layout set them.
        switch (monitorStatus){
            case "DONE":
                xiangmujingliNameRightIv.setVisibility(View.INVISIBLE);
                endProjectLine.setVisibility(View.VISIBLE);
                endProjectLl.setVisibility(View.VISIBLE);
                projectEndReasonTv.setVisibility(View.VISIBLE);
                if (data.getCloseReason() != null){
                    projectEndReasonTv.setText(data.getCloseReason());
                }
                break;
        }

        // A bank no-org user turns the switch on and fills the user row; without one the switch
        // goes off and the bank org rows show. setChecked also triggers initView's listener, which
        // sets the same visibilities.
        if (data.getBankNoOrgUser() != null){
            editProjectParams.setBankNoOrgUserId(data.getBankNoOrgUser().getId());
            duliyonghuSwitch.setChecked(true);
            projectDuliyonghuTv.setText(""+data.getBankNoOrgUser().getFullName());
            projectDuliyonghuLl.setVisibility(View.VISIBLE);
            duliyonghuLine1.setVisibility(View.VISIBLE);
            projectJinrongjigouyonghuLl.setVisibility(View.GONE);
            duliyonghuLine3.setVisibility(View.GONE);
        }else {
            duliyonghuSwitch.setChecked(false);
            projectDuliyonghuLl.setVisibility(View.GONE);
            duliyonghuLine1.setVisibility(View.GONE);
            projectJinrongjigouLl.setVisibility(View.VISIBLE);
            duliyonghuLine2.setVisibility(View.VISIBLE);
            projectJinrongjigouyonghuLl.setVisibility(View.VISIBLE);
            duliyonghuLine3.setVisibility(View.VISIBLE);
        }


    }

    /**
     * A single handler for every clickable row and icon, dispatched on the view id. Most edit
     * actions first check flag_project_enable_edit or flag_admin_can_delete_project, so in read
     * mode the same rows either do nothing or open a read-only view.
     */
    @OnClick({R.id.activity_back_img, R.id.project_xiangmujingliphone_ll, R.id.project_jianguanfangshi_ll, R.id.project_jinrongjigou_ll,
            R.id.project_jinrongjigouyonghu_ll, R.id.daikuanqiye_right_iv, R.id.project_daikuanqiye_ll, R.id.project_daikuanqiyeyonghu_ll, R.id.project_daikuanqizhidate_ll,
            R.id.project_jianguanqizhidate_ll, 2131297324, R.id.project_jianguanstatus_ll, R.id.project_jianguanjigouyonhu_ll, 2131297327,
            R.id.project_edit_btn, R.id.add_project_iv, R.id.xiangmujingli_name_right_iv, R.id.project_edit_btn_end,
            R.id.project_duliyonghu_ll, R.id.project_tab_1, R.id.project_tab_2,
            R.id.project_tab_3, R.id.taizhang_xuanzeriqi_ll, R.id.search_iv, R.id.shipinjiankong_ll, R.id.lishihuifang_ll, R.id.jinrongjigou_right_iv, R.id.jianguanjigou_right_iv, R.id.project_name_right_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            // Dials the manager's phone from the loaded detail in both modes. It relies on
            // projectDetailBean having loaded, because getData() is called on it directly.
            case R.id.project_xiangmujingliphone_ll:
                if (flag_project_enable_edit) {
                    if (projectDetailBean.getData() != null) {
                        callPhone(projectDetailBean.getData().getProjectManagerTelephone());
                    }
                } else {
                    if (projectDetailBean.getData() != null) {
                        callPhone(projectDetailBean.getData().getProjectManagerTelephone());
                    }
                }

                break;
            // Starts the two-step daily-log filter at step 6. The picker is capped at now, and the
            // current filter begin is preselected.
            case R.id.taizhang_xuanzeriqi_ll:
                flag_show_date_picker_type = 6;
                initDatePickerDialog(0, System.currentTimeMillis());
                try {
                    mTimePicker.setSelectedDate(sSimpleDateFormat.parse(befor7DayDate).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mTimePicker.show();

                break;
            case R.id.project_jianguanfangshi_ll:
                // Only the manager can change the monitoring type. The picker rewrites the label,
                // which the edit button later turns into DYNAMIC or STATIC.
                if (flag_project_enable_edit) {
                    initJianGuanTypePickerView();
                }
                break;
            // In edit mode the icon opens the bank org search. In read mode it opens the bank
            // org's company page, and switchProjectEditStatus only shows it there when the org has
            // market info.
            case R.id.jinrongjigou_right_iv:
                if (flag_project_enable_edit) {
                    showSearchDialog(1);
                }else {
                    Intent intent = new Intent(getApplicationContext(), CompanyHomePageActivity.class);
                    intent.putExtra("orgId", jinrongjigouselectedId);
                    startActivity(intent);
                }

                break;
            case R.id.project_jinrongjigou_ll:
                if (flag_project_enable_edit) {
                    showSearchDialog(1);
                }
                break;
            // Editing bank users needs a chosen bank org first; in read mode the list opens even
            // while the id is still -1. The user screen receives the whole edit payload as JSON,
            // the edit flag, the bank org type and the org id.
            case R.id.project_jinrongjigouyonghu_ll:
                if (flag_project_enable_edit) {
                    if (jinrongjigouselectedId == -1) {
                        T.showShort(this, "请先选择质权方");
                        return;
                    }
                    Intent intent1 = new Intent(this, ProjectSearchUserActivity.class);
                    intent1.putExtra("editProjectParamsString", new Gson().toJson(editProjectParams));
                    intent1.putExtra("flag_project_enable_edit", flag_project_enable_edit);
                    intent1.putExtra("orgType", EnumUtils.Organization.IDX_BANK_ORG);
                    intent1.putExtra("orgId", jinrongjigouselectedId);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(this, ProjectSearchUserActivity.class);
                    intent1.putExtra("editProjectParamsString", new Gson().toJson(editProjectParams));
                    intent1.putExtra("flag_project_enable_edit", flag_project_enable_edit);
                    intent1.putExtra("orgType", EnumUtils.Organization.IDX_BANK_ORG);
                    intent1.putExtra("orgId", jinrongjigouselectedId);
                    startActivity(intent1);
                }
                break;
            // In edit mode the icon is hidden by switchProjectEditStatus, and a tap does nothing.
            // In read mode it opens the supervisor org's company page.
            case R.id.jianguanjigou_right_iv:
                if (flag_project_enable_edit) {
                } else {
                    Intent intent = new Intent(getApplicationContext(), CompanyHomePageActivity.class);
                    intent.putExtra("orgId", projectDetailBean.getData().getSupervisorOrgId());
                    startActivity(intent);
                }
                break;
            // The supervisor org id always comes from the loaded detail, because this screen never
            // changes the supervisor org. Both modes open the same user screen, differing only in
            // the flag they pass.
            case R.id.project_jianguanjigouyonhu_ll:
                if (flag_project_enable_edit) {
                    Intent intent1 = new Intent(this, ProjectSearchUserActivity.class);
                    intent1.putExtra("editProjectParamsString", new Gson().toJson(editProjectParams));
                    intent1.putExtra("flag_project_enable_edit", flag_project_enable_edit);
                    intent1.putExtra("orgType", EnumUtils.Organization.IDX_SUPERVISOR_ORG);
                    intent1.putExtra("orgId", projectDetailBean.getData().getSupervisorOrgId());
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(this, ProjectSearchUserActivity.class);
                    intent1.putExtra("editProjectParamsString", new Gson().toJson(editProjectParams));
                    intent1.putExtra("flag_project_enable_edit", flag_project_enable_edit);
                    intent1.putExtra("orgType", EnumUtils.Organization.IDX_SUPERVISOR_ORG);
                    intent1.putExtra("orgId", projectDetailBean.getData().getSupervisorOrgId());
                    startActivity(intent1);
                }
                break;
            // Mirrors the bank icon with type 2, which searchOrg maps to BORROWER, and uses the
            // borrower org id for the company page.
            case R.id.daikuanqiye_right_iv:
                if (flag_project_enable_edit) {
                    showSearchDialog(2);
                }else {
                    Intent intent = new Intent(getApplicationContext(), CompanyHomePageActivity.class);
                    intent.putExtra("orgId", daikuanqiyeselectedId);
                    startActivity(intent);
                }

                break;
            case R.id.project_daikuanqiye_ll:
                if (flag_project_enable_edit) {
                    showSearchDialog(2);
                }
                break;
            // Like the bank users row: in edit mode a borrower org must be chosen first, while
            // read mode opens the list with whatever id is held.
            case R.id.project_daikuanqiyeyonghu_ll:
                if (flag_project_enable_edit) {
                    if (daikuanqiyeselectedId == -1) {
                        T.showShort(this, "请先选择出质方");
                        return;
                    }
                    Intent intent1 = new Intent(this, ProjectSearchUserActivity.class);
                    intent1.putExtra("editProjectParamsString", new Gson().toJson(editProjectParams));
                    intent1.putExtra("flag_project_enable_edit", flag_project_enable_edit);
                    intent1.putExtra("orgType", EnumUtils.Organization.IDX_BORROWER_ORG);
                    intent1.putExtra("orgId", daikuanqiyeselectedId);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(this, ProjectSearchUserActivity.class);
                    intent1.putExtra("editProjectParamsString", new Gson().toJson(editProjectParams));
                    intent1.putExtra("flag_project_enable_edit", flag_project_enable_edit);
                    intent1.putExtra("orgType", EnumUtils.Organization.IDX_BORROWER_ORG);
                    intent1.putExtra("orgId", daikuanqiyeselectedId);
                    startActivity(intent1);
                }
                break;
            // Starts the two-step loan range at step 2. An existing begin date is preselected,
            // otherwise today. Read-only users return before any picker is built.
            case R.id.project_daikuanqizhidate_ll:
                if (flag_project_enable_edit) {

                } else {
                    return;
                }
                flag_show_date_picker_type = 2;
                initDatePickerDialog(0, Long.MAX_VALUE);
                if (!TextUtils.isEmpty(loanBeginDate)) {

                    try {
                        mTimePicker.setSelectedDate(sSimpleDateFormat.parse(loanBeginDate).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    mTimePicker.setSelectedDate(new Date(System.currentTimeMillis()).getTime());
                }
                mTimePicker.show();

                break;
            // Same pattern as the loan range, starting at step 4 for the monitoring begin date.
            case R.id.project_jianguanqizhidate_ll:
                if (flag_project_enable_edit) {

                } else {
                    return;
                }
                flag_show_date_picker_type = 4;
                initDatePickerDialog(0, Long.MAX_VALUE);
                if (!TextUtils.isEmpty(monitorBeginDate)) {
                    try {
                        mTimePicker.setSelectedDate(sSimpleDateFormat.parse(monitorBeginDate).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }else {
                    mTimePicker.setSelectedDate(new Date(System.currentTimeMillis()).getTime());
                }
                mTimePicker.show();

                break;
            // Only the manager can change the status. The picker updates the label and color, and
            // commitEdit sends the key derived from that label.
            case R.id.project_jianguanstatus_ll:
                if (flag_project_enable_edit) {
                    initProjectStatusPickerView();
                }
                break;
            // Validates the form in order, stopping at the first failure, then copies the values
            // into editProjectParams and calls commitEdit. The ratio must be numeric and in (0,
            // 100]: 0 and 100.5 are rejected, 100 and 0.5 pass. The minimum value, credit line,
            // both date ranges and all three agreement numbers must be non-empty.
            case R.id.project_edit_btn:

                if (projectJianguandiyuEt.getText().toString().trim().length() < 1) {
                    T.showShort(this, "监管地域不能为空");
                    return;
                }

                editProjectParams.getSupervisorOrgUsers().size();

                if (duliyonghuSwitch.isChecked()){
                    editProjectParams.setEnableBankUserNoOrg(true);
                    "请选择".equals(projectDuliyonghuTv.getText().toString());
                }else {
                    editProjectParams.setEnableBankUserNoOrg(false);
                    editProjectParams.getBankUsers().size();
                }

                editProjectParams.getBorrowerOrgUsers().size();

                if (!InputUtil.isOnlyPointNumber(projectZhiyalvEt.getText().toString().trim())) {
                    T.showShort(this, "质（抵）押率格式错误，请输入0到100之间的数字。");
                    return;
                }
                if (Float.parseFloat(projectZhiyalvEt.getText().toString().trim()) <= 0) {
                    T.showShort(this, "质（抵）押率格式错误，请输入0到100之间的数字。");
                    return;
                }
                if (Float.parseFloat(projectZhiyalvEt.getText().toString().trim()) > 100) {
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

                // These three values are written to editProjectParams before the date checks run,
                // so they stay there even if a later check returns early.
                editProjectParams.setCollateralRatio(Float.parseFloat(projectZhiyalvEt.getText().toString().trim()));
                editProjectParams.setMinValueOfCollateral(projectZuidikongdaizhiEt.getText().toString().trim());
                editProjectParams.setCreditLine(projectShouxineduEt.getText().toString().trim());

                if (TextUtils.isEmpty(loanBeginDate) || TextUtils.isEmpty(loanEndDate)) {
                    T.showShort(this, "选择贷款起止日期");
                    return;
                }

                if (TextUtils.isEmpty(monitorBeginDate) || TextUtils.isEmpty(monitorEndDate)) {
                    T.showShort(this, "选择监管起止日期");
                    return;
                }

                editProjectParams.setLoanBeginDate(loanBeginDate);
                editProjectParams.setLoanEndDate(loanEndDate);
                editProjectParams.setMonitorBeginDate(monitorBeginDate);
                editProjectParams.setMonitorEndDate(monitorEndDate);

                if (projectXieyibianhaoEt.getText().toString().trim().length() < 1) {
                    T.showShort(this, "协议编号不能为空");
                    return;
                }
                if (projectJiekuanhetongbianhaoEt.getText().toString().trim().length() < 1) {
                    T.showShort(this, "借款合同编号不能为空");
                    return;
                }
                if (projectZhongzhengdengjibianhaoEt.getText().toString().trim().length() < 1) {
                    T.showShort(this, "中证登记编号不能为空");
                    return;
                }

                editProjectParams.setMonitorAgreementNo(projectXieyibianhaoEt.getText().toString().trim());
                editProjectParams.setLoanAgreementNo(projectJiekuanhetongbianhaoEt.getText().toString().trim());
                editProjectParams.setPbocRegisterNo(projectZhongzhengdengjibianhaoEt.getText().toString().trim());
                // Maps the label back to its key: the dynamic label sends DYNAMIC, any other text
                // sends STATIC.
                editProjectParams.setMonitorType("动态监管".equals(projectJianguanfangshiTv.getText().toString()) ? "DYNAMIC" : "STATIC");

                // Manager, name and supervisor org are copied from the loaded detail, not from the
                // form. Name changes go through commitEditProjectName, and manager changes through
                // setNewPMUser.
                editProjectParams.setProjectManagerUserId(projectDetailBean.getData().getProjectManagerUserId());
                editProjectParams.setName(projectDetailBean.getData().getName());
                editProjectParams.setAddressId(projectJianguandiyuEt.getText().toString().trim());
                editProjectParams.setSupervisorOrgId(projectDetailBean.getData().getSupervisorOrgId());
                editProjectParams.setId(projectId);

                // The status key is recovered from the status label's text, so the label is the
                // single source of the chosen status.
                String monitorStatusKeyByTV = Utils.getMonitorStatusKeyByTV(projectJianguanstatusTv);
                editProjectParams.setMonitorStatus(monitorStatusKeyByTV);

                // Only one bank-side choice is sent. With the switch on, bankUsers is emptied;
                // with it off, bankNoOrgUserId becomes -1.
                if (duliyonghuSwitch.isChecked()){
                    editProjectParams.setEnableBankUserNoOrg(true);
                    editProjectParams.getBankUsers().clear();
                }else {
                    editProjectParams.setEnableBankUserNoOrg(false);
                    editProjectParams.setBankNoOrgUserId(-1);
                }

                // These four free-text names are sent as typed after trimming and may be empty;
                // none of the checks above covers them.
                editProjectParams.setBankOrgName(projectJinrongjigoumingchengEtAdd.getText().toString().trim());
                editProjectParams.setBankOrgProjectManagerName(projectKehujinglixingmingEtAdd.getText().toString().trim());
                editProjectParams.setBorrowerOrgName(projectDaikuanqiyemingchengEtAdd.getText().toString().trim());
                editProjectParams.setBorrowerOrgProjectManagerName(projectDaikuanqiyekehujinglixingmingEtAdd.getText().toString().trim());

                commitEdit();
                break;

            // Tapping the tab that is already selected returns early, so updateTab does not redraw
            // it.
            case R.id.project_tab_1:
                if (flag_selected_tab_position == 1) return;
                flag_selected_tab_position = 1;
                updateTab();
                break;
            case R.id.project_tab_2:
                if (flag_selected_tab_position == 2) return;
                flag_selected_tab_position = 2;
                updateTab();
                break;
            case R.id.project_tab_3:
                if (flag_selected_tab_position == 3) return;
                flag_selected_tab_position = 3;
                updateTab();
                break;
            // Only the supervisor admin can open the user search in manager mode "2", where
            // picking a user calls setNewPMUser.
            case R.id.xiangmujingli_name_right_iv:
                if (flag_admin_can_delete_project) {
                    showSearchDialogUser("2");
                }
                break;
            // The top-right icon acts by tab. Tab 1 opens the pop menu, tab 2 adds a collateral,
            // and tab 3 picks a date for a new daily log.
            case R.id.add_project_iv:
                if (flag_selected_tab_position == 1) {
                    showPopDialog();
                }
                if (flag_selected_tab_position == 2) {
                    Intent intent = new Intent(this, AddZhiYaWuActivity.class);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }
                if (flag_selected_tab_position == 3) {

                    // Step 1 picks the date of a new daily log. The range ends at now, so future
                    // dates are not offered, and today is preselected.
                    flag_show_date_picker_type = 1;
                    initDatePickerDialog(0, System.currentTimeMillis());
                    mTimePicker.setSelectedDate(new Date(System.currentTimeMillis()).getTime());
                    mTimePicker.show();
                }
                break;
            // Completing a project takes two dialogs: showEndDialog collects the reason, then a
            // confirmation calls endProject.
            case R.id.project_edit_btn_end:
                if (flag_admin_can_delete_project) { showEndDialog(); }
                break;
            // Mode "1" of the user search picks the bank no-org user and only updates
            // editProjectParams; nothing is sent until the edit button.
            case R.id.project_duliyonghu_ll:
                if (flag_project_enable_edit) {
                    showSearchDialogUser("1");
                }
                break;
            // On tab 1 updateTab shows this icon to the admin with the delete image, so a tap here
            // opens the delete confirmation.
            case R.id.search_iv:
                if (flag_admin_can_delete_project) {
                    showDeleteDialog("1");
                }
                break;

            // The live view gets the camera bean from getVideoList as JSON, the first camera's id,
            // and the saved token.
            case R.id.shipinjiankong_ll:
                if (selectedCameraId == -1) {
                    T.showShort(this, "未关联摄像头，无法查看视频监控");
                    return;
                }
                Intent intent = new Intent(this, CameraLivePlayerActivity.class);
                intent.putExtra("zhiyawuDetailJson", new Gson().toJson(zhiYaWuDetailBean));
                intent.putExtra("projectId", projectId);
                intent.putExtra("cameraId", selectedCameraId);
                intent.putExtra("isLive", true);
                intent.putExtra("token", SharedPreferencesUtil.getString("token", ""));
                startActivity(intent);

                break;
            // Replay first asks for a date, limited from the epoch up to now; the request only
            // runs once one is chosen.
            case R.id.lishihuifang_ll:
                if (selectedCameraId == -1) {
                    T.showShort(this, "未关联摄像头，无法查看视频回放");
                    return;
                }
                showCameraHistorySlicesDatePickerDialog(0, System.currentTimeMillis());
                break;
            // The icon toggles between edit and save. If the text still equals the loaded name, it
            // opens the keyboard and focuses the field with the cursor at the end; otherwise it
            // commits the new name.
            case R.id.project_name_right_iv:
                if (project_project_name_et.getText().toString().trim().equals(projectDetailBean.getData().getName())) {
                    //弹软键盘
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    if (project_project_name_et !=null) {
                        project_project_name_et.setFocusable(true);
                        project_project_name_et.setFocusableInTouchMode(true);
                        project_project_name_et.requestFocus();
                        project_project_name_et .requestFocusFromTouch();
                        project_project_name_et.setSelection(project_project_name_et.getText().toString().length());
                    }
                }else {
                    commitEditProjectName(project_project_name_et.getText().toString().trim());
                    project_project_name_et.clearFocus();
                }
                break;

        }
    }

    /**
     * POSTs a JSON body with a single name property to the rename endpoint. On success it also
     * stores the name in projectDetailBean, so the name icon's equality check then treats the
     * field as saved. Transport errors are only logged.
     */
    private void commitEditProjectName(String name) {
        JsonObject nameObject = new JsonObject();
        nameObject.addProperty("name", name);
        String json = nameObject.toString();
        String url = "https://www.pledge-service.example/gw/collateral/app/project/" + projectId + "/name";

        Log.e("pledge----2-", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        Log.e("pledge===2name", json);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                Log.e("pledge-----2", url + " -- success -- " + result);
                if (result.contains("{")) {
                    Gson gson = new Gson();
                    GsonModel gsonModel = gson.fromJson(result, GsonModel.class);
                    runOnUiThread(() -> {
                        if (gsonModel.isSuccess()) {
                            T.showShort(getApplicationContext(), "修改项目名称成功");
                            projectDetailBean.getData().setName(name);
                            Message message = new Message();
                            message.what = 5007;
                            EventBus.getDefault().post(message);
                        } else {
                            T.showShort(getApplicationContext(), gsonModel.getError());
                        }
                    });
                }
            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----2", url + "error" + result);
            }
        });
    }

    /**
     * Top-anchored menu built fresh on each call, with three items: one just dismisses, one sends
     * a notice, and one opens camera linking for this project.
     */
    private void showPopDialog() {
        mPopDialog = new Dialog(this, R.style.dialog_bottom_full);
        mPopDialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        mPopDialog.setCancelable(true);
        Window window = mPopDialog.getWindow();
        window.setGravity(Gravity.TOP);
        View v = View.inflate(this, R.layout.dialog_pop_project, null);
        v.findViewById(R.id.dialog_live_gift_count_ll)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopDialog.dismiss();
                    }
                });
        // The notice recipients merge the no-org user, bank users, borrower users and supervisor
        // users in that order, without removing duplicates. If the merged list is empty the user
        // is asked to edit the project first and nothing opens.
        v.findViewById(R.id.dialog_tongzhi_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDialog.dismiss();

                OrgUserListBean orgUserListBean = new OrgUserListBean();
                List<UserBean> data = new ArrayList<>();

                Intent intent = new Intent(ProjectDetailActivity.this, SendNoticeListActivity.class);
                if (projectDetailBean.getData().getBankNoOrgUser() != null){
                    data.add(projectDetailBean.getData().getBankNoOrgUser());
                }
                if (projectDetailBean.getData().getBankUsers() != null){
                    data.addAll(projectDetailBean.getData().getBankUsers());
                }
                if (projectDetailBean.getData().getBorrowerOrgUsers() != null){
                    data.addAll(projectDetailBean.getData().getBorrowerOrgUsers());
                }
                if (projectDetailBean.getData().getSupervisorOrgUsers() != null){
                    data.addAll(projectDetailBean.getData().getSupervisorOrgUsers());
                }
                if (data.size() < 1){
                    T.showShort(ProjectDetailActivity.this, "请先编辑项目");
                    return;
                }
                orgUserListBean.setData(data);
                intent.putExtra("orgUserJsonString", new Gson().toJson(orgUserListBean));
                intent.putExtra("projectId", projectId);
                startActivity(intent);
            }
        });
        v.findViewById(R.id.dialog_camera_ll)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopDialog.dismiss();
                        Intent intent = new Intent(ProjectDetailActivity.this, VideoLinkActivity.class);
                        intent.putExtra("projectId", projectId);
                        startActivity(intent);
                    }
                });

        window.setContentView(v);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); //宽度全屏
        mPopDialog.show();
    }

    /**
     * POSTs the serialized editProjectParams to the edit endpoint. Success posts Message 5007 and
     * reloads everything through initData; a failed response shows the server error and leaves the
     * form as typed.
     */
    private void commitEdit() {
        Gson gson = new Gson();
        String s = gson.toJson(editProjectParams);

        DialogUtils.showdialog(this, false, "正在提交...");
        String url = "https://www.pledge-service.example/gw/collateral/common/project/" + projectId + "/edit";

        Log.e("pledge-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        Log.e("pledge===edit", s);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, s, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("pledge-----", url + " -- success -- " + result);
                if (result.contains("{")) {
                    Gson gson = new Gson();
                    GsonModel gsonModel = gson.fromJson(result, GsonModel.class);
                    runOnUiThread(() -> {
                        if (gsonModel.isSuccess()) {
                            T.showShort(getApplicationContext(), "提交成功");
                            Message message = new Message();
                            message.what = 5007;
                            EventBus.getDefault().post(message);

                            initData();
                        } else {
                            T.showShort(getApplicationContext(), gsonModel.getError());
                        }
                    });
                }
            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + "error" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });

    }


    /**
     * First half of completing a project: the reason must be non-empty after trimming. It is
     * stored in closeReason, and then showDeleteDialog("2") asks for confirmation.
     */
    private void showEndDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.dialog_bottom_full);
        }
        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        View v = View.inflate(this, R.layout.dialog_end_project, null);
        EditText dialog_et = v.findViewById(R.id.dialog_et);

        v.findViewById(R.id.tv_cancle).setOnClickListener(v12 -> {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        v.findViewById(R.id.tv_confirm).setOnClickListener(v12 -> {
            if (null != dialog && dialog.isShowing()) {
                if (dialog_et.getText().toString().trim().length() < 1){
                    T.showShort(this, "请输入原因描述");
                    return;
                }
                closeReason = dialog_et.getText().toString().trim();
                showDeleteDialog("2");
                dialog.dismiss();
            }
        });

        window.setContentView(v);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); //宽度全屏
        dialog.show();
    }

    /**
     * Uri.encode keeps spaces and non-ASCII text in the reason valid inside the query string. On
     * success it posts Message 5007 and closes this screen.
     */
    private void endProject() {
        DialogUtils.showdialog(this, false, "正在提交...");
        String url = "https://www.pledge-service.example/gw/collateral/app/project/close/" + projectId + "?closeReason=" + Uri.encode(closeReason);

        OkHttpUtils.getInstance().dopostBodyAndtoken(url, "", new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("pledge-----", url + " -- success -- " + result);
                if (result.contains("{")) {
                    Gson gson = new Gson();
                    GsonModel gsonModel = gson.fromJson(result, GsonModel.class);
                    runOnUiThread(() -> {
                        if (gsonModel.isSuccess()) {
                            T.showShort(getApplicationContext(), "操作成功");
                            Message message = new Message();
                            message.what = 5007;
                            EventBus.getDefault().post(message);
                            finish();
                        } else {
                            T.showShort(getApplicationContext(), gsonModel.getError());
                        }
                    });
                }
            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + "error" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * Builds a fresh year-month-day picker limited to [min, max] whose selection goes to
     * onTimeSelect, then titles it from flag_show_date_picker_type. Steps 3, 5 and 7 are end
     * dates: they get the end-date title and hide the cancel button.
     */
    private void initDatePickerDialog(long min, long max) {
        final DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.setLineColor(Color.TRANSPARENT);

        // 7：年月日
        mTimePicker = new TimePicker.Builder(this,
                7,
                this)
                .setRangDate(min, max)
                .dialog(new PickerDialog())
                .setTimeMinuteOffset(20)
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
                        pickerView.setVisibleItemCount(5);
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setColor(Color.BLACK, Color.GRAY);
                    }
                }) //拦截器
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int type, int unit, long value) {
                        // The year column gets a year suffix and the month column a month suffix;
                        // every other column falls back to the library's default text.
                        CharSequence text = null;
                        // 1：年，2：月
                        if (type == 1) {
                            text = value + "年";
                        } else if (type == 2) {
                            text = String.format("%d月", value);
                        }
                        else {
                            text = super.format(picker, type, unit, value);
                        }

                        return text;
                    }
                }).create();

        // The picker's dialog is cast to PickerDialog so the title and cancel button can be set;
        // this matches the PickerDialog passed to dialog() above.
        datedialogPicter =((PickerDialog) mTimePicker.dialog());
        datedialogPicter.getBtnCancel().setVisibility(View.VISIBLE);

        datedialogPicter.getTitleView().setText("请选择日期");
        if (flag_show_date_picker_type == 1) {
            datedialogPicter.getTitleView().setText("请选择日期");
        }
        if (flag_show_date_picker_type == 2) {
            datedialogPicter.getTitleView().setText("请选择起始日期");
        }
        if (flag_show_date_picker_type == 3) {
            datedialogPicter.getTitleView().setText("请选择终止日期");
            datedialogPicter.getBtnCancel().setVisibility(View.INVISIBLE);
        }
        if (flag_show_date_picker_type == 4) {
            datedialogPicter.getTitleView().setText("请选择起始日期");
        }
        if (flag_show_date_picker_type == 5) {
            datedialogPicter.getTitleView().setText("请选择终止日期");
            datedialogPicter.getBtnCancel().setVisibility(View.INVISIBLE);
        }
        if (flag_show_date_picker_type == 6) {
            datedialogPicter.getTitleView().setText("请选择起始日期");
        }
        if (flag_show_date_picker_type == 7) {
            datedialogPicter.getTitleView().setText("请选择终止日期");
            datedialogPicter.getBtnCancel().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        // Step 1 sends the chosen date straight to createTaiZhang; the flag stays 1 until another
        // flow changes it.
        if (flag_show_date_picker_type == 1) {
            String s = sSimpleDateFormat.format(date);
            createTaiZhangParams.setDate(s);
            createTaiZhang();
        }

        // Appends the end date to the label that step 2 left holding only the begin. The picker is
        // reset to an unbounded one, and the flag stays 3 until the row is tapped again.
        if (flag_show_date_picker_type == 3) {
            initDatePickerDialog(0, Long.MAX_VALUE);
            loanEndDate = sSimpleDateFormat.format(date);
            projectDaikuanqizhidateTv.setText(projectDaikuanqizhidateTv.getText() + "至" + loanEndDate);
        }
        if (flag_show_date_picker_type == 2) {
            flag_show_date_picker_type = 3;
            // The end picker's lower bound is the chosen begin plus 86,400,000 ms (one day), so
            // the end is at least the next day.
            initDatePickerDialog(86400000+date.getTime(), Long.MAX_VALUE);
            loanBeginDate = sSimpleDateFormat.format(date);
            projectDaikuanqizhidateTv.setText(loanBeginDate);

            // A previously saved end date is preselected if there is one, otherwise today.
            if (!TextUtils.isEmpty(loanEndDate)) {

                try {
                    mTimePicker.setSelectedDate(sSimpleDateFormat.parse(loanEndDate).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                mTimePicker.setSelectedDate(new Date(System.currentTimeMillis()).getTime());
            }
            mTimePicker.show();
        }

        // Same finish as step 3, for the monitoring range.
        if (flag_show_date_picker_type == 5) {
            initDatePickerDialog(0, Long.MAX_VALUE);
            monitorEndDate = sSimpleDateFormat.format(date);
            projectJianguanqizhidateTv.setText(projectJianguanqizhidateTv.getText() + "至" + monitorEndDate);
        }
        if (flag_show_date_picker_type == 4) {
            flag_show_date_picker_type = 5;
            // Same one-day lower bound as the loan range, here for the monitoring end.
            initDatePickerDialog(86400000+date.getTime(), Long.MAX_VALUE);
            monitorBeginDate = sSimpleDateFormat.format(date);
            projectJianguanqizhidateTv.setText(monitorBeginDate);

            if (!TextUtils.isEmpty(monitorEndDate)) {

                try {
                    mTimePicker.setSelectedDate(sSimpleDateFormat.parse(monitorEndDate).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                mTimePicker.setSelectedDate(new Date(System.currentTimeMillis()).getTime());
            }
            mTimePicker.show();
        }

        // Step 7 stores the end, completes the label and re-fetches the daily logs with the new
        // range in queryDailyLogParam.
        if (flag_show_date_picker_type == 7) {
            currentDate = sSimpleDateFormat.format(date);
            queryDailyLogParam.setEndDate(currentDate);
            taizhangXuanzeriqiTv.setText(taizhangXuanzeriqiTv.getText() + "至" + currentDate);
            getProjectTaiZhangListById(projectId);
        }
        // Step one of the daily-log filter. The end picker is bounded below by the begin date plus
        // one day (or by now, if that is earlier) and above by now, so the end can never be a
        // future date.
        if (flag_show_date_picker_type == 6) {
            flag_show_date_picker_type = 7;
            initDatePickerDialog(Math.min(86400000+date.getTime(), System.currentTimeMillis()), System.currentTimeMillis());
            // The begin is stored at once, but the list is only re-fetched after the end is chosen
            // in step 7.
            befor7DayDate = sSimpleDateFormat.format(date);
            taizhangXuanzeriqiTv.setText(befor7DayDate);
            queryDailyLogParam.setBeginDate(befor7DayDate);

            try {
                mTimePicker.setSelectedDate(sSimpleDateFormat.parse(currentDate).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mTimePicker.show();
        }
    }

    /**
     * GETs the cameras available to this project. An empty list, or a transport error, leaves
     * selectedCameraId at -1 with gray icons. Otherwise the first camera becomes the selection and
     * the icons turn blue.
     */
    public void getVideoList() {
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge-service.example/gw/collateral/common/project/" + projectId + "/cameras/available";
        Log.e("pledge-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {

            @Override
            public void onSuccess(String result) {
                DialogUtils.dismissdialog();
                Log.e("pledge-----", url + " -- success -- " + result);
                if (result.contains("{")) {
                    Gson gson = new Gson();
                    VideoListBean resultBean = gson.fromJson(result, VideoListBean.class);
                    if (resultBean.isSuccess()) {
                        List<CameraBean> data = resultBean.getData();
                        runOnUiThread(() -> {
                            if (data.size() < 1) {
                                selectedCameraId = -1;
                                shipinjiankongIv.setImageResource(R.mipmap.icon_jiankong_gray);
                                lishihuifangIv.setImageResource(R.mipmap.icon_huifang_gray);
                            } else {
                                selectedCameraId = data.get(0).getId();

                                // Wraps the camera list and its ids in a ZhiYaWuDetailBean data
                                // object so the player screens receive them in that bean's JSON
                                // shape.
                                ZhiYaWuDetailBean.DataBean dataBean = new ZhiYaWuDetailBean.DataBean();
                                dataBean.setCameras(data);
                                List<Integer> integers = new ArrayList<>();
                                for (CameraBean cameraBean : data) {
                                    integers.add(cameraBean.getId());
                                }
                                dataBean.setCameraIds(integers);
                                zhiYaWuDetailBean.setData(dataBean);

                                shipinjiankongIv.setImageResource(R.mipmap.icon_jiankong_blue);
                                lishihuifangIv.setImageResource(R.mipmap.icon_huifang_blue);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + " -- error -- " + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();

                    selectedCameraId = -1;
                    shipinjiankongIv.setImageResource(R.mipmap.icon_jiankong_gray);
                    lishihuifangIv.setImageResource(R.mipmap.icon_huifang_gray);
                });
            }
        });
    }

    /**
     * Builds a separate picker whose selection goes to its own lambda instead of onTimeSelect. It
     * is stored in the shared mTimePicker field, replacing whatever picker was there. The last
     * replay date is preselected.
     */
    private void showCameraHistorySlicesDatePickerDialog(long min, long max) {
        final DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.setLineColor(Color.TRANSPARENT);

        // 7：年月日
        mTimePicker = new TimePicker.Builder(this,
                7,
                (picker, date) -> {
                    // Keeps the chosen date for the next time this picker opens, formatted with
                    // ProjectDetailHuoXuActivity's formatter, and starts the replay query.
                    selectedDateString = ProjectDetailHuoXuActivity.sSimpleDateFormat.format(date);
                    queryLiShiHuiFang(selectedDateString);
                })
                .setRangDate(min, max)
                .dialog(new PickerDialog())
                .setTimeMinuteOffset(20)
                .setInterceptor((pickerView, layoutParams) -> {
                    pickerView.setVisibleItemCount(5);
                    pickerView.setCenterDecoration(decoration);
                    pickerView.setColor(Color.BLACK, Color.GRAY);
                }).setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int type, int unit, long value) {
                        CharSequence text = null;
                        // 1：年，2：月
                        if (type == 1) {
                            text = value + "年";
                        } else if (type == 2) {
                            text = String.format("%d月", value);
                        }
                        else {
                            text = super.format(picker, type, unit, value);
                        }

                        return text;
                    }
                }).create();

        datedialogPicter = ((PickerDialog) mTimePicker.dialog());

        datedialogPicter.getTitleView().setText("请选择日期");
        try {
            mTimePicker.setSelectedDate(sSimpleDateFormat.parse(selectedDateString).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePicker.show();

    }

    /**
     * POSTs a body with the chosen date to the stored-slices endpoint of the selected camera.
     * CreateTaiZhangParams is reused only for its date field. A non-empty result opens
     * HuiFangActivity with the raw response JSON; a null or empty list shows a no-replay message
     * naming the date.
     */
    public void queryLiShiHuiFang(String selectedDateString) {
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge-service.example/gw/collateral/common/project/" + projectId + "/camera/" + selectedCameraId + "/storedSlices";
        Log.e("pledge-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());

        Gson gson = new Gson();
        CreateTaiZhangParams temp = new CreateTaiZhangParams();
        temp.setDate(selectedDateString);
        String params = gson.toJson(temp);

        Log.e("pledge-----", url + " -- success -- " + params);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, params, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                DialogUtils.dismissdialog();
                Log.e("pledge-----", url + " -- success -- " + result);
                if (result.contains("{")) {
                    Gson gson = new Gson();
                    HuiFangResponseBean huiFangResponseBean = gson.fromJson(result, HuiFangResponseBean.class);

                    runOnUiThread(() -> {
                        if (!huiFangResponseBean.isSuccess()) {
                            T.showShort(getApplicationContext(), huiFangResponseBean.getError());
                        } else {
                            if (huiFangResponseBean.getData() == null){
                                T.showShort(getApplicationContext(), selectedDateString+"无历史回放");
                                return;
                            }
                            if (huiFangResponseBean.getData().size() > 0) {
                                Intent intent = new Intent(ProjectDetailActivity.this, HuiFangActivity.class);
                                intent.putExtra("selectedDate", selectedDateString);
                                intent.putExtra("huifangJson", result);
                                intent.putExtra("zhiyawuDetailJson", new Gson().toJson(zhiYaWuDetailBean));
                                intent.putExtra("projectId", projectId);
                                intent.putExtra("zhiYaWuId", zhiYaWuId);
                                intent.putExtra("cameraId", selectedCameraId);
                                intent.putExtra("isLive", false);
                                intent.putExtra("token", SharedPreferencesUtil.getString("token", ""));
                                startActivity(intent);
                            } else {
                                T.showShort(getApplicationContext(), selectedDateString+"无历史回放");
                            }
                        }
                    });

                }
            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + " -- error -- " + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * POSTs the date chosen in step 1 to create a daily log. On success it refreshes the daily-log
     * list and opens the new log's detail with the returned id; a failed response shows the server
     * error.
     */
    private void createTaiZhang() {
        DialogUtils.showdialog(this, false, "正在提交...");

        String url = "https://www.pledge-service.example/gw/collateral/common/project/" + projectId + "/dailylog/new";
        Gson gson = new Gson();
        String json = gson.toJson(createTaiZhangParams);
        Log.e("pledge====", json);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, json, new OkHttpUtils.MyOkListiner() {

            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("pledge-----", url + result);
                if (result.contains("{")) {
                    Gson gson = new Gson();
                    CreateTaiZhangResponseBean temp = gson.fromJson(result, CreateTaiZhangResponseBean.class);
                    runOnUiThread(() -> {
                        if (!temp.isSuccess()) {
                            T.showShort(getApplicationContext(), temp.getError());
                        } else {
                            getProjectTaiZhangListById(projectId);
                            Intent intent = new Intent(getApplicationContext(), TaiZhangDetailActivity.class);
                            intent.putExtra("dateString", createTaiZhangParams.getDate());
                            intent.putExtra("taiZhangId", temp.getData().getId());
                            intent.putExtra("projectId", projectId);
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + "===error===" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * Redraws the tab bar, the top-right icons and the content containers for
     * flag_selected_tab_position. It runs after every list or detail load, so the empty state
     * follows the latest data.
     */
    private void updateTab() {
        switch (flag_selected_tab_position) {
            case 1:
                if (flag_project_enable_edit) {
                    searchIv.setVisibility(View.GONE);
                    searchIv.setImageResource(R.mipmap.icon_delete_zhiyawu);
                    addProjectIv.setImageResource(R.mipmap.icon_project_sandian);
                    addProjectIv.setVisibility(View.VISIBLE);
                } else {
                    searchIv.setVisibility(View.GONE);
                    addProjectIv.setVisibility(View.GONE);
                    addProjectIv.setVisibility(View.GONE);
                }
                // Whatever the edit branch above did, the admin check decides the delete icon on
                // tab 1, and its image is reset to the delete icon.
                if (flag_admin_can_delete_project) {
                    searchIv.setVisibility(View.VISIBLE);
                }else {
                    searchIv.setVisibility(View.GONE);
                }
                searchIv.setImageResource(R.mipmap.icon_delete_zhiyawu);

                layoutProjectBasicTab.setVisibility(View.VISIBLE);
                recyclerViewCollateralTab.setVisibility(View.GONE);
                layoutCollateralTab.setVisibility(View.GONE);
                scrollViewTabCollateral.setVisibility(View.GONE);
                layoutDailyLogTab.setVisibility(View.GONE);

                projectTab1.setBackgroundResource(R.drawable.shape_project_white_top_12);
                projectTab1.setTextColor(Color.parseColor("#FF3F69B2"));
                projectTab2.setBackgroundResource(R.drawable.shape_project_blue_top_12);
                projectTab2.setTextColor(Color.WHITE);
                projectTab3.setBackgroundResource(R.drawable.shape_project_blue_top_12);
                projectTab3.setTextColor(Color.WHITE);
                noDataLl.setVisibility(View.GONE);


                break;
            case 2:
                if (flag_project_enable_edit) {
                    searchIv.setVisibility(View.INVISIBLE);
                    searchIv.setImageResource(R.mipmap.icon_search_project);
                    addProjectIv.setImageResource(R.mipmap.icon_add_project);
                } else {
                    searchIv.setVisibility(View.GONE);
                    addProjectIv.setVisibility(View.GONE);
                }

                layoutCollateralTab.setVisibility(View.VISIBLE);
                scrollViewTabCollateral.setVisibility(View.VISIBLE);
                recyclerViewCollateralTab.setVisibility(View.VISIBLE);
                layoutProjectBasicTab.setVisibility(View.GONE);
                layoutDailyLogTab.setVisibility(View.GONE);

                projectTab1.setBackgroundResource(R.drawable.shape_project_blue_top_12);
                projectTab1.setTextColor(Color.WHITE);
                projectTab2.setBackgroundResource(R.drawable.shape_project_white_top_12);
                projectTab2.setTextColor(Color.parseColor("#FF3F69B2"));
                projectTab3.setBackgroundResource(R.drawable.shape_project_blue_top_12);
                projectTab3.setTextColor(Color.WHITE);

                // Tab 2 swaps the list for the empty-state view when there is no collateral.
                if (zhiYaWuList.size() > 0) {
                    recyclerViewCollateralTab.setVisibility(View.VISIBLE);
                    noDataLl.setVisibility(View.GONE);
                } else {
                    recyclerViewCollateralTab.setVisibility(View.GONE);
                    noDataLl.setVisibility(View.VISIBLE);
                    noDataImg.setImageResource(R.mipmap.chatu_zhiyawu);
                    noDataTitle.setText("暂无项目质押物");
                    noDataContent.setText("");
                }

                break;
            case 3:
                // Either the computed writer flag or manager status lets the user add daily logs.
                if (flag_taizhang_enable_edit || flag_project_enable_edit) {
                    searchIv.setVisibility(View.INVISIBLE);
                    searchIv.setImageResource(R.mipmap.icon_search_project);
                    addProjectIv.setImageResource(R.mipmap.icon_add_project);
                    addProjectIv.setVisibility(View.VISIBLE);
                } else {
                    searchIv.setVisibility(View.GONE);
                    addProjectIv.setVisibility(View.GONE);
                }

                layoutDailyLogTab.setVisibility(View.VISIBLE);
                layoutProjectBasicTab.setVisibility(View.GONE);
                layoutCollateralTab.setVisibility(View.GONE);
                scrollViewTabCollateral.setVisibility(View.GONE);
                recyclerViewCollateralTab.setVisibility(View.GONE);

                projectTab1.setBackgroundResource(R.drawable.shape_project_blue_top_12);
                projectTab1.setTextColor(Color.WHITE);
                projectTab2.setBackgroundResource(R.drawable.shape_project_blue_top_12);
                projectTab2.setTextColor(Color.WHITE);
                projectTab3.setBackgroundResource(R.drawable.shape_project_white_top_12);
                projectTab3.setTextColor(Color.parseColor("#FF3F69B2"));

                // The daily-log container stays visible in both cases; when the list is empty the
                // empty-state view is shown as well.
                if (taiZhangList.size() > 0) {
                    layoutDailyLogTab.setVisibility(View.VISIBLE);
                    noDataLl.setVisibility(View.GONE);
                } else {
                    layoutDailyLogTab.setVisibility(View.VISIBLE);
                    noDataLl.setVisibility(View.VISIBLE);
                    noDataImg.setImageResource(R.mipmap.chatu_taizhang);
                    noDataTitle.setText("暂无项目台账");
                    noDataContent.setText("你也可以筛选查看某段时期内的项目台账");
                }
                break;
        }
    }

    /**
     * Shared by the org search and the user search. Both reuse one Dialog and overwrite dialog_rv
     * and top_search_data_ll with freshly inflated views, so these fields always point at the
     * dialog opened last.
     */
    Dialog topSearchdialog;
    DialogTopSearchOrgAdapter dialog_adapter;
    DialogTopSearchUserAdapter dialog_user_adapter;
    LinearLayout top_search_data_ll;
    TextView search_count_tv;
    TextView search_count_tv_user;
    RecyclerView dialog_rv;

    /**
     * Top-anchored org search. Type 1 picks the bank org and type 2 the borrower org. Results
     * arrive through searchOrg into searchDatas, and a tap on a result writes the pick into both
     * the views and editProjectParams.
     */
    private void showSearchDialog(int type) {
        if (topSearchdialog == null) {
            topSearchdialog = new Dialog(this, R.style.dialog_bottom_full);
        }
        topSearchdialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        topSearchdialog.setCancelable(true);
        Window window = topSearchdialog.getWindow();
        window.setGravity(Gravity.TOP);
        //设置弹出动画
        window.setWindowAnimations(R.style.share_animation_top);
        View v = View.inflate(this, R.layout.dialog_top_search_org, null);

        //点击空白处关闭弹窗
        v.findViewById(R.id.top_search_bg_ll).setOnClickListener(v16 -> {
            if (null != topSearchdialog && topSearchdialog.isShowing()) {
                topSearchdialog.dismiss();
            }
        });

        search_count_tv = v.findViewById(R.id.search_count_tv);
        top_search_data_ll = v.findViewById(R.id.top_search_data_ll);

        //设置点搜索获得的回车
        EditText search_et = v.findViewById(R.id.search_et);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyCode, KeyEvent event) {
                // Only the Search action runs a query. An empty keyword is rejected and still
                // consumes the action.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {//使用getImeOptions()为Search监听回车
                    if (TextUtils.isEmpty(search_et.getText().toString().trim())) {
                        T.showShort(ProjectDetailActivity.this.getApplicationContext(), "请输入搜索内容");
                        return true;
                    }
                    searchOrg(search_et.getText().toString().trim(), type);
                    return true;
                }
                return false;
            }
        });

        v.findViewById(R.id.search_clear_iv).setOnClickListener(v1 -> {
            search_et.setText("");

        });

        dialog_rv = v.findViewById(R.id.dialog_rv);
        // Clears results left over from the previous open before the new adapter is attached to
        // the shared list.
        searchDatas.clear();
        dialog_adapter = new DialogTopSearchOrgAdapter(searchDatas);
        dialog_rv.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        dialog_rv.setAdapter(dialog_adapter);

        dialog_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a new org empties that side's user list and resets its count to zero.
                // The previously chosen users belonged to the old org.
                if (type == 1) {
                    projectJinrongjigouTv.setText(searchDatas.get(position).getName());
                    jinrongjigouselectedId = searchDatas.get(position).getId();
                    editProjectParams.setBankOrg(searchDatas.get(position));
                    editProjectParams.setBankOrgId(jinrongjigouselectedId);
                    editProjectParams.getBankUsers().clear();
                    projectJinrongjigouyonghuTv.setText("0人");
                }
                if (type == 2) {
                    projectDaikuanqiyeTv.setText(searchDatas.get(position).getName());
                    daikuanqiyeselectedId = searchDatas.get(position).getId();
                    editProjectParams.setBorrowerOrg(searchDatas.get(position));
                    editProjectParams.setBorrowerOrgId(daikuanqiyeselectedId);
                    editProjectParams.getBorrowerOrgUsers().clear();
                    projectDaikuanqiyeyonghuTv.setText("0人");
                }

                topSearchdialog.dismiss();
            }
        });

        window.setContentView(v);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); //宽度全屏
        topSearchdialog.show();

        // Waits 600 ms off the UI thread so the dialog is already showing before the keyboard is
        // toggled and the search field asks for focus.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(600);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //打开输入法面板
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        //设置EditText可得到焦点
                        if (search_et !=null) {
                            search_et.setFocusable(true);
                            search_et.setFocusableInTouchMode(true);
                            //请求获得焦点
                            search_et.requestFocus();
                            search_et .requestFocusFromTouch();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Results of the latest org search, shared with dialog_adapter and indexed by position in the
     * item click listener.
     */
    List<OrgBean> searchDatas = new ArrayList<>();

    /**
     * GETs orgs of kind BANK for type 1 and BORROWER otherwise, with the keyword URL-encoded.
     * Success refills the shared list, updates the count and shows the results block in the dialog
     * opened last.
     */
    public void searchOrg(String keyword, int type) {
        DialogUtils.showdialog(this, false, "正在搜索...");
        String url = "https://www.pledge-service.example/gw/collateral/app/org/list/search/" + (type == 1 ? "BANK" : "BORROWER") + "?keyword=" + Uri.encode(keyword);
        Log.e("pledge-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("pledge-----", url + result);
                Gson gson = new Gson();
                SearchOrgBean searchOrgBean = gson.fromJson(result, SearchOrgBean.class);
                if (searchOrgBean.isSuccess()) {
                    runOnUiThread(() -> {
                        searchDatas.clear();
                        searchDatas.addAll(searchOrgBean.getData());
                        dialog_adapter.replaceData(searchDatas);
                        search_count_tv.setText("" + searchDatas.size());
                        top_search_data_ll.setVisibility(View.VISIBLE);
                    });
                }
            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + "error" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });

    }

    /**
     * Top-anchored user search, reusing the shared dialog. Mode "1" picks the bank no-org user and
     * mode "2" picks a new project manager; the later search passes the mode on so the server can
     * include no-org users.
     */
    private void showSearchDialogUser(String type) {
        if (topSearchdialog == null) {
            topSearchdialog = new Dialog(this, R.style.dialog_bottom_full);
        }
        topSearchdialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        topSearchdialog.setCancelable(true);
        Window window = topSearchdialog.getWindow();
        window.setGravity(Gravity.TOP);
        //设置弹出动画
        window.setWindowAnimations(R.style.share_animation_top);
        View v = View.inflate(this, R.layout.dialog_top_search_user, null);

        //点击空白处关闭弹窗
        v.findViewById(R.id.top_search_bg_ll).setOnClickListener(v16 -> {
            if (null != topSearchdialog && topSearchdialog.isShowing()) {
                topSearchdialog.dismiss();
            }
        });

        search_count_tv_user = v.findViewById(R.id.search_count_tv);
        top_search_data_ll = v.findViewById(R.id.top_search_data_ll);

        //设置点搜索获得的回车
        EditText search_et = v.findViewById(R.id.search_et);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyCode, KeyEvent event) {
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {//使用getImeOptions()为Search监听回车
                    if (TextUtils.isEmpty(search_et.getText().toString().trim())) {
                        T.showShort(ProjectDetailActivity.this.getApplicationContext(), "请输入搜索内容");
                        return true;
                    }
                    search(search_et.getText().toString().trim(), type);
                    return true;
                }
                return false;
            }
        });

        v.findViewById(R.id.search_clear_iv).setOnClickListener(v1 -> {
            search_et.setText("");

        });

        dialog_rv = v.findViewById(R.id.dialog_rv);
        searchUserDatas.clear();
        dialog_user_adapter = new DialogTopSearchUserAdapter(searchUserDatas);
        dialog_rv.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        dialog_rv.setAdapter(dialog_user_adapter);

        dialog_user_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mode "1" only changes editProjectParams and the row label, while the other mode
                // sends the manager change right away through setNewPMUser.
                if ("1".equals(type)) {
                    selectedNoOrgUserBean = searchUserDatas.get(position);
                    editProjectParams.setBankNoOrgUserId(selectedNoOrgUserBean.getId());
                    projectDuliyonghuTv.setText(selectedNoOrgUserBean.getFullName());
                    topSearchdialog.dismiss();
                } else {
                    setNewPMUser(searchUserDatas.get(position).getId());
                    topSearchdialog.dismiss();
                }

            }
        });

        window.setContentView(v);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); //宽度全屏
        topSearchdialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(600);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //打开输入法面板
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        //设置EditText可得到焦点
                        if (search_et !=null) {
                            search_et.setFocusable(true);
                            search_et.setFocusableInTouchMode(true);
                            //请求获得焦点
                            search_et.requestFocus();
                            search_et .requestFocusFromTouch();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * POSTs with an empty body to assign the user id as project manager. Success posts Message
     * 5007 and reloads through initData, which recomputes flag_project_enable_edit for the new
     * manager.
     */
    private void setNewPMUser(int id) {
        DialogUtils.showdialog(this, false, "正在提交...");
        String url = "https://www.pledge-service.example/gw/collateral/app/project/" + projectId + "/pm/" + id;
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, "", new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("pledge-----", url + " -- success -- " + result);
                if (result.contains("{")) {
                    Gson gson = new Gson();
                    GsonModel gsonModel = gson.fromJson(result, GsonModel.class);
                    runOnUiThread(() -> {
                        if (gsonModel.isSuccess()) {
                            T.showShort(getApplicationContext(), "操作成功");
                            Message message = new Message();
                            message.what = 5007;
                            EventBus.getDefault().post(message);

                            initData();
                        } else {
                            T.showShort(getApplicationContext(), gsonModel.getError());
                        }
                    });
                }
            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + "error" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * Searches users within the logged-in user's own organization, with the keyword encoded.
     * isQueryBankNoOrgUser is true only for mode "1".
     */
    public void search(String keyword, String type) {
        DialogUtils.showdialog(this, false, "正在搜索...");
        String url = "https://www.pledge-service.example/gw/collateral/app/user/list/search?keyword=" + Uri.encode(keyword) + "&orgId=" + App.userInfo.getData().getOrganizationId() + "&isQueryBankNoOrgUser=" + ("1".equals(type) ? "true" : "false");
        Log.e("pledge-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("pledge-----", url + result);
                Gson gson = new Gson();
                SearchUserListBean searchUserListBean = gson.fromJson(result, SearchUserListBean.class);
                if (searchUserListBean != null) {
                    if (searchUserListBean.isSuccess()) {
                        runOnUiThread(() -> {
                            searchUserDatas.clear();
                            searchUserDatas.addAll(searchUserListBean.getData());
                            // Removes the current project manager from the results, stopping at
                            // the first match, so the manager is not offered as a choice.
                            if (projectDetailBean != null) {
                                if (projectDetailBean.getData() != null) {
                                    for (int i = 0; i < searchUserDatas.size(); i++) {
                                        if (projectDetailBean.getData().getProjectManagerUserId() == searchUserDatas.get(i).getId()) {
                                            searchUserDatas.remove(i);
                                            break;
                                        }
                                    }
                                }
                            }
                            dialog_user_adapter.replaceData(searchUserDatas);
                            search_count_tv_user.setText("" + searchUserDatas.size());
                            top_search_data_ll.setVisibility(View.VISIBLE);
                        });
                    }
                }
            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + "error" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });

    }

    /**
     * EventBus subscriber on the main thread. 5005 and 5008 reload the collateral list and 5006
     * reloads the daily logs. 5002, 5003 and 5004 replace the bank, borrower and supervisor user
     * lists in editProjectParams. Other codes, including the 5007 this screen posts, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        switch (message.what) {
            case 5005:
                getProjectZhiYaWuListById(projectId);
                break;
            case 5006:
                getProjectTaiZhangListById(projectId);
                break;
            case 5008:
                getProjectZhiYaWuListById(projectId);
                break;
            case 5002:
                // The cast assumes that messages with these codes carry a List of UserBean in obj;
                // the count label is updated along with the payload.
                List<UserBean> bankUser = (List<UserBean>) message.obj;
                editProjectParams.setBankUsers(bankUser);
                projectJinrongjigouyonghuTv.setText(bankUser.size() + "人");
                break;
            case 5003:
                List<UserBean> borrowUsers = (List<UserBean>) message.obj;
                editProjectParams.setBorrowerOrgUsers(borrowUsers);
                projectDaikuanqiyeyonghuTv.setText(borrowUsers.size() + "人");
                break;
            case 5004:
                List<UserBean> supervisorOrgUsers = (List<UserBean>) message.obj;
                editProjectParams.setSupervisorOrgUsers(supervisorOrgUsers);
                projectJianguanjigouyonghuTv.setText(supervisorOrgUsers.size() + "人");
                break;
            default:
                break;
        }
    }


    /**
     * Confirmation dialog, created once and reused. Flag "1" asks to delete the project and
     * anything else asks to complete it. Confirm dismisses the dialog first and then calls
     * deleteProject or endProject.
     */
    private void showDeleteDialog(String flag) {
        if (deleteDialog == null) {
            deleteDialog = new Dialog(this, R.style.dialog_bottom_full);
        }
        deleteDialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        deleteDialog.setCancelable(true);
        Window window = deleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        View v = View.inflate(this, R.layout.dialog_delete_taizhang, null);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvDetail = v.findViewById(R.id.tv_detail);

        if ("1".equals(flag)) {
            tvTitle.setText("是否删除项目？");
            tvDetail.setText("确认删除后，项目数据不可恢复，参与项目用户无法查看当前项目。");
        } else {
            tvTitle.setText("是否完成项目？");
            tvDetail.setText("确认完成项目后，项目将被归档，仅三方机构管理员可查看。");
        }

        v.findViewById(R.id.tv_cancle).setOnClickListener(v12 -> {
            if (null != deleteDialog && deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
        });

        v.findViewById(R.id.tv_confirm).setOnClickListener(v12 -> {
            if (null != deleteDialog && deleteDialog.isShowing()) {
                if (null != deleteDialog && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
                if ("1".equals(flag)) {
                    deleteProject();
                } else {
                    endProject();
                }
            }
        });

        window.setContentView(v);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); //宽度全屏
        deleteDialog.show();
    }

    Dialog deleteDialog;


    /**
     * Sends a DELETE for this project. Only a successful JSON response acts: it posts Message 5007
     * and closes the screen. Other responses just dismiss the loader.
     */
    private void deleteProject() {
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge-service.example/gw/collateral/common/project/" + projectId;
        Log.e("pledge-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dodeleteBodyAndtoken(url, "", new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();

                });

                Log.e("pledge-----", url + " -- success -- " + result);
                if (result.contains("{")) {
                    Gson gson = new Gson();
                    GsonModel resultBean = gson.fromJson(result, GsonModel.class);
                    if (resultBean.isSuccess()) {
                        runOnUiThread(() -> {
                            T.showShort(getApplicationContext(), "删除成功");
                            Message message = new Message();
                            message.what = 5007;
                            EventBus.getDefault().post(message);
                            finish();
                        });
                    }

                }

            }

            @Override
            public void onError(String result) {
                Log.e("pledge-----", url + "error" + result);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }


    /**
     * Single-column picker for the monitoring type, built fresh on each tap. A selection stores
     * its value and writes its name into the label. The current label preselects value "1" for the
     * dynamic text and "2" otherwise.
     */
    private void initJianGuanTypePickerView() {
        final DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.setLineColor(Color.TRANSPARENT)
                .setLineWidth(1f)
                .setMargin(Util.dip2px(this, 10), Util.dip2px(this, -3),
                        Util.dip2px(this, 10), Util.dip2px(this, -3));

        mJianGuanPicker = new OptionPicker.Builder(this,
                1,
                new OptionPicker.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptionSet) {
                        // The option can be cast to Province because the data set comes from
                        // getLocalProvince.
                        Province o = (Province) selectedOptionSet[0];
                        jianguanid = o.getValue();
                        projectJianguanfangshiTv.setText(o.name);
                    }
                })
                .dialog(new PickerDialog())
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
                        int tag = (int) pickerView.getTag();
                        pickerView.setVisibleItemCount(3);
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setColor(Color.BLACK, Color.GRAY);
                        pickerView.setTextSize(14, 18);
                    }
                }).create();

        int dip2px = Util.dip2px(this, 20);
        mJianGuanPicker.setPadding(0, dip2px, 0, dip2px);//设置padding边距

        PickerDialog pickerDialog = ((PickerDialog) mJianGuanPicker.dialog());//获取对话框

        Dialog dialog = pickerDialog.getDialog();
        Window window = dialog.getWindow();

        TextView textView = pickerDialog.getTitleView();
        textView.setText("监管方式");

        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        window.setGravity(Gravity.BOTTOM);

        mJianGuanPicker.setData(getLocalProvince());

        if ("动态监管".equals(projectJianguanfangshiTv.getText().toString().trim())) {
            mJianGuanPicker.setSelectedWithValues("1");
        } else {
            mJianGuanPicker.setSelectedWithValues("2");
        }
        mJianGuanPicker.show();
    }


    /**
     * 监管方式选项
     */
    private List<Province> getLocalProvince() {
        // Built fresh on each call: id 1 is the dynamic label and id 2 the static one, in that
        // order. The label text, not the id, is what the edit button later maps to DYNAMIC or
        // STATIC.
        List<Province> data = new ArrayList<>();

        Province p1 = new Province();
        p1.id = 1;
        p1.name = "动态监管";

        Province p2 = new Province();
        p2.id = 2;
        p2.name = "静态监管";


        data.add(p1);
        data.add(p2);

        return data;
    }

    /**
     * Last values chosen in the two option pickers. The commit path reads the labels instead of
     * these fields.
     */
    private String jianguanid = "1";
    private String projectStatus = "1";

    /**
     * Single-column picker for the monitoring status. A selection rewrites the status label and
     * refreshes its color from that text, and the current label picks the preselected value
     * through Utils.
     */
    private void initProjectStatusPickerView() {
        final DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.setLineColor(Color.TRANSPARENT)
                .setLineWidth(1f)
                .setMargin(Util.dip2px(this, 10), Util.dip2px(this, -3),
                        Util.dip2px(this, 10), Util.dip2px(this, -3));

        mProjectStatusPicker = new OptionPicker.Builder(this,
                1,
                new OptionPicker.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptionSet) {
                        Province o = (Province) selectedOptionSet[0];
                        projectStatus = o.getValue();
                        projectJianguanstatusTv.setText(o.name);
                        // The color is looked up from the new label text, so the label and its
                        // color swatch change together.
                        Integer monitorStatusColorByTV = Utils.getMonitorStatusColorByTV(projectJianguanstatusTv);
                        projectJianguanstatusIv.setBackgroundResource(monitorStatusColorByTV);
                    }
                })
                .dialog(new PickerDialog())
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams layoutParams) {
                        int tag = (int) pickerView.getTag();
                        pickerView.setVisibleItemCount(3);
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setColor(Color.BLACK, Color.GRAY);
                        pickerView.setTextSize(14, 18);
                    }
                }).create();

        int dip2px = Util.dip2px(this, 20);
        mProjectStatusPicker.setPadding(0, dip2px, 0, dip2px);//设置padding边距

        PickerDialog pickerDialog = ((PickerDialog) mProjectStatusPicker.dialog());//获取对话框

        Dialog dialog = pickerDialog.getDialog();
        Window window = dialog.getWindow();

        TextView textView = pickerDialog.getTitleView();
        textView.setText("监管状态");

        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        window.setGravity(Gravity.BOTTOM);

        mProjectStatusPicker.setData(getProjectStatusLocalProvince());

        mProjectStatusPicker.setSelectedWithValues(Utils.getMonitorStatusValueByTV(projectJianguanstatusTv));


        mProjectStatusPicker.show();
    }


    /**
     * 监管状态选项
     */
    private List<Province> getProjectStatusLocalProvince() {
        // Status options in display order with ids 1, 2, 3 and 5. No option has id 4, so lookups
        // by value must use exactly these ids.
        List<Province> data = new ArrayList<>();

        Province p1 = new Province();
        p1.id = 1;
        p1.name = "正常";

        Province p2 = new Province();
        p2.id = 2;
        p2.name = "展期";

        Province p3 = new Province();
        p3.id = 3;
        p3.name = "逾期";

        Province p4 = new Province();
        p4.id = 5;
        p4.name = "其他";


        data.add(p1);
        data.add(p2);
        data.add(p3);
        data.add(p4);

        return data;
    }


    /**
     * 打开拨号界面
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // it needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering ends EventBus delivery to this activity, balancing the register in
        // onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
