/*
 * Opens the teacher detail screen for an order's teacher when a view is clicked, by putting the
 * order's teacher user id into the launch intent under the key "teacherUserId".
 */
package com.selvivo.zhixue.ui.order;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.bean.Order;
import com.selvivo.zhixue.ui.NewTeacherDetailActivity;

class OpenTeacherDetailClickListener implements View.OnClickListener {

    final NewOrderDetailClassActivity activity;

    final Order order;

    OpenTeacherDetailClickListener(NewOrderDetailClassActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, NewTeacherDetailActivity.class);
        intent.putExtra("teacherUserId", order.getTUserId());
        activity.startActivity(intent);
    }
}
