/*
 * Handles the confirm button of the delete-collection dialog: it asks the owning fragment to
 * cancel the collected item at the stored position, then closes the dialog.
 */
package com.selvivo.zhixue.fragment;

import android.content.DialogInterface;

class DeleteClickListener implements DialogInterface.OnClickListener {
    final int position;
    final DeleteConfirmDialog outer;

    DeleteClickListener(DeleteConfirmDialog d, int p) {
        this.outer = d;
        this.position = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.fragment.cancelCollect(position);
        dialog.dismiss();
    }
}
