/*
 * Handles the reply to a feedback submission from NewFeedBackActivity. Ret 0 closes the activity
 * and confirms, a nonzero ret shows the server's errmsg, and a null bean or a transport failure
 * show the same generic failure toast.
 */
package com.selvivo.zhixue.ui.user;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class FeedbackCallback implements Callback<BaseBean> {

    final NewFeedBackActivity activity;

    FeedbackCallback(NewFeedBackActivity activity) {
        this.activity = activity;
    }

    public void handleResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                // finish runs before the toast, and the toast call takes no activity reference.
                activity.finish();
                ToastUtil.show("意见反馈成功");
            } else {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("意见反馈失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("意见反馈失败");
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleResult(baseBean, response);
    }
}
