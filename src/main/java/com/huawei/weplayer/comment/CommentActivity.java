/*
 * Shows and posts comments for one asset whose id arrives in the launching Intent extra
 * "asset_id". On create, a background thread loads all comments with getComment, then sets a fresh
 * adapter on the list view on the UI thread. Tapping the comment bar opens a CommentDialog.
 * Sending posts a JSON body on another background thread, waits 200 ms and reloads the list the
 * same way. commentList is the state shared between worker threads and the UI thread; each load
 * replaces it with a new list rather than editing it.
 */
package com.huawei.weplayer.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lordaren.mvvmbase.utils.KLog;
import com.lordaren.mvvmbase.utils.SPUtils;
import com.huawei.base.util.AccessTokenUitl;
import com.huawei.base.util.ApiUrlManger.ApiUrlInterface;
import com.huawei.weplayer.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import tv.danmaku.ijk.media.player.DataReporting.HttpUtil;

public class CommentActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout comment;
    private String asset_id;
    /**
     * Both URLs end with "?" so query parameters are appended directly after them.
     */
    private String UrlAddComment = ApiUrlInterface.baseUrl + "/api/comment/v1.0/app/comment?";
    private String UrlQueryComment = ApiUrlInterface.baseUrl + "/api/comment/v1.0/app/comments?";
    /**
     * Volatile so the UI-thread runnable sees the list reference a worker thread assigned last.
     */
    private volatile List<CommentItem> commentList = new ArrayList<CommentItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_main);
        comment = findViewById(R.id.comment);
        comment.setOnClickListener(CommentActivity.this);
        Intent getIntent = this.getIntent();
        asset_id = getIntent.getStringExtra("asset_id");
        // Android rejects network calls on the main thread, so the first load runs on its own
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getCommentWithThread();
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.comment) {
            showCommentDialog();
        }
    }

    private void showCommentDialog() {
        CommentDialog dialog = new CommentDialog("优质评论将会被优先展示",
                new CommentDialog.SendListener() {
                    @Override
                    public void sendComment(String inputText) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // build the body with the JSON library so quotes in the comment are escaped
                                JSONObject body = new JSONObject();
                                body.put("asset_id", asset_id);
                                // The user id and the X-Auth-Token value come from shared
                                // preferences.
                                body.put("user_id", SPUtils.getInstance().getString("user_id"));
                                body.put("comment_content", inputText);
                                String text = body.toJSONString();
                                HttpUtil httpUtil = new HttpUtil();
                                Response posted = httpUtil.
                                        sendPostJsonWithHead(UrlAddComment, text, "X-Auth-Token", SPUtils.getInstance().getString("token"));
                                // Closing releases the connection; the status is not checked, so
                                // the list is reloaded even when the post fails.
                                if (posted != null) {
                                    posted.close();
                                }
                                // If the pause is interrupted, only the stack trace is printed and
                                // the reload still runs.
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                getCommentWithThread();
                            }
                        }).start();
                    }
                }
        );
        dialog.show(getSupportFragmentManager(), "comment");
    }

    private void getCommentWithThread() {
        getComment();
        // The adapter is built on the UI thread because it touches the ListView; each load
        // installs a new adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The new adapter wraps commentList itself, the list that getComment last built.
                CommentAdapter adapter = new CommentAdapter(CommentActivity.this, R.layout.comment_item, commentList);
                ListView listView = findViewById(R.id.list_view);
                listView.setAdapter(adapter);
            }
        });
    }

    private void getComment() {
        // Starts from an empty list, so a failed request leaves an empty list on screen.
        List<CommentItem> items = new ArrayList<CommentItem>();
        int page = 0;
        String limit = "-1";
        // For asset_id "a1" this yields UrlQueryComment + "asset_id=a1&page=0&limit=-1".
        String url = String.format("%sasset_id=%s&page=%s&limit=%s", UrlQueryComment, asset_id, page, limit);
        HttpUtil httpUtil = new HttpUtil();
        // The query authenticates with an Access-Token header from AccessTokenUitl, not the
        // X-Auth-Token used for posting.
        Response response = httpUtil.sendGetMethodWithHead(url, "Access-Token", AccessTokenUitl.getAccessToken());
        KLog.d("url: " + url);
        if (!response.isSuccessful()) {
            response.close();
            commentList = items;
            return;
        }
        String strJson = null;
        try {
            strJson = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            commentList = items;
            return;
        }
        // Expects an object with a "comment_array" of entries carrying comment_content and
        // user_name; every row gets the same mipmap avatar.
        JSONObject jsonOb = JSON.parseObject(strJson);
        JSONArray jsonArr = jsonOb.getJSONArray("comment_array");
        for (int i = 0; i < jsonArr.size(); i++) {
            JSONObject oneComment = jsonArr.getJSONObject(i);
            String contentComment = oneComment.getString("comment_content");
            String userName = oneComment.getString("user_name");
            CommentItem one = new CommentItem(userName, R.mipmap.micro, contentComment);
            items.add(one);
        }
        // The list is published only once fully built, so the UI never sees a partly filled list.
        commentList = items;
    }
}
