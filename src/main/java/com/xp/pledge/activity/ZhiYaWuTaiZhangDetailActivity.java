/*
 * Shows one collateral item of a daily ledger and lets the user edit its daily figures, monitor
 * status and remark, attach photos or videos, and submit the result. onCreate binds the views and
 * then initView reads the intent extras and preference flags, locks the form through
 * updateEditView when editing isn't allowed, fills the fields from the item JSON and sets up the
 * attachment list. Picked media become entries in fileChooseBeanList, which the adapter, the
 * uploads, deletion and submission all share; uploads mark entries as uploaded with a server id.
 * Submission sends only when every entry is uploaded, then broadcasts an EventBus message and
 * closes.
 */
package com.xp.pledge.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.xp.pledge.R;
import com.xp.pledge.adapter.FileChooseAdapter;
import com.xp.pledge.bean.FileChooseBean;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.Province;
import com.xp.pledge.bean.TaiZHangPicListBean;
import com.xp.pledge.bean.TaiZhangDetailBean;
import com.xp.pledge.bean.UploadResponseBean;
import com.xp.pledge.params.CreateTaiZhangZhiYaWuParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.GlideLoadEngine;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;
import com.xp.pledge.utils.Utils;
import com.xp.pledge.view.PickerDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.OptionPicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

/**
 * @LogInfo 当日台账之质押物信息
 */
public class ZhiYaWuTaiZhangDetailActivity extends AppCompatActivity {
    /**
     * Shows dateString cut to at most 10 characters; the full string still goes into the submitted
     * params.
     */
    @BindView(R.id.taizhang_date)
    TextView taizhangDate;//日期
    @BindView(R.id.zhiyawu_name)
    TextView zhiyawuName;//质押物名称
    @BindView(R.id.jianguanzhuangtai_tv)
    TextView jianguanzhuangtaiTv;//监管状态
    @BindView(R.id.zhiyawu_type)
    TextView zhiyawuTypeTv;//质押物类别
    /**
     * This and the other EditText fields below stay enabled only when updateEditView finds the
     * ledger editable.
     */
    @BindView(R.id.dangrirukushuliang_et)
    EditText dangrirukushuliangEt;//当日入库数量
    @BindView(R.id.dangrichukushuliang_et)
    EditText dangrichukushuliangEt;//当日出库数量
    @BindView(R.id.dangrikucunliang_et)
    EditText dangrikucunliangEt;//当日 结存量
    @BindView(R.id.dangrizonghuozhi_et)
    EditText dangrizonghuozhiEt;//当日总货值
    /**
     * A TextView whose background resource carries the colour of the current monitor status, set
     * from the status key in initView and from the picked label in the picker.
     */
    @BindView(R.id.jianguanzhuangtai_iv)
    TextView jianguanzhuangtaiIv;
    @BindView(R.id.dangriduibiliang_et)
    EditText dangriduibiliangEt;//当日对比值
    @BindView(R.id.taizhang_zhiyawu_beizhu_et)
    EditText taizhangZhiyawuBeizhuEt;// - 备注
    /**
     * Shows the remark length over 300, for example "12/300" for a 12-character remark; hidden in
     * read-only mode.
     */
    @BindView(R.id.content_count_tv)
    TextView contentCountTv;// - 备注  字数
    /**
     * Runs validation and submission in onViewClicked; hidden in read-only mode.
     */
    @BindView(R.id.taizhang_edit_btn)
    Button taizhangEditBtn;//编辑
    @BindView(R.id.recycler_pic_video)
    RecyclerView recyclerPicVideo;//  图片视频列表
    @BindView(R.id.add_pic_video_btn)
    ImageView addPicVideoBtn;//添加图片 + 视频
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.beizhu_line)
    View beizhuLine;
    /**
     * Made visible in read-only mode; getPicList switches it to a gray icon when the item has no
     * media.
     */
    @BindView(R.id.tupian_xiaoshipin_iv)
    ImageView tupianXiaoshipinIv;

    /**
     * Built from the "zhiyawuItem" JSON extra; Gson returns null for a missing extra, and initView
     * then leaves every item field blank.
     */
    TaiZhangDetailBean.DataBean.ItemsBean zhiYaWuItem;//质押物Bean

    /**
     * Wraps the same fileChooseBeanList instance, so changes to that list show after a notify
     * call.
     */
    FileChooseAdapter fileChooseAdapter;

    /**
     * Taken unchanged from the "dateString" extra.
     */
    String dateString;//当前日期
    /**
     * Read from SharedPreferences with false as default; it also gates the add-media button and
     * the status picker.
     */
    boolean flag_taizhang_enable_edit;//是否可以在台账明细中进行录入编辑
    /**
     * One instance reused for every submission; each press of the edit button overwrites its
     * fields before commit.
     */
    CreateTaiZhangZhiYaWuParams params = new CreateTaiZhangZhiYaWuParams();
    int projectId;
    int taiZhangId;
    /**
     * Defaults to 0 when the extra is missing, which counts as editable in updateEditView.
     */
    int taizhangStatus;//台账状态 0-可编辑

    /**
     * Starts true; getPicList clears it when the item has no media, after which taps on the media
     * row do nothing.
     */
    boolean flga_can_open_piclist = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_ya_wu_taizhang_detail);
        // Binding must come before initView, which reads and writes the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The watcher is attached before the remark is filled further down, so the counter already
        // reflects the initial remark text.
        taizhangZhiyawuBeizhuEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters in the field, for example 0 after the field is set to an empty
                // string, giving "0/300".
                contentCountTv.setText(taizhangZhiyawuBeizhuEt.getText().length() + "/" + 300);
            }
        });

        // Missing preference means false, so the form is read-only unless the project-manager flag
        // is set.
        flag_taizhang_enable_edit = SharedPreferencesUtil.getBool("flag_taizhang_enable_edit", false);

        dateString = getIntent().getStringExtra("dateString");
        projectId = getIntent().getIntExtra("projectId", 0);
        taiZhangId = getIntent().getIntExtra("taiZhangId", 0);
        taizhangStatus = getIntent().getIntExtra("taizhangStatus", 0);

        // Must run before the remark is filled, because the remark branch below checks whether the
        // field is enabled.
        updateEditView();

        String zhiyawuItemJson = getIntent().getStringExtra("zhiyawuItem");
        zhiYaWuItem = new Gson().fromJson(zhiyawuItemJson, TaiZhangDetailBean.DataBean.ItemsBean.class);
        if (zhiYaWuItem != null) {
            zhiyawuName.setText(zhiYaWuItem.getName());
            zhiyawuTypeTv.setText(zhiYaWuItem.getCategories());
            // All five figures are filled only when numberInBoard is non-empty; otherwise every
            // figure field stays empty even if other values exist.
            if (!TextUtils.isEmpty(zhiYaWuItem.getNumberInBoard())) {
                dangrirukushuliangEt.setText(zhiYaWuItem.getNumberInBoard());
                dangrichukushuliangEt.setText(zhiYaWuItem.getNumberOutBoard());
                dangrikucunliangEt.setText(zhiYaWuItem.getNumberBalance());
                dangrizonghuozhiEt.setText(zhiYaWuItem.getTotalValue());
                dangriduibiliangEt.setText(zhiYaWuItem.getRelativeValue());
            }
            // An empty remark shows the placeholder only in read-only mode, so an editable field
            // starts empty instead of holding placeholder text that would be submitted.
            if (TextUtils.isEmpty(zhiYaWuItem.getComment())) {
                if (taizhangZhiyawuBeizhuEt.isEnabled()) {
                    taizhangZhiyawuBeizhuEt.setText("");
                } else {
                    taizhangZhiyawuBeizhuEt.setText("无备注");
                }
            } else {
                taizhangZhiyawuBeizhuEt.setText(zhiYaWuItem.getComment());
            }
//             1	正常    2	展期     3    逾期     4    完成      5    其他
            String monitor_status = zhiYaWuItem.getMonitorStatus();
            // The status key is mapped by Utils to a label and a colour resource; a null key
            // leaves the layout's default label and colour.
            if (monitor_status != null) {
                String statusText = Utils.getMonitorStatusTextByKey(monitor_status);
                Integer colorId = Utils.getMonitorStatusColorByKey(monitor_status);
                jianguanzhuangtaiTv.setText(statusText);
                jianguanzhuangtaiIv.setBackgroundResource(colorId);
            }
        }
        // A string of 19 characters keeps its first 10; a string of 10 or fewer is shown as it is.
        taizhangDate.setText(dateString.length() > 10 ? dateString.substring(0, 10) : dateString);
        // Creates the adapter last, after the form is filled.
        initFilesView();

    }

    /**
     * 根据台账的状态更新界面（是否可编辑）
     */
    private void updateEditView() {
        // Editable when the preference flag is set and the status is 0, or when the
        // project-manager flag is set; for example flag true, status 1 and no manager flag gives
        // read-only. The empty branch keeps the layout's editable defaults.
        if ((flag_taizhang_enable_edit && taizhangStatus == 0) || SharedPreferencesUtil.getBool("flag_project_manager", false)) {

        } else {
            // Read-only mode disables the five figure fields and the remark, hides the edit and
            // add buttons and the remark counter and line, and shows the media icon instead.
            dangrirukushuliangEt.setEnabled(false);
            dangrichukushuliangEt.setEnabled(false);
            dangrikucunliangEt.setEnabled(false);
            dangrizonghuozhiEt.setEnabled(false);
            dangriduibiliangEt.setEnabled(false);

            taizhangEditBtn.setVisibility(View.GONE);
            addPicVideoBtn.setVisibility(View.GONE);
            tupianXiaoshipinIv.setVisibility(View.VISIBLE);

            taizhangZhiyawuBeizhuEt.setEnabled(false);
            contentCountTv.setVisibility(View.GONE);
            beizhuLine.setVisibility(View.GONE);
            taizhangZhiyawuBeizhuEt.setBackgroundColor(Color.WHITE);
            titleTv.setText("质押物台账详情");
        }
    }

    /**
     * Loads the media already stored for this item and appends each one as an uploaded entry with
     * its id and name, so these entries pass the all-uploaded check on submit.
     */
    private void getPicList() {
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://api.pledge.example/gw/collateral/common/project/" + projectId + "/dailylog/" + taiZhangId + "/item/" + zhiYaWuItem.getId() + "/media/list";
        Log.e("pledgelog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                DialogUtils.dismissdialog();
                Log.e("pledgelog-----", url + " -- success -- " + json);
                // Bodies without a brace are ignored; the loading dialog was already dismissed
                // above.
                if (json.contains("{")) {
                    TaiZHangPicListBean taiZHangPicListBean;
                    try {
                        taiZHangPicListBean = new Gson().fromJson(json, TaiZHangPicListBean.class);
                    } catch (JsonParseException e) {
                        Log.e("pledgelog-----", url + " -- parse error -- " + e);
                        return;
                    }
                    if (taiZHangPicListBean.isSuccess()) {
                        // List changes and view updates run on the UI thread because this callback
                        // may not.
                        runOnUiThread(() -> {
                            if (taiZHangPicListBean.getData() != null) {
                                for (int i = 0; i < taiZHangPicListBean.getData().size(); i++) {
                                    FileChooseBean fileChooseBean = new FileChooseBean();
                                    fileChooseBean.setId(taiZHangPicListBean.getData().get(i).getId());
                                    fileChooseBean.setUpload(true);
                                    fileChooseBean.setFileName(taiZHangPicListBean.getData().get(i).getName());
                                    fileChooseBeanList.add(fileChooseBean);
                                }
                            }
                            // No entries after loading disables opening the media list screen and
                            // grays its icon.
                            if (fileChooseBeanList.size() < 1) {
                                flga_can_open_piclist = false;
                                tupianXiaoshipinIv.setImageResource(R.mipmap.icon_meiti_gray);
                            }
                            // The adapter is notified only when the preference flag allows
                            // editing.
                            if (flag_taizhang_enable_edit) {
                                fileChooseAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String error) {
                Log.e("pledgelog-----", url + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    @OnClick({R.id.activity_back_img, R.id.jianguanzhuangtai_ll, R.id.taizhang_edit_btn, R.id.tupian_xiaoshipin_ll, R.id.add_pic_video_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.add_pic_video_btn:
                // The add button and the status picker respond only when the preference flag is
                // set; otherwise the taps do nothing.
                if (flag_taizhang_enable_edit) {
                    initPermission();
                }
                break;
            case R.id.jianguanzhuangtai_ll:
                if (flag_taizhang_enable_edit) {
                    initProjectStatusPickerView();
                }
                break;
            case R.id.taizhang_edit_btn:
                // In-stock, out-stock, balance and total value are required and checked in that
                // order; the first empty one shows a toast and stops. Relative value and remark
                // may be empty.
                if (dangrirukushuliangEt.getText().toString().trim().length() < 1) {
                    T.showShort(getApplicationContext(), "请输入当日入库数量");
                    return;
                }
                if (dangrichukushuliangEt.getText().toString().trim().length() < 1) {
                    T.showShort(getApplicationContext(), "请输入当日出库数量");
                    return;
                }
                if (dangrikucunliangEt.getText().toString().trim().length() < 1) {
                    T.showShort(getApplicationContext(), "请输入当日库存量");
                    return;
                }
                if (dangrizonghuozhiEt.getText().toString().trim().length() < 1) {
                    T.showShort(getApplicationContext(), "请输入当日货值");
                    return;
                }

                // All figures are sent as trimmed strings, with no numeric parsing here.
                params.setNumberInBoard(dangrirukushuliangEt.getText().toString().trim());
                params.setNumberOutBoard(dangrichukushuliangEt.getText().toString().trim());
                params.setNumberBalance(dangrikucunliangEt.getText().toString().trim());
                params.setTotalValue(dangrizonghuozhiEt.getText().toString().trim());
                params.setRelativeValue(dangriduibiliangEt.getText().toString().trim());

                params.setCollateralId(zhiYaWuItem.getCollateralId());
                params.setId(zhiYaWuItem.getId());
                params.setDailyLogId(taiZhangId);
                params.setDate(dateString);
                // The status key comes from the label now shown in the TextView, so a picker
                // choice reaches the params only through that label.
                params.setMonitorStatus(Utils.getMonitorStatusKeyByTV(jianguanzhuangtaiTv));

                // Collects the server ids of uploaded entries. With 3 entries of which 2 are
                // uploaded the counts differ, so an error toast shows and nothing is sent; an
                // empty list gives 0 equal to 0 and submits with no media ids.
                List<Integer> mediaId = new ArrayList<>();
                mediaId.clear();
                int upload_num = 0;
                for (int i = 0; i < fileChooseBeanList.size(); i++) {
                    if (fileChooseBeanList.get(i).isUpload()) {
                        mediaId.add(fileChooseBeanList.get(i).getId());
                        upload_num++;
                    }
                }
                if (upload_num == fileChooseBeanList.size()) {
                    params.setMediaIds(mediaId);
                    params.setComment(taizhangZhiyawuBeizhuEt.getText().toString().trim());
                    commit();
                } else {
                    T.showShort(this, R.string.error_file_not_all_uploaded);
                }

                break;
            case R.id.tupian_xiaoshipin_ll:
                // Opens the media list screen with the item id and date plus the project and
                // ledger ids.
                if (flga_can_open_piclist) {
                    Intent intent = new Intent(getApplicationContext(), TaiZhangPicListActivity.class);
                    intent.putExtra("zhiyawuItemId", zhiYaWuItem.getId());
                    intent.putExtra("zhiyawuItemDate", zhiYaWuItem.getDate());
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("taiZhangId", taiZhangId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @LogInfo 提交台账质押物编辑
     */
    private void commit() {
        // Posts the params as JSON. A success reply shows a toast, posts a Message whose what is
        // 5008 on the default EventBus and closes the screen; a failure reply shows the server
        // error. Bodies without a brace only dismiss the dialog.
        DialogUtils.showdialog(this, false, "正在提交...");
        String url = "https://api.pledge.example/gw/collateral/common/project/" + projectId + "/dailylog/" + taiZhangId + "/item/edit";
        String json = new Gson().toJson(params);
        Log.e("pledgelog====", json);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                DialogUtils.dismissdialog();
                Log.e("pledgelog-----", url + json);
                if (json.contains("{")) {
                    GsonModel gsonModel = new Gson().fromJson(json, GsonModel.class);
                    runOnUiThread(() -> {
                        if (gsonModel.isSuccess()) {
                            T.showShort(getApplicationContext(), "录入成功");
                            // Any EventBus subscriber for Message can react to this code before
                            // this screen finishes.
                            Message message = new Message();
                            message.what = 5008;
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
                Log.e("pledgelog-----", url + "===error===" + error);
                // A network error dismisses the dialog without a toast, leaving the form as
                // entered.
                DialogUtils.dismissdialog();
            }
        });
    }

    private void initData() {
    }

    private String projectStatus = "1";
    private OptionPicker mProjectStatusPicker;

    /**
     * Builds a one-column option picker in a bottom dialog with the five status labels,
     * preselected from the label currently shown.
     */
    private void initProjectStatusPickerView() {
        DefaultCenterDecoration centerDecoration = new DefaultCenterDecoration(this);
        centerDecoration.setLineColor(Color.TRANSPARENT)
                .setLineWidth(1f)
                .setMargin(Util.dip2px(this, 10), Util.dip2px(this, -3), Util.dip2px(this, 10), Util.dip2px(this, -3));
        mProjectStatusPicker = new OptionPicker.Builder(this, 1, new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] selectedIndex, OptionDataSet[] selectedOptions) {
                // Safe to cast because the picker's data set is the Province list built below.
                Province area = (Province) selectedOptions[0];
                projectStatus = area.getValue();
                // Writing the label drives both the colour here and the status key chosen at
                // submit.
                jianguanzhuangtaiTv.setText(area.name);
                int colorId = Utils.getMonitorStatusColorByTV(jianguanzhuangtaiTv);
                jianguanzhuangtaiIv.setBackgroundResource(colorId);
            }
        }).dialog(new PickerDialog()).setInterceptor(new BasePicker.Interceptor() {
            @Override
            public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                ((Integer) pickerView.getTag()).intValue();
                // Each column shows three rows, with black centre text, gray other text and sizes
                // 14 and 18.
                pickerView.setVisibleItemCount(3);
                pickerView.setCenterDecoration(centerDecoration);
                pickerView.setColor(Color.BLACK, Color.GRAY);
                pickerView.setTextSize(14, 18);
            }
        }).create();

        // Adds 20dp of padding above and below the picker.
        int ext = Util.dip2px(this, 20);
        mProjectStatusPicker.setPadding(0, ext, 0, ext);
        PickerDialog pickerDialog = (PickerDialog) mProjectStatusPicker.dialog();
        Dialog dialog = pickerDialog.getDialog();
        pickerDialog.getTitleView().setText("监管状态");
        // 点击外部可取消
        dialog.setCanceledOnTouchOutside(true);
        // 显示在底部
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Ids 1 to 5 follow the same numbering as the status keys noted above the monitorStatus
        // read in initView.
        List<Province> optionList = new ArrayList<>();
        Province province1 = new Province();
        province1.id = 1;
        province1.name = "正常";

        Province province2 = new Province();
        province2.id = 2;
        province2.name = "展期";
        Province province3 = new Province();
        province3.id = 3;
        province3.name = "逾期";

        Province province4 = new Province();
        province4.id = 4;
        province4.name = "完成";

        Province province5 = new Province();
        province5.id = 5;
        province5.name = "其他";


        optionList.add(province1);
        optionList.add(province2);
        optionList.add(province3);
        optionList.add(province4);
        optionList.add(province5);
        mProjectStatusPicker.setData(optionList);
        // Preselects the option whose value Utils derives from the shown label.
        mProjectStatusPicker.setSelectedWithValues(Utils.getMonitorStatusValueByTV(jianguanzhuangtaiTv));
        mProjectStatusPicker.show();
    }

    /**
     * @LogInfo 权限处理
     */
    private static String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Request code passed to requestPermissions; it has the same value as the album request code,
     * but the two arrive through different callbacks.
     */
    private static int REQUEST_PERMISSION_CODE = 1;

    private void initPermission() {
        // Only write-storage and camera are checked; if either is missing all three permissions
        // are requested, and the picker opens here only when both are already granted.
        if (ActivityCompat.checkSelfPermission(ZhiYaWuTaiZhangDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(ZhiYaWuTaiZhangDetailActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            selectPic();
        } else {
            ActivityCompat.requestPermissions(ZhiYaWuTaiZhangDetailActivity.this, permissions, REQUEST_PERMISSION_CODE);
        }
    }

    /**
     * Opens the Matisse picker for all media types with camera capture through the app's file
     * provider, up to 4 counted items in portrait, returning in onActivityResult.
     */
    private void selectPic() {
        Matisse.from(ZhiYaWuTaiZhangDetailActivity.this)
                .choose(MimeType.ofAll(), false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.xp.pledge.provider"))
                .theme(R.style.Matisse_Zhihu)
                .countable(true)
                .maxSelectable(4)
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.87f)
                .imageEngine(new GlideLoadEngine())
                .forResult(REQUEST_CODE_CHOOSE_PHOTO_ALBUM);
    }

    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1; // 相册选取
    /**
     * Replaced by each picker result.
     */
    List<Uri> pathList = new ArrayList<>();
    /**
     * Shared by the adapter, getPicList, uploads, deletion and submission; an entry counts as done
     * once its upload flag is true.
     */
    List<FileChooseBean> fileChooseBeanList = new ArrayList<>();
    /**
     * Entries with an upload in flight; added in uploadFile and removed on the UI thread when the
     * upload ends either way.
     */
    List<FileChooseBean> uploadingList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == RESULT_OK) {
            // New files are appended after existing entries, so picking 2 items with 3 already
            // listed gives them indices 3 and 4.
            pathList = Matisse.obtainResult(data);
            for (int i = 0; i < pathList.size(); i++) {
                FileChooseBean fileChooseBean = new FileChooseBean();
                File file = uri2File(pathList.get(i));
                fileChooseBean.setFile(file);
                fileChooseBean.setFileName(file.getName());
                fileChooseBeanList.add(fileChooseBean);
            }
            // Refreshes the list so new entries show before their uploads start.
            fileChooseAdapter.replaceData(fileChooseBeanList);
            fileChooseAdapter.notifyDataSetChanged();
            for (int i = 0; i < fileChooseBeanList.size(); i++) {
                if (!fileChooseBeanList.get(i).isUpload() && !uploadingList.contains(fileChooseBeanList.get(i))) {
                    // Uploads start for each entry not uploaded and not in flight, so a failed one
                    // is tried again. Each call passes its list index at this moment, and the
                    // callback writes its result back to the entry found there.
                    uploadFile(fileChooseBeanList.get(i).getFile(), i);
                }
            }
        }
    }

    /**
     * Shows the entries in a single vertical column; item taps do nothing and only the delete
     * child acts.
     */
    private void initFilesView() {
        fileChooseAdapter = new FileChooseAdapter(fileChooseBeanList, getApplicationContext());
        recyclerPicVideo.setLayoutManager(new GridLayoutManager(ZhiYaWuTaiZhangDetailActivity.this, 1, GridLayoutManager.VERTICAL, false));
        recyclerPicVideo.setAdapter(fileChooseAdapter);

        fileChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            }
        });

        fileChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.item_file_delete) {
                    // The server delete uses the entry's stored id, and the entry is removed
                    // locally right away without waiting for the server reply.
                    deleteFile(fileChooseBeanList.get(position).getId());
                    fileChooseBeanList.remove(position);
                    fileChooseAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * @LogInfo 删除文件
     */
    private void deleteFile(int id) {
        // Sends a delete with an empty body; the reply only dismisses the dialog and is parsed
        // without affecting the list.
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://api.pledge.example/gw/file/delete/" + id;
        Log.e("pledgelog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dodeleteBodyAndtoken(url, "", new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                DialogUtils.dismissdialog();
                Log.e("pledgelog-----", url + " -- success -- " + json);
                if (json.contains("{")) {
                    GsonModel gsonModel = new Gson().fromJson(json, GsonModel.class);
                }
            }

            @Override
            public void onError(String error) {
                Log.e("pledgelog-----", url + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * @LogInfo 文件上传
     */
    private void uploadFile(File file, int position) {
        // The entry object is captured now, so callbacks update that same object even if the list
        // later shifts.
        FileChooseBean fileChooseBean = fileChooseBeanList.get(position);
        uploadingList.add(fileChooseBean);
        OkHttpUtils.getInstance().upload("https://api.pledge.example/gw/file/upload", file.getPath(), file.getName(),
                new OkHttpUtils.MyProgress() {
                    @Override
                    public void onError(String error) {
                        // On failure the entry keeps upload false, so submission is refused until
                        // a later upload of it succeeds.
                        runOnUiThread(() -> uploadingList.remove(fileChooseBean));
                    }

                    @Override
                    public void onFinish(Response response) {
                        try {
                            // A successful reply marks the entry uploaded and stores the server id
                            // used in the submitted mediaIds; a non-success HTTP status only
                            // closes the response and leaves the entry unchanged.
                            if (response.isSuccessful()) {
                                String json = response.body().string();
                                Log.e("pledgelog-----finish", "https://api.pledge.example/gw/file/upload" + "---" + json);
                                if (json.contains("{")) {
                                    UploadResponseBean uploadBean = new Gson().fromJson(json, UploadResponseBean.class);
                                    runOnUiThread(() -> {
                                        if (uploadBean.isSuccess()) {
                                            fileChooseBean.setUpload(true);
                                            fileChooseBean.setId(uploadBean.getData().getId());
                                            fileChooseAdapter.notifyDataSetChanged();
                                        } else {
                                            // A reply that parses but reports failure shows the
                                            // server error and keeps the entry not uploaded.
                                            T.showShort(getApplicationContext(), uploadBean.getError());
                                        }
                                    });
                                }
                            } else {
                                response.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Runs on every path out of onFinish, including an IOException, so the
                            // entry can be retried.
                            runOnUiThread(() -> uploadingList.remove(fileChooseBean));
                        }
                    }

                    //上传进度
                    @Override
                    public void onProgress(int progress) {
                        // Progress is only logged; nothing in the views shows it.
                        Log.e("pledgelog-----progress", "https://api.pledge.example/gw/file/upload" + "---" + progress);
                    }
                });
    }

    /**
     * @LogInfo uri2File
     */
    private File uri2File(Uri uri) {
        // The file path is resolved from the MediaStore DATA column. When no cursor or no DATA
        // value is available, the URI's own path is used as the path.
        String img_path;
        // Asks only for the DATA column of the media row behind the URI.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
        if (actualimagecursor == null) {
            img_path = uri.getPath();
        } else {
            int actual_image_column_index = actualimagecursor
                    .getColumnIndex(MediaStore.Images.Media.DATA);
            actualimagecursor.moveToFirst();
            // A missing DATA column gives a null path, which falls back to the URI path below.
            img_path = actual_image_column_index < 0 ? null : actualimagecursor
                    .getString(actual_image_column_index);
        }
        if (img_path == null) {
            img_path = uri.getPath();
        }
        return new File(img_path);
    }
}
