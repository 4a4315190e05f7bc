/*
 * Handles the server reply to an answer posted from the question detail screen. On success it
 * empties and unfocuses the input, hides the keyboard, clears any reply target and reloads the
 * answer list 200 ms later. Error replies and connection failures show a toast instead.
 */
package com.selvivo.zhixue.ui;

import android.os.Handler;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 回答提交回调
 */
class AnswerSubmitCallback implements Callback<BaseBean> {

    final QuestionDetailActivity activity;

    AnswerSubmitCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    public void handleAnswerSubmit(BaseBean baseBean, Response response) {
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                activity.answerInput.setText("");
                activity.answerInput.clearFocus();
                activity.hideKeyboard();
                // Handler() binds to the calling thread's looper, and AnswerSubmitResetRunnable
                // reloads the answers there 200 ms later.
                new Handler().postDelayed(new AnswerSubmitResetRunnable(this), 200);
                // Resets the reply target to zero and clears any reply hint left on the input.
                activity.toUserId = 0;
                activity.answerInput.setHint("");
            } else {
                ToastUtil.show( baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("提交答案解析失败");
        }
        // Cleared on every path, and in failure too, so another answer can be submitted whatever
        // the reply was.
        activity.submitting = false;
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleAnswerSubmit(baseBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.submitting = false;
        ToastUtil.show("提交答案连接失败");
    }
}
