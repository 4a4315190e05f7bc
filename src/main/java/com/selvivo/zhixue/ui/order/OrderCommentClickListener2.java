/*
 * Opens the comment screen for the activity's current orderId and launches it for a result with
 * request code 1001, so the detail activity gets the outcome back.
 */
package com.selvivo.zhixue.ui.order;

import android.content.Intent;
import android.view.View;

class OrderCommentClickListener2 implements View.OnClickListener {

    final NewOrderDetailClassActivity activity;

    OrderCommentClickListener2(NewOrderDetailClassActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, NewOrderCommentActivity.class);
        intent.putExtra("orderid", activity.orderId);
        activity.startActivityForResult(intent, 1001);
    }
}
