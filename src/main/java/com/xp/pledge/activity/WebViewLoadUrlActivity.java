/*
 * Opens the URL from the "url" extra in a WebView with JavaScript enabled, shows the "title" extra
 * above it, and closes when the back image is tapped. A plain WebViewClient is set so that
 * following links stays inside this WebView.
 */
package com.xp.pledge.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.pledge.R;

/** 加载一个url */
public class WebViewLoadUrlActivity extends AppCompatActivity {
    @BindView(R.id.yinsi_webview)
    WebView webView;
    @BindView(R.id.activity_title)
    TextView activityTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_load_url);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        activityTitle.setText(title);

        // 否则webview暂时不加载js代码
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The client and the JavaScript setting are applied before this call, so the first page
        // load already uses them.
        webView.loadUrl(url);
    }

    private void initData() {

    }

    @OnClick(R.id.activity_back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_back_img:
                finish();
                break;
        }
    }
}
