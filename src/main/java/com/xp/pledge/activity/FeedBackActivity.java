/*
 * Collects a feedback report and posts it as JSON with the user's id. The report holds a category,
 * a description of at least 10 characters, a contact number and up to four picked images. Images
 * come from the Matisse picker into pathList, which the grid adapter shows and whose size drives
 * updateView. On commit with images, each image is uploaded separately, and as uploads succeed
 * their returned ids gather in integerList. Once that count matches pathList, the report is
 * submitted with those ids; with no images it is submitted at once with an empty id list.
 */
package com.xp.pledge.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.FeedBackAdapter;
import com.xp.pledge.app.App;
import com.xp.pledge.bean.UploadResponseBean;
import com.xp.pledge.params.FeedBackParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.GlideLoadEngine;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.PacageUtil;
import com.xp.pledge.utils.SharedPreferencesUtil;
import com.xp.pledge.utils.T;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Response;

public class FeedBackActivity extends AppCompatActivity {
    @BindView(R.id.feed_back_select_photo_rv)
    RecyclerView feedBackSelectPhotoRv;
    @BindView(R.id.feed_back_add_photo)
    TextView feedBackAddPhoto;
    @BindView(R.id.feed_back_rg)
    RadioGroup feedBackRg;
    @BindView(R.id.feed_back_content_et)
    EditText feedBackContentEt;
    @BindView(R.id.feed_back_phone_number_et)
    EditText feedBackPhoneNumberEt;
    /**
     * Uris of the currently picked images. onActivityResult replaces the list and the delete
     * handler shrinks it, keeping it in step with the grid.
     */
    List<Uri> pathList = new ArrayList<>();
    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 1;
    /**
     * Category sent with the report; it stays ISSUE until the radio group reports a different
     * checked button.
     */
    private String feedbackType = "ISSUE";
    private static String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private boolean flag_permission_ok = false;
    /**
     * Both request codes are 1, which does not clash, because picker results arrive in
     * onActivityResult and permission results in onRequestPermissionsResult.
     */
    private static int REQUEST_PERMISSION_CODE = 1;
    private String pic = "";
    private String content = "";
    /**
     * Read from preferences when the activity is created. The commit click overwrites it with the
     * phone field's trimmed text before anything is sent.
     */
    private String number = SharedPreferencesUtil.getString("USERNAME", "");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initView() {
        feedBackRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio button id maps to one category string; an id not listed leaves the
                // previous category in place.
                switch (checkedId) {
                    case R.id.feed_back_rb_1:
                        feedbackType = "ISSUE";
                        break;
                    case R.id.feed_back_rb_2:
                        feedbackType = "SUGGESTION";
                        break;
                    case R.id.feed_back_rb_3:
                        feedbackType = "OTHERS";
                        break;
                }
            }
        });
    }

    FeedBackAdapter feedBackAdapter;

    private void initData() {
        feedBackAdapter = new FeedBackAdapter(pathList, getApplicationContext());
        // Four columns match the picker's limit of four images, so a full selection fills a single
        // row.
        feedBackSelectPhotoRv.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        feedBackSelectPhotoRv.setAdapter(feedBackAdapter);

        feedBackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping any image cell reopens the picker through the same permission check the
                // add button uses.
                initPermission();
            }
        });

        feedBackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_feed_back_img_delete:
                        // position indexes pathList directly, which holds because the adapter was
                        // handed this same list. updateView then shows the add button again once
                        // fewer than four images remain.
                        pathList.remove(position);
                        adapter.setNewData(pathList);
                        adapter.notifyLoadMoreToLoading();
                        updateView();
                        break;
                }
            }
        });

        feedBackSelectPhotoRv.setHasFixedSize(true);
        feedBackSelectPhotoRv.setNestedScrollingEnabled(false);
    }

    private void initPermission() {
        // Only write-storage and camera are checked, but all three permissions are requested. When
        // either is missing, this call only asks for them; the picker opens on a later call once
        // both are granted.
        if (ActivityCompat.checkSelfPermission(FeedBackActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(FeedBackActivity.this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(FeedBackActivity.this, permissions,
                    REQUEST_PERMISSION_CODE);
        } else {
            selectPic();
        }
    }


    private void updateView() {
        // Example: with 3 images the add button stays visible and the grid shows. At 4, the
        // picker's maximum, the add button hides. At 0 the empty grid is hidden.
        if (pathList.size() <= 3) {
            feedBackAddPhoto.setVisibility(View.VISIBLE);
        } else {
            feedBackAddPhoto.setVisibility(View.GONE);
        }
        if (pathList.size() > 0) {
            feedBackSelectPhotoRv.setVisibility(View.VISIBLE);
        } else {
            feedBackSelectPhotoRv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.activity_back_img, R.id.feed_back_add_photo, R.id.feed_back_commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.feed_back_add_photo:
                initPermission();
                break;
            case R.id.feed_back_commit_bt:
                // Content and number are read fresh on every click. integerList is cleared so that
                // ids from an earlier attempt cannot count towards this one.
                content = feedBackContentEt.getText().toString().trim();
                number = feedBackPhoneNumberEt.getText().toString().trim();
                integerList.clear();
                // Length is counted after trimming, so spaces around a short text do not help it
                // pass the 10-character check; a failing text shows only a toast.
                if (content.length() < 10) {
                    T.showShort(FeedBackActivity.this, "反馈内容少于10个字");
                } else if (pathList.isEmpty()) {
                    commitFeedBack();
                } else {
                    // The picked images are uploaded first; the last upload submits the feedback.
                    uploadFile();
                }
                break;
        }
    }

    List<Integer> integerList = new ArrayList<>();

    /**
     * Starts one upload per picked image without waiting for the previous one, so their callbacks
     * may arrive in any order. The ids land in integerList in the order the uploads complete.
     */
    private void uploadFile() {
        DialogUtils.showdialog(FeedBackActivity.this, false, "上传中...");
        List<File> files = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            File file = uri2File(pathList.get(i));
            files.add(file);
            OkHttpUtils.getInstance().upload("https://www.pledge.example/gw/file/upload", file.getPath(), file.getName(), new OkHttpUtils.MyProgress() {
                @Override
                public void onFinish(Response response) {
                    try {
                        if (response.isSuccessful()) {
                            // The body is read on the callback's thread, and only text containing
                            // a brace is parsed as JSON; any other body adds no id.
                            String result = response.body().string();
                            Log.e("devtag-----finish", "https://www.pledge.example/gw/file/upload" + "---" + result);
                            if (result.contains("{")) {
                                Gson gson = new Gson();
                                UploadResponseBean uploadResponseBean = gson.fromJson(result, UploadResponseBean.class);
                                // The id is added and counted on the main thread, so the size
                                // check sees each addition in turn. Example: with 3 images, the
                                // third successful reply brings the size to 3 and triggers
                                // commitFeedBack.
                                runOnUiThread(() -> {
                                    if (uploadResponseBean.isSuccess()) {
                                        integerList.add(uploadResponseBean.getData().getId());
                                        if (integerList.size() == pathList.size()) {
                                            commitFeedBack();
                                        }
                                    } else {
                                        // A rejected upload closes the dialog and shows the
                                        // server's error. Ids already gathered stay until the next
                                        // commit click clears them.
                                        DialogUtils.dismissdialog();
                                        T.showShort(getApplicationContext(), uploadResponseBean.getError());
                                    }
                                });
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String message) {
                    // A transport error only closes the dialog and adds no id for that image; the
                    // other uploads were started separately and keep running.
                    runOnUiThread(DialogUtils::dismissdialog);
                }

                @Override
                public void onProgress(int progress) {
                    Log.e("devtag-----progress", "https://www.pledge.example/gw/file/upload" + "---" + progress);
                }
            });
        }
    }

    FeedBackParams feedBackParams = new FeedBackParams();

    /**
     * Called either directly when there are no images or from the last upload callback, on the
     * main thread in both cases. The params object is a field, so each call overwrites its
     * previous values.
     */
    private void commitFeedBack() {
        DialogUtils.showdialog(FeedBackActivity.this, false, "提交中...");
        feedBackParams.setAppVersion("" + PacageUtil.getVersionName(getApplicationContext()));
        feedBackParams.setCategory(feedbackType);
        feedBackParams.setContact(number);
        // The timestamp is formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone.
        feedBackParams.setCreatedAt(sSimpleDateFormat2.format(new Date(System.currentTimeMillis())));
        // Takes the user id from the shared App.userInfo.
        feedBackParams.setUserid(App.userInfo.getData().getId());
        feedBackParams.setDescription(content);
        // Ids of the uploaded images; empty when none were picked.
        feedBackParams.setMediaIds(integerList);
        Gson gson = new Gson();
        String json = gson.toJson(feedBackParams);

        Log.e("devtag-----", "https://www.pledge.example/gw/collateral/app/feedback" + "---" + json);
        OkHttpUtils.getInstance().dopostBodyAndtoken("https://www.pledge.example/gw/collateral/app/feedback", json, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {
                Log.e("devtag-----", "https://www.pledge.example/gw/collateral/app/feedback" + "---" + json);
                Gson gson = new Gson();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.dismissdialog();
                        // Success is judged by the exact substring "success":true in the reply, so
                        // a reply spaced as "success": true counts as failure. On success the
                        // activity closes.
                        if (json.contains("\"success\":true")) {
                            T.showShort(getApplicationContext(), "反馈成功");
                            finish();
                        } else {
                            T.showShort(getApplicationContext(), "反馈失败");
                        }
                    }
                });
            }

            @Override
            public void onError(String msg) {
                // On a request error the dialog closes and the user stays on the form with the
                // entered text kept.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.dismissdialog();
                    }
                });
                Log.e("devtag-----", "https://www.pledge.example/gw/collateral/app/feedback" + "---" + msg);
            }
        });
    }

    /**
     * 打开 Matisse 图片选择器
     */
    private void selectPic() {
        // Results return to onActivityResult under REQUEST_CODE_CHOOSE_PHOTO_ALBUM. The limit of
        // four set below matches the grid's column count and the threshold in updateView.
        Matisse.from(FeedBackActivity.this)
                .choose(MimeType.ofImage(), false) // 选择 mime 的类型
                .capture(false) // 是否提供拍照功能
                // 参数1 true表示拍照存储在共有目录；参数2与 AndroidManifest中authorities值相同
                .captureStrategy(new CaptureStrategy(true, "com.senluo.aimeng.provider"))
                .theme(R.style.Matisse_Zhihu) // 主题
                .countable(true) // 图片上是否显示数量标签序号
                .maxSelectable(4) // 最大选择数量
                .addFilter(new Filter() {
                    @Override
                    protected Set<MimeType> constraintTypes() {
                        return new HashSet<MimeType>() {
                            {
                                add(MimeType.PNG);
                            }
                        };
                    }

                    @Override
                    public IncapableCause filter(Context context, Item item) {
                        try (InputStream inputStream =
                                     getContentResolver().openInputStream(item.getContentUri())) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeStream(inputStream, null, options);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.87f) // 缩略图比例
                .imageEngine(new GlideLoadEngine()) // 图片加载引擎 Glide 加载方式
                .forResult(REQUEST_CODE_CHOOSE_PHOTO_ALBUM); // 返回码
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives a code other than RESULT_OK and leaves the current selection
        // untouched.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_ALBUM && resultCode == RESULT_OK) {
            //展示图片
            pathList = Matisse.obtainResult(data);
            // The new list replaces the old selection rather than adding to it. setNewData points
            // the adapter at this new list, because it was built with the previous one, and the
            // delete handler relies on both sharing the same list.
            updateView();
            feedBackAdapter.setNewData(pathList);
            feedBackAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only logs each requested permission with its result; the picker is opened from
        // initPermission.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                Log.i("MainActivity", "申请的权限为：" + permissions[i] +
                        ",申请结果：" + grantResults[i]);
            }
        }
    }

    private File uri2File(Uri uri) {
        String img_path;
        String[] proj = {MediaStore.Images.Media.DATA};
        // Looks up the file path in the media store's DATA column; when the query yields no
        // cursor, the uri's own path is used instead.
        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
        if (actualimagecursor == null) {
            img_path = uri.getPath();
        } else {
            int actual_image_column_index = actualimagecursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // A single image uri is expected to match one row, so only the first row is read.
            actualimagecursor.moveToFirst();
            img_path = actualimagecursor
                    .getString(actual_image_column_index);
        }
        return new File(img_path);
    }

    /**
     * Shared static formatter for createdAt. SimpleDateFormat is not thread-safe; within this
     * class it is used only from commitFeedBack, which runs on the main thread.
     */
    public static final DateFormat sSimpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
