/*
 * Handles the Retrofit reply for an order detail request. A usable order is handed to
 * NewOrderDetailClassActivity.bindOrder, and each failure path only shows a toast.
 */
package com.selvivo.zhixue.ui.order;

import com.selvivo.zhixue.bean.OrderBean;
import com.selvivo.zhixue.bean.OrderBeanItem;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderDetailCallback2 implements Callback<OrderBean> {

    final NewOrderDetailClassActivity activity;

    OrderDetailCallback2(NewOrderDetailClassActivity activity) {
        this.activity = activity;
    }


    /**
     * Checks in three steps. A null body means parsing failed, a nonzero ret shows the server's
     * errmsg, and ret 0 with null data is treated as a server data error. Only ret 0 with non-null
     * data reaches bindOrder.
     */
    public void onOrderLoaded(OrderBean bean, Response response) {
        if (bean != null) {
            if (bean.getRet() == 0) {
                if (bean.getData() != null) {
                    OrderBeanItem orderBeanItem = bean.getData();

                    activity.bindOrder(orderBeanItem);

                } else {
                    ToastUtil.show("服务器数据错误");
                }
            } else {
                ToastUtil.show(bean.getErrmsg());
            }
        } else {
            ToastUtil.show("数据解析失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // A transport or HTTP failure only shows a toast; the request is not retried.
        ToastUtil.show("数据获取失败");
    }


    @Override
    public void success(OrderBean bean, Response response) {
        // Delegates so that all body checks live in one place.
        onOrderLoaded(bean, response);
    }
}
