package com.selvivo.zhixue.ui;

import android.content.DialogInterface;

/**
 * Gives up the picture after a cancelled crop: only closes the dialog, nothing is uploaded.
 */
class CancelCropClickListener implements DialogInterface.OnClickListener {

    final MyQuestionDetailActivity activity;

    CancelCropClickListener(MyQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
