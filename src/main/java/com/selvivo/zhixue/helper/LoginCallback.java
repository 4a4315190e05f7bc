/*
 * Chat login callback that records the outcome in BaseApplication's chat-logged-in flag: true on
 * success, and false on error, with the error code logged. Progress reports are ignored.
 */
package com.selvivo.zhixue.helper;

import com.selvivo.zhixue.BaseApplication;
import com.easemob.EMCallBack;
import com.orhanobut.logger.Logger;

class LoginCallback implements EMCallBack {

    final LocalDataStore host;

    LoginCallback(LocalDataStore h) {
        host = h;
    }

    @Override
    public void onSuccess() {
        Logger.d("", new Object[0]);
        BaseApplication.getInstance().setChatLoggedIn(true);
    }

    @Override
    public void onError(int i, String s) {
        Logger.d("" + i, new Object[0]);
        BaseApplication.getInstance().setChatLoggedIn(false);
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
