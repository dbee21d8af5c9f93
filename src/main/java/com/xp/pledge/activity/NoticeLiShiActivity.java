/*
 * Shows a notice that has already been sent. It reads the notice as JSON from the launching
 * Intent, fills the title, sent time, sender and content views, and lists the notice's receipt
 * users in a one-column RecyclerView. onCreate has to bind views before initView writes to them,
 * and initView fills the shared datas list before initData hands that same list to the adapter.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.SendNoticeUserLiShiAdapter;
import com.xp.pledge.bean.NoticeListBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeLiShiActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.notice_lishi_title)
    TextView noticeLishiTitle;
    @BindView(R.id.notice_lishi_deta)
    TextView noticeLishiDeta;
    @BindView(R.id.notice_lishi_sender)
    TextView noticeLishiSender;
    @BindView(R.id.notice_content)
    TextView noticeContent;
    /**
     * Shared between the two init steps: initView fills it, and the adapter built in initData is
     * given this same instance.
     */
    List<NoticeListBean.DataBean.ReceiptUsersBean> datas = new ArrayList<>();
    SendNoticeUserLiShiAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_lishi);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        String noticeDetailString = getIntent().getStringExtra("noticeDetailString");
        // Gson yields null for a missing extra, and the checks below handle that by leaving the
        // list empty and the text views unfilled.
        NoticeListBean.DataBean SingleBean = new Gson().fromJson(noticeDetailString, NoticeListBean.DataBean.class);
        if (SingleBean != null) {
            if (SingleBean.getReceiptUsers() != null) {
                datas.addAll(SingleBean.getReceiptUsers());
            }
        }
        if (SingleBean == null) {
            return;
        }

        // Concatenating with an empty string turns a null getter result into the text "null"
        // instead of passing null to setText.
        noticeLishiTitle.setText("" + SingleBean.getTitle());
        noticeLishiDeta.setText("" + SingleBean.getSentAt());
        // The sender name gets a fixed label prefix; a null name shows as "null" after it.
        noticeLishiSender.setText("发送人：" + SingleBean.getSenderUserName());
        noticeContent.setText("" + SingleBean.getContent());
    }

    private void initData() {
        adapter = new SendNoticeUserLiShiAdapter(datas);
        // A GridLayoutManager with span count 1 and vertical orientation places one receipt user
        // per row, like a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only the back image is routed here, and it closes the screen.
     */
    @OnClick(R.id.activity_back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
        }
    }

}
