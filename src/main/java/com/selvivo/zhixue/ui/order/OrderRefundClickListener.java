package com.selvivo.zhixue.ui.order;

import android.view.View;

/**
 * Click handler that calls confirmSubmit with the detail activity's current orderId, but only
 * while isLoading is false.
 */
class OrderRefundClickListener implements View.OnClickListener {

    final NewOrderDetailClassActivity activity;

    OrderRefundClickListener(NewOrderDetailClassActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        if (!activity.isLoading) {
            activity.confirmSubmit(activity.orderId);
        }
    }
}
