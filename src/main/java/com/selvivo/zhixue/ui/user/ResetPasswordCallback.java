/*
 * Handles the reply to a password change from NewResetPasswordActivity. Ret 0 confirms and
 * finishes the activity, and a nonzero ret shows errmsg. A null bean shows a parse-failure toast,
 * and a transport failure shows a request-failure toast.
 */
package com.selvivo.zhixue.ui.user;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ResetPasswordCallback implements Callback<BaseBean> {
    final NewResetPasswordActivity activity;

    ResetPasswordCallback(NewResetPasswordActivity activity) {
        this.activity = activity;
    }

    public void handleResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                ToastUtil.show("修改密码成功");
                activity.finish();
            } else {
                // errmsg is shown without an emptiness check, and the activity stays open for
                // another attempt.
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("修改密码解析失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("修改密码失败");
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleResult(baseBean, response);
    }
}
