/*
 * Performs logout when the user confirms the dialog in NewSettingsActivity. It clears push alias
 * and tags, login info, local data and cached user and teacher info, tells "reloadMine"
 * subscribers to refresh, and closes the settings screen with a result code.
 */
package com.selvivo.zhixue.ui.settings;

import android.content.DialogInterface;

import com.selvivo.zhixue.helper.LocalDataStore;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.helper.PushManager;
import com.selvivo.zhixue.helper.UserDataManager;

import org.simple.eventbus.EventBus;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final NewSettingsActivity activity;

    LogoutConfirmListener(NewSettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        PushManager manager = new PushManager(activity);
        manager.clearAlias();
        manager.clearTags();
        LoginManager.getInstance().setLoginInfo(null);
        // Posts an empty-string event under the tag "reloadMine", so subscribers registered for
        // that tag can react to the logout.
        EventBus.getDefault().post("", "reloadMine");
        LocalDataStore.getInstance().clear();
        // The result must be set before finish() so the caller that started this activity for a
        // result receives code 37.
        activity.setResult(37);
        UserDataManager.getInstance().setUserInfo(null);
        UserDataManager.getInstance().setTeaInfo(null);
        activity.finish();
    }
}
