/*
 * Button handler for the pay-within-thirty-minutes notice that only dismisses the dialog; the
 * order screen beneath stays as loaded.
 */
package com.selvivo.zhixue.ui.order;

import android.content.DialogInterface;

class OrderNoticeDismissListener implements DialogInterface.OnClickListener {

    final OrderDetailCallback callback;

    OrderNoticeDismissListener(OrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
