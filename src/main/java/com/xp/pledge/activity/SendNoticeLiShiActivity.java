/*
 * Lets the user send a notice for one project, using the activity_notice_lishi layout. initView
 * turns the Intent's organisation user JSON into the datas list and keeps a live content counter.
 * initData shows that list through the adapter. Tapping a row or the select-all row changes each
 * UserBean's open flag directly and keeps the select-all icon in step. Pressing submit gathers the
 * open users' ids, checks recipients, title and content, fills sendProjectNoticeParams and calls
 * sendMessage. A successful reply posts an EventBus message and closes the screen.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.SendNoticeUserAdapter;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.OrgUserListBean;
import com.xp.pledge.bean.UserBean;
import com.xp.pledge.params.SendProjectNoticeParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送通知页面
 */
public class SendNoticeLiShiActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.quanxuan_iv)
    ImageView quanxuanIv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.content_count_tv)
    TextView contentCountTv;
    @BindView(R.id.project_name_et)
    EditText projectNameEt;

    SendNoticeUserAdapter adapter;
    /**
     * Recipient candidates shared with the adapter; the open flag on each entry means "selected".
     */
    List<UserBean> datas = new ArrayList<>();
    /**
     * One request object reused for every submit; its fields are reassigned right before each
     * send.
     */
    SendProjectNoticeParams sendProjectNoticeParams = new SendProjectNoticeParams();
    /**
     * Refilled from the open flags each time submit is pressed.
     */
    List<Integer> userIds = new ArrayList<>();
    /**
     * Defaults to -1 when the Intent lacks the extra, and is placed in the URL as-is.
     */
    int projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_lishi);
        // Has to follow setContentView so the views exist, and to come before initView and
        // initData, which touch the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        projectId = getIntent().getIntExtra("projectId", -1);
        String orgUserJsonString = getIntent().getStringExtra("orgUserJsonString");
        // No extra leaves the list empty, and submit then always ends at the "select users"
        // notice.
        if (orgUserJsonString != null) {
            OrgUserListBean orgUserListBean = new Gson().fromJson(orgUserJsonString, OrgUserListBean.class);
            datas.addAll(orgUserListBean.getData());
        }
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Displays length over 300, e.g. "45/300" for 45 characters; input longer than 300
                // is not blocked here.
                contentCountTv.setText(contentEt.getText().length() + "/300");
            }
        });

    }

    private void initData() {
        adapter = new SendNoticeUserAdapter(datas);
        // A single-column vertical grid acts as a simple list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped user, then counts all open entries: the select-all icon turns
                // selected only when the count equals the list size, e.g. 4 of 4, and unselected
                // otherwise.
                datas.get(position).setOpen(!datas.get(position).isOpen());
                int count = 0;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isOpen()) {
                        count++;
                    }
                }
                if (count == datas.size()) {
                    quanxuanIv.setImageResource(R.mipmap.icon_selected);
                }else {
                    quanxuanIv.setImageResource(R.mipmap.icon_no_selected);
                }
                // Redraws all rows so the changed flag is visible.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.activity_back_img, R.id.commit_bt, R.id.quanxuan_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.commit_bt:
                // The list is reused, so old ids are removed before collecting again.
                userIds.clear();
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isOpen()) {
                        userIds.add(datas.get(i).getId());
                    }
                }
                // Recipients are checked first, then title, then content; any failure shows a
                // notice and returns before a request is built.
                if (userIds.size()<1){
                    T.showShort(this,"请选择用户");
                    return;
                }
                // An empty title is rejected, but whitespace-only text passes this length test.
                if (projectNameEt.getText().toString().length()<1){
                    T.showShort(this,"请输入标题");
                    return;
                }
                if (contentEt.getText().toString().length()<1){
                    T.showShort(this,"请输入通知内容");
                    return;
                }
                sendProjectNoticeParams.setTitle(projectNameEt.getText().toString());
                sendProjectNoticeParams.setContent(contentEt.getText().toString());
                sendProjectNoticeParams.setReceiverUserIds(userIds);
                sendMessage();
                break;

            case R.id.quanxuan_ll:
                // Select-all flips as a whole: if all users are open they are all cleared, else
                // they are all opened, e.g. 2 of 5 selected becomes 5 of 5.
                int count1 = 0;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).isOpen()) {
                        count1++;
                    }
                }
                if (count1 == datas.size()) {
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setOpen(false);
                    }
                    quanxuanIv.setImageResource(R.mipmap.icon_no_selected);
                }else {
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setOpen(true);
                    }
                    quanxuanIv.setImageResource(R.mipmap.icon_selected);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void sendMessage() {
        // Both callbacks close this dialog again.
        DialogUtils.showdialog(this, false, "正在发送...");
        // The path carries the project id; the JSON body carries title, content and receiver ids.
        final String url = "https://www.service-host.example/gw/collateral/app/project/" + projectId + "/notification";
        String s = new Gson().toJson(sendProjectNoticeParams);
        Log.e("devlog-----", url + s);
        OkHttpUtils.getInstance().dopostBodyAndtoken(url, s, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String json) {

                // UI work goes through runOnUiThread so it runs on the main thread regardless of
                // which thread delivers the callback.
                runOnUiThread(()->{DialogUtils.dismissdialog();});
                Log.e("devlog-----", url + " -- success -- " + json);
                // A reply with no '{' is ignored after the dialog closes, so the user sees no
                // result message.
                if (!json.contains("{")) {
                    return;
                }
                GsonModel gsonModel = new Gson().fromJson(json, GsonModel.class);
                runOnUiThread(() -> {
                    // A failed result shows the server's error text and leaves the screen open;
                    // success posts the EventBus message first and then finishes, so subscribers
                    // learn of the send.
                    if (!gsonModel.isSuccess()) {
                        T.showShort(getApplicationContext(), gsonModel.getError());
                    } else {
                        T.showShort(getApplicationContext(), "发送成功");
                        Message message = new Message();
                        message.what = 8001;
                        EventBus.getDefault().post(message);
                        finish();
                    }
                });
            }

            @Override
            public void onError(String msg) {
                // On error the dialog is closed, a toast is shown and the message goes to the log.
                runOnUiThread(()->{
                    DialogUtils.dismissdialog();
                    T.showShort(getApplicationContext(), "发送失败");
                });
                Log.e("devlog-----", url + "error" + msg);
            }
        });
    }
}
