/*
 * Click handler on the order detail screen that asks for confirmation in an AlertDialog. The
 * positive button goes to ConfirmCancelOrderListener, and the negative one only closes the dialog.
 */
package com.selvivo.zhixue.ui.order;

import android.app.AlertDialog;
import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {

    final NewOrderDetailClassActivity activity;

    CancelOrderClickListener(NewOrderDetailClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While a request is in flight, isLoading is true and taps open no dialog.
        if (!activity.isLoading) {
            new AlertDialog.Builder(activity)
                    .setMessage("亲，确定要取消订单吗?")
                    .setPositiveButton("确定", new ConfirmCancelOrderListener(this))
                    .setNegativeButton("取消", new CancelDismissListener(this))
                    .create().show();
        }
    }
}
