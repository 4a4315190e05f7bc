/*
 * Negative-button handler of the cancel-favorite dialog; it only closes the dialog, leaving the
 * favorite and the list unchanged.
 */
package com.selvivo.zhixue.adapter;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final FavoriteLongClickListener longListener;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    DismissDialogListener(FavoriteLongClickListener listener) {
        longListener = listener;
    }
}
