/*
 * Dialog button handler that opens the image cutting screen for the question detail activity's
 * picked image, marked as an answer image.
 */
package com.selvivo.zhixue.ui;

import android.content.DialogInterface;
import android.content.Intent;

class OpenCutImageListener implements DialogInterface.OnClickListener {

    final QuestionDetailActivity activity;

    OpenCutImageListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.imagePath != null) {
            Intent intent = new Intent(activity, CutImageActivity.class);
            intent.putExtra("imgpath", activity.imagePath);
            intent.putExtra("isanswer", true);
            // Request code 4 routes the cut result back to the activity's onActivityResult; with
            // no image path, nothing starts.
            activity.startActivityForResult(intent, 4);
        }
    }
}
