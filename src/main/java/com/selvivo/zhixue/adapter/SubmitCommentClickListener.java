/*
 * Opens the order comment screen with the order's id as the orderid extra, using the adapter's
 * context. OrderAdapter attaches it to the status label of submitted offline orders still awaiting
 * a comment.
 */
package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.bean.newbean.NewOrderListData;
import com.selvivo.zhixue.ui.order.NewOrderCommentActivity;

class SubmitCommentClickListener implements View.OnClickListener {

    final NewOrderListData order;
    final OrderAdapter adapter;

    SubmitCommentClickListener(OrderAdapter orderAdapter, NewOrderListData order) {
        this.adapter = orderAdapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, NewOrderCommentActivity.class);
        intent.putExtra("orderid", order.getOrderId());
        adapter.context.startActivity(intent);
    }
}
