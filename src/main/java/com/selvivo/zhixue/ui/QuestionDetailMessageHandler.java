/*
 * Handler callback for the question detail screen that turns message codes into UI actions. It can
 * end a refresh, show collect or uncollect toasts, or prepare the answer input, either for a fresh
 * answer or for a reply to a named user. Each toast schedules message 11 one second later to
 * cancel itself.
 */
package com.selvivo.zhixue.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.view.ToastUtil;

class QuestionDetailMessageHandler implements Handler.Callback {
    final QuestionDetailActivity activity;

    QuestionDetailMessageHandler(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.refreshing = false;
                break;
            case 1001:
                activity.toast = ToastUtil.makeToast(activity, R.drawable.icon_toast_collect, "收藏成功", 0);
                activity.toast.show();
                activity.handler.sendEmptyMessageDelayed(11, 1000L);
                break;
            case 1002:
                activity.toast = ToastUtil.makeToast(activity, R.drawable.icon_toast_cancel_collect, "取消收藏", 0);
                activity.toast.show();
                activity.handler.sendEmptyMessageDelayed(11, 1000L);
                break;
            case 100:
                activity.answerInput.requestFocus();
                activity.showKeyboard();
                activity.answerText = "";
                activity.answerInput.setHint("");
                activity.answerInput.setText("");
                // Clears the reply target that message 2000 sets.
                activity.toUserId = 0L;
                break;
            case 11:
                activity.toast.cancel();
                break;
            case 2000:
                activity.answerInput.requestFocus();
                Bundle bundle = message.getData();
                // The data bundle must carry tousername and touserid. For a name X, the hint
                // becomes 回复X: and the stored target is touserid.
                activity.answerText = "回复" + bundle.getString("tousername") + ":";
                activity.answerInput.setHint(activity.answerText);
                activity.answerInput.setText("");
                activity.toUserId = bundle.getLong("touserid");
                activity.showKeyboard();
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

}
