package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selvivo.zhixue.bean.newbean.NewBannerData;
import com.selvivo.zhixue.ui.NewTeacherDetailActivity;
import com.selvivo.zhixue.ui.WebViewActivity;
import com.selvivo.zhixue.helper.EventStatistics;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter adapter;
    final int position;

    BannerClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.bannerData != null) {
            // bannerData needs an entry for each page position; the position is fixed when the
            // page view is instantiated.
            String url = adapter.bannerData.get(position).getUrl();
            if (!TextUtils.isEmpty(url)) {
                EventStatistics.onEvent(adapter.context, "HOME_JUMP", "Banner");
                EventStatistics.onEvent(adapter.context, "BANNER", adapter.bannerData.get(position).getBannerTittle());
                // The "http" test runs first and matches anywhere in the string, so a custom link
                // that contains "http" anywhere also opens the web view.
                if (url.contains("http")) {
                    Intent intent = new Intent(adapter.context, WebViewActivity.class);
                    intent.putExtra("url", url);
                    adapter.context.startActivity(intent);
                } else if (url.contains("zhixue://duoyuan")) {
                    int start = url.indexOf("userId=");
                    String userId = start < 0 ? "" : url.substring(start + 7).split("&")[0];
                    if (!TextUtils.isEmpty(userId)) {
                        long teacherUserId;
                        try {
                            teacherUserId = Long.parseLong(userId);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        Intent intent = new Intent(adapter.context, NewTeacherDetailActivity.class);
                        intent.putExtra("teacherUserId", teacherUserId);
                        adapter.context.startActivity(intent);
                    }
                }
            }
        }
    }
}
