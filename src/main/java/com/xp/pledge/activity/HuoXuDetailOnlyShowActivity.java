/*
 * Shows a read-only detail page for one animal in a project. On creation it reads the project and
 * animal ids from the Intent, fetches the animal's details over HTTP and parses them with Gson
 * into animalDetailShowBean. It then fills in basic info, insurance, collateral and online status,
 * a picture banner, a lifecycle list and an alert list. The parsed bean is shared state that the
 * click handlers read later, so the edit and operate actions rely on a finished load.
 * Pull-to-refresh and an EventBus Message with what 10004 both repeat the fetch, and the operate
 * dialog either submits a transfer directly or hands serialized parameters to HuoXuHandleActivity.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xp.pledge.R;
import com.xp.pledge.adapter.DetailHuoXuLifeAdapter;
import com.xp.pledge.adapter.ProjectDetailHuoXu3Adapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.AnimalDetailShowBean;
import com.xp.pledge.bean.BaoXianDetailBean;
import com.xp.pledge.bean.GetGaoJingBean;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.UserInfo;
import com.xp.pledge.params.CaoZuoHuoXuParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.EnumUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活畜详情展示页
 */

public class HuoXuDetailOnlyShowActivity extends AppCompatActivity {

    /**
     * Header insurance dot; updateView gives it the same icon as the insurance section's expiry
     * icon, or gray when there is no insurance.
     */
    @BindView(R.id.toubao_status_iv)
    ImageView animal_toubao_status_iv;
    @BindView(R.id.toubao_status)
    TextView animal_toubao_status_tv;
    @BindView(R.id.expire_status_icon)
    ImageView baoxian_status_iv;
    @BindView(R.id.banner_view)
    MZBannerView bannerView;
    @BindView(R.id.zhiya_status_iv)
    ImageView zhiya_status_iv;
    @BindView(R.id.online_status_iv)
    ImageView online_status_iv;
    @BindView(R.id.bianji_btn)
    Button bianji_btn;
    @BindView(R.id.huoxucaozuo_btn)
    Button huoxucaozuo_btn;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.bottom_ll_detail)
    LinearLayout bottom_ll_detail;
    @BindView(R.id.animal_erbiaohao)
    TextView animal_erbiaohao;
    @BindView(R.id.animal_yuanerbiaohao)
    TextView animal_yuanerbiaohao;
    @BindView(R.id.animal_pinzhong)
    TextView animal_pinzhong;
    @BindView(R.id.animal_leibie)
    TextView animal_leibie;
    @BindView(R.id.animal_maose)
    TextView animal_maose;
    @BindView(R.id.animal_chushengdi_tv)
    TextView animal_chushengdi_tv;
    @BindView(R.id.animal_jinkouguojia)
    TextView animal_jinkouguojia;
    @BindView(R.id.animal_xingbie)
    TextView animal_xingbie;
    @BindView(R.id.animal_yueling)
    TextView animal_yueling;
    @BindView(R.id.animal_chushengriqi)
    TextView animal_chushengriqi;
    @BindView(R.id.animal_xiangquanbianhao)
    TextView animal_xiangquanbianhao;
    @BindView(R.id.animal_farm_name)
    TextView animal_farm_name;
    @BindView(R.id.animal_farm_slot_name)
    TextView animal_farm_slot_name;
    @BindView(R.id.baoxian_ll)
    LinearLayout baoxian_ll;
    @BindView(R.id.baoxian_baodanhao)
    TextView baoxian_baodanhao;
    @BindView(R.id.baoxian_chengbaodanwei)
    TextView baoxian_chengbaodanwei;
    @BindView(R.id.baoxian_toubaodanwei)
    TextView baoxian_toubaodanwei;
    @BindView(R.id.baoxian_dantibaoe)
    TextView baoxian_dantibaoe;
    @BindView(R.id.baoxian_toubaoshuliang)
    TextView baoxian_toubaoshuliang;
    @BindView(R.id.baoxian_daoqiriqi)
    TextView baoxian_daoqiriqi;
    @BindView(R.id.baoxian_toubaofangshi)
    TextView baoxian_toubaofangshi;
    @BindView(R.id.baoxian_toubaoshijian)
    TextView baoxian_toubaoshijian;
    @BindView(R.id.baoxian_shifouguoqi)
    TextView baoxian_shifouguoqi;
    @BindView(R.id.zhiya_status)
    TextView zhiya_status;
    @BindView(R.id.online_status)
    TextView online_status;
    @BindView(R.id.no_data_ll)
    LinearLayout no_data_ll;
    @BindView(R.id.no_data_ll2)
    LinearLayout no_data_ll2;
    @BindView(R.id.no_data_ll3)
    LinearLayout no_data_ll3;
    @BindView(R.id.recycler_huoxujinggao)
    RecyclerView recycler_huoxujinggao;
    @BindView(R.id.recycler_shengming)
    RecyclerView recycler_shengming;
    /**
     * Container for the expand/collapse toggle of the lifecycle list; it is shown only when there
     * are more than three lifecycle entries.
     */
    @BindView(R.id.chakangengduo_ll)
    LinearLayout more_lifecycles_ll;
    @BindView(R.id.baoxian_line)
    View baoxian_line;
    @BindView(R.id.chakangengduo_tv)
    TextView chakangengduo_tv;
    /**
     * Both ids come from Intent extras, default to 0 when absent, and are placed into the details
     * URL path and into every Intent this page starts.
     */
    int projectId;
    int animalId;
    String earTagSn;
    /**
     * Latest parsed details response, null until the first response is parsed; every set*Data
     * method and the edit and operate click branches read from it.
     */
    AnimalDetailShowBean animalDetailShowBean;
    DetailHuoXuLifeAdapter lifecycleAdapter;
    ProjectDetailHuoXu3Adapter adapter3;
    /**
     * Holds the first three lifecycle entries of the last load; the collapse branch of the toggle
     * reuses it, so it is cleared and refilled on each load.
     */
    List<AnimalDetailShowBean.Data.Lifecycle> animalTop3LifecyclesData = new ArrayList<>();
    /**
     * Set to true only when the lifecycle list has more than three entries, and reset on every
     * load.
     */
    boolean flag_can_chakangengduo = false;
    /**
     * A single params object kept across dialog choices; each action overwrites projectId,
     * animalIds and transferType, while targetFarmId is only assigned for the slot-transfer
     * action.
     */
    CaoZuoHuoXuParams caoZuoHuoXuParams = new CaoZuoHuoXuParams();
    Dialog animalHandleDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife binding must come before initView, because initView reads Intent extras and
        // then immediately sets the visibility of bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huoxu_detail_only_show);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onReceive can trigger reloads for as
        // long as the activity exists.
        EventBus.getDefault().register(this);

        initView();
        initData();
    }

    private void initView() {
        projectId = getIntent().getIntExtra("projectId", 0);
        animalId = getIntent().getIntExtra("animalId", 0);
        earTagSn = getIntent().getStringExtra("earTagSn");
        // Visibility is decided once at creation from stored preferences and the logged-in user's
        // role; refreshing the data does not re-evaluate it.
        switchBottomEditView();
        initSmartFresh();
    }

    /**
     * 项目不可编辑且当前用户不是SUPERVISOR_USER时隐藏底部编辑、操作按钮
     */
    private void switchBottomEditView() {
        // The bar stays visible when either condition holds: an editable project, or a
        // SUPERVISOR_USER role. For example, editable=false with role SUPERVISOR_USER still shows
        // both buttons; only false/false hides them.
        boolean flag_project_enable_edit = SharedPreferencesUtil.getBool("flag_project_enable_edit", false);//当前项目是否可编辑
        boolean flag_is_currSupervisorNormalUser = isCurrSupervisorNormalUser();//当前用户角色是否为SUPERVISOR_USER
        int visibility = View.VISIBLE;
        if (!flag_project_enable_edit && !flag_is_currSupervisorNormalUser)//两者都不满足时隐藏底部栏
            visibility = View.GONE;
        bottom_ll_detail.setVisibility(visibility);
        huoxucaozuo_btn.setVisibility(visibility);
        bianji_btn.setVisibility(visibility);
    }

    private void initSmartFresh() {
        // Pull-down refresh re-runs the same details request; finishRefresh is called in its
        // success callback, while an error closes the page instead.
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getAnimalDetail();
                Log.e("debuglog-====", "下拉刷新1");
            }
        });
        smartLayout.setEnableLoadMore(false);//关闭底部加载更多
        smartLayout.setEnableAutoLoadMore(false);//关闭自动加载更多
    }

    private void initData() {
        getAnimalDetail();
    }

    private void getAnimalDetail() {
        // The loading dialog is dismissed inside the success callback and the error callback, so
        // each call here is matched by exactly one dismiss.
        DialogUtils.showdialog(HuoXuDetailOnlyShowActivity.this, false, "正在加载...");
        String url = "https://www.pledge.example/gw/collateral/app/project/" + projectId + "/animal/" + animalId + "/details";
        Log.e("debuglog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        // The callbacks wrap all view work in runOnUiThread, so UI updates land on the main thread
        // whichever thread OkHttpUtils calls back on.
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    if (smartLayout != null)
                        smartLayout.finishRefresh(true);
                });
                Log.e("debuglog-----", url + " -- success -- " + result);
                // A body without any '{' is treated as not being JSON and the page closes, since
                // there is nothing Gson could parse into the bean.
                if (!result.contains("{")) {
                    finish();
                    return;
                }
                Gson gson = new Gson();
                // Parsing happens before the UI hop, and the bean is stored in the field so later
                // clicks and the lifecycle toggle can read it.
                animalDetailShowBean = gson.fromJson(result, AnimalDetailShowBean.class);
                runOnUiThread(() -> {
                    // A parsed response whose success flag is false closes the page after a toast;
                    // a successful response with null data leaves the previously shown views
                    // unchanged.
                    if (!animalDetailShowBean.isSuccess()) {
                        T.showLong(getApplicationContext(), "活畜数据错误");
                        finish();
                        return;
                    }
                    if (animalDetailShowBean.getData() != null) {//有数据时刷新界面
                        updateView();
                    }
                });
            }

            @Override
            public void onError(String json) {
                Log.e("debuglog-----", url + " -- error -- " + json);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    // Any request error closes the detail page, including errors during
                    // pull-to-refresh.
                    finish();
                });
            }
        });
    }

    private void updateView() {
        // Missing text fields are replaced by "-" for the old ear tag, import country, neckband
        // number, farm name and slot name; the other basic fields are set as returned.
        AnimalDetailShowBean.Data data = animalDetailShowBean.getData();
        AnimalDetailShowBean.Data.BasicInfo basicInfo = data.getBasicInfo();
        // The old ear tag only falls back on null, so an empty string is shown as empty, unlike
        // the other fields, which use TextUtils.isEmpty.
        String earTagSnOld = basicInfo.getEarTagSnOld() == null ? "-" : basicInfo.getEarTagSnOld();
        String importFromCountry = TextUtils.isEmpty(basicInfo.getImportFromCountry()) ? "-" : basicInfo.getImportFromCountry();
        // The gender value is a key into EnumUtils.Animals.ANIMAL_SEX_MAP, whose value is a string
        // resource id resolved through getText.
        String animal_sex_key = (String) getText(EnumUtils.Animals.ANIMAL_SEX_MAP.get(basicInfo.getGender()));
        AnimalDetailShowBean.Data.BasicInfo.Farm farm = basicInfo.getFarm();
        AnimalDetailShowBean.Data.BasicInfo.FarmSlot farmSlot = basicInfo.getFarmSlot();
        AnimalDetailShowBean.Data.BasicInfo.Neckband neckband = basicInfo.getNeckband();
        String neckBSn = neckband == null ? "-" : neckband.getSn();
        String farmName = TextUtils.isEmpty(farm.getName()) ? "-" : farm.getName();
        String farmSolt = TextUtils.isEmpty(farmSlot.getName()) ? "-" : farmSlot.getName();

        animal_erbiaohao.setText(basicInfo.getEarTagSn());
        animal_yuanerbiaohao.setText(earTagSnOld);
        animal_pinzhong.setText(basicInfo.getOrigin());
        animal_leibie.setText(basicInfo.getCategory());
        animal_maose.setText(basicInfo.getColor());
        animal_chushengdi_tv.setText(basicInfo.getBirthPlace());
        animal_jinkouguojia.setText(importFromCountry);
        animal_xingbie.setText(animal_sex_key);
        // The age in months is numeric, so it is converted with String.valueOf; passing an int to
        // setText would be read as a resource id.
        animal_yueling.setText(String.valueOf(basicInfo.getAgeMonths()));
        animal_chushengriqi.setText(basicInfo.getBirthday());
        animal_xiangquanbianhao.setText(neckBSn);
        animal_farm_name.setText(farmName);
        animal_farm_slot_name.setText(farmSolt);

        //保险信息
        BaoXianDetailBean.Data insurance = data.getInsurance();
        // Defaults describe an uninsured animal: a gray dot and the "not insured" text. They are
        // only replaced when an insurance record exists and carries a non-empty status.
        int insuranceIconResId = R.drawable.dot_gray_20dp;
        int insuranceTextResId = R.string.animal_is_not_insured; //默认为“未保险”
        if (insurance != null) {
            String insurance_type_key = insurance.getType();
            String insurance_type = getString(EnumUtils.Insurances.INSURANCE_TYPE_MAP.get(insurance_type_key));
            String baoxian_status_key = insurance.getStatus();
            boolean flagStatusEmpty = TextUtils.isEmpty(baoxian_status_key);
            if (!flagStatusEmpty)//状态不为空时按状态取文字
                insuranceTextResId = EnumUtils.Animals.ANIMAL_INSURANCE_STATUS_KEY_RES_MAP.get(baoxian_status_key);
            // With an empty status the detail row shows the normal-status text, while the header
            // text and icon keep their uninsured defaults. A non-empty status picks the header
            // text, the row text and the icon from three separate EnumUtils maps keyed by the same
            // status string.
            int baoxian_status_res_text_id = flagStatusEmpty ? R.string.insurance_status_normal : EnumUtils.Insurances.INSURANCE_STATUS_KEY_TEXT_MAP.get(baoxian_status_key);//状态为空时显示正常
            if (!flagStatusEmpty)
                insuranceIconResId = EnumUtils.Animals.ANIMAL_INSURANCE_STATUS_KEY_ICON_MAP.get(baoxian_status_key);
            baoxian_ll.setVisibility(View.VISIBLE);
            baoxian_line.setVisibility(View.VISIBLE);
            baoxian_baodanhao.setText(insurance.getContractSn());
            baoxian_chengbaodanwei.setText(insurance.getInsurerOrg());
            baoxian_toubaodanwei.setText(insurance.getInsuredOrg());
            // The per-animal amount is concatenated with the yuan suffix, so it shows however the
            // bean's getter renders the number.
            baoxian_dantibaoe.setText(insurance.getInsuredAmountPerAnimal() + "元");
            baoxian_toubaoshuliang.setText(String.valueOf(insurance.getInsuredTotalNumber()));
            baoxian_daoqiriqi.setText(insurance.getExpireAt());
            baoxian_toubaofangshi.setText(insurance_type);
            baoxian_toubaoshijian.setText(insurance.getValidFrom());
            baoxian_shifouguoqi.setText(baoxian_status_res_text_id);
            baoxian_status_iv.setBackgroundResource(insuranceIconResId);
            animal_toubao_status_iv.setBackgroundResource(insuranceIconResId);
            animal_toubao_status_tv.setText(insuranceTextResId);
        } else {
            // Without an insurance record the whole section and its divider are hidden, and the
            // header shows the uninsured state explicitly so that values from an earlier load do
            // not remain.
            baoxian_ll.setVisibility(View.GONE);
            baoxian_line.setVisibility(View.GONE);
            animal_toubao_status_iv.setBackgroundResource(R.drawable.dot_gray_20dp);
            animal_toubao_status_tv.setText(R.string.animal_is_not_insured);
        }
        // Only a status equal to "OFFLINE", ignoring case, counts as offline (red dot); any other
        // value, including null, is shown as online with a green dot.
        boolean flagOffline = "OFFLINE".equalsIgnoreCase(basicInfo.getStatus());
        boolean isCollateral = basicInfo.isIsCollateral();
        // A collateral animal gets a green dot and a non-collateral one a red dot.
        int zhiyaTextResId = isCollateral ? R.string.animal_is_collateral : R.string.animal_is_not_collateral;
        int zhiyaIconResId = isCollateral ? R.drawable.dot_green_20dp : R.drawable.dot_red_20dp;
        zhiya_status.setText(zhiyaTextResId);
        zhiya_status_iv.setBackgroundResource(zhiyaIconResId);
        int onlineResId = flagOffline ? R.string.animal_is_offline : R.string.animal_is_online;
        int onlineImgeId = flagOffline ? R.drawable.dot_red_20dp : R.drawable.dot_green_20dp;
        online_status.setText(onlineResId);
        online_status_iv.setBackgroundResource(onlineImgeId);
        // The pictures, lifecycles and alerts are rebuilt from the freshly parsed bean on every
        // successful load.
        setPicturesData();
        setLifeCycleData();
        setGaoJingData();
    }

    private void setGaoJingData() {
        List<GetGaoJingBean.Data.AlertLists> gaojingObjectList = animalDetailShowBean.getData().getAlerts();
        // The empty-state view for alerts is only ever hidden here, never shown again, so its
        // initial visibility comes from the layout.
        if (gaojingObjectList.size() > 0)
            no_data_ll3.setVisibility(View.GONE);
        // A new adapter is built on every load; the click lambda captures this load's list, so
        // positions map to the alerts that are currently displayed.
        adapter3 = new ProjectDetailHuoXu3Adapter(gaojingObjectList);
        recycler_huoxujinggao.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recycler_huoxujinggao.setAdapter(adapter3);
        adapter3.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(HuoXuDetailOnlyShowActivity.this, GaoJingDetailActivity.class);
            GetGaoJingBean.Data.AlertLists gaojingObject = gaojingObjectList.get(position);
            // The clicked alert is passed to GaoJingDetailActivity both as its id and as a full
            // JSON copy of the object.
            String gaojingDetailString = new Gson().toJson(gaojingObject);
            intent.putExtra("projectId", projectId);
            intent.putExtra("alertId", gaojingObject.getId());
            intent.putExtra("gaojingDetailString", gaojingDetailString);
            startActivity(intent);
        });
    }

    private void setLifeCycleData() {
        List<AnimalDetailShowBean.Data.Lifecycle> lifecyclesData = animalDetailShowBean.getData().getLifecycle();
        if (lifecyclesData.size() > 0)
            no_data_ll2.setVisibility(View.GONE);
        // For example, five entries show entries 0 to 2 and reveal the "view more" toggle, while
        // exactly three entries show all three with no toggle.
        if (lifecyclesData.size() > 3) { // 超过3条时先只显示前3条
            flag_can_chakangengduo = true;
            // Clearing first keeps repeated refreshes from piling extra entries into the top-three
            // list; adding at indices 0, 1 and 2 into the empty list is the same as appending in
            // order.
            animalTop3LifecyclesData.clear();
            animalTop3LifecyclesData.add(0, lifecyclesData.get(0));
            animalTop3LifecyclesData.add(1, lifecyclesData.get(1));
            animalTop3LifecyclesData.add(2, lifecyclesData.get(2));
            lifecycleAdapter = new DetailHuoXuLifeAdapter(animalTop3LifecyclesData);
            // The toggle label is reset to "view more" here because onViewClick decides between
            // expand and collapse by comparing this text.
            chakangengduo_tv.setText(getString(R.string.view_more));
            more_lifecycles_ll.setVisibility(View.VISIBLE);
        } else {
            flag_can_chakangengduo = false;
            lifecycleAdapter = new DetailHuoXuLifeAdapter(lifecyclesData);
            more_lifecycles_ll.setVisibility(View.GONE);
        }
        recycler_shengming.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recycler_shengming.setAdapter(lifecycleAdapter);
        // The item click listener is set but does nothing.
        lifecycleAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
    }

    /**
     * 设置轮播图
     */
    private void setPicturesData() {
        List<AnimalDetailShowBean.Data.Pictures> pictures = animalDetailShowBean.getData().getPictures();
        // As with the other lists, the no-pictures view is only hidden when at least one picture
        // exists.
        if (pictures.size() > 0)
            no_data_ll.setVisibility(View.GONE);

        bannerView.setCanLoop(true);
        // The banner loops its pages and is given a duration of 3000; each page gets its own
        // BannerViewHolder from the supplier.
        bannerView.setDuration(3000);
        bannerView.setPages(pictures, () -> new BannerViewHolder());
        bannerView.setBannerPageClickListener((view, i) -> {

        });
    }

    private void showAnimalHandleBottomDialog() {
        // 1、使用Dialog、设置style
        animalHandleDialog = new Dialog(this, R.style.dialog_bottom_full);
        animalHandleDialog.setCanceledOnTouchOutside(true);//是否点空白区域取消页面
        animalHandleDialog.setCancelable(true);//是否按返回键取消页面
        // 2、设置窗口
        Window window = animalHandleDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//设置对话框位置
        window.setWindowAnimations(R.style.share_animation);//设置动画
        // 3、设置布局
        View view = View.inflate(HuoXuDetailOnlyShowActivity.this, R.layout.dialog_huoxu_caozuo, null);
        // The first option in the layout is hidden, so the visible options diaog_huoxucaozuo2 to
        // diaog_huoxucaozuo6 map to action types 1 to 5 in handleAnimalsInBatch.
        view.findViewById(R.id.diaog_huoxucaozuo1).setVisibility(View.GONE);
        view.findViewById(R.id.diaog_huoxucaozuo2).setOnClickListener(v -> {
            // The isShowing check makes a tap count only while the dialog is still open, and the
            // dialog is dismissed after the action has started.
            if (animalHandleDialog != null && animalHandleDialog.isShowing()) {
                handleAnimalsInBatch(1);
                animalHandleDialog.dismiss();
            }
        });
        view.findViewById(R.id.diaog_huoxucaozuo3).setOnClickListener(v -> {
            if (animalHandleDialog != null && animalHandleDialog.isShowing()) {
                handleAnimalsInBatch(2);
                animalHandleDialog.dismiss();
            }
        });
        view.findViewById(R.id.diaog_huoxucaozuo4).setOnClickListener(v -> {
            if (animalHandleDialog != null && animalHandleDialog.isShowing()) {
                handleAnimalsInBatch(3);
                animalHandleDialog.dismiss();
            }
        });
        view.findViewById(R.id.diaog_huoxucaozuo5).setOnClickListener(v -> {
            if (animalHandleDialog != null && animalHandleDialog.isShowing()) {
                handleAnimalsInBatch(4);
                animalHandleDialog.dismiss();
            }
        });
        view.findViewById(R.id.diaog_huoxucaozuo6).setOnClickListener(v -> {
            if (animalHandleDialog != null && animalHandleDialog.isShowing()) {
                handleAnimalsInBatch(5);
                animalHandleDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (animalHandleDialog != null && animalHandleDialog.isShowing()) {
                animalHandleDialog.dismiss();
            }
        });
        // The content view is set on the window before setLayout, so the MATCH_PARENT width
        // applies to this layout.
        window.setContentView(view);
        // 4、设置大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//设置横向全屏
        // 5、显示
        animalHandleDialog.show();
    }

    private void handleAnimalsInBatch(int actionType) {
        //一次只处理当前这一个活畜
        AnimalDetailShowBean.Data.BasicInfo basicInfo = animalDetailShowBean.getData().getBasicInfo();
        // The list always holds exactly one id, the current animal, even though the transfer
        // endpoint accepts a batch.
        caoZuoHuoXuParams.setProjectId(projectId);
        caoZuoHuoXuParams.setAnimalIds(Collections.singletonList(basicInfo.getId()));
        // Action types are 1 JOIN_PROJECT, 2 LEAVE_PROJECT, 3 TRANSFER_FARM, 4 TRANSFER_FARM_SLOT
        // and 5 DELETE; any other value leaves transferType as it was from the previous action.
        switch (actionType) {
            case 1:
                caoZuoHuoXuParams.setTransferType("JOIN_PROJECT");//"传入项目"
                break;
            case 2:
                caoZuoHuoXuParams.setTransferType("LEAVE_PROJECT");//"传出项目"
                break;
            case 3:
                caoZuoHuoXuParams.setTransferType("TRANSFER_FARM");//"养殖场转移"
                break;
            case 4:
                caoZuoHuoXuParams.setTransferType("TRANSFER_FARM_SLOT");//"栏位转移"
                //栏位转移时目标养殖场为活畜当前所在养殖场
                caoZuoHuoXuParams.setTargetFarmId(basicInfo.getFarmId());
                break;
            case 5:
                caoZuoHuoXuParams.setTransferType("DELETE");//"删除"
                break;
        }
        // Types 1 and 2 submit straight away through commit; types 3 to 5 need more input, so the
        // params are serialized to JSON and passed to HuoXuHandleActivity along with the numeric
        // type as huoxuType.
        if (actionType == 1 || actionType == 2) {//传入和传出直接提交
            commit();
        } else {//其他功能的处理放在新界面进行
            Intent intent = new Intent(HuoXuDetailOnlyShowActivity.this, com.xp.pledge.activity.HuoXuHandleActivity.class);
            String caoZuoHuoXuParamsString = new Gson().toJson(caoZuoHuoXuParams);
            intent.putExtra("projectId", projectId);
            intent.putExtra("huoxuType", actionType);
            intent.putExtra("caoZuoHuoXuParamsString", caoZuoHuoXuParamsString);
            startActivity(intent);
        }
    }

    private void commit() {
        // Submits the current caoZuoHuoXuParams as a JSON POST body; this page closes only when
        // the server reports success.
        DialogUtils.showdialog(HuoXuDetailOnlyShowActivity.this, false, "正在提交...");
        final String url = "https://www.pledge.example/gw/collateral/common/animal/transferInBatch";
        String json = new Gson().toJson(caoZuoHuoXuParams);
        Log.e("debuglog====", json);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String result) {
                DialogUtils.dismissdialog();
                Log.e("debuglog-----", url + result);
                // A body without any '{' ends the callback after the dialog has been dismissed,
                // with no toast and the page left open.
                if (!result.contains("{"))
                    return;
                GsonModel caoZuoHuoXuSuccessBean = new Gson().fromJson(result, GsonModel.class);
                runOnUiThread(() -> {
                    if (caoZuoHuoXuSuccessBean.isSuccess()) {
                        UserInfo.DataBean userInfoBean = App.userInfo.getData();
                        String transferType = caoZuoHuoXuParams.getTransferType();
                        // The role compares with equals on the value returned by getRole, unlike
                        // isCurrSupervisorNormalUser, which puts the constant first.
                        boolean tempFlagIsSupervisorUser = userInfoBean.getRole().equals("SUPERVISOR_USER");
                        boolean tempFlagisLeaveOrDeleteType = "LEAVE_PROJECT".equals(transferType) || "DELETE".equals(transferType);
                        // Only a SUPERVISOR_USER doing LEAVE_PROJECT or DELETE gets the message
                        // saying the operation awaits the project manager's approval; any other
                        // successful combination gets the plain success message.
                        String content = (tempFlagIsSupervisorUser && tempFlagisLeaveOrDeleteType) ? "操作成功，请等待项目经理审核通过" : "操作成功";
                        T.showShort(getApplicationContext(), content);
                        // A Message with what 10003 is posted on the default EventBus before the
                        // page finishes, for whichever subscribers handle that code.
                        Message message = new Message();
                        message.what = 10003;
                        EventBus.getDefault().post(message);
                    } else {
                        T.showShort(getApplicationContext(), caoZuoHuoXuSuccessBean.getError());
                        return;//失败时停留在当前页面
                    }
                    finish();
                });
            }

            @Override
            public void onError(String json) {
                Log.e("debuglog-----", url + "===error===" + json);
                // A network error keeps the page open and only shows a failure toast, so the user
                // can retry from the dialog.
                DialogUtils.dismissdialog();
                runOnUiThread(() -> T.showShort(getApplicationContext(), "操作失败"));
            }

        });
    }

    @OnClick({R.id.activity_back_img, R.id.huoxucaozuo_btn, R.id.bianji_btn, R.id.chakangengduo_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.bianji_btn:
                // Both the edit and operate branches block while a delete or leave-project request
                // is pending approval, and delete is checked first. For example, when both are
                // TO_APPROVE, only the delete message is shown.
                boolean deleteApproving = "TO_APPROVE".equals(animalDetailShowBean.getData().getBasicInfo().getDeleteProgress());//是否正在删除审核
                boolean leaveApproving = "TO_APPROVE".equals(animalDetailShowBean.getData().getBasicInfo().getLeaveProjectProgress());//是否正在解质审核
                if (deleteApproving) {
                    T.showLong(getApplicationContext(), "该活畜已提交删除，正在审批中，暂时无法编辑。");
                    return;
                }
                if (leaveApproving) {
                    T.showLong(getApplicationContext(), "该活畜已提交解质，正在审批中，暂时无法编辑。");
                    return;
                }
                // Editing opens HuoXuDetailActivity with the whole current bean as JSON and the
                // flag marking that the edit started from this read-only page.
                Intent intent = new Intent(HuoXuDetailOnlyShowActivity.this, HuoXuDetailActivity.class);
                intent.putExtra("flag_edit_from_only_show", true);
                intent.putExtra("animalDetailShowBeanJson", new Gson().toJson(animalDetailShowBean));
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case R.id.huoxucaozuo_btn:
                deleteApproving = "TO_APPROVE".equals(animalDetailShowBean.getData().getBasicInfo().getDeleteProgress());//是否正在删除审核
                leaveApproving = "TO_APPROVE".equals(animalDetailShowBean.getData().getBasicInfo().getLeaveProjectProgress());//是否正在解质审核
                if (deleteApproving) {
                    T.showLong(getApplicationContext(), "该活畜已提交删除，正在审批中，暂时无法操作。");
                    return;
                }
                if (leaveApproving) {
                    T.showLong(getApplicationContext(), "该活畜已提交解质，正在审批中，暂时无法操作。");
                    return;
                }
                showAnimalHandleBottomDialog();
                break;
            case R.id.chakangengduo_tv:
                // The toggle state lives only in the label text: "view more" expands to the full
                // lifecycle list of the last load, and any other text collapses back to the stored
                // top three.
                if (chakangengduo_tv.getText().equals(getString(R.string.view_more))) {
                    chakangengduo_tv.setText("收起");
                    lifecycleAdapter = new DetailHuoXuLifeAdapter(animalDetailShowBean.getData().getLifecycle());
                } else {
                    chakangengduo_tv.setText(getString(R.string.view_more));
                    lifecycleAdapter = new DetailHuoXuLifeAdapter(animalTop3LifecyclesData);
                }
                // A new adapter and layout manager are set on every toggle, replacing what
                // setLifeCycleData had installed.
                recycler_shengming.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
                recycler_shengming.setAdapter(lifecycleAdapter);
                break;
        }

    }

    /**
     * Static so it holds no reference to the activity; MZBannerView gets one instance per page
     * from the supplier in setPicturesData, and createView is expected to run before onBind for
     * that instance.
     */
    public static class BannerViewHolder implements MZViewHolder<AnimalDetailShowBean.Data.Pictures> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // The view is inflated with a null parent, so the root's layout params from
            // item_home_banner are not applied here.
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner, null);
            mImageView = view.findViewById(R.id.banner_img);
            return view;
        }

        @Override
        public void onBind(Context context, int position, AnimalDetailShowBean.Data.Pictures data) {
            // An empty or null URL skips loading and leaves the ImageView as it is; otherwise
            // Glide is told to cache the image on disk with DiskCacheStrategy.ALL.
            if (!TextUtils.isEmpty(data.getUrl()))
                Glide.with(context).load(data.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mImageView);
        }
    }

    /**
     * 判断当前用户角色是否为SUPERVISOR_USER
     */
    private boolean isCurrSupervisorNormalUser() {
        // Putting the constant first means a null role returns false here instead of throwing.
        return "SUPERVISOR_USER".equals(App.userInfo.getData().getRole());
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN; only a Message with what 10004 reloads
     * the details, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message messageEvent) {
        if (messageEvent.what == 10004)
            getAnimalDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so the bus stops delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
