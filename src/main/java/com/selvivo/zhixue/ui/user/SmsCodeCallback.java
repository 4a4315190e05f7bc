/*
 * Handles the Retrofit response to a request for an SMS verification code. Success starts a
 * countdown on the get-code button and moves focus to the code field, while any failure only shows
 * a toast.
 */
package com.selvivo.zhixue.ui.user;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.helper.VerifyCodeTimer;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SmsCodeCallback implements Callback {
    final NewLoginAndRegistActivity activity;

    SmsCodeCallback(NewLoginAndRegistActivity activity) {
        this.activity = activity;
    }

    public void onSmsCodeResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                ToastUtil.show("验证短信发送成功");
                // A countdown of 60 * 1000 = 60000 ms in 1000 ms steps, bound to the activity's
                // get-code button.
                VerifyCodeTimer verifyCodeTimer = new VerifyCodeTimer(60 * 1000, 1000, activity.getCodeButton);
                verifyCodeTimer.start();
                activity.validationInput.requestFocus();
            } else {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            // A null body shows the same text as a network failure.
            ToastUtil.show("短信发送失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("短信发送失败");
    }

    @Override
    public void success(Object model, Response response) {
        onSmsCodeResult((BaseBean) model, response);
    }
}
