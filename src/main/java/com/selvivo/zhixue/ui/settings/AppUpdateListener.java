/*
 * Receives the result of the Umeng update check started from NewSettingsActivity. It shows the
 * library's update dialog when an update exists, and otherwise shows a short toast for the known
 * statuses.
 */
package com.selvivo.zhixue.ui.settings;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class AppUpdateListener implements UmengUpdateListener{

    final NewSettingsActivity activity;

    AppUpdateListener(NewSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // The switch has no default, so any status other than 0 to 3 ends silently without
        // feedback to the user.
        switch (updateStatus) {
            // update available
            case 0:
                // Hands the returned update info to the library so its dialog can describe the new
                // version.
                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                break;
            // already up to date
            case 1:
                Toast.makeText(activity, "您的应用已经最新了", Toast.LENGTH_SHORT).show();
                break;
            // no wifi connection
            case 2:
                Toast.makeText(activity, "没有wifi连接， 只在wifi下更新",
                        Toast.LENGTH_SHORT).show();
                break;
            // update server timed out
            case 3:
                Toast.makeText(activity, "链接更新服务器超时", Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }
}
