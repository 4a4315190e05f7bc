/*
 * Dialog button handler that opens the crop screen for the question's current image. It passes the
 * image path and an answer flag, and waits for a result under request code 4.
 */
package com.selvivo.zhixue.ui;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 裁图按钮
 */
class CutImageClickListener implements DialogInterface.OnClickListener {
    final MyQuestionDetailActivity activity;
    CutImageClickListener(MyQuestionDetailActivity myQuestionDetailActivity) {
        activity = myQuestionDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing happens when no image path is set.
        if(activity.imagePath != null){
            Intent intent = new Intent(activity, CutImageActivity.class);
            intent.putExtra("imgpath", activity.imagePath);
            intent.putExtra("isanswer", true);
            activity.startActivityForResult(intent, 4);
        }
    }
}
