/*
 * Handles the Retrofit response to a registration request. On ret 0 it logs in straight away with
 * the credentials still in the form; otherwise it shows the server message, or a parse or fetch
 * failure toast.
 */
package com.selvivo.zhixue.ui.user;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RegisterCallback implements Callback {
    final NewLoginAndRegistActivity activity;

    RegisterCallback(NewLoginAndRegistActivity activity) {
        this.activity = activity;
    }

    public void onRegisterResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                // Both fields are trimmed again here, so the login uses exactly what the user
                // typed, minus surrounding spaces.
                activity.login(activity.usernameInput.getText().toString().trim(), activity.passwordInput.getText().toString().trim());
                ToastUtil.show("注册成功");
            } else {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("数据解析失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("数据获取失败");
    }

    @Override
    public void success(Object model, Response response) {
        onRegisterResult((BaseBean) model, response);
    }
}
