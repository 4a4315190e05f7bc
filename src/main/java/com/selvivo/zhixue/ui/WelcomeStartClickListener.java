/*
 * Start button of the welcome page: closes the page and, when no city id is saved yet, opens city
 * selection.
 */
package com.selvivo.zhixue.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selvivo.zhixue.helper.AppPrefs;

/**
 * 开始使用
 */
class WelcomeStartClickListener implements View.OnClickListener {

    final WelcomePage page;

    WelcomeStartClickListener(WelcomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.finish();
        // 如果没有选择城市
        if (TextUtils.isEmpty(AppPrefs.getCityId(page))) {
            // finish only schedules teardown, so the page can still start the next activity here.
            page.startActivity(new Intent(page, CityActivity.class));
        }
    }
}
