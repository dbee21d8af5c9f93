/*
 * Shows one collateral item of a project and lets the user edit it, delete it, or open live and
 * recorded camera video for it. onCreate reads projectId and zhiYaWuId from the Intent, sets view
 * visibility from two SharedPreferences flags, then fetches the item detail and the list of
 * pricing-unit names through OkHttpUtils. Responses are parsed with Gson and applied on the UI
 * thread. updateView both fills the screen and seeds createZhiYaWuParams, which an EventBus
 * category message and the commit button change further before updateZhiYaWu posts it. Camera
 * actions depend on cameraId taken from the loaded detail, and a successful update or delete posts
 * an EventBus Message and finishes.
 */
package com.xp.pledge.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.huawei.weplayer.activity.CameraLivePlayerActivity;
import com.xp.pledge.R;
import com.xp.pledge.bean.CameraBean;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.HuiFangResponseBean;
import com.xp.pledge.bean.Province;
import com.xp.pledge.bean.ZhiYaWuDetailBean;
import com.xp.pledge.bean.ZhiYaWuTypeBean;
import com.xp.pledge.params.CreateTaiZhangParams;
import com.xp.pledge.params.CreateZhiYaWuParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.InputUtil;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;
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
 * Keeps the loaded detail, the editable request params and the camera state in fields. Network
 * callbacks write these fields and switch to the UI thread with runOnUiThread before touching
 * views. EventBus messages from other screens also update them, but only while the activity is
 * registered between onCreate and onDestroy.
 */
public class ZhiYaWuDetailActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.zhiyawu_detail_name)
    TextView zhiyawuDetailName;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.zhiyawu_name_et)
    EditText zhiyawuNameEt;
    @BindView(R.id.zhiyawu_detail_danjia)
    TextView zhiyawuDetailDanjia;
    @BindView(R.id.zhiyawu_price_et)
    EditText zhiyawuPriceEt;

    @BindView(R.id.shexiangtou_link_tv)
    TextView shexiangtouLinkTv;
    @BindView(R.id.shipinjiankong_iv)
    ImageView shipinjiankongIv;
    @BindView(R.id.shipinjiankong_ll)
    LinearLayout shipinjiankongLl;
    @BindView(R.id.lishihuifang_iv)
    ImageView lishihuifangIv;
    @BindView(R.id.lishihuifang_ll)
    LinearLayout lishihuifangLl;
    @BindView(R.id.weiguanlian_right_iv)
    ImageView weiguanlianRightIv;
    @BindView(R.id.rukuliang_tv)
    TextView rukuliangTv;
    @BindView(R.id.chukuliang_tv)
    TextView chukuliangTv;
    @BindView(R.id.kucunliang_tv)
    TextView kucunliangTv;
    @BindView(R.id.zonghuozhiliang_tv)
    TextView zonghuozhiliangTv;
    @BindView(R.id.commit_bt)
    Button commitBt;
    @BindView(R.id.zhiyawu_detail_type)
    TextView zhiyawuDetailType;
    @BindView(R.id.zhiyawu_price_type_tv)
    TextView zhiyawuPriceTypeTv;

    /**
     * Last parsed detail response. It is null until getZhiYaWuDetail succeeds, so the click paths
     * that need it check for null first.
     */
    ZhiYaWuDetailBean zhiYaWuDetailBean;
    /**
     * Created on the first delete request and then reused; showDeleteDialog replaces its content
     * view each time it runs.
     */
    Dialog deleteDialog;

    /**
     * Defaults to 0 when the Intent lacks the extra. projectId is part of the detail, update,
     * delete and playback URLs, and zhiYaWuId is part of the detail and delete URLs.
     */
    int projectId;
    int zhiYaWuId;
    /**
     * Pricing-unit options filled by getPriceTypeList and read by the picker. If the picker is
     * opened before the list arrives, it is empty.
     */
    List<ZhiYaWuTypeBean.DataBean> datas = new ArrayList<>();
    /**
     * Set in updateView from whether the detail lists any camera ids.
     */
    boolean flag_cameras_has_link = false;
    private OptionPicker mJianGuanPicker;
    /**
     * Receives the value of the option picked in the pricing picker. The unit name that is
     * submitted is read from zhiyawuPriceTypeTv instead.
     */
    private String jianguanid = "1";
    /**
     * -1 means no linked camera. The live and playback actions refuse to open while it holds this
     * value, and message 6002 resets it to -1 before reloading.
     */
    int cameraId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiyawu_detail);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; onReceive only gets messages between the two
        // calls.
        EventBus.getDefault().register(this);
        // initView runs before the requests, so the ids it reads from the Intent are in place when
        // the URLs are built.
        initView();
        initData();
    }

    private void initView() {
        projectId = getIntent().getIntExtra("projectId", 0);
        zhiYaWuId = getIntent().getIntExtra("zhiYaWuId", 0);
        // Starts the playback date at today, so the first date picker opens on the current day;
        // each later pick overwrites it.
        selectedDateString = (sSimpleDateFormat.format(new Date(System.currentTimeMillis())));
        // Edit permission only controls the delete icon here; updateView uses the same flag for
        // the camera arrow.
        if (SharedPreferencesUtil.getBool("flag_project_enable_edit", false)) {
            deleteIv.setVisibility(View.VISIBLE);
        } else {
            deleteIv.setVisibility(View.GONE);
        }

        // Managers get editable name and price fields plus the commit button. Other users see
        // read-only text views holding the same values, and updateView fills both forms.
        if (SharedPreferencesUtil.getBool("flag_project_manager", false)) {
            //管理人
            zhiyawuNameEt.setVisibility(View.VISIBLE);
            zhiyawuPriceEt.setVisibility(View.VISIBLE);
            zhiyawuDetailName.setVisibility(View.GONE);
            zhiyawuDetailDanjia.setVisibility(View.GONE);
            commitBt.setVisibility(View.VISIBLE);
        } else {
            //不是管理人
            zhiyawuNameEt.setVisibility(View.GONE);
            zhiyawuPriceEt.setVisibility(View.GONE);
            zhiyawuDetailName.setVisibility(View.VISIBLE);
            zhiyawuDetailDanjia.setVisibility(View.VISIBLE);
            commitBt.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // The two requests run independently, so the unit list may arrive before or after the
        // detail.
        getZhiYaWuDetail();
        getPriceTypeList();
    }


    /**
     * GETs the item detail, parses it with Gson and hands any non-null data to updateView on the
     * UI thread.
     */
    private void getZhiYaWuDetail() {
        // Skips the request once onDestroy has run, which covers the delayed reload scheduled by
        // message 6002.
        if (flag_is_destory) {
            return;
        }
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge.example/gw/collateral/common/project/" + this.projectId + "/collateral/" + this.zhiYaWuId + "/details";
        Log.e("xiaopeng-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String msg) {
                DialogUtils.dismissdialog();
                Log.e("xiaopeng-----", url + " -- success -- " + msg);
                // A body without a brace is not parsed, so the screen stays unchanged.
                if (msg.contains("{")) {
                    Gson gson = new Gson();
                    zhiYaWuDetailBean = gson.fromJson(msg, ZhiYaWuDetailBean.class);
                    // The bean field is replaced even when the server reports failure; in that
                    // case, or when data is null, the views keep what they showed before.
                    if (zhiYaWuDetailBean.isSuccess()) {
                        runOnUiThread(() -> {
                            if (zhiYaWuDetailBean.getData() != null) {
                                updateView();
                            }

                        });
                    }
                }

            }

            @Override
            public void onError(String error) {
                Log.e("xiaopeng-----", url + "error" + error);
                // Failures only log and dismiss the loading dialog; the screen stays as it was.
                runOnUiThread(() -> DialogUtils.dismissdialog());
            }
        });
    }

    /**
     * 获取质押物计价单位名称
     */
    private void getPriceTypeList() {
        DialogUtils.showdialog(this, false, "正在加载...");
        Log.e("xiaopeng-----", "https://www.pledge.example/gw/collateral/common/collateral/unitName/list" + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        // Fills datas for the pricing picker. A failed or unparseable response leaves the previous
        // list in place.
        OkHttpUtils.getInstance().dogetBodyAndtoken("https://www.pledge.example/gw/collateral/common/collateral/unitName/list", new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String msg) {
                DialogUtils.dismissdialog();
                Log.e("xiaopeng-----", "https://www.pledge.example/gw/collateral/common/collateral/unitName/list" + " -- success -- " + msg);
                if (msg.contains("{")) {
                    Gson gson = new Gson();
                    ZhiYaWuTypeBean bean = gson.fromJson(msg, ZhiYaWuTypeBean.class);
                    if (bean.isSuccess()) {
                        // The list is replaced on the UI thread, where the picker also reads it,
                        // so the picker never sees a half-filled list.
                        runOnUiThread(() -> {
                            datas.clear();
                            datas.addAll(bean.getData());
                        });
                    }
                }

            }

            @Override
            public void onError(String error) {
                Log.e("xiaopeng-----", "https://www.pledge.example/gw/collateral/common/collateral/unitName/list" + "error" + error);
                runOnUiThread(() -> DialogUtils.dismissdialog());
            }
        });
    }

    /**
     * Shared update body. updateView seeds the unit name, price and category, onReceive replaces
     * the category, and updateZhiYaWu fills the rest just before sending.
     */
    CreateZhiYaWuParams createZhiYaWuParams = new CreateZhiYaWuParams();

    /**
     * Runs only on the UI thread and only with non-null data. It fills the read-only views, the
     * edit fields and the camera section, then seeds createZhiYaWuParams.
     */
    private void updateView() {
        zhiyawuDetailName.setText(zhiYaWuDetailBean.getData().getName());
        zhiyawuDetailType.setText(zhiYaWuDetailBean.getData().getCategories());

        // Shows the price followed by the unit name, dropping the unit when it equals the
        // placeholder string; for example, price 12.5 with unit kg gives 12.5kg. A null price
        // would print as null here, so the check below replaces that text.
        zhiyawuDetailDanjia.setText((zhiYaWuDetailBean.getData().getUnitPrice() + "") + ("无".equals(zhiYaWuDetailBean.getData().getUnitName()) ? "" : zhiYaWuDetailBean.getData().getUnitName()));
        zhiyawuNameEt.setText(zhiYaWuDetailBean.getData().getName());
        zhiyawuPriceEt.setText("" + zhiYaWuDetailBean.getData().getUnitPrice());
        zhiyawuPriceTypeTv.setText("无".equals(zhiYaWuDetailBean.getData().getUnitName()) ? "" : zhiYaWuDetailBean.getData().getUnitName());

        // Seeds the submit parameters from the loaded data, so an update that leaves category or
        // unit untouched resends them. Because of + "", a null unit name is stored as the text
        // "null"; a null price stays unset and a null category is stored as an empty string.
        createZhiYaWuParams.setUnitName(zhiYaWuDetailBean.getData().getUnitName() + "");
        createZhiYaWuParams.setUnitPrice(zhiYaWuDetailBean.getData().getUnitPrice() == null ? null : zhiYaWuDetailBean.getData().getUnitPrice() + "");
        createZhiYaWuParams.setCategories(zhiYaWuDetailBean.getData().getCategories() == null ? "" : zhiYaWuDetailBean.getData().getCategories());
        // A missing price shows the placeholder in the read-only view and leaves the edit field
        // empty, so a commit keeps the seeded null price.
        if (zhiYaWuDetailBean.getData().getUnitPrice() == null) {
            zhiyawuDetailDanjia.setText("无");
            zhiyawuPriceEt.setText("");
        }
        // A null list and an empty list are handled the same way: no link, gray icons and a
        // visible arrow. The arrow's visibility is decided again at the end from edit permission.
        if (zhiYaWuDetailBean.getData().getCameraIds() != null) {
            if (zhiYaWuDetailBean.getData().getCameraIds().size() > 0) {
                shexiangtouLinkTv.setText("已关联");
                // Only the first camera is used for live view and playback. The cast requires
                // getCameras to hold CameraBean items and to be non-empty whenever getCameraIds
                // is.
                cameraId = ((CameraBean) zhiYaWuDetailBean.getData().getCameras().get(0)).getId();
                flag_cameras_has_link = true;
                shipinjiankongIv.setImageResource(R.mipmap.icon_jiankong_blue);
                lishihuifangIv.setImageResource(R.mipmap.icon_huifang_blue);

            } else {
                flag_cameras_has_link = false;
                shexiangtouLinkTv.setText("未关联");
                weiguanlianRightIv.setVisibility(View.VISIBLE);
                shipinjiankongIv.setImageResource(R.mipmap.icon_jiankong_gray);
                lishihuifangIv.setImageResource(R.mipmap.icon_huifang_gray);
            }
        } else {
            flag_cameras_has_link = false;
            shexiangtouLinkTv.setText("未关联");
            weiguanlianRightIv.setVisibility(View.VISIBLE);
            shipinjiankongIv.setImageResource(R.mipmap.icon_jiankong_gray);
            lishihuifangIv.setImageResource(R.mipmap.icon_huifang_gray);
        }

        // Today's inbound, outbound, balance and total-value figures are shown in their string
        // form, so a null value would display as null.
        rukuliangTv.setText(zhiYaWuDetailBean.getData().getNumberInBoardToday() + "");
        chukuliangTv.setText(zhiYaWuDetailBean.getData().getNumberOutBoardToday() + "");
        kucunliangTv.setText(zhiYaWuDetailBean.getData().getNumberBalanceToday() + "");
        zonghuozhiliangTv.setText(zhiYaWuDetailBean.getData().getTotalValueToday() + "");

        // Overrides the arrow visibility set in the camera branch. With edit permission the arrow
        // is visible; without it, the arrow is invisible but still takes its space.
        if (SharedPreferencesUtil.getBool("flag_project_enable_edit", false)) {
            weiguanlianRightIv.setVisibility(View.VISIBLE);
        } else {
            weiguanlianRightIv.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * One handler serves every clickable row. Permission checks are made per case, so the rows
     * stay clickable for users who lack rights and the tap simply does nothing.
     */
    @OnClick({R.id.activity_back_img, R.id.lishihuifang_ll, R.id.shexiangtou_ll, R.id.delete_iv, R.id.shipinjiankong_ll, R.id.zhiyawuleibie_ll, R.id.zhiyawu_price_type_ll, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.lishihuifang_ll:
                // Opens a date picker that covers the epoch up to now; the chosen date then drives
                // queryLiShiHuiFang.
                if (cameraId == -1) {
                    T.showShort(this, "未关联摄像头，无法查看视频回放");
                } else
                    showDatePickerDialog(0, System.currentTimeMillis());
                break;

            case R.id.shexiangtou_ll:
                // Editing camera links needs edit permission and a loaded detail; without either,
                // the tap is ignored.
                if (!SharedPreferencesUtil.getBool("flag_project_enable_edit", false)) {
                    return;
                }
                if (zhiYaWuDetailBean == null || zhiYaWuDetailBean.getData() == null) {
                    return;
                }
                //视频列表
                {
                    Intent intent = new Intent(this, ZhiYaWuVideoListActivity.class);
                    // The whole detail is passed as JSON rather than by id, so the next screen
                    // gets the data exactly as loaded here.
                    intent.putExtra("zhiyawuDetailJson", new Gson().toJson(zhiYaWuDetailBean));
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("zhiYaWuId", zhiYaWuId);
                    startActivity(intent);
                }
                break;
            case R.id.delete_iv:
                //删除质押物
                showDeleteDialog();
                break;
            case R.id.shipinjiankong_ll:
                //视频监控
                if (cameraId == -1) {
                    T.showShort(this, "未关联摄像头，无法查看视频监控");
                } else {
                    // The token comes from SharedPreferences and is passed along with the project
                    // and camera ids. isLive is true here and false on the playback path.
                    Intent intent = new Intent(this, CameraLivePlayerActivity.class);
                    intent.putExtra("zhiyawuDetailJson", new Gson().toJson(zhiYaWuDetailBean));
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("cameraId", cameraId);
                    intent.putExtra("isLive", true);
                    intent.putExtra("token", SharedPreferencesUtil.getString("token", ""));
                    startActivity(intent);
                }
                break;
            case R.id.zhiyawu_price_type_ll:
                //计价方式
                if (SharedPreferencesUtil.getBool("flag_project_manager", false))
                    initJianGuanTypePickerView();
                break;
            case R.id.zhiyawuleibie_ll:
                //质押物类别
                if (SharedPreferencesUtil.getBool("flag_project_manager", false)) {
                    // Passes in the current category string. onReceive applies any category string
                    // that later arrives as message 5001.
                    Intent intent = new Intent(this, ZhiYaWuTypeActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("zhiyawuType", createZhiYaWuParams.getCategories());
                    startActivity(intent);
                }
                break;
            case R.id.commit_bt:
                //提交质押物
                if (zhiyawuNameEt.getText().toString().trim().length() < 1) {
                    T.showShort(this, "请输入质押物名称");
                    return;
                }

                if (!TextUtils.isEmpty(zhiyawuPriceEt.getText().toString().trim())) {
                    if (!InputUtil.isOnlyPointNumber(zhiyawuPriceEt.getText().toString().trim())) {
                        T.showShort(this, "质押物单价格式错误，请重新输入");
                        return;
                    }

                    if (Float.parseFloat(zhiyawuPriceEt.getText().toString().trim()) <= 0) {
                        T.showShort(this, "质押物单价格式错误，请重新输入");
                        return;
                    }
                }
                updateZhiYaWu();
                break;
        }
    }

    //计价方式  选择dialog
    private void initJianGuanTypePickerView() {
        // A transparent center line with negative vertical margins styles the selection band, and
        // the interceptor applies this decoration to each column.
        DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.setLineColor(Color.TRANSPARENT)
                .setLineWidth(1)
                .setMargin(Util.dip2px(this, 10), Util.dip2px(this, -3), Util.dip2px(this, 10), Util.dip2px(this, -3));
        // 1: 单列选项
        mJianGuanPicker = new OptionPicker.Builder(this, 1, new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] selectedPos, OptionDataSet[] selectedDs) {
                // The cast holds because setData below only supplies Province objects.
                Province selectedD = (Province) selectedDs[0];
                if (selectedD != null) {
                    jianguanid = selectedD.getValue();//输出值
                    // The label set here is what updateZhiYaWu later sends as the unit name.
                    zhiyawuPriceTypeTv.setText(selectedD.name);//输出值
                }
            }
        })
                .dialog(new PickerDialog())
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        int pos = (int) pickerView.getTag();
                        pickerView.setVisibleItemCount(3);
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setColor(0xFF000000, 0xFF888888);
                        pickerView.setTextSize(14, 18);
                    }
                })
                .create();

        int paddingVertical = Util.dip2px(this, 20);
        mJianGuanPicker.setPadding(0, paddingVertical, 0, paddingVertical);
        PickerDialog pdialogJianGuan = (PickerDialog) mJianGuanPicker.dialog();
        Dialog dialog = pdialogJianGuan.getDialog();
        pdialogJianGuan.getTitleView().setText("计价方式");
        dialog.setCanceledOnTouchOutside(true);
        // Shown at the bottom of the screen and dismissed by tapping outside it.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Each unit option becomes a Province whose id is its index in datas and whose name is the
        // unit text.
        List<Province> data = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            Province province = new Province();
            province.id = i;
            province.name = datas.get(i).getValue();  //输出名字
            data.add(province);


        }
        mJianGuanPicker.setData(data);
        // Preselects the row whose text equals the current unit label, passing its index as the
        // value. With no match, or with an empty label, nothing is preselected; if several rows
        // match, the last one is applied last.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getValue().equals(zhiyawuPriceTypeTv.getText().toString().trim())) {
                mJianGuanPicker.setSelectedWithValues(i + "");
            }
        }
        mJianGuanPicker.show();
    }


    //日期
    private TimePicker mTimePicker;
    PickerDialog datedialogPicter;
    String selectedDateString;

    /**
     * Shared year-month-day pattern, used both to parse selectedDateString and to format the
     * picked date for the playback query.
     */
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * startTimestamp and endTimestamp are epoch milliseconds that bound the selectable days; the
     * only caller passes 0 and the current time.
     */
    private void showDatePickerDialog(long startTimestamp, long endTimestamp) {
        //自定义样式
        DefaultCenterDecoration decoration = new DefaultCenterDecoration(this);
        decoration.setLineColor(Color.TRANSPARENT);
        // 7: 年、月、日
        mTimePicker = new TimePicker.Builder(this, 7, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker picker, Date date) {
                String dateString = sSimpleDateFormat.format(date);
                selectedDateString = dateString;
                //日期选择完成，开始查询历史回放
                queryLiShiHuiFang(dateString);
            }
        })
                .setRangDate(startTimestamp, endTimestamp)
                .dialog(new PickerDialog())
                .setTimeMinuteOffset(20) //时间偏差，设置开始时间最大与当前时间的差，以分钟为单位
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        pickerView.setVisibleItemCount(5);
                        pickerView.setCenterDecoration(decoration);
                        pickerView.setColor(0xFF000000, 0xFF888888);
                    }
                })
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int unit, int index, long value) {
                        // 1: 年, 2: 月
                        if (unit == 1) return value + "年";
                        if (unit == 2) return String.format("%d月", value);
                        return super.format(picker, unit, index, value);
                    }
                })
                .create();
        datedialogPicter = (PickerDialog) mTimePicker.dialog();
        datedialogPicter.getTitleView().setText("请选择日期");
        // Restores the last chosen day, or today on first use. A parse failure only prints the
        // stack trace and leaves the picker's default selection.
        try {
            mTimePicker.setSelectedDate(sSimpleDateFormat.parse(selectedDateString).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePicker.show();
    }

    /**
     * 日期选择完成，开始查询历史回放
     *
     * @param selectedDate
     */
    private void queryLiShiHuiFang(String selectedDate) {
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge.example/gw/collateral/common/project/" + this.projectId + "/camera/" + this.cameraId + "/storedSlices";
        Log.e("xiaopeng-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        Gson gson = new Gson();
        CreateTaiZhangParams createTaiZhangParams = new CreateTaiZhangParams();
        createTaiZhangParams.setDate(selectedDate);
        String json = gson.toJson(createTaiZhangParams);
        Log.e("xiaopeng-----", url + " -- success -- " + json);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String msg) {
                DialogUtils.dismissdialog();
                Log.e("xiaopeng-----", url + " -- success -- " + msg);
                // The response is parsed on the callback thread, but every outcome, including the
                // error toast, is handled on the UI thread.
                if (msg.contains("{")) {
                    Gson gson1 = new Gson();
                    HuiFangResponseBean huifangDatas = gson1.fromJson(msg, HuiFangResponseBean.class);
                    runOnUiThread(() -> {
                        if (huifangDatas.isSuccess()) {
                            if (huifangDatas.getData() != null) {
                                // Only a non-empty slice list opens HuiFangActivity, with the raw
                                // response forwarded as huifangJson; a null or empty list shows
                                // the date with a no-playback message.
                                if (huifangDatas.getData().size() > 0) {
                                    //列表
                                    Intent intent = new Intent(ZhiYaWuDetailActivity.this, HuiFangActivity.class);
                                    intent.putExtra("selectedDate", selectedDate);
                                    intent.putExtra("huifangJson", msg);
                                    intent.putExtra("zhiyawuDetailJson", gson1.toJson(zhiYaWuDetailBean));
                                    intent.putExtra("projectId", projectId);
                                    intent.putExtra("zhiYaWuId", zhiYaWuId);
                                    intent.putExtra("cameraId", cameraId);
                                    intent.putExtra("isLive", false);
                                    intent.putExtra("token", SharedPreferencesUtil.getString("token", ""));
                                    startActivity(intent);

                                } else {
                                    T.showShort(getApplicationContext(), selectedDate + "无历史回放");
                                }
                            } else {
                                T.showShort(getApplicationContext(), selectedDate + "无历史回放");
                            }
                        } else {
                            // When the server reports failure, the error text from the response is
                            // shown.
                            T.showShort(getApplicationContext(), huifangDatas.getError());
                        }

                    });
                }
            }

            @Override
            public void onError(String error) {
                Log.e("xiaopeng-----", url + "error" + error);
                runOnUiThread(() -> DialogUtils.dismissdialog());
            }
        });
    }


    /**
     * Confirm only acts while the dialog is showing. The dialog is dismissed in deleteZhiYaWu
     * after success, so it stays open while the request runs and after a failure.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new Dialog(this, R.style.dialog_bottom_full);
        }
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.setCancelable(true);
        Window window = deleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.dialog_delete_taizhang, null);
        EditText editText = view.findViewById(R.id.dialog_et);
        TextView titleTv = view.findViewById(R.id.tv_title);
        titleTv.setText("是否删除质押物？");
        TextView detailTv = view.findViewById(R.id.tv_detail);
        detailTv.setText("确认删除后，质押物数据不可恢复，参与项目用户无法查看当前质押物。");
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            if (deleteDialog != null && deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            //质押物删除
            if (deleteDialog != null && deleteDialog.isShowing()) {
                deleteZhiYaWu();
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();
    }

    /**
     * Sends a DELETE with an empty body for this item. On success it posts message 5005, closes
     * the dialog and finishes; a failed or unparseable response only dismisses the loading dialog.
     */
    private void deleteZhiYaWu() {
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge.example/gw/collateral/common/project/" + this.projectId + "/collateral/" + this.zhiYaWuId;

        Log.e("xiaopeng-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dodeleteBodyAndtoken(url, "", new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String msg) {
                DialogUtils.dismissdialog();
                Log.e("xiaopeng-----", url + " -- success -- " + msg);
                if (msg.contains("{")) {
                    Gson gson = new Gson();
                    GsonModel gsonModel = gson.fromJson(msg, GsonModel.class);
                    if (gsonModel.isSuccess()) {
                        runOnUiThread(() -> {

                            T.showShort(getApplicationContext(), "删除成功");
                            Message message = new Message();
                            message.what = 5005;
                            EventBus.getDefault().post(message);
                            if (deleteDialog != null && deleteDialog.isShowing()) {
                                deleteDialog.dismiss();
                            }
                            finish();
                        });
                    }
                }
            }

            @Override
            public void onError(String error) {
                Log.e("xiaopeng-----", url + "error" + error);
                runOnUiThread(() -> DialogUtils.dismissdialog());
            }
        });
    }

    /**
     * Runs on the main thread, so the view updates here need no runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        switch (message.what) {
            case 5001:
                // The category string is stored in createZhiYaWuParams unchanged; only the label
                // is shortened. For example, a/b/c/d splits into four parts and shows as a/b/c
                // plus the suffix, while a/b/c shows unchanged and an empty string stays empty.
                String categories = (String) message.obj;
                createZhiYaWuParams.setCategories(categories);
                if (categories.length() > 0) {
                    String[] splite = categories.split("/");
                    if (splite.length > 3) {
                        zhiyawuDetailType.setText(splite[0] + "/" + splite[1] + "/" + splite[2] + "等");
                    } else {
                        zhiyawuDetailType.setText(categories);
                    }
                } else {
                    zhiyawuDetailType.setText(categories);
                }
                break;
            case 6002:
                // Waits 100 ms off the main thread, then clears cameraId and reloads the detail on
                // the UI thread, so camera state comes fresh from the server. If the activity was
                // destroyed meanwhile, getZhiYaWuDetail skips the request.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SystemClock.sleep(100);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                cameraId = -1;
                                getZhiYaWuDetail();
                            }
                        });

                    }
                }).start();
                break;
        }
    }

    /**
     * Builds the update body from createZhiYaWuParams. The name and unit label always come from
     * the screen, and the price only when its field is non-empty; otherwise the value seeded by
     * updateView, possibly null, is kept. The category comes from updateView or from message 5001.
     */
    private void updateZhiYaWu() {
        //修改质押物信息
        if (zhiYaWuDetailBean == null || zhiYaWuDetailBean.getData() == null) {
            return;
        }
        DialogUtils.showdialog(this, false, "正在提交...");
        String url = "https://www.pledge.example/gw/collateral/common/project/" + this.projectId + "/collateral/update";

        createZhiYaWuParams.setName(zhiyawuNameEt.getText().toString().trim());
        createZhiYaWuParams.setUnitName(zhiyawuPriceTypeTv.getText().toString().trim());
        if (!TextUtils.isEmpty(zhiyawuPriceEt.getText().toString().trim()))
            createZhiYaWuParams.setUnitPrice(zhiyawuPriceEt.getText().toString().trim());
        createZhiYaWuParams.setProjectId(projectId);
        createZhiYaWuParams.setId(zhiYaWuDetailBean.getData().getId());
        String s = new Gson().toJson(createZhiYaWuParams);

        Log.e("xiaopeng====", s);

        OkHttpUtils.getInstance().dopostBodyAndtoken(url, s, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String msg) {
                DialogUtils.dismissdialog();
                Log.e("xiaopeng-----", url + msg);
                // On success it posts message 5005 and finishes. On failure it shows the server's
                // error text and keeps the screen open so the input can be corrected.
                if (msg.contains("{")) {
                    Gson gson = new Gson();
                    GsonModel gsonModel = gson.fromJson(msg, GsonModel.class);
                    runOnUiThread(() -> {
                        if (gsonModel.isSuccess()) {
                            T.showShort(getApplicationContext(), "修改成功");
                            Message message = new Message();
                            message.what = 5005;
                            EventBus.getDefault().post(message);
                            finish();
                        } else {
                            T.showShort(getApplicationContext(), gsonModel.getError());
                        }

                    });

                }


            }

            @Override
            public void onError(String error) {
                Log.e("xiaopeng-----", url + "===error===" + error);
                DialogUtils.dismissdialog();
            }
        });
    }


    /**
     * Set once in onDestroy and never cleared; only getZhiYaWuDetail checks it.
     */
    boolean flag_is_destory = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set as the activity is destroyed, so a reload already scheduled by a 6002 message finds
        // it set and sends no request.
        flag_is_destory = true;
        EventBus.getDefault().unregister(this);
    }
}
