/*
 * Shows the page given by the "url" extra in a WebView with JavaScript on, and loads a new url on
 * onNewIntent through the same setup. Back returns to the home screen when it is not running.
 */
package com.selvivo.zhixue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selvivo.zhixue.BaseApplication;
import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;

public class WebViewActivity extends NoBarBaseActivity {

    private String url;
    private WebView webView;

    /**
     * Runs on every create and new intent, so settings and both clients are applied each time. The
     * load starts before the clients are attached.
     */
    private void initWebView() {
        webView = (WebView) findViewById(R.id.wv_content);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebViewTitleClient(this));
        webView.setWebViewClient(new WebViewUrlClient(this));
    }

    @Override
    public void onBackPressed() {
        BaseApplication app = BaseApplication.getInstance();
        // If the home screen is not running, it is started first, so leaving lands there.
        if (!app.isHomeActivityRunning()) {
            Intent intent = new Intent(BaseApplication.getInstance(), HomeActivity.class);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        findViewById(R.id.back_layout).setOnClickListener(new WebViewBackClickListener(this));

        url = getIntent().getStringExtra("url");

        initWebView();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the url and reloads the existing WebView.
        url = intent.getStringExtra("url");

        initWebView();
    }
}
