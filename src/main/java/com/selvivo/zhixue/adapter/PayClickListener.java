/*
 * Starts payment for the order captured at bind time by passing its id to the adapter's
 * startPayment.
 */
package com.selvivo.zhixue.adapter;

import android.view.View;

import com.selvivo.zhixue.bean.newbean.NewOrderListData;

class PayClickListener implements View.OnClickListener {

    final NewOrderListData order;
    final OrderAdapter adapter;

    PayClickListener(OrderAdapter orderAdapter, NewOrderListData order) {
        this.adapter = orderAdapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        adapter.startPayment(order.getOrderId());
    }
}
