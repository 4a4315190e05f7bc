/*
 * Handles the phone-number response for a teacher and, when ret is 0, opens the dialer with that
 * number. A null body, a nonzero ret and a network failure each show their own toast instead.
 */
package com.selvivo.zhixue.ui;

import android.content.Intent;
import android.net.Uri;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class DialCallback implements Callback {

    final NewTeacherDetailActivity activity;

    DialCallback(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    public void handlePhoneNumber(BaseBean result, Response response) {
        if (result != null) {
            if (result.getRet() == 0) {
                // ACTION_DIAL only fills the dialer with "tel:" plus the returned data; the user
                // still has to place the call, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + result.getData()));
                activity.startActivity(intent);
            } else {
                ToastUtil.show(result.getErrmsg());
            }
        } else {
            ToastUtil.show("电话号码获取失败");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ToastUtil.show("请求联系方式失败");
    }

    @Override
    public void success(Object o, Response response) {
        handlePhoneNumber((BaseBean) o, response);
    }
}
