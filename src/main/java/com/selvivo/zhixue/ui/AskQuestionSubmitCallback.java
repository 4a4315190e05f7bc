/*
 * Handles the reply to submitting a new question: on success it sets the shared
 * AppFlags.questionSubmitted flag and finishes the activity held in the ask screen's activity
 * field, otherwise it shows a toast.
 */
package com.selvivo.zhixue.ui;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.helper.AppFlags;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 提交提问回调
 */
class AskQuestionSubmitCallback implements Callback<BaseBean> {
    
    final AskQuestionActivity activity;

    AskQuestionSubmitCallback(AskQuestionActivity activity) {
        this.activity = activity;
    }

    public void handleSubmit(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                // A static flag that outlives this screen; it is set before the screen finishes.
                AppFlags.questionSubmitted = true;
                activity.activity.finish();
            } else {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("问题提交解析失败");
        }
        // Reset on every success path, and in failure too, so the user can submit again.
        activity.submitting = false;
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleSubmit(baseBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("提交连接失败");
        activity.submitting = false;
    }
}
