/*
 * Opens an order's detail screen when its row is clicked: NewOrderTeacherActivity in the teacher
 * view, NewOrderDetailClassActivity otherwise. Both get the order id as an orderid string extra
 * and an ordermethod extra naming the view.
 */
package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.ui.order.NewOrderDetailClassActivity;
import com.selvivo.zhixue.ui.order.NewOrderTeacherActivity;

class OrderItemClickListener implements View.OnClickListener {

    final OrderViewHolder holder;
    final OrderAdapter adapter;

    OrderItemClickListener(OrderViewHolder holder, OrderAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent orderIntent;
        if (holder.adapter.teacherView) {
            orderIntent = new Intent(holder.adapter.context, NewOrderTeacherActivity.class);
            // Appending an empty string turns the id into a String whatever type getOrderId
            // returns.
            orderIntent.putExtra("orderid", holder.adapter.orders.get(holder.getLayoutPosition()).getOrderId() + "");
            orderIntent.putExtra("ordermethod", "teacherView");
        } else {
            orderIntent = new Intent(holder.adapter.context, NewOrderDetailClassActivity.class);
            orderIntent.putExtra("orderid", holder.adapter.orders.get(holder.getLayoutPosition()).getOrderId() + "");
            orderIntent.putExtra("ordermethod", "parentView");
        }
        holder.adapter.context.startActivity(orderIntent);

    }
}
