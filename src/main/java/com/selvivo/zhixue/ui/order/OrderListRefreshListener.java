/*
 * Pull-to-refresh handler for the order list. It resets NewOrderListActivity's paging state and
 * then asks the activity to load orders again.
 */
package com.selvivo.zhixue.ui.order;

import android.support.v4.widget.SwipeRefreshLayout;

class OrderListRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    final NewOrderListActivity activity;

    OrderListRefreshListener(NewOrderListActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onRefresh() {
        // Resets to page 0 and empties the list before loadOrders, so the reload starts from the
        // first page instead of appending. The adapter is notified after the clear so it stops
        // showing removed rows.
        activity.page=0;
        activity.orders.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadOrders();
    }
}
