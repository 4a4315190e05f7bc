/*
 * Handles the reply to a password reset from NewForgotPasswordActivity. Ret 0 confirms and
 * finishes the activity, and a nonzero ret shows the server's errmsg. A null bean shows a
 * parse-failure toast, and a transport failure shows a separate request-failure toast.
 */
package com.selvivo.zhixue.ui.user;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ForgotPasswordResetCallback implements Callback<BaseBean> {
    final NewForgotPasswordActivity activity;

    ForgotPasswordResetCallback(NewForgotPasswordActivity activity) {
        this.activity = activity;
    }

    public void handleResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                ToastUtil.show("重置密码成功");
                // Only the success path closes the screen, so the user can retry after any error.
                activity.finish();
            } else {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("重置密码解析失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("重置密码失败");
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleResult(baseBean, response);
    }
}
