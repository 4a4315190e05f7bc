/*
 * Retrofit callback for the request that ConfirmPaymentListener sends from
 * NewSubmitPaymentActivity. Both paths reset dialogShown. On ret 0 it opens
 * NewOrderDetailClassActivity for the same orderId with ordermethod set to parentView.
 */
package com.selvivo.zhixue.ui.order;

import android.content.Intent;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ConfirmPaymentCallback implements Callback<BaseBean> {

    final ConfirmPaymentListener listener;

    ConfirmPaymentCallback(ConfirmPaymentListener listener) {
        this.listener = listener;
    }

    @Override
    public void success(BaseBean baseBean, Response response) {
        handleResult(baseBean, response);
    }

    @Override
    public void failure(RetrofitError error) {
        listener.activity.dialogShown = false;
        ToastUtil.show("数据获取失败");
    }

    public void handleResult(BaseBean baseBean, Response response) {
        listener.activity.dialogShown = false;
        if (baseBean != null) {
            if (baseBean.getRet() == 0) {
                // The order id is read from the activity when the reply arrives.
                Intent intent = new Intent(listener.activity, NewOrderDetailClassActivity.class);
                intent.putExtra("orderid", listener.activity.orderId);
                intent.putExtra("ordermethod", "parentView");
                listener.activity.startActivity(intent);
                // Finishing after startActivity removes the payment screen, so back from the
                // detail screen does not return to it.
                listener.activity.finish();
            } else {
                ToastUtil.show(baseBean.getErrmsg());
            }
        } else {
            ToastUtil.show("数据获取失败");
        }
    }
}
