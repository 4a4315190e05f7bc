/*
 * Handles the reply to the cancel-order request that CancelOrderConfirmListener sends. On success
 * it refreshes the affected history row; otherwise it shows a toast.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 该类主要作用为显示取消订单是否成功，取消成功则更新已经取消的订单
 * <ul>
 * <li>{@link CancelOrderCallback#outerListener 外部监听器}</li>
 * <ul/>
 */
class CancelOrderCallback implements Callback {

    final CancelOrderConfirmListener outerListener;

    CancelOrderCallback(CancelOrderConfirmListener listener) {
        outerListener = listener;
    }

    public void handleCancelResult(BaseBean bean,Response response) {
        // A ret of 0 counts as success. Setting attendState to 0 makes onBindViewHolder render the
        // row through its cancelled branch, and only that one item is rebound.
        if (bean.getRet() == 0) {
            // 取消成功后将该项标记为已取消并刷新
            outerListener.adapter.items.get(outerListener.position).setAttendState(0);
            outerListener.adapter.notifyItemChanged(outerListener.position);
        } else {
            ToastUtil.show(bean.getErrmsg());
        }
    }

    @Override
    public void success(Object o, Response response) {
        handleCancelResult((BaseBean) o, response);
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("订单取消失败");
    }


}
