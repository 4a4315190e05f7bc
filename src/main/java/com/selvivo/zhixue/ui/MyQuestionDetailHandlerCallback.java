/*
 * Handles messages that set up the answer input on the my-question detail screen. Code 1000 starts
 * a plain answer with no reply target, 2000 starts a reply to the user named in the message's
 * bundle, and 0 clears the pending flag.
 */
package com.selvivo.zhixue.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 消息处理回调
 */
class MyQuestionDetailHandlerCallback implements Handler.Callback {

    final MyQuestionDetailActivity activity;

    MyQuestionDetailHandlerCallback(MyQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Bundle bundle;
        switch (msg.what) {
            case 1000:
                activity.answerInput.requestFocus();
                activity.showKeyboard();
                activity.userName = "";
                activity.answerInput.setHint(activity.userName);
                activity.answerInput.setText("");
                activity.toUserId = 0;
                break;
            case 0:
                activity.pending = false;
                break;
            case 2000:
                activity.answerInput.requestFocus();
                bundle = msg.getData();
                // The bundle keys tousername and touserid carry the target, and a name X gives the
                // hint 回复X:.
                activity.userName = "回复"+bundle.getString("tousername")+":";
                activity.answerInput.setHint(activity.userName);
                activity.answerInput.setText("");
                activity.toUserId = bundle.getLong("touserid");
                activity.showKeyboard();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
