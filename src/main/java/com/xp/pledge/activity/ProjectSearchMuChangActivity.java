/*
 * Lists the farms of one project in a single-column list and, in edit mode, lets the user pick
 * which farms belong to it. The intent extras set the project id and the edit flag. The flag
 * decides which rows the load callback keeps, whether taps toggle rows, and whether the commit
 * button shows. Selection is stored in each row's bean, so the commit step simply reads those
 * flags back from the shared list.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.xp.pledge.adapter.ProjectSearchMuChangAdapter;
import com.xp.pledge.bean.GetMuChangListBean;
import com.xp.pledge.bean.MuChangBean;
import com.xp.pledge.utils.RequestUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目牧场：项目经理勾选参与项目的牧场，其他用户只查看
 */
public class ProjectSearchMuChangActivity extends AppCompatActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.commit_bt)
    Button commitBt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data_title)
    TextView noDataTitle;
    @BindView(R.id.hint_farm_removal_will_remove_animals)
    TextView hintFarmRemovalWillRemoveAnimals;

    /**
     * Defaults to 0 when the extra is missing, and is used in both request URLs.
     */
    int projectId;
    boolean flag_project_enable_edit;
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<MuChangBean> muChangList = new ArrayList<>();
    ProjectSearchMuChangAdapter muChangAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_search_muchang);
        ButterKnife.bind(this);
        // Must run before the load, because the request callback uses the adapter and the edit
        // flag set in initView.
        initView();
        getMuChangList();
    }

    private void initView() {
        projectId = getIntent().getIntExtra("projectId", 0);
        flag_project_enable_edit = getIntent().getBooleanExtra("flag_project_enable_edit", false);
        titleTv.setText(flag_project_enable_edit ? "选择项目牧场" : "项目牧场");
        noDataTitle.setText("暂无牧场");
        noDataContent.setText("参与本项目的牧场，会显示在这里");
        addIv.setVisibility(View.GONE);
        commitBt.setVisibility(flag_project_enable_edit ? View.VISIBLE : View.GONE);
        hintFarmRemovalWillRemoveAnimals.setVisibility(flag_project_enable_edit ? View.VISIBLE : View.GONE);

        muChangAdapter = new ProjectSearchMuChangAdapter(muChangList, flag_project_enable_edit);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(muChangAdapter);
        // Toggling mutates the bean in the shared list, and commit later reads these flags; in
        // read-only mode taps are ignored.
        muChangAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!flag_project_enable_edit)
                return;
            MuChangBean item = muChangList.get(position);
            item.setSelected(!item.isSelected());
            adapter.notifyItemChanged(position);
        });
    }

    /**
     * 可选牧场；isSelected 表示已在项目中
     */
    private void getMuChangList() {
        String url = "https://www.pledge.example/gw/collateral/app/project/" + projectId + "/farm/list";
        RequestUtils.request(this, "正在加载...", url, null, result -> {
            GetMuChangListBean bean = new Gson().fromJson(result, GetMuChangListBean.class);
            // On failure the list and the empty view are left exactly as they were.
            if (!bean.isSuccess()) {
                T.showShort(getApplicationContext(), String.valueOf(bean.getError()));
                return;
            }
            // For example, data with three farms of which two are selected shows three rows when
            // editing but only the two selected rows when read-only.
            muChangList.clear();
            if (bean.getData() != null) {
                for (MuChangBean muChang : bean.getData()) {
                    //只读时只显示项目中的牧场
                    if (flag_project_enable_edit || muChang.isSelected())
                        muChangList.add(muChang);
                }
            }
            muChangAdapter.notifyDataSetChanged();
            // The empty view also appears when farms were returned but none passed the read-only
            // filter.
            noDataLl.setVisibility(muChangList.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * 提交项目牧场（牧场 id 列表）；移出的牧场中的活畜随之移出项目
     */
    private void commit() {
        // Ids are gathered in list order, so selected rows with ids 1 and 3 (and an unselected 2)
        // give the body [1,3]; with nothing selected an empty array is sent.
        List<Integer> farmIds = new ArrayList<>();
        for (MuChangBean muChang : muChangList) {
            if (muChang.isSelected())
                farmIds.add(muChang.getId());
        }
        String url = "https://www.pledge.example/gw/collateral/app/project/" + projectId + "/farm/edit";
        RequestUtils.post(this, url, new Gson().toJson(farmIds), () -> {
            T.showShort(getApplicationContext(), "提交成功");
            // Posted on the default EventBus only after the request succeeds, just before the
            // screen closes, so subscribers can react to the change.
            Message message = new Message();
            message.what = 10003;
            EventBus.getDefault().post(message);
            finish();
        });
    }

    /**
     * The add icon is bound here but hidden and has no case, so its click does nothing.
     */
    @OnClick({R.id.activity_back_img, R.id.add_iv, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.commit_bt:
                // Checks the flag again even though the button is hidden in read-only mode.
                if (flag_project_enable_edit)
                    commit();
                break;
        }
    }
}
