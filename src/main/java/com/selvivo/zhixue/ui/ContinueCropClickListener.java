package com.selvivo.zhixue.ui;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * "Continue cropping" after the system crop was cancelled: crops the picked image in the app's own
 * cutter instead. The result comes back under request code 4.
 */
class ContinueCropClickListener implements DialogInterface.OnClickListener {

    final MyQuestionDetailActivity activity;

    ContinueCropClickListener(MyQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without an image path the click does nothing.
        if (activity.imagePath != null) {
            Intent intent = new Intent(activity, CutImageActivity.class);
            intent.putExtra("imgpath", activity.imagePath);
            intent.putExtra("isanswer", true);
            activity.startActivityForResult(intent, 4);
        }
    }
}
