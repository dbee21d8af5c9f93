package com.xp.pledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.xp.pledge.R;
import com.xp.pledge.bean.AboutBean;
import com.xp.pledge.utils.DialogUtils;
import com.xp.pledge.utils.OkHttpUtils;
import com.xp.pledge.utils.PacageUtil;

/**
 * 关于界面
 */
public class AboutActivity extends AppCompatActivity {

    @BindView(R.id.activity_back_img)
    ImageView activityBackImg;
    @BindView(R.id.version_code_tv)
    TextView versionCodeTv;
    @BindView(R.id.company_show_tv)
    TextView company_show_tv;

    /**
     * Replaced wholesale by a successful parse. It starts as placeholder data so the views and
     * clicks have content before a response arrives, or without one.
     */
    AboutBean aboutBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must run before initView and initData, since the bound fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        versionCodeTv.setText("版本号："+ PacageUtil.getVersionName(getApplicationContext()));
    }

    private void initData() {
        // These placeholders survive when the request fails, the body has no "{", or Gson throws,
        // because aboutBean is only reassigned after a parse completes.
        aboutBean = new AboutBean();
        AboutBean.Data data = new AboutBean.Data();
        data.setCopyrightDetails("暂无内容");
        data.setCopyrightStatement("示例科技 2022 - 2023 ｜ 沪ICP-00000000号");
        data.setPrivacyPolicy("暂无内容");
        data.setServiceAgreement("暂无内容");
        aboutBean.setData(data);

        getAbout();
    }

    private void getAbout() {
        // Both callbacks dismiss this dialog, so every request path closes it.
        DialogUtils.showdialog(this,false,"正在加载...");

        String url = "https://api.pledge.example/gw/collateral/app/aboutPage/";
        Log.e("demo-----",url+"X-AUTH-TIMESTAMP==="+System.currentTimeMillis());
        OkHttpUtils.getInstance().dogetBodyAndtoken(url, new OkHttpUtils.MyOkListiner() {
            @Override
            public void onSuccess(String toString) {
                DialogUtils.dismissdialog();
                Log.e("demo-----", url+" -- success -- "+toString);
                runOnUiThread(()->{
                    // A body without "{" is treated as non-JSON and skipped, which leaves the
                    // previous aboutBean in place.
                    if (toString.contains("{")) {
                        Gson gson = new Gson();
                        try {
                            aboutBean = gson.fromJson(toString, AboutBean.class);
                            aboutBean.isSuccess();
                        } catch (JsonParseException e) {
                            Log.e("demo-----", url + " -- parse error -- " + e);
                        }
                    }
                    updateView();
                });
            }

            @Override
            public void onError(String error) {
               Log.e("demo-----", url+"error"+error);
                runOnUiThread(()->{
                    DialogUtils.dismissdialog();
                    updateView();
                });
            }
        });
    }

    private void updateView() {
        // A parsed response without a data object leaves the text view as it was.
        if (aboutBean.getData() == null) return;
        company_show_tv.setText(""+aboutBean.getData().getCopyrightStatement());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



            @OnClick({R.id.activity_back_img, R.id.version_code_tv,
                    R.id.yinsi_ll, R.id.xieyi_ll,
                    R.id.version_info_ll})
            public void onViewClicked(View view) {
                // The intent is created for every click but only started by the three content
                // rows. The back image finishes the activity instead, and the version text does
                // nothing.
                Intent intent = new Intent(AboutActivity.this, WebViewLoadContentActivity.class);
                switch (view.getId()) {
                    case R.id.activity_back_img:
                        finish();
                        break;
                    case R.id.version_code_tv:
                        break;
                    case R.id.version_info_ll:
                        // Same guard as updateView: with no data the tap is ignored.
                        if (aboutBean.getData()== null)return;
                        intent.putExtra("title","版权信息");
                        intent.putExtra("content",""+aboutBean.getData().getCopyrightDetails());
                        startActivity(intent);
                        break;
                    case R.id.yinsi_ll:
                        if (aboutBean.getData()== null)return;
                        intent.putExtra("title","隐私政策");
                        intent.putExtra("content",""+aboutBean.getData().getPrivacyPolicy());
                        startActivity(intent);
                        break;
                    case R.id.xieyi_ll:
                        if (aboutBean.getData()== null)return;
                        intent.putExtra("title","服务协议");
                        intent.putExtra("content",""+aboutBean.getData().getServiceAgreement());
                        startActivity(intent);
                        break;
        }
    }
}
