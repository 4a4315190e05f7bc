/*
 * Retrofit callback that fills NewCouponActivity's coupon list. A null bean, a non-zero ret and a
 * transport failure each show a toast. When ret is 0, a non-empty list hides titleText, appends
 * the coupons and refreshes the adapter, while an empty list shows titleText.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;
import android.widget.Toast;

import com.selvivo.zhixue.bean.CouponBean;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class NewCouponCallback implements Callback<CouponBean> {
	final NewCouponActivity couponActivity;
	
	NewCouponCallback(NewCouponActivity couponActivity){
		this.couponActivity = couponActivity;
	}
	
	@Override
	public void success(CouponBean bean, Response response) {
		 handleCouponResponse(bean, response);		
	}

	@Override
	public void failure(RetrofitError error) {
		Toast.makeText(couponActivity, "优惠券数据获取失败", Toast.LENGTH_SHORT).show();
	}
	
	public void handleCouponResponse(CouponBean bean, Response response) {
		if (bean != null) {
			if (bean.getRet() == 0) {
				if (bean.getData() != null) {
					if (bean.getData().size() > 0) {
						couponActivity.titleText.setVisibility(View.GONE);
						// Coupons are appended rather than replaced, so each successful call adds
						// to whatever is already listed.
						couponActivity.coupons.addAll(bean.getData());
						couponActivity.couponAdapter.notifyDataSetChanged();
					} else {
						couponActivity.titleText.setVisibility(View.VISIBLE);
					}					
				}
			} else {
				Toast.makeText(couponActivity, bean.getErrmsg(),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(couponActivity, "优惠券数据解析失败",
					Toast.LENGTH_SHORT).show();
		}
	}

}
