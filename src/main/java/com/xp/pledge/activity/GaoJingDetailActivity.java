/*
 * Shows the details of one alert. alertId and projectId arrive as Intent extras, getAlertDetail
 * fetches the record over HTTP, and updateView fills the bound views from the parsed bean stored
 * in gaoJingBean. The same fetch runs on create, on pull-to-refresh and when an EventBus Message
 * with what 10006 arrives, so each successful path ends in updateView rewriting the screen. The
 * edit button's visibility is decided in layers: switchEditView applies the permission rule, then
 * updateView may hide the button for handled alerts or the INSURANCE_EXPIRE category. Taps on the
 * gaojing_erbiaohao_iv icon and on the edit button open other screens with ids copied from
 * gaoJingBean.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xp.pledge.R;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.GetGaoJingBean;
import com.xp.pledge.bean.GetGaoJingDetailsBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.EnumUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预警详情
 */
public class GaoJingDetailActivity extends AppCompatActivity {


    @BindView(R.id.baodandaoqi_ll_gone)
    LinearLayout baodandaoqi_ll_gone;
    @BindView(R.id.gaojing_chufashijian_tv)
    TextView gaojing_chufashijian_tv;
    @BindView(R.id.gaojing_chulicaozuo_tv)
    TextView gaojing_chulicaozuo_tv;
    @BindView(R.id.gaojing_chuliren_tv)
    TextView gaojing_chuliren_tv;
    @BindView(R.id.gaojing_chulishijian_tv)
    TextView gaojing_chulishijian_tv;
    @BindView(R.id.gaojing_chulizhuangtai_tv)
    TextView gaojing_chulizhuangtai_tv;
    @BindView(R.id.gaojing_edit_btn)
    Button gaojing_edit_btn;
    @BindView(R.id.gaojing_erbiaohao_line)
    LinearLayout gaojing_erbiaohao_line;
    @BindView(R.id.gaojing_erbiaohao_iv)
    ImageView gaojing_erbiaohao_iv;
    @BindView(R.id.gaojing_erbiaohao_tv)
    TextView gaojing_erbiaohao_tv;
    @BindView(R.id.gaojing_gaojingleixing_tv)
    TextView gaojing_gaojingleixing_tv;
    @BindView(R.id.gaojing_juanshe_tv)
    TextView gaojing_juanshe_tv;
    @BindView(R.id.gaojing_muchang_tv)
    TextView gaojing_muchang_tv;
    @BindView(R.id.gaojing_shangbaoshijian_tv)
    TextView gaojing_shangbaoshijian_tv;
    @BindView(R.id.gaojing_shebeibianhao_tv)
    TextView gaojing_shebeibianhao_tv;
    @BindView(R.id.gaojing_shebeileixing_tv)
    TextView gaojing_shebeileixing_tv;
    @BindView(R.id.gaojing_status_iv)
    ImageView gaojing_status_iv;
    @BindView(R.id.gaojing_yuanyinpaicha_tv)
    TextView gaojing_yuanyinpaicha_tv;
    @BindView(R.id.is_handler_ll)
    LinearLayout is_handler_ll;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.guzhangyuanyin_title_tv)
    TextView guzhangyuanyin_title_tv;


    /**
     * This holds the last successfully loaded alert. It stays null until the first fetch succeeds,
     * which is why the click handler checks it before opening another screen.
     */
    GetGaoJingBean.Data.AlertLists gaoJingBean;
    /**
     * alertId is -1 when the extra is absent, and initData then makes no request.
     */
    int alertId;//预警id
    /**
     * projectId is passed unchanged to the screens opened from here, and it is -1 when the
     * launching Intent lacks it.
     */
    int projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gaojing_detail);
        // Binding must come before initView, because switchEditView and initSmartFresh use
        // gaojing_edit_btn and smartLayout.
        ButterKnife.bind(this);
        // The activity is registered here and unregistered in onDestroy. Without that pair, the
        // default bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        // Only code 10006 is acted on, and any other Message posted on the default bus is ignored.
        switch (message.what) {
            case 10006:
                //重新加载详情
                initData();
                break;
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Both ids are read before any fetch, because initData depends on alertId already being
        // set.
        alertId = getIntent().getIntExtra("alertId", -1);
        projectId = getIntent().getIntExtra("projectId", -1);
        switchEditView();
        initSmartFresh();
    }

    /**
     * 根据权限 控制Edit按钮显示隐藏
     */
    private void switchEditView() {
        // The button shows when either the stored flag is true (false if it was never stored) or
        // the role is SUPERVISOR_USER. For example, a false flag with role SUPERVISOR_USER still
        // shows it.
        boolean isEnable = SharedPreferencesUtil.getBool("flag_project_enable_edit", false);
        boolean isSupervisorNormalUser = isCurrSupervisorNormalUser();

        gaojing_edit_btn.setVisibility(isEnable || isSupervisorNormalUser ? View.VISIBLE : View.GONE);
    }

    private void initSmartFresh() {
        // Only the refresh half of this combined listener does anything, and load-more is switched
        // off just below.
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh refetches the details. The refresh indicator is finished in both
                // the error and the success callback.
                initData();
                Log.e("xiaopeng-====", "下拉刷新1");
            }
        });
        //  禁用加载更多
        smartLayout.setEnableLoadMore(false);
        // 关闭自动加载更多功能
        smartLayout.setEnableAutoLoadMore(false);
    }

    /**
     * 是否是监管的普通用户
     */
    private boolean isCurrSupervisorNormalUser() {
        // The constant-first equals makes a null role give false instead of throwing.
        String role = App.userInfo.getData().getRole();
        return "SUPERVISOR_USER".equals(role);
    }

    /**
     * 加载数据
     */
    private void initData() {
        if (alertId != -1) {
            getAlertDetail();
        }
    }

    /**
     * 获取预警详情
     */
    private void getAlertDetail() {
        // A loading dialog covers the request, and both callbacks dismiss it inside runOnUiThread.
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://app.example/gw/collateral/app/notification/alert/" + alertId + "/details";
        Log.e("xiaopeng-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onError(String error) {
                Log.e("xiaopeng-----", url + "===error===" + error);

                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    // smartLayout becomes null only after the binding's unbind has run, so this
                    // check guards a callback that arrives late.
                    if (smartLayout != null) smartLayout.finishRefresh(false);
                });
            }

            @Override
            public void onSuccess(String result) {
                // The dialog and the refresh indicator are closed before the body is parsed, so
                // they close even when nothing ends up being shown.
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    if (smartLayout != null) smartLayout.finishRefresh(true);
                });
                Log.e("xiaopeng-----", url + "===success===" + result);
                // A body without '{' closes the screen. A JSON body whose success flag is false
                // leaves the previous contents on screen.
                if (result.contains("{")) {
                    Gson gson = new Gson();
                    GetGaoJingDetailsBean bean = gson.fromJson(result, GetGaoJingDetailsBean.class);
                    if (bean.isSuccess()) {
                        // The bean is assigned and updateView runs together on the UI thread,
                        // which is where the click handler also reads gaoJingBean.
                        runOnUiThread(() -> {
                            if (bean.getData() != null) {
                                gaoJingBean = bean.getData();
                                updateView();
                            }
                        });
                    }
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 更新视图
     */
    private void updateView() {
        // This method requires gaoJingBean to be set, and it is reached only after a successful
        // fetch stores it.
        boolean isHandled = gaoJingBean.isIsHandled();
        String handleType = gaoJingBean.getHandleType();
        String category = gaoJingBean.getCategory();
        String alertDeviceType = gaoJingBean.getAlertDeviceType();

        // The category key selects a string resource from ALERT_TYPE_KEY_RES_MAP. A handleType
        // that is absent from ALERT_HANDLE_TYPE_MAP shows '-' instead.
        String alertTypeStr = getString(EnumUtils.Alerts.ALERT_TYPE_KEY_RES_MAP.get(category));
        String handleTypeStr = EnumUtils.Alerts.ALERT_HANDLE_TYPE_MAP.containsKey(handleType) ?
                EnumUtils.Alerts.ALERT_HANDLE_TYPE_MAP.get(handleType) : "-";
        // The device type decides both the device label and whether the gaojing_erbiaohao_line row
        // is shown. Any value other than NECKBAND, including null, is labelled as a gateway.
        boolean isNeckBand = "NECKBAND".equals(alertDeviceType);

        gaojing_muchang_tv.setText(gaoJingBean.getFarmName());
        gaojing_juanshe_tv.setText(gaoJingBean.getFarmSlotNames());
        gaojing_shebeibianhao_tv.setText(gaoJingBean.getDeviceSn());
        gaojing_gaojingleixing_tv.setText(alertTypeStr);
        gaojing_shangbaoshijian_tv.setText(gaoJingBean.getReportedAt());
        gaojing_yuanyinpaicha_tv.setText(gaoJingBean.getHandleComment());
        gaojing_chufashijian_tv.setText(gaoJingBean.getTriggerEventComment());

        // A handled alert hides the edit button regardless of permission and shows who handled it,
        // when, and the handle type text.
        if (isHandled) {
            gaojing_edit_btn.setVisibility(View.GONE);
            is_handler_ll.setVisibility(View.VISIBLE);
            gaojing_chulizhuangtai_tv.setText(R.string.alert_is_handled);
            gaojing_status_iv.setBackgroundResource(R.drawable.dot_green_20dp);
            gaojing_chuliren_tv.setText(gaoJingBean.getHandledByUserName());
            gaojing_chulishijian_tv.setText(gaoJingBean.getHandledAt());
            gaojing_chulicaozuo_tv.setText(handleTypeStr);
        } else {
            // An unhandled alert re-runs the permission rule, because an earlier load of a handled
            // alert may have hidden the button.
            switchEditView();
            is_handler_ll.setVisibility(View.GONE);
            gaojing_chulizhuangtai_tv.setText(R.string.alert_is_not_handled);
            gaojing_status_iv.setBackgroundResource(R.drawable.dot_red_20dp);
            gaojing_chuliren_tv.setText("-");
            gaojing_chulishijian_tv.setText("-");
        }

        if (isNeckBand) {
            gaojing_shebeileixing_tv.setText(R.string.alert_device_type_neckband);
            gaojing_erbiaohao_line.setVisibility(View.VISIBLE);
        } else {
            gaojing_shebeileixing_tv.setText(R.string.alert_device_type_gateway);
            gaojing_erbiaohao_line.setVisibility(View.GONE);
        }

        // This switch runs after the handled branch, so its changes win. Gateway categories
        // overwrite gaojing_chulicaozuo_tv with the fault reason instead of the handle type, and
        // INSURANCE_EXPIRE hides the edit button even after switchEditView showed it. Other
        // categories change nothing here.
        switch (category) {
            case "GATEWAY_ERROR":
            case "GATEWAY_OFFLINE":
                String gaojingyuanyin = gaoJingBean.getGatewayAlertReason();
                // An empty or null reason shows '-'. Otherwise the reason key selects a string
                // resource from ALERT_GW_ERROR_KEY_RES_MAP.
                String gaojingyuanyinstr = TextUtils.isEmpty(gaojingyuanyin) ? "-" :
                        getString(EnumUtils.Alerts.ALERT_GW_ERROR_KEY_RES_MAP.get(gaojingyuanyin));

                guzhangyuanyin_title_tv.setText("故障原因");
                gaojing_chulicaozuo_tv.setText(gaojingyuanyinstr);
                break;
            case "LOW_BATTERY":
            case "INBOUND":
            case "OFFLINE":
            case "TRANSFER":
                // Only these four categories set gaojing_erbiaohao_tv, so for the others it keeps
                // whatever the layout or an earlier load put there.
                gaojing_erbiaohao_tv.setText(gaoJingBean.getEarTag());
                break;
            case "INSURANCE_EXPIRE":
                // Once hidden, baodandaoqi_ll_gone is never made visible again by this class, even
                // when a later load has another category.
                baodandaoqi_ll_gone.setVisibility(View.GONE);
                gaojing_edit_btn.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Clicks are wired through the view binding. The two branches that open screens do nothing
     * until gaoJingBean has been loaded.
     */
    @OnClick({R.id.activity_back_img, R.id.gaojing_erbiaohao_iv, R.id.gaojing_edit_btn})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.activity_back_img) {

            finish();
        } else if (id == R.id.gaojing_erbiaohao_iv && gaoJingBean != null) {
            // This passes the animal id, the getEarTag value and projectId to
            // HuoXuDetailOnlyShowActivity.
            Intent intent = new Intent(GaoJingDetailActivity.this, HuoXuDetailOnlyShowActivity.class);
            intent.putExtra("animalId", gaoJingBean.getAnimalId());
            intent.putExtra("earTagSn", gaoJingBean.getEarTag());
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        } else if (id == R.id.gaojing_edit_btn && gaoJingBean != null) {
            Intent intent = new Intent(GaoJingDetailActivity.this, GaoJingHandleActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("gaojingid", gaoJingBean.getId());
            intent.putExtra("farmId", gaoJingBean.getFarmId());
            // Any device type other than NECKBAND, including null, is sent with is_ble_gateway
            // true, which matches the gateway label chosen in updateView.
            boolean is_ble_gateway = !"NECKBAND".equals(gaoJingBean.getAlertDeviceType());
            intent.putExtra("is_ble_gateway", is_ble_gateway);

            // startActivity returns no result here, so the screen reloads after a change only
            // through the 10006 message or a pull-to-refresh.
            startActivity(intent);
        }
    }

}
