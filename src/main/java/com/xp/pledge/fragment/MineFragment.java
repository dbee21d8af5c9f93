/*
 * Builds the "mine" tab: it shows the user's name, a short avatar text and organization, badges
 * for application and notification counts, and a set of menu entries chosen by the user's
 * authentication state and role. Two data sources feed the screen: the global App.userInfo, which
 * the profile request replaces, and applyOrderAndMessageInfo, which the count request fills. Each
 * successful reply posts initView to the UI thread, and initView redraws everything from those two
 * sources. Pull-to-refresh and EventBus messages start the requests or the redraw again. Clicks
 * open activities, or LoginActivity when the "isLogin" preference is false, and the verification
 * entry opens a bottom picker that chooses an authentication screen.
 */
package com.xp.pledge.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xp.pledge.R;
import com.xp.pledge.activity.ApplyFatherOrgActivity;
import com.xp.pledge.activity.ApplyGuaKaoOrgActivity;
import com.xp.pledge.activity.ApplyOrderList0Activity;
import com.xp.pledge.activity.ApplyQuanXianChangeActivity;
import com.xp.pledge.activity.ApproveOrderListActivity;
import com.xp.pledge.activity.AuthNormalUserActivity;
import com.xp.pledge.activity.AuthOrgActivity;
import com.xp.pledge.activity.AuthZhiQuanUserActivity;
import com.xp.pledge.activity.LoginActivity;
import com.xp.pledge.activity.MainActivity;
import com.xp.pledge.activity.NoticeActivity;
import com.xp.pledge.activity.OrgDetailActivity;
import com.xp.pledge.activity.OrgListActivity;
import com.xp.pledge.activity.OrgUserActivity;
import com.xp.pledge.activity.OrgUserNoOrgListActivity;
import com.xp.pledge.activity.SettingActivity;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.ApplyOrderAndMessageInfo;
import com.xp.pledge.bean.Province;
import com.xp.pledge.bean.UserInfo;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.view.PickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

/**
 * Implements OnOptionSelectListener so that the picker built in initVerifyPickerView reports the
 * chosen entry back to onOptionSelect.
 */
public class MineFragment extends Fragment implements OptionPicker.OnOptionSelectListener {

    /**
     * A TextView rather than an image: initView fills it with at most the last two characters of
     * the full name, or the placeholder text when logged out.
     */
    @BindView(R.id.mine_user_head_iv)
    TextView mineUserHeadIv;
    @BindView(R.id.mine_user_name_tv)
    TextView mineUserNameTv;
    @BindView(R.id.mine_user_role_tv)
    TextView mineUserRoleTv;
    @BindView(R.id.fragment_mine_ll_0)
    LinearLayout fragmentMyApply;
    @BindView(R.id.fragment_mine_ll_1)
    LinearLayout fragmentMyApprove;
    @BindView(R.id.fragment_mine_ll_2)
    LinearLayout fragmentMyNotification;
    @BindView(R.id.mine_line_2)
    View mineLine2;
    @BindView(R.id.fragment_mine_ll_3)
    LinearLayout fragmentSubOrgs;
    @BindView(R.id.mine_line_3)
    View mineLine3;
    @BindView(R.id.fragment_mine_ll_4)
    LinearLayout fragmentOrgUsers;
    @BindView(R.id.mine_line_4)
    View mineLine4;
    @BindView(R.id.mine_line_5)
    View mineLine5;
    @BindView(R.id.mine_top_ll_1)
    LinearLayout menuApplyParentOrg;
    @BindView(R.id.mine_line_1)
    View mineLine1;
    @BindView(R.id.mine_top_ll_2)
    LinearLayout menuTransferAdminPermission;
    @BindView(R.id.mine_top_ll_3)
    LinearLayout menuApplyGuakaoOrg;
    @BindView(R.id.mine_top_ll_4)
    LinearLayout menuVerifyUser;
    @BindView(R.id.mine_message_count)
    TextView mineMessageCount;
    @BindView(R.id.mine_apply_order_count)
    TextView mineApplyOrderCount;
    @BindView(R.id.fragment_mine_ll_25)
    LinearLayout fragmentMineLl25;
    @BindView(R.id.mine_line_25)
    View mineLine25;
    @BindView(R.id.mine_line_0)
    View mineLine0;
    @BindView(R.id.mine_line_26)
    View mineLine26;
    @BindView(R.id.fragment_mine_ll_26)
    LinearLayout fragmentBankNoOrgUser;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.mine_top_ll_5)
    LinearLayout mineTopLl5;
    @BindView(R.id.mine_top_ll_6)
    LinearLayout mineTopLl6;
    @BindView(R.id.mine_top_ll_7)
    LinearLayout mineTopLl7;

    @BindView(R.id.top_all_ll)
    LinearLayout topAllLl;

    /**
     * Stays null until the first successful count reply, and initView leaves the count badges
     * alone while it is null. It is only assigned inside a runOnUiThread block, so initView reads
     * it on the thread that writes it.
     */
    ApplyOrderAndMessageInfo applyOrderAndMessageInfo;

    /**
     * After an initView pass that reaches the role branches, exactly one of this icon and the next
     * one is visible. This icon shows for authenticated users with a listed role, and the other
     * shows for unauthenticated users or those without a usable role.
     */
    @BindView(R.id.user_verify_entry_icon_auth)
    ImageView userVerifyEntryIconOfVerified;

    @BindView(R.id.user_verify_entry_icon_unauth)
    ImageView userVerifyEntryIconOfUnVerified;

    @BindView(R.id.fragment_user_info_ll_no_login)
    LinearLayout fragmentUserInfoLlNoLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View.inflate is given no parent, and ButterKnife.bind must run before any method here
        // touches the bound fields.
        View view = View.inflate(getContext(), R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration is paired with the unregister call in onDestroy. It runs before initView so
        // that later messages reach onReceive.
        EventBus.getDefault().register(this);
        // The order matters: initView draws from whatever App.userInfo already holds, the picker
        // must exist before the verify entry can be clicked, and initData then sends the requests
        // whose replies redraw the screen.
        initView();
        initVerifyPickerView();
        initData();
    }

    private void initView() {
        initSmartFresh();

        // Both the stored login flag and profile data are needed for the logged-in header.
        // App.userInfo itself must be non-null here because getData is called on it without a
        // check.
        if (SharedPreferencesUtil.getBool("isLogin", false) && App.userInfo.getData() != null) {
            mineUserNameTv.setText(App.userInfo.getData().getFullName());

            // Example: a full name of five characters such as "ABCDE" shows "DE", while a name of
            // two or fewer characters is shown whole. getFullName must not return null.
            mineUserHeadIv
                    .setText(App.userInfo.getData().getFullName().length() > 2 ? App.userInfo.getData().getFullName().substring(App.userInfo.getData().getFullName().length() - 2) : App.userInfo.getData().getFullName());

            mineUserRoleTv.setText(App.userInfo.getData().getOrganizationName());

            // Badges are only updated after a count reply has been stored, so before that first
            // reply they keep their layout state.
            if (applyOrderAndMessageInfo != null) {
                ApplyOrderAndMessageInfo.DataBean dataBean = applyOrderAndMessageInfo.getData();
                int applyOrderCount = dataBean.getTicketCount();
                int messageCount = dataBean.getNotifyCount();
                // Each badge is made visible first and then hidden again when its count is zero.
                // INVISIBLE keeps the badge's space in the row. Example: 3 tickets and 0
                // notifications show "3" on the application row and hide the message badge.
                mineApplyOrderCount.setVisibility(View.VISIBLE);
                mineApplyOrderCount.setText(String.valueOf(applyOrderCount));
                mineMessageCount.setVisibility(View.VISIBLE);
                mineMessageCount.setText(String.valueOf(messageCount));
                if (applyOrderCount == 0) mineApplyOrderCount.setVisibility(View.INVISIBLE);
                if (messageCount == 0) mineMessageCount.setVisibility(View.INVISIBLE);
                // Any positive count turns on the hint point at navigation bar index 3. The cast
                // requires the host activity to be MainActivity.
                boolean isHintPoint = applyOrderCount > 0 || messageCount > 0;
                if (getActivity() != null)
                    ((MainActivity) getActivity()).getNavigationBar().setHintPoint(3, isHintPoint);
            }
        } else {
            // This branch also runs when the login flag is true but no profile data is loaded yet.
            // It leaves the navigation hint point as it was.
            mineUserNameTv.setText("未登录");
            mineUserHeadIv.setText("姓名");
            mineUserRoleTv.setText("点击头像进行登录");
            mineApplyOrderCount.setVisibility(View.INVISIBLE);
            mineMessageCount.setVisibility(View.INVISIBLE);
        }

        //以下是根据用户role来显示不同的布局
        if (App.userInfo.getData() == null) return;

        boolean isAuthenticate = App.userInfo.getData().isIsAuthenticated();
        String role = App.userInfo.getData().getRole();
        // Unauthenticated users, a missing role and the role "OTHERS" share one layout: the verify
        // entry with its unverified icon, notifications, no organization or approval entries, and
        // the top slots 5 to 7 kept as invisible spacers.
        if (!isAuthenticate || role == null || role.equals("OTHERS")) {
            menuApplyParentOrg.setVisibility(View.GONE);
            menuTransferAdminPermission.setVisibility(View.GONE);
            menuApplyGuakaoOrg.setVisibility(View.GONE);
            menuVerifyUser.setVisibility(View.VISIBLE);
            userVerifyEntryIconOfVerified.setVisibility(View.GONE);
            userVerifyEntryIconOfUnVerified.setVisibility(View.VISIBLE);
            mineTopLl5.setVisibility(View.INVISIBLE);
            mineTopLl6.setVisibility(View.INVISIBLE);
            mineTopLl7.setVisibility(View.INVISIBLE);
            topAllLl.setVisibility(View.VISIBLE);

            fragmentMyApprove.setVisibility(View.GONE); //审批 需要判断是否认证
            fragmentMyNotification.setVisibility(View.VISIBLE);
            fragmentSubOrgs.setVisibility(View.GONE); //审批 需要判断是否认证
            fragmentOrgUsers.setVisibility(View.GONE); //审批 需要判断是否认证

            mineLine1.setVisibility(View.VISIBLE);
            mineLine2.setVisibility(View.GONE);
            mineLine3.setVisibility(View.VISIBLE);

            mineLine4.setVisibility(View.GONE);
            mineLine5.setVisibility(View.GONE);

            mineLine25.setVisibility(View.GONE);
            fragmentMineLl25.setVisibility(View.GONE);
            mineLine26.setVisibility(View.GONE);
            fragmentBankNoOrgUser.setVisibility(View.GONE);

            // The apply row is forced visible only for unauthenticated users. An authenticated
            // user whose role is null or "OTHERS" keeps the row's previous visibility.
            if (!isAuthenticate) {
                mineLine0.setVisibility(View.VISIBLE);
                fragmentMyApply.setVisibility(View.VISIBLE);
            }

        } else {//已经认证了
            // role is non-null here because the null case took the branch above. Role strings not
            // listed in any case leave every view as it was.
            switch (role) {
                case "BANK_USER_NO_ORG": //银行角色没有绑定机构
                case "BORROWER_USER":
                case "BANK_USER":
                case "SUPERVISOR_PM":
                case "SUPERVISOR_USER":
                    // Base layout for the non-admin roles: verified icon, notifications, "my
                    // organization" row and the apply row. The checks at the end of this case add
                    // one entry for two specific roles.
                    menuApplyParentOrg.setVisibility(View.GONE);
                    menuTransferAdminPermission.setVisibility(View.GONE);
                    menuApplyGuakaoOrg.setVisibility(View.GONE);
                    menuVerifyUser.setVisibility(View.VISIBLE);
                    userVerifyEntryIconOfVerified.setVisibility(View.VISIBLE);
                    userVerifyEntryIconOfUnVerified.setVisibility(View.GONE);
                    mineTopLl5.setVisibility(View.INVISIBLE);
                    mineTopLl6.setVisibility(View.INVISIBLE);
                    mineTopLl7.setVisibility(View.INVISIBLE);
                    topAllLl.setVisibility(View.VISIBLE);
                    fragmentMyApprove.setVisibility(View.GONE);
                    fragmentMyNotification.setVisibility(View.VISIBLE);
                    fragmentSubOrgs.setVisibility(View.GONE);
                    fragmentOrgUsers.setVisibility(View.GONE);
                    mineLine1.setVisibility(View.VISIBLE);
                    mineLine2.setVisibility(View.VISIBLE);
                    mineLine3.setVisibility(View.VISIBLE);
                    mineLine4.setVisibility(View.GONE);
                    mineLine5.setVisibility(View.GONE);

                    mineLine25.setVisibility(View.VISIBLE);
                    fragmentMineLl25.setVisibility(View.VISIBLE);
                    mineLine26.setVisibility(View.GONE);
                    fragmentBankNoOrgUser.setVisibility(View.GONE);

                    mineLine0.setVisibility(View.VISIBLE);
                    fragmentMyApply.setVisibility(View.VISIBLE);

                    // BANK_USER_NO_ORG additionally gets the entry for applying to an
                    // organization, and SUPERVISOR_PM additionally gets the approval list. The
                    // other three roles keep the base layout.
                    if (role.equals("BANK_USER_NO_ORG")) {
                        menuApplyGuakaoOrg.setVisibility(View.VISIBLE);

                    }else if (role.equals("SUPERVISOR_PM")){

                        fragmentMyApprove.setVisibility(View.VISIBLE);

                    }
                    break;
                case "ADMIN_BORROWER":
                case "ADMIN_BANK":
                case "ADMIN_SUPERVISOR":
                    // Admin roles get the parent-organization and permission-transfer entries,
                    // approvals, sub-organizations and user management. Slot 7 is GONE rather than
                    // INVISIBLE, so it takes no space in this row. fragmentMyApply and mineLine0
                    // are not set in this case, so they keep their earlier state.
                    menuApplyParentOrg.setVisibility(View.VISIBLE);
                    menuTransferAdminPermission.setVisibility(View.VISIBLE);
                    menuApplyGuakaoOrg.setVisibility(View.GONE);

                    menuVerifyUser.setVisibility(View.VISIBLE);
                    userVerifyEntryIconOfVerified.setVisibility(View.VISIBLE);
                    userVerifyEntryIconOfUnVerified.setVisibility(View.GONE);
                    mineTopLl5.setVisibility(View.INVISIBLE);
                    mineTopLl6.setVisibility(View.INVISIBLE);

                    mineTopLl7.setVisibility(View.GONE);
                    topAllLl.setVisibility(View.VISIBLE);
                    fragmentMyApprove.setVisibility(View.VISIBLE);
                    fragmentMyNotification.setVisibility(View.VISIBLE);
                    fragmentSubOrgs.setVisibility(View.VISIBLE);
                    fragmentOrgUsers.setVisibility(View.VISIBLE);
                    mineLine1.setVisibility(View.VISIBLE);
                    mineLine2.setVisibility(View.VISIBLE);
                    mineLine3.setVisibility(View.VISIBLE);
                    mineLine4.setVisibility(View.VISIBLE);
                    mineLine5.setVisibility(View.VISIBLE);

                    mineLine25.setVisibility(View.VISIBLE);
                    fragmentMineLl25.setVisibility(View.VISIBLE);
                    mineLine26.setVisibility(View.GONE);
                    fragmentBankNoOrgUser.setVisibility(View.GONE);

                    break;
            }

        }
    }

    private void initSmartFresh() {
        // Only refresh is wired up. The count request's callbacks end the refresh animation
        // through finishRefresh, and load-more is switched off below.
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getApplyOrderAndMessageInfo();
                Log.e("debugtag-====", "下拉刷新1");
            }
        });
        smartLayout.setEnableLoadMore(false);
        smartLayout.setEnableAutoLoadMore(false);
    }

    /**
     * The two requests run independently, and each reply calls initView on its own, so the screen
     * may redraw twice and in either order.
     */
    private void initData() {
        //获取用户信息，以及申请单和消息数量
        getUserInfoByToken();
        getApplyOrderAndMessageInfo();
    }

    /**
     * Every entry except the verify entry checks the login flag at click time, so a user who logs
     * out later is still sent to LoginActivity. The verify picker opens whether or not the user is
     * logged in.
     */
    @OnClick({R.id.fragment_mine_ll_0, R.id.fragment_mine_ll_1, R.id.fragment_mine_ll_2,
            R.id.fragment_mine_ll_3, R.id.fragment_mine_ll_4, R.id.fragment_mine_setting,
            R.id.mine_user_head_iv, R.id.mine_top_ll_1, R.id.mine_top_ll_3, R.id.fragment_mine_ll_25, R.id.fragment_mine_ll_26, R.id.mine_top_ll_2,
            R.id.mine_top_ll_4})

    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.fragment_mine_ll_0:
                //我发起的申请单
                if (SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), ApplyOrderList0Activity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.fragment_mine_ll_1:
                //我的审批
                if (SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), ApproveOrderListActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.fragment_mine_ll_2:
                //我的消息
                if (SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), NoticeActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.fragment_mine_ll_3:
                //下级机构
                if (SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), OrgListActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.fragment_mine_ll_4:
                //下级用户管理
                if (SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), OrgUserActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.fragment_mine_setting:
                //设置
                if (SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), SettingActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.mine_user_head_iv:
                //点击头像进入设置
                if (SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), SettingActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.mine_top_ll_1:
                //申请上级机构
                if (SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), ApplyFatherOrgActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.mine_top_ll_2:
                //权限切换
                if (SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), ApplyQuanXianChangeActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.mine_top_ll_3:
                //申请挂靠机构
                if (SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), ApplyGuaKaoOrgActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.mine_top_ll_4:
                //用户认证
                showVerifyPickerView();
                break;
            case R.id.fragment_mine_ll_25:
                //我的机构
                if (SharedPreferencesUtil.getBool("isLogin", false)) {
                    // OrgDetailActivity receives the boolean extra "flag_mine_fragment" set to
                    // true when it is opened from this row.
                    intent = new Intent(getContext(), OrgDetailActivity.class);
                    intent.putExtra("flag_mine_fragment", true);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.fragment_mine_ll_26:
                //银行无机构用户--申请绑定机构
                if (SharedPreferencesUtil.getBool("isLogin", false)) {
                    startActivity(new Intent(getContext(), OrgUserNoOrgListActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * 获取我的信息
     */
    private void getUserInfoByToken() {
        // The request goes through the shared OkHttpUtils singleton. UI work from its callbacks is
        // posted with runOnUiThread.
        String url = "https://api.collateral.example/gw/collateral/app/profile/user";
        Log.e("debugtag-----", url + "");
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                Log.e("debugtag-----", url + result);
                // A reply with no "{" is not parsed as JSON and is dropped without any change.
                if (!result.contains("{")) return;
                UserInfo userInfo = new Gson().fromJson(result, UserInfo.class);
                // An unsuccessful reply keeps the previous App.userInfo. A successful one replaces
                // it for the whole app, even when this fragment is already detached, because that
                // check comes only after the assignment.
                if (!userInfo.isSuccess()) return;
                App.userInfo = userInfo;
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> initView());
            }

            @Override
            public void onError(String error) {
                Log.e("debugtag-----", url + "error" + error + "");
            }
        });
    }

    /**
     * 获取申请单数量和消息数量，用于显示小红点
     */
    private void getApplyOrderAndMessageInfo() {
        // The loading dialog appears on every call, pull-to-refresh included. The success callback
        // dismisses it at once, and the error callback dismisses it only while the fragment is
        // attached.
        DialogUtils.showdialog(getContext(), false, "正在加载...");
        final String url = "https://api.collateral.example/gw/collateral/app/ticket/info";
        Log.e("debugtag-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                DialogUtils.dismissdialog();
                Log.e("debugtag-----", url + " -- success -- " + result);
                final Gson gson = new Gson();
                // A null or unsuccessful reply is not stored and only ends the refresh animation.
                // A detached fragment stops here.
                ApplyOrderAndMessageInfo info = gson.fromJson(result, ApplyOrderAndMessageInfo.class);
                if (info == null || !info.isSuccess()) {
                    if (getActivity() != null) getActivity().runOnUiThread(() -> {
                        if (smartLayout != null) smartLayout.finishRefresh(false);
                    });
                    return;
                }
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    // The reply is parsed again inside the UI block and stored there, so that
                    // initView reads the new counts in the same pass. The refresh then ends with
                    // the success flag.
                    applyOrderAndMessageInfo = gson.fromJson(result, ApplyOrderAndMessageInfo.class);
                    initView();
                    if (smartLayout != null) smartLayout.finishRefresh(true);
                });
            }

            @Override
            public void onError(String error) {
                // The error path dismisses the dialog and ends the refresh with the flag set to
                // true, and it leaves the stored counts as they were.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    if (smartLayout != null) smartLayout.finishRefresh(true);
                });
            }
        });
    }

    /**
     * Built once in initVerifyPickerView and null before onActivityCreated, so
     * showVerifyPickerView depends on that order.
     */
    private OptionPicker mPicker;
    /**
     * Holds the value of the last chosen picker entry. It starts at "1" so the first entry is
     * preselected, and onOptionSelect compares it with "1", "2" and "3".
     */
    private String provinceId = "1"; // 选择的认证类型id

    /**
     * The picker is offered exactly two entries, in this order: id 1 for normal user verification
     * and id 3 for organization verification. The Province class serves here as the picker item
     * type.
     */
    private List<Province> createData() {
        List<Province> data = new ArrayList<>();
        Province province = new Province();
        province.id = 1;
        province.name = "普通用户认证";
        data.add(province);
        province = new Province();
        province.id = 3;
        province.name = "机构认证";
        data.add(province);
        return data;
    }

    private void initVerifyPickerView() {
        DefaultCenterDecoration decoration = new DefaultCenterDecoration(getContext());
        decoration.setLineColor(Color.TRANSPARENT);
        // Builds a picker with one column shown in a PickerDialog. The interceptor styles each
        // column view with three visible rows, a transparent centre decoration, two text colors
        // and two text sizes.
        mPicker = new OptionPicker.Builder(getContext(), 1, this)
                .dialog(new PickerDialog())
                .setInterceptor((pickerView, params) -> {
                    ((Integer) pickerView.getTag()).intValue();
                    pickerView.setVisibleItemCount(3);
                    pickerView.setCenterDecoration(decoration);
                    pickerView.setColor(0xff000000, 0xff888888);
                    pickerView.setTextSize(14, 18);
                })
                .create();
        // 20dp is converted to pixels and applied as top and bottom padding only.
        int padding = Util.dip2px(getContext(), 20);
        mPicker.setPadding(0, padding, 0, padding);
        PickerDialog pickerDialog = (PickerDialog) mPicker.dialog();
        Dialog dialog = pickerDialog.getDialog();
        pickerDialog.getTitleView().setText("身份认证/机构认证");
        // The dialog can be closed by touching outside it, and its window is anchored to the
        // bottom of the screen.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        List<Province> data = createData();
        mPicker.setData(data);
    }

    private void showVerifyPickerView() {
        // Preselects the entry the user chose last time, matched by its value string, before
        // showing the dialog.
        mPicker.setSelectedWithValues(provinceId);
        mPicker.show();
    }

    @Override
    public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] data) {
        // With a single column, data[0] is the chosen item. Example: picking the entry built with
        // id 3 leads to the "3" check and opens AuthOrgActivity. The value "1" opens
        // AuthNormalUserActivity and "2" opens AuthZhiQuanUserActivity.
        Province province = (Province) data[0];
        provinceId = province.getValue();
        if ("1".equals(provinceId)) {
            startActivity(new Intent(getContext(), AuthNormalUserActivity.class));
        }
        if ("2".equals(provinceId)) {
            startActivity(new Intent(getContext(), AuthZhiQuanUserActivity.class));
        }
        if ("3".equals(provinceId)) {
            startActivity(new Intent(getContext(), AuthOrgActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The EventBus registration made in onActivityCreated ends here, when the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because every case touches views directly or through initView.
     * Message codes other than the three listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        switch (message.what) {
            // 4003 only redraws from the data already held, and 4001 only fetches the counts
            // again.
            case 4003:
                initView();
                break;
            case 4001:
                getApplyOrderAndMessageInfo();
                break;
            // 4000 redraws right away from current data and then fetches both the profile and the
            // counts, whose replies redraw the screen again.
            case 4000:
                initView();
                initData();
                break;
        }
    }
}
