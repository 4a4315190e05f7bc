package com.selvivo.zhixue.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvivo.zhixue.BaseApplication;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

/**
 * 当前用户的本地数据：保存登录用户的id，并用它登录聊天服务器。
 *
 * The id is kept in the "localdata" preferences file. The chat account is the user id, with the
 * id as its password too; LoginCallback records the chat login result on the application.
 */
public class LocalDataStore {

    private static LocalDataStore instance;

    public static LocalDataStore getInstance() {
        if (instance == null) {
            instance = new LocalDataStore();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("localdata", Context.MODE_PRIVATE);
    }

    /**
     * Logs the given user into chat, as on a start with a saved login.
     */
    public void init(String userId) {
        EMChatManager.getInstance().login(userId, userId, new LoginCallback(this));
    }

    /**
     * Stores the id of the user who just logged in and logs that user into chat.
     */
    public void saveUserId(String userId) {
        prefs().edit().putString("userId", userId).commit();
        init(userId);
    }

    /**
     * On logout: forgets the stored id and logs out of chat.
     */
    public void clear() {
        prefs().edit().clear().commit();
        EMChatManager.getInstance().logout(new EMCallBack() {
            @Override
            public void onSuccess() {
                BaseApplication.getInstance().setChatLoggedIn(false);
            }

            @Override
            public void onError(int code, String message) {
                BaseApplication.getInstance().setChatLoggedIn(false);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
