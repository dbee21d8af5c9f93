/*
 * Plays a vertically swipeable list of live streams and ties each page to a chat socket session
 * and a room-info request. onCreate builds one shared WeVideoView, loads the list from PlayUrlList
 * and scrolls to the index that ARouter injected. On each page change, the ViewPagerLayoutManager
 * listener moves that single player into the visible item's container. updateMediaInfo runs from
 * onResume and on page changes: it reconnects the socket for the room and fetches room details on
 * a background thread, then posts them to the header views. onMessageResponse handles incoming
 * barrage, viewer-count, co-host command and room-close messages.
 */
package com.huawei.weplayer.doutest;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lordaren.mvvmbase.utils.KLog;
import com.lordaren.mvvmbase.utils.SPUtils;
import com.lordaren.mvvmbase.utils.ToastUtils;
import com.lordaren.websocket.AbsWebSocketActivity;
import com.lordaren.websocket.ErrorResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.base.bean.PlayUrlList;
import com.huawei.base.bean.VideoBean;
import com.huawei.base.push.BarrageItemDecoration;
import com.huawei.base.push.BarrageListAdapter;
import com.huawei.base.push.LiveMessage;
import com.huawei.base.push.SelectClarityListDialog;
import com.huawei.base.push.SendMessageDialog;
import com.huawei.base.util.AccessTokenUitl;
import com.huawei.base.util.ApiUrlManger.ApiUrlInterface;
import com.huawei.base.util.GlideBlurTransformation;
import com.huawei.weplayer.R;
import com.huawei.weplayer.util.JsonUtil;
import com.huawei.weplayer.weplayer.PlayerConfig;
import com.huawei.weplayer.weplayer.WeVideoView;
import com.meicam.sdk.NvsTimeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import tv.danmaku.ijk.media.player.DataReporting.HttpUtil;

public class LivePlayActivity extends AbsWebSocketActivity implements View.OnClickListener {
    private static final String TAG = "LivePlayActivity";
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 100;
    /**
     * Position in mVideoList to show. ARouter sets it from the "index" extra, keeping the current
     * value when the extra is absent, and onPageSelected updates it whenever the page changes.
     */
    public int index;

    private int size;

    /**
     * Room whose socket session and info are active. It is injected from the "roomId" extra, then
     * overwritten by updateMediaInfo with its argument and again with the roomId from the server
     * response.
     */
    public String roomId;
    /**
     * A single player instance reused across pages; startPlay detaches it from the previous item's
     * container and attaches it to the current one.
     */
    private WeVideoView mweVideoView;
    private RecyclerView mRecyclerView;
    private List<VideoBean> mVideoList;

    private DoutestController mdoutestController;


    private ViewPagerLayoutManager layoutManager;
    /**
     * Page that is currently playing. onPageSelected compares against it to ignore reselecting the
     * same page, and onPageRelease releases the player only when this page leaves.
     */
    private int mCurrentPosition;
    /**
     * 弹幕列表
     */
    private RecyclerView rvBarrageList;
    private TextView tvRoomName;
    private TextView tvRoomId;
    private TextView tvWatcherNumber;
    private ImageView ivClose;
    private Button ivBarrage;
    private Button ivMessage;
    private Button ivLandScape;//已隐藏
    private Button ivHD;
    private Button ivLog;//日志
    private Button btnTurnOrOFFLowCode;
    private TextView tvBitrate;
    private TextView tvClarity;
    private TextView tvFrameRate;
    private RecyclerView rvAudienceIcon;
    private BarrageListAdapter barrageListAdapter;

    private ImageView ivVoice;
    private SendMessageDialog sendMessageDialog;
    /**
     * 清晰度类型(0: 流畅,1: 标清,2: 高清,3: 超清)
     */
    private int currentDefinition = 2;
    /**
     * 消息列表，包括弹幕消息和上下线消息
     */
    private List<LiveMessage> liveMessages = new ArrayList<>();
    /**
     * Flipped by the barrage button; each click switches the barrage list's visibility and the
     * button background to match the new value.
     */
    private boolean isSelectBarrage = true;
    private SelectClarityListDialog clarityListDialog;
    /**
     * Socket connection log, newest first: onConnected and onConnectError insert timestamped
     * entries at index 0.
     */
    private List<String> logStatus = new ArrayList<>();
    /**
     * These fields are written on the background thread in updateMediaInfo and read by the
     * UI-thread runnable it posts.
     */
    private String strOnlineCount;
    private String strUserName;
    private String strUserId;
    private boolean isClick;
    //获取播放地址的Url
    private String urlQueryInfo = ApiUrlInterface.baseUrl + "/api/video_live/v1.0/app/live_streams?";

    @Override
    protected int initRootView() {
        return R.layout.activity_live_play;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The player is built in code, not inflated per item, so one instance can move between the
        // recycled item containers.
        mweVideoView = new WeVideoView(this);
        PlayerConfig playerConfig = new PlayerConfig.Builder().setLooping().build();
        mweVideoView.setPlayerConfig(playerConfig);
        mdoutestController = new DoutestController(this);
        mweVideoView.setVideoController(mdoutestController);

        mRecyclerView = findViewById(R.id.rv);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮

        // Injection must run before index is read below, because it fills index and roomId from
        // the launching intent.
        ARouter.getInstance().inject(this);
        // The adapter shares this list, and startPlay and onPageSelected index into it by page
        // position, so positions must stay within its size.
        mVideoList = PlayUrlList.getInstance(getApplicationContext()).getLiveList();
        KLog.d("mVideoList.size()" + mVideoList.size());

        DoutestAdapter mAdapter = new DoutestAdapter(mVideoList, this);
        layoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        // Starting mCurrentPosition at the launch index makes the first onPageSelected for that
        // same page a no-op instead of restarting playback.
        mCurrentPosition = index;
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // This only positions the list; playback begins in onInitComplete, once the layout manager
        // reports its first layout.
        mRecyclerView.scrollToPosition(index);

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //自动播放当前位置
                startPlay(index);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                KLog.d("position: " + position + " mCurrentPosition: " + mCurrentPosition);
                // Releasing only for the playing page keeps a neighbouring page's release from
                // stopping playback; for example, with mCurrentPosition 3, a release for page 2 is
                // ignored.
                if (mCurrentPosition == position) {
                    mweVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                KLog.d("position: " + position);
                if (mCurrentPosition == position)
                    return;
                startPlay(position);
                mCurrentPosition = position;
                // Barrage from the previous room is cleared from both the adapter and liveMessages
                // before the new room's session starts.
                barrageListAdapter.setMessagesClear();
                liveMessages.clear();
                barrageListAdapter.notifyDataSetChanged();

                //需要更新弹幕l链接 以及列表

                index = position;
                KLog.d("getRoom_id: " + mVideoList.get(index).getRoom_id());
                // index is updated first, so updateMediaInfo receives the new page's room id and
                // position.
                updateMediaInfo(mVideoList.get(index).getRoom_id(), index);
            }
        });
    }

    /**
     * Moves the shared player into the current page and starts its stream. Child 0 of the
     * RecyclerView is taken as the current page's view, which relies on the pager layout showing
     * one page at a time; position selects only the thumbnail and URL data.
     */
    private void startPlay(int position) {
        KLog.d("position: " + position);
        View itemView = mRecyclerView.getChildAt(0);
        FrameLayout container = itemView.findViewById(R.id.container);
        // A blurred copy of the stream thumbnail is loaded into the controller's thumbnail view.
        Glide.with(this)
                .load(mVideoList.get(position).getThumb())
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(this)))
                .into(mdoutestController.getThumb());
        //将播放器从原来的父容器中移除
        ViewParent parent = mweVideoView.getParent();
        // A View can have only one parent, so the player must leave its previous container before
        // addView; otherwise addView throws IllegalStateException.
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mweVideoView);
        }
        container.addView(mweVideoView);
        KLog.e("mVideoList.get(position).getLiveStreamUrlList().get(0).getUrl(): " + mVideoList.get(position).getLiveStreamUrlList().get(0).getUrl());
        // Only the first entry of the stream URL list is played; an empty list throws at get(0).
        mweVideoView.setUrl(mVideoList.get(position).getLiveStreamUrlList().get(0).getUrl());
        mweVideoView.setScreenScale(5);
        mweVideoView.start(false);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initViews() {
        tvRoomName = findViewById(R.id.tv_live_room_detail_name);
        tvRoomId = findViewById(R.id.tv_room_id);
        tvWatcherNumber = findViewById(R.id.tv_watcher_number);
        ivClose = findViewById(R.id.iv_live_close);
        ivBarrage = findViewById(R.id.iv_barrage);
        ivMessage = findViewById(R.id.iv_chat);
        ivLandScape = findViewById(R.id.iv_landscape);
        ivHD = findViewById(R.id.iv_hd);
        ivLog = findViewById(R.id.iv_log);
        btnTurnOrOFFLowCode = findViewById(R.id.btn_turn_or_off_hd);
        tvBitrate = findViewById(R.id.tv_bitrate);
        tvClarity = findViewById(R.id.tv_clarity);
        tvFrameRate = findViewById(R.id.tv_frame_rate);
        rvAudienceIcon = findViewById(R.id.rv_audience_icon);
        rvBarrageList = findViewById(R.id.rv_barrage);
        ivLandScape.setVisibility(View.GONE);

        ivVoice = findViewById(R.id.iv_voice);

        barrageListAdapter = new BarrageListAdapter(this);
        // The reversed layout (third argument true) draws item 0 at the bottom, so messages that
        // onMessageResponse inserts at index 0 appear as the newest line at the bottom.
        rvBarrageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));
        rvBarrageList.addItemDecoration(new BarrageItemDecoration());
        rvBarrageList.setAdapter(barrageListAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivClose.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        ivHD.setOnClickListener(this);
        ivLog.setOnClickListener(this);
        ivVoice.setOnClickListener(this);


        // The button starts in the focused state, matching the initial isSelectBarrage value of
        // true.
        ivBarrage.setBackground(getResources().getDrawable(R.drawable.icon_barrage_focus));
        ivBarrage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSelectBarrage) {
                    isSelectBarrage = true;
                    rvBarrageList.setVisibility(View.GONE);
                    ivBarrage.setBackground(getResources().getDrawable(R.drawable.icon_barrage_normal));
                } else {
                    isSelectBarrage = false;
                    rvBarrageList.setVisibility(View.VISIBLE);
                    ivBarrage.setBackground(getResources().getDrawable(R.drawable.icon_barrage_focus));
                }
            }
        });

        btnTurnOrOFFLowCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses with the activity and resumes in onResume.
        mweVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mweVideoView.resume();

        KLog.e("roomId: " + roomId + " USER_NAME: " + SPUtils.getInstance().getString("user_name") + " USER_ID: " + SPUtils.getInstance().getString("user_id"));

        // An empty live list skips the room refresh; otherwise every resume reconnects the socket
        // and re-queries info for roomId at index.
        if (mVideoList.size() != 0)
            updateMediaInfo(roomId, index);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared player is released here when the activity is destroyed.
        mweVideoView.release();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The socket session is ended after the default back handling has run.
        logout();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close calls logout directly and then onBackPressed, which calls logout again after the
        // default back handling.
        if (id == R.id.iv_live_close) {//关闭
            logout();
            onBackPressed();
        } else if (id == R.id.iv_chat) {//聊天
            showDialog();
        } else if (id == R.id.iv_hd) {//清晰度
            showSelectClarityDialog();
        } else if (id != R.id.iv_log && id == R.id.iv_voice) {//麦
            joinLive();
        }
    }

    private void joinLive() {
        Log.e(TAG, "jdoe joinLive anchorId: " + roomId);
        // onMessageResponse compares the reply against this same prefix, followed by a success or
        // failure suffix, so the text must stay in step with those cases.
        sendCommand(roomId, "2383c9ee-c474-49ef-96b4-3ea590fd395a -请求连麦");
        Toast.makeText(this, String.format("您的连麦请求已发送，请等待主播同意！"), Toast.LENGTH_SHORT).show();
    }

    private void showDialog() {
        // The dialog is built once and reused; its callback passes the entered text to
        // sendMessage.
        if (sendMessageDialog == null) {
            sendMessageDialog = new SendMessageDialog(this, new SendMessageDialog.SendBarrageCallBack() {
                @Override
                public void sendBarrage(String text) {
                    sendMessage(text);
                }
            });
        }

        sendMessageDialog.show();
        Window dialogWindow = sendMessageDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        // 获取屏幕尺寸,拿到窗口的LayoutParams  给弹窗宽度设为屏幕宽度
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = sendMessageDialog.getWindow().getAttributes();
        // The width is applied after show(), so the bottom-gravity dialog spans the full display
        // width.
        p.width = (d.getWidth());
        sendMessageDialog.getWindow().setAttributes(p);
    }

    private void showSelectClarityDialog() {
        // Built once and reused. The callback maps the chosen label to currentDefinition (流畅 0, 标清
        // 1, 高清 2, 超清 3) and leaves it unchanged for any other label.
        if (clarityListDialog == null) {
            clarityListDialog = new com.huawei.base.push.SelectClarityListDialog(this, new com.huawei.base.push.SelectClarityListDialog.SelectClarityListCallBack() {
                @Override
                public void getText(String clarity) {
                    tvClarity.setText(String.format("清晰度:%s", clarity));
                    if ("流畅".equals(clarity)) {
                        currentDefinition = 0;
                    } else if ("标清".equals(clarity)) {
                        currentDefinition = 1;
                    } else if ("高清".equals(clarity)) {
                        currentDefinition = 2;
                    } else if ("超清".equals(clarity)) {
                        currentDefinition = 3;
                    }
                }
            }, false);
        }

        clarityListDialog.show();
        Window dialogWindow = clarityListDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        // 获取屏幕尺寸,拿到窗口的LayoutParams  给弹窗宽度设为屏幕宽度
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = clarityListDialog.getWindow().getAttributes();
        p.width = (d.getWidth());
        clarityListDialog.getWindow().setAttributes(p);
        //点击空白处取消弹窗
        clarityListDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Switches the socket session and header info to a room. roomId is set at once; then a new
     * thread logs out, logs in with the stored user name and id, and sends a GET for the room's
     * live stream list with the access token header. index then picks an entry from
     * live_stream_info_array, whose fields are posted to the header views on the UI thread.
     */
    private void updateMediaInfo(String room_Id, int index) {
        roomId = room_Id;
        new Thread(new Runnable() {
            @Override
            public void run() {

                // logout precedes login so that the socket session is re-established for the new
                // roomId.
                logout();
                login("ws://live.example:30791/websocket/live/", roomId, SPUtils.getInstance().getString("user_name"), SPUtils.getInstance().getString("user_id"), false, null);

                KLog.d("room_Id: " + room_Id);
                // urlQueryInfo already ends in "?", so room 42 gives a query ending
                // "live_streams?&roomId=42".
                String url = urlQueryInfo + "&roomId=" + room_Id;
                HttpUtil httpUtil = new HttpUtil();
                KLog.d("url: " + url);
                final Response re = httpUtil.sendGetMethodWithHead(url, "Access-Token", AccessTokenUitl.getAccessToken());
                // A null response or non-2xx status ends the thread after a toast, and the header
                // views keep their previous values.
                if (re == null || !re.isSuccessful()) {
                    //给弹出一个toast
                    runOnUiThread(() -> ToastUtils.showShort("拉取媒体信息失败！"));
                    return;
                }
                String json = null;
                try {
                    json = re.body().string();
                } catch (IOException e) {
                    // Reading the body failed: reported like a failed request.
                    e.printStackTrace();
                    runOnUiThread(() -> ToastUtils.showShort("拉取媒体信息失败！"));
                    return;
                }
                Log.e(TAG, "run json: " + json);

                // parseObject expects the body to be a JSON object; fields are then read from its
                // live_stream_info_array.
                JSONObject json1 = JSON.parseObject(json);
                JSONArray live_stream_info_array = json1.getJSONArray("live_stream_info_array");

                KLog.d("json2: " + json1.toJSONString());

                //容错
                if (live_stream_info_array == null) return;
                // index is the page position in mVideoList, reused here as a position in the
                // server array; for example, index 3 with a three-element array returns without
                // updating the header.
                if (index >= live_stream_info_array.size()) return;


                JSONObject jsonObject1 = live_stream_info_array.getJSONObject(index);

                strUserId = jsonObject1.getString("userId");
                // roomId is replaced with the server's value, so later joinLive commands use the
                // room id from this response.
                roomId = jsonObject1.getString("roomId");
                strOnlineCount = jsonObject1.getString("onlineCount");
                strUserName = jsonObject1.getString("userName");
                // Views are touched only on the UI thread; an empty onlineCount is shown as 0
                // viewers.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvRoomId.setText(roomId);
                        tvRoomName.setText(strUserName);
                        tvWatcherNumber.setText(String.format("%s人观看", TextUtils.isEmpty(strOnlineCount) ? "0" : strOnlineCount));
                    }
                });
            }
        }).start();
    }

    @Override
    public void onConnected() {
        super.onConnected();
        // Entries are prepended, so logStatus stays newest first.
        logStatus.add(0, NvsTimeUtil.getCurrentTime() + "websocket连接成功");
        KLog.e("---xxb--- : onConnected");
        Toast.makeText(LivePlayActivity.this, "连接成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectError(Throwable t) {
        super.onConnectError(t);
        logStatus.add(0, NvsTimeUtil.getCurrentTime() + "websocket连接失败：" + t.toString());
        KLog.e("---xxb--- : onConnectError");
        Toast.makeText(LivePlayActivity.this, "连接失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessageResponse(com.lordaren.websocket.Response isMessage) {

        // A null response or empty text is dropped before parsing.
        if (isMessage == null) return;
        String text = isMessage.getResponseText();
        if (TextUtils.isEmpty(text))
            return;

        LiveMessage message = JsonUtil.stringToObject(text, LiveMessage.class);
        KLog.d("onMessageResponse: " + message.getType() + " :" + message.getMessage());
        // Dispatch is on the message type string; any other type is ignored.
        if ("barrage".equals(message.getType())) {
            // New barrage goes to index 0, which the reversed layout shows at the bottom. The send
            // dialog, if it exists, is told of success whenever any barrage arrives.
            liveMessages.add(0, message);
            barrageListAdapter.notifyDataSetChanged();
            barrageListAdapter.setMessages(liveMessages);
            if (sendMessageDialog != null) {
                sendMessageDialog.showSuccessUI();
            }
        } else if ("online_num".equals(message.getType())) {
            //更新在线人数
            tvWatcherNumber.setText(String.format("%s人观看", TextUtils.isEmpty(message.getMessage()) ? "0" : message.getMessage()));
        } else if ("command".equals(message.getType())) {//连麦申请的结果

            String messageStr = message.getMessage();

            String command_userId = message.getCommand_userId();
            String command_userName = message.getCommand_userName();

            Log.e(TAG, "onMessageResponse command_userId : " + command_userId + "command_userName: " + command_userName);


            // A switch on a String throws NullPointerException for null, so messageStr must be
            // present. Only the exact accept and reject replies to the joinLive request are
            // handled; any other command text falls through to the log.
            switch (messageStr) {
                case "2383c9ee-c474-49ef-96b4-3ea590fd395a -请求连麦失败":
                    Toast.makeText(LivePlayActivity.this, String.format("您的连麦申请被拒绝！"), Toast.LENGTH_SHORT).show();
                    break;
                case "2383c9ee-c474-49ef-96b4-3ea590fd395a -请求连麦成功":
                    Toast.makeText(LivePlayActivity.this, String.format("您的连麦申请被接受！"), Toast.LENGTH_SHORT).show();
                    // On acceptance, the socket session is ended before routing to
                    // /push/AudiencePush with the co-host's name and id (command_userName and
                    // command_userId) and the stored user; then this activity finishes.
                    logout();
                    ARouter.getInstance()
                            .build("/push/AudiencePush")
                            .withString("channelName", command_userName)
                            .withString("channelId", command_userId)
                            .withString("userId", SPUtils.getInstance().getString("user_id"))
                            .withString("userName", SPUtils.getInstance().getString("user_name"))
                            .navigation();
                    finish();
                    break;
            }

            Log.e(TAG, "isMessage command: " + isMessage);

        } else if ("close".equals(message.getType())) {
            // A close message ends the socket session and leaves the screen.
            Toast.makeText(LivePlayActivity.this, String.format("您所在的房间已经解散！"), Toast.LENGTH_SHORT).show();
            logout();
            finish();
        }
    }

    @Override
    public void onSendMessageError(ErrorResponse isMessage) {

    }


}
