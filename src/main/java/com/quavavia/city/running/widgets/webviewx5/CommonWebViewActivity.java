package com.quavavia.city.running.widgets.webviewx5;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.qh.fw.base.widgets.HeaderBar;
import com.quavavia.city.running.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 通用网页：extras "title"、"url"、"header"（是否显示标题栏），见 BaseUtilsActivity.startWebActivity
 */
public class CommonWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        HeaderBar headerBar = findViewById(R.id.common_web_view_header_bar);
        headerBar.getTitle().setText(getIntent().getStringExtra("title"));
        headerBar.setVisibility(getIntent().getBooleanExtra("header", true) ? View.VISIBLE : View.GONE);

        WebView webView = findViewById(R.id.common_web_view_wv);
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的跳转留在本页打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
