/*
 * Opens NewOrderCommentActivity for the activity's current orderId, passed as the orderid extra,
 * and waits for a result under request code 1001.
 */
package com.selvivo.zhixue.ui.order;

import android.content.Intent;
import android.view.View;

class OrderCommentClickListener implements View.OnClickListener {
	final NewOrderTeacherActivity activity;
	
	OrderCommentClickListener(NewOrderTeacherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NewOrderCommentActivity.class);
		intent.putExtra("orderid", activity.orderId);
		activity.startActivityForResult(intent, 1001);
	}
}
