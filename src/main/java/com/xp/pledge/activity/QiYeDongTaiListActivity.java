/*
 * Loads the news list for the id passed as orgId and opens a tapped entry in NewsWebViewActivity.
 * onCreate reads orgId from the intent, builds the list over the shared datas list, and then
 * requests the entries with a token-carrying GET. On success the response replaces datas on the UI
 * thread. Entries without content only show a toast when tapped.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.DongTaiListAdapter;
import com.xp.pledge.bean.QiYeDongTaiListBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

public class QiYeDongTaiListActivity extends AppCompatActivity {
    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    List<QiYeDongTaiListBean.DataBean> datas = new ArrayList<>();
    DongTaiListAdapter adapter;
    /**
     * Set from the orgId extra; with no extra it stays -1, and -1 is still appended to the request
     * path.
     */
    int orgId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qiyedongtai_list);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        orgId = getIntent().getIntExtra("orgId", -1);
    }

    private void initData() {
        adapter = new DongTaiListAdapter(datas);
        recyclerView.setLayoutManager(new GridLayoutManager(QiYeDongTaiListActivity.this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Only entries with content can be opened; alongside the content, the whole entry is
            // sent as JSON under newsDataJson, with newsType set to qiyedongtai.
            if (datas.get(position).getContent() != null) {
                String toJson = new Gson().toJson(datas.get(position));
                //点击列表内的项 进入web详情
                Intent intent = new Intent(QiYeDongTaiListActivity.this, NewsWebViewActivity.class);
                intent.putExtra("newsType", "qiyedongtai");
                intent.putExtra("newsDataJson", toJson);
                intent.putExtra("newsContent", datas.get(position).getContent());
                startActivity(intent);
            } else {
                T.showShort(this, "内容为空，不可查看");
            }
        });
        // The request starts only after the adapter is attached, since the success path calls
        // adapter.replaceData.
        getList();
    }

    @OnClick(R.id.activity_back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
        }
    }

    private void getList() {
        DialogUtils.showdialog(this,false,"正在加载...");
        // orgId becomes the last path segment, so an id of 12 gives a path ending in /news/12.
        String url = "https://api.collateral.example/gw/collateral/app/home/org/news/" + orgId;
        Log.e("devlog-----", url +
                "X-AUTH-TOKEN===***" +
                "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {
                // The dialog is closed as soon as any response arrives, before the body is
                // checked.
                runOnUiThread(() -> DialogUtils.dismissdialog());
                Log.e("devlog-----", url + " -- success -- " + response);
                // Bodies without '{' are skipped and the list stays as it was.
                if (response.contains("{")) {
                    QiYeDongTaiListBean listBean = new Gson().fromJson(response, QiYeDongTaiListBean.class);
                    runOnUiThread(() -> {
                        // A failed result or a missing data array leaves the current list
                        // untouched and shows no message.
                        if (listBean.isSuccess() && listBean.getData() != null) {
                            datas.clear();
                            datas.addAll(listBean.getData());
                            adapter.replaceData(datas);
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                Log.e("devlog-----", url + "error" + error);
                // Network errors only close the dialog; the list keeps its earlier contents.
                runOnUiThread(() -> DialogUtils.dismissdialog());
            }
        });
    }
}
