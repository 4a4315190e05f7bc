/*
 * Handles the cancel button of the phone dialog shown by HomeEntryClickListener; a click only
 * dismisses the dialog.
 */
package com.selvivo.zhixue.adapter;

import android.content.DialogInterface;

class DialogNegativeListener implements DialogInterface.OnClickListener {
    final HomeEntryClickListener listener;

    DialogNegativeListener(HomeEntryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
