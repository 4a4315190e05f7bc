/*
 * Checks whether this app version may still be used and, when the server says no, shows a blocking
 * dialog on the home screen. The dialog's confirm button opens the market and closes the activity,
 * and any other dismissal also closes it. Connection failures and other replies leave the app
 * running untouched.
 */
package com.selvivo.zhixue.ui;

import android.app.AlertDialog;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.AppExpiredBean;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 应用过期回调
 */
class AppExpiredCallback implements Callback<AppExpiredBean> {

    final HomeActivity activity;

    AppExpiredCallback(HomeActivity activity) {
        this.activity = activity;
    }

    public void handleAppExpired(AppExpiredBean appExpiredBean, Response response) {
        if (appExpiredBean != null) {
            // Only a ret of 0 together with a false data flag brings up the dialog.
            if (appExpiredBean.getRet() == 0 && !appExpiredBean.isData()) {
                activity.alertDialog = new AlertDialog.Builder(activity)
                        .setIcon(R.mipmap.ic_launcher)
                        .setMessage("对不起您的版本过旧，已不能使用，请下载最新版本！")
                        .setPositiveButton("确定", new AppExpiredConfirmListener(this)).create();
                activity.alertDialog.setOnDismissListener(new AppExpiredDismissListener(this));
                activity.alertDialog.setCanceledOnTouchOutside(false);
                activity.alertDialog.show();
            }
        }
    }

    @Override
    public void success(AppExpiredBean appExpiredBean, Response response) {
        handleAppExpired(appExpiredBean, response);
    }

    @Override
    public void failure(RetrofitError error) {

    }
}
