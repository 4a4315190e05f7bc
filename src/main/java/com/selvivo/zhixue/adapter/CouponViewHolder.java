/*
 * Holds a coupon row's fee and period text views for CouponAdapter to fill on each bind.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvivo.zhixue.R;

public class CouponViewHolder extends RecyclerView.ViewHolder {

    final CouponAdapter adapter;
    private TextView feeView;
    private TextView periodView;

    public CouponViewHolder(CouponAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        feeView = (TextView) view.findViewById(R.id.tv_coupon_fee);
        periodView = (TextView) view.findViewById(R.id.tv_coupon_period);
        // The listener that returns the coupon and finishes the activity is attached only when the
        // adapter's pickMode is false; with pickMode true, rows get no click listener here.
        if (!adapter.pickMode) {
            view.setOnClickListener(new CouponClickListener(this, adapter));
        }

    }

    public TextView getFeeView() {
        return feeView;
    }

    public TextView getPeriodView() {
        return periodView;
    }
}
