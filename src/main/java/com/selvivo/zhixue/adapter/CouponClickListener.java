/*
 * Returns the clicked coupon to the calling screen: the coupon at the holder's layout position
 * goes into the result intent under coupon, the result is set to RESULT_OK and the activity
 * finishes.
 */
package com.selvivo.zhixue.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.bean.Coupon;

class CouponClickListener implements View.OnClickListener {

    final CouponViewHolder holder;
    final CouponAdapter adapter;

    CouponClickListener(CouponViewHolder holder, CouponAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time so it matches the row the holder shows now.
        Coupon coupon = holder.adapter.coupons.get(holder.getLayoutPosition());
        Intent data = new Intent();
        data.putExtra("coupon", coupon);
        holder.adapter.activity.setResult(Activity.RESULT_OK, data);
        holder.adapter.activity.finish();

    }
}
