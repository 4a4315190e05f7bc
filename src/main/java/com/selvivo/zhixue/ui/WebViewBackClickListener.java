/*
 * Back button of the web view screen; passes the click to onBackPressed so the activity's back
 * handling decides what happens.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

/**
 * webview返回按钮点击事件
 */
class WebViewBackClickListener implements View.OnClickListener {

    final WebViewActivity activity;

    WebViewBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
