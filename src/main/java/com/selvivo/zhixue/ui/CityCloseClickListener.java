/*
 * Click handler that closes the city selection activity, returning to whatever screen started it.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

/**
 * 关闭页面
 */
class CityCloseClickListener implements View.OnClickListener {
    
    final CityActivity activity;
    
    CityCloseClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
