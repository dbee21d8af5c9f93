/*
 * Fetches a list of OrgBean entries from a fixed endpoint, shows them in a single-column list, and
 * opens OrgDetailActivity for a tapped entry. onCreate binds the views, then initData builds the
 * adapter over the shared datas list, and only then does getSubOrgList start the request. The
 * response is parsed with Gson into an OrgListBean. On success the list is replaced on the main
 * thread and an empty-state layout is shown when there are no items, while a failed request closes
 * the screen.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.net.Uri;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xp.pledge.R;
import com.xp.pledge.adapter.OrgListAdapter;
import com.xp.pledge.bean.OrgBean;
import com.xp.pledge.bean.OrgListBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class OrgListActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_project_ll)
    LinearLayout noProjectLl;
    /**
     * datas is the list the item click handler indexes into; the success handler clears and
     * refills it and then passes it to the adapter.
     */
    OrgListAdapter adapter ;
    List<OrgBean> datas = new ArrayList<>() ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_list);
        ButterKnife.bind(this);
        initView();
        initData();
        // Must come after initData, because the success handler calls replaceData on the adapter
        // that initData creates.
        getSubOrgList();
    }

    private void getSubOrgList()
    {
        // Non-cancellable progress dialog, dismissed in both the success and error callbacks.
        DialogUtils.showdialog(OrgListActivity.this,false,"正在加载...");
        String url = "https://www.pledge.example/gw/collateral/app/org/subOrg";
        Log.e("xiaopeng-----",url+"X-AUTH-TIMESTAMP==="+System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String jsons) {
                // Dismissed before any parsing, so the dialog disappears even when the body is not
                // JSON or reports failure.
                DialogUtils.dismissdialog();
                Log.e("xiaopeng-----",url+" -- success -- "+jsons);
                // A body without a brace is treated as not JSON and ignored, leaving the list
                // unchanged with no message shown.
                if(jsons.contains("{"))
                {
                    OrgListBean bean = new Gson().fromJson(jsons,OrgListBean.class);
                    // A response whose success flag is false is also dropped without feedback.
                    if(bean.isSuccess())
                    {
                        // The list and views are changed inside runOnUiThread, so they update on
                        // the main thread whichever thread delivers the callback.
                        runOnUiThread(()->{
                            datas.clear();
                            datas.addAll(bean.getData());
                            adapter.replaceData(datas);
                            // For example, an empty data array gives size 0, so the empty-state
                            // layout appears; three entries give size 3 and it is hidden.
                            if(datas.size()<1){
                                noProjectLl.setVisibility(View.VISIBLE);
                            }else{
                                noProjectLl.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String error) {
                Log.e("xiaopeng-----",url+"error"+error);
                runOnUiThread(()->{
                    DialogUtils.dismissdialog();
                    // Any network error closes the activity rather than leaving an empty list on
                    // screen.
                    finish();
                });
            }
        });
    }

    private void initData() {
        adapter = new OrgListAdapter(datas);
        // A grid with a span count of 1 lays the items out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OrgListActivity.this,OrgDetailActivity.class);
                // The tapped entry is serialised to JSON under the key orgDetailJson, so the
                // detail screen gets a string copy rather than the object itself.
                intent.putExtra("orgDetailJson",new Gson().toJson(datas.get(position)));
                startActivity(intent);
            }
        });
    }

    private void initView() {
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialler with the number filled in, so the user still places
        // the call and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    @OnClick(R.id.activity_back_img)
    public void onViewClicked(View view) {
        // The id check keeps any other view routed to this handler from closing the screen.
        if(view.getId() == R.id.activity_back_img)
        {
            finish();
        }
    }
}
