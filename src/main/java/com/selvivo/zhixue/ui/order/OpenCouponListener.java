/*
 * Opens NewCouponActivity for a result with request code 101. The submit-order activity must match
 * that code when the chosen coupon comes back.
 */
package com.selvivo.zhixue.ui.order;

import android.content.Intent;
import android.view.View;

class OpenCouponListener implements View.OnClickListener {

    final NewSubmitOrderActivity activity;

    OpenCouponListener(NewSubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewCouponActivity.class);
        activity.startActivityForResult(intent, 101);
    }
}
