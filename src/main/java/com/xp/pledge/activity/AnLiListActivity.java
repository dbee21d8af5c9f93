/*
 * Shows a single-column list of use cases for the organization whose id arrives in the "orgId"
 * extra. initData wires the adapter to the shared datas list, sets the item click handler and then
 * loads the list from the server. The response replaces datas and is handed to the adapter on the
 * UI thread. Tapping an item that has content opens NewsWebViewActivity with that item as JSON.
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
import com.xp.pledge.adapter.AnLiAdapter;
import com.xp.pledge.bean.AnLiListBean;
import com.xp.pledge.bean.UseCasesBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.T;

import java.util.ArrayList;
import java.util.List;

public class AnLiListActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    AnLiAdapter adapter;
    List<UseCasesBean> datas=new ArrayList<>();
    /**
     * -1 when the extra is missing; it is appended to the request path as it is.
     */
    int orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dianxinganli_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        orgId=getIntent().getIntExtra("orgId",-1);
    }

    private void initData() {

        adapter=new AnLiAdapter(datas,this);
        // A grid with a span count of 1 lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        // An item with null content only shows a toast. Otherwise the whole item is serialized
        // with Gson and passed on together with its content and a fixed type tag.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if(datas.get(position).getContent()!=null){
                String dataStr= new Gson().toJson(datas.get(position));
                Intent intent=new Intent(AnLiListActivity.this,NewsWebViewActivity.class);
                intent.putExtra("newsType","dianxinganli");
                intent.putExtra("newsDataJson",dataStr);
                intent.putExtra("newsContent",datas.get(position).getContent());
                startActivity(intent);
            }else{
                T.showShort(AnLiListActivity.this,"内容为空，不可查看");

            }
        });
        // The request starts after the adapter is attached, so the list stays empty until the
        // response arrives.
        getList();
    }

    private void getList(){
        DialogUtils.showdialog(this, false, "正在加载...");
        String url = "https://www.pledge-service.example/gw/collateral/app/home/org/useCases/"+orgId;
        Log.e("xiaopeng-----", url + "X-AUTH-TIMESTAMP===" + System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
                Log.e("xiaopeng-----", url + " -- success -- " + response);
                // A body without a brace is skipped. A server-side failure shows its error text,
                // and a network error only closes the dialog.
                if (response.contains("{")) {
                    AnLiListBean bean = new Gson().fromJson(response, AnLiListBean.class);
                    runOnUiThread(() -> {
                        if (bean.isSuccess()) {
                            // datas is cleared before refilling so that a reload does not append
                            // duplicates.
                            datas.clear();
                            datas.addAll(bean.getData());
                            adapter.replaceData(datas);
                        }else{
                            T.showShort(getApplicationContext(),bean.getError());
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                Log.e("xiaopeng-----", url + "error" + error);
                runOnUiThread(() -> {
                    DialogUtils.dismissdialog();
                });
            }
        });
    }

    @OnClick({R.id.activity_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
        }
    }
}
