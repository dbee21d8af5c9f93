/*
 * Shows one daily ledger record of a project and lets permitted users edit, submit, publish or
 * delete it, attach photos, comment on it, and open live or recorded camera video. onCreate reads
 * the ids and role flags and decides which widgets are editable. It then starts requests for the
 * details, attached media, available cameras and the new-comment flag, one after another without
 * waiting; each fills shared fields and posts its view changes to the UI thread. Picked photos are
 * appended to fileChooseBeanList and uploaded, and commit() posts the edit only once every entry
 * in that list is marked uploaded, sending their server ids. After a successful save or delete an
 * EventBus message is posted and the screen finishes, while an incoming message with code 5008
 * reloads the details.
 */
package com.xp.pledge.activity;

import android.Manifest.permission;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.weplayer.activity.CameraLivePlayerActivity;
import com.xp.pledge.R;
import com.xp.pledge.adapter.FileChooseAdapter;
import com.xp.pledge.adapter.TaiZhangCommentAdapter;
import com.xp.pledge.adapter.TaiZhangItemAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.FileChooseBean;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.HuiFangResponseBean;
import com.xp.pledge.bean.Province;
import com.xp.pledge.bean.TaiZHangPicListBean;
import com.xp.pledge.bean.TaiZhangDetailBean;
import com.xp.pledge.bean.UploadResponseBean;
import com.xp.pledge.bean.VideoListBean;
import com.xp.pledge.bean.ZhiYaWuDetailBean;
import com.xp.pledge.params.CreateTaiZhangParams;
import com.xp.pledge.params.EditTaiZhangParams;
import com.xp.pledge.params.SendCommentParams;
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Response;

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
 * 台账详情页面
 */
public class TaiZhangDetailActivity extends AppCompatActivity {
    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.taizhang_title_tv)
    TextView taizhangTitleTv;
    @BindView(R.id.taizhang_jianguan_zhuangtai)
    ImageView taizhangJianguanZhuangtai;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.recycler_view_tai_zhang)
    RecyclerView recyclerViewTaiZhang;
    @BindView(R.id.recycler_pic_video)
    RecyclerView recyclerPicVideo;
    @BindView(R.id.add_pic_video_btn)
    ImageView addPicVideoBtn;
    @BindView(R.id.taizhang_zhiyawu_beizhu_et)
    EditText taizhangZhiyawuBeizhuEt;
    @BindView(R.id.dangriduibiliang_et)
    EditText dangriduibiliangEt;
    @BindView(R.id.jianguanzhuangtai_tv)
    TextView jianguanzhuangtaiTv;
    @BindView(R.id.commit_bt)
    TextView commitBt;
    @BindView(R.id.recycler_view_comment)
    RecyclerView recyclerViewComment;
    @BindView(R.id.no_data_title)
    TextView noDataTitle;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.comment_et)
    EditText commentEt;
    @BindView(R.id.pinglun_tv)
    ImageView pinglunTv;
    @BindView(R.id.activity_tv_comment_bottom_ll)
    RelativeLayout activityTvCommentBottomLl;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.taizhang_edit_btn)
    Button taizhangEditBtn;
    @BindView(R.id.count_et_1)
    EditText countEt1;
    @BindView(R.id.count_et_2)
    EditText countEt2;
    @BindView(R.id.content_count_tv)
    TextView contentCountTv;
    @BindView(R.id.pinglun_has_new)
    TextView pinglunHasNew;
    @BindView(R.id.comment_iv)
    ImageView commentIv;
    @BindView(R.id.et_clear_iv)
    ImageView et_clear_iv;
    @BindView(R.id.shipinjiankong_iv)
    ImageView shipinjiankongIv;
    @BindView(R.id.lishihuifang_iv)
    ImageView lishihuifangIv;
    @BindView(R.id.jianguanzhuangtai_iv)
    TextView jianguanzhuangtaiIv;
    @BindView(R.id.sandian_iv)
    ImageView sandianIv;
    @BindView(R.id.tupian_xiaoshipin_iv)
    ImageView tupianXiaoshipinIv;
    @BindView(R.id.tupian_xiaoshipin_ll)
    LinearLayout tupianXiaoshipinLl;
    @BindView(R.id.jianguanzhuangtai_ll)
    LinearLayout jianguanzhuangtaiLl;
    @BindView(R.id.beizhu_line)
    View beizhuLine;
    @BindView(R.id.beizhu_rl)
    RelativeLayout beizhuRl;
    @BindView(R.id.beizhu_xianshi)
    TextView beizhuXianshi;
    @BindView(R.id.beizhu_xianshi_line)
    View beizhuXianshiLine;

    /**
     * Route values copied from the launching Intent in initView; a missing int or long extra
     * leaves 0. projectId and taiZhangId are built into every request URL. taizhangStatus 0
     * selects the draft branch of switchEditView, and 1 selects the published branch of the delete
     * menu.
     */
    int projectId;
    int taiZhangId;
    String dateString;
    long dateLong;
    int taizhangStatus;

    /**
     * Backing lists handed to the two adapters. getTaiZhangDetail clears and refills them, and
     * passes the same list objects back to the adapters through replaceData.
     */
    List<TaiZhangDetailBean.DataBean.ItemsBean> datas = new ArrayList<>();
    List<TaiZhangDetailBean.DataBean.CommentsBean> commentDatas = new ArrayList<>();
    TaiZhangItemAdapter taiZhangItemAdapter;
    TaiZhangCommentAdapter commentAdapter;

    /**
     * flag_project_manager and flag_taizhang_enable_edit are read from SharedPreferences in
     * initView and decide which widgets are enabled and which actions are allowed.
     * flag_has_new_comment mirrors the red badge: getNewComment sets it, and opening the comment
     * list clears it.
     */
    boolean flag_project_manager = false;
    boolean flag_taizhang_enable_edit;
    boolean flag_has_new_comment = false;

    /**
     * Request bodies held as fields. comment() and the two submit buttons fill them through
     * setters right before each send, and Gson then serializes them.
     */
    SendCommentParams sendCommentParams = new SendCommentParams();
    EditTaiZhangParams editTaiZhangParams = new EditTaiZhangParams();

    /**
     * Shared formatters. The first yields date-only strings, such as the picker's selected day and
     * the playback query date; the second yields the full timestamps stamped on new comments.
     */
    public final static DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//格式化时间
    public final static DateFormat sSimpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//格式化时间
    private OptionPicker mProjectStatusPicker;
    /**
     * Value of the last option picked in the monitor-status picker, starting at "1". Submits take
     * the status from the text of jianguanzhuangtaiTv through Utils, not from this field.
     */
    private String projectStatus = "1";//默认正常
    private TimePicker mTimePicker;
    /**
     * Day preselected in the playback date picker, as yyyy-MM-dd. initView sets it to today and
     * each pick replaces it, so the picker reopens on the last chosen day.
     */
    String selectedDateString;
    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1;
    /**
     * pathList holds only the paths from the latest Matisse result. fileChooseBeanList accumulates
     * every attachment: server media from getPicList, already marked uploaded with their ids, plus
     * locally picked files that flip to uploaded once uploadFile succeeds.
     */
    List<String> pathList = new ArrayList<>();
    List<FileChooseBean> fileChooseBeanList = new ArrayList<>();
    FileChooseAdapter fileChooseAdapter;

    /**
     * getPicList clears this when the record has no media; after that, tapping the media row does
     * nothing.
     */
    boolean flga_can_open_piclist = true;

    /**
     * videoListBean keeps the last camera-list response so the live and playback intents can carry
     * the whole camera list. cameraId is the id of the first camera in it; -1 means none, which
     * blocks both video actions.
     */
    VideoListBean videoListBean;
    Dialog mPopDialog;
    int cameraId = -1;

    /**
     * Binding must come before initView, which reads and changes the bound views. The EventBus
     * registration here is paired with unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taizhang_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // initView runs before initData so that the file adapter exists and the role flags are
        // known by the time the network callbacks arrive.
        initView();
        initData();
    }

    /**
     * Reads the role flags and Intent extras first because switchEditView depends on both, then
     * wires the remarks counter and the attachment list.
     */
    private void initView() {
        flag_project_manager = SharedPreferencesUtil.getBool("flag_project_manager", false);
        flag_taizhang_enable_edit = SharedPreferencesUtil.getBool("flag_taizhang_enable_edit", false);
        projectId = getIntent().getIntExtra("projectId", 0);
        taiZhangId = getIntent().getIntExtra("taiZhangId", 0);
        dateString = getIntent().getStringExtra("dateString");
        dateLong = getIntent().getLongExtra("dateLong", 0);
        taizhangStatus = getIntent().getIntExtra("taizhangStatus", 0);
        switchEditView();

        selectedDateString = sSimpleDateFormat.format(new Date(System.currentTimeMillis()));
        taizhangZhiyawuBeizhuEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter text is built from the current length; for example, 42 characters
                // give "42/300".
                contentCountTv.setText(taizhangZhiyawuBeizhuEt.getText().length() + "/300");
            }
        });
        initFilesView();
    }

    /**
     * Sets editability from the record status and the role flags. Status 0 is treated as a draft
     * and gated by the entry permission; any other status is gated by the project-manager flag.
     * Enabled branches show the editable remarks box and the submit button, with the publish
     * button only for a project manager. Disabled branches lock the value fields and show the
     * read-only remarks text. The three-dot menu is hidden for drafts without entry permission and
     * for other statuses whenever entry permission is missing, and the final role check can show
     * it again.
     */
    private void switchEditView() {
        if (taizhangStatus == 0) {//草稿箱
            if (flag_taizhang_enable_edit) {
                countEt1.setEnabled(true);
                countEt2.setEnabled(true);
                deleteIv.setVisibility(View.GONE);
                commitBt.setVisibility(View.VISIBLE);
                taizhangTitleTv.setText("录入台账信息");
                taizhangZhiyawuBeizhuEt.setEnabled(true);
                dangriduibiliangEt.setEnabled(true);
                if (SharedPreferencesUtil.getBool("flag_project_manager", false)) {//项目管理员可以提交审核
                    commitBt.setVisibility(View.VISIBLE);
                    taizhangEditBtn.setVisibility(View.VISIBLE);
                } else {//台账录入员只能录入台账，不能发布
                    commitBt.setVisibility(View.VISIBLE);
                    taizhangEditBtn.setVisibility(View.GONE);
                }
                beizhuXianshi.setVisibility(View.GONE);
                beizhuXianshiLine.setVisibility(View.GONE);
                beizhuRl.setVisibility(View.VISIBLE);
                beizhuLine.setVisibility(View.VISIBLE);
            } else {//没有编辑权限
                deleteIv.setVisibility(View.GONE);
                commitBt.setVisibility(View.GONE);
                countEt1.setEnabled(false);
                countEt2.setEnabled(false);
                taizhangTitleTv.setText("台账详情");
                taizhangZhiyawuBeizhuEt.setEnabled(false);
                dangriduibiliangEt.setEnabled(false);
                addPicVideoBtn.setVisibility(View.GONE);
                taizhangEditBtn.setVisibility(View.GONE);

                beizhuXianshi.setVisibility(View.VISIBLE);
                beizhuXianshiLine.setVisibility(View.VISIBLE);
                beizhuRl.setVisibility(View.GONE);
                beizhuLine.setVisibility(View.GONE);

                sandianIv.setVisibility(View.GONE);
                recyclerPicVideo.setVisibility(View.GONE);
            }
        } else {//已发布，已修改
            if (flag_project_manager) {//项目管理员可以编辑
                countEt1.setEnabled(true);
                countEt2.setEnabled(true);
                deleteIv.setVisibility(View.GONE);
                commitBt.setVisibility(View.VISIBLE);
                taizhangTitleTv.setText("录入台账信息");
                taizhangZhiyawuBeizhuEt.setEnabled(true);
                dangriduibiliangEt.setEnabled(true);
                if (SharedPreferencesUtil.getBool("flag_project_manager", false)) {//项目管理员可以提交审核
                    commitBt.setVisibility(View.VISIBLE);
                    taizhangEditBtn.setVisibility(View.VISIBLE);
                } else {//台账录入员只能录入台账，不能发布
                    commitBt.setVisibility(View.VISIBLE);
                    taizhangEditBtn.setVisibility(View.GONE);
                }
                beizhuXianshi.setVisibility(View.GONE);
                beizhuXianshiLine.setVisibility(View.GONE);
                beizhuRl.setVisibility(View.VISIBLE);
                beizhuLine.setVisibility(View.VISIBLE);
            } else {//项目普通用户不能编辑台账
                deleteIv.setVisibility(View.GONE);
                commitBt.setVisibility(View.GONE);
                countEt1.setEnabled(false);
                countEt2.setEnabled(false);
                taizhangTitleTv.setText("台账详情");
                taizhangZhiyawuBeizhuEt.setEnabled(false);
                dangriduibiliangEt.setEnabled(false);
                addPicVideoBtn.setVisibility(View.GONE);
                taizhangEditBtn.setVisibility(View.GONE);

                beizhuXianshi.setVisibility(View.VISIBLE);
                beizhuXianshiLine.setVisibility(View.VISIBLE);
                beizhuRl.setVisibility(View.GONE);
                beizhuLine.setVisibility(View.GONE);

                //不能修改台账监管状态
                taizhangJianguanZhuangtai.setVisibility(View.GONE);
                jianguanzhuangtaiLl.setEnabled(false);
                // These lines run after the hides above and take precedence. Users in this branch
                // still see the media list, the add button and the submit button while the value
                // fields stay locked. Whether a press actually goes through is decided later by
                // the entry-permission check in onViewClicked.
                recyclerPicVideo.setVisibility(View.VISIBLE);
                addPicVideoBtn.setVisibility(View.VISIBLE);
                commitBt.setVisibility(View.VISIBLE);
            }
            // On non-draft records the menu also needs entry permission, even for a project
            // manager.
            if (!flag_taizhang_enable_edit) {//没有录入台账权限时隐藏三点菜单
                sandianIv.setVisibility(View.GONE);
            }
        }
        //系统管理员显示三点菜单
        if (App.userInfo.getData() != null && App.userInfo.getData().getRole() != null && "ADMIN_SUPERVISOR".equals(App.userInfo.getData().getRole())) {
            // This runs after both branches, so the menu appears for the ADMIN_SUPERVISOR role
            // whatever the status or flags. The null checks cover a user record without data or
            // without a role.
            sandianIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The detail request starts before the adapters exist. Its UI update is posted with
     * runOnUiThread, so it cannot run until onCreate has returned and initTaiZhangItem and
     * initComment have created the adapters it feeds. The other three requests start right
     * afterwards without waiting for any response.
     */
    private void initData() {

        getTaiZhangDetail();

        initTaiZhangItem();

        initComment();

        getPicList();
        getVideoList();
        getNewComment();
    }

    /**
     * Asks the server whether the record has unseen comments and toggles the red badge.
     * flag_has_new_comment is written in the callback before the view change is posted to the UI
     * thread.
     */
    private void getNewComment() {
        DialogUtils.showdialog(this, false, "正在加载...");
        String URL = "https://api.warehouse-ledger.example/gw/collateral/common/project/" + projectId + "/dailylog/" + taiZhangId + "/comment/haveNew";
        Log.e("debug-----", URL + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(URL, new OkHttpUtils.MyOkListiner() {

            @Override
            public void onSuccess(String data) {
                DialogUtils.dismissdialog();
                Log.e("debug-----", URL + " -- success -- " + data);
                // Decided by a substring test, not by parsing. Only a body containing exactly
                // "data":false, with no spaces, hides the badge; any other body, including an
                // error reply, shows it.
                if (data.contains("\"data\":false")) {
                    flag_has_new_comment = false;
                    runOnUiThread(() -> {
                        pinglunHasNew.setVisibility(View.INVISIBLE);
                    });
                } else {
                    flag_has_new_comment = true;
                    runOnUiThread(() -> {
                        pinglunHasNew.setVisibility(View.VISIBLE);
                    });
                }
            }

            @Override
            public void onError(String error) {
                Log.e("debug-----", URL + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * Loads the record and fills the form, the item list and the comment list. It runs on first
     * load, again after a comment is sent, and whenever a 5008 EventBus message arrives; each run
     * replaces both lists rather than appending.
     */
    private void getTaiZhangDetail() {
        DialogUtils.showdialog(this, false, "正在加载...");
        String URL = "https://api.warehouse-ledger.example/gw/collateral/common/project/" + projectId + "/dailylog/" + taiZhangId + "/details";
        Log.e("debug-----", URL + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());

        OkHttpUtils.getInstance().dogetBodyAndtoken(URL, new OkHttpUtils.MyOkListiner() {

            @Override
            public void onSuccess(String data) {
                DialogUtils.dismissdialog();
                Log.e("debug-----", URL + " -- success -- " + data);
                // A body without any brace is treated as not JSON and dropped silently, leaving
                // the form as it was. The same guard comes before parsing in the other callbacks.
                if (!data.contains("{")) {
                    return;
                }
                Gson gson = new Gson();
                TaiZhangDetailBean taiZhangDetailBean = gson.fromJson(data, TaiZhangDetailBean.class);
                // A reply with success false is also ignored, with no message to the user.
                if (!taiZhangDetailBean.isSuccess()) {
                    return;
                }
                runOnUiThread(() -> {
                    if (taiZhangDetailBean.getData() != null) {
                        // Keeps only the first ten characters of the date, which is the yyyy-MM-dd
                        // part of a longer timestamp.
                        dateTv.setText("" + taiZhangDetailBean.getData().getDate().substring(0, 10));
                        countEt1.setText(TextUtils.isEmpty(taiZhangDetailBean.getData().getTotalValue()) ? "" : taiZhangDetailBean.getData().getTotalValue());
                        countEt2.setText(TextUtils.isEmpty(taiZhangDetailBean.getData().getMinValue()) ? "" : taiZhangDetailBean.getData().getMinValue());
                        dangriduibiliangEt.setText(TextUtils.isEmpty(taiZhangDetailBean.getData().getRelativeValue()) ? "" : taiZhangDetailBean.getData().getRelativeValue());

                        // Empty or null remarks become an empty edit box but a single space in the
                        // read-only text.
                        taizhangZhiyawuBeizhuEt.setText(!TextUtils.isEmpty(taiZhangDetailBean.getData().getComment()) ? taiZhangDetailBean.getData().getComment() : "");
                        beizhuXianshi.setText(TextUtils.isEmpty(taiZhangDetailBean.getData().getComment()) ? " " : taiZhangDetailBean.getData().getComment());
                        // The server key is mapped through Utils to both the label text and a
                        // background resource for the coloured marker. When the key is null, the
                        // status views keep their previous contents.
                        String jianguanStatus = taiZhangDetailBean.getData().getMonitorStatus();
                        if (jianguanStatus != null) {
                            String jianguanStatusText = Utils.getMonitorStatusTextByKey(jianguanStatus);
                            Integer jianguanStatusColor = Utils.getMonitorStatusColorByKey(jianguanStatus);
                            jianguanzhuangtaiTv.setText(jianguanStatusText);
                            jianguanzhuangtaiIv.setBackgroundResource(jianguanStatusColor);
                        }
                        // Clearing before adding stops a reload, after a comment or a 5008 event,
                        // from duplicating rows. Comments may be absent and the list is then left
                        // empty.
                        datas.clear();
                        datas.addAll(taiZhangDetailBean.getData().getItems());
                        taiZhangItemAdapter.replaceData(datas);
                        commentDatas.clear();
                        if (taiZhangDetailBean.getData().getComments() != null) commentDatas.addAll(taiZhangDetailBean.getData().getComments());
                        commentAdapter.replaceData(commentDatas);
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("debug-----", URL + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * Single-column vertical list of the record's items. Tapping one serializes that item with
     * Gson and opens its detail screen, passing the same project, record, date and status values.
     */
    private void initTaiZhangItem() {
        taiZhangItemAdapter = new TaiZhangItemAdapter(datas);
        recyclerViewTaiZhang.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerViewTaiZhang.setAdapter(taiZhangItemAdapter);
        taiZhangItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Gson gson = new Gson();
                String zhiyawuItem = gson.toJson(datas.get(position));

                Intent intent = new Intent(getApplicationContext(), ZhiYaWuTaiZhangDetailActivity.class);
                intent.putExtra("zhiyawuItem", zhiyawuItem);
                intent.putExtra("projectId", projectId);
                intent.putExtra("dateString", dateString);
                intent.putExtra("taiZhangId", taiZhangId);
                intent.putExtra("taizhangStatus", taizhangStatus);
                startActivity(intent);
            }
        });
    }

    /**
     * Tapping a comment's reply button turns the bottom input into a reply. It stores the comment
     * id in sendParentCommentId, puts the author's name in the hint and shows the clear icon.
     * After a 100 ms pause on a new thread, it toggles the soft keyboard and focuses the input on
     * the UI thread.
     */
    private void initComment() {
        commentAdapter = new TaiZhangCommentAdapter(commentDatas, getApplicationContext());
        recyclerViewComment.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerViewComment.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        commentAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (view.getId() == R.id.huifu_tv) {
                sendParentCommentId = commentDatas.get(position).getId();
                commentEt.setHint("回复" + commentDatas.get(position).getAuthorUserName() + ": ");
                et_clear_iv.setVisibility(View.VISIBLE);

                new Thread(() -> {
                    SystemClock.sleep(100);
                    runOnUiThread(() -> {
                        InputMethodManager inputMm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        if (commentEt != null) {
                            commentEt.setFocusable(true);
                            commentEt.setFocusableInTouchMode(true);
                            commentEt.requestFocus();
                            commentEt.requestFocusFromTouch();
                        }
                    });
                }).start();
            }
        }));
    }

    /**
     * Builds a centred reply dialog showing the author and the original text. Confirm refuses
     * empty input with a toast; otherwise it dismisses the dialog and hands the text to comment().
     * The Dialog object is created once and reused, while its content view is inflated afresh on
     * each call.
     */
    private void showCommentDialog(int parentCommentId, String authorUserName, String comment) {
        if (dialog == null) dialog = new Dialog(this, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.dialog_comment_send, null);
        EditText dialog_et = view.findViewById(R.id.dialog_et);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("回复" + authorUserName);
        TextView tv_detail = view.findViewById(R.id.tv_detail);
        tv_detail.setText(authorUserName + ":" + comment);
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    if (dialog_et.getText().toString().length() < 1) {
                        T.showShort(getApplicationContext(), "请输入内容");
                        return;
                    }
                    dialog.dismiss();
                    comment(dialog_et.getText().toString(), parentCommentId);
                }
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Parent id for the next comment; -1 means a top-level comment. The reply button sets it, and
     * the clear icon or a successful send resets it to -1.
     */
    int sendParentCommentId = -1;

    /**
     * Posts a comment for this record. The parent id written to the body is the field
     * sendParentCommentId, and the date is the device time formatted as yyyy-MM-dd HH:mm:ss. On
     * success it clears the input and the reply state and reloads the details, which refreshes the
     * comment list. A failure reply shows the server's error text.
     */
    private void comment(String commentContent, int parentCommentId) {
        sendCommentParams.setAuthorOrgId(App.userInfo.getData().getId());
        sendCommentParams.setAuthorOrgName(App.userInfo.getData().getOrganizationName());
        sendCommentParams.setAuthorOrgId(App.userInfo.getData().getOrganizationId());
        sendCommentParams.setComment(commentContent);
        sendCommentParams.setDailyLogId(taiZhangId);
        sendCommentParams.setDate(sSimpleDateFormat2.format(new Date(System.currentTimeMillis())));
        sendCommentParams.setParentCommentId(sendParentCommentId);
        Gson gson = new Gson();
        String json = gson.toJson(sendCommentParams);
        DialogUtils.showdialog(this, false, "正在提交...");
        String URL = "https://api.warehouse-ledger.example/gw/collateral/common/project/" + projectId + "/dailylog/" + taiZhangId + "/comment";
        Log.e("debug-----", json + URL + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());

        OkHttpUtils.getInstance().dopostBodyAndtoken(URL, json, new OkHttpUtils.MyOkListiner() {

            @Override
            public void onSuccess(String data) {
                DialogUtils.dismissdialog();
                Log.e("debug-----", URL + " -- success -- " + data);
                if (!data.contains("{")) {
                    return;
                }
                GsonModel gsonModel = gson.fromJson(data, GsonModel.class);
                runOnUiThread(() -> {
                    if (gsonModel.isSuccess()) {
                        commentEt.setText("");
                        sendParentCommentId = -1;
                        commentEt.setHint("请输入你的评论");
                        et_clear_iv.setVisibility(View.GONE);
                        getTaiZhangDetail();//重新获取台账详情
                    } else {
                        T.showShort(getApplicationContext(), gsonModel.getError());
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("debug-----", URL + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * dialog backs the reply dialog and deleteDialog the delete confirmation. Each is created on
     * first use and reused on later shows.
     */
    Dialog dialog;
    Dialog deleteDialog;


    @OnClick({R.id.pinglun_tv, R.id.delete_iv, R.id.activity_back_img, R.id.taizhang_edit_btn, R.id.commit_bt, R.id.add_pic_video_btn, R.id.comment_iv
            , R.id.et_clear_iv, R.id.shipinjiankong_ll, R.id.lishihuifang_ll, R.id.jianguanzhuangtai_ll, R.id.sandian_iv, R.id.tupian_xiaoshipin_ll})
    public void onViewClicked(View view) {
        // One handler for all bound clicks. The two video actions need a camera from getVideoList,
        // and the entry actions need the entry permission. Both submit buttons run the same field
        // checks before commit(). Plain submit fills empty remarks with a placeholder and sends
        // publish false; the publish button demands remarks and sends publish true.
        switch (view.getId()) {
            case R.id.shipinjiankong_ll://视频监控
                // cameraId stays -1 until getVideoList finds a camera, which includes the time
                // while that request is still running.
                if (cameraId == -1) {
                    T.showShort(this, "未关联摄像头，无法查看视频监控");
                    return;
                }
                Intent intent = new Intent(TaiZhangDetailActivity.this, CameraLivePlayerActivity.class);
                //设置参数
                Gson gson = new Gson();
                // The player expects a detail JSON, so the available cameras are wrapped in an
                // otherwise empty ZhiYaWuDetailBean. videoListBean is non-null here because
                // cameraId only changes after a successful camera response.
                ZhiYaWuDetailBean zhiYaWuDetailBean = new ZhiYaWuDetailBean();
                ZhiYaWuDetailBean.DataBean dataBean = new ZhiYaWuDetailBean.DataBean();
                dataBean.setCameras(videoListBean.getData());
                zhiYaWuDetailBean.setData(dataBean);
                intent.putExtra("zhiyawuDetailJson", gson.toJson(zhiYaWuDetailBean));
                intent.putExtra("projectId", projectId);
                intent.putExtra("cameraId", cameraId);
                intent.putExtra("isLive", true);
                intent.putExtra("token", SharedPreferencesUtil.getString("token", ""));
                startActivity(intent);
                break;
            case R.id.lishihuifang_ll://历史回放
                if (cameraId == -1) {
                    T.showShort(this, "未关联摄像头，无法查看视频回放");
                    return;
                }
                // Passing 0 and the current time makes the selectable range run from the epoch
                // start up to now.
                showDatePickerDialog(0, System.currentTimeMillis());
                break;
            case R.id.tupian_xiaoshipin_ll:
                // Opens the media list screen only if getPicList found at least one item or has
                // not answered yet, since the flag starts true.
                if (flga_can_open_piclist) {
                    Intent intent1 = new Intent(getApplicationContext(), TaiZhangPicListActivity.class);
                    intent1.putExtra("projectId", projectId);
                    intent1.putExtra("taiZhangId", taiZhangId);
                    startActivity(intent1);
                }
                break;
            case R.id.sandian_iv:
                showPopDialog();
                break;
            case R.id.et_clear_iv:
                commentEt.setHint("请输入你的评论");
                commentEt.setText("");
                et_clear_iv.setVisibility(View.GONE);
                // Back to top-level mode: the next send goes out with parent id -1.
                sendParentCommentId = -1;
                InputMethodManager inputMm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMm.toggleSoftInput(1, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.comment_iv:
                // The badge is cleared locally without asking the server. It stays cleared for the
                // rest of this screen's life, because getNewComment only runs from initData.
                flag_has_new_comment = false;
                pinglunHasNew.setVisibility(View.INVISIBLE);
                Intent intent1 = new Intent(TaiZhangDetailActivity.this, TaiZhangDetailCommentListActivity.class);
                intent1.putExtra("projectId", projectId);
                intent1.putExtra("taiZhangId", taiZhangId);
                startActivity(intent1);
                break;
            case R.id.add_pic_video_btn:
                // Without entry permission the tap is ignored silently. With it, permissions are
                // checked and the picker opens.
                if (flag_taizhang_enable_edit) {
                    initPermission();
                }
                break;
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.delete_iv:
                if (flag_taizhang_enable_edit) {
                    showDeleteDialog();
                } else {
                    T.showShort(TaiZhangDetailActivity.this, "您不是台账录入员");
                }
                break;
            case R.id.jianguanzhuangtai_ll:
                // The status picker opens only with entry permission; otherwise the tap does
                // nothing.
                if (flag_taizhang_enable_edit) {
                    initProjectStatusPickerView();
                }
                break;
            case R.id.commit_bt:
                if (!flag_taizhang_enable_edit) {
                    T.showShort(TaiZhangDetailActivity.this, "您不是台账录入员");
                    return;
                }
                // Fields are checked in on-screen order, and the first empty one stops the submit
                // with its own toast.
                if (countEt1.getText().toString().length() < 1) {
                    T.showShort(TaiZhangDetailActivity.this, "请输入总货值");
                    return;
                }
                if (countEt2.getText().toString().length() < 1) {
                    T.showShort(TaiZhangDetailActivity.this, "请输入最低控货值/量");
                    return;
                }
                if (dangriduibiliangEt.getText().toString().trim().length() < 1) {
                    T.showShort(getApplicationContext(), "请输入对比货值/量");
                    return;
                }
                // Plain submit accepts empty remarks and sends a fixed placeholder text instead.
                // The values are sent as trimmed strings with no numeric checks.
                if (taizhangZhiyawuBeizhuEt.getText().toString().trim().length() < 1) {
                    editTaiZhangParams.setComment("无");
                } else {
                    editTaiZhangParams.setComment(taizhangZhiyawuBeizhuEt.getText().toString().trim());
                }
                editTaiZhangParams.setTotalValue(countEt1.getText().toString().trim());
                editTaiZhangParams.setMinValue(countEt2.getText().toString().trim());
                editTaiZhangParams.setRelativeValue(dangriduibiliangEt.getText().toString().trim());
                // The status key is derived from the label currently shown, so a status picked in
                // the picker and one loaded from the server are sent the same way.
                String statusKey = Utils.getMonitorStatusKeyByTV(jianguanzhuangtaiTv);
                editTaiZhangParams.setMonitorStatus(statusKey);
                // publish false makes commit() show the entry-saved toast instead of the published
                // one.
                editTaiZhangParams.setPublish(false);
                commit();
                break;
            case R.id.pinglun_tv:
                if (commentEt.getText().toString().length() < 1) {
                    T.showShort(TaiZhangDetailActivity.this, "请输入评论内容");
                    return;
                }
                comment(commentEt.getText().toString(), -1);
                break;
            case R.id.taizhang_edit_btn:
                if (!flag_taizhang_enable_edit) {
                    T.showShort(TaiZhangDetailActivity.this, "您不是台账录入员");
                    return;
                }
                if (countEt1.getText().toString().length() < 1) {
                    T.showShort(TaiZhangDetailActivity.this, "请输入总货值");
                    return;
                }
                if (countEt2.getText().toString().length() < 1) {
                    T.showShort(TaiZhangDetailActivity.this, "请输入最低控货值/量");
                    return;
                }
                if (dangriduibiliangEt.getText().toString().trim().length() < 1) {
                    T.showShort(getApplicationContext(), "请输入对比货值/量");
                    return;
                }
                // Unlike plain submit, publishing refuses empty remarks.
                if (taizhangZhiyawuBeizhuEt.getText().toString().trim().length() < 1) {
                    T.showShort(getApplicationContext(), "请输入备注");
                    return;
                }
                editTaiZhangParams.setComment(taizhangZhiyawuBeizhuEt.getText().toString().trim());
                editTaiZhangParams.setTotalValue(countEt1.getText().toString().trim());
                editTaiZhangParams.setMinValue(countEt2.getText().toString().trim());
                editTaiZhangParams.setRelativeValue(dangriduibiliangEt.getText().toString().trim());
                String statusKey1 = Utils.getMonitorStatusKeyByTV(jianguanzhuangtaiTv);
                editTaiZhangParams.setMonitorStatus(statusKey1);
                editTaiZhangParams.setPublish(true);
                commit();
                break;
        }
    }

    /**
     * Submits only when every attachment is uploaded, counting uploaded entries while collecting
     * their server ids. For example, with three entries of which two are uploaded, the count is 2,
     * not 3, and the user gets a toast instead. With no attachments, the count 0 equals the size
     * 0, so the edit is sent with an empty id list.
     */
    private void commit() {
        //判断要提交的文件是否都上传到服务器了
        List<Integer> ids = new ArrayList<>();
        ids.clear();
        int index = 0;
        for (int i = 0; i < fileChooseBeanList.size(); i++) {
            if (fileChooseBeanList.get(i).isUpload()) {
                ids.add(fileChooseBeanList.get(i).getId());
                index++;
            }
        }
        if (index == fileChooseBeanList.size()) {//都上传完毕
            //提交
            editTaiZhangParams.setMediaIds(ids);
            DialogUtils.showdialog(TaiZhangDetailActivity.this, false, "正在提交...");
            String URL = "https://api.warehouse-ledger.example/gw/collateral/common/project/" + projectId + "/dailylog/" + taiZhangId + "/edit";
            String json = new Gson().toJson(editTaiZhangParams);
            Log.e("debug====", json);
            // On success the toast follows the publish flag, message 5006 is posted on EventBus
            // and this screen finishes. On a failure reply the server error is shown and the form
            // stays open.
            OkHttpUtils.getInstance().dopostBodyAndtoken(URL, json, new OkHttpUtils.MyOkListiner() {

                @Override
                public void onSuccess(String data) {
                    DialogUtils.dismissdialog();
                    Log.e("debug-----", URL + data);
                    if (!data.contains("{")) {
                        return;
                    }
                    Gson gson = new Gson();
                    GsonModel gsonModel = gson.fromJson(data, GsonModel.class);
                    runOnUiThread(() -> {
                        if (gsonModel.isSuccess()) {
                            if (editTaiZhangParams.isPublish()) {
                                T.showShort(getApplicationContext(), "发布成功");
                            } else {
                                T.showShort(getApplicationContext(), "录入成功");
                            }
                            Message message = new Message();
                            message.what = 5006;//刷新台账列表
                            EventBus.getDefault().post(message);
                            finish();
                        } else {
                            T.showShort(getApplicationContext(), gsonModel.getError());
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    Log.e("debug-----", URL + "===error===" + error);
                    DialogUtils.dismissdialog();
                }
            });
        } else {
            T.showShort(this, R.string.error_file_not_all_uploaded);
        }
    }

    /**
     * Confirmation dialog whose confirm button calls deleteTaiZhang while the dialog is showing;
     * cancel or a touch outside closes it. The content is inflated anew on each call, while the
     * Dialog itself is reused.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) deleteDialog = new Dialog(this, R.style.dialog_bottom_full);
        deleteDialog.setCanceledOnTouchOutside(true);
        deleteDialog.setCancelable(true);
        Window window = deleteDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.dialog_delete_taizhang, null);
        EditText dialog_et = view.findViewById(R.id.dialog_et);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("是否删除台账？");
        TextView tv_detail = view.findViewById(R.id.tv_detail);
        tv_detail.setText("确认删除后，台账数据不可恢复，参与项目用户无法查看当前台账。");
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteTaiZhang();
                }
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();
    }

    /**
     * Deletes the whole record with an empty DELETE body. Only a success reply closes the
     * confirmation, posts 5006 and finishes the screen. A failure reply or a non-JSON body returns
     * silently, leaving the confirmation open.
     */
    private void deleteTaiZhang() {
        DialogUtils.showdialog(this, false, "正在加载...");
        String URL = "https://api.warehouse-ledger.example/gw/collateral/common/project/" + projectId + "/dailylog/" + taiZhangId;
        Log.e("debug-----", URL + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dodeleteBodyAndtoken(URL, "", new OkHttpUtils.MyOkListiner() {

            @Override
            public void onSuccess(String data) {
                DialogUtils.dismissdialog();
                Log.e("debug-----", URL + " -- success -- " + data);
                if (!data.contains("{")) {
                    return;
                }
                Gson gson = new Gson();
                GsonModel gsonModel = gson.fromJson(data, GsonModel.class);
                if (!gsonModel.isSuccess()) {
                    return;
                }
                runOnUiThread(() -> {
                    if (deleteDialog != null && deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                    T.showShort(getApplicationContext(), "删除成功");
                    //删除成功
                    Message message = new Message();
                    message.what = 5006;//刷新列表
                    EventBus.getDefault().post(message);
                    finish();
                });
            }

            @Override
            public void onError(String error) {
                Log.e("debug-----", URL + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * EventBus delivers this on the main thread. Code 5008 reloads the details; any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        if (message.what == 5008) {//重新查询台账详情
            getTaiZhangDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register call in onCreate, so a destroyed screen stops
        // receiving messages.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 台账录入页面，点击右侧'...'弹出的弹框
     */
    private void showPopDialog() {
        // Top-aligned menu, built anew on each tap. The history row is revealed for a project
        // manager or the ADMIN_SUPERVISOR role. The delete row follows a status rule: status 1
        // needs the project-manager flag, and any other status needs the entry permission. A
        // refusal shows a toast after the menu closes.
        mPopDialog = new Dialog(this, R.style.dialog_bottom_full);
        mPopDialog.setCanceledOnTouchOutside(true);
        mPopDialog.setCancelable(true);
        Window window = mPopDialog.getWindow();
        window.setGravity(Gravity.TOP);
        View view = View.inflate(this, R.layout.dialog_pop_taizhang, null);

        LinearLayout ll = view.findViewById(R.id.dialog_lishi_ll);
        View line = view.findViewById(R.id.lishi_line);

        view.findViewById(R.id.dialog_live_gift_count_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDialog.dismiss();
            }
        });

        //项目管理员或系统管理员可查看操作历史
        if (flag_project_manager || "ADMIN_SUPERVISOR".equals(App.userInfo.getData().getRole())) {
            ll.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.dialog_lishi_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDialog.dismiss();
                Intent intent = new Intent(TaiZhangDetailActivity.this, CaoZuoLiShiActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("taiZhangId", taiZhangId);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.dialog_camera_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopDialog.dismiss();
                if (taizhangStatus == 1) {//已发布，项目管理员可以删除
                    if (!flag_project_manager) {
                        T.showShort(TaiZhangDetailActivity.this, "您无权限删除台账");
                        return;
                    }
                    showDeleteDialog();
                } else {//草稿箱
                    if (flag_taizhang_enable_edit) {
                        showDeleteDialog();
                    } else {
                        T.showShort(TaiZhangDetailActivity.this, "您无权限删除台账");
                    }
                }
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopDialog.show();
    }

    /**
     * 上传文件
     */
    private void uploadFile(File file, int fileChooseBeanListPosition) {
        // The entry at the list position is fixed when the upload starts. On success the callback
        // marks that entry as uploaded and stores the server id that commit() later sends. A failed request,
        // a non-success status or a non-JSON body leaves the entry unmarked, and commit() keeps
        // refusing until it is uploaded.
        FileChooseBean uploadBean = fileChooseBeanList.get(fileChooseBeanListPosition);
        OkHttpUtils.getInstance().upload("https://api.warehouse-ledger.example/gw/file/upload", file.getPath(), file.getName(), new OkHttpUtils.MyProgress() {

            @Override
            public void onError(String error) {
                Log.e("Failed upload image: ", error);
            }

            @Override
            public void onFinish(Response response) {
                try {
                    if (response.isSuccessful()) {
                        // string() consumes the body, so it is read once into json and reused for
                        // both the log and the parse.
                        String json = response.body().string();
                        Log.e("debug-----finish", "https://api.warehouse-ledger.example/gw/file/upload---" + json);
                        if (!json.contains("{")) {
                            return;
                        }
                        UploadResponseBean uploadResponseBean = new Gson().fromJson(json, UploadResponseBean.class);
                        runOnUiThread(() -> {
                            if (uploadResponseBean.isSuccess()) {
                                // uploadBean was fetched before the request, so a later change in
                                // list order does not alter which entry gets marked.
                                uploadBean.setUpload(true);
                                uploadBean.setId(uploadResponseBean.getData().getId());
                                fileChooseAdapter.notifyDataSetChanged();
                            } else {
                                T.showShort(getApplicationContext(), uploadResponseBean.getError());
                            }
                        });
                    } else {
                        response.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(int progress) {
                Log.e("debug-----progress", "https://api.warehouse-ledger.example/gw/file/upload---" + progress);
            }
        });
    }


    /**
     * Bottom dialog picker with five fixed status options. The interceptor styles each wheel with
     * three visible rows, a transparent centre line, black selected text and grey text for the
     * rest. Selecting an option stores its value in projectStatus, shows its name in the status
     * label and recolours the marker from that label; later submits read that label.
     */
    private void initProjectStatusPickerView() {
        DefaultCenterDecoration centerDecoration = new DefaultCenterDecoration(this);
        centerDecoration.setLineColor(Color.TRANSPARENT) // 设置线的颜色
                .setLineWidth(1) // 设置线的宽度
                .setMargin(Util.dip2px(this, 10), Util.dip2px(this, -3), Util.dip2px(this, 10), Util.dip2px(this, -3)); // 分割线的 margin值

        mProjectStatusPicker = new OptionPicker.Builder(this, 1, new OptionPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(OptionPicker picker, int[] positions, OptionDataSet[] datas) {
                Province province = (Province) datas[0];
                projectStatus = province.getValue();
                jianguanzhuangtaiTv.setText(province.name);
                jianguanzhuangtaiIv.setBackgroundResource(Utils.getMonitorStatusColorByTV(jianguanzhuangtaiTv));
            }
        }).dialog(new PickerDialog())// 使用Dialog形式
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        int index = (int) pickerView.getTag();
                        pickerView.setVisibleItemCount(3);
                        pickerView.setCenterDecoration(centerDecoration);
                        pickerView.setColor(0xFF000000, 0xFF888888);
                        pickerView.setTextSize(14, 18);
                    }
                })
                .create();
        int padding = Util.dip2px(this, 20);
        mProjectStatusPicker.setPadding(0, padding, 0, padding);
        PickerDialog dialog = (PickerDialog) mProjectStatusPicker.dialog();
        Dialog dialog2 = dialog.getDialog();
        TextView titleView = dialog.getTitleView();
        titleView.setText("监管状态");
        dialog2.setCanceledOnTouchOutside(true);
        dialog2.getWindow().setGravity(Gravity.BOTTOM);

        // Options carry ids 1 to 5 in display order. The selection is preset from the current
        // label through Utils, so reopening highlights the current status.
        List<Province> provinces = new ArrayList<>();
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
        provinces.add(province1);
        provinces.add(province2);
        provinces.add(province3);
        provinces.add(province4);
        provinces.add(province5);
        mProjectStatusPicker.setData(provinces);
        mProjectStatusPicker.setSelectedWithValues(Utils.getMonitorStatusValueByTV(jianguanzhuangtaiTv));//设置默认选中
        mProjectStatusPicker.show();
    }

    /**
     * The request asks for all three permissions, while the check below only looks at write
     * storage and camera.
     */
    private static String[] permissions = new String[]{permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA};
    private static int REQUEST_PERMISSION_CODE = 1;

    /**
     * If either checked permission is missing, the system request is made and this tap ends there.
     * The picker opens only when both are already granted.
     */
    private void initPermission() {
        if (ActivityCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION_CODE);
        } else {
            configPicturePicker();
        }
    }

    /**
     * Opens Matisse for images only, with numbered selection and at most four images per pick. It
     * includes a camera entry whose photos are stored through the FileProvider authority
     * packageName + ".fileProvider". The result comes back to onActivityResult under
     * REQUEST_CODE_CHOOSE_PHOTO_ALBUM.
     */
    private void configPicturePicker() {
        String authority = getApplication().getPackageName() + ".fileProvider";
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, authority))
                .theme(R.style.Matisse_Zhihu)
                .countable(true)
                .maxSelectable(4)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.87f)
                .imageEngine(new GlideLoadEngine())
                .forResult(REQUEST_CODE_CHOOSE_PHOTO_ALBUM);
    }

    /**
     * For a confirmed pick, each returned path is resolved to a File and appended as a new,
     * not-yet-uploaded entry. Then every entry still not marked uploaded is passed to uploadFile
     * with its index. That includes entries from earlier picks whose upload failed or is still in
     * flight; those are sent again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == RESULT_OK) {
            pathList = Matisse.obtainPathResult(data);

            for (int i = 0; i < pathList.size(); i++) {
                FileChooseBean fileChooseBean = new FileChooseBean();
                // Each path is parsed as a Uri and resolved through uri2File's MediaStore lookup.
                File file = uri2File(Uri.parse(pathList.get(i)));
                fileChooseBean.setFile(file);
                fileChooseBean.setFileName(file.getName());
                fileChooseBeanList.add(fileChooseBean);
            }
            fileChooseAdapter.replaceData(fileChooseBeanList);
            fileChooseAdapter.notifyDataSetChanged();

            //上传全部的文件
            for (int i = 0; i < fileChooseBeanList.size(); i++) {
                if (!fileChooseBeanList.get(i).isUpload()) {//上传未上传成功的文件
                    uploadFile(fileChooseBeanList.get(i).getFile(), i);
                }
            }
        }
    }

    /**
     * Attachment list in a single column. Deleting an entry calls the file delete endpoint with
     * the entry's id and removes the entry from the list at once, without waiting for the server.
     * The removal also drops its id from those commit() will send.
     */
    private void initFilesView() {
        fileChooseAdapter = new FileChooseAdapter(fileChooseBeanList, getApplicationContext());
        recyclerPicVideo.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerPicVideo.setAdapter(fileChooseAdapter);
        fileChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        fileChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.item_file_delete) {//删除图片
                    deleteFile(fileChooseBeanList.get(position).getId());
                    fileChooseBeanList.remove(position);
                    fileChooseAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The reply is parsed only to stop on failure; apart from the loading dialog, nothing in the
     * UI changes either way.
     */
    private void deleteFile(int id) {
        DialogUtils.showdialog(this, false, "正在加载...");
        String URL = "https://api.warehouse-ledger.example/gw/file/delete/" + id;
        Log.e("debug-----", URL + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dodeleteBodyAndtoken(URL, "", new OkHttpUtils.MyOkListiner() {

            @Override
            public void onSuccess(String data) {
                DialogUtils.dismissdialog();
                Log.e("debug-----", URL + " -- success -- " + data);
                if (!data.contains("{")) {
                    return;
                }
                Gson gson = new Gson();
                GsonModel gsonModel = gson.fromJson(data, GsonModel.class);
                if (!gsonModel.isSuccess()) {
                    return;
                }
            }

            @Override
            public void onError(String error) {
                Log.e("debug-----", URL + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    /**
     * Queries MediaStore for the DATA column of the first row. A null cursor falls back to the
     * Uri's path; for example, a bare file path parsed as a Uri returns that same path.
     */
    private File uri2File(Uri uri) {
        String img_path;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = this.managedQuery(uri, proj, null, null, null);
        if (actualimagecursor == null) {
            img_path = uri.getPath();
        } else {
            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualimagecursor.moveToFirst();
            img_path = actualimagecursor.getString(actual_image_column_index);
        }
        return new File(img_path);
    }

    /**
     * Loads the media already attached to the record and appends each one as an uploaded entry
     * with its server id and original name, so commit() sends those ids again. The list is
     * appended to, not replaced.
     */
    private void getPicList() {
        DialogUtils.showdialog(this, false, "正在加载...");
        String URL = "https://api.warehouse-ledger.example/gw/collateral/common/project/" + projectId + "/dailylog/" + taiZhangId + "/media/list";
        Log.e("debug-----", URL + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());

        OkHttpUtils.getInstance().dogetBodyAndtoken(URL, new OkHttpUtils.MyOkListiner() {

            @Override
            public void onSuccess(String data) {
                DialogUtils.dismissdialog();
                Log.e("debug-----", URL + " -- success -- " + data);
                if (!data.contains("{")) {
                    return;
                }
                Gson gson = new Gson();
                TaiZHangPicListBean taiZHangPicListBean;
                try {
                    taiZHangPicListBean = gson.fromJson(data, TaiZHangPicListBean.class);
                } catch (JsonParseException e) {
                    Log.e("debug-----", URL + " -- parse error -- " + e);
                    return;
                }
                if (!taiZHangPicListBean.isSuccess()) {
                    return;
                }
                runOnUiThread(() -> {
                    if (taiZHangPicListBean.getData() != null) {
                        for (int i = 0; i < taiZHangPicListBean.getData().size(); i++) {
                            FileChooseBean fileChooseBean = new FileChooseBean();
                            fileChooseBean.setId(taiZHangPicListBean.getData().get(i).getId());
                            fileChooseBean.setUpload(true);
                            fileChooseBean.setFileName(taiZHangPicListBean.getData().get(i).getOriginName());
                            fileChooseBeanList.add(fileChooseBean);
                        }
                    }
                    // An empty list disables opening the media screen and greys its icon. Nothing
                    // in this class sets the flag back to true.
                    if (fileChooseBeanList.size() < 1) {
                        flga_can_open_piclist = false;
                        tupianXiaoshipinIv.setImageResource(R.mipmap.icon_meiti_gray);
                    }
                    // The adapter is refreshed only with entry permission; without it, the list
                    // still holds the entries.
                    if (flag_taizhang_enable_edit) {//有权限，显示图片列表
                        fileChooseAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("debug-----", URL + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    //获取本项目可用的摄像头
    private void getVideoList() {
        // Fetches the project's available cameras; the first one becomes the camera for live view
        // and playback. Both callbacks grey the video icons while cameraId is still -1, so a
        // failed request or an empty list leaves both actions disabled.
        DialogUtils.showdialog(this, false, "正在加载...");
        String URL = "https://api.warehouse-ledger.example/gw/collateral/common/project/" + projectId + "/cameras/available";
        Log.e("debug-----", URL + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(URL, new OkHttpUtils.MyOkListiner() {

            @Override
            public void onSuccess(String data) {
                DialogUtils.dismissdialog();
                Log.e("debug-----", URL + " -- success -- " + data);
                if (!data.contains("{")) {
                    return;
                }
                Gson gson = new Gson();
                videoListBean = gson.fromJson(data, VideoListBean.class);
                runOnUiThread(() -> {
                    if (videoListBean.isSuccess() && videoListBean.getData() != null && videoListBean.getData().size() > 0) {
                        cameraId = videoListBean.getData().get(0).getId();
                    }
                    if (cameraId == -1) {
                        shipinjiankongIv.setImageResource(R.mipmap.icon_jiankong_gray);
                        lishihuifangIv.setImageResource(R.mipmap.icon_huifang_gray);
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("debug-----", URL + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    if (cameraId == -1) {
                        shipinjiankongIv.setImageResource(R.mipmap.icon_jiankong_gray);
                        lishihuifangIv.setImageResource(R.mipmap.icon_huifang_gray);
                    }
                });
            }
        });
    }

    /**
     * Picker dialog of the most recently built date picker, kept so its title can be set.
     */
    PickerDialog datedialogPicter;

    /**
     * Builds a fresh date picker on every call, limited to the range from currentTimeStamp to
     * yearMax and preset to selectedDateString. A selection becomes the new selectedDateString and
     * immediately queries playback for that day. The formatter appends year and month suffixes to
     * the labels for units 1 and 2 and leaves other units to the default.
     */
    private void showDatePickerDialog(long currentTimeStamp, long yearMax) {
        DefaultCenterDecoration centerDecoration = new DefaultCenterDecoration(this);
        centerDecoration.setLineColor(Color.TRANSPARENT); // 设置线的颜色

        mTimePicker = new TimePicker.Builder(this, 7, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker picker, Date date) {
                selectedDateString = sSimpleDateFormat.format(date);
                queryLiShiHuiFang(selectedDateString);
            }
        }).setRangDate(currentTimeStamp, yearMax)// 设置日期范围
                .dialog(new PickerDialog()) // 使用Dialog形式
                .setTimeMinuteOffset(20)
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        pickerView.setVisibleItemCount(5);
                        pickerView.setCenterDecoration(centerDecoration);
                        pickerView.setColor(0xFF000000, 0xFF888888);
                    }
                })
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int unit, int position, long value) {
                        if (unit == 1) {//年
                            return value + "年";
                        }
                        if (unit == 2) {//月
                            return String.format("%d月", value);
                        }
                        return super.format(picker, unit, position, value);
                    }
                })
                .create();
        datedialogPicter = (PickerDialog) mTimePicker.dialog();
        TextView titleView = datedialogPicter.getTitleView();
        titleView.setText("请选择日期");
        // If selectedDateString cannot be parsed, the trace is printed and the preset is skipped.
        try {
            mTimePicker.setSelectedDate(sSimpleDateFormat.parse(selectedDateString).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePicker.show();
    }

    /**
     * Asks for the recorded slices of the chosen camera on the given yyyy-MM-dd day; the body uses
     * CreateTaiZhangParams only to carry the date field. A failure reply shows the server error,
     * and a null or empty slice list shows a no-playback toast for that date. Otherwise the
     * playback screen opens with the raw reply JSON, the camera list wrapped as a detail bean, and
     * zhiYaWuId -1.
     */
    private void queryLiShiHuiFang(String date) {
        DialogUtils.showdialog(this, false, "正在加载...");
        String URL = "https://api.warehouse-ledger.example/gw/collateral/common/project/" + projectId + "/camera/" + cameraId + "/storedSlices";
        Log.e("debug-----", URL + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        Gson gson = new Gson();
        CreateTaiZhangParams createTaiZhangParams = new CreateTaiZhangParams();
        createTaiZhangParams.setDate(date);
        String json = gson.toJson(createTaiZhangParams);
        Log.e("debug-----", URL + " -- success -- " + json);

        OkHttpUtils.getInstance().dopostBodyAndtoken(URL, json, new OkHttpUtils.MyOkListiner() {

            @Override
            public void onSuccess(String data) {
                DialogUtils.dismissdialog();
                Log.e("debug-----", URL + " -- success -- " + data);
                if (!data.contains("{")) {
                    return;
                }
                Gson gson2 = new Gson();
                HuiFangResponseBean bean = gson2.fromJson(data, HuiFangResponseBean.class);
                runOnUiThread(() -> {
                    if (!bean.isSuccess()) {
                        T.showShort(getApplicationContext(), bean.getError());
                        return;
                    }
                    if (bean.getData() == null) {
                        T.showShort(getApplicationContext(), date + "无历史回放");
                    } else {
                        if (bean.getData().size() <= 0) {
                            T.showShort(getApplicationContext(), date + "无历史回放");
                        } else {
                            Intent intent = new Intent(TaiZhangDetailActivity.this, HuiFangActivity.class);
                            intent.putExtra("selectedDate", date);
                            intent.putExtra("huifangJson", data);
                            ZhiYaWuDetailBean zhiYaWuDetailBean = new ZhiYaWuDetailBean();
                            ZhiYaWuDetailBean.DataBean dataBean = new ZhiYaWuDetailBean.DataBean();
                            dataBean.setCameras(videoListBean.getData());
                            zhiYaWuDetailBean.setData(dataBean);
                            //设置参数
                            intent.putExtra("zhiyawuDetailJson", gson2.toJson(zhiYaWuDetailBean));
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("zhiYaWuId", -1);
                            intent.putExtra("cameraId", cameraId);
                            intent.putExtra("isLive", false);
                            intent.putExtra("token", SharedPreferencesUtil.getString("token", ""));
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("debug-----", URL + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });


    }
}
