package com.selvivo.zhixue.ui.order;

import android.content.DialogInterface;

class ConfirmCancelOrderListener implements DialogInterface.OnClickListener {

    final CancelOrderClickListener listener;

    ConfirmCancelOrderListener(CancelOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancels the activity's orderId as it stands at click time.
        listener.activity.loadOrder(listener.activity.orderId);
    }
}
