/*
 * Shows the signed-in user's project list, with a header, tab bar and filters chosen by the user's
 * role, and keeps the status counters and empty-state panel in step with the last server reply.
 * After ButterKnife binds the views, onActivityCreated registers for EventBus, then runs initView
 * (role layout, adapter, pull-to-refresh) and then initData (tab styling and first fetch).
 * getProjectList builds its request path from three shared fields: flag_selected_left, provinceId
 * and jianguanid. The tab clicks, both pickers, pull-to-refresh and EventBus messages each change
 * some of these fields and then call getProjectList again. For admin roles the sub-organization
 * list is fetched first so that the organization picker can be built from it.
 */
package com.xp.pledge.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.activity.CreateProjectActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.ProjectDetailActivity;
import com.xp.pledge.activity.ProjectDetailHuoXuActivity;
import com.xp.pledge.adapter.ProjectFragmentAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.OrgBean;
import com.xp.pledge.bean.OrgListBean;
import com.xp.pledge.bean.ProjectBean;
import com.xp.pledge.bean.ProjectGsonListBean;
import com.xp.pledge.bean.Province;
import com.xp.pledge.bean.UserInfo;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;
import com.xp.pledge.view.PickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * 项目
 **/
public class ProjectFragment extends Fragment implements OptionPicker.OnOptionSelectListener {
    @BindView(R.id.fragment_project_title)
    TextView fragmentProjectTitle;
    @BindView(R.id.add_project_iv)
    ImageView addProjectIv;
    /**
     * The five status counters and the total are written only by updateProjectCountView, which
     * fills them from the server statistics or sets them to "0".
     */
    @BindView(R.id.fragment_project_status_1)
    TextView kpiNumberOfNormalProjects;
    @BindView(R.id.fragment_project_status_2)
    TextView kpiNumberOfExtendedProjects;
    @BindView(R.id.fragment_project_status_3)
    TextView kpiNumberOfOverdueProjects;
    @BindView(R.id.fragment_project_status_4)
    TextView kpiNumberOfDoneProjects;
    @BindView(R.id.fragment_project_status_5)
    TextView kpiNumberOfOthersProjects;
    @BindView(R.id.fragment_project_total_count)
    TextView kpiNumberOfTotalProjects;
    @BindView(R.id.project_tab_1)
    TextView projectTab1;
    @BindView(R.id.project_tab_2)
    TextView projectTab2;
    @BindView(R.id.fragment_project_top_tab_ll)
    LinearLayout fragmentProjectTopTabLl;
    @BindView(R.id.tv_selected_project)
    TextView tvSelectedProject;
    @BindView(R.id.project_select_top_rl)
    RelativeLayout projectSelectTopRl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_layout)
    SwipeRefreshLayout smartLayout;
    @BindView(R.id.fragment_project_white_bg)
    LinearLayout fragmentProjectWhiteBg;
    /**
     * Built in initView over the datas list itself, so every refresh changes datas and then passes
     * that same list to replaceData.
     */
    ProjectFragmentAdapter projectListAdapter;
    /**
     * True selects the "mine" tab and false the sub-organization tab; this decides the request
     * path in getProjectList and the header styling in updateTab, which also saves it to
     * SharedPreferences.
     */
    boolean flag_selected_left = true;
    int target = -1;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_data_title)
    TextView noDataTitle;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_ll)
    LinearLayout noProjectLl;
    @BindView(R.id.tv_selected_project_fenlei)
    TextView tvSelectedProjectFenlei;
    @BindView(R.id.project_select_top_fenlei)
    RelativeLayout projectSelectTopFenlei;
    @BindView(R.id.tv_tab_show_title)
    TextView tvTabShowTitle;

    /**
     * Item clicks index into this list by adapter position, so it must only change together with a
     * replaceData call, or clicks would open the wrong project.
     */
    List<ProjectBean> datas = new ArrayList<>();//所有列表集合

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, and every @BindView field stays null until the
        // bind call below, so initView must not run before onCreateView has returned.
        View inflate = View.inflate(getContext(), R.layout.fragment_project, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration happens before initView and initData run, and onDestroyView undoes it; the
        // pairing lets a recreated view register again without a duplicate-registration error.
        EventBus.getDefault().register(this);
        initView();
        initData();

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * 下级机构数据集合
     */
    List<OrgBean> subOrgListDataOfPicker = new ArrayList<>();
    /**
     * Tells "never fetched" apart from "fetched but empty"; it is set only after a successful
     * sub-organization reply, and the selector click uses it to choose between refetching and
     * showing a toast.
     */
    boolean subOrgListLoaded = false;

    /**
     * 用户角色
     * OTHERS("工作号-第一次登录"),
     * ADMIN_BORROWER("借款人管理员"),
     * ADMIN_BANK("出资人管理员"),
     * ADMIN_SUPERVISOR("监管机构管理员"),
     * BANK_USER_NO_ORG("出资人用户-机构未激活"),
     * BANK_USER("出资人用户"),
     * BORROWER_USER("借款人用户"),
     * SUPERVISOR_USER("监管机构用户"),
     * SUPERVISOR_PM("监管机构项目经理"),
     */
    private void initView() {
        // When the user data is null, no role layout is applied and the views keep their layout
        // defaults; an empty role gets the same plain "我的项目" header as an ordinary user.
        UserInfo.DataBean userInfoData = App.userInfo.getData();
        if (userInfoData != null) {
            String roleStr = userInfoData.getRole();
            if (TextUtils.isEmpty(roleStr)) {
                fragmentProjectWhiteBg.setBackgroundColor(Color.parseColor("#00ffffff"));
                fragmentProjectTopTabLl.setVisibility(View.GONE);
                addProjectIv.setVisibility(View.GONE);
                fragmentProjectTitle.setText("我的项目");
            } else {
                updateTabView(roleStr);
            }
        }

        // initView runs again on EventBus message 4000, so a new adapter and click listener are
        // attached each time, still over the same datas list.
        projectListAdapter = new ProjectFragmentAdapter(datas);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(projectListAdapter);
        projectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectBean projectBean = datas.get(position);
                // Projects whose category is ANIMAL_COLLATERAL open the HuoXu detail screen and
                // every other category opens the general one; only the project id is passed on.
                boolean huoxuFlag = projectBean.getCategory().equals("ANIMAL_COLLATERAL");
                Intent intent = new Intent(getContext(), huoxuFlag ? ProjectDetailHuoXuActivity.class : ProjectDetailActivity.class);
                intent.putExtra("projectId", projectBean.getId());
                startActivity(intent);

            }
        });
        initSmartFresh();
    }

    /**
     * 初始化刷新控件
     */
    private void initSmartFresh() {
        smartLayout.setColorSchemeResources(R.color.colorAccent);
        // Pull-to-refresh reloads using whatever tab and filter values are current at that moment.
        smartLayout.setOnRefreshListener(this::getProjectList);
    }

    /**
     * @describe 更新列表tab状态
     */
    private void updateTabView(String roleStr) {
        // The category selector is hidden first so that only SUPERVISOR_PM turns it back on; a
        // role that matches no case keeps all other views as they were.
        projectSelectTopFenlei.setVisibility(View.GONE);
        switch (roleStr) {
            case "OTHERS"://工作号-第一次登录
            case "BANK_USER"://出资人用户
            case "BORROWER_USER"://借款人用户
            case "SUPERVISOR_USER":
                fragmentProjectWhiteBg.setBackgroundColor(Color.parseColor("#00ffffff"));
                fragmentProjectTopTabLl.setVisibility(View.GONE);
                addProjectIv.setVisibility(View.GONE);
                fragmentProjectTitle.setText("我的项目");
                break;
            case "BANK_USER_NO_ORG":
                fragmentProjectWhiteBg.setBackgroundColor(Color.parseColor("#00ffffff"));
                fragmentProjectTopTabLl.setVisibility(View.GONE);
                addProjectIv.setVisibility(View.GONE);
                fragmentProjectTitle.setText("我的项目");
                projectSelectTopFenlei.setVisibility(View.GONE);
                break;
            // Both admin roles get the white background and the tab bar, and they start the
            // sub-organization fetch so the organization picker exists before it is needed; of all
            // the roles, only ADMIN_SUPERVISOR shows the add button.
            case "ADMIN_BORROWER":
            case "ADMIN_BANK":
                fragmentProjectWhiteBg.setBackgroundColor(Color.parseColor("#ffffff"));
                fragmentProjectTopTabLl.setVisibility(View.VISIBLE);
                addProjectIv.setVisibility(View.GONE);
                fragmentProjectTitle.setText("项目");
                getSubOrgList();
                break;
            case "SUPERVISOR_PM":
                fragmentProjectWhiteBg.setBackgroundColor(Color.parseColor("#00ffffff"));
                fragmentProjectTopTabLl.setVisibility(View.GONE);
                addProjectIv.setVisibility(View.GONE);
                fragmentProjectTitle.setText("我的项目");
                projectSelectTopFenlei.setVisibility(View.VISIBLE);
                break;
            case "ADMIN_SUPERVISOR":
                fragmentProjectWhiteBg.setBackgroundColor(Color.parseColor("#ffffff"));
                fragmentProjectTopTabLl.setVisibility(View.VISIBLE);
                addProjectIv.setVisibility(View.VISIBLE);
                fragmentProjectTitle.setText("项目");
                getSubOrgList();
                break;
        }
    }

    private void initData() {
        // The tab styling is applied before the request so that the header already matches the tab
        // while the list loads.
        updateTab();
        getProjectList();
    }


    /**
     * @describe 获取项目列表，按 flag_selected_left 区分tab
     */
    public void getProjectList() {
        String url = "";
        // The path is chosen as follows: on the left tab it is MINE/ plus jianguanid; on the right
        // tab with provinceId "0" it is SUBORG/ plus the user's organization id; otherwise it is
        // ORGANIZATION/ plus provinceId. For example, if the picker set provinceId to "42", the
        // path ends in ORGANIZATION/42.
        if (flag_selected_left) {
            url = "https://api.service.example/gw/collateral/app/project/list/MINE/" + jianguanid;
        } else {
            if (provinceId.equals("0")) {//下级机构-全部
                url = "https://api.service.example/gw/collateral/app/project/list/SUBORG/" + App.userInfo.getData().getOrganizationId();

            } else {//下级机构-某个
                url = "https://api.service.example/gw/collateral/app/project/list/ORGANIZATION/" + provinceId;

            }
        }
        Log.e("app-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        // A copy is needed because url is reassigned above, so the callbacks cannot capture it
        // directly.
        String finalUrl = url;
        // Sends a POST with an empty body. Both callbacks return early if the fragment has left
        // its activity, and they move to the UI thread before touching any views.
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, "", new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String s) {
                Log.e("app-----", finalUrl + " -- success -- " + s);
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (smartLayout != null) {
                        // The refresh spinner is stopped before any parsing, so it also stops when
                        // the body is rejected or reports failure.
                        smartLayout.setRefreshing(false);
                    }
                    // A body with no '{' is dropped at this point, and the list, counters and
                    // empty-state panel keep their previous contents.
                    if (s.contains("{")) {

                    } else {
                        return;
                    }
                    Gson gson = new Gson();
                    ProjectGsonListBean projectGsonListBean = gson.fromJson(s, ProjectGsonListBean.class);
                    // The empty-state texts are set before success is checked, so whenever the
                    // empty panel appears it describes the current tab and organization filter.
                    if (flag_selected_left) {
                        noDataTitle.setText("暂无项目");
                        noDataImg.setImageResource(R.mipmap.chatu_wodexiangmu);
                        noDataContent.setText("");
                    } else {
                        if (provinceId.equals("0")) {
                            noDataTitle.setText("下级机构暂无项目");
                            noDataImg.setImageResource(R.mipmap.chatu_xiajixiangmu);
                            noDataContent.setText("所有下级机构所参与的项目，会在这里显示");

                        } else {
                            noDataTitle.setText("该下级机构暂未参与任何项目");
                            noDataImg.setImageResource(R.mipmap.chatu_xiajixiangmu);
                            noDataContent.setText("");

                        }
                    }
                    boolean success = projectGsonListBean.isSuccess();
                    ProjectGsonListBean.DataBean dataBean = projectGsonListBean.getData();
                    if (success) {
                        int countAllUnhandledAlerts = dataBean.getCountAllUnhandledAlerts();//未处理消息数量
                        MainActivity mainActivity = (MainActivity) getActivity();
                        // Nav-bar item 1 shows a dot while the unhandled alert count is above
                        // zero; the cast requires the host activity to be MainActivity.
                        mainActivity.getNavigationBar().setHintPoint(1, countAllUnhandledAlerts > 0);//消息提示
                    }
                    // On failure the counters go to zero, the list is emptied and the empty panel
                    // replaces the list; a null project list further down has the same effect.
                    if (!success) {
                        updateProjectCountView(null);
                        datas.clear();
                        projectListAdapter.replaceData(datas);
                        recyclerView.setVisibility(View.GONE);
                        noProjectLl.setVisibility(View.VISIBLE);
                        return;
                    }
                    List<ProjectBean> projectList = dataBean.getProjectList();//列表数据
                    if (projectList != null) {
                        // The list is replaced as a whole on every reply, with no paging or
                        // merging, and the list and empty panel swap visibility based on the new
                        // size.
                        datas.clear();
                        datas.addAll(projectList);
                        projectListAdapter.replaceData(datas);
                        updateProjectCountView(dataBean.getProjectStat());
                        if (datas.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            noProjectLl.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            noProjectLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        updateProjectCountView(null);
                        datas.clear();
                        projectListAdapter.replaceData(datas);
                        recyclerView.setVisibility(View.GONE);
                        noProjectLl.setVisibility(View.VISIBLE);
                    }
                });

            }

            @Override
            public void onError(String s) {
                Log.e("app-----", finalUrl + " -- error -- " + s);
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    if (smartLayout != null) {
                        smartLayout.setRefreshing(false);
                    }
                });
            }
        });
    }

    /**
     * @describe 刷新项目数量
     * @params projectStat
     */
    public void updateProjectCountView(ProjectGsonListBean.DataBean.ProjectStatBean projectStat) {
        // With null statistics, as on failure, all six counters show "0"; otherwise each counter
        // shows the matching server value.
        if (projectStat != null) {
            kpiNumberOfNormalProjects.setText(String.valueOf(projectStat.getNumberOfNormal()));//正常项目
            kpiNumberOfExtendedProjects.setText(String.valueOf(projectStat.getNumberOfExtended()));//展期项目
            kpiNumberOfOverdueProjects.setText(String.valueOf(projectStat.getNumberOfOverdue()));//逾期项目
            kpiNumberOfDoneProjects.setText(String.valueOf(projectStat.getNumberOfDone()));//结清项目
            kpiNumberOfOthersProjects.setText(String.valueOf(projectStat.getNumberOfOthers()));//其他项目
            kpiNumberOfTotalProjects.setText(String.valueOf(projectStat.getTotal()));//项目总数
        } else {
            kpiNumberOfNormalProjects.setText("0");//正常项目
            kpiNumberOfExtendedProjects.setText("0");//展期项目
            kpiNumberOfOverdueProjects.setText("0");//逾期项目
            kpiNumberOfDoneProjects.setText("0");//结清项目
            kpiNumberOfOthersProjects.setText("0");//其他项目
            kpiNumberOfTotalProjects.setText("0");//项目总数
        }
    }

    /**
     * @describe 获取下级机构列表（用于选取机构时使用）
     */
    private void getSubOrgList() {
        // This is a GET. Any error, any body without '{' and any failure reply return without
        // setting subOrgListLoaded, so the next tap on the organization selector fetches again.
        String url = "https://api.service.example/gw/collateral/app/org/subOrg";
        Log.e("app-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String s) {
                Log.e("app-----", url + " -- success -- " + s);
                if (s.contains("{")) {
                } else {
                    return;
                }
                Gson gson = new Gson();
                OrgListBean orgListBean = gson.fromJson(s, OrgListBean.class);
                boolean success = orgListBean.isSuccess();
                if (!success) {
                    return;
                }
                if (getActivity() != null) {
                    // The list update and the picker rebuild run on the UI thread, so each
                    // successful reply replaces mPicker with one built from the fresh list.
                    getActivity().runOnUiThread(() -> {
                        subOrgListDataOfPicker.clear();
                        subOrgListDataOfPicker.addAll(orgListBean.getData());
                        subOrgListLoaded = true;
                        initPickerView();
                    });
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * 下级机构picker
     */
    private OptionPicker mPicker;

    /**
     * @describe 初始化下级机构选取View
     */
    public void initPickerView() {
        DefaultCenterDecoration defaultDecorView = new DefaultCenterDecoration(getContext());
        // The centre decoration has a transparent line, 10dp horizontal margins and -3dp vertical
        // margins.
        defaultDecorView.setLineColor(Color.TRANSPARENT).setLineWidth(1).setMargin(Util.dip2px(getContext(), 10), Util.dip2px(getContext(), -3), Util.dip2px(getContext(), 10), Util.dip2px(getContext(), -3));
        // A single-column picker inside a PickerDialog, with this fragment as its selection
        // listener (onOptionSelect).
        mPicker = new OptionPicker.Builder(getContext(), 1, this).dialog(new PickerDialog()).setInterceptor(new BasePicker.Interceptor() {
            @Override
            public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                int tag = (Integer) pickerView.getTag();
                // Every column shows three items and uses the shared decoration, colours and two
                // text sizes; the tag is read but has no effect on the styling.
                pickerView.setVisibleItemCount(3);
                pickerView.setCenterDecoration(defaultDecorView);

                pickerView.setColor(0xff000000, 0xff888888);
                pickerView.setTextSize(14, 18);//主要就是修改字体
            }
        }).create();

        int padding = Util.dip2px(getContext(), 20);
        mPicker.setPadding(0, padding, 0, padding);
        // The dialog gets the title "下级机构", closes when the user taps outside it and is docked at
        // the bottom of the window.
        PickerDialog pickerDialog = (PickerDialog) mPicker.dialog();
        Dialog dialog = pickerDialog.getDialog();
        pickerDialog.getTitleView().setText("下级机构");
        dialog.setCanceledOnTouchOutside(true);  //点击外部取消快捷写法
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The option list starts with "全部" (value 0), followed by each sub-organization in server
        // order.
        mPicker.setData(createData());
    }

    @OnClick({2131297457, R.id.add_project_iv, R.id.project_select_top_fenlei, R.id.project_select_top_rl, R.id.project_tab_1, R.id.project_tab_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.project_tab_1:
                // Each tab acts only when it changes flag_selected_left, so tapping the tab that
                // is already active sends no request.
                if (flag_selected_left == false) {
                    flag_selected_left = true;
                    updateTab();
                    getProjectList();
                }
                break;
            case R.id.project_tab_2:
                if (flag_selected_left == true) {
                    flag_selected_left = false;
                    updateTab();
                    getProjectList();
                }
                break;
            case R.id.project_select_top_rl:
                // The picker is shown only when there is data. If the list was never loaded, a
                // fetch starts; that fetch builds the picker but does not show it, so the user has
                // to tap again. If the list loaded empty, a toast appears instead.
                if (subOrgListDataOfPicker.size() > 0) {
                    showVerifyPickerView();
                } else if (!subOrgListLoaded) {
                    getSubOrgList();
                } else {
                    T.showShort(getContext(), "本机构无下级机构");
                }
                break;
            case R.id.project_select_top_fenlei:
                // The category picker is rebuilt from scratch on every tap.
                initProjectViewScopePickerView();
                break;
            case R.id.add_project_iv:
                Intent intent = new Intent(getContext(), CreateProjectActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * @describe 更新Tab，按 flag_selected_left 切换
     */
    private void updateTab() {
        // Selecting the left tab hides the sub-organization selector, and the two tabs swap white
        // and blue backgrounds and text colours; the flag is saved after either branch.
        if (flag_selected_left) {
            tvTabShowTitle.setText("我加入的项目共计");
            projectSelectTopRl.setVisibility(View.GONE);
            projectTab1.setBackgroundResource(R.drawable.shape_project_white_top_12);
            projectTab1.setTextColor(Color.parseColor("#FF3F69B2"));
            projectTab2.setBackgroundResource(R.drawable.shape_project_blue_top_12);
            projectTab2.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvTabShowTitle.setText("下级机构项目共计");
            projectSelectTopRl.setVisibility(View.VISIBLE);
            projectTab1.setBackgroundResource(R.drawable.shape_project_blue_top_12);
            projectTab1.setTextColor(Color.parseColor("#ffffff"));
            projectTab2.setBackgroundResource(R.drawable.shape_project_white_top_12);
            projectTab2.setTextColor(Color.parseColor("#FF3F69B2"));
        }
        SharedPreferencesUtil.putBool("flag_selected_left", flag_selected_left);
    }


    /**
     * @describe 封装picker数据
     */
    private List<Province> createData() {
        // The entry at index 0 carries value 0, which getProjectList reads as "all
        // sub-organizations" and turns into a SUBORG request.
        List<Province> provinces = new ArrayList<>();
        provinces.add(new Province(0, "全部"));
        for (int i = 0; i < subOrgListDataOfPicker.size(); i++) {
            OrgBean orgBean = subOrgListDataOfPicker.get(i);
            provinces.add(new Province(orgBean.getId(), orgBean.getName()));
        }
        return provinces;
    }

    /**
     * The string "0" means every sub-organization; getProjectList compares against it with equals,
     * so the value must never be null.
     */
    private String provinceId = "0";
    private String provinceName = "1";

    /**
     * @describe 展示picker
     */
    private void showVerifyPickerView() {
        // Pre-selects the current provinceId so that reopening the picker shows the last choice.
        mPicker.setSelectedWithValues(provinceId);
        mPicker.show();
    }

    /**
     * 下级机构选取回调
     *
     * @param picker
     * @param position
     * @param data
     */
    @Override
    public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] data) {
        // The picker has one column, so data[0] holds the choice; its value and name replace the
        // filter and label, and the list reloads on the current tab.
        Province province = (Province) data[0];
        provinceId = province.getValue();
        provinceName = province.name;
        tvSelectedProject.setText(province.name);
        getProjectList();
    }

    private OptionPicker projectViewScopePicker;
    /**
     * The category value that getProjectList appends to the MINE path: 0 for "全部", 1 for "我管理的项目"
     * and 2 for "我加入的项目", as set in the picker data below.
     */
    private String jianguanid = "0";

    /**
     * @describe 初始化项目分类选择器
     */
    private void initProjectViewScopePickerView() {
        DefaultCenterDecoration defaultDecorView = new DefaultCenterDecoration(getContext());
        defaultDecorView.setLineColor(Color.TRANSPARENT).setLineWidth(1).setMargin(Util.dip2px(getContext(), 10), Util.dip2px(getContext(), -3), Util.dip2px(getContext(), 10), Util.dip2px(getContext(), -3));
        projectViewScopePicker = new OptionPicker.Builder(getContext(), 1, new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] data) {
                Province province = (Province) data[0];
                // Besides storing the value and label, the summary title changes: "全部" becomes
                // "全部项目共计", and any other name becomes that name plus "共计".
                jianguanid = province.getValue();
                tvSelectedProjectFenlei.setText(province.name);

                tvTabShowTitle.setText("全部".equals(province.name) ? "全部项目共计" : province.name + "共计");
                getProjectList();
            }

        })
                .dialog(new PickerDialog())// 使用PickerDialog
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        int tag = (Integer) pickerView.getTag();
                        // 通过tag可以处理不同的PickerView
                        pickerView.setVisibleItemCount(3);
                        pickerView.setCenterDecoration(defaultDecorView);

                        pickerView.setColor(0xff000000, 0xff888888);
                        pickerView.setTextSize(14, 18);//主要就是修改字体
                    }
                })
                .create();
        int padding = Util.dip2px(getContext(), 20);
        projectViewScopePicker.setPadding(0, padding, 0, padding);
        PickerDialog pickerDialog = (PickerDialog) projectViewScopePicker.dialog();
        Dialog dialog = pickerDialog.getDialog();
        pickerDialog.getTitleView().setText("项目分类");
        dialog.setCanceledOnTouchOutside(true);  //点击外部取消快捷写法
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        List<Province> provinces = new ArrayList<>();
        provinces.add(new Province(0, "全部"));
        provinces.add(new Province(1, "我管理的项目"));
        provinces.add(new Province(2, "我加入的项目"));
        projectViewScopePicker.setData(provinces);
        // The pre-selection is read back from the label text; any unmatched text, such as the
        // initial "选择项目分类", selects value 0.
        if ("全部".equals(tvSelectedProjectFenlei.getText().toString().trim())) {
            projectViewScopePicker.setSelectedWithValues(String.valueOf(0));
        } else if ("我管理的项目".equals(tvSelectedProjectFenlei.getText().toString().trim())) {
            projectViewScopePicker.setSelectedWithValues(String.valueOf(1));
        } else if ("我加入的项目".equals(tvSelectedProjectFenlei.getText().toString().trim())) {
            projectViewScopePicker.setSelectedWithValues(String.valueOf(2));
        } else {
            projectViewScopePicker.setSelectedWithValues(String.valueOf(0));
        }

        projectViewScopePicker.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message event) {
        // Delivered on the main thread. Code 4000 resets the organization, tab and category
        // filters with their labels, then runs initView and initData again, which rebuilds the
        // adapter and, for admin roles, refetches sub-organizations. Codes 10006 and 5007 only
        // reload the list.
        switch (event.what) {
            case 4000:
                tvSelectedProject.setText("请选择下级机构进行筛选");
                provinceId = "0";
                flag_selected_left = true;
                jianguanid = "0";
                tvSelectedProjectFenlei.setText("选择项目分类");
                tvTabShowTitle.setText("全部项目共计");
                updateTab();
                initView();
                initData();
                break;
            case 10006:
                getProjectList();
                break;
            case 5007:
                getProjectList();
                break;
            default:
                break;
        }
    }


}
