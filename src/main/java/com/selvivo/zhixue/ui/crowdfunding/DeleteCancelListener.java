/*
 * Negative button of the delete confirmation that DeleteCommentClickListener builds; it only
 * dismisses the dialog and leaves the picture list unchanged.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {

    final DeleteCommentClickListener owner;

    DeleteCancelListener(DeleteCommentClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
