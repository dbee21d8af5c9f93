/*
 * Lets the user search a list of neckband entries by keyword and pick one to hand back to another
 * screen. A search posts a page-1, 20-item query with the keyword, refills the shared datas list
 * and resets the selection. Tapping a row marks only that row as selected and records its index in
 * selectedIdPosition. The commit button reads that index, posts the chosen entry on EventBus as a
 * Message with what 10002, and closes the screen. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy, and it also closes itself when a Message with what 5004 arrives.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.ProjectSelectBlueToothAdapter;
import com.xp.pledge.bean.ALLTypeBean;
import com.xp.pledge.bean.BlueToothListBean;
import com.xp.pledge.params.EditProjectParams;
import com.xp.pledge.params.QueryXiangQuanListParam;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectSelectBlueToothActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_iv)
    ImageView addIv;

    ProjectSelectBlueToothAdapter blueToothAdapter;
    int orgType = 1;
    int orgId = -1;
    int projectId = -1;
    @BindView(R.id.commit_bt)
    Button commitBt;
    /**
     * Index into datas of the tapped row, or -1 when nothing is selected; commit refuses to go on
     * while it is -1.
     */
    int selectedIdPosition = -1;
    @BindView(R.id.main_activity_search_et)
    EditText mainActivitySearchEt;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.no_data_title)
    TextView noDataTitle;

    boolean flag_project_enable_edit;
    EditProjectParams editProjectParams;

    QueryXiangQuanListParam quanListParam = new QueryXiangQuanListParam();

    /**
     * Backing list for the adapter; search clears and refills this same object rather than
     * assigning a new one, so selectedIdPosition always indexes the list that was shown.
     */
    List<ALLTypeBean.Data.Neckbands> datas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_selecte_blue_tooth);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy; without it onReceive never
        // fires.
        EventBus.getDefault().register(this);
        initEditView();
        initView();
    }

    private void initView() {
        blueToothAdapter = new ProjectSelectBlueToothAdapter(datas, flag_project_enable_edit);
        recyclerView.setLayoutManager(new GridLayoutManager(ProjectSelectBlueToothActivity.this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(blueToothAdapter);

        // Tapping row 2 of four sets selectedIdPosition to 2 and flags only item 2 as selected,
        // clearing the other three, so at most one row shows as chosen; the whole list is then
        // redrawn.
        blueToothAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedIdPosition = position;
            commitBt.setEnabled(true);
            commitBt.setBackgroundResource(R.drawable.shape_login_blue_30dp);
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setSelected(i == Integer.parseInt(String.valueOf(position)));
            }
            // Button clickability follows whether the list has rows: an empty list gives a grey,
            // non-clickable button, otherwise it is blue and clickable.
            if (datas.size()<1){
                commitBt.setClickable(false);
                commitBt.setBackgroundResource(R.drawable.shape_login_gray_30dp);
            }else {
                commitBt.setClickable(true);
                commitBt.setBackgroundResource(R.drawable.shape_login_blue_30dp);
            }
            adapter.notifyDataSetChanged();
        });

    }

    private void initEditView() {
        mainActivitySearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled and consumed; returning false for
                // other actions leaves them to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input shows a toast and sends nothing, but the text
                    // passed to search is the untrimmed original, so "  ab " is sent with its
                    // spaces.
                    if (TextUtils.isEmpty(mainActivitySearchEt.getText().toString().trim())) {
                        T.showShort(getApplicationContext(), "请输入搜索内容");
                        return true;
                    }
                    search(mainActivitySearchEt.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 搜索
     */
    public void search(String content) {
        String toJson;
        // Each search asks for the first page of at most 20 results; no further pages are
        // requested here.
        quanListParam.setCurrent(1);
        quanListParam.setPageSize(20);
        quanListParam.setKeyWord(content);
        toJson = new Gson().toJson(quanListParam);
        DialogUtils.showdialog(this, false, "正在搜索...");
        Log.e("devlog-----", toJson + "https://api.collateral.example/gw/collateral/app/neckband/list" +
                "X-AUTH-TOKEN===***" +
                "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dopostBodyAndtoken("https://api.collateral.example/gw/collateral/app/neckband/list", toJson, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {
                DialogUtils.dismissdialog();
                Log.e("devlog-----", "https://api.collateral.example/gw/collateral/app/neckband/list" + response);
                // A body without any '{' is ignored; the dialog is already closed, so the screen
                // simply keeps its current list.
                if (!response.contains("{")) return;
                BlueToothListBean listBean = new Gson().fromJson(response, BlueToothListBean.class);
                // List and view updates are posted to the UI thread because they touch the adapter
                // and views.
                runOnUiThread(() -> {
                    if (listBean.isSuccess()) {
                        datas.clear();
                        // Resetting the selection matters: a stale index from the previous list
                        // could point past the end of the new one and make commit read the wrong
                        // entry or throw.
                        selectedIdPosition = -1;
                        datas.addAll(listBean.getData());
                        blueToothAdapter.replaceData(datas);

                        // An empty result shows the no-data panel; any result hides it again.
                        if (datas.size() < 1) {
                            noDataLl.setVisibility(LinearLayout.VISIBLE);
                        } else {
                            noDataLl.setVisibility(LinearLayout.GONE);
                        }
                    } else {
                        // On a failed result the existing list and selection are left as they
                        // were.
                        T.showShort(getApplicationContext(), listBean.getError());
                    }
                });
            }

            @Override
            public void onError(String error) {
                Log.e("devlog-----", "https://api.collateral.example/gw/collateral/app/neckband/list" + " error " + error);
                // On network failure only the dialog is closed; the list is not touched.
                runOnUiThread(() -> DialogUtils.dismissdialog());
            }
        });
    }

    @OnClick({R.id.activity_back_img, R.id.commit_bt, R.id.add_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.commit_bt:
                // Keeps datas.get below from being called with -1.
                if (selectedIdPosition == -1) {
                    T.showShort(ProjectSelectBlueToothActivity.this, "请选择项圈");
                    return;
                }
                // The selected entry object itself is posted as message.obj under what 10002, for
                // any EventBus subscriber taking Message.
                Message message = new Message();
                message.what = 10002;
                message.obj = datas.get(selectedIdPosition);
                EventBus.getDefault().post(message);
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message message) {
        // ProjectSetUserWriteActivity posts a 5004 Message on commit, so that commit also closes
        // this screen while it is registered.
        if (message.what == 5004) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
