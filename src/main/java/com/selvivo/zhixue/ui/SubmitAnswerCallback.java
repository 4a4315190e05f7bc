/*
 * Retrofit callback for an answer submission. When ret is 0, it clears and unfocuses the input,
 * hides the keyboard, schedules a detail reload and resets the reply target and hint. Other
 * results show a toast. Both the response handler and failure() clear the activity's submitting
 * flag.
 */
package com.selvivo.zhixue.ui;

import android.os.Handler;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SubmitAnswerCallback implements Callback<BaseBean> {
    final MyQuestionDetailActivity activity;

    SubmitAnswerCallback(MyQuestionDetailActivity activity) {
        this.activity = activity;
    }

    public void handleSubmitResult(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                activity.answerInput.setText("");
                activity.answerInput.clearFocus();
                activity.hideKeyboard();
                // The Handler binds to the looper of the calling thread, and
                // DelayedRefreshRunnable calls loadDetail there 200 ms later.
                new Handler().postDelayed(new DelayedRefreshRunnable(this), 200);
                // toUserId and the input hint are reset together, so the next answer starts with
                // neither.
                activity.toUserId = 0L;
                activity.answerInput.setHint("");
            } else {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("提交答案解析失败");
        }
        activity.submitting = false;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        activity.submitting = false;
        ToastUtil.show("提交答案连接失败");
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleSubmitResult(baseBean, response);
    }
}
