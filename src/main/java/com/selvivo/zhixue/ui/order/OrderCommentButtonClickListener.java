/*
 * Opens the comment screen for the order currently shown in NewOrderDetailClassActivity, passing
 * the activity's orderId and launching for a result with request code 1001.
 */
package com.selvivo.zhixue.ui.order;

import android.content.Intent;
import android.view.View;

class OrderCommentButtonClickListener  implements View.OnClickListener{

    final NewOrderDetailClassActivity activity;

    OrderCommentButtonClickListener(NewOrderDetailClassActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, NewOrderCommentActivity.class);
        intent.putExtra("orderid",activity.orderId);
        activity.startActivityForResult(intent, 1001);
    }
}
