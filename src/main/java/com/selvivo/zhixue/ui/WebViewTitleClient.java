/*
 * Copies each page title reported by the web view into the screen's title text view.
 */
package com.selvivo.zhixue.ui;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.selvivo.zhixue.R;

/**
 * 设置webview标题
 */
class WebViewTitleClient extends WebChromeClient {

    final WebViewActivity activity;

    WebViewTitleClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Null or empty titles are ignored and the previous title stays; the view is looked up
        // again on each call.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = (TextView) activity.findViewById(R.id.register_title);
            titleView.setText(title);
        }
    }
}
