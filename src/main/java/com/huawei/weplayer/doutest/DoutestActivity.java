/*
 * Plays a list of short videos as a vertically paged feed, moving one shared player view into
 * whichever page is selected. Users can like, follow, comment on, share, download or delete the
 * current video. onCreate picks the list and start position from the routed type and index, and
 * each page change restarts playback and refreshes the asset's info, like state and follow state.
 * Network calls run on new threads that write shared fields such as assetId, user_id, isliked and
 * isfollowed, then update views through runOnUiThread. Null responses and expired-token replies go
 * to mHandler.
 */
package com.huawei.weplayer.doutest;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lordaren.mvvmbase.utils.KLog;
import com.lordaren.mvvmbase.utils.SPUtils;
import com.lordaren.mvvmbase.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.huawei.base.bean.PlayUrlList;
import com.huawei.base.bean.VideoBean;
import com.huawei.base.util.AccessTokenUitl;
import com.huawei.base.util.ApiUrlManger.ApiUrlInterface;
import com.huawei.base.util.NewTitleBar;
import com.huawei.base.util.SereenPropertyUtil;
import com.huawei.weplayer.R;
import com.huawei.weplayer.adapter.CommentRecyclerAdapter;
import com.huawei.weplayer.bean.CommentBean;
import com.huawei.weplayer.comment.CommentDialog;
import com.huawei.weplayer.download.VideoPreloadManager2;
import com.huawei.weplayer.weplayer.PlayerConfig;
import com.huawei.weplayer.weplayer.WeVideoView;
import com.zyyoona7.lib.EasyPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONException;

import tv.danmaku.ijk.media.player.DataReporting.HttpUtil;

public class DoutestActivity extends AppCompatActivity {
    private static final String TAG = "DoutestActivity";

    /**
     * Endpoint prefixes; the ones ending in '?' get query parameters appended by string
     * concatenation. doLike and urlDeleteLike hold the same URL and differ only in the HTTP method
     * sent to them (PUT to like, DELETE to unlike). urlAttention likewise serves both follow (PUT)
     * and unfollow (DELETE).
     */
    private String doLike = ApiUrlInterface.baseUrl + "/api/like/v1.0/app/like?";
    private String urlQueryInfo = ApiUrlInterface.baseUrl + "/api/short_video/v1.0/app/assets?";
    private String urlIsLike = ApiUrlInterface.baseUrl + "/api/like/v1.0/app/status?";
    private String urlDeleteLike = ApiUrlInterface.baseUrl + "/api/like/v1.0/app/like?";
    private String urlAttention = ApiUrlInterface.baseUrl + "/api/user/v1.0/app/attention";
    private String urlIsFollowed = ApiUrlInterface.baseUrl + "/api/user/v1.0/app/attention_status?";
    private RecyclerView mRecyclerView;
    private ViewPagerLayoutManager layoutManager;
    /**
     * Adapter position of the page that currently holds the player. It starts at index, lets the
     * pager callbacks skip a page that is selected again, and picks the video that the share sheet
     * downloads or copies.
     */
    private int mCurrentPosition;
    private List<VideoBean> mVideoList;

    private NewTitleBar newTitleBar;
    private WeVideoView mweVideoView;
    private DoutestController mdoutestController;

    private TextView tv_like_count;
    private TextView tv_comment_count;
    private TextView tv_user_name;
    private TextView tv_description;
    private TextView tv_music;
    private TextView tv_vod_title;

    private ImageButton comment_button;
    private ImageButton like_button;
    private ImageButton follow_button;
    private ImageButton share_button;

    private EasyPopup mCirclePop;
    private LinearLayout easyPopLl;
    private LinearLayout sendCommentEasyPopLl;
    private Button easyCancelBtn;
    private ImageView easyCancelImg;
    private TextView commentAllTv;
    private RecyclerView commentRecyclerView;

    /**
     * Filled from the launching Intent by ARouter's inject call in onCreate. index is the starting
     * position in the chosen list, and type picks the list through the TYPE_ constants below. Any
     * value other than 0, 1 or 2 falls back to the VOD list.
     */
    public int index;
    public int type;

    private final int TYPE_VOD = 0;
    private final int TYPE_PUBLISHED = 1;
    private final int TYPE_LIKED = 2;

    /**
     * Replaced by a fresh list at the start of each load in getComment, so anything holding the
     * old list does not see new comments. For this reason getCommentWithThread builds a new
     * adapter after every load.
     */
    private List<CommentBean> commentBeansList = new ArrayList<>();

    private String music;
    private String vod_title;
    private String like_count;
    private String user_name;
    /**
     * Id of the current video's uploader, taken from the asset info query. It is set to null when
     * that query fails or returns no entries. It is the follow target, and it is also the user_id
     * sent when deleting a video.
     */
    private String user_id;
    private String comment_count;
    private String description;

    /**
     * Like and follow state of the current video. Background threads write these after status
     * queries and flip them after successful like or follow requests. The click handlers read them
     * to choose between adding and removing.
     */
    private boolean isliked;
    private boolean isfollowed;

    /**
     * Used only as Handler message codes: TOKEN_OUTTIME brings up the login dialog and NO_NETWORK
     * the network toast.
     */
    private int TOKEN_OUTTIME = 401;
    private int NO_NETWORK = 500;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TOKEN_OUTTIME) {  //token过期了，跳转到登录页面
                //if登录过期 else未登录
                boolean loging_out_of_date = !TextUtils.isEmpty(SPUtils.getInstance().getString("user_id"));
                // A non-empty stored user_id means the user had logged in before, so the dialog
                // reports an expired login. Otherwise it asks the user to log in. Both cases offer
                // the same two buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(DoutestActivity.this);
                builder.setMessage(loging_out_of_date ? "需要重新登录使用点赞、评论等功能" : "需要登录账户使用点赞、评论等功能");
                builder.setTitle(loging_out_of_date ? "鉴权失效" : "未登录");
                builder.setPositiveButton(loging_out_of_date ? "重新登录" : "登录账户", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Stored credentials are cleared before the login route opens, so later
                        // requests carry empty user id and token values unless new ones are
                        // stored.
                        initUserData();
                        ARouter.getInstance().build("/sign/Login").navigation();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } else if (msg.what == NO_NETWORK) {
                ToastUtils.showShort("无响应 请检查网络情况！");
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doutest);
        newTitleBar = findViewById(R.id.player_title);
        mweVideoView = new WeVideoView(this);

        PlayerConfig playerConfig = new PlayerConfig.Builder().setLooping().build();
        mweVideoView.setPlayerConfig(playerConfig);

        mdoutestController = new DoutestController(this);
        mweVideoView.setVideoController(mdoutestController);

        mRecyclerView = findViewById(R.id.rv);
        tv_like_count = findViewById(R.id.tv_like_count);
        tv_comment_count = findViewById(R.id.tv_comment_count);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_description = findViewById(R.id.tv_description);
        tv_vod_title = findViewById(R.id.tv_vod_title);
        tv_music = findViewById(R.id.tv_music);
        comment_button = findViewById(R.id.comment_button);
        like_button = findViewById(R.id.like_button);
        follow_button = findViewById(R.id.follow_button);
        share_button = findViewById(R.id.share_button);

        // Must run before the type check below, because it fills index and type from the Intent
        // extras. Without it both stay 0, which selects the VOD list at position 0.
        ARouter.getInstance().inject(this); // 注入数据

        if (type == TYPE_VOD) {
            mVideoList = PlayUrlList.getInstance(getApplicationContext()).getVodList();
        } else if (type == TYPE_PUBLISHED) {
            mVideoList = PlayUrlList.getInstance(getApplicationContext()).getPublishedList();
        } else if (type == TYPE_LIKED) {
            mVideoList = PlayUrlList.getInstance(getApplicationContext()).getLikeLIst();
        } else {
            mVideoList = PlayUrlList.getInstance(getApplicationContext()).getVodList();
        }

        // index must be a valid position in the chosen list, or get throws. assetId is set here so
        // that the first onResume can query this video's info and like status.
        assetId = mVideoList.get(index).getAsset_id();

        DoutestAdapter adapter = new DoutestAdapter(mVideoList, this);
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        // Starting mCurrentPosition at index makes the first onPageSelected for that page return
        // early. The first playback is therefore left to onInitComplete.
        mCurrentPosition = index;
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Brings the starting video on screen before the pager reports its first layout.
        mRecyclerView.scrollToPosition(index);

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //进来第一次播放
                startPlay(index);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                KLog.d("position: " + position + " mCurrentPosition: " + mCurrentPosition);
                // Only the page that holds the player releases it; releasing a neighbouring page
                // leaves the playing video alone.
                if (mCurrentPosition == position) {
                    mweVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                KLog.d("position: " + position);
                if (mCurrentPosition == position) {
                    return;
                }
                // Order matters here. updateMediaInfo sets assetId synchronously before starting
                // its thread, so getIsLiked, which reads assetId on its own thread, queries the
                // newly selected video.
                startPlay(position);
                mCurrentPosition = position;
                updateMediaInfo(mVideoList.get(position).getAsset_id());
                getIsLiked();
            }
        });

        comment_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCommentEasyPopup();
            }
        });
        like_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the like toggle on a worker thread because HttpUtil blocks. isliked chooses
                // the request: false sends a PUT to doLike and true sends a DELETE to
                // urlDeleteLike. Both carry the same JSON body of the stored user id and assetId.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HttpUtil conn = new HttpUtil();
                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                        String likeJson = String.format("{\"user_id\":\"%s\",\"asset_id\":\"%s\"}", SPUtils.getInstance().getString("user_id"), assetId);

                        if (!isliked) {
                            Response response;
                            try {
                                response = conn.putJsonMethodWithHead(JSON, doLike, likeJson, "X-Auth-Token", SPUtils.getInstance().getString("token"));
                                if (response == null) {
                                    mHandler.sendEmptyMessage(NO_NETWORK);
                                    return;
                                }
                                // An expired-token reply ends the thread before isliked flips, so
                                // the icon and the flag stay as they were while the handler shows
                                // the login dialog. A null body skips this check and counts as
                                // success.
                                if (response.body() != null && response.body().string().contains("X-Auth-Token is invalid")) {
                                    mHandler.sendEmptyMessageDelayed(TOKEN_OUTTIME, 0);
                                    return;
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        like_button.setImageDrawable(getResources().getDrawable(R.mipmap.icon_video_collect_selected));
                                    }
                                });

                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            // In the unlike path, a null response shows the network toast and
                            // leaves isliked unchanged. An IOException while reading the body is
                            // only logged, and the request still counts as successful.
                            Response response = conn.sendDeleteJsonWithHead(urlDeleteLike, likeJson, "X-Auth-Token", SPUtils.getInstance().getString("token"));
                            if (response == null) {
                                mHandler.sendEmptyMessage(NO_NETWORK);
                                return;
                            }
                            if (response.body() != null) {
                                try {
                                    if (response.body().string().contains("X-Auth-Token is invalid")) {
                                        mHandler.sendEmptyMessageDelayed(TOKEN_OUTTIME, 0);
                                        return;
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    like_button.setImageDrawable(getResources().getDrawable(R.mipmap.icon_video_collect_normal));
                                }
                            });
                        }
                        // Reached only after a request that was not rejected. Example: isliked is
                        // false, the PUT succeeds, the icon turns selected and isliked becomes
                        // true. updateMediaInfo then re-queries the asset so the shown like count
                        // is refreshed.
                        isliked = !isliked;
                        updateMediaInfo(assetId);
                    }
                }).start();
            }
        });

        share_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareEasyPopup();
            }
        });

    }

    /**
     * Overwrites each stored account key with an empty string. An empty user_id is what the rest
     * of the class treats as logged out, for example in the token dialog and in the follow checks.
     */
    public void initUserData() {
        SPUtils.getInstance().put("user_info", "");
        SPUtils.getInstance().put("user_id", "");
        SPUtils.getInstance().put("user_name", "");
        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put("sex", "");
        SPUtils.getInstance().put("password", "");
        SPUtils.getInstance().put("is_administrator", "");
    }

    /**
     * Toggling only when isSoftShowing reports a keyboard keeps toggleSoftInput from opening the
     * keyboard instead of closing it.
     */
    public void hideKeyboard() {
        //获取到输入法管理
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isSoftShowing()) {
            im.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Compares the decor view's height with the bottom of the visible frame, and any difference
     * counts as a shown keyboard. Example: a height of 2340 and a visible bottom of 1500 give 840,
     * so the result is true; equal values give false. Anything else that shortens the visible
     * frame is counted the same way.
     */
    private boolean isSoftShowing() {
        //获取屏幕的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取屏幕可见区高度 矩形
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight - rect.bottom != 0;
    }

    /**
     * Shows the comment sheet at full display width and loads its comments on a worker thread.
     * commentAllTv and commentRecyclerView are looked up before that thread starts, because
     * getComment and getCommentWithThread write into them.
     */
    private void getCommentEasyPopup() {
        WindowManager mWindowManager = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        SereenPropertyUtil.getAndroiodScreenProperty(DoutestActivity.this);
        Display display = mWindowManager.getDefaultDisplay();
        int width = display.getWidth();
        // Each call builds a new popup and replaces mCirclePop. onPause dismisses whichever popup
        // that field holds at the time.
        mCirclePop = new EasyPopup(this)
                .setContentView(R.layout.comment_bottom_easypop)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setWidth(width)
                .setHeight(SereenPropertyUtil.getHeight_xp(0.72f))
                .createPopup();

        mCirclePop.showAtLocation(share_button, Gravity.BOTTOM, 0, 0);
        commentAllTv = (TextView) mCirclePop.getView(R.id.comment_all);
        commentRecyclerView = (RecyclerView) mCirclePop.getView(R.id.recycler_comment);
        new Thread(new Runnable() {
            @Override
            public void run() {
                getCommentWithThread(); // 获取评论
            }
        }).start();

        easyCancelImg = (ImageView) mCirclePop.getView(R.id.cancel_img);
        easyCancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                mCirclePop.dismiss();
            }
        });

        // Tapping the send row opens the input dialog, whose send path reloads this sheet's list
        // after posting.
        sendCommentEasyPopLl = (LinearLayout) mCirclePop.getView(R.id.send_comment_ll);
        sendCommentEasyPopLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog();
            }
        });
    }

    /**
     * 在当前线程获取评论，然后在主线程刷新评论列表.
     */
    private void getCommentWithThread() {
        // getComment blocks and replaces commentBeansList, so a new adapter is built afterwards
        // around the new list. After a null or unsuccessful response that list is empty, and the
        // sheet shows no comments.
        getComment();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = new LinearLayoutManager(DoutestActivity.this);
                commentRecyclerView.setLayoutManager(layoutManager);
                CommentRecyclerAdapter commentRecyclerAdapter = new CommentRecyclerAdapter(DoutestActivity.this, commentBeansList);
                commentRecyclerView.setAdapter(commentRecyclerAdapter);
            }
        });
    }

    private void getComment() {
        // Replaced first so repeated loads, such as after posting, do not add the same comments
        // twice.
        commentBeansList = new ArrayList<>();
        // Uses the Access-Token header from AccessTokenUitl, not the stored user token; page and
        // limit are sent exactly as formatted here.
        String url = String.format("%s/api/comment/v1.0/app/comments?asset_id=%s&page=%s&limit=%s",
                ApiUrlInterface.baseUrl, assetId, 0, "-1");
        HttpUtil conn = new HttpUtil();
        Response response = conn.sendGetMethodWithHead(url, "Access-Token", AccessTokenUitl.getAccessToken());
        // A null response posts the network toast and leaves the freshly emptied list in place, so
        // the caller still installs an empty adapter.
        if (response == null) {
            mHandler.sendEmptyMessage(NO_NETWORK);
            return;
        }
        KLog.d("url: " + url);
        if (response.isSuccessful()) {
            String responseStr = null;
            try {
                responseStr = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            com.alibaba.fastjson.JSONObject json;
            json = JSON.parseObject(responseStr);
            com.alibaba.fastjson.JSONArray com_array = json.getJSONArray("comment_array");
            // total drives only the header text: total 3 shows '3条评论' and total 0 shows '暂无评论'.
            // The list itself is built from comment_array, with one CommentBean per entry in
            // response order.
            int total = json.getIntValue("total");
            if (total > 0) {
                runOnUiThread(() -> commentAllTv.setText(total + "条评论"));
            } else {
                runOnUiThread(() -> commentAllTv.setText("暂无评论"));
            }
            for (int i = 0; i < com_array.size(); i++) {
                com.alibaba.fastjson.JSONObject temp_obj = com_array.getJSONObject(i);
                String comment_content = temp_obj.getString("comment_content");
                String user_name = temp_obj.getString("user_name");
                String create_time = temp_obj.getString("create_time");
                KLog.e("create_time: " + create_time);
                CommentBean commentBean = new CommentBean(user_name, comment_content, create_time);
                commentBeansList.add(commentBean);
            }
        }
    }

    /**
     * Posts the typed comment on a worker thread, then reloads the comment list on that same
     * thread.
     */
    private void showCommentDialog() {
        CommentDialog dialog = new CommentDialog("大声说出心中的想法...", new CommentDialog.SendListener() {
            @Override
            public void sendComment(final String inputText) {
                // 开启子线程去发评论
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 评论内容按 JSON 字符串转义
                        String sendCommentBody = String.format("{\"asset_id\":\"%s\",\"user_id\":\"%s\",\"comment_content\":%s}",
                                assetId, SPUtils.getInstance().getString("user_id"), JSON.toJSONString(inputText));
                        // JSON.toJSONString above returns the text as a complete quoted JSON
                        // literal, which is why the format has no quotes around the third %s. For
                        // example, the input hi is inserted together with its surrounding quotes.
                        HttpUtil conn = new HttpUtil();
                        Response response = conn.sendPostJsonWithHead(ApiUrlInterface.baseUrl + "/api/comment/v1.0/app/comment?",
                                sendCommentBody, "X-Auth-Token", SPUtils.getInstance().getString("token"));
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (response == null) {
                                mHandler.sendEmptyMessage(NO_NETWORK);
                                return;
                            }
                            // An expired-token reply returns before the reload, so the list stays
                            // as it was. An IOException while reading the reply is only logged,
                            // and the reload still runs.
                            if (response.body().string().contains("X-Auth-Token is invalid")) {
                                mHandler.sendEmptyMessageDelayed(TOKEN_OUTTIME, 0);
                                return;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        getCommentWithThread(); // 发表评论后， 从新读取评论数据
                    }
                }).start();
            }
        });
        dialog.show(getSupportFragmentManager(), "comment");
    }

    /**
     * Shows the share sheet at full display width. easyPopLl is reused for three rows, so each
     * row's listener is set before the field is reassigned to the next row.
     */
    private void getShareEasyPopup() {
        WindowManager mWindowManager = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        SereenPropertyUtil.getAndroiodScreenProperty(DoutestActivity.this);
        Display display = mWindowManager.getDefaultDisplay();
        int width = display.getWidth();
        mCirclePop = new EasyPopup(this)
                .setContentView(R.layout.share_bottom_easypop)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setWidth(width)
                .createPopup();
        mCirclePop.showAtLocation(share_button, Gravity.BOTTOM, 0, 0);
        easyPopLl = (LinearLayout) mCirclePop.getView(R.id.download_ll);
        easyPopLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preloads the URL of the video at mCurrentPosition, which is the one currently
                // holding the player.
                VideoPreloadManager2.getInstance(getApplicationContext()).preloadVideo(mVideoList.get(mCurrentPosition).getUrl());
            }
        });

        easyPopLl = (LinearLayout) mCirclePop.getView(R.id.share_url_ll);
        easyPopLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setText(mVideoList.get(mCurrentPosition).getUrl());
                    Toast.makeText(DoutestActivity.this, getResources().getString(R.string.already_copy_to_pasteboard), Toast.LENGTH_SHORT).show();
                }
            }
        });
        easyPopLl = (LinearLayout) mCirclePop.getView(R.id.delete_ll);
        // Only the published-videos list makes the delete row visible; for other types the row
        // keeps the visibility its layout gives it.
        if (type == TYPE_PUBLISHED){
            easyPopLl.setVisibility(View.VISIBLE);
        }
        easyPopLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DoutestActivity.this);
                builder.setMessage("确认要删除该视频吗？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // Builds a body with user_id and a one-element asset_id_array
                                // holding assetId. Here user_id is the uploader id from
                                // updateMediaInfo, not the stored login id, and org.json drops the
                                // key when that value is null.
                                org.json.JSONObject jsonBodyObj = new org.json.JSONObject();
                                org.json.JSONArray jsonArray = new org.json.JSONArray();
                                try {
                                    jsonBodyObj.put("user_id", user_id);
                                    jsonArray.put(0, assetId);
                                    jsonBodyObj.put("asset_id_array", jsonArray);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String deleteBody = jsonBodyObj.toString();
                                HttpUtil conn = new HttpUtil();
                                final Response response = conn.sendDeleteJsonWithHead(ApiUrlInterface.baseUrl + "/api/short_video/v1.0/app/asset?", deleteBody, "X-Auth-Token", SPUtils.getInstance().getString("token"));
                                if (response == null) {
                                    mHandler.sendEmptyMessage(NO_NETWORK);
                                    return;
                                }
                                // Only HTTP 200 counts as deleted. The main route then opens with
                                // NEW_TASK and CLEAR_TASK, which clears the existing task,
                                // including this activity. Any other status code is shown in a
                                // failure toast.
                                if (response.code() == 200) {
                                    // 跳转到主页面重新刷新发布内容
                                    ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                                    // The Toast is shown on the main thread.
                                    runOnUiThread(() -> ToastUtils.showShort(String.format("删除视频成功!")));
                                } else {
                                    runOnUiThread(() -> ToastUtils.showShort(String.format("删除视频失败: " + response.code())));
                                }
                            }
                        };
                        new Thread(runnable).start();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        easyCancelBtn = (Button) mCirclePop.getView(R.id.cancel_btn_easy);
        easyCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCirclePop.dismiss();
            }
        });
    }

    /**
     * Runs on a new thread because followMediaOwnner blocks on the network. An empty uploader id,
     * or the user's own id, stops here.
     */
    public void onClickHeadButton(View view) { //点击关注按钮事件
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(user_id)) {
                    runOnUiThread(() -> Toast.makeText(DoutestActivity.this, "user_id为null", Toast.LENGTH_SHORT).show());
                    return;
                }
                if (!user_id.equals(SPUtils.getInstance().getString("user_id"))) { // 当前用户ID与上传者ID不同
                    followMediaOwnner();
                } else {
                    runOnUiThread(() -> Toast.makeText(DoutestActivity.this, "不可以关注自己!", Toast.LENGTH_SHORT).show());
                }
            }
        }).start();
    }


    /**
     * Moves the single player view into the container of the first attached RecyclerView child,
     * relying on the pager to make that child the selected page. The view is first detached from
     * its previous FrameLayout, because a View that already has a parent cannot be added again.
     * The thumbnail is loaded into the controller's image before playback starts.
     */
    private void startPlay(int position) {
        KLog.d("position: " + position);
        View itemView = mRecyclerView.getChildAt(0);
        FrameLayout container = itemView.findViewById(R.id.container);
        Glide.with(DoutestActivity.this).load(mVideoList.get(position).getThumb()).into(mdoutestController.getThumb());

        ViewParent parent = mweVideoView.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mweVideoView);
        }
        container.addView(mweVideoView);
        KLog.e("mVideoList.get(position).getUrl(): " + mVideoList.get(position).getUrl());
        mweVideoView.setUrl(mVideoList.get(position).getUrl());
        mweVideoView.setScreenScale(0);
        mweVideoView.start(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mweVideoView.pause();
        if (mCirclePop != null) {
            if (mCirclePop.getPopupWindow().isShowing()) {
                mCirclePop.dismiss();
                mCirclePop = null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mweVideoView.resume();
        updateMediaInfo(assetId);
        getIsLiked();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mweVideoView.release();
    }

    /**
     * Must run off the main thread, because it blocks on the network. isfollowed picks follow
     * (PUT) or unfollow (DELETE) on the same URL.
     */
    private void followMediaOwnner() {
        HttpUtil conn = new HttpUtil();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        final String sendBody = String.format("{\"user_id\":\"%s\",\"follow_id\":\"%s\"}", SPUtils.getInstance().getString("user_id"), user_id);
        KLog.d("sendBody: " + sendBody);
        // Both branches return before isfollowed flips when the response is null or reports an
        // expired token. An IOException from the PUT also returns. An IOException while reading
        // either reply body is only logged, and the toggle continues.
        if (!isfollowed) {
            Response response;
            try {
                response = conn.putJsonMethodWithHead(JSON, urlAttention, sendBody, "X-Auth-Token", SPUtils.getInstance().getString("token"));
                if (response == null) {
                    mHandler.sendEmptyMessage(NO_NETWORK);
                    return;
                }
                try {
                    if (response.body().string().contains("X-Auth-Token is invalid")) {
                        mHandler.sendEmptyMessageDelayed(TOKEN_OUTTIME, 0);
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Following hides the follow button; the unfollow branch below shows it
                        // again.
                        follow_button.setVisibility(View.INVISIBLE);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        } else {
            Response response = conn.sendDeleteJsonWithHead(urlAttention, sendBody, "X-Auth-Token", SPUtils.getInstance().getString("token"));
            if (response == null) {
                mHandler.sendEmptyMessage(NO_NETWORK);
                return;
            }
            try {
                if (response.body().string().contains("X-Auth-Token is invalid")) {
                    mHandler.sendEmptyMessageDelayed(TOKEN_OUTTIME, 0);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    follow_button.setVisibility(View.VISIBLE);
                }
            });
        }
        // The toast is chosen from the new value of the flag and shown on the main thread.
        isfollowed = !isfollowed;
        if (isfollowed) {
            runOnUiThread(() -> Toast.makeText(DoutestActivity.this, "关注作者成功!", Toast.LENGTH_SHORT).show());
        } else {
            runOnUiThread(() -> Toast.makeText(DoutestActivity.this, "已取消关注!", Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Current video's asset id. It is set in onCreate and by updateMediaInfo, and read by the
     * like, comment, delete and like-status requests.
     */
    public String assetId;

    /**
     * A null id does nothing. assetId is set before the thread starts, so calls made right after,
     * such as getIsLiked, already see the new value.
     */
    private void updateMediaInfo(final String asset_id) {
        if (asset_id != null) {
            assetId = asset_id;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    KLog.d("assetId: " + assetId);
                    String urlQueryVideoInfo = urlQueryInfo + "user_id=" + SPUtils.getInstance().getString("user_id") + "&asset_id=" + asset_id;
                    HttpUtil conn = new HttpUtil();
                    KLog.d("url: " + urlQueryVideoInfo);
                    Response response = conn.sendGetMethodWithHead(urlQueryVideoInfo, "Access-Token", AccessTokenUitl.getAccessToken());
                    // Only a non-null successful reply is parsed. Any other reply is closed, a
                    // toast is shown and user_id is cleared, which makes the check below set
                    // isfollowed to false.
                    if (response != null && response.isSuccessful()) {
                        String responseStr = null;
                        try {
                            responseStr = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                        com.alibaba.fastjson.JSONObject json2 = JSON.parseObject(responseStr);
                        com.alibaba.fastjson.JSONArray info_array = json2.getJSONArray("asset_info_array");
                        KLog.d("json2: " + json2.toJSONString());
                        // total 0 means no info. This shows a toast, clears the uploader and the
                        // follow state, and stops.
                        if (json2.getIntValue("total") == 0) {
                            runOnUiThread(() -> ToastUtils.showShort("未获取到播放地址！"));
                            user_id = null;
                            isfollowed = false;
                            return;
                        }
                        // Only the first entry of asset_info_array is read. The fields are copied
                        // before the UI runnable reads them.
                        com.alibaba.fastjson.JSONObject info_obj = info_array.getJSONObject(0);
                        like_count = info_obj.getString("like_count");
                        comment_count = info_obj.getString("comment_count");
                        user_name = info_obj.getString("user_name");
                        user_id = info_obj.getString("user_id");
                        description = info_obj.getString("description");
                        vod_title = info_obj.getString("title");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_comment_count.setText(comment_count);
                                tv_like_count.setText(like_count);
                                tv_vod_title.setText(vod_title);
                                tv_description.setText(description);
                                tv_music.setText(user_name + "的原创曲");
                            }
                        });
                    } else {
                        if (response != null) {
                            response.close();
                        }
                        runOnUiThread(() -> ToastUtils.showShort("拉取媒体信息失败！"));
                        user_id = null;
                    }
                    // Follow state is queried only for another user's video. getIsFollowed then
                    // runs on this same worker thread, after user_id has been set above.
                    if (TextUtils.isEmpty(user_id) || user_id.equals(SPUtils.getInstance().getString("user_id"))) {
                        isfollowed = false; // 上传者ID为空或与当前用户ID相同
                    } else {
                        getIsFollowed();
                    }
                }
            }).start();
        }
    }

    /**
     * 查询是否点赞
     */
    private void getIsLiked() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpUtil conn = new HttpUtil();
                // assetId is read when this thread runs, so the query uses whatever
                // updateMediaInfo set last.
                String urlLikeStatus = urlIsLike + "user_id=" + SPUtils.getInstance().getString("user_id") + "&asset_id=" + assetId;
                KLog.e("url: " + urlLikeStatus);
                Response response = conn.sendGetMethodWithHead(urlLikeStatus, "X-AUTH-TOKEN", SPUtils.getInstance().getString("token"));
                if (response == null) {
                    mHandler.sendEmptyMessage(NO_NETWORK);
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        String responseStr = response.body().string();
                        // Only a body of exactly true marks the video liked. Any other body, such
                        // as false or an error payload, resets isliked to false and the icon to
                        // normal. A failed status code leaves both unchanged.
                        if (responseStr.equals("true")) {
                            isliked = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    like_button.setImageDrawable(getResources().getDrawable(R.mipmap.icon_video_collect_selected));
                                }
                            });
                        } else {
                            isliked = false;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    like_button.setImageDrawable(getResources().getDrawable(R.mipmap.icon_video_collect_normal));
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    KLog.e("response: " + response.code());
                }
            }
        }).start();
    }

    /**
     * Blocks on the network, and is called only from updateMediaInfo's worker thread after user_id
     * has been set. An attention_status of 1 or 2 marks the uploader as followed and hides the
     * follow button; any other value shows the button. A failed reply leaves isfollowed unchanged.
     */
    private void getIsFollowed() {
        HttpUtil conn = new HttpUtil();
        String reqUrl = urlIsFollowed + "user_id=" + SPUtils.getInstance().getString("user_id") + "&other_user_id=" + user_id;
        Response response = conn.sendGetMethodWithHead(reqUrl, "X-AUTH-TOKEN", SPUtils.getInstance().getString("token"));
        if (response == null) {
            mHandler.sendEmptyMessage(NO_NETWORK);
            return;
        }
        if (response.isSuccessful()) {
            try {
                JSONObject json = JSON.parseObject(response.body().string());
                int attention_status = json.getInteger("attention_status");
                KLog.d("attention_status: " + attention_status);
                if (attention_status == 1 || attention_status == 2) {
                    isfollowed = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            follow_button.setVisibility(View.INVISIBLE);
                        }
                    });
                } else {
                    isfollowed = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            follow_button.setVisibility(View.VISIBLE);
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            KLog.e("response: " + response.code());
        }
    }

}
