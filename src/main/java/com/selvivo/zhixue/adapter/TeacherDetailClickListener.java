/*
 * Opens the teacher detail screen from an order row's avatar, passing the order's userId as the
 * teacherUserId extra.
 */
package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.ui.NewTeacherDetailActivity;

class TeacherDetailClickListener implements View.OnClickListener {

    final OrderViewHolder holder;
    final OrderAdapter adapter;

    TeacherDetailClickListener(OrderViewHolder holder, OrderAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Does nothing in the teacher view, or when the clicked order's userId is 0.
        if (!holder.adapter.teacherView) {
            if (holder.adapter.orders.get(holder.getLayoutPosition()).getUserId() != 0) {
                Intent intent = new Intent(holder.adapter.context, NewTeacherDetailActivity.class);
                intent.putExtra("teacherUserId", holder.adapter.orders.get(holder.getLayoutPosition()).getUserId());
                holder.adapter.context.startActivity(intent);
            }
        }
    }
}
