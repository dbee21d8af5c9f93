/*
 * Shows a project's categories as a one-column list, lets the user toggle any number of them, and
 * on commit hands the chosen values back through an EventBus Message. The project id and an
 * optional slash-separated string of already chosen values arrive as intent extras. onCreate binds
 * views, reads the extras, starts the network request and attaches an adapter over the shared
 * datas list. The response callback refills that list on the UI thread and marks the entries named
 * in the extra as selected. The commit button joins the selected values with "/" and posts them
 * before closing.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.ZhiYaWuTypeAdapter;
import com.xp.pledge.bean.ZhiYaWuTypeBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZhiYaWuTypeActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Defaults to 0 when the extra is missing and is inserted into the request URL path.
     */
    int projectId;
    /**
     * May be null or empty, in which case nothing is preselected.
     */
    String zhiyawuType;
    /**
     * One list shared by the adapter, the item click handler, the response callback and the commit
     * button; the selection state lives in its items.
     */
    List<ZhiYaWuTypeBean.DataBean> datas = new ArrayList<>();
    ZhiYaWuTypeAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_ya_wu_type);
        ButterKnife.bind(this);
        initView();
        initData();
    }
    private void initView(){
        projectId = getIntent().getIntExtra("projectId",0);
        zhiyawuType = getIntent().getStringExtra("zhiyawuType");
    }
    private void initData(){
        // The request is asynchronous, so the adapter below is built over a still-empty list and
        // filled when the response arrives.
        getTypeList();
        adapter = new ZhiYaWuTypeAdapter(datas);
        // A grid with span count 1 lays the items out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped item's flag, so several items can be selected at once.
                datas.get(position).setSelected(!datas.get(position).isSelected());
                adapter.notifyDataSetChanged();
            }
        });
    }
    private void getTypeList(){
        DialogUtils.showdialog(this,false,"正在加载...");
        String url ="https://www.pledge-app.example/gw/collateral/common/project/"+ projectId+"/collateral/-1/categories/ALL";
        Log.e("xiaopeng-----",url+"X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String success) {
                DialogUtils.dismissdialog();
                Log.e("xiaopeng-----",url+" -- success -- "+success);
                // A body with no brace is not parsed at all and leaves the list unchanged.
                if(success.contains("{")){
                    ZhiYaWuTypeBean bean = new Gson().fromJson(success,ZhiYaWuTypeBean.class);
                    // When the response reports failure, the list keeps its current contents.
                    if(bean.isSuccess()){
                        ZhiYaWuTypeActivity.this.runOnUiThread(() -> {
                            datas.clear();
                            datas.addAll(bean.getData());
                            // Example: "A/B" splits into ["A","B"], and every item whose value
                            // equals either is selected; values with no matching item are ignored.
                            if(!TextUtils.isEmpty(zhiyawuType)){
                                String[] zliTypes = zhiyawuType.split("/");
                                for (int i = 0; i < zliTypes.length; i++) {
                                    for (int j = 0; j < datas.size(); j++) {
                                        if(datas.get(j).getValue().equals(zliTypes[i])){
                                            datas.get(j).setSelected(true);
                                        }
                                    }
                                }
                            }
                            adapter.replaceData(datas);

                        });
                    }
                }
            }

            @Override
            public void onError(String error) {
                // On error only the dialog is closed; the list stays as it was.
                Log.e("xiaopeng-----",url+"error"+error);
                ZhiYaWuTypeActivity.this.runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }


    @OnClick({R.id.activity_back_img, R.id.commit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.commit_bt:
                // Example: items with values "A" and "C" selected build "A/C/", and the trailing
                // slash is cut off below to give "A/C".
                String zhiyawuValue = "";
                for (int i = 0; i < datas.size(); i++) {
                    if(datas.get(i).isSelected()){
                        zhiyawuValue = zhiyawuValue+datas.get(i).getValue()+"/";
                    }
                }
                // With nothing selected, no message is posted, yet the activity still closes.
                if(zhiyawuValue.length()>0){
                    Message message = new Message();
                    // Subscribers recognise this result by what equal to 5001 and read the joined
                    // string from obj.
                    message.what = 5001;
                    message.obj = zhiyawuValue.substring(0,zhiyawuValue.length()-1);
                    EventBus.getDefault().post(message);
                }
                finish();
                break;
        }
    }
}
