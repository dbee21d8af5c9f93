/*
 * Loads the history entries for the record id passed in the intent as "taiZhangId" from a REST
 * endpoint. It parses the JSON into CaoZuoLiShiBean and shows its data items in a single-column
 * RecyclerView, showing an empty-state layout when there are no items. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy. A posted Message with what equal to 8001
 * reloads the list.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
import android.os.Message;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.CaoZuoLiShiAdapter;
import com.xp.pledge.bean.CaoZuoLiShiBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaoZuoLiShiActivity extends AppCompatActivity {
    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    CaoZuoLiShiAdapter adapter;
    /**
     * Defaults to -1 when the extra is missing, and that value then goes into the request URL.
     */
    int taiZhangId=-1;
    /**
     * Shared backing list: the adapter is built on it, and each successful load replaces its
     * contents.
     */
    List<CaoZuoLiShiBean.DataBean> datas=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caozuolishi);
        ButterKnife.bind(this);
        // Registration must be undone in onDestroy, or EventBus keeps a reference to the finished
        // activity.
        EventBus.getDefault().register(this);
        // initView must run first so taiZhangId is set before getList builds the URL.
        initView();
        initData();
    }

    private void initView() {
        taiZhangId=getIntent().getIntExtra("taiZhangId",-1);
        switchUserTab();
    }

    private void initData() {
        adapter=new CaoZuoLiShiAdapter(datas);
        // A one-span vertical grid lays the items out as a plain single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        getList();
    }

    private void getList() {
        DialogUtils.showdialog(CaoZuoLiShiActivity.this,false,"正在加载...");
        String url="https://www.service.example/gw/collateral/project/dailylog/"+taiZhangId+"/history";
        OkHttpUtils.getInstance().dogetBodyAndtoken(url,new OkHttpUtils.MyOkListiner(){

            @Override
            public void onSuccess(String s) {
                DialogUtils.dismissdialog();
                Log.e("xiaopeng-----",url+" -- success -- "+s);
                // A body without a brace is ignored, leaving the current list as it is.
                if(s.contains("{")){
                    CaoZuoLiShiBean bean=new Gson().fromJson(s,CaoZuoLiShiBean.class);
                    // The list and views are touched only inside runOnUiThread.
                    CaoZuoLiShiActivity.this.runOnUiThread(()->{
                        if(bean.getData()!=null) {
                            datas.clear();
                            datas.addAll(bean.getData());
                            adapter.replaceData(datas);
                            if(datas.size()<1){
                                noDataLl.setVisibility(View.VISIBLE);
                            }else{
                                noDataLl.setVisibility(View.GONE);
                            }
                        }else{
                            // Null data shows the empty layout but does not clear items already in
                            // the list.
                            noDataLl.setVisibility(View.VISIBLE);
                        }
                    });
                }

            }

            @Override
            public void onError(String s) {
                DialogUtils.dismissdialog();
                Log.e("xiaopeng-----",url+"error"+s);
                CaoZuoLiShiActivity.this.runOnUiThread(()->{
                    // Items loaded earlier stay visible after a failed reload; the empty layout
                    // appears only if nothing was loaded.
                    if(datas.isEmpty()){
                        noDataLl.setVisibility(View.VISIBLE);
                    }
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
    private void switchUserTab() {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message msg) {
        if (msg.what == 8001) {
            getList();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
