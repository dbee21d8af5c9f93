/*
 * Lists notices in a single-column list and opens a detail screen when one is tapped. onCreate
 * binds views, then initView starts the network fetch and initData builds the adapter over the
 * datas list. The fetch callback refills datas and updates the adapter through runOnUiThread, and
 * shows an empty-state layout when nothing came back. Tapping an item marks it read locally and
 * passes its id to NoticeDetailActivity in the "noticeid" extra. A failed load closes the screen.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.NoticeAdapter;
import com.xp.pledge.bean.NoticeBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends AppCompatActivity {
    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_project_ll)
    LinearLayout noProjectLl;
    NoticeAdapter adapter;
    /**
     * Handed to the adapter and read by position in the click handler, so it must hold the same
     * items, in the same order, as the list shows.
     */
    List<NoticeBean.DataBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        getNoticeList();
    }

    private void initData() {
        adapter = new NoticeAdapter(datas);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Position i indexes datas directly, which lines up because replaceData is given datas
        // itself. The read flag is set here only so the row redraws as read right away; the detail
        // screen sends the read update to the server.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            if (!datas.get(i).isIsRead()) {
                datas.get(i).setIsRead(true);
            }
            adapter.notifyDataSetChanged();
            Intent intent = new Intent(this, NoticeDetailActivity.class);
            // The id is turned into a string because NoticeDetailActivity reads it with
            // getStringExtra.
            intent.putExtra("noticeid", datas.get(i).getId() + "");
            startActivity(intent);
        });
    }

    public void getNoticeList() {
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://api.pledge.example/gw/collateral/app/notifyList";
        Log.e("devlog-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String s) {
                DialogUtils.dismissdialog();
                Log.e("devlog-----", url + " -- success -- " + s);
                // A body with no brace cannot be JSON, so it is ignored; the dialog has already
                // been dismissed above.
                if (!s.contains("{")) {
                    return;
                }
                NoticeBean noticeBean = new Gson().fromJson(s, NoticeBean.class);
                if (noticeBean.isSuccess()) {
                    // The list and views are changed on the UI thread, since the callback may
                    // arrive on another thread.
                    runOnUiThread(() -> {
                        datas.clear();
                        datas.addAll(noticeBean.getData());
                        adapter.replaceData(datas);
                        // Example: 0 items shows the empty-state layout (VISIBLE); 3 items hides
                        // it (GONE).
                        noProjectLl.setVisibility(datas.size() < 1 ? View.VISIBLE : View.GONE);
                    });
                }
            }

            @Override
            public void onError(String s) {
                Log.e("devlog-----", url + "error" + s);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                    finish();
                });


            }
        });
    }

    @OnClick(R.id.activity_back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;

        }
    }
}
