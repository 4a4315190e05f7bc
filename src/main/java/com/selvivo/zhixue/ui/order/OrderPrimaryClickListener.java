package com.selvivo.zhixue.ui.order;

import android.view.View;

import com.selvivo.zhixue.bean.Order;

/**
 * Click handler that opens payment for the order it was built with. It calls activity.openPayment
 * only while the activity's isLoading flag is false, so taps during a load are ignored.
 */
class OrderPrimaryClickListener implements View.OnClickListener {

    final NewOrderDetailClassActivity activity;

    final Order order;

    OrderPrimaryClickListener(NewOrderDetailClassActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }


    @Override
    public void onClick(View view) {
        if (!activity.isLoading) {
            activity.openPayment(order);
        }
    }
}
