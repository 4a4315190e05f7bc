package com.selvivo.zhixue.ui.order;

import android.view.View;

import com.selvivo.zhixue.bean.Order;

/**
 * Click handler that passes its stored order to activity.openPayment. The tap is skipped whenever
 * the activity's isLoading flag is set, so no second request starts mid-load.
 */
class OrderSecondaryClickListener implements View.OnClickListener {

    final NewOrderDetailClassActivity activity;

    final Order order;

    OrderSecondaryClickListener(NewOrderDetailClassActivity activity, Order order) {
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
