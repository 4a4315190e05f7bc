/*
 * Handles the Retrofit response to a request submission. On ret 0 it thanks the user, posts a
 * dismissDialog event and closes the activity; otherwise it shows the server message or a failure
 * toast.
 */
package com.selvivo.zhixue.ui.user;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import org.simple.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SubmitCallback implements Callback {
    final NewLoginAndRegistActivity activity;

    SubmitCallback(NewLoginAndRegistActivity activity) {
        this.activity = activity;
    }

    public void onSubmitResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                ToastUtil.show("系统已收到您的需求，稍后将有客服给您推荐^_^");
                // AudioRecorderDialog subscribes to the dismissDialog tag, so an open recording
                // dialog is closed before the activity finishes.
                EventBus.getDefault().post("", "dismissDialog");
                    activity.finish();
            } else {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("提交失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("数据提交失败");
    }

    @Override
    public void success(Object model, Response response) {
        onSubmitResult((BaseBean) model, response);
    }
}
