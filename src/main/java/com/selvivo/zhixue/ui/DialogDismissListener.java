/*
 * Dialog button listener that just dismisses the clicked dialog; onClick does not use the stored
 * activity.
 */
package com.selvivo.zhixue.ui;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final MyQuestionDetailActivity activity;

    DialogDismissListener(MyQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
