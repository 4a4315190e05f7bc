package com.selvivo.zhixue.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 拦截URL请求
 */
class WebViewUrlClient extends WebViewClient {

    final WebViewActivity activity;

    WebViewUrlClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("zhixue://duoyuan")) {
            // 获取userId参数
            int startIndex = url.indexOf("userId=")+7;
            // indexOf returns -1 when userId= is absent, giving 6 and so an empty id. Otherwise
            // the value runs to the next & or #, so ...?userId=42&a=1 yields 42.
            String userIdString = startIndex < 7 ? "" : url.substring(startIndex).split("[&#]")[0];
            if (!TextUtils.isEmpty(userIdString)) {
                // 转换为long
                long userId;
                try {
                    userId = Long.parseLong(userIdString);
                } catch (NumberFormatException e) {
                    // A non-numeric id returns false, leaving the URL to the web view.
                    return false;
                }
                Intent intent = new Intent(activity, NewTeacherDetailActivity.class);
                intent.putExtra("teacherUserId", userId);
                activity.startActivity(intent);
                return true;
            }
        } else {
            view.loadUrl(url);
        }
        return false;
    }
}
