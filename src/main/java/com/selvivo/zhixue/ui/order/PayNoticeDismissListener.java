/*
 * Button handler for the confirm-within-thirty-minutes notice that only closes the dialog, leaving
 * the loaded order unchanged.
 */
package com.selvivo.zhixue.ui.order;

import android.content.DialogInterface;

class PayNoticeDismissListener implements DialogInterface.OnClickListener {

    final OrderDetailCallback callback;

    PayNoticeDismissListener(OrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
