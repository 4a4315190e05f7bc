/*
 * Dialog button handler on the payment screen that only dismisses the dialog, so no payment or
 * order request is sent.
 */
package com.selvivo.zhixue.ui.order;

import android.content.DialogInterface;

class PaymentDismissListener implements DialogInterface.OnClickListener {

    final NewSubmitPaymentActivity activity;

    PaymentDismissListener(NewSubmitPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
