/*
 * Shows a passed-in HTML string in a WebView under a passed-in title, and closes when the back
 * image is tapped. initView reads the "title" and "content" extras, configures the WebView, and
 * loads the string with no base URL.
 */
package com.xp.pledge.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.pledge.R;

/** 加载一段文本 html */
public class WebViewLoadContentActivity extends AppCompatActivity {
    @BindView(R.id.yinsi_webview)
    WebView webView;
    @BindView(R.id.activity_title)
    TextView activityTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_load_content);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        activityTitle.setText(title);

        // 否则webview暂时不加载js代码
        webView.getSettings().setJavaScriptEnabled(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // KITKAT and later get TEXT_AUTOSIZING; older releases get NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // This runs after the branch above, so SINGLE_COLUMN is the layout algorithm in effect at
        // every SDK level.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        // Both the base URL and the history URL are null, and the content is read as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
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
