/*
 * Dialog button handler that only dismisses the dialog, leaving the question detail activity's
 * state as it was.
 */
package com.selvivo.zhixue.ui;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {

    final QuestionDetailActivity activity;

    DismissDialogListener2(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
