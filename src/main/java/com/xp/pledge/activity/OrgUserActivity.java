/*
 * Fetches a list of UserBean entries from a fixed endpoint, shows them in a single-column list,
 * and opens OrgUserDetailActivity for a tapped user. onCreate binds the views, registers with
 * EventBus, starts the request in initView and then builds the adapter in initData. The response
 * is parsed with Gson and applied on the main thread, with an empty-state layout for an empty
 * list, and a failed request closes the screen. An EventBus Message whose what is 4006 repeats the
 * whole request.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.xp.pledge.adapter.OrgUserAdapter;
import com.xp.pledge.bean.OrgUserListBean;
import com.xp.pledge.bean.UserBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrgUserActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_project_ll)
    LinearLayout noProjectLl;
    /**
     * The adapter is built over datas, which the success handler clears, refills and passes to
     * replaceData; the item click handler indexes into the same list.
     */
    OrgUserAdapter adapter ;
    List<UserBean> datas = new ArrayList<>() ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_user);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; until then this activity receives the Message
        // events handled in onReceive.
        EventBus.getDefault().register(OrgUserActivity.this);
        initView();
        initData();
    }

    private void initView() {
        // Only starts the request. Its result is applied later inside a runOnUiThread block that
        // needs the adapter initData creates right after this call.
        getUseList();
    }






    public void  getUseList()
    {
        // Non-cancellable progress dialog, dismissed in both callbacks; each reload shows it
        // again.
        DialogUtils.showdialog(OrgUserActivity.this,false,"正在加载...");
        String url = "https://www.pledge.example/gw/collateral/app/userInOrg";
        Log.e("xiaopeng-----",url+"X-AUTH-TIMESTAMP==="+System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String jsons) {
                DialogUtils.dismissdialog();
                Log.e("xiaopeng-----",url+" -- success -- "+jsons);

                // A body without a brace, or one whose success flag is false, is ignored without
                // feedback and leaves the list as it was.
                if(jsons.contains("{"))
                {
                    OrgUserListBean bean = new Gson().fromJson(jsons,OrgUserListBean.class);
                    if(bean.isSuccess())
                    {
                        // List and view changes run on the main thread, whichever thread delivers
                        // the callback.
                        runOnUiThread(()->{
                            datas.clear();
                            datas.addAll(bean.getData());
                            adapter.replaceData(datas);
                            // For example, an empty data array gives size 0 and shows the
                            // empty-state layout; two users give size 2 and hide it.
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
                    // Any network error closes the screen, including one during a reload triggered
                    // from onReceive.
                    finish();
                });
            }
        });
    }

    private void initData() {
        adapter = new OrgUserAdapter(datas);
        recyclerView.setLayoutManager(new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OrgUserActivity.this,OrgUserDetailActivity.class);
                // The tapped user is serialised to JSON under the key orgUserDetail, so the detail
                // screen gets a string copy of that entry.
                intent.putExtra("orgUserDetail",new Gson().toJson(datas.get(position)));
                startActivity(intent);
            }
        });
    }


    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialler with the number filled in; the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    @OnClick(R.id.activity_back_img)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.activity_back_img)
        {
            finish();
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so getUseList can show its dialog directly from
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message event){
        // Only the what code is read. A value of 2000 is accepted and does nothing, 4006 reloads
        // the list with a fresh request, and any other value falls through unhandled.
        switch (event.what)
        {
            case 2000:

                break;
            case 4006:
                getUseList();
                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed activity and go on
        // delivering events to it.
        EventBus.getDefault().unregister(OrgUserActivity.this);
    }
}
