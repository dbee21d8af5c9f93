/*
 * Edit screen for one animal's record. initView parses the animal-detail JSON passed in the
 * intent, copies every current value into editHuoXuParams and fills the views, while getAllTypes
 * loads the option lists in the background. Each picker writes both the request field and its
 * label, so editHuoXuParams always holds what will be submitted. Photos picked through Matisse are
 * added to fileChooseBeanList and uploaded at once; commit refuses to save while any is still
 * pending. After a successful post, commit sends EventBus messages 10003 and 10004 and closes;
 * onReceive takes the neckband chosen on the selection page through message 10002 while the screen
 * is registered between onCreate and onDestroy.
 */
package com.xp.pledge.activity;

import android.Manifest.permission;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.FileChooseAdapter;
import com.xp.pledge.bean.ALLTypeBean;
import com.xp.pledge.bean.AnimalDetailShowBean;
import com.xp.pledge.bean.BaoXianDetailBean;
import com.xp.pledge.bean.FileChooseBean;
import com.xp.pledge.bean.UploadResponseBean;
import com.xp.pledge.params.EditHuoXuParams;
import com.xp.pledge.utils.EnumUtils;
import com.xp.pledge.utils.GlideLoadEngine;
import com.xp.pledge.utils.HuoXuUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.RequestUtils;
import com.xp.pledge.utils.T;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活畜编辑
 */
public class HuoXuDetailActivity extends AppCompatActivity {

    @BindView(R.id.add_pic_video_btn)
    ImageView addPicVideoBtn;
    @BindView(R.id.chushengdi_et)
    EditText chushengdi_et;
    @BindView(R.id.erbiaohao_et)
    EditText erbiaohao_et;
    @BindView(R.id.jinkouguojia_et)
    EditText jinkouguojia_et;
    @BindView(R.id.luruhuoxu_bangdingxiangquan_tv)
    TextView luruhuoxu_bangdingxiangquan_tv;
    @BindView(R.id.luruhuoxu_baoxianxinxi_tv)
    TextView luruhuoxu_baoxianxinxi_tv;
    @BindView(R.id.luruhuoxu_chushengriqi_tv)
    TextView luruhuoxu_chushengriqi_tv;
    @BindView(R.id.luruhuoxu_maose_tv)
    TextView luruhuoxu_maose_tv;
    @BindView(R.id.luruhuoxu_pinzgong_tv)
    TextView luruhuoxu_pinzgong_tv;
    @BindView(R.id.luruhuoxu_suoshujuanshe_tv)
    TextView luruhuoxu_suoshujuanshe_tv;
    @BindView(R.id.luruhuoxu_suoshumuchang_tv)
    TextView luruhuoxu_suoshumuchang_tv;
    @BindView(R.id.luruhuoxu_xingbie_tv)
    TextView luruhuoxu_xingbie_tv;
    @BindView(R.id.luruhuoxu_zholnglei_tv)
    TextView luruhuoxu_zholnglei_tv;
    @BindView(R.id.recycler_pic_video)
    RecyclerView recyclerPicVideo;
    @BindView(R.id.shifouzhiya_switch)
    Switch shifouzhiya_switch;
    @BindView(R.id.taizhang_edit_btn)
    Button taizhangEditBtn;

    /**
     * Read from the intent with default 0; used in the option-list request and in the edit
     * endpoint path.
     */
    int projectId;
    /**
     * When true the collateral switch is disabled, the farm and slot rows only show a toast, and
     * commit skips the slot check.
     */
    boolean flag_edit_from_only_show;//从详情页进入：养殖场、栏位、质押状态通过活畜操作修改
    /**
     * Snapshot of the animal as opened; commit compares the typed ear tag against it to decide
     * whether to record the old tag.
     */
    AnimalDetailShowBean.Data.BasicInfo basicInfo;
    BaoXianDetailBean.Data insurance;
    /**
     * Request body. It is seeded with every current value in initView, so fields the user never
     * touches are resubmitted unchanged.
     */
    EditHuoXuParams editHuoXuParams = new EditHuoXuParams();
    /**
     * Null until getAllTypes returns; while null, the origin, category, color, farm and slot rows
     * only show a "please wait" toast.
     */
    ALLTypeBean.Data allTypes;
    /**
     * Farm whose slots the slot picker offers: found from the current farm id once options load,
     * then replaced whenever a farm is picked.
     */
    ALLTypeBean.Data.FarmWithSlots selectedFarm;
    /**
     * Shared by the adapter, the upload callbacks and commit; an entry whose upload flag is false
     * is still uploading and blocks saving.
     */
    List<FileChooseBean> fileChooseBeanList = new ArrayList<>();
    FileChooseAdapter fileChooseAdapter;
    /**
     * Fixed order that maps a picker position back to its key, e.g. position 1 gives "FEMALE"; the
     * label list in the gender picker is built in the same order.
     */
    static final List<String> SEX_KEYS = Arrays.asList("MALE", "FEMALE", "SPAY");
    /**
     * Request code that onActivityResult matches to recognise the Matisse result.
     */
    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1;
    /**
     * All three are requested together, though initPermission only checks the write-storage and
     * camera grants before asking.
     */
    private static String[] permissions = new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huoxu_detail);
        // Views must be bound before initView writes to them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // initView sets projectId and the seeded farm id, both of which getAllTypes and its
        // callback read, so it has to run first.
        initView();
        getAllTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 10002 项圈选择页返回选中的项圈
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        // The type check skips any 10002 message whose payload is not a neckband; other message
        // codes are ignored.
        if (message.what == 10002 && message.obj instanceof ALLTypeBean.Data.Neckbands) {
            ALLTypeBean.Data.Neckbands neckband = (ALLTypeBean.Data.Neckbands) message.obj;
            // The id goes into the request and only the serial number is shown.
            editHuoXuParams.setNeckbandId(neckband.getId());
            luruhuoxu_bangdingxiangquan_tv.setText(neckband.getSn());
        }
    }

    private void initView() {
        // Missing extras give project 0 and a flag of false, which is the full-edit mode.
        projectId = getIntent().getIntExtra("projectId", 0);
        flag_edit_from_only_show = getIntent().getBooleanExtra("flag_edit_from_only_show", false);
        // The animal JSON extra is required; every following line dereferences the parsed bean and
        // its basic info.
        AnimalDetailShowBean bean = new Gson().fromJson(getIntent().getStringExtra("animalDetailShowBeanJson"), AnimalDetailShowBean.class);
        basicInfo = bean.getData().getBasicInfo();
        insurance = bean.getData().getInsurance();

        // Every editable field is copied so an untouched field round-trips exactly as the server
        // sent it.
        editHuoXuParams.setId(basicInfo.getId());
        editHuoXuParams.setProjectId(projectId);
        // Starts as the server's stored previous tag; commit overwrites it only when the ear tag
        // text is changed.
        editHuoXuParams.setEarTagSnOld(basicInfo.getEarTagSnOld());
        editHuoXuParams.setOrigin(basicInfo.getOrigin());
        editHuoXuParams.setOriginId(basicInfo.getOriginId());
        editHuoXuParams.setCategory(basicInfo.getCategory());
        editHuoXuParams.setCategoryId(basicInfo.getCategoryId());
        editHuoXuParams.setColor(basicInfo.getColor());
        editHuoXuParams.setColorId(basicInfo.getColorId());
        editHuoXuParams.setGender(basicInfo.getGender());
        editHuoXuParams.setBirthday(basicInfo.getBirthday());
        editHuoXuParams.setFarmId(basicInfo.getFarmId());
        editHuoXuParams.setFarmSlotId(basicInfo.getFarmSlotId());
        editHuoXuParams.setNeckbandId(basicInfo.getNeckbandId());
        editHuoXuParams.setInsuranceId(basicInfo.getInsuranceId());
        // Collateral state is seeded from the current flag, and commit later replaces it with the
        // switch state.
        editHuoXuParams.setIsJoinProject(basicInfo.isIsCollateral());

        erbiaohao_et.setText(basicInfo.getEarTagSn());
        chushengdi_et.setText(basicInfo.getBirthPlace());
        jinkouguojia_et.setText(basicInfo.getImportFromCountry());
        luruhuoxu_pinzgong_tv.setText(basicInfo.getOrigin());
        luruhuoxu_zholnglei_tv.setText(basicInfo.getCategory());
        luruhuoxu_maose_tv.setText(basicInfo.getColor());
        // Gender keys map to string resources; a null or unknown key gives null and an empty label
        // instead of a crash.
        Integer sexRes = EnumUtils.Animals.ANIMAL_SEX_MAP.get(basicInfo.getGender());
        luruhuoxu_xingbie_tv.setText(sexRes == null ? "" : getString(sexRes));
        luruhuoxu_chushengriqi_tv.setText(basicInfo.getBirthday());
        luruhuoxu_suoshumuchang_tv.setText(basicInfo.getFarm() == null ? "" : basicInfo.getFarm().getName());
        luruhuoxu_suoshujuanshe_tv.setText(basicInfo.getFarmSlot() == null ? "" : basicInfo.getFarmSlot().getName());
        // With no neckband the label reads as unbound, while neckbandId keeps whatever the basic
        // info held.
        luruhuoxu_bangdingxiangquan_tv.setText(basicInfo.getNeckband() == null ? "未绑定" : basicInfo.getNeckband().getSn());
        luruhuoxu_baoxianxinxi_tv.setText(insurance == null ? getString(R.string.animal_is_not_insured) : insurance.getContractSn());
        shifouzhiya_switch.setChecked(basicInfo.isIsCollateral());
        // Collateral status can only be changed here in full-edit mode.
        shifouzhiya_switch.setEnabled(!flag_edit_from_only_show);

        // Existing pictures are marked uploaded with their server ids so commit resubmits them;
        // the shown name prefers originName and falls back to name when originName is empty.
        if (bean.getData().getPictures() != null) {
            for (AnimalDetailShowBean.Data.Pictures picture : bean.getData().getPictures()) {
                FileChooseBean fileChooseBean = new FileChooseBean();
                fileChooseBean.setId(picture.getId());
                fileChooseBean.setUpload(true);
                fileChooseBean.setFileName(TextUtils.isEmpty(picture.getOriginName()) ? picture.getName() : picture.getOriginName());
                fileChooseBeanList.add(fileChooseBean);
            }
        }
        fileChooseAdapter = new FileChooseAdapter(fileChooseBeanList, getApplicationContext());
        // One-column grid, which lays the files out as a vertical list.
        recyclerPicVideo.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerPicVideo.setAdapter(fileChooseAdapter);
        // Deleting only drops the entry from the shared list, so its id is simply absent from the
        // pictures sent at commit.
        fileChooseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_file_delete) {//移除图片，保存时不再提交
                fileChooseBeanList.remove(position);
                fileChooseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取品种、种类、毛色、养殖场及栏位等选项
     */
    private void getAllTypes() {
        // Runs asynchronously; the callback sets allTypes and resolves the current farm so the
        // slot picker works without re-picking the farm.
        HuoXuUtils.getAllTypes(this, projectId, data -> {
            allTypes = data;
            // If the current farm id is not in the returned list, findFarm's result leaves the
            // slot row asking for a farm first.
            selectedFarm = HuoXuUtils.findFarm(allTypes.getFarmWithSlots(), editHuoXuParams.getFarmId());
        });
    }

    @OnClick({R.id.activity_back_img, R.id.add_pic_video_btn, R.id.taizhang_edit_btn, R.id.baoxianxinxi_iv,
            R.id.luruhuoxu_suoshumuchang_ll, R.id.luruhuoxu_suoshujuanshe_ll, R.id.luruhuoxu_pinzgong_ll,
            R.id.luruhuoxu_zholnglei_ll, R.id.luruhuoxu_maose_ll, R.id.luruhuoxu_xingbie_ll,
            R.id.luruhuoxu_chushengriqi_ll, R.id.luruhuoxu_bangdingxiangquan_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Branch order matters: back, photo, save, insurance, neckband, birthday and gender work
        // at once; later branches need allTypes, and the last two are also blocked in detail-only
        // mode.
        if (id == R.id.activity_back_img) {
            finish();
        } else if (id == R.id.add_pic_video_btn) {
            initPermission();
        } else if (id == R.id.taizhang_edit_btn) {
            commit();
        } else if (id == R.id.baoxianxinxi_iv) {
            // No insurance record means no detail page to open, so only a toast is shown.
            if (insurance == null) {
                T.showShort(getApplicationContext(), getString(R.string.animal_is_not_insured));
                return;
            }
            Intent intent = new Intent(HuoXuDetailActivity.this, BaoXianDetailActivity.class);
            intent.putExtra("baoxianId", insurance.getId());
            intent.putExtra("erbiaohao", basicInfo.getEarTagSn());
            startActivity(intent);
        } else if (id == R.id.luruhuoxu_bangdingxiangquan_ll) {
            // The selection page reports its choice back through EventBus message 10002, handled
            // in onReceive.
            startActivity(new Intent(HuoXuDetailActivity.this, ProjectSelectBlueToothActivity.class));
        } else if (id == R.id.luruhuoxu_chushengriqi_ll) {
            showBirthdayPicker();
        } else if (id == R.id.luruhuoxu_xingbie_ll) {
            // Labels are built in SEX_KEYS order so one picker position indexes both lists.
            List<String> names = new ArrayList<>();
            for (String key : SEX_KEYS) names.add(getString(EnumUtils.Animals.ANIMAL_SEX_MAP.get(key)));
            HuoXuUtils.showPicker(this, names, position -> {
                editHuoXuParams.setGender(SEX_KEYS.get(position));
                luruhuoxu_xingbie_tv.setText(names.get(position));
            });
        } else if (allTypes == null) {
            T.showShort(getApplicationContext(), "正在获取选项，请稍后");
        } else if (id == R.id.luruhuoxu_pinzgong_ll) {
            // orEmpty turns a missing list into an empty picker; the names list is built in the
            // same order as origins, so position picks both the name and the id.
            List<ALLTypeBean.Data.Origins> origins = orEmpty(allTypes.getOrigins());
            List<String> names = new ArrayList<>();
            for (ALLTypeBean.Data.Origins origin : origins) names.add(origin.getConfigValue());
            HuoXuUtils.showPicker(this, names, position -> {
                editHuoXuParams.setOrigin(names.get(position));
                editHuoXuParams.setOriginId(origins.get(position).getId());
                luruhuoxu_pinzgong_tv.setText(names.get(position));
            });
        } else if (id == R.id.luruhuoxu_zholnglei_ll) {
            List<ALLTypeBean.Data.Categories> categories = orEmpty(allTypes.getCategories());
            List<String> names = new ArrayList<>();
            for (ALLTypeBean.Data.Categories category : categories) names.add(category.getConfigValue());
            HuoXuUtils.showPicker(this, names, position -> {
                editHuoXuParams.setCategory(names.get(position));
                editHuoXuParams.setCategoryId(categories.get(position).getId());
                luruhuoxu_zholnglei_tv.setText(names.get(position));
            });
        } else if (id == R.id.luruhuoxu_maose_ll) {
            List<ALLTypeBean.Data.Colors> colors = orEmpty(allTypes.getColors());
            List<String> names = new ArrayList<>();
            for (ALLTypeBean.Data.Colors color : colors) names.add(color.getConfigValue());
            HuoXuUtils.showPicker(this, names, position -> {
                editHuoXuParams.setColor(names.get(position));
                editHuoXuParams.setColorId(colors.get(position).getId());
                luruhuoxu_maose_tv.setText(names.get(position));
            });
        } else if (flag_edit_from_only_show) {
            T.showShort(getApplicationContext(), "请通过活畜操作转移养殖场或栏位");
        } else if (id == R.id.luruhuoxu_suoshumuchang_ll) {
            // Picking a farm resets the slot id to 0 and clears its label, since the old slot
            // belongs to the old farm; commit then insists on a new slot.
            HuoXuUtils.pickFarm(this, allTypes.getFarmWithSlots(), farm -> {
                selectedFarm = farm;
                editHuoXuParams.setFarmId(selectedFarm.getId());
                editHuoXuParams.setFarmSlotId(0);
                luruhuoxu_suoshumuchang_tv.setText(selectedFarm.getName());
                luruhuoxu_suoshujuanshe_tv.setText("");
            });
        } else if (id == R.id.luruhuoxu_suoshujuanshe_ll) {
            // selectedFarm stays null when the current farm was not found and no farm has been
            // picked yet.
            if (selectedFarm == null) {
                T.showShort(getApplicationContext(), "请先选择养殖场");
                return;
            }
            HuoXuUtils.pickSlot(this, selectedFarm, slot -> {
                editHuoXuParams.setFarmSlotId(slot.getId());
                luruhuoxu_suoshujuanshe_tv.setText(slot.getName());
            });
        }
    }

    /**
     * Returns the given list itself when it is not null, otherwise a new empty list.
     */
    private static <E> List<E> orEmpty(List<E> list) {
        return list == null ? new ArrayList<>() : list;
    }

    private void showBirthdayPicker() {
        // Fallback preselection: the hard-coded year, month index 0 (January) and day 1, since
        // DatePickerDialog months are zero-based.
        int[] ymd = {2020, 0, 1};
        String birthday = editHuoXuParams.getBirthday();
        // Accepts any value starting with a yyyy-MM-dd date, so a trailing time part is ignored;
        // anything else keeps the fallback.
        if (birthday != null && birthday.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            ymd[0] = Integer.parseInt(birthday.substring(0, 4));
            // The stored month is 1-based and the dialog's is 0-based, hence the minus one; the
            // listener adds it back.
            ymd[1] = Integer.parseInt(birthday.substring(5, 7)) - 1;
            ymd[2] = Integer.parseInt(birthday.substring(8, 10));
        }
        DatePickerDialog dialog = new DatePickerDialog(this, (picker, year, month, day) -> {
            // Produces zero-padded yyyy-MM-dd, the same shape the regex above accepts, so
            // reopening the picker preselects the chosen day.
            String date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
            editHuoXuParams.setBirthday(date);
            luruhuoxu_chushengriqi_tv.setText(date);
        }, ymd[0], ymd[1], ymd[2]);
        // Caps the picker at the current moment, so a future birthday cannot be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void commit() {
        // The ear tag is trimmed first, so whitespace alone counts as empty.
        String earTagSn = erbiaohao_et.getText().toString().trim();
        if (earTagSn.isEmpty()) {
            T.showShort(getApplicationContext(), "请输入耳标号");
            return;
        }
        // Slot id 0 means no slot, either never set or cleared by a farm change; detail-only mode
        // cannot change slots here, so the check is skipped.
        if (!flag_edit_from_only_show && editHuoXuParams.getFarmSlotId() == 0) {
            T.showShort(getApplicationContext(), "请选择栏位");
            return;
        }
        List<Integer> pictures = new ArrayList<>();
        // One pending upload blocks the whole save; otherwise every server id is collected in list
        // order.
        for (FileChooseBean fileChooseBean : fileChooseBeanList) {
            if (!fileChooseBean.isUpload()) {
                T.showShort(getApplicationContext(), "图片正在上传，请稍后");
                return;
            }
            pictures.add(fileChooseBean.getId());
        }
        //耳标号修改时，原耳标号记为修改前的耳标号
        if (!earTagSn.equals(basicInfo.getEarTagSn())) editHuoXuParams.setEarTagSnOld(basicInfo.getEarTagSn());
        editHuoXuParams.setEarTagSn(earTagSn);
        editHuoXuParams.setBirthPlace(chushengdi_et.getText().toString().trim());
        editHuoXuParams.setImportFromCountry(jinkouguojia_et.getText().toString().trim());
        // The switch is read even when disabled, in which case it still holds the seeded
        // collateral value.
        editHuoXuParams.setIsJoinProject(shifouzhiya_switch.isChecked());
        editHuoXuParams.setPictures(pictures);

        String url = "https://www.pledge.example/gw/collateral/app/project/" + projectId + "/animal/" + basicInfo.getId() + "/edit";
        // On success: toast, refresh messages for the other screens, then close.
        RequestUtils.post(this, url, new Gson().toJson(editHuoXuParams), () -> {
            T.showShort(getApplicationContext(), "修改成功");
            //活畜列表、项目页和活畜详情重新加载
            Message message = new Message();
            message.what = 10003;
            EventBus.getDefault().post(message);
            Message message2 = new Message();
            message2.what = 10004;
            EventBus.getDefault().post(message2);
            finish();
        });
    }

    private void initPermission() {
        // If either grant is missing, all three permissions are requested and the picker does not
        // open; nothing here reopens it after a grant, so the user taps again.
        if (ActivityCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else {
            // Images only, with in-picker camera capture stored through the app's file provider;
            // each pick allows up to four, but repeated picks keep adding to the list.
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, getApplication().getPackageName() + ".fileProvider"))
                    .theme(R.style.Matisse_Zhihu)
                    .countable(true)
                    .maxSelectable(4)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.87f)
                    .imageEngine(new GlideLoadEngine())
                    .forResult(REQUEST_CODE_CHOOSE_PHOTO_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returned path becomes a list entry and starts its upload at once; the entry stays
        // pending until the upload succeeds.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == RESULT_OK) {
            for (String path : Matisse.obtainPathResult(data)) {
                FileChooseBean fileChooseBean = new FileChooseBean();
                File file = uri2File(Uri.parse(path));
                fileChooseBean.setFile(file);
                fileChooseBean.setFileName(file.getName());
                fileChooseBeanList.add(fileChooseBean);
                uploadFile(fileChooseBean);
            }
            // One refresh after the loop covers all entries added in this pick.
            fileChooseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resolves the path through the media store's data column; when the query returns no cursor,
     * the URI's own path is used as the file path.
     */
    private File uri2File(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, proj, null, null, null);
        if (cursor == null) return new File(uri.getPath());
        int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Only the first row is read.
        cursor.moveToFirst();
        return new File(cursor.getString(index));
    }

    /**
     * Upload callbacks arrive off the UI thread, hence runOnUiThread; removing the entry means
     * commit no longer waits for it.
     */
    private void uploadFailed(FileChooseBean fileChooseBean) {
        runOnUiThread(() -> {
            fileChooseBeanList.remove(fileChooseBean);
            fileChooseAdapter.notifyDataSetChanged();
            T.showShort(getApplicationContext(), "图片上传失败，请重新选择");
        });
    }

    /**
     * 上传图片，成功后记下文件id，保存时一并提交
     */
    private void uploadFile(FileChooseBean fileChooseBean) {
        File file = fileChooseBean.getFile();
        // Progress events are ignored; only error and finish matter.
        OkHttpUtils.getInstance().upload("https://www.pledge.example/gw/file/upload", file.getPath(), file.getName(), new OkHttpUtils.MyProgress() {
            @Override
            public void onError(String error) {
                Log.e("Failed upload image: ", error);
                uploadFailed(fileChooseBean);
            }

            @Override
            public void onFinish(Response response) {
                try {
                    // A non-2xx response is closed and treated as a failed upload.
                    if (!response.isSuccessful()) {
                        response.close();
                        uploadFailed(fileChooseBean);
                        return;
                    }
                    String json = response.body().string();
                    // A body without any brace is treated as not JSON and fails the upload.
                    if (!json.contains("{")) {
                        uploadFailed(fileChooseBean);
                        return;
                    }
                    UploadResponseBean uploadResponseBean = new Gson().fromJson(json, UploadResponseBean.class);
                    runOnUiThread(() -> {
                        // On success the server file id is stored and the entry marked uploaded,
                        // so commit will include it.
                        if (uploadResponseBean.isSuccess()) {
                            fileChooseBean.setUpload(true);
                            fileChooseBean.setId(uploadResponseBean.getData().getId());
                            fileChooseAdapter.notifyDataSetChanged();
                        } else {
                            // A business error only shows the server message; the entry stays
                            // pending, so commit keeps refusing until the user deletes it.
                            T.showShort(getApplicationContext(), uploadResponseBean.getError());
                        }
                    });
                } catch (IOException e) {
                    // A failure reading the body is treated like any other failed upload.
                    e.printStackTrace();
                    uploadFailed(fileChooseBean);
                }
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }
}
