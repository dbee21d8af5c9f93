/*
 * Shows the users passed in as JSON in the editProjectParamsString extra and lets each tap toggle
 * that user's daily-log-writer flag. onCreate first fills datas from the parsed parameters, then
 * builds the list view over it. Commit posts the whole edited list on EventBus as a Message with
 * what 5004 and closes; back closes without posting.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.xp.pledge.adapter.ProjectSetUserWriteAdapter;
import com.xp.pledge.bean.UserBean;
import com.xp.pledge.params.EditProjectParams;

import java.util.ArrayList;
import java.util.List;

public class ProjectSetUserWriteActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.commit_bt)
    Button commitBt;

    List<UserBean> datas = new ArrayList<>();

    ProjectSetUserWriteAdapter selectedAdapter;

    EditProjectParams editProjectParams;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_user_write);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The extra is required: Gson returns null for a null string, and the next line would then
        // throw on getSupervisorOrgUsers.
        editProjectParams = new Gson().fromJson(getIntent().getStringExtra("editProjectParamsString"), EditProjectParams.class);
        datas.addAll(editProjectParams.getSupervisorOrgUsers());
    }

    private void initData() {
        // datas is already filled by initView, which is why initView runs first; the adapter
        // starts with the users in place.
        selectedAdapter = new ProjectSetUserWriteAdapter(datas);
        recyclerView.setLayoutManager(new GridLayoutManager(ProjectSetUserWriteActivity.this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(selectedAdapter);
        selectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap flips the flag, so tapping a row twice restores it; several users may
                // hold the flag at once.
                datas.get(position).setDailyLogWriter(!datas.get(position).isDailyLogWriter());
                adapter.notifyDataSetChanged();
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
                Message message = new Message();
                message.what = 5004;
                // The same list instance is posted, unchanged users included, so the receiver sees
                // every user with its current flag.
                message.obj = datas;
                org.greenrobot.eventbus.EventBus.getDefault().post(message);
                finish();
                break;
        }
    }
}
