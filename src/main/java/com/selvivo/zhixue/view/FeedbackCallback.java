/*
 * Routes the Retrofit result of the submission: success passes the body to handleResponse, which
 * splits on a missing body, ret 0 and other ret codes, while transport or conversion errors end in
 * failure with a fixed toast.
 */
package com.selvivo.zhixue.view;

import com.selvivo.zhixue.bean.BaseBean;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Shows the outcome of the feedback submission. clearRecordDir runs only when the server reports
 * success.
 */
class FeedbackCallback implements Callback<BaseBean> {

    final AudioRecorderDialog dialog;

    FeedbackCallback(AudioRecorderDialog dialog) {
        this.dialog = dialog;
    }

    public void handleResponse(BaseBean info, Response response) {
        if (info != null) {
            if (info.getRet() == 0) {
                ToastUtil.show("系统已收到您的需求，稍后将有客服给您推荐^_^");
                dialog.clearRecordDir();
            } else {
                // Any non-zero ret shows the server's errmsg text unchanged.
                ToastUtil.show(info.getErrmsg());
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
    public void success(BaseBean result, Response response) {
        this.handleResponse(result, response);
    }

}
