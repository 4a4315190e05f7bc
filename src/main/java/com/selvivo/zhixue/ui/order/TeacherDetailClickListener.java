/*
 * Opens NewTeacherDetailActivity for the order's teacher, passing order.getTUserId() as the
 * teacherUserId extra. The order is fixed when the listener is built, so a listener made for one
 * order keeps opening that order's teacher.
 */
package com.selvivo.zhixue.ui.order;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.bean.Order;
import com.selvivo.zhixue.ui.NewTeacherDetailActivity;

class TeacherDetailClickListener implements View.OnClickListener {
	final NewOrderTeacherActivity activity;
	final Order order;
	
	TeacherDetailClickListener(NewOrderTeacherActivity activity, Order order) {
		this.activity = activity;
		this.order = order;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NewTeacherDetailActivity.class);
		intent.putExtra("teacherUserId", order.getTUserId());
		activity.startActivity(intent);
	}
}
