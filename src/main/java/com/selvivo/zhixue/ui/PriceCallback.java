/*
 * Handles the teacher price response. On ret 0 it keeps the whole bean in priceBean, then hides
 * commentLayout for an empty price list or shows it and renders the prices.
 */
package com.selvivo.zhixue.ui;

import android.view.View;

import com.selvivo.zhixue.bean.newbean.NewTeacherPriceBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PriceCallback implements Callback {

    final NewTeacherDetailActivity activity;

    PriceCallback(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    public void handlePriceList(NewTeacherPriceBean result, Response response) {
        response.getReason();
        if (result != null) {
            if (result.getRet() == 0) {
                // priceBean is stored even when the list is empty, so ReserveOnClickListener's
                // non-null check still passes and the empty bean is sent to the order screen.
                activity.priceBean = result;
                // An empty list hides commentLayout, and showPrices is never called with zero
                // entries.
                if(result.getData().size() == 0) {
                    activity.commentLayout.setVisibility(View.GONE);
                } else {
                    activity.commentLayout.setVisibility(View.VISIBLE);
                    activity.showPrices(result.getData());
                }
            } else {
                ToastUtil.show(result.getErrmsg());
            }
        } else {
            ToastUtil.show("教师价格解析失败");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ToastUtil.show("教师价格获取失败");
    }

    @Override
    public void success(Object o, Response response) {
        handlePriceList((NewTeacherPriceBean) o, response);
    }
}
