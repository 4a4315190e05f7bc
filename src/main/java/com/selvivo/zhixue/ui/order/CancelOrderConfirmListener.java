/*
 * Positive-button handler that sends markOrderSubmitted for the order id given at construction,
 * with CancelOrderCallback handling the reply.
 */
package com.selvivo.zhixue.ui.order;

import android.content.DialogInterface;
import android.view.View;

import com.selvivo.zhixue.api.ApiManager;

class CancelOrderConfirmListener implements DialogInterface.OnClickListener {

    final String orderId;
    final NewOrderDetailClassActivity activity;

    CancelOrderConfirmListener(NewOrderDetailClassActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set before the call so CancelOrderClickListener ignores taps meanwhile;
        // CancelOrderCallback clears both on success and on failure.
        activity.isLoading = true;
        activity.loadingBar.setVisibility(View.VISIBLE);
        ApiManager.getInstance().getApi().markOrderSubmitted(orderId,
                new CancelOrderCallback(this));
    }
}
