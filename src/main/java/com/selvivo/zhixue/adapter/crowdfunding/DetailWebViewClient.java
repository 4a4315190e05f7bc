/*
 * Web view client for the detail page that returns false for every URL, so links load inside the
 * same web view instead of being handed to another app.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailWebViewClient extends WebViewClient {

    final DetailViewHolder holder;
    final CrowdFundingAdapter adapter;

    DetailWebViewClient(DetailViewHolder holder, CrowdFundingAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
