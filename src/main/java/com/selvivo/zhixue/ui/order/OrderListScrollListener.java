/*
 * Pages the order list on scroll. NewOrderListActivity's loading flag is checked so that
 * loadOrders is skipped while it is set, and OrderListCallback clears the flag when a page
 * returns.
 */
package com.selvivo.zhixue.ui.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class OrderListScrollListener extends RecyclerView.OnScrollListener {
	final NewOrderListActivity activity;
	final LinearLayoutManager layoutManager;
	
	OrderListScrollListener(NewOrderListActivity activity, LinearLayoutManager layoutManager) {
		this.activity = activity;
		this.layoutManager = layoutManager;
	}
	
	// Loads the next page once scrolling stops on the last item.
	@Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The last visible position equals itemCount minus one only when the final row is on
        // screen; with 10 items, that is position 9.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1 ) {
            if (!activity.loading) {
				activity.loadOrders();
			}
        }
    }
}
