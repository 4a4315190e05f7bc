/*
 * Handles the reply to a verification-code request from NewForgotPasswordActivity. Only a ret of 0
 * starts the resend countdown; a nonzero ret, a null bean or a transport failure just show a
 * toast.
 */
package com.selvivo.zhixue.ui.user;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.helper.VerifyCodeTimer;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ForgotPasswordCodeCallback implements Callback<BaseBean> {
    final NewForgotPasswordActivity activity;

    ForgotPasswordCodeCallback(NewForgotPasswordActivity activity) {
        this.activity = activity;
    }

    public void handleResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                ToastUtil.show("验证码发送成功");
                // A fresh VerifyCodeTimer is created on each successful reply, set to 60000 ms in
                // 1000 ms steps (sixty seconds in one-second ticks) and bound to sendCodeButton.
                new VerifyCodeTimer(60000L, 1000L, activity.sendCodeButton).start();
            } else {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("验证码解析失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("验证码获取失败");
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleResult(baseBean, response);
    }
}
