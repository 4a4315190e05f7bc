/*
 * Dialog button handler that just dismisses the dialog it was clicked in, leaving the teacher
 * detail activity untouched.
 */
package com.selvivo.zhixue.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {


    final NewTeacherDetailActivity activity;

    DismissDialogListener(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
