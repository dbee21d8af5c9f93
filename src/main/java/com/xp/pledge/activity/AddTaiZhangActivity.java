/*
 * Collects a total goods value and a minimum total goods value for one project and posts them as a
 * new daily log entry. initView reads the project id, a second id and a date string from the
 * launching Intent and shows the date. The commit button validates both inputs, copies them into a
 * reusable params object and calls commit. commit serialises that object with Gson and sends it
 * with the user's token. On success it posts an EventBus message and closes the screen; on failure
 * it shows a toast.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.TaiZhangItemAdapter;
import com.xp.pledge.bean.GsonModel;
import com.xp.pledge.bean.TaiZhangDetailBean;
import com.xp.pledge.params.EditTaiZhangParams;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddTaiZhangActivity extends AppCompatActivity {


    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.recycler_view_tai_zhang)
    RecyclerView recyclerViewTaiZhang;
    @BindView(R.id.count_et_1)
    EditText countEt1;
    @BindView(R.id.count_et_2)
    EditText countEt2;
    @BindView(R.id.commit_bt)
    TextView commitBt;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * projectId is placed in the request path. Both ids default to 0 when the Intent lacks the
     * extra.
     */
    int projectId, taiZhangId;
    String dateString;
    TaiZhangItemAdapter taiZhangItemAdapter;
    /**
     * The list starts empty and is handed directly to the adapter, so the list and the adapter
     * share the same instance.
     */
    List<TaiZhangDetailBean.DataBean.ItemsBean> datas = new ArrayList<>();
    /**
     * A single params object is kept for the screen's lifetime; each commit overwrites its two
     * values before it is serialised.
     */
    EditTaiZhangParams editTaiZhangParams = new EditTaiZhangParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_taizhang);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        projectId = getIntent().getIntExtra("projectId", 0);
        taiZhangId = getIntent().getIntExtra("taiZhangId", 0);
        // dateString is shown as it arrives and may be null if the Intent carries no such extra.
        dateString = getIntent().getStringExtra("dateString");
        dateTv.setText(dateString);
    }

    private void initData() {
        initTaiZhangItem();
    }

    private void initTaiZhangItem() {
        taiZhangItemAdapter = new TaiZhangItemAdapter(datas);
        // A grid with one span in vertical orientation lays the items out as a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerViewTaiZhang.setLayoutManager(gridLayoutManager);
        recyclerViewTaiZhang.setAdapter(taiZhangItemAdapter);
        taiZhangItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * The back image finishes the screen; the commit button validates the input and submits it.
     */
    @OnClick({R.id.activity_back_img, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.commit_bt:
                // The length check runs on the untrimmed text, so input made only of spaces passes
                // and is then sent as an empty string after trim. For example, "1200 " is sent as
                // "1200".
                if (countEt1.getText().toString().length() < 1) {
                    T.showShort(this, "请输入总货值");
                    return;
                }
                if (countEt2.getText().toString().length() < 1) {
                    T.showShort(this, "请输入最低总货值");
                    return;
                }
                editTaiZhangParams.setTotalValue(countEt1.getText().toString().trim());
                editTaiZhangParams.setMinValue(countEt2.getText().toString().trim());
                commit();
                break;
        }
    }

    /**
     * Shows a non-cancellable loading dialog and posts the JSON body to the project's daily log
     * endpoint. For projectId 17, the path ends in /project/17/dailylog/new.
     */
    private void commit() {
        DialogUtils.showdialog(this, false, "正在提交...");
        String url = "https://www.app-server.example/gw/collateral/common/project/" + projectId + "/dailylog/new";
        String params = new Gson().toJson(editTaiZhangParams);

        Log.e("devlog====", params);

        OkHttpUtils.getInstance().dopostBodyAndtoken(url, params,
                new OkHttpUtils.MyOkListiner() {
                    @Override
                    public void onSuccess(String response) {
                        // The loading dialog is dismissed on the callback's thread. Only the
                        // result handling below is posted to the UI thread.
                        DialogUtils.dismissdialog();
                        Log.e("devlog-----", url + response);
                        // A reply without "{" is neither parsed nor reported, so the user sees no
                        // feedback beyond the loading dialog closing.
                        if (response.contains("{")) {
                            Gson gson = new Gson();
                            GsonModel gsonModel = gson.fromJson(response, GsonModel.class);
                            runOnUiThread(() -> {
                                // On success, message code 5005 is posted on the default EventBus
                                // before the screen finishes. On failure, the server's error text
                                // is shown and the screen stays open so the user can retry.
                                if (gsonModel.isSuccess()) {
                                    T.showShort(getApplicationContext(), "添加成功");
                                    Message message = new Message();
                                    message.what = 5005;
                                    EventBus.getDefault().post(message);
                                    finish();
                                } else {
                                    T.showShort(getApplicationContext(), gsonModel.getError());
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String response) {
                        // A transport failure logs the reply, closes the loading dialog and shows
                        // a generic retry toast.
                        Log.e("devlog-----", url + "===error===" + response);
                        DialogUtils.dismissdialog();
                        runOnUiThread(() -> T.showShort(getApplicationContext(), "提交失败，请重试"));
                    }
                });
    }

}
