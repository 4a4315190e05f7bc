/*
 * Handler that reacts to cache-clearing messages for NewSettingsActivity. It shows a success toast
 * and recomputes the cache size label from CacheUtils.
 */
package com.selvivo.zhixue.ui.settings;

import android.os.Handler;
import android.os.Message;

import com.selvivo.zhixue.helper.CacheUtils;
import com.selvivo.zhixue.view.ToastUtil;

class SettingsHandler extends Handler {

    final NewSettingsActivity activity;

    SettingsHandler(NewSettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message codes other than 100 are ignored.
        switch (msg.what) {
            // cache cleared
            case 100:
                ToastUtil.show("清除成功");
                // Reads the cache size again rather than setting a fixed value, so the label shows
                // whatever remains after clearing.
                activity.cacheSizeText.setText(CacheUtils.getCacheSize(activity));
                break;
        }
    }
}
