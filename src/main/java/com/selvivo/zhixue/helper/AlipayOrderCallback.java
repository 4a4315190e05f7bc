/*
 * Receives the server's order reply for an Alipay payment. On success it passes the fee, together
 * with the order details captured at construction, to PayManager.payByAlipay. Retrofit calls
 * success, which delegates to onOrderLoaded; a network failure or a bad reply only shows a toast.
 */
package com.selvivo.zhixue.helper;

import com.selvivo.zhixue.bean.OrderBean;
import com.selvivo.zhixue.bean.OrderBeanItem;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class AlipayOrderCallback implements Callback<OrderBean> {
    final PayManager manager;
    final String orderNo;
    final String subject;
    final String body;
    final String notifyUrl;

    AlipayOrderCallback(PayManager ppm, String oid, String title, String prodDesc, String url){
        manager = ppm;
        orderNo = oid;
        subject = title;
        body = prodDesc;
        notifyUrl = url;
    }

    /**
     * A null reply or any ret other than 0 stops here with a toast, so no payment starts.
     */
    public void onOrderLoaded(OrderBean response, Response rawResponse) {
        if (response == null || response.getRet() != 0) {
            ToastUtil.show( "");
            return;
        }
        OrderBeanItem orderInfo = response.getData();

        // Whatever getPayFee returns is turned into its string form by concatenation before being
        // placed in the order text.
        manager.payByAlipay(orderNo,
                "" + orderInfo.getInfoMap().getPayFee(),
                subject,
                body,
                notifyUrl);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show( "");
    }

    @Override
    public void success(OrderBean payOrder, Response response) {
        onOrderLoaded(payOrder, response);
    }
}
