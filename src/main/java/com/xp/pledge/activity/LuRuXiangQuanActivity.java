/*
 * Lets the user submit a record made of a mac value, an sn value and the projectId taken from the
 * launching Intent. In this class the mac label is set only when a main-thread EventBus Message
 * with what 10005 arrives, which can happen between registration in onCreate and unregistration in
 * onDestroy. Tapping luruxiangquan_mac_ll opens XiangQuanListActivity; tapping commit_bt checks
 * both text views and then sends the three values as a JSON body through RequestUtils.post,
 * passing a lambda that calls finish.
 */
package com.xp.pledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.xp.pledge.R;
import com.xp.pledge.utils.RequestUtils;
import com.xp.pledge.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LuRuXiangQuanActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.erbiaohao_et)
    TextView erbiaohao_et;
    @BindView(R.id.luruhuoxu_pinzgong_tv)
    TextView luruhuoxu_pinzgong_tv;


    /**
     * Stays -1 when the Intent carries no "projectId" extra, and that -1 is then sent unchanged by
     * commit.
     */
    int projectId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luruxiangquan);
        // Must follow setContentView, since binding looks up views that only exist once the layout
        // is set.
        ButterKnife.bind(this);
        // Registration lets onReceive get events until onDestroy unregisters this activity.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * MAIN thread mode lets setText run on the UI thread even if the Message was posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(Message event) {
        // Any what value other than 10005 is ignored.
        switch (event.what) {
            case 10005:
                // String concatenation turns obj into text; a null obj becomes the label text
                // "null".
                luruhuoxu_pinzgong_tv.setText(event.obj + "");
                break;
        }
    }

    private void initView() {
        Intent intent = getIntent();
        projectId = intent.getIntExtra("projectId", -1);
    }

    private void initData() {

    }

    @OnClick({R.id.activity_back_img, R.id.luruxiangquan_mac_ll, R.id.commit_bt})
    public void onViewClicked(View view) {
        // One handler serves all three ids listed in @OnClick, so it branches on the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
            case R.id.luruxiangquan_mac_ll:
                startActivity(new Intent(LuRuXiangQuanActivity.this, XiangQuanListActivity.class));
                break;
            case R.id.commit_bt:
                // Submission stops while the label still equals this literal text.
                if (luruhuoxu_pinzgong_tv.getText().equals("请点击扫描获取")) {
                    T.showShort(LuRuXiangQuanActivity.this, "请选择Mac地址");
                    return;
                }
                // An empty sn field also blocks submission; both checks run before any request is
                // built.
                if (erbiaohao_et.getText().length() < 1) {
                    T.showShort(LuRuXiangQuanActivity.this, "请输入项圈唯一编号");
                    return;
                }
                commit();
                break;
        }
    }

    private void commit() {
        JsonObject params = new JsonObject();
        // The mac label is sent as shown, while sn below is trimmed of surrounding whitespace.
        params.addProperty("mac", luruhuoxu_pinzgong_tv.getText().toString());
        params.addProperty("sn", erbiaohao_et.getText().toString().trim());
        params.addProperty("projectId", projectId);
        // The lambda passed here calls finish, closing the screen.
        RequestUtils.post(this, "https://api.collateral.example/gw/collateral/app/neckband/add", params.toString(), () -> {
            T.showShort(getApplicationContext(), "提交成功");
            finish();
        });
    }
}
