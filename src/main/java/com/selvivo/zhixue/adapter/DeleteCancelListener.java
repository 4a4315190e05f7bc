/*
 * Cancel button handler for the delete confirmation dialog. It only dismisses the dialog and
 * leaves the course list untouched.
 */
package com.selvivo.zhixue.adapter;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {

    final CourseLongClickListener owner;

    DeleteCancelListener(CourseLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
