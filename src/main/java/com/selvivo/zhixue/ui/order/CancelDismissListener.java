/*
 * Negative-button handler for the cancel-order confirmation dialog; dismissing the dialog is its
 * whole effect, so no request is sent.
 */
package com.selvivo.zhixue.ui.order;

import android.content.DialogInterface;

class CancelDismissListener implements DialogInterface.OnClickListener {

    final CancelOrderClickListener listener;

    CancelDismissListener(CancelOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
