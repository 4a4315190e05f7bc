package com.selvivo.zhixue.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.Coupon;

import java.util.ArrayList;

/**
 * Coupon list. When pickMode is false, CouponViewHolder makes each row tappable to return that
 * coupon to the activity.
 */
public class CouponAdapter extends RecyclerView.Adapter {

    ArrayList<Coupon> coupons;
    boolean pickMode;
    Activity activity;


    public CouponAdapter(Activity activity,ArrayList<Coupon> coupons, boolean pickMode) {
        super();
        this.activity=activity;
        this.pickMode = pickMode;
        this.coupons = coupons;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Coupon coupon = coupons.get(position);
        // A fee of 0 clears the fee view. A fee of 30
        // shows as "30元".
        if (coupon.getCouFee()!=0){
            ((CouponViewHolder) holder).getFeeView().setText(coupon.getCouFee() + "元");
        } else {
            ((CouponViewHolder) holder).getFeeView().setText("");
        }
        // The period is shown only when both ends are present, otherwise it is cleared. Start "a" and end "b" show as "a至b".
        if(coupon.getCousTime()!=null&&coupon.getCoueTime()!=null){
            ((CouponViewHolder) holder).getPeriodView().setText(coupon.getCousTime() + "至" + coupon.getCoueTime());
        } else {
            ((CouponViewHolder) holder).getPeriodView().setText("");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Attached to the parent only for layout params; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        return new CouponViewHolder(this, view);
    }

}
