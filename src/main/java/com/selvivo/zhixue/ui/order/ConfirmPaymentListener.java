/*
 * Positive-button handler on the payment screen that raises dialogShown and sends
 * markOrderSubmitted for the activity's orderId. ConfirmPaymentCallback lowers the flag when the
 * reply or failure arrives.
 */
package com.selvivo.zhixue.ui.order;

import android.content.DialogInterface;

import com.selvivo.zhixue.api.ApiManager;

class ConfirmPaymentListener implements DialogInterface.OnClickListener {

    final NewSubmitPaymentActivity activity;

    ConfirmPaymentListener(NewSubmitPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dialogShown = true;
        ApiManager.getInstance().getApi().markOrderSubmitted(activity.orderId,
                new ConfirmPaymentCallback(this));
    }
}
